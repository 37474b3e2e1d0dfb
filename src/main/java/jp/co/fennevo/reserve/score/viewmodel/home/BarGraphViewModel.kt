/*
 * Tracks which slice of showGraphDataList is on screen and sizes the bar graph from dimension
 * resources. updateRange widens the given start..end window by one item on each side and keeps the
 * end within the list size, so showGraphDataList should be assigned first. initializeRange puts
 * both bounds back to -1. targetGraphDataList gives null until both bounds are set, then that
 * slice.
 */
package jp.co.fennevo.reserve.score.viewmodel.home

import androidx.lifecycle.AndroidViewModel
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.ScoreApplication

class BarGraphViewModel : AndroidViewModel(ScoreApplication.getInstance()) {
    companion object {
        private const val INITIAL_INDEX = -1
    }

    var findFirstIndex: Int = INITIAL_INDEX
    var findLastIndex: Int = INITIAL_INDEX

    var showGraphDataList: List<HomeViewModel.GraphData> = ArrayList()

    fun updateRange(
        start: Int,
        end: Int
    ) {
        // End index clamped to the list size
        fun calcEndIndex(toIndex: Int): Int {
            val lastIndex = showGraphDataList.size
            // Example: end 9 with a size-10 list gives 10, but with a size-9 list it clamps to 9.
            return if (end + toIndex > lastIndex) lastIndex else end + toIndex
        }

        // Steps back one item unless already at the first, e.g. start 5 gives 4 and start 0 stays
        // 0.
        findFirstIndex = if (start == 0) 0 else start - 1
        findLastIndex = calcEndIndex(1)
    }

    fun initializeRange() {
        findFirstIndex = INITIAL_INDEX
        findLastIndex = INITIAL_INDEX
    }

    fun graphWidth() = getApplication<ScoreApplication>().resources.getDimension(R.dimen.home_bar_graph_width)

    /**
     * Multiplies the item count by one bar's width, then adds the left padding and tiny margin
     * unless withPadding is false.
     */
    fun allGraphWidth(
        graphDataList: List<HomeViewModel.GraphData>,
        withPadding: Boolean = true
    ) = graphDataList.size * graphWidth() +
        if (withPadding) {
            with(getApplication<ScoreApplication>().resources) {
                getDimension(R.dimen.home_bar_graph_left_padding) +
                    getDimension(R.dimen.common_margin_tiny)
            }
        } else {
            0f
        }

    fun targetGraphDataList() =
        if (findFirstIndex != INITIAL_INDEX &&
            findLastIndex != INITIAL_INDEX
        ) {
            // findLastIndex is the exclusive end of subList, which is why the clamp allows it to
            // equal the size.
            showGraphDataList.subList(findFirstIndex, findLastIndex)
        } else {
            null
        }
}
