/*
 * Holds an unbound reference to SelectMemberActivity's initialRoundMembers member, visible
 * module-wide.
 */
package jp.co.fennevo.reserve.score.presentation.view.input.playinfo

import jp.co.fennevo.reserve.score.presentation.view.selectmember.SelectMemberActivity

internal val SelectMemberInitialRoundMembers = SelectMemberActivity::initialRoundMembers
