/*
 * Splits the horizontally scrolling graph into year segments: each YearData records how many bars
 * fall in one year, and calculateYearWidth turns that count into a pixel width using the bar width
 * dimension.
 */
package jp.co.fennevo.reserve.score.viewmodel.home

import android.app.Application
import android.content.res.Resources
import androidx.lifecycle.AndroidViewModel
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.ScoreApplication
import jp.co.fennevo.reserve.score.utils.DateTimeUtils

//横スクロールVerの年表示用viewModel
class YearsViewModel: AndroidViewModel(ScoreApplication.getInstance()) {
    var leftPadding = 0
    var rightPadding = 0
    var graphScrolled: Int = 0
    private val resources: Resources by lazy { getApplication<Application>().resources }

    private val graphWidth: Float = resources.getDimension(R.dimen.home_bar_graph_width)
    var yearDataList: List<YearData> = emptyList()
    var graphWidthPercentage: Float = 0f

    fun setPadding(left: Int, right: Int) {
        leftPadding = left
        rightPadding = right
    }

    fun calculateYearWidth(yearData: YearData): Float = yearData.targetGraphCount.times(graphWidth)

    fun updateYearDataList(showGraphDataList: List<HomeViewModel.GraphData>) {
        // distinct keeps first-appearance order, so years follow the order of the input; e.g.
        // years A, A, B give A with count 2 marked first and B with count 1 marked last. A single
        // year is both first and last, and an empty input leaves yearDataList empty.
        val allYears = showGraphDataList.map { DateTimeUtils.formatYYYY(it.score.round_date) }
        val yearList = allYears.distinct()
        val targetGraphList: List<YearsViewModel.YearData> = yearList.mapIndexed { index, year ->
            YearData(
                year = year.toInt(),
                targetGraphCount = allYears.count { it == year },
                isFirst = index == 0,
                isLast = index == yearList.lastIndex
            )
        }
        this.yearDataList = targetGraphList
    }

    data class YearData(
        val year: Int, //YYYY
        val targetGraphCount: Int,
        val isFirst: Boolean,
        val isLast: Boolean
    )
}
