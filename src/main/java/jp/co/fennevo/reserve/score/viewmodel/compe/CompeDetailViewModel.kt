/*
 * Backs a competition detail screen: it holds the observable event name, formatted date,
 * fellow-count label and edit flag, and offers suspend helpers that run storage and network work
 * on Dispatchers.IO. Score lookups by compe code check the saved score bank first and fall back to
 * the temp record. getScoreApi downloads a score bank, stores it under a freshly generated local
 * id and reads it back by that id. Token failures reset both the login session token and the
 * course-detail token before InvalidToken is reported. Peria validation runs on an AsyncTask that
 * is only started again after the previous one has finished.
 */
package jp.co.fennevo.reserve.score.viewmodel.compe

import android.content.Context
import android.os.AsyncTask
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.net.URLEncoder
import java.util.UUID
import jp.co.fennevo.reserve.score.ScoreApplication
import jp.co.fennevo.reserve.score.entity.api.CompeDetailInfo
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBank
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankParent
import jp.co.fennevo.reserve.score.model.AbstractScoreBankModel
import jp.co.fennevo.reserve.score.model.CompeModel
import jp.co.fennevo.reserve.score.model.ScoreBankTempModel
import jp.co.fennevo.reserve.score.model.compe.PeriaValidateTask
import jp.co.fennevo.reserve.score.model.datamodel.CreateCompeDataModel
import jp.co.fennevo.reserve.score.model.recovery.ScoreCourseDataRecovery
import jp.co.fennevo.reserve.score.model.recovery.ScoreTeeYardRecovery
import jp.co.fennevo.reserve.score.model.social.LoginUserModel
import jp.co.fennevo.reserve.score.model.social.login.LoginSession
import jp.co.fennevo.reserve.score.model.sync.SyncScoreModelJava
import jp.co.fennevo.reserve.score.repository.ApiStatus
import jp.co.fennevo.reserve.score.repository.GDOWebService
import jp.co.fennevo.reserve.score.repository.GolfCourseDetailUtils
import jp.co.fennevo.reserve.score.repository.SyncWebService
import jp.co.fennevo.reserve.score.repository.localfile.AppSharedPreferences
import jp.co.fennevo.reserve.score.utils.ConfigURL
import jp.co.fennevo.reserve.score.utils.DateTimeUtils
import jp.co.fennevo.reserve.score.utils.Utilities
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Both recovery models have default instances, so a caller can pass its own in their place.
 */
