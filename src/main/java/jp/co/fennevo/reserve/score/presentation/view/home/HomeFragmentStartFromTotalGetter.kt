/*
 * Returns the isStartFromTotal flag held by the given CompeLoginActivity.
 */
package jp.co.fennevo.reserve.score.presentation.view.home

import jp.co.fennevo.reserve.score.presentation.view.compe.create.CompeLoginActivity

object HomeFragmentStartFromTotalGetter {

    fun get(activity: CompeLoginActivity): Boolean {
        return activity.isStartFromTotal
    }
}
