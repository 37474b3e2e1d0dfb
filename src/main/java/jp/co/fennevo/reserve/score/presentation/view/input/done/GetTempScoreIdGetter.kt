/*
 * Keeps a file-private property reference that reads localIdOrScoreNo from any Input3Activity
 * passed to it.
 */
package jp.co.fennevo.reserve.score.presentation.view.input.done

import jp.co.fennevo.reserve.score.presentation.view.input.score.Input3Activity

private val GetTempScoreIdGetter = Input3Activity::localIdOrScoreNo
