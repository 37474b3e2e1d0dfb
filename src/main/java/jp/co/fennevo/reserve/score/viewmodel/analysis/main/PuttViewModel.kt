/*
 * Turns a list of ScoreBankAnalysis rounds into putting statistics for an analysis screen and
 * loads related web content. calculateParam sums putt counts into private totals, finds the best
 * and worst rounds, and publishes formatted text through the LiveData fields. getPieData and
 * getTotalPutt read those totals, so they reflect the most recent calculateParam call.
 * onLoadScoreUp and getBannerInfo run on the IO dispatcher and deliver results with postValue,
 * while calculateParam sets values directly and so must run on the main thread.
 */
package jp.co.fennevo.reserve.score.viewmodel.analysis.main

import android.app.Application
import android.graphics.Color
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.net.URLEncoder
import java.util.ArrayList
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBank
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

class PuttViewModel(application: Application) : AndroidViewModel(application) {
    companion object {
        private const val PUTT = "パッティング"
        const val TIME_ANIMATION_DELAY: Long = 500

        val COLOR_BAR = intArrayOf(
            Color.parseColor("#8B8B8B"),
            Color.parseColor("#449DDA"),
            Color.parseColor("#E67171"),
            Color.parseColor("#E4AD38")
        )

        val COLOR_PIE = intArrayOf(
            Color.parseColor("#E4AD38"),
            Color.parseColor("#E67171"),
            Color.parseColor("#449DDA"),
            Color.parseColor("#8B8B8B")
        )
    }

    /**
     * These are running totals filled by calculateParam and read by getPieData and getTotalPutt,
     * so calculateParam has to run before either. calculateParam resets them at the start of each call.
     */
    private var totalZeroPat = 0
    private var totalOnePat = 0
    private var totalTwoPat = 0
    private var totalThreePatPlus = 0
    val scoreUp = MutableLiveData<ArrayList<ScoreUpDetail>>()
    val newsList = MutableLiveData<List<News>>()
    var puttPie = true

    /**
     * Each slice value is its total plus 0.001, so no entry is exactly zero. For example, a
     * category with no putts becomes 0.001.
     */
    fun getPieData(): PieData {
        val entries: MutableList<PieEntry> = ArrayList()
        entries.add(PieEntry(totalZeroPat.toFloat() + 0.001f, "0 Putt"))
        entries.add(PieEntry(totalOnePat.toFloat() + 0.001f, "1 putt"))
        entries.add(PieEntry(totalTwoPat.toFloat() + 0.001f, "2 putt"))
        entries.add(PieEntry(totalThreePatPlus.toFloat() + 0.001f, "3 putt"))

        val data = PieDataSet(entries, "")
        data.setSliceSpace(0f)
        data.setSelectionShift(1f)
        data.setValueLineColor(0x112233)
        // clone hands the data set its own copy, so the shared companion array is not passed out.
        data.setColors(*COLOR_PIE.clone())

        val d = PieData(data)
        // Turns off value labels on every data set the PieData holds.
        for (dataSet in d.getDataSets()) {
            dataSet.setDrawValues(false)
        }
        return d
    }

    val zeroPutt = MutableLiveData<String?>()
    val onePutt = MutableLiveData<String?>()
    val twoPutt = MutableLiveData<String?>()
    val threePutt = MutableLiveData<String?>()
    val avgScore = MutableLiveData<CharSequence?>()
    val best = MutableLiveData<String?>()
    val worst = MutableLiveData<String?>()
    val timeBest = MutableLiveData<String?>()
    val timeWorst = MutableLiveData<String?>()
    val nameCourseBest = MutableLiveData<String?>()
    val nameCourseWorst = MutableLiveData<String?>()
    val titleAndQuestionIconVisible = MutableLiveData<Boolean>()

