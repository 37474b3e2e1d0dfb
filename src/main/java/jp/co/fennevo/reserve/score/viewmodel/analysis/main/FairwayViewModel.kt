/*
 * Feeds the fairway analysis screen with display strings, pie chart slices, score-up details and
 * banner news. setTextData and getPieData are synchronous and read fixed positions of the same
 * averages list: 8 is keep, 9 left, 10 right, 11 OB and 12 penalty. The score-up loaders and the
 * banner path fetch in the background and publish with postValue, so observers get those results
 * later.
 */
package jp.co.fennevo.reserve.score.viewmodel.analysis.main

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.net.URLEncoder
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.entity.dto.News
import jp.co.fennevo.reserve.score.infrastructure.BannerInfo
import jp.co.fennevo.reserve.score.model.NotificationModel
import jp.co.fennevo.reserve.score.presentation.service.analysis.AnalysisUtils
import jp.co.fennevo.reserve.score.presentation.service.analysis.ScoreUpDetail
import jp.co.fennevo.reserve.score.presentation.view.analysis.main.charting.data.PieEntry
import jp.co.fennevo.reserve.score.presentation.view.analysis.main.charting.utils.ColorTemplate
import jp.co.fennevo.reserve.score.repository.RetrofitRequest
import jp.co.fennevo.reserve.score.repository.SyncWebService
import jp.co.fennevo.reserve.score.utils.ConfigURL
import jp.co.fennevo.reserve.score.utils.Utilities
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException

class FairwayViewModel constructor(application: Application) : AndroidViewModel(application) {
    val newsList = MutableLiveData<List<News>>()

    var isPie = true
    var barType = 1
    val sliceScoreUpInfo = MutableLiveData<ArrayList<ScoreUpDetail>>()
    val distanceScoreUpInfo = MutableLiveData<ArrayList<ScoreUpDetail>>()

    val fairwayLeft = MutableLiveData<String>()
    val fairwayKeep = MutableLiveData<String>()
    val fairwayRight = MutableLiveData<String>()
    val ob = MutableLiveData<String>()
    val penalty = MutableLiveData<String>()

    /**
     * Resolved once when the ViewModel is built, and shown instead of a number whenever an average
     * is negative.
     */
    private val twoCross = getApplication<Application>().getString(R.string.common_none_double)

    /**
     * The list needs at least 13 entries or indexing throws. A negative value marks missing data
     * and shows twoCross. Left, keep and right are formatted by getPercentValue, while OB and
     * penalty go through getOBValue.
     */
    fun setTextData(averageList: java.util.ArrayList<Float>) {
        val formatter = ParPercentFormatter()
        fairwayLeft.value = if (averageList[9] >= 0) formatter.getPercentValue(averageList[9]) else twoCross
        fairwayKeep.value = if (averageList[8] >= 0) formatter.getPercentValue(averageList[8]) else twoCross
        fairwayRight.value = if (averageList[10] >= 0) formatter.getPercentValue(averageList[10]) else twoCross
        ob.value = if (averageList[11] >= 0) formatter.getOBValue(averageList[11]) else twoCross
        penalty.value =  if (averageList[12] >= 0) formatter.getOBValue(averageList[12]) else twoCross
    }

    fun loadSliceScoreUp() {
        // Runs on the IO dispatcher, hence postValue. With no network, a null response or a
        // JSONException, sliceScoreUpInfo keeps its previous value.
        viewModelScope.launch(Dispatchers.IO) {
            if(Utilities.isNetworkAvailable(getApplication())) {
                // The Japanese search term is URL-encoded as UTF-8 before it is appended to
                // scoreUpUrl.
                SyncWebService.getInstance().getMaintainContent(ConfigURL.getInstance().scoreUpUrl + URLEncoder.encode(SLICE, "UTF-8"))?.let {
                    try {
                        sliceScoreUpInfo.postValue(AnalysisUtils.parseDetail(it, 1))
                    } catch (e: JSONException) { }
                }
            }
        }
    }

    fun loadDistanceScoreUp() {
        // Same flow as loadSliceScoreUp, using the distance term and distanceScoreUpInfo.
        viewModelScope.launch(Dispatchers.IO) {
            if(Utilities.isNetworkAvailable(getApplication())) {
                SyncWebService.getInstance().getMaintainContent(ConfigURL.getInstance().scoreUpUrl + URLEncoder.encode(DISTANCE, "UTF-8"))?.let {
                    try {
                        distanceScoreUpInfo.postValue(AnalysisUtils.parseDetail(it, 1))
                    } catch (e: JSONException) { }
                }
            }
        }
    }

    /**
     * Uses the callback API. A null result or a failure leaves newsList unchanged, and a non-null
     * result is passed to getNotificationBanner.
     */
    fun getBannerInfo() {
        RetrofitRequest.getInstance().getBannerInfo(object : RetrofitRequest.ResultListener<BannerInfo> {
            override fun success(resultData: BannerInfo?) {
                resultData?.let { getNotificationBanner(it) }
            }
            override fun failure(t: Throwable) { }
            override fun onFinally() { }
        })
    }

    /**
     * Returns left, keep and right in that order, each as a percentage of their sum. For example,
     * left 1, keep 2 and right 1 give a sum of 4 and entries 25, 50 and 25. A sum of zero or less
     * returns an empty list before any division. Labels are empty strings.
     */
    fun getPieData(averageList: ArrayList<Float>): ArrayList<PieEntry> {
        val left = averageList[9]
        val keep = averageList[8]
        val right = averageList[10]

        val allExist = keep + right + left
        val array = ArrayList<PieEntry>()

        if (allExist <= 0) return array

        array.add(PieEntry(100 * left / allExist, ""))
        if (keep > 0) array.add(PieEntry(100 * keep / allExist, ""))
        else array.add(PieEntry(100 * keep / allExist, ""))

        array.add(PieEntry(100 * right / allExist, ""))

        return array
    }

    /**
     * Runs on the IO dispatcher. Only banner items for the Analytics display area are converted to
     * News, then filtered by getTargetNewsList, and the result is posted to newsList.
     */
    private fun getNotificationBanner(resultData: BannerInfo) {
        viewModelScope.launch(Dispatchers.IO) {
            val items = resultData.getTargetItemList(BannerInfo.Area.DisplayArea.Analytics)
            val nmList = NotificationModel().convertItemListToNewsList(items)
            newsList.postValue(NotificationModel().getTargetNewsList(getApplication(), nmList))
        }
    }

    companion object {
        /**
         * Holds three colours, grey, red and grey, which match the three entries getPieData
         * returns in left, keep, right order.
         */
        val FAIRWAY_COLORS = intArrayOf(ColorTemplate.rgb("#cccaca"), ColorTemplate.rgb("#e67171"), ColorTemplate.rgb("#cccaca"))
        val FAIRWAY_COLOR = intArrayOf(ColorTemplate.rgb("#e67171"))
        val GREY_COLOR = intArrayOf(ColorTemplate.rgb("#cccaca"))

        private const val DISTANCE = "飛距離"
        private const val SLICE = "スライス"
    }
}
