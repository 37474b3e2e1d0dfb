/*
 * Runs a golf course map download for one course id and reports its state to the UI through
 * LiveData. downloadCourseMapData builds a GLXManager and validates it on an IO coroutine. If
 * there is anything to fetch, it publishes a maximum and collects the helper's status flow,
 * posting progress, failure or success. A daemon Timer task is rearmed on each progress change; if
 * no change comes within TIMEOUT, it cancels everything and posts Timeout. The collector and timer
 * threads share timeoutTask, which is why its start and cancel methods are synchronized.
 */
package jp.co.fennevo.reserve.score.viewmodel.coursemap

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.galtavel.golftech.helper.GLXStatus

import java.util.Timer
import java.util.TimerTask

import jp.co.fennevo.reserve.score.infrastructure.response.PremiumAccessConditions
import jp.co.fennevo.reserve.score.model.coursemap.CourseMapDownloadModel
import jp.co.fennevo.reserve.score.model.coursemap.CourseMapDownloadStatus
import jp.co.fennevo.reserve.score.model.coursemap.GLXDownloadHelper
import jp.co.fennevo.reserve.score.model.coursemap.GLXManager
import jp.co.fennevo.reserve.score.presentation.service.coursemap.ResetMapResumeInfo
import jp.co.fennevo.reserve.score.repository.PremiumAccessConditionsRepository
import jp.co.fennevo.reserve.score.repository.localfile.AppSharedPreferences
import jp.co.fennevo.reserve.score.utils.tracking.FirebaseCrashlyticsLog
import jp.co.fennevo.reserve.score.utils.tracking.ScoreApp2854Exception

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CourseMapDownloadViewModel(application: Application) : AndroidViewModel(application) {

    companion object {
        /**
         * Milliseconds the download may go without a changed progress value before the timer task
         * fires.
         */
        const val TIMEOUT = 30_000L
    }

    val result = MutableLiveData<GLXManager.DLResult>()

    /**
     * Set to downloadLength * 100, so a downloadLength of 3 gives a maximum of 300.
     */
    val downloadMaxNumber = MutableLiveData<Int>()

    val downloadCount = MutableLiveData<Int>()

    private val courseMapDownloadModel: CourseMapDownloadModel = CourseMapDownloadModel()

    private val premiumAccessConditionsRepository = PremiumAccessConditionsRepository()

    private var glxManager: GLXManager? = null

    private var downloadJob: Job? = null

    private var timeoutTask: TimerTask? = null

    /**
     * Passing true makes the timer thread a daemon, so it does not keep the process alive; this
     * one timer schedules every replacement task.
     */
    private val timeoutTimer = Timer(true)


    fun isSkipUpdateCourseMap(): Boolean {
        return AppSharedPreferences().SKIP_COURSE_MAP_UPDATE
    }

    suspend fun outOfServiceInfo(): PremiumAccessConditions.PremiumPlanOutOfServiceInfo? {
        // Stores fresh conditions only when fetch returns non-null; the value is then read back
        // from preferences, so a null fetch returns whatever was stored last.
        premiumAccessConditionsRepository.fetch()?.apply {
            storeSharedPreferences()
        }
        return AppSharedPreferences().PREMIUM_ACCESS_CONDITIONS?.premiumPlanOutOfServiceInfo
    }

    suspend fun createGlxToken(): String? {
        return courseMapDownloadModel.createGLXToken()
    }

    /**
     * Cancels a still-active job before starting another, so only the latest job runs; glxManager
     * is replaced before launch so the new job and clearResumeInfo see this gcId.
     */
    fun downloadCourseMapData(gcId: Int) {
        if (downloadJob?.isActive == true) {
            downloadJob?.cancel()
        }

        glxManager = GLXManager(gcId)

        downloadJob = viewModelScope.launch(Dispatchers.IO) {
            validateAndDownload()
        }
    }

    private suspend fun validateAndDownload() {

        // With no manager set, nothing is posted to result.
        val myGlxManager = glxManager ?: return

        // 各 APIの実行結果をStatusにて受け取る
        val glxDownloadHelper = myGlxManager.glxDownloadHelper()
        val validateStatus = myGlxManager.validate()
        when (validateStatus.status) {
            GLXStatus.SUCCESS -> {
                glxDownloadHelper.downloadLength.let {
                    // A length of zero means there is nothing to download, so success is posted at
                    // once and the flow is never collected.
                    if (it != 0) {
                        downloadMaxNumber.postValue(it * 100)
                        collectFlows(glxDownloadHelper)
                    } else {
                        result.postValue(GLXManager.DLResult(GLXManager.DLStatus.Success))
                    }
                }
            }

            // Validation errors carry their error code; any other status fails without one.
            GLXStatus.ERROR -> {
                result.postValue(
                    GLXManager.DLResult(
                        GLXManager.DLStatus.Failure,
                        validateStatus.errorCode
                    )
                )
            }

            else -> {
                result.postValue(GLXManager.DLResult(GLXManager.DLStatus.Failure))
            }
        }
    }

    private suspend fun collectFlows(glxDownloadHelper: GLXDownloadHelper) {
        withContext(Dispatchers.IO) {
            // Arms the deadline before the first emission, so a download that never reports
            // progress also times out.
            startTimeOutChecker()
            glxDownloadHelper.glxDownloadStatusFlow.collect {
                when (it) {
                    // ダウンロード中
                    is CourseMapDownloadStatus.Progress -> {
                        // The timer is rearmed only when progress changes. For example, 40
                        // arriving again does not push the deadline back, so 30 seconds of
                        // repeated 40s ends in Timeout. postValue is asynchronous, so value may
                        // still hold an older number.
                        if (downloadCount.value != it.progress) {
                            startTimeOutChecker()
                        }
                        downloadCount.postValue(it.progress)
                    }
                    // 更新失敗・中止
                    is CourseMapDownloadStatus.GLXError -> {
                        postDownloadErrorProcess(it, this)
                    }
                    // ゴルフコースマップのトークンが生成されていない
                    is CourseMapDownloadStatus.UndefinedGLXTokenError -> {
                        // This ends handling of this one value only; collection continues and no
                        // result is posted.
                        return@collect
                    }
                    // 更新済み
                    is CourseMapDownloadStatus.Success -> {
                        // Every Success stops the timer, but a result is posted only when
                        // completed is true.
                        cancelTimeOutChecker()
                        if (it.completed) {
                            // ダウンロード完了
                            result.postValue(GLXManager.DLResult(GLXManager.DLStatus.Success))
                            clearResumeInfo()
                        }
                    }
                }
            }
        }
    }

    /**
     * Cancelling the passed scope (the withContext scope in collectFlows) stops the flow
     * collection after the failure is posted.
     */
    internal fun postDownloadErrorProcess(status: CourseMapDownloadStatus.GLXError, coroutine: CoroutineScope) {
        cancelTimeOutChecker()
        result.postValue(GLXManager.DLResult(GLXManager.DLStatus.Failure, status.errorCode))
        coroutine.cancel()
    }

    /**
     * Checks two stored resume entries separately and resets index 0 or 1 only when that entry's
     * gcId matches the current manager's course.
     */
    internal fun clearResumeInfo() {
        // 同gcの中断再開の再開情報を破棄
        AppSharedPreferences().COURSE_MAP_RESUME_GOLFCOURSE_INFO?.let { resumeGolfCourseInfo ->
            if (resumeGolfCourseInfo.gcId == glxManager?.gcId) {
                // コースマップの更新により再開中断の時点と同コースがダウンロードされた場合は中断再開データを消去する
                ResetMapResumeInfo.run(0, ResetMapResumeInfo.ResetPattern.OperationPartialByChangedCourse)
            }
        }
        AppSharedPreferences().COURSE_MAP_RESUME_GOLFCOURSE_INFO_INPUT_SCORE?.let { resumeGolfCourseInfo ->
            if (resumeGolfCourseInfo.gcId == glxManager?.gcId) {
                // コースマップの更新により再開中断の時点と同コースがダウンロードされた場合は中断再開データを消去する
                ResetMapResumeInfo.run(1, ResetMapResumeInfo.ResetPattern.OperationPartialByChangedCourse)
            }
        }
    }

    /**
     * Posts no result itself; it stops the manager and the timer.
     */
    fun cancelDownload() {
        glxManager?.cancelDownload()
        cancelTimeOutChecker()
    }

    @Synchronized
    internal fun cancelTimeOutChecker() {
        timeoutTask?.cancel()
        timeoutTask = null
    }

    @Synchronized
    internal fun startTimeOutChecker() {
        // Cancelling the old task first keeps a single pending deadline, and each call moves it to
        // TIMEOUT from now.
        timeoutTask?.cancel()
        timeoutTask = object : TimerTask() {
            override fun run() {
                // Runs on the timer thread: it logs, stops the manager and the job, then posts
                // Timeout.
                FirebaseCrashlyticsLog.sendNotCriticalAlert(ScoreApp2854Exception(), emptyMap())
                glxManager?.cancelDownload()
                downloadJob?.cancel()
                result.postValue(GLXManager.DLResult(GLXManager.DLStatus.Timeout))
            }
        }.also { task ->
            timeoutTimer.schedule(task, TIMEOUT)
        }
    }
}