    /**
     * Only rounds with total_pat above zero count. Worst keeps the largest total_pat and best
     * keeps the smallest, with 0 marking "not set yet". The strict comparisons keep the first
     * round on ties. Example: totals 32, 0, 28, 32 give three counted rounds, worst 32 (the first
     * one), best 28 and average 92/3.
     */
    fun calculateParam(scoreAnalysisList: List<ScoreBankAnalysis>) {
        var totalPatDay = 0f
        totalZeroPat = 0
        totalOnePat = 0
        totalTwoPat = 0
        totalThreePatPlus = 0
        var bestRoundDate: Long = 0
        var countRecentRound = 0
        var worstRoundDate: Long = 0
        var worstTotalPat = 0f
        var bestTotalPat = 0f
        var bestScoreBankAnalysis: ScoreBankAnalysis? = null
        var worstScoreBankAnalysis: ScoreBankAnalysis? = null
        for (scoreBankAnalysis in scoreAnalysisList) {
            if (scoreBankAnalysis.total_pat > 0) {
                totalPatDay += scoreBankAnalysis.total_pat.toFloat()
                totalZeroPat += scoreBankAnalysis.total_zero_pat
                totalOnePat += scoreBankAnalysis.total_one_pat
                totalTwoPat += scoreBankAnalysis.total_two_pat
                totalThreePatPlus += scoreBankAnalysis.total_three_pat_plus
                // Comparing with < means a later round with an equal total does not replace the
                // worst round already found.
                if (worstTotalPat < scoreBankAnalysis.total_pat) {
                    worstTotalPat = scoreBankAnalysis.total_pat.toFloat()
                    worstRoundDate = scoreBankAnalysis.round_date
                    worstScoreBankAnalysis = scoreBankAnalysis
                }
                // The bestTotalPat == 0f test accepts the first counted round. After that, a round
                // replaces the best only if its total is strictly lower.
                if (bestTotalPat == 0f || bestTotalPat > scoreBankAnalysis.total_pat) {
                    bestTotalPat = scoreBankAnalysis.total_pat.toFloat()
                    bestRoundDate = scoreBankAnalysis.round_date
                    bestScoreBankAnalysis = scoreBankAnalysis
                }
                countRecentRound += 1
            }
        }

        // This reads the totals just rebuilt above. Their sum can be zero even when rounds were
        // counted, if every per-category count is zero.
        val totalPutt = getTotalPutt()

        // Each share is a percentage of the summed putt categories. Example: 2, 10, 20 and 4 give
        // 36 in total, so the 0-putt share is 2/36*100 = 5.6%.
        if (totalPutt > 0) {
            zeroPutt.value =
                java.lang.String.format("%.1f%%", (totalZeroPat.toFloat() / totalPutt) * 100)
            onePutt.value =
                java.lang.String.format("%.1f%%", (totalOnePat.toFloat() / totalPutt) * 100)
            twoPutt.value =
                java.lang.String.format("%.1f%%", (totalTwoPat.toFloat() / totalPutt) * 100)
            threePutt.value =
                java.lang.String.format("%.1f%%", (totalThreePatPlus.toFloat() / totalPutt) * 100)
        } else {
            // With no putts counted, all four shares show the same placeholder string instead of
            // dividing by zero.
            zeroPutt.value = getApplication<Application>().getString(R.string.common_none_double)
            onePutt.value = getApplication<Application>().getString(R.string.common_none_double)
            twoPutt.value = getApplication<Application>().getString(R.string.common_none_double)
            threePutt.value = getApplication<Application>().getString(R.string.common_none_double)
        }
        // If no round qualified, or the lookup returns null, nameCourseBest keeps whatever it held
        // before. The same holds for the worst course, avgScore and the two dates below.
        if (bestScoreBankAnalysis != null) {
            val b: AbstractScoreBank? =
                AbstractScoreBankModel.getScoreBank(bestScoreBankAnalysis.local_id, 0)
            if (b != null) {
                nameCourseBest.value = b.gc_name
            }
        }
        if (worstScoreBankAnalysis != null) {
            val w: AbstractScoreBank? =
                AbstractScoreBankModel.getScoreBank(worstScoreBankAnalysis.local_id, 0)
            if (w != null) {
                nameCourseWorst.value = w.gc_name
            }
        }
        // Averages total_pat over the counted rounds only, so skipped rounds do not pull the mean
        // down. The result goes through AnalysisUtils.getTextWithType with the shown arguments.
        if (!scoreAnalysisList.isEmpty() && countRecentRound > 0) {
            avgScore.value = AnalysisUtils.getTextWithType(
                getApplication(),
                totalPatDay / countRecentRound,
                1,
                0f
            )
        }
        // The title and question icon are shown only when at least one putt was tallied.
        titleAndQuestionIconVisible.setValue(totalPutt > 0)
        // Best and worst are printed with no decimals. Zero means no round qualified and shows the
        // placeholder.
        best.value = if (bestTotalPat > 0) String.format(
            "%.0f",
            bestTotalPat
        ) else getApplication<Application>().getString(R.string.common_none_double)
        worst.value = if (worstTotalPat > 0) String.format(
            "%.0f",
            worstTotalPat
        ) else getApplication<Application>().getString(R.string.common_none_double)
        // A date of 0 also stands for "no round", so timeBest and timeWorst are left unchanged in
        // that case.
        if (bestRoundDate > 0) timeBest.value =
            DateTimeUtils.formatYYYYMDE(bestRoundDate)
        if (worstRoundDate > 0) timeWorst.value =
            DateTimeUtils.formatYYYYMDE(worstRoundDate)
    }

