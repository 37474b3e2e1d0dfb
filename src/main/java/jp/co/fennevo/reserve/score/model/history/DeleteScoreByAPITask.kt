package jp.co.fennevo.reserve.score.model.history

import android.content.Context
import android.os.AsyncTask
import jp.co.fennevo.reserve.score.ScoreApplication
import jp.co.fennevo.reserve.score.model.AbstractScoreBankModel
import jp.co.fennevo.reserve.score.model.ScoreBankFreeModel
import jp.co.fennevo.reserve.score.model.ScoreBankTempModel
import jp.co.fennevo.reserve.score.model.ScoreListModel
import jp.co.fennevo.reserve.score.model.compe.CompeRemoveTask
import jp.co.fennevo.reserve.score.model.datamodel.ScoreFriendMemberDataModel
import jp.co.fennevo.reserve.score.model.social.login.LoginSession
import jp.co.fennevo.reserve.score.model.sync.SyncScoreModelJava
import jp.co.fennevo.reserve.score.repository.GDOWebService
import jp.co.fennevo.reserve.score.repository.SyncWebService
import jp.co.fennevo.reserve.score.repository.database.DataBaseTransactionManager

/**
 * Delete score through api
 *
 * @property context the context of the application
 * @property scoreListModel a array which contain score delete information
 * @property onPostProcess function on handle after delete score finish (success, error. token invalid)
 */
