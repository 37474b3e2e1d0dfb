/*
 * Turns a HomeFragment into a callback that passes each String to transitionScoreUpItemWebView.
 */
package jp.co.fennevo.reserve.score.presentation.view.home

import kotlin.jvm.internal.FunctionReferenceImpl

internal class TransitionScoreUpItemWebViewFunction(adapter: Any) : FunctionReferenceImpl(1, adapter, HomeFragment::class.java, "transitionScoreUpItemWebView", "transitionScoreUpItemWebView(Ljava/lang/String;)V", 0), Function1<String, Any?> {
    /**
     * The String is forwarded as it is, and the receiver must be a HomeFragment.
     */
    override fun invoke(p1: String) {
        (this.receiver as HomeFragment).transitionScoreUpItemWebView(p1)
    }
}
