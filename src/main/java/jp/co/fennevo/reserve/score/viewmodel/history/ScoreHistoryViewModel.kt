/*
 * Backs a score history screen. It keeps the course and duration filters, loads the matching local
 * score list on the IO dispatcher and copies it into a shared list that it may re-sort. It also
 * runs data recovery and server sync calls keyed by the logged-in user's id. Callers pass the
 * result of getScoreListModel to displayDataLoadFinished, which fills listPlayedGolfCourseModel.
 */
package jp.co.fennevo.reserve.score.viewmodel.history

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.ScoreApplication
import jp.co.fennevo.reserve.score.entity.api.AbstractSyncScoreBank
import jp.co.fennevo.reserve.score.model.GetScoreListModel
import jp.co.fennevo.reserve.score.model.ScoreListModel
import jp.co.fennevo.reserve.score.model.SyncResultInfo
import jp.co.fennevo.reserve.score.model.SyncScoreModel
import jp.co.fennevo.reserve.score.model.recovery.ScoreCourseDataRecovery
import jp.co.fennevo.reserve.score.model.recovery.ScoreTeeYardRecovery
import jp.co.fennevo.reserve.score.model.social.LoginUserModel
import jp.co.fennevo.reserve.score.model.social.login.LoginSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Every model has a default instance, so callers can pass their own. The Application comes from
 * the ScoreApplication singleton, not from a parameter.
 */
class ScoreHistoryViewModel(
    private val loginModel: LoginUserModel = LoginUserModel(),
    private val syncScoreModel: SyncScoreModel = SyncScoreModel(),
    private val recoveryWS403Model: ScoreCourseDataRecovery = ScoreCourseDataRecovery(),
    private val recoveryTeeYardModel: ScoreTeeYardRecovery = ScoreTeeYardRecovery()
) : AndroidViewModel(ScoreApplication.getInstance()) {


    var editMode: Boolean = false
    var gcID: Int = 0
    var gcName: String? = null
    var needTracking: Boolean = false
    /**
     * This is passed unchanged to the list query. A value of 1 also skips the re-sort in
     * displayDataLoadFinished.
     */
    var durationNumber = -1
    /**
     * This list is filled in place and never reassigned, so anyone holding a reference sees each
     * reload.
     */
    val listPlayedGolfCourseModel: ArrayList<ScoreListModel> = arrayListOf()

    var serverScoreCount: LiveData<Int> = MutableLiveData<Int>()

    companion object {
        const val TOP = 0
        const val SCORE_PHOTO = 1
        const val COUNT_UNKNOWN = -1
    }

    val isLogin: Boolean
        get() = loginModel.isLogin

    suspend fun getScoreListModel(isFromTop: Boolean): List<ScoreListModel> {
        return withContext(Dispatchers.IO) {
            // The query uses the current gcID and durationNumber. A null result becomes an empty
            // list.
            ScoreListModel(0, 0).getNoLimitScoreList(
                getApplication(),
                gcID,
                durationNumber,
                isFromTop
            ).orEmpty()
        }
    }

    suspend fun existsScore(): Boolean {
        return withContext(Dispatchers.IO) {
            // The filters are fixed here (gcID 0, duration 0, from top), so the answer does not
            // depend on the screen's current gcID or durationNumber.
            ScoreListModel(0, 0).getNoLimitScoreList(
                getApplication(),
                0,
                0,
                true
            ).orEmpty().isNotEmpty()
        }
    }

    fun displayDataLoadFinished(result: List<ScoreListModel>) {
        listPlayedGolfCourseModel.clear()
        listPlayedGolfCourseModel.addAll(result)
        // For example, with durationNumber 1 the rows keep their loaded order. Any other value,
        // including the default -1, sorts the shared list in place.
        if (durationNumber != 1) {
            ScoreListModel.getInstance()
                .resortScoreListTemp(listPlayedGolfCourseModel)
        }
    }

    fun getListPlayedGolfCourseTaskFinish(result: List<ScoreListModel>) {
        // A gcID of 0 gets the common_all string as its display name.
        if (gcID == 0) {
            gcName = getApplication<Application>().getString(R.string.common_all)
        }
        // Only an empty result clears the list here. A non-empty result is copied in by
        // displayDataLoadFinished.
        if (result.isEmpty()) {
            listPlayedGolfCourseModel.clear()
        }
    }

    suspend fun recoveryScoreData(localId: String): ScoreCourseDataRecovery.RecoveryWS403Status {
        return withContext(Dispatchers.IO) {
            recoveryWS403Model.recovery(localId)
        }
    }

    suspend fun recoveryTeeYard(localId: String) {
        withContext(Dispatchers.IO) {
            recoveryTeeYardModel.recovery(localId)
        }
    }

    suspend fun executeSyncGettingScoreListTask(): SyncResultInfo {
        return withContext(Dispatchers.IO) {
            // The user id is read from the session each time the call runs.
            val userId = LoginSession.getInstance().userId
            syncScoreModel.syncGettingScoreList(userId)
        }
    }

    /**
     * This call does not switch dispatchers, so it runs on the caller's thread.
     */
    fun executeSyncCheckingTask(
        scoreRoundList: List<GetScoreListModel.ScoreRound>
    ): Int {
        // Normal rounds carry score_id, gc_id and idx. Free rounds below carry score_no instead.
        // Round types other than these two are dropped.
        val booksList = scoreRoundList
            .filterIsInstance<GetScoreListModel.NormalScoreRound>()
            .map { normalScoreRound ->
            AbstractSyncScoreBank().apply {
                this.score_id = normalScoreRound.scoreId
                this.gc_id = normalScoreRound.gcId
                this.idx = normalScoreRound.scoreDbIdx
                this.round_date = normalScoreRound.roundDate
                this.modify_datetime = normalScoreRound.modifyDateTime
                this.create_datetime = normalScoreRound.createDateTime
            }
        }

        val freeList = scoreRoundList
            .filterIsInstance<GetScoreListModel.FreeScoreRound>()
            .map { freeScoreRound ->
            AbstractSyncScoreBank().apply {
                this.score_no = freeScoreRound.scoreNo
                this.round_date = freeScoreRound.roundDate
                this.modify_datetime = freeScoreRound.modifyDateTime
                this.create_datetime = freeScoreRound.createDateTime
            }
        }
        val userId = LoginSession.getInstance().userId
        val responseData = syncScoreModel.syncChecking(userId, booksList, freeList)

        // Only the first value of the response pair is returned.
        return responseData.first
    }
}
