/*
 * Holds a display rate and an analysis-pattern flag, and is Serializable.
 */
package jp.co.fennevo.reserve.score.viewmodel.scorecard

import java.io.Serializable

data class InputScoreCardSetting(
    val displayRate: Float,
    val isAnalysisPattern: Boolean
): Serializable {
}
