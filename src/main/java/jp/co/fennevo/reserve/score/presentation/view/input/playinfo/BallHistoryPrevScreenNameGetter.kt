/*
 * Returns the prevScreenName held by a BallHistoryActivity unchanged; the String is nullable, so
 * callers must handle null.
 */
package jp.co.fennevo.reserve.score.presentation.view.input.playinfo

import jp.co.fennevo.reserve.score.presentation.view.ball.history.BallHistoryActivity

/**
 * Prev screen name (BallHistoryActivity).
 */

internal object BallHistoryPrevScreenNameGetter {
    fun get(activity: BallHistoryActivity): String? {
        return activity.prevScreenName
    }
}
