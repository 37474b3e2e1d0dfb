/*
 * Holds an unbound reference to SelectMemberActivity's scoreType member, module-internal.
 */
package jp.co.fennevo.reserve.score.presentation.view.input.playinfo

import jp.co.fennevo.reserve.score.presentation.view.selectmember.SelectMemberActivity

internal val SelectMemberScoreType = SelectMemberActivity::scoreType
