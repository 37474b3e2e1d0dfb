/*
 * Order of the course select rows; each ordinal is that row's position and view type.
 */
package jp.co.fennevo.reserve.score.presentation.view.coursemap.courseselect

enum class CourseSelectViewHolderType {
    LayoutCourseSelectCourseSearchViewHolder,
    LayoutCourseSelectResumeViewHolder
}
