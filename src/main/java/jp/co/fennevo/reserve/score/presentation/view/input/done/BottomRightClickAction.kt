/*
 * Wraps an Input4SummaryActivity as a no-argument function that runs its onClickBottomRight
 * handler.
 */
package jp.co.fennevo.reserve.score.presentation.view.input.done

private class BottomRightClickAction(
	var activity: Input4SummaryActivity
) : () -> Unit {
	override fun invoke() = activity.onClickBottomRight()
}
