/*
 * Downloads one free score as XML, parses it with the handler from ssm(), stores it locally and
 * maps each outcome to a SyncResultInfo. Network availability is checked before the request and
 * again after a null response, which separates a lost connection from a server error. API call
 * exceptions are converted by apiCallFailureToSyncResultInfo instead of being thrown to the
 * caller.
 */
package jp.co.fennevo.reserve.score.model

import jp.co.fennevo.reserve.score.ScoreApplication
import jp.co.fennevo.reserve.score.entity.api.AbstractSyncScoreBank
import jp.co.fennevo.reserve.score.model.social.login.LoginSession
import jp.co.fennevo.reserve.score.repository.GDOWebService
import jp.co.fennevo.reserve.score.repository.SyncWebService
import jp.co.fennevo.reserve.score.utils.Utilities

suspend fun loadScoreBankFreeResult(
        syncScoreModel: SyncScoreModel,
        serverScoreFree: AbstractSyncScoreBank, userId: String): SyncResultInfo {
    val context = ScoreApplication.getInstance()
    val network = Utilities.isNetworkAvailable(context)
    if (!network) {
        return SyncResultInfo(SyncScoreModel.SyncResult.NoNetwork)
    }

    //フリースコアの取得
    var scoreBank: String?
    try {
        scoreBank = SyncWebService.getInstance()
                .getScoreBankFreeXmlResult(context,
                        serverScoreFree.score_no,
                        serverScoreFree.round_date,
                        userId)

    } catch (e: GDOWebService.ApiCallException) {
        return syncScoreModel.apiCallFailureToSyncResultInfo(e.failure)
    }

    if (scoreBank != null) {

        val downHandler = syncScoreModel.ssm().getScoreBankDownHandler(scoreBank)

        // An apiErrorCode of "6" resets the saved access token and reports Error before anything
        // is stored.
        if ("6" == downHandler.apiErrorCode) {
            LoginSession.getInstance().resetAccessToken(false)
            return SyncResultInfo(SyncScoreModel.SyncResult.Error)
        }

        // Unlike the regular score load, index 0 and no uuid are passed here, and no friend
        // members are saved; a false return is reported as Error.
        if(!syncScoreModel.ssm().updateScoreBank(context, downHandler, 0, 4, null)) {
            return SyncResultInfo(SyncScoreModel.SyncResult.Error)
        }

        return SyncResultInfoSuccess()
    }

    // A null body counts as NoNetwork only if connectivity has been lost by now, otherwise as
    // Error.
    return if (Utilities.isNetworkAvailable(context)) {
        //処理途中でネットワーク不通になった可能性もあるので判定
        SyncResultInfo(SyncScoreModel.SyncResult.Error)
    } else {
        SyncResultInfo(SyncScoreModel.SyncResult.NoNetwork)
    }

}
