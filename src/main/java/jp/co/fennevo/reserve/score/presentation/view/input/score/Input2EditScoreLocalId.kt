/*
 * Holds an unbound reference to Input2Activity's editScoreLocalId member, module-internal.
 */
package jp.co.fennevo.reserve.score.presentation.view.input.score

import jp.co.fennevo.reserve.score.presentation.view.input.playinfo.Input2Activity

internal val Input2EditScoreLocalId = Input2Activity::editScoreLocalId
