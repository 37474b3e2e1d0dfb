/*
 * Normal-round bar model that feeds its graph entry's total score and total putt, plus baseScore,
 * into ScoreBarGraphViewModel's layout math.
 */
package jp.co.fennevo.reserve.score.viewmodel.home

data class NormalScoreBarGraphViewModel(
    val graphData: HomeViewModel.GraphData.NormalGraph,
    val score: String,
    val putt: String,
    val isBest: Boolean,
    val isPuttValueVisible: Boolean,
    override var baseScore: Int
): ScoreBarGraphViewModel(graphData.totalScore, graphData.totalPutt, baseScore)
