/*
 * Builds a key from the descriptor's path, computed first, joined by "|webview|" to the target
 * path.
 */
package com.solraren.android.sdk

internal class WebViewEventKey(descriptor: ViewDescriptor, eventWebViewTargetPath: String) :
    EventIdentifier {

    override val key: String

    init {
        descriptor.compute()
        key = "${descriptor.path()}|webview|$eventWebViewTargetPath"
    }
}