class CompeDetailViewModel(
    private val recoveryWS403Model: ScoreCourseDataRecovery = ScoreCourseDataRecovery(),
    private val recoveryTeeYardModel: ScoreTeeYardRecovery = ScoreTeeYardRecovery()
) :
    AndroidViewModel(ScoreApplication.getInstance()) {

    private var periaValidateTask: PeriaValidateTask? = null
    /**
     * The LiveData fields are exposed read-only, and the setter methods below cast them back to
     * MutableLiveData to write. Edit mode starts as false.
     */
    val isEditMode: LiveData<Boolean> = MutableLiveData(false)
    val competitionName: LiveData<String> = MutableLiveData<String>()
    val competitionDate: LiveData<String> = MutableLiveData<String>()
    val fellowCountLabel: LiveData<String> = MutableLiveData<String>()

    private val loginUserModel = LoginUserModel()

    private val compeModel = CompeModel()

    /**
     * Returns true only when isEditMode holds false; a null value also gives false.
     */
    fun isEdited() = isEditMode.value == false

    suspend fun createCompe(
        context: Context,
        compeDetailInfo: CompeDetailInfo
    ): CreateCompeDataModel.CreateCompeResult {
        // Always passes Update mode, so this path never uses any other CreateCompeMode.
        return withContext(Dispatchers.IO) {
            compeModel.createCompe(
                context,
                compeDetailInfo,
                CreateCompeDataModel.CreateCompeMode.Update
            )
        }
    }

    fun isLogin() = loginUserModel.isLogin()

    suspend fun getScoreApi(
        gcId: Int,
        idx: Int,
        playDate: Long
    ): Pair<GetScoreApiResult, AbstractScoreBank?> {
        return withContext(Dispatchers.IO) {
            val strResult = try {
                // A null result string is not an exception; the elvis branch below turns it into
                // NetworkError.
                SyncWebService.getInstance().getScoreBankXmlResult(
                    ScoreApplication.getInstance(), gcId, idx, playDate, Utilities.getUserId(),
                    0L, playDate, 0
                )
            } catch (e: GDOWebService.ApiCallException) {
                // Both token failures clear the stored tokens so the next call has to authenticate
                // again; every other HTTP failure is reported as NetworkError without touching the
                // tokens.
                return@withContext when (e.failure) {
                    GDOWebService.ApiCallFailure.LOGIN_TOKEN_REFRESH_INVALID,
                    GDOWebService.ApiCallFailure.HTTP_STATUS_401 -> {
                        LoginSession.getInstance().resetAccessToken(false)
                        GolfCourseDetailUtils.resetToken()
                        GetScoreApiResult.InvalidToken to null
                    }
                    GDOWebService.ApiCallFailure.HTTP_STATUS_OTHER -> GetScoreApiResult.NetworkError to null
                }
            } ?: return@withContext GetScoreApiResult.NetworkError to null
            val dataModel = SyncScoreModelJava.getInstance().getScoreBankDownHandler(strResult)
            // An apiErrorCode of "6" in an otherwise parsed response is handled exactly like a
            // 401, with the same two token resets.
            if ("6" == dataModel.apiErrorCode) {
                LoginSession.getInstance().resetAccessToken(false)
                GolfCourseDetailUtils.resetToken()
                return@withContext GetScoreApiResult.InvalidToken to null
            }
            if (ApiStatus.Success.value == dataModel.statusCode) {
                // A successful response with a total of 0 stores nothing and returns
                // ScoreNotFound.
                if (dataModel.total == 0) return@withContext GetScoreApiResult.ScoreNotFound to null
                // The new UUID is passed to updateScoreBank and then used to read the same record
                // back, which ties the returned score bank to this download.
                val localId = UUID.randomUUID().toString()
                SyncScoreModelJava.getInstance()
                    .updateScoreBank(getApplication(), dataModel, idx, 0, localId)
                GetScoreApiResult.ScoreFound to AbstractScoreBankModel.getScoreBank(
                    localId,
                    0
                )
            } else {
                // Any status code other than ApiStatus.Success, with no token error, gives
                // ServerError and no score.
                GetScoreApiResult.ServerError to null
            }
        }
    }

    suspend fun getScore(gcId: Int, roundDate: Long): AbstractScoreBank? {
        return withContext(Dispatchers.IO) {
            // Looks up a stored score by course id and round date, with 0 as the third argument,
            // matching the 0 that getScoreApi stores with.
            AbstractScoreBankModel.getScoreBank(gcId, roundDate, 0)
        }
    }

    suspend fun getScoreListByCompeCode(compeCode: String): List<AbstractScoreBank> {
        return withContext(Dispatchers.IO) {
            AbstractScoreBankModel.getScoreBankListByCompeCode(compeCode)
        }
    }

    suspend fun getScoreTemp(): AbstractScoreBankParent? {
        return withContext(Dispatchers.IO) {
            // getScoreTemp and getScoreFreeTemp differ only in the type argument, 1 here and 5
            // below.
            AbstractScoreBankModel.getExistedTemp(
                ScoreApplication.getInstance(), 1
            )
        }
    }

    suspend fun getScoreFreeTemp(): AbstractScoreBankParent? {
        return withContext(Dispatchers.IO) {
            AbstractScoreBankModel.getExistedTemp(
                ScoreApplication.getInstance(), 5
            )
        }
    }

    suspend fun createScoreBankTemp(scoreBank: AbstractScoreBank): AbstractScoreBank {
        return withContext(Dispatchers.IO) {
            // The result of createScoreBankTemp is cast to AbstractScoreBank, so a different
            // return type fails here with a ClassCastException.
            ScoreBankTempModel.createScoreBankTemp(
                ScoreApplication.getInstance(), scoreBank,
                1, 0
            ) as AbstractScoreBank
        }
    }

    fun periaValidation(
        detailInfo: CompeDetailInfo,
        onPostProcess: (Pair<Boolean, ArrayList<String>>) -> Unit
    ) {
        // A call made while a task is still pending or running is dropped, and its onPostProcess
        // callback is never invoked.
        if (periaValidateTask == null || periaValidateTask?.status == AsyncTask.Status.FINISHED) {
            periaValidateTask = PeriaValidateTask(detailInfo, onPostProcess).execute() as PeriaValidateTask
        }
    }

    /**
     * Precedence is the saved score's round_date, then the temp record's round_date, then the
     * competition's play_date. For example, with no saved score and no temp record, the play_date
     * is returned.
     */
    suspend fun roundDate(compeDetailInfo: CompeDetailInfo): Long {
        return withContext(Dispatchers.IO) {
            val score =
                AbstractScoreBankModel.getScoreBankByCompeCode(compeDetailInfo.compe_code)
            if (score == null) {
                val scoreTemp =
                    AbstractScoreBankModel.getScoreBankTempByCompeCode(compeDetailInfo.compe_code)
                if (scoreTemp != null) {
                    scoreTemp.round_date
                } else {
                    compeDetailInfo.play_date
                }
            } else {
                score.round_date
            }
        }
    }

    /**
     * The target URL is form-encoded as UTF-8 before it is appended as the url query parameter, so
     * "a b&c" becomes "a+b%26c" and cannot break the outer query string.
     */
    fun generateInviteToCompeLink(originalUrl: String): String {
        return "${ConfigURL.getInstance().rootApiHttps}/MM/inviteRedirectRequest?url=" +
                URLEncoder.encode(originalUrl, "UTF-8")
    }

    suspend fun getScoreBank(compeCode: String): AbstractScoreBank? {
        return withContext(Dispatchers.IO) {
            // Uses the same saved-then-temp fallback as roundDate and returns null only when
            // neither record exists.
            val scoreBank = AbstractScoreBankModel.getScoreBankByCompeCode(compeCode)
            if (scoreBank == null) {
                AbstractScoreBankModel.getScoreBankTempByCompeCode(compeCode)
            } else {
                scoreBank
            }
        }
    }

    enum class GetScoreApiResult {
        ScoreFound, ScoreNotFound, InvalidToken, NetworkError, ServerError
    }

    /**
     * Runs the recovery for the given local id off the main thread and returns its status
     * unchanged.
     */
    suspend fun validateAndUpdateScoreData(localId: String): ScoreCourseDataRecovery.RecoveryWS403Status {
        return withContext(Dispatchers.IO) {
            recoveryWS403Model.recovery(localId)
        }
    }

    suspend fun recoveryTeeYard(gcId: Int, roundDate: Long) {
        withContext(Dispatchers.IO) {
            // Does nothing when no score exists for the course and date. getScore switches to IO
            // itself, which is harmless inside this IO block.
            getScore(gcId, roundDate)?.let { score ->
                recoveryTeeYardModel.recovery(score.local_id)
            }
        }
    }

    /**
     * These setters use LiveData.setValue, so they must be called on the main thread. The date
     * shown is the result of DateTimeUtils.formatYYYYMDE.
     */
    fun initialCompetitionNameAndDate(eventName: String, dateLong: Long) {
        (competitionName as? MutableLiveData)?.value = eventName
        (competitionDate as? MutableLiveData)?.value = DateTimeUtils.formatYYYYMDE(dateLong)
    }

    fun changeEditMode(isEdit: Boolean) {
        (isEditMode as? MutableLiveData)?.value = isEdit
    }

    fun updateFellowCount(fellowLabel: String) {
        (fellowCountLabel as? MutableLiveData)?.value = fellowLabel
    }

    /**
     * Writes through the property setters of a new AppSharedPreferences instance: the dialog-show
     * flag is set to true and the stored display parameters are set to null.
     */
    fun clearScoreCardParameter() {
        AppSharedPreferences().apply {
            this.SCORE_CARD_DIALOG_SHOW = true
            this.SCORE_CARD_DISPLAY_PARAMS = null
        }
    }

}
