/*
 * Pairs a hole id with the id number of its course.
 */
package jp.co.fennevo.reserve.score.viewmodel.coursemap.reporterror

data class HoleData(
    val courseIdNo: Int,
    val holeId: Int
)
