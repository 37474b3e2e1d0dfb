/*
 * Returns the initialRoundMembers of the given SelectMemberActivity as it stands; when that
 * property is null, null reaches the caller.
 */
package jp.co.fennevo.reserve.score.presentation.view.input.playinfo

import jp.co.fennevo.reserve.score.entity.dto.RoundMembers
import jp.co.fennevo.reserve.score.presentation.view.selectmember.SelectMemberActivity

/**
 * Getter of initialRoundMembers.
 */
internal object InitialRoundMembersGetter {
    fun get(activity: SelectMemberActivity): RoundMembers? {
        return activity.initialRoundMembers
    }
}
