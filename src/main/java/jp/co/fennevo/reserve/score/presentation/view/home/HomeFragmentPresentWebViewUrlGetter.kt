/*
 * Returns the given GDOWebViewActivity's webViewUrl as a non-null String.
 */
package jp.co.fennevo.reserve.score.presentation.view.home

import jp.co.fennevo.reserve.score.presentation.view.setting.GDOWebViewActivity

object HomeFragmentPresentWebViewUrlGetter {

    fun get(activity: GDOWebViewActivity): String {
        return activity.webViewUrl
    }
}
