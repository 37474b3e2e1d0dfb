package jp.co.fennevo.reserve.score.presentation.view.input.playinfo

/**
 * getCompeMember as a suspend function.
 */
internal class CompeMemberLoader(private val activity: Input2Activity) {
    /**
     * Must be called from a coroutine or another suspend function.
     */
    suspend operator fun invoke() {
        activity.getCompeMember()
    }
}
