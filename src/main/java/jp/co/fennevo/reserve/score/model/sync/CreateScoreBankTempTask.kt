/*
 * Makes a working copy of a saved score record on an AsyncTask background thread, then hands one
 * of four CreateResult values to the callback on the main thread. For type 0 it copies the score
 * bank found with argument 0 to argument 1, first asking the sync service for a server score id
 * when the record has none and the user is logged in. For type 4 it copies the free score bank
 * from 4 to 5. If the copy already exists, or the type is neither, nothing is written and
 * SUCCESS_NONE is returned.
 */
package jp.co.fennevo.reserve.score.model.sync

import android.os.AsyncTask
import jp.co.fennevo.reserve.score.ScoreApplication
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBank
import jp.co.fennevo.reserve.score.model.AbstractScoreBankModel
import jp.co.fennevo.reserve.score.model.ScoreBankFreeModel
import jp.co.fennevo.reserve.score.model.ScoreBankTempModel
import jp.co.fennevo.reserve.score.model.datamodel.ScoreFriendMemberDataModel
import jp.co.fennevo.reserve.score.model.social.login.LoginSession
import jp.co.fennevo.reserve.score.repository.GDOWebService
import jp.co.fennevo.reserve.score.repository.SyncWebService
import jp.co.fennevo.reserve.score.repository.database.DataBaseTransactionManager
import jp.co.fennevo.reserve.score.repository.database.DatabaseManager
import jp.co.fennevo.reserve.score.utils.Utilities

class CreateScoreBankTempTask(
    private val localIdOrScoreNo: String,
    private val scoreBankType: Int,
    private val scoreFriendMemberDataModel: ScoreFriendMemberDataModel = ScoreFriendMemberDataModel(),
    private val onExecuteProcess: (result: CreateResult)->Unit
) : AsyncTask<Void?, Void?, CreateScoreBankTempTask.CreateResult>() {

    /**
     * LOGOUT comes only from token-refresh or 401 failures while fetching the score id; FAILURE
     * means the source record is missing or another HTTP error occurred.
     */
    enum class CreateResult {
        SUCCESS,
        SUCCESS_NONE,
        FAILURE,
        LOGOUT
    }

    override fun doInBackground(vararg params: Void?): CreateResult {
        if (scoreBankType == 0) {
            // A record already present under 1 means there is nothing to copy, so execution falls
            // through to SUCCESS_NONE.
            if (AbstractScoreBankModel.getScoreBank(localIdOrScoreNo, 1) == null) {
                var scoreBank: AbstractScoreBank? =
                    AbstractScoreBankModel.getScoreBank(localIdOrScoreNo, 0) ?: return CreateResult.FAILURE
                // A score_id of 0 marks a record with no server id; when logged out the lookup is
                // skipped and the copy keeps score_id 0.
                if (scoreBank != null && scoreBank.score_id == 0L && Utilities.isLogin()) {
                    val scoreId = try {
                        getScoreId(scoreBank)
                    } catch (t: GDOWebService.ApiCallException) {
                        // Any failure to obtain an id returns early, so no temp record is written.
                        return when (t.failure) {
                            GDOWebService.ApiCallFailure.LOGIN_TOKEN_REFRESH_INVALID,
                            GDOWebService.ApiCallFailure.HTTP_STATUS_401 -> CreateResult.LOGOUT
                            GDOWebService.ApiCallFailure.HTTP_STATUS_OTHER -> CreateResult.FAILURE
                        }
                    }
                    // getScoreId returns 0 when no id was obtained, and the record is then copied
                    // unchanged; otherwise the id is saved and the record re-read so the copy
                    // reflects the stored row.
                    if (0 < scoreId) {
                        scoreBank.score_id = scoreId
                        DatabaseManager.update(Utilities.getContext(), scoreBank)
                        scoreBank = AbstractScoreBankModel.getScoreBank(localIdOrScoreNo, 0)
                    }
                }
                // The temp copy and the friend-member insert run together inside one
                // DataBaseTransactionManager.execute call.
                DataBaseTransactionManager.execute(ScoreApplication.getInstance()) {
                    ScoreBankTempModel.createScoreBankTemp(Utilities.getContext(), scoreBank, 1, 0)
                    if (scoreBank != null) {
                        scoreFriendMemberDataModel.insertFriendMemberTempForJavaFromMaster(scoreBank)
                    }
                }
                return CreateResult.SUCCESS
            }
        } else if (scoreBankType == 4) {
            if (ScoreBankFreeModel.getScoreBankFree(localIdOrScoreNo, 5) == null) {
                val scoreBankFree = ScoreBankFreeModel.getScoreBankFree(localIdOrScoreNo, 4) ?: return CreateResult.FAILURE
                ScoreBankFreeModel.createScoreBankFree(Utilities.getContext(), scoreBankFree, 4, 5)
                return CreateResult.SUCCESS
            }
        }
        return CreateResult.SUCCESS_NONE
    }

    override fun onPostExecute(result: CreateResult) {
        super.onPostExecute(result)
        // AsyncTask calls this on the main thread, so the callback receives the result there.
        onExecuteProcess(result)
    }

    @Throws(GDOWebService.ApiCallException::class)
    private fun getScoreId(scoreBank: AbstractScoreBank): Long {
        // Filling user_id mutates the caller's record, which is only persisted by the caller if a
        // positive id comes back.
        if (scoreBank.user_id == null) {
            val mLoginSession = LoginSession.getInstance()
            scoreBank.user_id = mLoginSession.userId
        }
        val syncWebService = SyncWebService.getInstance()
        val reader = syncWebService.getScoreBankXmlResult(
                Utilities.getContext(),
                scoreBank.gc_id,
                scoreBank.idx,
                scoreBank.round_date,
                scoreBank.user_id,
                scoreBank.score_id,
                scoreBank.create_datetime,
                0
        )
        if (reader != null) {
            val sphd = SyncScoreModelJava.getInstance().getScoreBankDownHandler(reader)
            // An apiErrorCode of "6", like a null reader, makes this return 0.
            if ("6" != sphd.apiErrorCode) {
                return sphd.scoreId
            }
        }
        return 0
    }

}
