/*
 * Binds one ranked gear row. It passes the view model and the item to the layout, and sends link
 * and heart taps to the callbacks supplied by the owner, along with the row's root view.
 */
package jp.co.fennevo.reserve.score.presentation.view.gear.ranking

import android.view.View
import jp.co.fennevo.reserve.score.databinding.ItemGearRankingRankBinding
import jp.co.fennevo.reserve.score.entity.api.GearRankingRankItem
import jp.co.fennevo.reserve.score.viewmodel.gear.ranking.GearRankingViewModel

class ItemViewHolder(
    private val itemGearRankingRankBinding: ItemGearRankingRankBinding,
    private val viewModel: GearRankingViewModel,
    private val openUrl: (item: GearRankingRankItem) -> Unit,
    private val heartClick: (view: View, item: GearRankingRankItem) -> Unit
): GearRankingViewHolder(itemGearRankingRankBinding.root) {

    fun bind(data: GearRankingRankItem) {
        // Unlike the heart row, this layout also gets the view model, so its expressions can read
        // shared list state as well as the item.
        itemGearRankingRankBinding.viewModel = viewModel
        itemGearRankingRankBinding.rankItem = data
        itemGearRankingRankBinding.openUrlEvent = View.OnClickListener {
            openUrl(data)
        }
        itemGearRankingRankBinding.heartClickEvent = View.OnClickListener {
            heartClick(itemGearRankingRankBinding.root, data)
        }
    }
}
