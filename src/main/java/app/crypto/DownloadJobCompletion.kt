/*
 * Builds the completion callback for a download job, which logs whether the job ended by
 * cancellation or otherwise and, on cancellation, emits a user-cancelled error on the status flow.
 */
package app.crypto

import app.log.DebugLog
import com.galtavel.golftech.helper.GLXDownloadStatus
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Completion handler invoked upon job finish (success, failure, or cancellation).
 */
internal fun downloadJobCompletion(
    statusFlow: MutableSharedFlow<GLXDownloadStatus>,
): (Throwable?) -> Unit = { throwable ->
    if (throwable is CancellationException) {
        DebugLog.logBuffer?.append("GLX_LIB/downloadJob: _CancellationException_courseDownloadCancelled")
            ?.append("\n")
        // The callback is not suspending, so the suspending emit runs in a new coroutine on the
        // download scope.
        CourseManager.downloadScope.launch { cancelDownloadSuspend(statusFlow) }
    } else {
        DebugLog.logBuffer?.append("GLX_LIB/downloadJob: _DownloadComplete")?.append("\n")
    }
}
