/*
 * Binds a plain title row on the same item layout, always marked as supported, whose click calls a
 * callback that takes no arguments.
 */
package jp.co.fennevo.reserve.score.presentation.view.input.courseselect

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import jp.co.fennevo.reserve.score.databinding.ItemSimpleListBinding

class Input1SearchGolfCourseViewHolder(
    val itemSimpleListBinding: ItemSimpleListBinding
) : RecyclerView.ViewHolder(itemSimpleListBinding.root) {
    fun bind(title: String, rowClick: () -> Unit) {
        itemSimpleListBinding.unsupported = false
        itemSimpleListBinding.courseName = title
        itemSimpleListBinding.click = View.OnClickListener { rowClick() }
    }
}
