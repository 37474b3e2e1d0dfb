/*
 * Ends a delete on the summary screen: it deletes the score bank if one is given, then shows the
 * deleted toast, dismisses mLoading and finishes the activity.
 */
package jp.co.fennevo.reserve.score.presentation.view.input.done

import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBank

private class PostDeleteScoreAction(
	private var masterNormal: AbstractScoreBank?,
	private var activity: Input4SummaryActivity
) {
	suspend operator fun invoke() {
		// A null masterNormal skips the delete, but the toast, dismiss and finish steps still run.
		masterNormal?.let {
			activity.viewModel.deleteScoreBank(it)
		}
		activity.showToastDeleted()
		activity.mLoading.dismiss()
		activity.finishActivity()
	}
}
