/*
 * Fills a simple list row with an area name and wires its click to report the row's position.
 */
package jp.co.fennevo.reserve.score.presentation.view.input.courseselect

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import jp.co.fennevo.reserve.score.databinding.ItemSimpleListBinding

internal class Input1SelectAreaGolfCourseViewHolder(private val itemSimpleListBinding: ItemSimpleListBinding) :
    RecyclerView.ViewHolder(itemSimpleListBinding.root) {

    fun bind(
        areaName: String,
        position: Int,
        rowClick: (Int) -> Unit
    ) {
        itemSimpleListBinding.let {
            it.courseName = areaName
            it.unsupported = false
            // Rebinding replaces this listener, so a recycled row reports its new position rather
            // than the old one.
            it.click = View.OnClickListener { _ -> rowClick(position) }
        }
    }
}
