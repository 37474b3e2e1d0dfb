/*
 * Holds an unbound reference to Input4Activity's localIdOrScoreNo member, module-internal.
 */
package jp.co.fennevo.reserve.score.presentation.view.input.score

import jp.co.fennevo.reserve.score.presentation.view.input.done.Input4Activity

internal val Input4LocalIdOrScoreNo = Input4Activity::localIdOrScoreNo
