/*
 * Wraps the footer row's binding and passes the given callback to the layout's click variable.
 */
package jp.co.fennevo.reserve.score.presentation.view.gear.info

import jp.co.fennevo.reserve.score.databinding.LayoutGearInfoFooterBinding

class GearInfoFooterViewHolder(private val layoutGearInfoFooterBinding: LayoutGearInfoFooterBinding) : GearInfoViewHolder(layoutGearInfoFooterBinding.root) {

    fun bind(clickEvent: () -> Unit) {
        layoutGearInfoFooterBinding.setOnClick {
            clickEvent()
        }
    }
}
