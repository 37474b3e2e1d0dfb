/*
 * Exposes the roundTempData of an Input2Select1stPlayerActivity and returns the nullable
 * ScoreRoundTempData exactly as the activity holds it.
 */
package jp.co.fennevo.reserve.score.presentation.view.input.playinfo

import jp.co.fennevo.reserve.score.viewmodel.input.playinfo.ScoreRoundTempData

/**
 * Getter of roundTempData.
 */
internal object RoundTempDataGetter {
    fun get(activity: Input2Select1stPlayerActivity): ScoreRoundTempData? {
        return activity.roundTempData
    }
}
