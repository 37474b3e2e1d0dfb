/*
 * Downloads one regular score by gc_id, idx, round date and score id, parses it, and saves it with
 * its friend members inside one database transaction. Connectivity is checked before the request
 * and again after a null response to choose between NoNetwork and Error. Unlike the free score
 * path, the stored rows are tagged with a fresh UUID that is shared by the score bank update and
 * the friend insert.
 */
package jp.co.fennevo.reserve.score.model

import java.util.UUID
import jp.co.fennevo.reserve.score.ScoreApplication
import jp.co.fennevo.reserve.score.entity.api.AbstractSyncScoreBank
import jp.co.fennevo.reserve.score.entity.api.FriendMember
import jp.co.fennevo.reserve.score.model.social.login.LoginSession
import jp.co.fennevo.reserve.score.repository.GDOWebService
import jp.co.fennevo.reserve.score.repository.SyncWebService
import jp.co.fennevo.reserve.score.repository.database.DataBaseTransactionManager
import jp.co.fennevo.reserve.score.utils.Utilities

suspend fun loadScoreBankResult(syncScoreModel: SyncScoreModel,
                                                 serverScore: AbstractSyncScoreBank,
                                                 userId: String): SyncResultInfo {
    val context = ScoreApplication.getInstance()
    val network = Utilities.isNetworkAvailable(context)
    if (!network) {
        return SyncResultInfo(SyncScoreModel.SyncResult.NoNetwork)
    }
    // 1件のスコアを取得
    val scoreBank: String?
    try {
        scoreBank = SyncWebService.getInstance()
                .getScoreBankXmlResult(context,
                        serverScore.gc_id,
                        serverScore.idx,
                        serverScore.round_date,
                        userId,
                        serverScore.score_id,
                        0L,
                        0)


    } catch (e: GDOWebService.ApiCallException) {
        return syncScoreModel.apiCallFailureToSyncResultInfo(e.failure)
    }

    if (scoreBank != null) {
        val downHandler = syncScoreModel.ssm().getScoreBankDownHandler(scoreBank)
        // Error code "6" resets the access token and returns before the transaction starts, so
        // nothing is written.
        if ("6" == downHandler.apiErrorCode) {
            LoginSession.getInstance().resetAccessToken(false)
            return SyncResultInfo(SyncScoreModel.SyncResult.Error)
        }
        var isUpdated = false
        // isUpdated is set inside the block and read after it, so Success or Error follows the
        // updateScoreBank result, while the friend insert runs whatever that result is.
        DataBaseTransactionManager.execute(ScoreApplication.getInstance()) {
            // A new UUID for each download links this score bank update with the friend members
            // inserted below.
            val uuid = UUID.randomUUID().toString()
            isUpdated = syncScoreModel.ssm().updateScoreBank(context, downHandler, serverScore.idx, 0, uuid)

            // friend情報を登録
            val friendlist: List<FriendMember>? = downHandler.scoreFriendMembers
            if (!friendlist.isNullOrEmpty()) {
                // エントリー系のスコアの場合はfriend情報を保存しない。
                if (serverScore.compeCode.isNullOrEmpty()) {
                    syncScoreModel.friendMemberModel.insertFriendMember(
                            downHandler.syncScoreDownInfo.gcId,
                            downHandler.syncScoreDownInfo.roundDate,
                            downHandler.scoreFriendMembers,
                            uuid)
                }
            }
        }

        if (!isUpdated) {
            return SyncResultInfo(SyncScoreModel.SyncResult.Error)
        }

        return SyncResultInfoSuccess()
    }

    return if (Utilities.isNetworkAvailable(context)) {
        //処理途中でネットワーク不通になった可能性もあるので判定
        SyncResultInfo(SyncScoreModel.SyncResult.Error)
    } else {
        SyncResultInfo(SyncScoreModel.SyncResult.NoNetwork)
    }
}
