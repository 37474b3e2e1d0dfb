/*
 * Turns a HomeFragment into a one-argument callback that forwards each GearNews item to
 * transitionGearItemWebView.
 */
package jp.co.fennevo.reserve.score.presentation.view.home

import jp.co.fennevo.reserve.score.entity.dto.GearNews
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Transition For WebView With GearNews
 */
internal class TransitionGearItemWebViewFunction(adapter: Any) : FunctionReferenceImpl(1, adapter, HomeFragment::class.java, "transitionGearItemWebView", "transitionGearItemWebView(Ljp/co/fennevo/reserve/score/entity/dto/GearNews;)V", 0), Function1<GearNews, Any?> {
    /**
     * Returns Unit, which fits the declared Any? result, and a receiver that is not a HomeFragment
     * makes the cast throw.
     */
    override fun invoke(p1: GearNews) {
        (this.receiver as HomeFragment).transitionGearItemWebView(p1)
    }
}
