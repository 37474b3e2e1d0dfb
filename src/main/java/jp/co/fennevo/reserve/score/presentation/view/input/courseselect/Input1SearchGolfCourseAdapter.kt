/*
 * Shows each region name from the given array as one list row and reports a tap through the
 * callback with that row's index and name. The row count always equals the array size.
 */
package jp.co.fennevo.reserve.score.presentation.view.input.courseselect

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.co.fennevo.reserve.score.databinding.ItemSimpleListBinding

class Input1SearchGolfCourseAdapter(private val regionList: Array<String>, private val rowClick: (position: Int, title: String) -> Unit) : RecyclerView.Adapter<Input1SearchGolfCourseViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Input1SearchGolfCourseViewHolder {
        val binding =
            ItemSimpleListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Input1SearchGolfCourseViewHolder(binding)
    }

    override fun getItemCount(): Int = regionList.size

    override fun onBindViewHolder(holder: Input1SearchGolfCourseViewHolder, position: Int) {
        val regionName = regionList[position]
        // The position and name are captured when the row is bound, and this adapter never changes
        // the array, so they stay valid for the row.
        holder.bind(regionName) {
            rowClick(position, regionName)
        }
    }
}
