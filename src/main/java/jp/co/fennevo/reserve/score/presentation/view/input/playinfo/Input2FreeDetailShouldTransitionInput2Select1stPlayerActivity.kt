/*
 * Holds an unbound reference to Input2FreeDetailActivity's
 * shouldTransitionInput2Select1stPlayerActivity member.
 */
package jp.co.fennevo.reserve.score.presentation.view.input.playinfo

internal val Input2FreeDetailShouldTransitionInput2Select1stPlayerActivity =
    Input2FreeDetailActivity::shouldTransitionInput2Select1stPlayerActivity