    /**
     * Adds the three smaller counts as Int, then adds the 3+ count as Float. This is the
     * denominator for the percentage strings.
     */
    fun getTotalPutt(): Float {
        return (totalZeroPat + totalOnePat + totalTwoPat).toFloat() + totalThreePatPlus
    }

    /**
     * Builds the score-up URL by appending the URL-encoded PUTT constant and fetches it off the
     * main thread. With no network or a null response, nothing is posted.
     */
    fun onLoadScoreUp() {
        viewModelScope.launch(Dispatchers.IO) {
            if (Utilities.isNetworkAvailable(getApplication())) {
                val strjson: String? = SyncWebService.getInstance().getMaintainContent(
                    ConfigURL.getInstance().scoreUpUrl +
                            URLEncoder.encode(
                                PUTT,
                                "UTF-8"
                            )
                )

                if (strjson != null) {
                    var scoreUpList: ArrayList<ScoreUpDetail>? = null
                    try {
                        // On a JSONException, scoreUpList stays null and null is posted to
                        // scoreUp, so observers must handle a null list.
                        scoreUpList = AnalysisUtils.parseDetail(
                            strjson,
                            1
                        )
                    } catch (e: JSONException) {
                        // Ignore
                    }
                    scoreUp.postValue(scoreUpList)
                }
            }
        }
    }

    /**
     * Requests banner info and, on success with a non-null result, takes the items for the
     * Analytics display area. It converts them to News, filters them through getTargetNewsList,
     * and posts the list to newsList.
     */
    fun getBannerInfo() {
        viewModelScope.launch(Dispatchers.IO) {
            RetrofitRequest.getInstance()
                .getBannerInfo(object : RetrofitRequest.ResultListener<BannerInfo?> {
                    override fun success(result: BannerInfo?) {
                        if (result != null) {
                            newsList.postValue(
                                NotificationModel().getTargetNewsList(
                                    getApplication(),
                                    NotificationModel().convertItemListToNewsList(
                                        result.getTargetItemList(
                                            BannerInfo.Area.DisplayArea.Analytics
                                        )
                                    )
                                )
                            )
                        }
                    }

                    // Failures are ignored, so newsList keeps its previous value.
                    override fun failure(t: Throwable?) {
                    }

                    override fun onFinally() {
                    }
                })
        }
    }

    /**
     * Uses the same total_pat > 0 test that calculateParam applies to choose rounds. It returns
     * true as soon as one such round appears, and false for an empty list.
     */
    fun checkPuttDataAnalysisValid(list: List<ScoreBankAnalysis>): Boolean {
        for (scoreBankAnalysis in list) {
            if (scoreBankAnalysis.total_pat > 0) {
                return true
            }
        }
        return false
    }
}
