/*
 * Loads score analysis records on the IO dispatcher, keeps those whose front and back details pass
 * the nine-hole check, and posts how many were kept plus the formatted date of the last kept one.
 * Separately, banner info fetched through RetrofitRequest is turned into a news list and posted to
 * aNewsList. Every LiveData here is written with postValue from background work, so observers
 * receive updates on the main thread. aNewsList stays unset until getNotificationBanner succeeds
 * with a non-null result.
 */
package jp.co.fennevo.reserve.score.viewmodel.analysis.main

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import jp.co.fennevo.reserve.score.entity.dto.News
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankAnalysis
import jp.co.fennevo.reserve.score.infrastructure.BannerInfo
import jp.co.fennevo.reserve.score.model.AbstractScoreBankModel
import jp.co.fennevo.reserve.score.model.NotificationModel
import jp.co.fennevo.reserve.score.repository.RetrofitRequest
import jp.co.fennevo.reserve.score.utils.DateTimeUtils
import jp.co.fennevo.reserve.score.utils.RoundType
import jp.co.fennevo.reserve.score.utils.ScoreAnalysisUtils

class HdcpViewModel(application: Application) : AndroidViewModel(application) {

    companion object {
        const val HELP_URL = "https://www.golf-site.example/scoreapp/sp/handicap_note.asp?car=scoreapp"
        const val AMA_URL = "https://reserve.golf-site.example/sp/event/"
    }

    /**
     * Posted on every getScoreCount call, including 0 when nothing passes the filter.
     */
    val aScoreCount = MutableLiveData<Int>()
    /**
     * Only posted when at least one record passes, so after a run with none kept it keeps its
     * earlier value.
     */
    val lastDate = MutableLiveData<String>()
    val aNewsList = MutableLiveData<List<News>>()

    fun getScoreCount() {

        viewModelScope.launch(Dispatchers.IO) {
            val list = ScoreAnalysisUtils.getScoreAnalysisList(getApplication<Application>(), 1, 0, 0)
            val aList = ArrayList<ScoreBankAnalysis>()
            for (item in list) {
                if (isValidNineHoleCourse(item)) {
                    aList.add(item)
                }
            }
            if (aList.isNotEmpty()) {
                // Uses the last kept record in the order getScoreAnalysisList returned them; with
                // three kept records this reads index 2.
                lastDate.postValue(DateTimeUtils.formatYYYYMD(aList[aList.size - 1].round_date))
            }
            aScoreCount.postValue(aList.size)
        }
    }

    /**
     * Get notification banner info
     */
    fun getNotificationBanner() {
        RetrofitRequest.getInstance()
            .getBannerInfo(object : RetrofitRequest.ResultListener<BannerInfo> {

                // A null result is ignored, so aNewsList is left unchanged.
                override fun success(resultData: BannerInfo?) {
                    resultData?.let {
                        getNewsList(it)
                    }
                }

                // Failures are swallowed here; observers see no change and no error state.
                override fun failure(t: Throwable) {
                }

                override fun onFinally() {
                }
            })
    }

    private fun getNewsList(resultData: BannerInfo) {
        viewModelScope.launch(Dispatchers.IO) {
            val localList = resultData.getTargetItemList(BannerInfo.Area.DisplayArea.Analytics)
            val apiList = NotificationModel().convertItemListToNewsList(localList)
            aNewsList.postValue(NotificationModel().getTargetNewsList(getApplication(), apiList))
        }
    }

    private fun isValidNineHoleCourse(scoreAnalysis: ScoreBankAnalysis): Boolean {
        return run {
            // Both halves are always looked up; a missing back half counts as valid
            val nineHoleCourse = AbstractScoreBankModel.getScoreBankDetail(scoreAnalysis.local_id, RoundType.FRONT, 0).isNineHoleCourse()
            val backNineHoleCourse = AbstractScoreBankModel.getScoreBankDetail(scoreAnalysis.local_id, RoundType.BACK, 0)?.isNineHoleCourse() ?: true
            // A record passes only when both halves pass; a front half that fails rejects it
            // whatever the back half gives.
            nineHoleCourse && backNineHoleCourse
        }
    }
}
