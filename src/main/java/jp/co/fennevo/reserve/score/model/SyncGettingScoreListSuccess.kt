package jp.co.fennevo.reserve.score.model

/**
 * server -> local
 *
 */
class SyncGettingScoreListSuccess constructor(val serverScoreList: List<GetScoreListModel.ScoreRound>) :
    SyncResultInfo(SyncScoreModel.SyncResult.Success)
