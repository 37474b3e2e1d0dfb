/*
 * Holds the golf-course mappings for one gcId and looks them up by course, in/out type and hole.
 * Unless a list is passed in, the default argument fetches one from GolfCourseModel at
 * construction and turns null into an empty list.
 */
package jp.co.fennevo.reserve.score.model.coursemap

import jp.co.fennevo.reserve.score.ScoreApplication
import jp.co.fennevo.reserve.score.entity.dto.GCMapping
import jp.co.fennevo.reserve.score.repository.GolfCourseModel

class GCMappingModel(
    val gcId: Int,
    val gcMappingList: List<GCMapping> = ScoreApplication.getInstance().run {
        GolfCourseModel.getGCMappings(this, gcId) ?: emptyList()
    }
) {
    // Set once at construction and false when the list is empty.
    val isAvailableGc = gcMappingList.isNotEmpty()

    fun getGCMapping(courseIdNo: Int, inoutType: String, holeIdNo: Int): GCMapping? {
        return gcMappingList.firstOrNull {
            // gcId is checked again, so entries for another course in a passed-in list never
            // match.
            it.gc_id == gcId && it.course_id_no == courseIdNo && it.inout_type == inoutType && it.hole_id_no == holeIdNo
        }
    }

    fun translateGlxCourseId(): List<String> = gcMappingList.map { it.gcid }.distinct()
}
