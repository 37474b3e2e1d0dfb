/*
 * Fills one search result row with the course name, a support flag from the view model and a click
 * listener that sends that course to the adapter's callback.
 */
package jp.co.fennevo.reserve.score.presentation.view.coursemap.courseselect

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import jp.co.fennevo.reserve.score.databinding.LayoutCourseSelectResultBinding
import jp.co.fennevo.reserve.score.entity.dto.GCGeneral
import jp.co.fennevo.reserve.score.viewmodel.coursemap.courseselect.CourseSelectViewModel

class CourseSearchResultViewHolder(
    private val layoutCourseSelectResultBinding: LayoutCourseSelectResultBinding,
    private val viewModel: CourseSelectViewModel,
    private val courseClickEvent: (GCGeneral) -> Unit
) : RecyclerView.ViewHolder(layoutCourseSelectResultBinding.root) {

    fun bind(gcGeneral: GCGeneral) {
        layoutCourseSelectResultBinding.apply {
            setGolfCourseName(gcGeneral.gc_name)
            isSupport = viewModel.isSupport(gcGeneral)
            // A new listener is made on each bind, so a recycled row reports the course it now
            // shows, not the one it showed before.
            clickEvent = View.OnClickListener {
                courseClickEvent.invoke(gcGeneral)
            }
        }
    }
}
