/*
 * Holder for the ranking list's empty row. On bind it picks the message resource from the view
 * model's mode: the ranking empty message in ranking mode, otherwise the heart empty message.
 */
package jp.co.fennevo.reserve.score.presentation.view.gear.ranking

import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.databinding.ItemGearRankingEmptyBinding
import jp.co.fennevo.reserve.score.viewmodel.gear.ranking.GearRankingViewModel

class EmptyViewHolder(
    private val itemGearRankingEmptyBinding: ItemGearRankingEmptyBinding,
    private val viewModel: GearRankingViewModel
) : GearRankingViewHolder(itemGearRankingEmptyBinding.root) {

    fun bind() {
        itemGearRankingEmptyBinding.messageId = if (viewModel.isRankingMode()) {
            R.string.gear_ranking_list_empty_message
        } else {
            R.string.gear_ranking_heart_empty_message
        }
    }
}
