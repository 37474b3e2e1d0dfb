/*
 * Holds an unbound reference to ScoreCardActivity's localIdOrScoreNo member, module-internal.
 */
package jp.co.fennevo.reserve.score.presentation.view.input.score

import jp.co.fennevo.reserve.score.presentation.view.scorecard.ScoreCardActivity

internal val ScoreCardLocalIdOrScoreNo = ScoreCardActivity::localIdOrScoreNo
