/*
 * Binds one club row and sends taps on its button, together with the tapped button view, to the
 * activity's onOffEvent.
 */
package jp.co.fennevo.reserve.score.presentation.view.setting.club

import android.view.View
import jp.co.fennevo.reserve.score.databinding.ItemSettingClubBinding
import jp.co.fennevo.reserve.score.entity.dto.ClubItem
import jp.co.fennevo.reserve.score.viewmodel.setting.club.SettingClubItemData

class SettingClubItemViewHolder(
    private val itemSettingClubBinding: ItemSettingClubBinding,
    private val onOffEvent: (View, ClubItem) -> Unit
) : SettingClubViewHolder(itemSettingClubBinding.root)  {


    fun bind(data: SettingClubItemData){
        itemSettingClubBinding.clubItem = data.clubItem
        // The listener is replaced on every bind, so a recycled holder reports the item it shows
        // now.
        itemSettingClubBinding.buttonCheckOnClub.setOnClickListener {
            onOffEvent(it, data.clubItem)
        }
    }

}
