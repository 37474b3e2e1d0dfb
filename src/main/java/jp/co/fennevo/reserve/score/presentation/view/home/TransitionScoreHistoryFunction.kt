/*
 * Turns a HomeFragment into a no-argument callback for transitionScoreHistory.
 */
package jp.co.fennevo.reserve.score.presentation.view.home

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The name and JVM descriptor identify transitionScoreHistory, so change them together if that
 * method changes.
 */
internal class TransitionScoreHistoryFunction(adapter: Any) : FunctionReferenceImpl(0, adapter, HomeFragment::class.java, "transitionScoreHistory", "transitionScoreHistory()V", 0), Function0<Any?> {
    override fun invoke() {
        (this.receiver as HomeFragment).transitionScoreHistory()
    }
}
