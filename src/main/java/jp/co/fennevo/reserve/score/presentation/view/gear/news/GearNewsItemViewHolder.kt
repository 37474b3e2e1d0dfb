/*
 * Binds one GearNews entry to its row and hands clicks back to the fragment. The callback receives
 * the row binding, so the fragment can restyle that exact row when the item is opened.
 */
package jp.co.fennevo.reserve.score.presentation.view.gear.news

import jp.co.fennevo.reserve.score.databinding.ItemGearNewsBinding
import jp.co.fennevo.reserve.score.entity.dto.GearNews

class GearNewsItemViewHolder(
    private val itemGearNewsBinding: ItemGearNewsBinding,
    private val gearNewsClick: (itemGearNews: ItemGearNewsBinding, gearNews: GearNews) -> Unit
) :
    GearNewsViewHolder(itemGearNewsBinding.root) {
    fun bind(gearNews: GearNews) {
        itemGearNewsBinding.gearNews = gearNews
        // Rebinding replaces the listener, so a recycled holder always reports the item it
        // currently shows.
        itemGearNewsBinding.layoutItemGearNew.setOnClickListener {
            gearNewsClick(itemGearNewsBinding, gearNews)
        }
    }
}
