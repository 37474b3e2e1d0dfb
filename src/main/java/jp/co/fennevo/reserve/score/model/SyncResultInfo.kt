package jp.co.fennevo.reserve.score.model

/**
 * Sync result information class basic class
 *
 */
open class SyncResultInfo constructor(open val result: SyncScoreModel.SyncResult)
