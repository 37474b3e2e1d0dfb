/*
 * Holds an unbound reference to Input2FreeDetailActivity's scoreNo member, module-internal.
 */
package jp.co.fennevo.reserve.score.presentation.view.input.playinfo

internal val Input2FreeDetailScoreNo = Input2FreeDetailActivity::scoreNo
