/*
 * Binds a section header row: bind hands the title image id and the title text id from
 * SettingClubTitleData to the layout binding and sets no click handling.
 */
package jp.co.fennevo.reserve.score.presentation.view.setting.club

import jp.co.fennevo.reserve.score.databinding.ItemSettingClubSectionTitleBinding
import jp.co.fennevo.reserve.score.viewmodel.setting.club.SettingClubTitleData

class SettingClubTitleViewHolder(
    private val itemSettingClubSectionTitleBinding: ItemSettingClubSectionTitleBinding
): SettingClubViewHolder(itemSettingClubSectionTitleBinding.root) {

    fun bind(data: SettingClubTitleData) {
        itemSettingClubSectionTitleBinding.titleImageId = data.titleImageId
        itemSettingClubSectionTitleBinding.titleId = data.titleId

    }
}
