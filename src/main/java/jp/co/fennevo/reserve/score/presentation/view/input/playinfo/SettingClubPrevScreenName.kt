/*
 * Holds an unbound reference to SettingClubActivity's prevScreenName member, visible module-wide.
 */
package jp.co.fennevo.reserve.score.presentation.view.input.playinfo

import jp.co.fennevo.reserve.score.presentation.view.setting.club.SettingClubActivity

internal val SettingClubPrevScreenName = SettingClubActivity::prevScreenName
