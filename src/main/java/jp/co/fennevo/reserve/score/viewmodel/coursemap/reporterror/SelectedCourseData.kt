/*
 * Records a chosen course by id number and in/out type, and can be serialized.
 */
package jp.co.fennevo.reserve.score.viewmodel.coursemap.reporterror

import java.io.Serializable

data class SelectedCourseData(val courseIdNo: Int, val inoutType: String) : Serializable
