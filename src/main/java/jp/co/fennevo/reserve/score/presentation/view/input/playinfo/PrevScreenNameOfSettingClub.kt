package jp.co.fennevo.reserve.score.presentation.view.input.playinfo

import jp.co.fennevo.reserve.score.presentation.view.setting.club.SettingClubActivity

/**
 * Prev screen name (SettingClubActivity).
 */
internal object PrevScreenNameOfSettingClub {
    /**
     * The return type is non-null, so callers need no null check.
     */
    fun get(activity: SettingClubActivity): String {
        return activity.prevScreenName
    }
}
