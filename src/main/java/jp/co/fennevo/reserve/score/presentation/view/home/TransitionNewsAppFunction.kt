/*
 * Turns a HomeFragment into a no-argument callback for transitionNewsApp.
 */
package jp.co.fennevo.reserve.score.presentation.view.home

import kotlin.jvm.internal.FunctionReferenceImpl

internal class TransitionNewsAppFunction(adapter: Any) : FunctionReferenceImpl(0, adapter, HomeFragment::class.java, "transitionNewsApp", "transitionNewsApp()V", 0), Function0<Any?> {
    /**
     * Each call reads the receiver given at construction and casts it, so that receiver must be a
     * HomeFragment.
     */
    override fun invoke() {
        (this.receiver as HomeFragment).transitionNewsApp()
    }
}
