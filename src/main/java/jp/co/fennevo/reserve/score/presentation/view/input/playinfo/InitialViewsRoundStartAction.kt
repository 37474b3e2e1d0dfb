/*
 * Handles the round start click: it validates through checkRoundValidate and starts the round only
 * when that check succeeds.
 */
package jp.co.fennevo.reserve.score.presentation.view.input.playinfo

/**
 * Round start button click action of Input2 Activity.
 */
internal class InitialViewsRoundStartAction(private val activity: Input2Activity) {
    suspend operator fun invoke() {
        // The button is disabled first, so repeated taps cannot launch another check while this
        // call suspends; it is enabled again only when validation fails.
        activity.binding.buttonInput2RoundStart.isEnabled = false
        val result = activity.checkRoundValidate()
        if (result) {
            activity.onStartRound()
        } else {
            activity.binding.buttonInput2RoundStart.isEnabled = true
        }
    }
}
