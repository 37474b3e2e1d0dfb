/*
 * Holds an unbound reference to Input2FreeActivity's editScoreNo member, module-internal.
 */
package jp.co.fennevo.reserve.score.presentation.view.input.score

import jp.co.fennevo.reserve.score.presentation.view.input.playinfo.Input2FreeActivity

internal val Input2FreeEditScoreNo = Input2FreeActivity::editScoreNo
