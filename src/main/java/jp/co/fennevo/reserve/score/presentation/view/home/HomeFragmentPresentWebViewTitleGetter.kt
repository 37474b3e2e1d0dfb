/*
 * Returns the given GDOWebViewActivity's webViewTitle, which may be null.
 */
package jp.co.fennevo.reserve.score.presentation.view.home

import jp.co.fennevo.reserve.score.presentation.view.setting.GDOWebViewActivity

object HomeFragmentPresentWebViewTitleGetter {

    fun get(activity: GDOWebViewActivity): String? {
        return activity.webViewTitle
    }
}
