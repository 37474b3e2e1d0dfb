/*
 * Backs the par-on and bogey-on analysis screen with LiveData fields that a view observes: title
 * and no-data text, the par sand save figure, the approach detail list and news banners. The text
 * setters resolve strings from pieType, so set pieType before calling them. getBarData takes its
 * own type argument and turns score entries into chart bars. getAnalysisPar and getBannerInfo
 * fetch data off the main thread and publish it with postValue. getBannerInfo calls
 * getNotificationBanner only when a non-null result arrives.
 */
package jp.co.fennevo.reserve.score.viewmodel.analysis.main

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.net.URLEncoder
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.entity.dto.News
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankAnalysis
import jp.co.fennevo.reserve.score.infrastructure.BannerInfo
import jp.co.fennevo.reserve.score.model.NotificationModel
import jp.co.fennevo.reserve.score.presentation.service.analysis.AnalysisUtils
import jp.co.fennevo.reserve.score.presentation.service.analysis.ScoreUpDetail
import jp.co.fennevo.reserve.score.presentation.view.analysis.main.ParFragment
import jp.co.fennevo.reserve.score.presentation.view.analysis.main.charting.data.BarEntry
import jp.co.fennevo.reserve.score.presentation.view.analysis.main.charting.utils.ColorTemplate
import jp.co.fennevo.reserve.score.repository.RetrofitRequest
import jp.co.fennevo.reserve.score.repository.SyncWebService
import jp.co.fennevo.reserve.score.utils.ConfigURL
import jp.co.fennevo.reserve.score.utils.Utilities
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException

class ParViewModel(application: Application) : AndroidViewModel(application) {

    val analysisParList = MutableLiveData<ArrayList<ScoreUpDetail>>()
    val newsList = MutableLiveData<List<News>>()
    val title = MutableLiveData<String>()
    val parSandSave = MutableLiveData<String>()
    val noData = MutableLiveData<String>()
    /**
     * Only setTitleText and setNoDataText read this; getBarData ignores it and uses its type
     * parameter.
     */
    var pieType = ParFragment.OnType.PAR_ON
    var isPie = true

    companion object {
        private const val APPROACH = "アプローチ"
        val PAR_ON_COLOR = intArrayOf(ColorTemplate.rgb("#00ABEB"))
        val BOGEY_ON_COLOR = intArrayOf(ColorTemplate.rgb("#79d49b"))
    }

    fun setTitleText() {
        title.value = getApplication<Application>().resources.getString(when (pieType) {
            ParFragment.OnType.PAR_ON -> R.string.ana_par_on
            ParFragment.OnType.BOGEY_ON -> R.string.ana_bogey_on
        })
    }

    /**
     * Index 7 holds the par sand save rate, so the list needs at least eight elements or this
     * throws. A negative value means no data and shows the shared placeholder string; 42.36 is
     * shown as "42.4%".
     */
    fun setParSandSaveText(averageList: ArrayList<Float>) {
        val par = if (averageList[7] >= 0f) {
            String.format("%.1f%%", averageList[7])
        } else {
            getApplication<Application>().getString(R.string.common_none_double)
        }
        parSandSave.value = par
    }

    fun setNoDataText() {
        noData.value = getApplication<Application>().getString(when (pieType) {
            ParFragment.OnType.PAR_ON -> R.string.par_on_no_data
            ParFragment.OnType.BOGEY_ON -> R.string.bogey_on_no_data
        })
    }

    /**
     * Returns true at the first entry with a positive total_pat and false for an empty list.
     */
    fun checkPuttDataAnalysisValid(list: List<ScoreBankAnalysis>): Boolean {
        for (item in list) {
            if (item.total_pat > 0)
                return true
        }
        return false
    }

    /**
     * Returns null only for empty input. Only entries with a positive total_pat are kept, and each
     * type list also needs its own positive rate, so a zero-rate round adds no bar.
     */
    fun getBarData(type: ParFragment.OnType, mScoreAnalysis: List<ScoreBankAnalysis>): ArrayList<BarEntry>? {
        if (mScoreAnalysis.isEmpty()) return null

        val parOn: ArrayList<ScoreBankAnalysis> = ArrayList()
        val bogeyOn: ArrayList<ScoreBankAnalysis> = ArrayList()

        if (mScoreAnalysis.size <= 10) {
            mScoreAnalysis.forEach {
                if (it.total_pat > 0) {
                    if (it.rate_par_on > 0f) parOn.add(it)
                    if (it.rate_bogey_on > 0f) bogeyOn.add(it)
                }
            }
        } else {
            // Only the latest 10 entries are charted
            for (i in mScoreAnalysis.size - 10..mScoreAnalysis.size - 1) {
                if (mScoreAnalysis[i].total_pat > 0) {
                    if (mScoreAnalysis[i].rate_par_on > 0f) parOn.add(mScoreAnalysis[i])
                    if (mScoreAnalysis[i].rate_bogey_on > 0f) bogeyOn.add(mScoreAnalysis[i])
                }
            }
        }

        // The x value is the entry's position in the processed list, not its original index, so
        // skipped entries leave no gaps on the axis.
        val yVals = ArrayList<BarEntry>()
        when (type) {
            ParFragment.OnType.PAR_ON -> AnalysisUtils.processWithBarEntry(parOn).withIndex().forEach {
                yVals.add(BarEntry(it.index.toFloat(), it.value.rate_par_on))
            }
            ParFragment.OnType.BOGEY_ON -> AnalysisUtils.processWithBarEntry(bogeyOn).withIndex().forEach {
                yVals.add(BarEntry(it.index.toFloat(), it.value.rate_bogey_on))
            }
        }
        return yVals
    }

    fun getBannerInfo() {
        // A failure or a null result leaves newsList unchanged.
        RetrofitRequest.getInstance().getBannerInfo(object : RetrofitRequest.ResultListener<BannerInfo> {
            override fun success(resultData: BannerInfo?) {
                if (resultData == null) return
                getNotificationBanner(resultData)
            }

            override fun failure(t: Throwable) {}
            override fun onFinally() {}
        })
    }

    /**
     * Nothing is posted when the network is unavailable or the content is null.
     */
    fun getAnalysisPar() {
        viewModelScope.launch(Dispatchers.IO) {
            if (Utilities.isNetworkAvailable(getApplication())) {
                // The approach label is URL-encoded as UTF-8 and appended to the score-up URL.
                val content = SyncWebService.getInstance().getMaintainContent(ConfigURL.getInstance().scoreUpUrl + URLEncoder.encode(APPROACH, "UTF-8"))
                content?.let {
                    var list: ArrayList<ScoreUpDetail>? = null
                    // A JSONException is swallowed, leaving list null, so observers can receive
                    // null.
                    try {
                        list = AnalysisUtils.parseDetail(content, 1)
                    } catch (e: JSONException) {
                    }
                    // postValue is needed because this code runs on the IO dispatcher, not the
                    // main thread.
                    analysisParList.postValue(list)
                }
            }
        }
    }

    private fun getNotificationBanner(resultData: BannerInfo) {
        // The banner items are converted to news on the IO dispatcher before being filtered by
        // NotificationModel.
        viewModelScope.launch(Dispatchers.IO) {
            val bannerList = resultData.getTargetItemList(BannerInfo.Area.DisplayArea.Analytics)
            val newsList = NotificationModel().getTargetNewsList(getApplication(), NotificationModel().convertItemListToNewsList(bannerList))
            // The local newsList shadows the property, so the qualified reference is needed to
            // post to the LiveData.
            this@ParViewModel.newsList.postValue(newsList)
        }
    }
}
