/*
 * A section heading row that holds a string resource id and a drawable resource id, and is always
 * typed Title.
 */
package jp.co.fennevo.reserve.score.viewmodel.setting.club

data class SettingClubTitleData(val titleId: Int, val titleImageId: Int): SettingClubData(SettingClubType.Title)
