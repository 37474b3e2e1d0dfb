/*
 * Turns a HomeFragment into a one-argument callback that hands each News item to
 * transitionPresentWebView.
 */
package jp.co.fennevo.reserve.score.presentation.view.home

import jp.co.fennevo.reserve.score.entity.dto.News
import kotlin.jvm.internal.FunctionReferenceImpl

internal class TransitionPresentWebViewFunction(adapter: Any) : FunctionReferenceImpl(1, adapter, HomeFragment::class.java, "transitionPresentWebView", "transitionPresentWebView(Ljp/co/fennevo/reserve/score/entity/dto/News;)V", 0), Function1<News, Any?> {
    /**
     * The arity 1 passed above matches this single News parameter, and the receiver must be a
     * HomeFragment or the cast throws.
     */
    override fun invoke(p1: News) {
        (this.receiver as HomeFragment).transitionPresentWebView(p1)
    }
}
