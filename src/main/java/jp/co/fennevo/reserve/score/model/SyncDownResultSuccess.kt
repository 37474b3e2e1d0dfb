package jp.co.fennevo.reserve.score.model

/**
 * server -> local
 *
 */
class SyncDownResultSuccess constructor(val roundDate: Long, val newLocalId: String) :
    SyncResultInfo(SyncScoreModel.SyncResult.Success)
