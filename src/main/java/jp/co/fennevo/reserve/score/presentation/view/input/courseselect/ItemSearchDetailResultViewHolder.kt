/*
 * Holds one golf-course search result row and fills it through data binding. bind passes the view
 * model, the course, a debug visibility value and a click listener into the binding. The listener
 * closes over the course passed to that call, so a click always reports the course most recently
 * bound to this row.
 */
package jp.co.fennevo.reserve.score.presentation.view.input.courseselect

import android.view.View
import jp.co.fennevo.reserve.score.databinding.ItemSearchDetailResultBinding
import jp.co.fennevo.reserve.score.entity.dto.GCGeneral
import jp.co.fennevo.reserve.score.viewmodel.input.courseselect.Input1SearchResultGolfCourseViewModel

class ItemSearchDetailResultViewHolder(itemSearchDetailResultBinding: ItemSearchDetailResultBinding) :
    Input1SearchResultGolfCourseViewHolder(itemSearchDetailResultBinding.root) {

    private val itemSearchDetailResultBinding: ItemSearchDetailResultBinding =
        itemSearchDetailResultBinding

    fun bind(
        gcGeneral: GCGeneral,
        viewModel: Input1SearchResultGolfCourseViewModel,
        debugModeVisibility: Int,
        rowClick: (selectedResultGC: GCGeneral) -> Unit
    ) {
        itemSearchDetailResultBinding.viewModel = viewModel
        itemSearchDetailResultBinding.gcGeneral = gcGeneral
        itemSearchDetailResultBinding.click = View.OnClickListener { rowClick(gcGeneral) }
        itemSearchDetailResultBinding.debugModeVisibility = debugModeVisibility
    }
}
