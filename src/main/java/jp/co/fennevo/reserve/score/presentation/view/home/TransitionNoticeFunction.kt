/*
 * Turns a HomeFragment into a no-argument callback that calls transitionNotice on that fragment
 * every time it is invoked.
 */
package jp.co.fennevo.reserve.score.presentation.view.home

import kotlin.jvm.internal.FunctionReferenceImpl

internal class TransitionNoticeFunction(adapter: Any) : FunctionReferenceImpl(0, adapter, HomeFragment::class.java, "transitionNotice", "transitionNotice()V", 0), Function0<Any?> {
    override fun invoke() {
        (this.receiver as HomeFragment).transitionNotice()
    }
}
