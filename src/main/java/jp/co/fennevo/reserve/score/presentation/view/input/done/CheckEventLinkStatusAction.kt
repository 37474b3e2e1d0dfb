/*
 * Binds an activity and a score bank so that a later call asks the activity to check that bank's
 * event link status.
 */
package jp.co.fennevo.reserve.score.presentation.view.input.done

import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBank

private class CheckEventLinkStatusAction(
	private var activity: Input4SummaryActivity,
	private var bank: AbstractScoreBank
) {
	/**
	 * This is a suspend operator, so the object can only be called as action() from a coroutine or
	 * another suspend function.
	 */
	suspend operator fun invoke() {
		activity.checkEventLinkStatus(bank)
	}
}
