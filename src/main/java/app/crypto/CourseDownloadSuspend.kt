/*
 * Runs one course download attempt: it logs the request, checks connectivity, then hands the
 * status flow to CourseManager.startDownload, which reports progress on it; this function itself
 * emits only an Error status when the start cannot go ahead.
 */
package app.crypto

import android.content.Context
import app.log.DebugLog
import app.log.NetworkUtils
import app.network.ErrorResult
import com.galtavel.golftech.helper.GLXDownloadStatus
import kotlinx.coroutines.flow.MutableSharedFlow

/* Starts the course download when the network is reachable; otherwise, or on any exception, emits an error status. */
internal suspend fun courseDownloadSuspend(
    courseId: String,
    context: Context,
    downloadPath: String,
    statusFlow: MutableSharedFlow<GLXDownloadStatus>,
) {
    try {
        DebugLog.appendStackTrace("...", code = "", courseId)
        // Offline requests never reach CourseManager; they end with the NETWORK_ERROR code on the
        // flow instead.
        if (NetworkUtils.isConnected()) {
            CourseManager.startDownload(
                context = context,
                courseId = courseId,
                downloadStatusFlow = statusFlow, // Pass the status flow for emitting updates
            )
        } else {
            val err = ErrorCode.NETWORK_ERROR
            val noNetworkMsg = "_downloadCourseFail::[${err.code}]_networkNotReachable"
            DebugLog.appendStackTrace(noNetworkMsg, code = "", courseId)
            statusFlow.emit(GLXDownloadStatus.Error(err.code))
        }
    } catch (e: Exception) {
        val errSystemMsg = "_ExceptionCatchSystemStack: ${e::class.java.simpleName} | ${e.localizedMessage}"
        // The exception is wrapped in ErrorResult and mapped to an error code; the JSON built next
        // only goes into the log line.
        val err = ErrorMapper.errorFromResult(ErrorResult(e))
        val errResp = ErrorMapper.buildErrorJson(err.code, "")
        DebugLog.appendStackTrace(errSystemMsg, "", courseId)
        DebugLog.appendStackTrace(
            msg = "_downloadCourseFail::[${err.code}]_$errResp",
            code = "",
            courseId,
        )
        // The same code that was logged is what subscribers receive in the Error status.
        statusFlow.emit(GLXDownloadStatus.Error(err.code))
    }
}
