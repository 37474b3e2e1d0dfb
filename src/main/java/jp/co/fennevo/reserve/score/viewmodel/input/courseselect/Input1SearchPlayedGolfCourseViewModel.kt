/*
 * Holds the date range and source flags for loading a user's played golf courses, and starts the
 * background tasks that fetch that list and one course's detail. initialTime should run before
 * onGetData so the task receives real epoch bounds rather than -1. Results reach the caller only
 * through the startPresent and endPresent callbacks passed to each method. Each loader keeps its
 * last task so a new one starts only when none exists or the previous has finished.
 */
package jp.co.fennevo.reserve.score.viewmodel.input.courseselect

import android.app.Application
import android.content.Context
import android.os.AsyncTask
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import jp.co.fennevo.reserve.score.model.ScoreListModel
import jp.co.fennevo.reserve.score.model.input.courseselect.GetGolfCourseDetailTask
import jp.co.fennevo.reserve.score.model.input.courseselect.TaskGetListPlayedGolfCourse
import jp.co.fennevo.reserve.score.utils.DateTimeUtils
import jp.co.fennevo.reserve.score.utils.DeviceTimeZoneDateTimeUtils
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.Date

class Input1SearchPlayedGolfCourseViewModel(application: Application) :
    AndroidViewModel(application) {
    var taskGetListPlayedGolfCourse: TaskGetListPlayedGolfCourse? = null
    var getGolfCourseDetailTask: GetGolfCourseDetailTask? = null
    val listPlayedGolfCourseModel = ArrayList<ScoreListModel>()

    /**
     * -1L marks an unset bound; initialTime replaces it, and the values go to
     * TaskGetListPlayedGolfCourse as epoch milliseconds.
     */
    var startTime = -1L
    var endTime = -1L
    var minDate: Date? = null
    var isFromCourseMap: Boolean = false
    var isFromCompe: Boolean = false

    fun onGetData(startPresent: () -> Unit, endPresent: (ArrayList<ScoreListModel>?) -> Unit) {
        // Only start a new load when no previous task exists or the previous one has finished
        if (taskGetListPlayedGolfCourse == null || taskGetListPlayedGolfCourse?.status == AsyncTask.Status.FINISHED) {
            viewModelScope.launch {
                val task = TaskGetListPlayedGolfCourse(
                    getApplication<Application>() as Context,
                    startTime,
                    endTime,
                    isFromCompe,
                    startPresent,
                    endPresent)
                    .execute()
                // The returned task is stored so the status check above can refuse a second load
                // while this one is pending or running.
                taskGetListPlayedGolfCourse = task as TaskGetListPlayedGolfCourse
            }
        }
    }

    fun onGetGolfCourseDetail(
        scoreListModel: ScoreListModel,
        startPresent: () -> Unit,
        endPresent: (GetGolfCourseDetailTask.ResultData) -> Unit
    ) {
        // Same single-task guard as onGetData, applied to the detail request for one
        // ScoreListModel.
        if (getGolfCourseDetailTask == null || getGolfCourseDetailTask?.status == AsyncTask.Status.FINISHED) {
            viewModelScope.launch {
                val task = GetGolfCourseDetailTask(getApplication<Application>() as Context,
                    startPresent,
                    endPresent).execute(scoreListModel)
                getGolfCourseDetailTask = task as GetGolfCourseDetailTask
            }
        }
    }

    fun initialTime() {
        val epochMsNow = DateTimeUtils.epochMsNow()
        // A start time that is already set is kept, so only the first call fills in the default.
        if (this.startTime == -1L) {
            this.startTime = DeviceTimeZoneDateTimeUtils.epochMsLast11Month()
        }
        // The end is always moved to its month's last day: the current month when unset, otherwise
        // the month of the existing endTime.
        this.endTime = if (this.endTime == -1L) {
            DeviceTimeZoneDateTimeUtils.epochMsEndDateOfMonth(epochMsNow)
        } else {
            DeviceTimeZoneDateTimeUtils.epochMsEndDateOfMonth(this.endTime)
        }
        this.minDate = DateTimeUtils.calendarStartDate()
    }

}
