/*
 * Turns a HomeFragment into a no-argument callback for transitionShopApp.
 */
package jp.co.fennevo.reserve.score.presentation.view.home

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The arity 0 and the descriptor must stay in step with transitionShopApp in HomeFragment.
 */
internal class TransitionShopAppFunction(adapter: Any) : FunctionReferenceImpl(0, adapter, HomeFragment::class.java, "transitionShopApp", "transitionShopApp()V", 0), Function0<Any?> {
    override fun invoke() {
        (this.receiver as HomeFragment).transitionShopApp()
    }
}
