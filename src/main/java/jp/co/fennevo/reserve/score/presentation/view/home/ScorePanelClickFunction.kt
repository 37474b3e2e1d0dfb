/*
 * Adapts a HomeFragment into a one-argument callback that hands each AbstractScoreBankParent to
 * its scorePanelClickEvent.
 */
package jp.co.fennevo.reserve.score.presentation.view.home

import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankParent
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to HomeFragment.scorePanelClickEvent
 */
internal class ScorePanelClickFunction(adapter: Any) : FunctionReferenceImpl(1, adapter, HomeFragment::class.java, "scorePanelClickEvent", "scorePanelClickEvent(Ljp/co/fennevo/reserve/score/entity/dto/AbstractScoreBankParent;)V", 0), Function1<AbstractScoreBankParent, Any?> {
    /**
     * The adapter passed to the constructor must be a HomeFragment, or this cast throws
     * ClassCastException.
     */
    override fun invoke(p1: AbstractScoreBankParent) {
        (this.receiver as HomeFragment).scorePanelClickEvent(p1)
    }
}