internal class DeleteScoreByAPITask(
    private val context: Context,
    private val scoreListModel: ArrayList<ScoreListModel>,
    private val onPostProcess: (result: Int) -> Unit
) : AsyncTask<ArrayList<ScoreListModel>, Void, Int>() {

    // Set when a delete step fails without an exception; doInBackground then ends as ERROR.
    private var deleteFailed = false

    /**
     * Static variables and method
     */
    companion object {
        /**
         * Result codes handed to onPostProcess; doInBackground returns exactly one of them.
         */
        const val SUCCESS = 0
        const val ERROR = 1
        const val TOKEN_INVALID = 2
    }

    /**
     * Performs a computation on a background thread.
     * @param params: The parameters of the score need to delete
     *
     * @return result of delete process: success = 0; error = 1; token invalid = 2
     */
    override fun doInBackground(vararg params: ArrayList<ScoreListModel>?): Int {
        // Only the first argument is used, and a null list ends the task as ERROR before any
        // deletion.
        val list = params[0]
        if (list == null) {
            return ERROR
        }

        // The token is read once and decides for every item whether a server delete is attempted;
        // deleteByApi reads it again itself.
        val token = LoginSession.getInstance().accessToken
        for (modelItem in list) {
            // Cancellation is checked between items only, so items already processed stay deleted
            // and off scoreListModel.
            if (isCancelled) {
                return ERROR
            }

            try {
                deleteOnline(modelItem, token)
                if (deleteFailed) {
                    return ERROR
                }
            } catch (exception: GDOWebService.ApiCallException) {
                // As an expression this when must cover every ApiCallFailure value, so a new
                // failure value needs a branch here.
                return when (exception.failure) {
                    GDOWebService.ApiCallFailure.LOGIN_TOKEN_REFRESH_INVALID,
                    GDOWebService.ApiCallFailure.HTTP_STATUS_401 -> TOKEN_INVALID
                    GDOWebService.ApiCallFailure.HTTP_STATUS_OTHER -> ERROR
                }
            }

            // An item leaves scoreListModel only when deleteOnline returned without throwing, so
            // after an early return the list still holds the failing item and the ones not
            // reached.
            scoreListModel.remove(modelItem)
        }

        return SUCCESS
    }

    /**
     * Perform after execute the delete process in background
     * @param result: The result of the delete process
     */
    override fun onPostExecute(result: Int) {
        super.onPostExecute(result)
        onPostProcess(result)
    }

    /**
     * Perform the delete process
     */
    @Throws(GDOWebService.ApiCallException::class)
    private fun deleteOnline(modelItem: ScoreListModel, token: String?) {
        // Check score type
        if (modelItem.scoreType == 0
            || modelItem.scoreType == 1) {
            // Get data from score_bank
            val roundDate = when (modelItem.scoreType) {
                // Type 1 sends roundDateMaster and type 0 sends roundDate, but both go through
                // score_bank with type 0.
                1 -> modelItem.roundDateMaster
                else -> modelItem.roundDate
            }
            val scoreBank = AbstractScoreBankModel.getScoreBank(modelItem.localIdOrScoreNo, 0)
            // A row never modified (modify_datetime 0), or no login token, means a local-only
            // delete; a missing row with a token still takes the server path.
            if ((scoreBank != null && scoreBank.modify_datetime == 0L) || token == null) {
                // Delete score from score temp
                DataBaseTransactionManager.execute(ScoreApplication.getInstance()) {
                    val dataModel = ScoreFriendMemberDataModel()
                    ScoreBankTempModel.deleteScoreBankByType(modelItem.localIdOrScoreNo, 0)
                    dataModel.deleteFriendMember(modelItem.localIdOrScoreNo)
                }
            } else {
                val compeCode = modelItem.compeCode
                val compeOwner = modelItem.compeOwner
                val gcId = modelItem.gcId
                // scoreBank can be null here, which makes scoreId null so deleteByApi skips the
                // server call.
                val scoreId = scoreBank?.score_id
                val localIdOrScoreNo = modelItem.localIdOrScoreNo
                // Delete score in Server
                deleteByApi(0, compeCode, compeOwner, gcId, roundDate, scoreId, localIdOrScoreNo)
            }
        } else {
            // Every scoreType other than 0 and 1 is handled through score_bank_free with type 4;
            // only type 5 uses roundDateMaster.
            val roundDate = when (modelItem.scoreType) {
                5 -> modelItem.roundDateMaster
                else -> modelItem.roundDate
            }
            // Get data from score_bank_free
            val scoreBankFree =
                    ScoreBankFreeModel.getScoreBankFree(modelItem.localIdOrScoreNo, 4)
            // Same rule as for score_bank: untouched row or no token means a local-only delete.
            if ((scoreBankFree != null && scoreBankFree.modify_datetime == 0L)
                || token == null) {
                // Delete score from score_bank_free
                ScoreBankFreeModel.deleteScoreBankFree(modelItem.localIdOrScoreNo, 4)
            } else {
                val compeCode = modelItem.compeCode
                val compeOwner = modelItem.compeOwner
                val gcId = modelItem.gcId
                val scoreId = scoreBankFree?.score_id
                val localIdOrScoreNo = modelItem.localIdOrScoreNo
                // Delete score in Server
                deleteByApi(4, compeCode, compeOwner, gcId, roundDate, scoreId, localIdOrScoreNo)
            }
        }
    }

    /**
     * Delete score in Server
     *
     * @param scoreType: scoreType of the score need to delete
     * @param compeCode: ID of the competition of the score
     * @param compeOwner: Competition owner of the score
     * @param gcId: CourseId of the score
     * @param roundDate: RoundDate of the score
     * @param scoreId: Id of the score
     * @param localIdOrScoreNo: LocalId of the score
     */
    @Throws(GDOWebService.ApiCallException::class)
    private fun deleteByApi(
        scoreType: Int,
        compeCode: String?,
        compeOwner: String?,
        gcId: Int,
        roundDate: Long,
        scoreId: Long?,
        localIdOrScoreNo: String
    ) {
        // A failed competition removal stops here without an exception and marks the task as
        // failed.
        if (compeCode != null && compeOwner != null) {
            if (!CompeRemoveTask.removeCompe(context, compeCode, compeOwner, roundDate)) {
                deleteFailed = true
                return
            }
        }

        // Get access token
        val token = LoginSession.getInstance().accessToken
        // The token is re-read and can be null now; returning here also counts as done.
        if (token == null) {
            return
        }

        // Without a score id nothing is sent to the server and only the local list entry is
        // deleted.
        if (scoreId != null) {
            val userId = LoginSession.getInstance().userId
            val urlApi: String?
            if (scoreType == 4) {
                // For type 4 the request uses score_no_server and score_id from the freshly read
                // score_bank_free row, not gcId or scoreId.
                val scoreBankFree = ScoreBankFreeModel.getScoreBankFree(localIdOrScoreNo, scoreType)
                urlApi = if (scoreBankFree != null) {
                    SyncWebService.getInstance().getDeleteScoreBank(
                        context,
                        scoreBankFree.score_no_server,
                        roundDate,
                        scoreBankFree.score_id,
                        userId,
                        scoreType
                    )
                } else {
                    null
                }
            } else {
                urlApi = SyncWebService.getInstance().getDeleteScoreBank(
                    context,
                    gcId,
                    roundDate,
                    scoreId,
                    userId,
                    scoreType
                )
            }

            if (urlApi == null) {
                return
            }
            val scoreStatus = SyncScoreModelJava.getInstance().getDeleteParser(urlApi)
            // Only status "1" counts as server success; any other status leaves the local entry in
            // place and marks the task as failed.
            if (scoreStatus.status == null || scoreStatus.status != "1") {
                deleteFailed = true
                return
            }
        }

        // Reached only after the competition was removed, a token is present and the server delete
        // succeeded or was not needed.
        ScoreListModel.getInstance().deleteScoreListWithCompe(scoreType, localIdOrScoreNo)
    }
}
