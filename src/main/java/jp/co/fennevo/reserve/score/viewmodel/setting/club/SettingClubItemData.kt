/*
 * Wraps one ClubItem as an Item-typed row of the club settings list.
 */
package jp.co.fennevo.reserve.score.viewmodel.setting.club

import jp.co.fennevo.reserve.score.entity.dto.ClubItem

data class SettingClubItemData(val clubItem: ClubItem): SettingClubData(SettingClubType.Item)
