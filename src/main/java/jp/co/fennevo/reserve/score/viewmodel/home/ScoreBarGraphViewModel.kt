/*
 * Computes the vertical layout of one score/putt bar pair in the home graph. Bar heights scale
 * each total against baseScore within the real graph height taken from dimension resources. Label
 * and icon Y positions are then measured downward from the top, using graphBottom, which is the
 * container height minus the date row. iconY calls scoreY, which calls puttY, so the putt label's
 * position is settled first.
 */
package jp.co.fennevo.reserve.score.viewmodel.home

import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.utils.PointConverter
import jp.co.fennevo.reserve.score.utils.Round
import jp.co.fennevo.reserve.score.utils.Utilities

open class ScoreBarGraphViewModel(
    val totalScore: Int,
    val totalPutt: Int,
    open var baseScore: Int
) {
    private val containerHeight: Float =
        Utilities.getContext().resources.getDimension(R.dimen.home_graph_area_height)
    private val dateHeight: Float =
        Utilities.getContext().resources.getDimension(R.dimen.home_bar_graph_mm_dd_height)
    private val puttValueHeight: Float =
        Utilities.getContext().resources.getDimension(R.dimen.home_bar_value_height)
    private val graphBottom: Float = containerHeight - dateHeight
    private val realGraphBottom: Float =
        Utilities.getContext().resources.getDimension(R.dimen.home_bar_graph_real_height)

    private fun iconMarginBottom(graphData: HomeViewModel.GraphData): Int =
        if (graphData.round == Round._1) {
            0
        } else {
            PointConverter.dp2Px(4f).toInt()
        }

    /**
     * Example: totalScore 90, baseScore 120 and a real height of 300px give 0.75 × 300 = 225px; a
     * baseScore of 0 yields Infinity or NaN, since float division does not throw.
     */
    fun scoreGraphHeight(): Float {
        val ratio =  totalScore.toFloat().div(baseScore)
        return realGraphBottom * ratio
    }

    fun puttGraphHeight(): Float {
        val ratio = totalPutt.toFloat().div(baseScore)
        return realGraphBottom * ratio
    }

    fun scoreY(scoreValueHeight: Int): Float {
        val scoreGraphHeight = scoreGraphHeight()
        val hiddenGraphHeight = scoreGraphHeight - puttGraphHeight()
        val puttValueY = puttY()
        // When the score label cannot fit in the part of the score bar above the putt bar, it is
        // stacked on the putt label rather than placed at the bar top.
        return if (scoreValueHeight > hiddenGraphHeight || scoreValueHeight + puttValueHeight > scoreGraphHeight) {
            // スコアの中にパットが収まる
            puttValueY - scoreValueHeight
        } else {
            graphBottom - scoreGraphHeight
        }
    }

    fun puttY(): Float {
        val puttGraphHeight = puttGraphHeight()
        return if (puttValueHeight > puttGraphHeight) {
            //パットの値がグラフ高さより高い
            graphBottom - puttValueHeight
        } else {
            graphBottom - puttGraphHeight
        }
    }

    fun iconY(graphData: HomeViewModel.GraphData, scoreValueHeight: Int): Float {
        return scoreY(scoreValueHeight) - scoreValueHeight - iconMarginBottom(graphData)
    }
}
