/*
 * Turns a HomeFragment into a no-argument callback for transitionAnalysis.
 */
package jp.co.fennevo.reserve.score.presentation.view.home

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The arity 0, the name and the JVM descriptor must match transitionAnalysis in HomeFragment.
 */
internal class TransitionAnalysisFunction(adapter: Any) : FunctionReferenceImpl(0, adapter, HomeFragment::class.java, "transitionAnalysis", "transitionAnalysis()V", 0), Function0<Any?> {
    override fun invoke() {
        (this.receiver as HomeFragment).transitionAnalysis()
    }
}
