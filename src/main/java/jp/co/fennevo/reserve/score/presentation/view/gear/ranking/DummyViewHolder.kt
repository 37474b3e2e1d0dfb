/*
 * Ranking row holder that inflates its layout but binds nothing, and the adapter's bind step
 * leaves it untouched.
 */
package jp.co.fennevo.reserve.score.presentation.view.gear.ranking

import jp.co.fennevo.reserve.score.databinding.ItemGearRankingDummyBinding

class DummyViewHolder(
    itemGearRankingDummyBinding: ItemGearRankingDummyBinding
) : GearRankingViewHolder(itemGearRankingDummyBinding.root) {
}
