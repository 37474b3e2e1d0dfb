/*
 * Holder for the resume row. Like the search row, bind passes its layout binding to the adapter's
 * listener, which runs again each time the row is rebound.
 */
package jp.co.fennevo.reserve.score.presentation.view.coursemap.courseselect

import jp.co.fennevo.reserve.score.databinding.LayoutCourseSelectResumeBinding

class LayoutCourseSelectResumeViewHolder(
    private val layoutCourseSelectResumeBinding: LayoutCourseSelectResumeBinding,
    private val layoutCourseSelectResumeEventListener : (LayoutCourseSelectResumeBinding) -> Unit
) : CourseSelectViewHolder(layoutCourseSelectResumeBinding.root) {

    override fun bind() {
        layoutCourseSelectResumeEventListener(layoutCourseSelectResumeBinding)
    }
}
