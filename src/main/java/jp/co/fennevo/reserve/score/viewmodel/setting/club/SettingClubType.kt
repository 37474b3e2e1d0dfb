/*
 * Tells heading rows apart from club rows in the club settings list.
 */
package jp.co.fennevo.reserve.score.viewmodel.setting.club

enum class SettingClubType {
    Title, Item
}
