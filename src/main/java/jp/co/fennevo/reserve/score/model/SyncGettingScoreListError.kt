package jp.co.fennevo.reserve.score.model

/**
 * server -> local
 *
 */
class SyncGettingScoreListError(result: SyncScoreModel.SyncResult, val errorMessage: String = "") :
    SyncResultInfo(result)
