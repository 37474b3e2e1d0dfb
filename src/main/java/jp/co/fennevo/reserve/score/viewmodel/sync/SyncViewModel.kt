/*
 * Reconciles locally stored scores with a server score list and reports how it went. sync runs in
 * a fixed order: local deletions for normal scores (type 0) and free scores (type 4), then
 * downloads of server-side changes, then uploads of client-side changes. Progress goes to the
 * caller's callback, and the outcome is posted to syncResult. A result of type Abort ends the run
 * at once. convertAbstractScoreBankList splits server rounds into the two lists that both sync and
 * syncChecking use. getAddYardMessage builds a styled notice from news content fetched on the IO
 * dispatcher.
 */
package jp.co.fennevo.reserve.score.viewmodel.sync

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.entity.api.AbstractSyncScoreBank
import jp.co.fennevo.reserve.score.model.GetScoreListModel
import jp.co.fennevo.reserve.score.model.SyncResultInfo
import jp.co.fennevo.reserve.score.model.SyncResultInfoSuccess
import jp.co.fennevo.reserve.score.model.SyncScoreModel
import jp.co.fennevo.reserve.score.model.social.login.LoginSession
import jp.co.fennevo.reserve.score.model.sync.SyncScoreModelJava
import jp.co.fennevo.reserve.score.repository.SyncWebService
import jp.co.fennevo.reserve.score.utils.ConfigURL
import jp.co.fennevo.reserve.score.utils.DateTimeUtils
import jp.co.fennevo.reserve.score.utils.PackageUtils
import jp.co.fennevo.reserve.score.utils.Utilities
import jp.co.fennevo.reserve.score.utils.spannable.RelativePointSizeSpan

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SyncViewModel : ViewModel() {

    /**
     * Holds the result info plus the success and fail counts. It is exposed read-only and written
     * by casting to MutableLiveData. postValue is used, so sync can finish on a background thread.
     */
    val syncResult: LiveData<Triple<SyncResultInfo, Int, Int>> = MutableLiveData()

    private val syncScoreModel = SyncScoreModel()

    var mIsFromAnalysis: Boolean = false
    var mTotal: Int = 0
    var mSyncRecordSize: Int = 0
    /**
     * sync declares its own local totalMoney, which shadows this property, so sync never writes
     * this field.
     */
    var totalMoney: Int = 0
    var syncGettingScoreListData: List<GetScoreListModel.ScoreRound>? = null

    /**
     * Each step reads the local list again, so later steps see the effect of earlier deletions and
     * downloads. Every Abort check returns from sync itself, because map and run are inline.
     * Counts gathered so far are still posted.
     */
    suspend fun sync(serverScoreRoundList: List<GetScoreListModel.ScoreRound>, syncProgress: (Int, Int) -> Unit) {

        val loginSession = LoginSession.getInstance()
        val userId = loginSession.userId

        val (serverScoreBankList, serverScoreFreeList) = convertAbstractScoreBankList(serverScoreRoundList)

        // Shared by the download and upload phases, so progress and the final counts are
        // cumulative across all four change lists.
        var success = 0

        // Score type 0: normal scores, 4: free scores
        run {
            // Deletions are counted separately and restart at 0 for each score type. They are
            // reported in the first progress slot with 0 as the second.
            var delete = 0
            val scoreBankList = syncScoreModel.getScoreBankList(0)
            scoreBankList?.forEach {
                // Only entries for which the model returns true count as deletions. A null local
                // list skips the whole block.
                val syncResultInfo = syncScoreModel.deleteLocalScore(it, serverScoreBankList)
                if (syncResultInfo) {
                    delete++
                    syncProgress(delete, 0)
                }
            }
        }

        run {
            var delete = 0
            val scoreBankFreeList = syncScoreModel.getScoreBankList(4)
            scoreBankFreeList?.forEach {
                val syncResultInfo = syncScoreModel.deleteLocalScoreFree(it, serverScoreFreeList)
                if (syncResultInfo) {
                    delete++
                    syncProgress(delete, 0)
                }
            }
        }

        var fail = 0

        run {
            // Re-read after the deletions. The same list is later passed to
            // getClientScoreListChange, so the upload set is worked out from this pre-download
            // snapshot.
            val scoreBankList = syncScoreModel.getScoreBankList(0)
            val serverScoreListChange = syncScoreModel.getServerScoreListChange(serverScoreBankList, scoreBankList)
            serverScoreListChange?.map {
                val syncResultInfo = syncScoreModel.loadScoreBank(it, userId)
                // Continue results go to success or fail and processing carries on. Abort posts
                // the current counts and stops. Example: Success, then a non-success Continue,
                // then Abort posts the Abort info with success=1 and fail=1.
                when (syncResultInfo.result.resultType) {
                    SyncScoreModel.ResultType.Continue -> {
                        when (syncResultInfo.result) {
                            SyncScoreModel.SyncResult.Success -> success++
                            else -> fail++
                        }
                        syncProgress(success, fail)
                    }
                    SyncScoreModel.ResultType.Abort -> {
                        (syncResult as MutableLiveData).postValue(Triple(syncResultInfo, success, fail))
                        return
                    }
                }
            }

            // Same flow for free scores, using the free-score variants of the change and load
            // calls.
            val scoreBankFreeList = syncScoreModel.getScoreBankList(4)
            val serverScoreFreeListChange = syncScoreModel.getServerScoreFreeListChange(serverScoreFreeList, scoreBankFreeList)
            serverScoreFreeListChange?.map {
                val syncResultInfo = syncScoreModel.loadScoreBankFree(it, userId)
                when (syncResultInfo.result.resultType) {
                    SyncScoreModel.ResultType.Continue -> {
                        when (syncResultInfo.result) {
                            SyncScoreModel.SyncResult.Success -> success++
                            else -> fail++
                        }
                        syncProgress(success, fail)
                    }
                    SyncScoreModel.ResultType.Abort -> {
                        (syncResult as MutableLiveData).postValue(Triple(syncResultInfo, success, fail))
                        return
                    }
                }
            }

            // addYardPoints is OR-ed over every successful upload, so one true result is enough.
            // The local totalMoney sums the money of all successful uploads.
            var addYardPoints = false
            var totalMoney = 0

            // Built from the downloaded change list and the local snapshot, with the normal type
            // code 0.
            val clientScoreListChange = syncScoreModel.getClientScoreListChange(serverScoreListChange, scoreBankList, 0)
            clientScoreListChange?.map {
                val syncResultInfo = syncScoreModel.postScoreBank(it, userId)
                // A SyncResultInfoSuccess carries the yard and money data. Any other result falls
                // back to the same Continue/Abort handling used for downloads.
                when (syncResultInfo) {
                    is SyncResultInfoSuccess -> {
                        addYardPoints = addYardPoints || syncResultInfo.isAddYardPoints
                        // Example: two successful uploads returning 100 and 50 give totalMoney
                        // 150.
                        totalMoney += syncResultInfo.totalMoney
                        success++
                        syncProgress(success, fail)
                    }
                    else -> {
                        when (syncResultInfo.result.resultType) {
                            SyncScoreModel.ResultType.Continue -> {
                                when (syncResultInfo.result) {
                                    SyncScoreModel.SyncResult.Success -> success++
                                    else -> fail++
                                }
                                syncProgress(success, fail)
                            }
                            SyncScoreModel.ResultType.Abort -> {
                                (syncResult as MutableLiveData).postValue(Triple(syncResultInfo, success, fail))
                                return
                            }
                        }
                    }
                }
            }

            val clientScoreFreeListChanged = syncScoreModel.getClientScoreListChange(serverScoreFreeListChange, scoreBankFreeList, 4)
            clientScoreFreeListChanged?.map {
                // Read fresh for each item, so it reflects any change made during earlier uploads.
                val scoreBankExt = Utilities.getInstance().scoreBankExt
                // Receives the running total, which already includes all normal-score uploads and
                // any earlier free uploads.
                val syncResultInfo = syncScoreModel.postScoreBankFree(it, userId, totalMoney, false, scoreBankExt)
                when (syncResultInfo) {
                    is SyncResultInfoSuccess -> {
                        addYardPoints = addYardPoints || syncResultInfo.isAddYardPoints
                        totalMoney += syncResultInfo.totalMoney
                        success++
                        syncProgress(success, fail)
                    }
                    else -> {
                        when (syncResultInfo.result.resultType) {
                            SyncScoreModel.ResultType.Continue -> {
                                when (syncResultInfo.result) {
                                    SyncScoreModel.SyncResult.Success -> success++
                                    else -> fail++
                                }
                                syncProgress(success, fail)
                            }
                            SyncScoreModel.ResultType.Abort -> {
                                (syncResult as MutableLiveData).postValue(Triple(syncResultInfo, success, fail))
                                return
                            }
                        }
                    }
                }
            }

            (syncResult as MutableLiveData).postValue(Triple(SyncResultInfoSuccess(addYardPoints, totalMoney), success, fail))
        }
    }

    /**
     * Non-suspending. It converts the server rounds and returns the model's pair for the current
     * user unchanged.
     */
    fun syncChecking(serverScoreRoundList: List<GetScoreListModel.ScoreRound>): Pair<Int, Int> {

        val (serverScoreBankList, serverScoreFreeList) = convertAbstractScoreBankList(serverScoreRoundList)
        val loginSession = LoginSession.getInstance()
        val userId = loginSession.userId

        return syncScoreModel.syncChecking(userId, serverScoreBankList, serverScoreFreeList)
    }

    /**
     * Delegates to the model for the current session's user. Whatever the model returns is passed
     * straight back, failures included.
     */
    suspend fun syncGettingScoreList(): SyncResultInfo {
        val loginSession = LoginSession.getInstance()
        val userId = loginSession.userId
        return syncScoreModel.syncGettingScoreList(userId)
    }

    /**
     * Runs on Dispatchers.IO. It returns null if no content is fetched or no news entry matches.
     */
    suspend fun getAddYardMessage(): SpannableStringBuilder? = withContext(Dispatchers.IO) {
        val context = Utilities.getContext()
        val content = SyncWebService.getInstance().getMaintainContent(ConfigURL.getInstance().availableRoyalYardUrl)
        var spannable: SpannableStringBuilder? = null
        content?.let {
            val newsList = SyncScoreModelJava.getInstance().getNewsHandler(it).newsList
            for (bean in newsList) {
                // An entry qualifies only if the app version is within its min/max range and the
                // current time is within its start/end window.
                val compareVersion = PackageUtils.compareVersionName(bean.android_min, Utilities.getInstance().getAppVersion(context), bean.android_max)
                val compareTime = DateTimeUtils.compareTime(bean.start_time, bean.end_time)
                if (compareVersion && compareTime) {
                    // The spans use fixed character offsets into the string resource, so editing
                    // that text means updating the offsets. Any end offset past the text length
                    // makes setSpan throw IndexOutOfBoundsException.
                    spannable = SpannableStringBuilder(context.getString(R.string.yard_point_message_add_yard))
                    spannable?.let {
                        it.setSpan(StyleSpan(Typeface.BOLD), 1, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        it.setSpan(ForegroundColorSpan(Color.RED), 44, 49, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        it.setSpan(StyleSpan(Typeface.BOLD), 44, 49, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        // The same range, 44 to 49, also gets red color and bold, so that segment
                        // stacks three styles.
                        it.setSpan(RelativePointSizeSpan(4.0f, true), 44, 49, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        it.setSpan(ForegroundColorSpan(Color.RED), 59, 64, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        it.setSpan(StyleSpan(Typeface.BOLD), 73, 80, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    // Leaves the let block, so the first matching entry wins and later entries are
                    // ignored.
                    return@let
                }
            }
        }
        // Still null unless some entry passed both checks.
        return@withContext spannable
    }

    /**
     * Returns normal rounds first and free rounds second. Rounds of any other subclass are
     * dropped.
     */
    private fun convertAbstractScoreBankList(scoreRoundList: List<GetScoreListModel.ScoreRound>): Pair<List<AbstractSyncScoreBank>, List<AbstractSyncScoreBank>> {

        // The filter guarantees the cast in the map below cannot fail.
        val scoreNormalList = scoreRoundList.filter { it is GetScoreListModel.NormalScoreRound }
        val scoreNormalCovertList = scoreNormalList.map {
            val absScoreBank = AbstractSyncScoreBank()
            absScoreBank.score_id = (it as GetScoreListModel.NormalScoreRound).scoreId
            absScoreBank.gc_id = it.gcId
            absScoreBank.idx = it.scoreDbIdx
            absScoreBank.round_date = it.roundDate
            absScoreBank.modify_datetime = it.modifyDateTime
            absScoreBank.create_datetime = it.createDateTime
            absScoreBank
        }

        // Free rounds fill only score_no and the dates. gc_id, idx and score_id stay at their
        // defaults.
        val scoreFreeList = scoreRoundList.filter { it is GetScoreListModel.FreeScoreRound }
        val scoreFreeCovertList = scoreFreeList.map {
            val absScoreBank = AbstractSyncScoreBank()
            absScoreBank.score_no = (it as GetScoreListModel.FreeScoreRound).scoreNo
            absScoreBank.round_date = it.roundDate
            absScoreBank.modify_datetime = it.modifyDateTime
            absScoreBank.create_datetime = it.createDateTime
            absScoreBank
        }

        return Pair(scoreNormalCovertList, scoreFreeCovertList)
    }
}
