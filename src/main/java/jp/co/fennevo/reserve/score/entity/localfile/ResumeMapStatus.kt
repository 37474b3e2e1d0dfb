/*
 * Groups a course map property, a float matrix, three optional tap points and a tee point.
 */
package jp.co.fennevo.reserve.score.entity.localfile

import jp.co.fennevo.reserve.score.presentation.common.customview.coursemap.Point
import jp.co.fennevo.reserve.score.viewmodel.coursemap.CourseMapViewModel

data class ResumeMapStatus (
    val mapProperty : CourseMapViewModel.GolfCourseMapProperty,
    val matrix : FloatArray,
    val userTapPoint1 : Point?,
    val userTapPoint2 : Point?,
    val userTapPoint3 : Point?,
    val teePoint : Point?,
    val menuType : Int = 0,
    val holeIndex : Int = 0
)
