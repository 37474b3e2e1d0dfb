/*
 * Stand-in for the Solraren SDK's web view bridge (com.solraren.android.api.CsWebViewManager),
 * which no registry this build reaches serves. Only the two members CSAnalytics calls: it adds and
 * removes a JavaScript interface through which the page's events are logged, not sent.
 */
package com.solraren.android.api;

import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

public final class CsWebViewManager {
    private static final String INTERFACE_NAME = "CSJavascriptBridge";

    private CsWebViewManager() {}

    public static void injectEventTrackingInterface(WebView webView) {
        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void sendEvent(String event) {
                Log.d("Solraren", "web event " + event);
            }
        }, INTERFACE_NAME);
    }

    public static void removeEventTrackingInterface(WebView webView) {
        webView.removeJavascriptInterface(INTERFACE_NAME);
    }
}
