/*
 * Pushes one locally changed score to the server and reports the outcome as a SyncResultInfo. When
 * modify_flag is 2, the competition is removed, the server copy is deleted and the local score
 * list is cleared. Otherwise, a body built by SyncMakeScoreBank is posted and the server reply is
 * written back through updateScoreBank. Each failing step returns Error early, an IOException also
 * maps to Error, and API call exceptions go through apiCallFailureToSyncResultInfo.
 */
package jp.co.fennevo.reserve.score.model

import java.io.IOException
import jp.co.fennevo.reserve.score.ScoreApplication
import jp.co.fennevo.reserve.score.entity.api.AbstractSyncScoreBank
import jp.co.fennevo.reserve.score.model.compe.CompeRemoveTask
import jp.co.fennevo.reserve.score.model.social.login.LoginSession
import jp.co.fennevo.reserve.score.model.sync.SyncMakeScoreBank
import jp.co.fennevo.reserve.score.repository.ApiStatus
import jp.co.fennevo.reserve.score.repository.GDOWebService
import jp.co.fennevo.reserve.score.repository.SyncWebService
import jp.co.fennevo.reserve.score.utils.Utilities

suspend fun postScoreBankResult(syncScoreModel: SyncScoreModel,
                                                 clientScore: AbstractSyncScoreBank,
                                                 userId: String
): SyncResultInfo {

    val context = ScoreApplication.getInstance()
    // updateId ends as 0 on a successful delete and as the value from updateScoreBank on a
    // successful post, and it is returned in the success result.
    var updateId = 0
    val scoreBankExt = Utilities.getInstance().getScoreBankExt()
    val network = Utilities.isNetworkAvailable(context)
    if (!network) {
        return SyncResultInfo(SyncScoreModel.SyncResult.NoNetwork)
    }

    //デリートシリーズは即消しとする
    var isScoreContinue = false
    try {

        if (clientScore.modify_flag == 2) {

            // The competition is removed first, so if that fails the server delete is never
            // attempted.
            if (!CompeRemoveTask.removeCompe(context, clientScore.compeCode, clientScore.compeOwner, clientScore.round_date)) {
                return SyncResultInfo(SyncScoreModel.SyncResult.Error)
            }
            // Webサーバー上のデータを削除。
            val response = SyncWebService.getInstance()
                    .getDeleteScoreBank(context,
                            clientScore.gc_id,
                            clientScore.round_date,
                            clientScore.score_id,
                            userId,
                            0)
            if (response == null) {
                return SyncResultInfo(SyncScoreModel.SyncResult.Error)
            }
            //レスポンス解析
            val handler = syncScoreModel.ssm().getDeleteParser(response)
            //サーバーがスコア削除に失敗した場合はエラー
            if (handler.status != null) {
                // When handler.status equals ApiStatus.Success.value, updateId keeps its value of
                // 0. Any other status sets it to -1, which returns Error just below.
                updateId = ApiStatus.Success.value.let { if (handler.status != it) -1 else updateId }
                if (updateId == -1) {
                    return SyncResultInfo(SyncScoreModel.SyncResult.Error)
                }
            } else {
                return SyncResultInfo(SyncScoreModel.SyncResult.Error)
            }
            //スコアリストを削除
            ScoreListModel.getInstance().deleteScoreListWithCompe(updateId, clientScore.localId)
        } else {
            //ポストの場合
            val map = SyncMakeScoreBank.getInstance().makeBody(clientScore.localId, userId, scoreBankExt)
            // A null body from makeBody aborts before any request is sent.
            if (map == null) {
                return SyncResultInfo(SyncScoreModel.SyncResult.Error)
            }
            val response = SyncWebService.getInstance()
                    .getPostScoreBankResult(context, map.first)
            if (response != null) {
                //レスポンス解析
                val handler = syncScoreModel.ssm().getPostScoreHandler(response)

                if ("6" == handler.apiErrorCode) {
                    LoginSession.getInstance().resetAccessToken(false)
                    return SyncResultInfo(SyncScoreModel.SyncResult.Error)
                }

                // A missing statusCode is treated the same as a non-success one.
                if (handler.statusCode == null || ApiStatus.Success.value != handler.statusCode) {
                    return SyncResultInfo(SyncScoreModel.SyncResult.Error)
                }

                val scoreBank = AbstractScoreBankModel.getScoreBank(clientScore.localId, 0)
                // isScoreContinue is true only when makeBody's second value is true and the local
                // score bank has a non-null back_inout_type; that score bank is read before
                // updateScoreBank runs.
                isScoreContinue = map.second && scoreBank.back_inout_type != null
                //成功なら保存
                updateId = syncScoreModel.updateScoreBank(clientScore, handler)

            } else {
                //処理途中でネットワーク不通になった可能性もあるので判定
                return if (Utilities.isNetworkAvailable(context)) {
                    SyncResultInfo(SyncScoreModel.SyncResult.Error)
                } else {
                    SyncResultInfo(SyncScoreModel.SyncResult.NoNetwork)
                }
            }
        }

    } catch (e: IOException) {
        return SyncResultInfo(SyncScoreModel.SyncResult.Error)
    } catch (apiCallException: GDOWebService.ApiCallException) {
        return syncScoreModel.apiCallFailureToSyncResultInfo(apiCallException.failure)
    }

    // This is reached only on success; the delete path always returns isScoreContinue as false.
    return SyncResultInfoSuccess(isScoreContinue, updateId)

}
