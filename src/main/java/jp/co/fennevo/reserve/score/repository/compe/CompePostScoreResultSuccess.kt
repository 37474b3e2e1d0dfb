/*
 * An open success outcome, so LoadSuccess can extend it as a further success.
 */
package jp.co.fennevo.reserve.score.repository.compe

open class CompePostScoreResultSuccess(result: Int) : CompePostScoreResult(result)
