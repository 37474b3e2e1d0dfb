/*
 * Suspending callable bound to an Input2Activity; invoking it from a coroutine runs
 * transitionSelectCompeMemberActivity on that activity.
 */
package jp.co.fennevo.reserve.score.presentation.view.input.playinfo

/**
 * transitionSelectCompeMemberActivity as a suspend function.
 */
internal class CompeMemberButtonTransition(private val activity: Input2Activity) {
    suspend operator fun invoke() {
        activity.transitionSelectCompeMemberActivity()
    }
}
