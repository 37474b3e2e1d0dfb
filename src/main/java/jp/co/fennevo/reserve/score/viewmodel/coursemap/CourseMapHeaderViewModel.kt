/*
 * Builds the course map header for one hole by looking up the course type, then that hole's
 * record, and publishing its hole number, par, yardage for the chosen tee and handicap through
 * headerInfo. headerInfo holds no value until setHeaderInfo has been called.
 */
package jp.co.fennevo.reserve.score.viewmodel.coursemap

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import jp.co.fennevo.reserve.score.repository.GolfCourseModel

class CourseMapHeaderViewModel(application: Application) : AndroidViewModel(application) {

    val headerInfo: MutableLiveData<HeaderInfo> = MutableLiveData()

    fun setHeaderInfo(gcInfo: CourseMapMainViewModel.GcRequiredInfo, teeNo: Int) {
        // The course type is read first because both the hole lookup and the yard lookup take it
        // as their last argument.
        val gcType: Int = GolfCourseModel.getGCType(getApplication<Application>(), gcInfo.gcId, gcInfo.gcIdx)
        // When no hole record is found, the header falls back to all zeros instead of keeping the
        // previous value.
        headerInfo.value = GolfCourseModel.getGCHole(
            getApplication<Application>(),
            gcInfo.courseIdNo,
            gcInfo.gcId,
            gcInfo.inoutType,
            gcInfo.holeIdNo,
            gcType)?.let { hole ->
            HeaderInfo(
                gcInfo.holeIdNo, //現在のHoleNo
                hole.par_no, //現在のHoleのpar数
                GolfCourseModel.getHoleYard(
                    getApplication<Application>(),
                    gcInfo.courseIdNo,
                    gcInfo.gcId,
                    gcInfo.inoutType,
                    gcInfo.holeIdNo,
                    teeNo,
                    gcType,
                ),
                hole.hdcp_no,
            )
        } ?: HeaderInfo(0, 0, 0, 0)
    }

    data class HeaderInfo(
        val holeNo: Int,
        val par: Int,
        val yard: Int,
        val hdcp: Int
    ) {
        /**
         * A handicap of 0 or less, as in the all-zero fallback, hides the handicap field.
         */
        val shouldShowHdcp = hdcp > 0
    }
}
