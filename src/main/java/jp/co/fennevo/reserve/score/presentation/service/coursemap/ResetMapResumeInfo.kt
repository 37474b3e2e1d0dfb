/*
 * Clears saved course-map resume data in AppSharedPreferences. Each reset pattern clears a
 * superset of the one before it in enum order. OperationPartial clears the resume map status, and
 * OperationPartialByChangedCourse adds carry-instrumentation and pin-position info. OperationAll
 * adds the operation status, and All adds the golf course info. menuType chooses which set of keys
 * is touched.
 */
package jp.co.fennevo.reserve.score.presentation.service.coursemap

import android.util.Log
import jp.co.fennevo.reserve.score.entity.localfile.ResumeMapOperationStatus
import jp.co.fennevo.reserve.score.repository.localfile.AppSharedPreferences

object ResetMapResumeInfo {

    enum class ResetPattern {
        OperationPartial, OperationPartialByChangedCourse, OperationAll, All
    }

    /**
     * The pattern decides how much is cleared; every branch starts with the resume map status, and
     * menuType passes unchanged to each step.
     */
    fun run(menuType: Int, pattern: ResetPattern) {
        when(pattern) {
            ResetPattern.OperationPartial -> {
                Log.d("デバッグ", "リセットパターン OperationPartial")
                resetCourseMapResumeMapStatus(menuType)
            }
            ResetPattern.OperationPartialByChangedCourse -> {
                Log.d("デバッグ", "リセットパターン OperationPartialWithCarryInstrumentation")
                resetCourseMapResumeMapStatus(menuType)
                resetCourseMapInfoByChangedCourse(menuType)
            }
            ResetPattern.OperationAll -> {
                Log.d("デバッグ", "リセットパターン OperationAll")
                resetCourseMapResumeMapStatus(menuType)
                resetCourseMapOperationStatus(menuType)
                resetCourseMapInfoByChangedCourse(menuType)
            }
            ResetPattern.All -> {
                Log.d("デバッグ", "リセットパターン All")
                resetCourseMapResumeMapStatus(menuType)
                resetCourseMapOperationStatus(menuType)
                resetCourseMapInfoByChangedCourse(menuType)
                resetCourseMapResumeInfo(menuType)
            }
        }
    }

    private fun resetCourseMapResumeMapStatus(menuType: Int) {
        // menuType 0 selects the plain keys; any other value, negative ones included, selects the
        // INPUT_SCORE keys.
        if (menuType == 0) {
            AppSharedPreferences().COURSE_MAP_RESUME_MAP_STATUS = null
        } else {
            AppSharedPreferences().COURSE_MAP_RESUME_MAP_STATUS_INPUT_SCORE = null
        }
    }

    private fun resetCourseMapOperationStatus(menuType: Int) {
        if (menuType == 0) {
            // The operation status is reset to a fresh ResumeMapOperationStatus rather than null,
            // unlike the other entries.
            AppSharedPreferences().COURSE_MAP_OPERATION_STATUS = ResumeMapOperationStatus()
        } else {
            AppSharedPreferences().COURSE_MAP_OPERATION_STATUS_INPUT_SCORE = ResumeMapOperationStatus()
        }
    }

    /**
     * Only the All pattern reaches this step, so the saved golf course info survives every other
     * reset.
     */
    private fun resetCourseMapResumeInfo(menuType: Int) {
        if (menuType == 0) {
            AppSharedPreferences().COURSE_MAP_RESUME_GOLFCOURSE_INFO = null
        } else {
            AppSharedPreferences().COURSE_MAP_RESUME_GOLFCOURSE_INFO_INPUT_SCORE = null
        }
    }

    /**
     * Carry-instrumentation and pin-position data are always cleared together, for the
     * course-change pattern and for the broader ones.
     */
    private fun resetCourseMapInfoByChangedCourse(menuType: Int) {
        if (menuType == 0) {
            AppSharedPreferences().COURSE_MAP_RESUME_CARRY_INSTRUMENTATION_INFO = null
            AppSharedPreferences().COURSE_MAP_RESUME_PIN_POSITION_INFO = null
        } else {
            AppSharedPreferences().COURSE_MAP_RESUME_CARRY_INSTRUMENTATION_INFO_INPUT_SCORE = null
            AppSharedPreferences().COURSE_MAP_RESUME_PIN_POSITION_INFO_INPUT_SCORE = null
        }
    }

}
