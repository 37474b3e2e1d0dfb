/*
 * Holds a chosen hole's course id, name, in/out type and number, plus a shared constant.
 */
package jp.co.fennevo.reserve.score.viewmodel.coursemap.reporterror

data class SelectedHoleData(
    val courseId: Int,
    val courseName: String,
    val inoutType: String,
    val holeNo: Int
)

const val ANY_HOLE_NO = 10
