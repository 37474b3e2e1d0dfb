/*
 * Returns the currentCompeMemberData of the given SelectCompeHandicapMemberActivity; the result is
 * nullable, so callers must handle a missing CompeMemberData.
 */
package jp.co.fennevo.reserve.score.presentation.view.input.playinfo

import jp.co.fennevo.reserve.score.entity.transitionparams.CompeMemberData
import jp.co.fennevo.reserve.score.presentation.view.compe.handicap.SelectCompeHandicapMemberActivity

/**
 * Getter of currentCompeMemberData.
 */
internal object CurrentCompeMemberDataGetter {
    fun get(activity: SelectCompeHandicapMemberActivity): CompeMemberData? {
        return activity.currentCompeMemberData
    }
}
