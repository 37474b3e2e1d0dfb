/*
 * Chooses how a web view handles a URL by checking, in order, two fixed pages that get a confirm
 * dialog, the shop prefix that opens in an external browser, and finally the host.
 */
package jp.co.fennevo.reserve.score.viewmodel

import java.net.URL
import java.util.Locale

class WebViewViewModel constructor() {

    enum class WebViewAction {
        ShowConfirmDialog, OpenExternalBrowser, LoadPageInWebView
    }

    fun isOpenExternalBrowser(urlString: String?): WebViewAction {
        var action: WebViewAction

        externalBrowserUrls.let {
            if (it.contains(urlString)) {
                return WebViewAction.ShowConfirmDialog
            }
        }

        // This check runs before the host check, so a shop URL opens externally even though its
        // host is a subdomain of the app domain; the test is a substring match on the whole
        // lowercased string.
        urlString?.let {
            if (it.lowercase(Locale.getDefault()).contains(DENY_OPEN_WEBVIEW_URL)) {
                return WebViewAction.OpenExternalBrowser
            }
        }

        try {
            val host = URL(urlString).host.lowercase(Locale.ROOT)
            action = if (host == GDGOLF_URL_PREFIX || host.endsWith(".$GDGOLF_URL_PREFIX")) {
                WebViewAction.LoadPageInWebView
            } else {
                WebViewAction.ShowConfirmDialog
            }
        } catch (e: Exception) {
            action = WebViewAction.LoadPageInWebView
        }
        return action
    }

    private val externalBrowserUrls = mutableListOf<String>().also {
        it.add("https://www.score-app.example/hoken/start01.htm")
        it.add("https://www.score-app.example/hoken/start02.htm")
    }

    companion object {
        private const val GDGOLF_URL_PREFIX = "score-app.example"
        private const val DENY_OPEN_WEBVIEW_URL = "https://shop.score-app.example"
    }
}
