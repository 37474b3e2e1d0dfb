/*
 * Feeds the club settings list, which mixes section title rows and club rows. getItemViewType
 * returns each row's SettingClubType ordinal, and onCreateViewHolder maps that number back to the
 * enum to choose which holder and layout to inflate.
 */
package jp.co.fennevo.reserve.score.presentation.view.setting.club

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.co.fennevo.reserve.score.databinding.ItemSettingClubBinding
import jp.co.fennevo.reserve.score.databinding.ItemSettingClubSectionTitleBinding
import jp.co.fennevo.reserve.score.entity.dto.ClubItem
import jp.co.fennevo.reserve.score.viewmodel.setting.club.SettingClubData
import jp.co.fennevo.reserve.score.viewmodel.setting.club.SettingClubItemData
import jp.co.fennevo.reserve.score.viewmodel.setting.club.SettingClubTitleData
import jp.co.fennevo.reserve.score.viewmodel.setting.club.SettingClubType

class SettingClubAdapter(
    private val dataList: List<SettingClubData>,
    private val onOffEvent: (View, ClubItem) -> Unit
): RecyclerView.Adapter<SettingClubViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingClubViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // This works only while viewType comes from getItemViewType, because values() and ordinal
        // use the same enum order. An out-of-range number would throw here.
        return when (SettingClubType.values()[viewType]) {
            SettingClubType.Title -> SettingClubTitleViewHolder(ItemSettingClubSectionTitleBinding.inflate(inflater, parent, false))
            SettingClubType.Item -> SettingClubItemViewHolder(ItemSettingClubBinding.inflate(inflater, parent, false), onOffEvent)
        }
    }

    override fun getItemCount() = dataList.size

    override fun onBindViewHolder(holder: SettingClubViewHolder, position: Int) {
        // The safe casts skip binding when a row's data does not match its holder type, so the
        // recycled view keeps whatever it showed before.
        when (holder) {
            is SettingClubTitleViewHolder -> (dataList[position] as? SettingClubTitleData)?.let { holder.bind(it) }
            is SettingClubItemViewHolder -> (dataList[position] as? SettingClubItemData)?.let { holder.bind(it) }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return dataList[position].type.ordinal
    }
}
