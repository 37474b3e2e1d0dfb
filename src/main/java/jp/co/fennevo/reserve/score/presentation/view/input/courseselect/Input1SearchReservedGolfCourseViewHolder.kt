/*
 * Fills one data-binding row with a reserved golf course entry. bind writes the shared view model,
 * the entry and a click listener into the binding's variables for the layout to read. Since
 * holders are recycled, bind runs again for each new entry and replaces all three.
 */
package jp.co.fennevo.reserve.score.presentation.view.input.courseselect

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import jp.co.fennevo.reserve.score.databinding.ItemInput1SearchReservedGolfCourseBinding
import jp.co.fennevo.reserve.score.infrastructure.response.GetReservedGolfCourseResponse
import jp.co.fennevo.reserve.score.viewmodel.input.courseselect.Input1SearchReservedGolfCourseViewModel

/**
 * [RecyclerView.ViewHolder] that can display a [GetReservedGolfCourseResponse.Api]
 */
class Input1SearchReservedGolfCourseViewHolder(
    private val itemInput1SearchReservedGolfCourseBinding: ItemInput1SearchReservedGolfCourseBinding,
    private val viewModel: Input1SearchReservedGolfCourseViewModel
) :
    RecyclerView.ViewHolder(itemInput1SearchReservedGolfCourseBinding.root) {

    fun bind(
        reserve: GetReservedGolfCourseResponse.Api,
        rowClick: (position: GetReservedGolfCourseResponse.Api) -> Unit
    ) {
        itemInput1SearchReservedGolfCourseBinding.apply {
            // The label is needed because inside apply a bare viewModel means the binding's own
            // property, so it would be assigned to itself.
            this.viewModel = this@Input1SearchReservedGolfCourseViewHolder.viewModel
            this.reserve = reserve
            // A new listener is made on each bind, so a recycled row reports the entry it shows
            // now.
            click = View.OnClickListener {
                rowClick.invoke(reserve)
            }
        }
    }
}
