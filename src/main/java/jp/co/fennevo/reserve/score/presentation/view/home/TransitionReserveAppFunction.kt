/*
 * Turns a HomeFragment into a no-argument callback that runs its transitionReserveApp.
 */
package jp.co.fennevo.reserve.score.presentation.view.home

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * TransitionReserveApp Implement
 */
internal class TransitionReserveAppFunction(adapter: Any) : FunctionReferenceImpl(0, adapter, HomeFragment::class.java, "transitionReserveApp", "transitionReserveApp()V", 0), Function0<Any?> {
    /**
     * Calls through the receiver given to the constructor, not through a fragment looked up later.
     */
    override fun invoke() {
        (this.receiver as HomeFragment).transitionReserveApp()
    }
}
