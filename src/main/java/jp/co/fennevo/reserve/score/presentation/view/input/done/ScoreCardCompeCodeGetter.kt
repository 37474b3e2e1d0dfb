/*
 * Keeps a file-private property reference that reads compeCode from any ScoreCardActivity passed
 * to it.
 */
package jp.co.fennevo.reserve.score.presentation.view.input.done

import jp.co.fennevo.reserve.score.presentation.view.scorecard.ScoreCardActivity

private val ScoreCardCompeCodeGetter = ScoreCardActivity::compeCode
