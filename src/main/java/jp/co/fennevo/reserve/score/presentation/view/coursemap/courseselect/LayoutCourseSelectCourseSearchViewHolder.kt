/*
 * Holder for the course search row. bind passes its layout binding to the listener supplied
 * through the adapter, so the screen sets up that row's content and events there.
 */
package jp.co.fennevo.reserve.score.presentation.view.coursemap.courseselect

import jp.co.fennevo.reserve.score.databinding.LayoutCourseSelectCourseSearchBinding

class LayoutCourseSelectCourseSearchViewHolder(
    private val layoutCourseSelectCourseSearchBinding: LayoutCourseSelectCourseSearchBinding,
    private val layoutCourseSelectCourseSearchEventListener: (LayoutCourseSelectCourseSearchBinding) -> Unit
) : CourseSelectViewHolder(layoutCourseSelectCourseSearchBinding.root) {

    override fun bind() = layoutCourseSelectCourseSearchEventListener(layoutCourseSelectCourseSearchBinding)
}
