/*
 * Pairs an ExOrHalfGraph entry with its display strings, round image and putt visibility, passing
 * its totals and baseScore to ScoreBarGraphViewModel.
 */
package jp.co.fennevo.reserve.score.viewmodel.home

data class ExOrHalfScoreBarGraphViewModel(
    val graphData: HomeViewModel.GraphData.ExOrHalfGraph,
    val score: String,
    val putt: String,
    val roundImageResourceId: Int,
    val isPuttValueVisible: Boolean,
    override var baseScore: Int
) : ScoreBarGraphViewModel(graphData.totalScore, graphData.totalPutt, baseScore)
