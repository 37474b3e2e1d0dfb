/*
 * Turns a HomeFragment into a callback that passes each String it receives to
 * transitionBannerLink.
 */
package jp.co.fennevo.reserve.score.presentation.view.home

import kotlin.jvm.internal.FunctionReferenceImpl

internal class TransitionBannerLinkFunction(adapter: Any) : FunctionReferenceImpl(1, adapter, HomeFragment::class.java, "transitionBannerLink", "transitionBannerLink(Ljava/lang/String;)V", 0), Function1<String, Any?> {
    /**
     * Takes only a non-null String, and the receiver must be a HomeFragment.
     */
    override fun invoke(p1: String) {
        (this.receiver as HomeFragment).transitionBannerLink(p1)
    }
}
