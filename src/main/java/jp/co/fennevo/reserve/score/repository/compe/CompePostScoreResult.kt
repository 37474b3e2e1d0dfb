/*
 * A sealed root for the outcomes of posting a competition score, each holding an Int result.
 */
package jp.co.fennevo.reserve.score.repository.compe

sealed class CompePostScoreResult(val result: Int)
