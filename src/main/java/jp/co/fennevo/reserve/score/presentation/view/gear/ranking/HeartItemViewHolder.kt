/*
 * Binds one row of the heart (bookmarked) list. It places the item in the layout and wires its
 * link and heart taps to callbacks, passing the row's root view along with the item.
 */
package jp.co.fennevo.reserve.score.presentation.view.gear.ranking

import android.view.View
import jp.co.fennevo.reserve.score.databinding.ItemGearRankingHeartBinding
import jp.co.fennevo.reserve.score.entity.api.GearRankingRankItem

class HeartItemViewHolder(
    private val itemGearRankingHeartBinding: ItemGearRankingHeartBinding,
    private val openUrl: (item: GearRankingRankItem) -> Unit,
    private val heartClick: (view: View, item: GearRankingRankItem) -> Unit
): GearRankingViewHolder(itemGearRankingHeartBinding.root) {

    fun bind(data: GearRankingRankItem) {
        itemGearRankingHeartBinding.rankItem = data
        itemGearRankingHeartBinding.openUrlEvent = View.OnClickListener {
            openUrl(data)
        }
        itemGearRankingHeartBinding.heartClickEvent = View.OnClickListener {
            // The click handler captures the same item that was bound, so a rebound holder reports
            // the item it now shows.
            heartClick(itemGearRankingHeartBinding.root, data)
        }
    }
}
