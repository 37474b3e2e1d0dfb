/*
 * View model for the score analysis screen. It loads score-up content and analytics-area banner
 * news on background coroutines and posts the results to LiveData. calculateParam reduces a list
 * of rounds into per-category totals, percentages, an average, and best and worst score strings,
 * all set on the calling thread. getPieData reads the same five total fields, so it reflects the
 * last calculateParam call and shows all zeros before the first one.
 */
package jp.co.fennevo.reserve.score.viewmodel.analysis.main

import android.app.Application
import android.graphics.Color
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.net.URLEncoder
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.entity.dto.News
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankAnalysis
import jp.co.fennevo.reserve.score.infrastructure.BannerInfo
import jp.co.fennevo.reserve.score.model.AbstractScoreBankModel
import jp.co.fennevo.reserve.score.model.NotificationModel
import jp.co.fennevo.reserve.score.presentation.service.analysis.AnalysisUtils
import jp.co.fennevo.reserve.score.presentation.service.analysis.ScoreUpDetail
import jp.co.fennevo.reserve.score.presentation.view.analysis.main.charting.data.PieData
import jp.co.fennevo.reserve.score.presentation.view.analysis.main.charting.data.PieDataSet
import jp.co.fennevo.reserve.score.presentation.view.analysis.main.charting.data.PieEntry
import jp.co.fennevo.reserve.score.repository.RetrofitRequest
import jp.co.fennevo.reserve.score.repository.SyncWebService
import jp.co.fennevo.reserve.score.utils.ConfigURL
import jp.co.fennevo.reserve.score.utils.DateTimeUtils
import jp.co.fennevo.reserve.score.utils.Utilities
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException

class ScoreViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Per-category hole counts shared by calculateParam (which writes them) and getPieData (which
     * reads them); each is zero until the first calculation.
     */
    var totalEaglePlus = 0
    var totalBirdie = 0
    var totalBogey = 0
    var totalBogeyPlus = 0
    var totalPar = 0

    val scoreUp = MutableLiveData<ArrayList<ScoreUpDetail>>()
    val newsList = MutableLiveData<List<News>>()
    var animationDelay = TIME_ANIMATION_DELAY_INIT // millisecond
    var scorePie = true

    /**
     * Get score up info from Server
     */
    fun onLoadScoreUp() {
        // Runs on the IO dispatcher. When no network is available nothing is posted, so observers
        // keep whatever value scoreUp already had.
        viewModelScope.launch(Dispatchers.IO) {
            if (Utilities.isNetworkAvailable(getApplication())) {
                val resultServerLoadScoreUp = SyncWebService.getInstance()
                    .getMaintainContent(ConfigURL.getInstance().scoreUpUrl + URLEncoder.encode(RECOMEND, "UTF-8"))
                // Both a null server response and a JSONException collapse to null, and that null
                // is still posted, so observers of scoreUp must handle a null list.
                val resultLoadScoreUp: ArrayList<ScoreUpDetail>? =
                    if (resultServerLoadScoreUp != null) {
                        try {
                            AnalysisUtils.parseDetail(resultServerLoadScoreUp, 1)
                        } catch (ex: JSONException) {
                            null
                        }
                    } else {
                        null
                    }
                // postValue is required here because this block runs off the main thread.
                scoreUp.postValue(resultLoadScoreUp)
            }
        }
    }

    fun getBannerInfo() {
        // Only a non-null success result reaches getNotificationBanner. Failure and onFinally do
        // nothing, so a failed request leaves newsList unchanged.
        RetrofitRequest.getInstance().getBannerInfo(object: RetrofitRequest.ResultListener<BannerInfo>{
            override fun success(resultData: BannerInfo?) {
                resultData?.let {
                    getNotificationBanner(it)
                }
            }

            override fun failure(t: Throwable?) {

            }

            override fun onFinally() {

            }
        })
    }


    private fun getNotificationBanner(resultData: BannerInfo) {
        // The conversion and filtering run on the IO dispatcher, and the result is delivered with
        // postValue.
        viewModelScope.launch(Dispatchers.IO) {
            // Only banner items for the Analytics display area are kept before they are converted
            // to News.
            val targetAnalytics = resultData.getTargetItemList(BannerInfo.Area.DisplayArea.Analytics)
            val targetNewsList = NotificationModel().convertItemListToNewsList(targetAnalytics)
            newsList.postValue(NotificationModel().getTargetNewsList(getApplication(), targetNewsList))
        }
    }


    /**
     * Get param
     */
    val percentEagle = MutableLiveData<String>()
    val percentBirdie = MutableLiveData<String>()
    val percentPar = MutableLiveData<String>()
    val percentBogey = MutableLiveData<String>()
    val percentBogeyPlus = MutableLiveData<String>()
    val bestScore = MutableLiveData<String>()
    val worstScore = MutableLiveData<String>()
    val timeBest = MutableLiveData<String>()
    val timeWorst = MutableLiveData<String>()
    val nameCourseBest = MutableLiveData<String>()
    val nameCourseWorst = MutableLiveData<String>()
    val avgScore = MutableLiveData<CharSequence>()
    val titleAndQuestionIconVisible = MutableLiveData<Boolean>()

    /**
     * Must run on the main thread because results are set with LiveData.value. The totals are
     * reset here and then added to the class fields, and getPieData reads the same fields.
     */
    fun calculateParam(scoreAnalysis: List<ScoreBankAnalysis>) {
        // Resetting first keeps repeated calls from adding onto the totals of a previous list.
        totalEaglePlus = 0
        totalBirdie = 0
        totalPar = 0
        totalBogey = 0
        totalBogeyPlus = 0
        // A minScore of 0 means no best score has been found yet, so the first round always
        // becomes the current best, and an empty list leaves both scores at 0.
        var maxScore = 0f
        var minScore = 0f
        var totalScore = 0f
        var sumRound = 0
        var tempBestRoundAnalysis: ScoreBankAnalysis? = null
        var tempWorstRoundAnalysis: ScoreBankAnalysis? = null

        if (!scoreAnalysis.isEmpty()) {
            for (item in scoreAnalysis) {
                totalScore += item.total_score
                sumRound++
                totalEaglePlus += item.total_eagle
                totalBirdie += item.total_birdie
                totalPar += item.total_par
                totalBogey += item.total_bogey
                totalBogeyPlus += item.total_bogey_plus
                // The comparison is strict, so with tied scores the earliest round stays as the
                // worst. For scores 90, 85, 90, the first 90 is the worst and 85 is the best.
                if (maxScore < item.total_score) {
                    maxScore = item.total_score.toFloat()
                    tempWorstRoundAnalysis = item
                    // The date is written only when round_date is positive. Otherwise timeWorst
                    // keeps the date of an earlier maximum, or the value from a previous call.
                    if (item.round_date > 0) {
                        timeWorst.value = DateTimeUtils.formatYYYYMDE(item.round_date)
                    }
                }
                if (minScore == 0f || minScore > item.total_score) {
                    minScore = item.total_score.toFloat()
                    tempBestRoundAnalysis = item
                    if (item.round_date > 0) {
                        timeBest.value = DateTimeUtils.formatYYYYMDE(item.round_date)
                    }
                }
            }
        }
        // total is the number of holes across all five categories. For example, 1+4+20+25+22 = 72,
        // and par then comes out as 20/72*100 = 27.8%.
        val total = if (scoreAnalysis.isEmpty()) 0f
            else (totalEaglePlus + totalBirdie + totalPar + totalBogey + totalBogeyPlus).toFloat()
        // A maximum of 0 (an empty list) shows the common "none" string instead of a number.
        worstScore.value = if (maxScore > 0) String.format("%.0f", maxScore) else getApplication<Application>().getString(
            R.string.common_none_double
        )
        if (tempBestRoundAnalysis != null) {
            // Looks up the stored score bank by local_id to read the course name. If nothing is
            // found, nameCourseBest keeps its earlier value.
            val bestScoreBank = AbstractScoreBankModel.getScoreBank(
                tempBestRoundAnalysis.local_id,
                0
            )
            if (bestScoreBank != null) nameCourseBest.value = bestScoreBank.gc_name
        }
        if (tempWorstRoundAnalysis != null) {
            val worstScoreBank = AbstractScoreBankModel.getScoreBank(
                tempWorstRoundAnalysis.local_id,
                0
            )
            if (worstScoreBank != null) nameCourseWorst.value = worstScoreBank.gc_name
        }


        // The total > 0 check avoids dividing by zero. When every count is 0, all five percentages
        // show the "none" string.
        if (total > 0) {
            percentEagle.value = String.format("%.1f%%", (totalEaglePlus / total * 100))
            percentBirdie.value = String.format("%.1f%%", (totalBirdie / total * 100))
            percentPar.value = String.format("%.1f%%", (totalPar / total * 100))
            percentBogey.value = String.format("%.1f%%", (totalBogey / total * 100))
            percentBogeyPlus.value = String.format("%.1f%%", (totalBogeyPlus / total * 100))
        } else {
            percentEagle.value = getApplication<Application>().getString(R.string.common_none_double)
            percentBirdie.value = getApplication<Application>().getString(R.string.common_none_double)
            percentPar.value =  getApplication<Application>().getString(R.string.common_none_double)
            percentBogey.value = getApplication<Application>().getString(R.string.common_none_double)
            percentBogeyPlus.value = getApplication<Application>().getString(R.string.common_none_double)
        }

        if (!scoreAnalysis.isEmpty()) {
            // Uses the mean total score per round, e.g. (90+85+90)/3 = 88.33, which
            // AnalysisUtils.getTextWithType then formats.
            avgScore.value = AnalysisUtils.getTextWithType(getApplication(), totalScore / sumRound, 1, 0f)
        }
        // titleAndQuestionIconVisible is only ever set to true here and is never reset to false by
        // this method.
        if (minScore > 0) {
            bestScore.value = String.format("%.0f", minScore)
            titleAndQuestionIconVisible.value = true
        } else {
            bestScore.value = getApplication<Application>().getString(R.string.common_none_double)
        }

    }

    fun getPieData() : PieData{
        val entries: MutableList<PieEntry> = ArrayList()
        // Adding .001f gives every entry a value above zero even when its count is 0. The five
        // entries are in the same order as the five colors in COLOR_PIE.
        entries.add(PieEntry(totalEaglePlus + .001f, "EAGLE"))
        entries.add(PieEntry(totalBirdie + .001f, "BIRDIE"))
        entries.add(PieEntry(totalPar + .001f, "PAR"))
        entries.add(PieEntry(totalBogey + .001f, "BOGEY"))
        entries.add(PieEntry(totalBogeyPlus + .001f, "BOGEYPLUS"))
        val dataSet = PieDataSet(entries, "")
        dataSet.sliceSpace = 0f
        dataSet.selectionShift = 1f
        dataSet.valueLineColor = 0x112233
        // Colors are passed in array order, so EAGLE gets #E4AD38 and BOGEYPLUS gets #8B8B8B.
        dataSet.setColors(*COLOR_PIE)
        val pieData = PieData(dataSet)
        // Value labels are turned off on every data set, so only the slices are drawn.
        for (d in pieData.dataSets) {
            d.setDrawValues(false)
        }
        return pieData
    }

    companion object {
        /**
         * The query term is URL-encoded and appended to the score-up URL in onLoadScoreUp.
         */
        private const val RECOMEND = "おすすめ"
        const val ANIM_FADEIN_TIME = 400
        const val ANIM_FADEOUT_TIME = 400
        /**
         * Holds the same five colors as COLOR_PIE in reverse order.
         */
        val COLOR_BAR = intArrayOf(
            Color.parseColor("#8B8B8B"),
            Color.parseColor("#6ABA83"),
            Color.parseColor("#449DDA"),
            Color.parseColor("#E67171"),
            Color.parseColor("#E4AD38")
        )
        val COLOR_PIE = intArrayOf(
            Color.parseColor("#E4AD38"),
            Color.parseColor("#E67171"),
            Color.parseColor("#449DDA"),
            Color.parseColor("#6ABA83"),
            Color.parseColor("#8B8B8B")
        )
        const val TIME_ANIMATION = 1000
        const val TIME_ANIMATION_DELAY = 350
        /**
         * This is the starting value of animationDelay, in milliseconds.
         */
        const val TIME_ANIMATION_DELAY_INIT = 500
    }
}
