/*
 * Returns the given GDOWebViewActivity's webViewType as a WebViewType value.
 */
package jp.co.fennevo.reserve.score.presentation.view.home

import jp.co.fennevo.reserve.score.presentation.view.setting.GDOWebViewActivity

object HomeFragmentWebViewTypeGetter {

    fun get(activity: GDOWebViewActivity): GDOWebViewActivity.WebViewType {
        return activity.webViewType
    }
}
