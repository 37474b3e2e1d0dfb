/*
 * Turns a HomeFragment into a no-argument callback for transitionMyGDO.
 */
package jp.co.fennevo.reserve.score.presentation.view.home

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The name and descriptor use the method's own spelling, transitionMyGDO, not the class's
 * spelling.
 */
internal class TransitionMyGdoFunction(adapter: Any) : FunctionReferenceImpl(0, adapter, HomeFragment::class.java, "transitionMyGDO", "transitionMyGDO()V", 0), Function0<Any?> {
    override fun invoke() {
        (this.receiver as HomeFragment).transitionMyGDO()
    }
}
