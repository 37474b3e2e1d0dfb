/*
 * The failure outcome; it adds nothing beyond the inherited result.
 */
package jp.co.fennevo.reserve.score.repository.compe

class CompePostScoreResultFailure(result: Int) : CompePostScoreResult(result)
