/*
 * Turns a HomeFragment into a no-argument callback for transitionScorePhoto.
 */
package jp.co.fennevo.reserve.score.presentation.view.home

import kotlin.jvm.internal.FunctionReferenceImpl

internal class TransitionScorePhotoFunction(adapter: Any) : FunctionReferenceImpl(0, adapter, HomeFragment::class.java, "transitionScorePhoto", "transitionScorePhoto()V", 0), Function0<Any?> {
    /**
     * Returns Unit, which satisfies the Any? result declared for Function0.
     */
    override fun invoke() {
        (this.receiver as HomeFragment).transitionScorePhoto()
    }
}
