/*
 * Feeds a search result list that mixes section headers and course rows, all taken from one list
 * of GCGeneral entries. Each entry's isListItem flag picks its view type. That type's ordinal in
 * ItemViewType is what onCreateViewHolder turns back into an enum to inflate the matching binding.
 * onBindViewHolder then dispatches on the holder subclass, binding either a header or a row that
 * also carries the view model, the debug visibility and the click callback.
 */
package jp.co.fennevo.reserve.score.presentation.view.input.courseselect

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import jp.co.fennevo.reserve.score.databinding.ItemSearchDetailResultBinding
import jp.co.fennevo.reserve.score.databinding.ItemSectionHeaderTitleBinding
import jp.co.fennevo.reserve.score.entity.dto.GCGeneral
import jp.co.fennevo.reserve.score.viewmodel.input.courseselect.Input1SearchResultGolfCourseViewModel

internal class Input1SearchResultGolfCourseAdapter(
    var gcGeneralList: List<GCGeneral>,
    var debugModeVisibility: Int,
    private val viewModel: Input1SearchResultGolfCourseViewModel,
    private val rowClick: (gcGeneral: GCGeneral) -> Unit,
) : RecyclerView.Adapter<Input1SearchResultGolfCourseViewHolder>() {

    override fun getItemViewType(position: Int): Int {
        // Only a true flag yields a course row; any other value is laid out as a header.
        return when (gcGeneralList[position].isListItem) {
            true ->
                ItemViewType.ListItem.ordinal
            else ->
                ItemViewType.Header.ordinal
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Input1SearchResultGolfCourseViewHolder {
        // viewType is always an ordinal produced by getItemViewType, so indexing values() restores
        // the same enum constant.
        return when (ItemViewType.values()[viewType]) {
            ItemViewType.Header -> {
                val sectionHeaderTitleBinding = ItemSectionHeaderTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ItemSectionHeaderTitleViewHolder(sectionHeaderTitleBinding)
            }
            ItemViewType.ListItem -> {
                val itemSearchDetailResultBinding = ItemSearchDetailResultBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ItemSearchDetailResultViewHolder(itemSearchDetailResultBinding)
            }
        }
    }

    override fun getItemCount(): Int = gcGeneralList.size

    override fun onBindViewHolder(holder: Input1SearchResultGolfCourseViewHolder, position: Int) {
        // The holder's subclass chooses the bind call, and both public vars are read here, so new
        // values reach rows bound afterwards.
        when (holder) {
            is ItemSectionHeaderTitleViewHolder ->
                holder.bind(gcGeneralList[position])
            is ItemSearchDetailResultViewHolder ->
                holder.bind(gcGeneralList[position], viewModel, debugModeVisibility, rowClick)
        }
    }
}
