/*
 * Holds one course's id number, name, in/out type and its holes.
 */
package jp.co.fennevo.reserve.score.viewmodel.coursemap.reporterror

data class CourseData(
    val courseIdNo: Int,
    val courseName: String,
    val inoutType: String,
    val holeList: List<HoleData>
)
