/*
 * Syncs one free score-bank record with the server: a record whose modify_flag is 2 is deleted
 * remotely and then removed from the local score list, and any other record is posted and then
 * written back locally through updateScore. Both paths first require a network connection and end
 * in SyncResultInfoSuccess carrying the yard-point flag and totalMoney. Every failed step returns
 * a SyncResultInfo with an Error or NoNetwork result instead of throwing. An IOException or
 * GDOWebService.ApiCallException raised along the way is turned into a result as well.
 */
package jp.co.fennevo.reserve.score.model

import java.io.IOException

import jp.co.fennevo.reserve.score.ScoreApplication
import jp.co.fennevo.reserve.score.entity.api.AbstractSyncScoreBank
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankExt
import jp.co.fennevo.reserve.score.model.social.login.LoginSession
import jp.co.fennevo.reserve.score.repository.ApiStatus
import jp.co.fennevo.reserve.score.repository.GDOWebService
import jp.co.fennevo.reserve.score.repository.SyncWebService
import jp.co.fennevo.reserve.score.utils.Utilities

suspend fun SyncScoreModel.postScoreBankFreeResult(
    isAddYardPoint: Boolean,
    clientScoreFree: AbstractSyncScoreBank,
    userId: String,
    scoreBankExt: ScoreBankExt,
    totalMoney: Int
): SyncResultInfo {
    val context = ScoreApplication.getInstance()
    // result starts as the caller's yard-point flag and can only change from false to true, in the
    // post path; the delete path returns it unchanged.
    var result = isAddYardPoint

    // Checking first means an offline device gets NoNetwork rather than an Error from a request
    // that could not be sent.
    if (!Utilities.isNetworkAvailable(context)) {
        return SyncResultInfo(SyncScoreModel.SyncResult.NoNetwork)
    }

    return try {
        // Only modify_flag 2 takes the delete path; every other value, 0 and 1 included, is posted
        // as an add.
        if (clientScoreFree.modify_flag == 2) {
            // delete
            val getDelete = SyncWebService.getInstance().getDeleteScoreBank(
                context,
                clientScoreFree.gc_id,
                clientScoreFree.round_date,
                clientScoreFree.score_id,
                userId,
                4
            ) ?: return SyncResultInfo(SyncScoreModel.SyncResult.Error)

            val parser = ssm().getDeleteParser(getDelete)

            // A null status or any status other than Success gives Error and leaves the local list
            // untouched.
            if (null != parser.status && ApiStatus.Success.value == parser.status) {
                // Update score free list
                ScoreListModel.getInstance().deleteScoreListWithCompe(
                    4,
                    clientScoreFree.score_no.toString()
                )
                return SyncResultInfoSuccess(result, totalMoney)
            }
            return SyncResultInfo(SyncScoreModel.SyncResult.Error)
        } else {
            // post add

            val postFreePair = generatePostScoreFreeRequestBody.generate(
                clientScoreFree.score_no.toString(),
                userId,
                scoreBankExt
            ) ?: return SyncResultInfo(SyncScoreModel.SyncResult.Error)

            val accessToken = loginUserModel.getAndValidAccessToken()
            // If no valid access token is returned, no request is sent and apiResponse stays null,
            // so this case is handled like a failed call.
            val apiResponse = accessToken?.let { postScoreFreeRepository.postScoreFree(it, postFreePair.first) }

            if (null == apiResponse) {
                // The network is checked again, so a connection lost during the call reports
                // NoNetwork rather than Error.
                return if (Utilities.isNetworkAvailable(context)) {
                    SyncResultInfo(SyncScoreModel.SyncResult.Error)
                } else {
                    SyncResultInfo(SyncScoreModel.SyncResult.NoNetwork)
                }
            }

            // Check token error
            if ("6" == apiResponse.errorCode.toString()) {
                // The session's access token is reset before Error is returned, and the local
                // record is not updated.
                LoginSession.getInstance().resetAccessToken(false)
                return SyncResultInfo(SyncScoreModel.SyncResult.Error)
            }

            val status = apiResponse.api.status

            // A Success status with a scoreId of 0 or less still counts as Error, so updateScore
            // only runs when the server returned a score id of at least 1.
            if (ApiStatus.Success.value != status || apiResponse.api.result.scoreId < 1) {
                return SyncResultInfo(SyncScoreModel.SyncResult.Error)
            }

            // Only whether this detail lookup returns null matters below.
            val getRecentScore = ScoreBankFreeModel.getScoreBankFreeDetail(
                clientScoreFree.score_no.toString(),
                1,
                4
            )

            // Flag the yard point when it was not added yet, the request asks for it and a detail exists
            if (!isAddYardPoint
                && postFreePair.second
                && getRecentScore != null
            ) {
                result = true
            }

            // update score
            updateScore(clientScoreFree, apiResponse)

            SyncResultInfoSuccess(result, totalMoney)
        }
    } catch (e: IOException) {
        // IOException maps to plain Error, ApiCallException to the result built from its failure;
        // any other exception reaches the caller.
        SyncResultInfo(SyncScoreModel.SyncResult.Error)
    } catch (e: GDOWebService.ApiCallException) {
        apiCallFailureToSyncResultInfo(e.failure)
    }
}
