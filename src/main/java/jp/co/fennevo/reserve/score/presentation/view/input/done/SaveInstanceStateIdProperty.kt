/*
 * Keeps a file-private property reference that reads localIdOrScoreNo from any
 * Input4SummaryActivity passed to it.
 */
package jp.co.fennevo.reserve.score.presentation.view.input.done

private val SaveInstanceStateIdProperty = Input4SummaryActivity::localIdOrScoreNo
