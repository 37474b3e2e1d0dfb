/*
 * Backs a course-selection screen: it searches golf courses by keyword, reports whether any stored
 * score rows exist, and turns a saved resume record into display strings for the date, the course
 * name and the front, back and extra course names. The search and the score check run in
 * viewModelScope and deliver results through postValue to searchResultList and result, so
 * observers get them asynchronously. Each name helper first resolves a gc type from gcId and gcIdx
 * and uses that type for every later lookup. Two suspend functions move in-progress data recovery
 * and tee yard recovery onto the IO dispatcher and return when that work completes.
 */
package jp.co.fennevo.reserve.score.viewmodel.coursemap.courseselect

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.util.Date
import jp.co.fennevo.reserve.score.ScoreApplication
import jp.co.fennevo.reserve.score.entity.dto.GCGeneral
import jp.co.fennevo.reserve.score.entity.dto.GolfCourseInout
import jp.co.fennevo.reserve.score.entity.dto.ScoreBank
import jp.co.fennevo.reserve.score.entity.localfile.ResumeGolfCourseInfo
import jp.co.fennevo.reserve.score.model.coursemap.GCMappingModel
import jp.co.fennevo.reserve.score.model.input.courseselect.HasScoreList
import jp.co.fennevo.reserve.score.model.recovery.ScoreCourseDataRecovery
import jp.co.fennevo.reserve.score.model.recovery.ScoreTeeYardRecovery
import jp.co.fennevo.reserve.score.repository.GolfCourseModel
import jp.co.fennevo.reserve.score.utils.DateTimeUtils
import jp.co.fennevo.reserve.score.viewmodel.coursemap.CourseMapMainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.properties.Delegates

/**
 * Both recovery collaborators default to new instances, so a caller can inject its own.
 */
class CourseSelectViewModel(private val recoveryWS403Model: ScoreCourseDataRecovery = ScoreCourseDataRecovery(),
                            private val recoveryTeeYardModel: ScoreTeeYardRecovery = ScoreTeeYardRecovery()): AndroidViewModel(ScoreApplication.getInstance()) {

    var useResumeInfo: ResumeGolfCourseInfo? = null

    /**
     * Delegates.notNull throws IllegalStateException if this is read before it has been assigned.
     */
    var rootViewHeight: Int by Delegates.notNull()

    val result = MutableLiveData<Boolean>()
    val searchResultList = MutableLiveData<ArrayList<GCGeneral>>()

    var loadViewIsFirst = true

    fun isSupport(gcGeneral: GCGeneral) : Boolean {
        // A new mapping model is built on every call, and its isAvailableGc flag for this gc_id is
        // the answer.
        val mapModel = GCMappingModel(gcGeneral.gc_id)
        return mapModel.isAvailableGc
    }

    fun searchGolfCourse(keyWord: String) {
        // The keyword is trimmed first, so " abc " searches for "abc". Each call posts its result
        // on its own, so with two overlapping searches the one that finishes last sets the list.
        viewModelScope.launch {
            searchResultList.postValue( GolfCourseModel.searchCourseByName(getApplication<ScoreApplication>(), keyWord.trim()) )
        }
    }

    fun checkScoreList() {
        viewModelScope.launch(Dispatchers.IO) {
            // Runs on IO and posts the Boolean that HasScoreList returns for the ScoreBank table
            // keyed by the gc_id column.
            result.postValue( HasScoreList.run(getApplication(), ScoreBank.TABLE_NAME, "gc_id") )
        }
    }

    fun prevShowDate(resumeGolfCourseInfo: ResumeGolfCourseInfo): String {
        // prevShowDateTime is passed to Date as a millisecond timestamp before formatting.
        return DateTimeUtils.formatYYYYMMDDHHMM(Date(resumeGolfCourseInfo.prevShowDateTime)).toString()
    }

    fun golfCourseName(resumeGolfCourseInfo: ResumeGolfCourseInfo): String {
        // The type is looked up first because the name query takes gcId plus type rather than
        // gcIdx.
        val gcType = GolfCourseModel.getGCType(
            getApplication(),
            resumeGolfCourseInfo.gcId,
            resumeGolfCourseInfo.gcIdx
        )
        return GolfCourseModel.getGCName(
            getApplication(),
            resumeGolfCourseInfo.gcId,
            gcType
        )
    }

    /**
     * The front, back and extra helpers differ only in which SelectedCourseInfo they pass, and a
     * null one yields "".
     */
    fun frontCourseName(resumeGolfCourseInfo: ResumeGolfCourseInfo): String {
        return getCourseName(
            resumeGolfCourseInfo.gcId,
            resumeGolfCourseInfo.gcIdx,
            resumeGolfCourseInfo.frontCourseInfo
        )
    }

    fun backCourseName(resumeGolfCourseInfo: ResumeGolfCourseInfo): String {
        return getCourseName(
            resumeGolfCourseInfo.gcId,
            resumeGolfCourseInfo.gcIdx,
            resumeGolfCourseInfo.backCourseInfo
        )
    }

    fun extraCourseName(resumeGolfCourseInfo: ResumeGolfCourseInfo): String {
        return getCourseName(
            resumeGolfCourseInfo.gcId,
            resumeGolfCourseInfo.gcIdx,
            resumeGolfCourseInfo.extraCourseInfo
        )
    }

    private fun getCourseName(
        gcId: Int,
        gcIdx: Int,
        courseInfo: CourseMapMainViewModel.SelectedCourseInfo?
    ): String {
        if(courseInfo == null){
            return ""
        }

        val gcType = GolfCourseModel.getGCType(getApplication(), gcId, gcIdx)
        // The !! throws NullPointerException if no list exists for this gcId and type pair.
        val courseInfoList =
            GolfCourseModel.getGolfCourseInoutList(
                ScoreApplication.getInstance(), gcId, gcType
            )!!
        var golfCourseInout: GolfCourseInout? = null
        // The first entry whose course_id_no and inout_type both match is used, and any later
        // duplicates are ignored.
        for (info in courseInfoList) {
            if (info.course_id_no == courseInfo.courseIdNo
                &&
                info.inout_type == courseInfo.inoutType
            ) {
                golfCourseInout = info
                break
            }
        }

        // No match returns "", the same as a null courseInfo, so callers cannot tell the two cases
        // apart.
        return if (golfCourseInout != null) {
            GolfCourseInout.getHoleName(golfCourseInout, ScoreApplication.getInstance())
        } else {
            ""
        }
    }

    /**
     * 途中データ復旧の実行
     */
    suspend fun recoveryScoreData(localId: String): ScoreCourseDataRecovery.RecoveryWS403Status {
        // The recovery runs on IO, and its status is returned to the suspended caller.
        return withContext(Dispatchers.IO) {
            recoveryWS403Model.recovery(localId)
        }
    }

    /**
     * ティーヤード復旧の実行
     */
    suspend fun recoveryTeeYard(localId: String) {
        // The recovery result is not returned; the call only suspends until the recovery finishes.
        withContext(Dispatchers.IO) {
            recoveryTeeYardModel.recovery(localId)
        }
    }
}
