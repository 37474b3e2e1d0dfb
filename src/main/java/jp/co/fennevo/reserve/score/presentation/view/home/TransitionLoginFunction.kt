/*
 * Turns a HomeFragment into a no-argument callback that calls transitionLogin on that same
 * fragment each time it is invoked.
 */
package jp.co.fennevo.reserve.score.presentation.view.home

import kotlin.jvm.internal.FunctionReferenceImpl

internal class TransitionLoginFunction(adapter: Any) : FunctionReferenceImpl(0, adapter, HomeFragment::class.java, "transitionLogin", "transitionLogin()V", 0), Function0<Any?> {
    override fun invoke() {
        (this.receiver as HomeFragment).transitionLogin()
    }
}
