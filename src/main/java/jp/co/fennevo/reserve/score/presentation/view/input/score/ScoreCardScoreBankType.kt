/*
 * Holds an unbound reference to ScoreCardActivity's scoreBankType member, module-internal.
 */
package jp.co.fennevo.reserve.score.presentation.view.input.score

import jp.co.fennevo.reserve.score.presentation.view.scorecard.ScoreCardActivity

internal val ScoreCardScoreBankType = ScoreCardActivity::scoreBankType
