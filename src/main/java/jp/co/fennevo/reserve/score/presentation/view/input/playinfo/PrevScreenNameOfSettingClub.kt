/*
 * Returns prevScreenName from a SettingClubActivity unchanged and nullable, the same pattern that
 * the BallHistory getters follow.
 */
package jp.co.fennevo.reserve.score.presentation.view.input.playinfo

import jp.co.fennevo.reserve.score.presentation.view.setting.club.SettingClubActivity

/**
 * Prev screen name (SettingClubActivity).
 */
internal object PrevScreenNameOfSettingClub {
    fun get(activity: SettingClubActivity): String? {
        return activity.prevScreenName
    }
}
