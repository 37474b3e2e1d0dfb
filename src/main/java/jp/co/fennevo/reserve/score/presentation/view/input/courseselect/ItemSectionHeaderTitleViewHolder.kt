/*
 * Shows a section header row in the search results. bind copies only the course's gc_name into the
 * binding's headerTitle and ignores the rest of the GCGeneral.
 */
package jp.co.fennevo.reserve.score.presentation.view.input.courseselect

import jp.co.fennevo.reserve.score.databinding.ItemSectionHeaderTitleBinding
import jp.co.fennevo.reserve.score.entity.dto.GCGeneral

class ItemSectionHeaderTitleViewHolder(itemSectionHeaderTitleBinding: ItemSectionHeaderTitleBinding) :
    Input1SearchResultGolfCourseViewHolder(itemSectionHeaderTitleBinding.root) {

    private val itemSectionHeaderTitleBinding: ItemSectionHeaderTitleBinding =
        itemSectionHeaderTitleBinding

    fun bind(gcGeneral: GCGeneral) {
        itemSectionHeaderTitleBinding.headerTitle = gcGeneral.gc_name
    }
}
