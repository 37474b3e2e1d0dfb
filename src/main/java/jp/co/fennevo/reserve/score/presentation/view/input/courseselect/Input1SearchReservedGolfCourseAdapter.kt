/*
 * Shows a list of reserved golf course entries in a RecyclerView, one row per entry.
 * onCreateViewHolder inflates a row binding and gives each holder the shared view model, while
 * onBindViewHolder hands the holder the entry at that position plus the row-click callback. The
 * row count is read from the list given to the constructor.
 */
package jp.co.fennevo.reserve.score.presentation.view.input.courseselect

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import jp.co.fennevo.reserve.score.databinding.ItemInput1SearchReservedGolfCourseBinding
import jp.co.fennevo.reserve.score.infrastructure.response.GetReservedGolfCourseResponse
import jp.co.fennevo.reserve.score.viewmodel.input.courseselect.Input1SearchReservedGolfCourseViewModel

/**
 * [RecyclerView.Adapter] that can display a [GetReservedGolfCourseResponse.Api]
 */
class Input1SearchReservedGolfCourseAdapter(
    private val dataList: List<GetReservedGolfCourseResponse.Api>,
    private val viewModel: Input1SearchReservedGolfCourseViewModel,
    private val rowClick: (position: GetReservedGolfCourseResponse.Api) -> Unit
) :
    RecyclerView.Adapter<Input1SearchReservedGolfCourseViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): Input1SearchReservedGolfCourseViewHolder {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        val itemInput1SearchReservedGolfCourseBinding = ItemInput1SearchReservedGolfCourseBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return Input1SearchReservedGolfCourseViewHolder(
            itemInput1SearchReservedGolfCourseBinding,
            viewModel
        )
    }

    override fun getItemCount(): Int = dataList.size

    override fun onBindViewHolder(
        holder: Input1SearchReservedGolfCourseViewHolder,
        position: Int
    ) {
        // Every row shares one callback, which receives the entry object rather than an index.
        holder.bind(dataList[position], rowClick)
    }

}
