/*
 * Turns a HomeFragment into a no-argument callback for transitionMenu.
 */
package jp.co.fennevo.reserve.score.presentation.view.home

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The leading 0 is the arity, matching the empty parameter list of invoke.
 */
internal class TransitionMenuFunction(adapter: Any) : FunctionReferenceImpl(0, adapter, HomeFragment::class.java, "transitionMenu", "transitionMenu()V", 0), Function0<Any?> {
    override fun invoke() {
        (this.receiver as HomeFragment).transitionMenu()
    }
}
