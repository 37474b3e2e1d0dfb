/*
 * Keeps the scroll and zoom state of a horizontally scrolling score graph and turns it into
 * drawing geometry. update() loads the data list and root width and resets the scroll and the
 * width cache. updateWidthPercentage() stores the zoom slider value, which graphWidth() maps to a
 * bar width between the default bar width and a width that fits every bar on screen.
 * scrolledAmount then picks the visible slice in targetGraphDataList(), and the highest visible
 * score sets the vertical scale used by scoreGraphHeight and puttGraphHeight. LiveData fields
 * carry the selected score and the panel visibility to the view.
 */
package jp.co.fennevo.reserve.score.viewmodel.home

import android.app.Application
import android.graphics.Region
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.ScoreApplication
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankParent
import jp.co.fennevo.reserve.score.repository.localfile.AppSharedPreferences
import jp.co.fennevo.reserve.score.utils.DateTimeUtils
import jp.co.fennevo.reserve.score.utils.PointConverter
import jp.co.fennevo.reserve.score.utils.Round
import jp.co.fennevo.reserve.score.utils.Utilities
import jp.co.fennevo.reserve.score.viewmodel.menu.GraphBaseLineViewModel
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.roundToInt
import kotlin.properties.Delegates

class LineGraphViewModel(val clickScorePanel : (AbstractScoreBankParent) -> Unit) :
    AndroidViewModel(ScoreApplication.getInstance()) {
    companion object {
        /**
         * Marks currentScrolledIndex as not yet worked out.
         */
        const val UN_CALCULATED_INDEX: Int = -1
    }

    /**
     * Must be set before targetGraphDataList runs, and with it worstScore, maxScaleScore and both
     * height methods, because a notNull delegate throws when read unset.
     */
    var lineGraphViewWidth by Delegates.notNull<Int>()

    private var averageScore = 0f

    /**
     * Normalized slider value that graphWidthCache was computed for; -1 can never match, because
     * graphWidth returns early for any negative value, so it forces a recompute.
     */
    private var scrollBarWidthPercentage = -1f
    var graphWidthPercentage: Float = 0f
        private set
    /**
     * Fractional count of default-width bars that fit in baseGraphDrawArea.
     */
    private var barGraphShowCount = 0f
    private var graphWidthCache = 0f
    private var baseGraphDrawArea = 0f

    var scrolledAmount: Float = 0f

    var initialSliderRatio = 0f

    var showDateCount = 0
    var between = 0
    var currentScrolledIndex = UN_CALCULATED_INDEX

    var puttRegion = Region()
    var scoreRegion = Region()

    //取得したタッチの座標の履歴を持つ
    var graphTouchDownX = 0f
    var graphTouchUpX = 0f
    var borderTouchDownX = 0f

    //スコアパネルに表示する対象データ
    val scorePanelTargetScore = MutableLiveData<HomeViewModel.GraphData>()

    //スコアパネル表示非表示
    val scorePanelBorderVisibility = MutableLiveData(false)
    val scorePanelVisibility = MutableLiveData(false)
    val scorePanelPuttPointVisibility = MutableLiveData(false)
    private val barGraphWidth : Float = Utilities.getContext().resources.getDimension(R.dimen.home_bar_graph_width)
    private val realGraphBottom : Float = Utilities.getContext().resources.getDimension(R.dimen.home_bar_graph_real_height)

    /**
     * Resets the scroll and the width cache, because the cached width depends on the list size and
     * the draw area that change here.
     */
    fun update(showGraphDataList: List<HomeViewModel.GraphData>, rootViewWidth: Int) {
        this.showGraphDataList = showGraphDataList
        scrolledAmount = 0f
        scrollBarWidthPercentage = -1f
        graphWidthCache = 0f
        val resources = getApplication<Application>().resources
        // Usable width is the root width minus the left padding and the tiny right margin.
        baseGraphDrawArea = rootViewWidth - resources.getDimension(R.dimen.home_bar_graph_left_padding) - resources.getDimension(R.dimen.common_margin_tiny)
        barGraphShowCount = baseGraphDrawArea / getApplication<Application>().resources.getDimension(R.dimen.home_bar_graph_width)
    }

    //Bestのスコアかを判定
    fun isBestScore() : Boolean {
        return isBestScore(scorePanelTargetScore.value)
    }

    fun isBestScore(graphData: HomeViewModel.GraphData?) : Boolean {
        return if (graphData is HomeViewModel.GraphData.NormalGraph) {
            graphData.isBest
        } else {
            false
        }
    }

    /**
     * The slider value is normalized so that initialSliderRatio maps to 0 and 1 maps to 1; for
     * example, ratio 0.2 and percentage 0.6 give 0.5. At 0 the width is drawArea/barGraphShowCount
     * (the default bar width); at 1 it is drawArea/size (all bars fit). With 10 showable bars, 30
     * bars and 0.5, the width is drawArea/20.
     */
    fun graphWidth() : Float {
        val newSliderWidth = (graphWidthPercentage - initialSliderRatio) / (1 - initialSliderRatio)

        if (newSliderWidth < 0) {
            return barGraphWidth
        }
        if (scrollBarWidthPercentage == newSliderWidth) {
            return graphWidthCache
        }
        val graphCount = showGraphDataList.size.toFloat()
        graphWidthCache = baseGraphDrawArea / (barGraphShowCount + ((graphCount - barGraphShowCount) * newSliderWidth))
        scrollBarWidthPercentage = newSliderWidth
        return graphWidthCache
    }

    fun scoreGraphHeight(totalScore : Int) : Float{
        // The height scales linearly against maxScaleScore; with a real height of 200, a scale of
        // 120 and a score of 90, the result is 150. Putts use this same score scale.
        return realGraphBottom * (totalScore.toFloat() / maxScaleScore().toFloat())
    }

    fun puttGraphHeight(totalPutt : Int) : Float{
        return realGraphBottom * (totalPutt.toFloat() / maxScaleScore().toFloat())
    }

    var showGraphDataList: List<HomeViewModel.GraphData> = ArrayList()
    /**
     * Total content width is the left padding plus every bar plus the right margin.
     */
    fun graphAllWidth() : Float {
        val rightMaringWidth = getApplication<Application>().resources.getDimension(R.dimen.common_margin_tiny)
        return getApplication<Application>().resources.getDimension(R.dimen.home_bar_graph_left_padding) + (showGraphDataList.size * graphWidth()) + rightMaringWidth
    }

    /**
     * Scans down from the top of the bounds at column x and returns the first point inside the
     * region, or (x, -1) when none is found. The right bound of a Region is exclusive, so x on it
     * moves one pixel left. tailrec turns the scan into a loop, so tall regions do not deepen the
     * stack.
     */
    fun contains(region: Region, aX: Float): Pair<Int, Int> {
        var x = aX.roundToInt()
        if (x == region.bounds.right) {
            x -= 1
        }
        tailrec fun loop(x: Int, y: Int): Pair<Int, Int> {
            val bounds = region.bounds
            return when {
                y > bounds.bottom ->
                    Pair(x, -1)
                region.contains(x, y) ->
                    Pair(x, y)
                else ->
                    loop(x, y + 1)
            }
        }
        return loop(x, region.bounds.top)
    }

    /**
     * Clamps the scroll into the range 0 to endPoint.
     */
    fun updateScrolledAmount(x : Float, endPoint : Float) {
        this.scrolledAmount = when {
            x < 0 ->
                0f
            endPoint - x < 0 ->
                endPoint
            else ->
                x
        }
    }

    //表示するグラフリスト
    fun targetGraphDataList(): List<HomeViewModel.GraphData> {
        // While the scroll is still inside the left padding, the slice starts at 0 and counts the
        // bars that fit in the view width left after the scroll. Past the padding, startIndex is
        // the rounded number of bars scrolled; for example, scroll 120 and width 50 give 2, plus
        // 10 bars for a 500 px view gives 12. Any end index past lastIndex is clamped to the list
        // size.
        val (baseIndex, displayCount) = if (scrolledAmount < getApplication<Application>().resources.getDimension(R.dimen.home_bar_graph_left_padding)) {
            val displayAllCount = ((lineGraphViewWidth - scrolledAmount.toInt()) / graphWidth()).toInt()
            val endIndex = if (displayAllCount > showGraphDataList.lastIndex) {
                showGraphDataList.size
            } else {
                displayAllCount
            }
            Pair(0, endIndex)
        } else {
            val startIndex = (scrolledAmount / graphWidth()).roundToInt()
            val displayAllCount = (lineGraphViewWidth / graphWidth()).toInt() + startIndex
            val endIndex = if (displayAllCount > showGraphDataList.lastIndex) {
                showGraphDataList.size
            } else {
                displayAllCount
            }
            Pair(startIndex, endIndex)
        }
        return showGraphDataList.subList(baseIndex, displayCount)
    }

    /**
     * Returns an empty string for an empty list; otherwise the index must be valid.
     */
    fun date(index : Int) : String {
        if (showGraphDataList.isEmpty()) {
            return ""
        }
        return DateTimeUtils.formatMD(showGraphDataList[index].score.round_date)
    }

    fun year(index : Int) : String {
        if (showGraphDataList.isEmpty()) {
            return ""
        }
        return DateTimeUtils.formatYYYY(showGraphDataList[index].score.round_date)
    }

    /**
     * pat_flag 1 shows the putt count; any other value shows the "none" string; no selection gives
     * "".
     */
    fun putt() : String {
        val graphData = scorePanelTargetScore.value
        return if (graphData != null) {
            if (graphData.score.pat_flag == 1) {
                graphData.totalPutt.toString()
            } else {
                getApplication<Application>().resources.getString(R.string.common_none_double)
            }
        } else {
            ""
        }
    }

    fun scorePanelDateString(graphData: HomeViewModel.GraphData?) : String {
        var returnString = graphData?.let {
            // Only the 0.5 and 1.5 rounds add a suffix to the date.
            val roundString = when (graphData.round) {
                Round._0_5 -> getApplication<Application>().resources.getString(R.string.home_score_panel_round_0_5)
                Round._1_5 -> getApplication<Application>().resources.getString(R.string.home_score_panel_round_1_5)
                Round._1 -> ""
            }
            val dateString = DateTimeUtils.formatYYYYMMDD4(graphData.score.round_date) + roundString
            dateString
        } ?: ""
        return returnString
    }

    /**
     * Centre x of bar index in view coordinates; with padding 40, scroll 100, width 50 and index
     * 3, it is -60 + 150 + 25 = 115.
     */
    fun scoreX(index : Int) : Float{
        val left = scrolledAmount * (-1) + getApplication<Application>().resources.getDimension(R.dimen.home_bar_graph_left_padding)
        val width = graphWidth()
        return left + (index * width) + (width / 2)
    }

    fun updateWidthPercentage(percent: Float, graphViewWidth: Int) {
        this.graphWidthPercentage = percent
        // Number of date labels that fit at 64 dp each.
        showDateCount = floor(graphViewWidth / PointConverter.dp2Px(64f)).toInt()
        // Visible bar count (size times view width over full width) divided by the gaps between
        // labels; 30 bars, 1000/3000 and 5 labels give 10/4, floored to 2.
        between = floor(showGraphDataList.size * graphViewWidth / graphAllWidth() / (showDateCount - 1)).toInt()
    }

    /**
     * The axis top is the larger of the worst visible score and the base line, each rounded up to
     * 10; for example, 97 becomes 100 and a target of 105 becomes 110, so the result is 110.
     */
    private fun maxScaleScore(): Int {
        val targetMax = worstScore().toFloat()
        val calculatedTargetMax = calcScaleScore(targetMax)
        val baseLineValue = if (AppSharedPreferences().SHOULD_SHOW_GRAPH_BASE_LINE) baseLineScore() else 0f
        val calculatedVirtualMax = calcScaleScore(baseLineValue)
        return if (calculatedVirtualMax > calculatedTargetMax) calculatedVirtualMax else calculatedTargetMax
    }

    private fun worstScore(): Int {
        // Highest visible totalScore, or 150 when nothing is visible.
        return targetGraphDataList().maxByOrNull { it.totalScore }?.totalScore ?: 150
    }

    private fun calcScaleScore(score : Float): Int {
        // Rounds up to a multiple of 10: 93 gives 100, and 100 stays 100.
        return (ceil(score / 10) * 10).toInt()
    }

    private fun baseLineScore(): Float {
        val preferences = AppSharedPreferences()
        // The stored preference value is used as an ordinal into BaseLineType.
        val baseLineType = GraphBaseLineViewModel.BaseLineType.values()[preferences.DISPLAY_GRAPH_BASE_LINE_TYPE]
        return when (baseLineType) {
            GraphBaseLineViewModel.BaseLineType.Average -> averageScore
            GraphBaseLineViewModel.BaseLineType.Target -> preferences.GRAPH_BASE_LINE_TARGET_SCORE.toFloat()
        }
    }
}
