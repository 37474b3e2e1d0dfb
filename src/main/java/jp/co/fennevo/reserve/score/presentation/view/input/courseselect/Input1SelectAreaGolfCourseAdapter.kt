/*
 * Shows one plain row per area name and passes the tapped row's position to the click callback.
 * The activity uses that position to index its parallel lists of area codes and names.
 */
package jp.co.fennevo.reserve.score.presentation.view.input.courseselect

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import jp.co.fennevo.reserve.score.databinding.ItemSimpleListBinding

internal class Input1SelectAreaGolfCourseAdapter(
    private val areaNameList: List<String>,
    private val rowClick: (Int) -> Unit
) : RecyclerView.Adapter<Input1SelectAreaGolfCourseViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Input1SelectAreaGolfCourseViewHolder {
        val binding = ItemSimpleListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Input1SelectAreaGolfCourseViewHolder(binding)
    }

    override fun getItemCount(): Int = areaNameList.size

    /**
     * The position is captured at bind time, so the callback receives the index the row was last
     * bound at.
     */
    override fun onBindViewHolder(holder: Input1SelectAreaGolfCourseViewHolder, position: Int) =
        holder.bind(areaNameList[position], position, rowClick)
}
