/*
 * Wraps an Input4SummaryActivity as a no-argument function that calls its syncScore method.
 */
package jp.co.fennevo.reserve.score.presentation.view.input.done

private class SyncScoreAction(
	private var activity: Input4SummaryActivity
) : () -> Unit {
	override fun invoke() {
		activity.syncScore()
	}
}
