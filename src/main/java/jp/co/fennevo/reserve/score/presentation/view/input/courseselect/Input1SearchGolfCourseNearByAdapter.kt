/*
 * Adapter that shows one row per searched golf course; the nearby-search screen builds a new one
 * for each successful search. Each row is bound through Input1SearchGolfCourseNearByViewHolder
 * with the course-map flag and click callback given to the adapter, so the callback receives that
 * row's GCGeneral.
 */
package jp.co.fennevo.reserve.score.presentation.view.input.courseselect

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.co.fennevo.reserve.score.databinding.ItemSimpleListBinding
import jp.co.fennevo.reserve.score.entity.dto.GCGeneral
import jp.co.fennevo.reserve.score.viewmodel.input.courseselect.Input1SearchGolfCourseNearByViewModel

class Input1SearchGolfCourseNearByAdapter(
    var dataList: List<Input1SearchGolfCourseNearByViewModel.SearchedGC>,
    private val fromCourseMap: Boolean,
    private val rowClick: (GCGeneral) -> Unit) : RecyclerView.Adapter<Input1SearchGolfCourseNearByViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Input1SearchGolfCourseNearByViewHolder =
        Input1SearchGolfCourseNearByViewHolder(
                ItemSimpleListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    /**
     * The row count follows dataList, so an empty result shows no rows.
     */
    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: Input1SearchGolfCourseNearByViewHolder, position: Int) {
        holder.bind(dataList[position], fromCourseMap, rowClick)
    }
}
