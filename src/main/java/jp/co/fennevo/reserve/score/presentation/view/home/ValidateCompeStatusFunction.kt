/*
 * Turns a HomeFragment into a no-argument callback that runs its validateCompeStatus.
 */
package jp.co.fennevo.reserve.score.presentation.view.home

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * ValidateCompeStatus Implement
 */
internal class ValidateCompeStatusFunction(adapter: Any) : FunctionReferenceImpl(0, adapter, HomeFragment::class.java, "validateCompeStatus", "validateCompeStatus()V", 0), Function0<Any?> {
    /**
     * Each invocation calls validateCompeStatus again on the same fragment, and no result is kept
     * between calls.
     */
    override fun invoke() {
        (this.receiver as HomeFragment).validateCompeStatus()
    }
}
