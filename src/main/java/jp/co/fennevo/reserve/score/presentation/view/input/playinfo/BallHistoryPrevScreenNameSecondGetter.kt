/*
 * Returns a BallHistoryActivity's nullable prevScreenName as is, the same read
 * BallHistoryPrevScreenNameGetter performs.
 */
package jp.co.fennevo.reserve.score.presentation.view.input.playinfo

import jp.co.fennevo.reserve.score.presentation.view.ball.history.BallHistoryActivity

/**
 * Prev screen name (BallHistoryActivity).
 */
internal object BallHistoryPrevScreenNameSecondGetter {
    fun get(activity: BallHistoryActivity): String? {
        return activity.prevScreenName
    }
}
