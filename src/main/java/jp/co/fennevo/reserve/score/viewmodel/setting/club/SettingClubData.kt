/*
 * Sealed base for rows of the club settings list, where each subtype fixes its row type.
 */
package jp.co.fennevo.reserve.score.viewmodel.setting.club

sealed class SettingClubData(val type: SettingClubType)
