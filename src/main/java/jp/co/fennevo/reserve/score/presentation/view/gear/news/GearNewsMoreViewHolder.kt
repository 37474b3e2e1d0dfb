/*
 * Row holder for the news list's trailing "more" entry. Binding routes the layout's click handler
 * to the supplied callback.
 */
package jp.co.fennevo.reserve.score.presentation.view.gear.news

import jp.co.fennevo.reserve.score.databinding.ItemGearNewsMoreBinding

class GearNewsMoreViewHolder(
    private val itemGearNewsMoreBinding: ItemGearNewsMoreBinding,
    private val gearNewsMoreClick: () -> Unit,
) : GearNewsViewHolder(itemGearNewsMoreBinding.root) {

    fun bind() {
        itemGearNewsMoreBinding.setOnClick { gearNewsMoreClick.invoke() }
    }
}
