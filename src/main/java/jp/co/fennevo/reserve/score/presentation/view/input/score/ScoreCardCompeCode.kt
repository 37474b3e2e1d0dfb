/*
 * Holds an unbound reference to ScoreCardActivity's compeCode member, module-internal.
 */
package jp.co.fennevo.reserve.score.presentation.view.input.score

import jp.co.fennevo.reserve.score.presentation.view.scorecard.ScoreCardActivity

internal val ScoreCardCompeCode = ScoreCardActivity::compeCode
