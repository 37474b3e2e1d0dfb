/*
 * Binds one gear info row by pushing the item's title and click handler into the layout's
 * data-binding variables; it is one subtype of the sealed GearInfoViewHolder.
 */
package jp.co.fennevo.reserve.score.presentation.view.gear.info

import jp.co.fennevo.reserve.score.databinding.LayoutGearInfoItemBinding

class GearInfoItemViewHolder(private val layoutGearInfoItemBinding: LayoutGearInfoItemBinding) : GearInfoViewHolder(layoutGearInfoItemBinding.root) {
    fun bind(data: GearInfoFragment.GearInfoItem) {
        layoutGearInfoItemBinding.title = data.title
        layoutGearInfoItemBinding.onClick = data.clickEvent
    }
}
