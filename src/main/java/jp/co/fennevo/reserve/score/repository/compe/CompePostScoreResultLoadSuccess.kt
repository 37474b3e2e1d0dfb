/*
 * A success that also carries a new local id string.
 */
package jp.co.fennevo.reserve.score.repository.compe

class CompePostScoreResultLoadSuccess(result: Int, val newLocalId: String) : CompePostScoreResultSuccess(result)
