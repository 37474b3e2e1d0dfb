package jp.co.fennevo.reserve.score.model

/**
 * Successful sync result
 *
 */
class SyncResultInfoSuccess constructor(
    val isAddYardPoints: Boolean = false,
    val totalMoney: Int = 0
) : SyncResultInfo(SyncScoreModel.SyncResult.Success)
