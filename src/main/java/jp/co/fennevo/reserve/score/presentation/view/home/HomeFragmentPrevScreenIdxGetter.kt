/*
 * Returns the prevScreenIdx integer held by the given ScoreHistoryActivity.
 */
package jp.co.fennevo.reserve.score.presentation.view.home

import jp.co.fennevo.reserve.score.presentation.view.history.ScoreHistoryActivity

object HomeFragmentPrevScreenIdxGetter {

    fun get(activity: ScoreHistoryActivity): Int {
        return activity.prevScreenIdx
    }
}
