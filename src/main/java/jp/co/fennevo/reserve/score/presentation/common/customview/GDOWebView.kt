/*
 * A WebView that catches loads of one shop address. A URL whose lowercased form contains that
 * address is opened through Utilities.openURL, and the hosting Activity is finished, if the
 * context is one. Every other URL loads in the WebView as usual.
 */
package jp.co.fennevo.reserve.score.presentation.common.customview

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import jp.co.fennevo.reserve.score.utils.Utilities
import java.util.Locale

class GDOWebView : WebView {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun loadUrl(url: String) {
        // This is a substring match, so the address anywhere in the URL, including in a query,
        // triggers the redirect.
        if (url.lowercase(Locale.getDefault()).contains("https://shop.example")) {
            Utilities.openURL(context, url)
            if (context is Activity){
                (context as Activity).finish()
            }
        } else {
            super.loadUrl(url)
        }
    }
}
