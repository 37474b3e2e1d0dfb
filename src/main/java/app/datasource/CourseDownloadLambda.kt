/*
 * Starts one course download as a suspend function of a CoroutineScope and reports on the
 * GLXDownloadStatus flow. It resets CourseManager.lastDownloadSize, then emits a first Progress if
 * owner is configured, or an Error after a short wait if not. It then checks for cancellation and
 * the STS session and hands the flow to CourseManager.startDownload, which emits the later
 * statuses. Exceptions become an Error carrying the code from ErrorMapper.
 */
package app.datasource

import app.crypto.CourseManager
import app.crypto.DeviceValidationHelper
import app.crypto.ErrorCode
import app.crypto.ErrorMapper
import app.log.DebugLog
import app.network.ErrorResult
import com.galtavel.golftech.helper.GLXDownloadStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableSharedFlow

class CourseDownloadLambda(
    val owner: DataSource,
    val operationId: String,
    val onStatusChange: MutableSharedFlow<GLXDownloadStatus>,
    val courseId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            DebugLog.appendStackTrace("...", "", operationId)
            // Reset before the configuration check, so the first Progress reports 0, the toInt of
            // 0.0, and not a size left from an earlier download.
            CourseManager.lastDownloadSize = 0.0
            if (owner.isConfigured()) {
                onStatusChange.emit(
                    GLXDownloadStatus.Progress(
                        CourseManager.lastDownloadSize.toInt(),
                    ),
                )
            } else {
                // Waits 300 ms before logging and emitting the configuration error.
                delay(300)
                DebugLog.appendStackTrace("_InvalidSdkConfig", "", operationId)
                onStatusChange.emit(
                    GLXDownloadStatus.Error(
                        ErrorCode.SDK_CONFIGURATION_MISSING.code,
                    ),
                )
                return
            }
            scope.ensureActive()
            val sessionValid = DeviceValidationHelper.isStsSessionValid()
            if (sessionValid) {
                // This method emits nothing more unless startDownload throws. Status updates after
                // the first Progress come through the flow passed in here.
                CourseManager.startDownload(owner.context, courseId, onStatusChange)
            } else {
                onStatusChange.emit(
                    GLXDownloadStatus.Error(
                        ErrorCode.DEVICE_NOT_VALIDATED.code,
                    ),
                )
            }
        } catch (e: Exception) {
            val logLine1 = "_ExceptionCatchSystemStack: ${e.javaClass.simpleName} | ${e.localizedMessage}"
            val errorCode = ErrorMapper.errorFromResult(ErrorResult(e)).code
            val userMessage = ErrorMapper.buildErrorJson(errorCode, "")
            DebugLog.appendStackTrace(logLine1, "", operationId)
            DebugLog.appendStackTrace("_courseDownloadFail::[$errorCode]_$userMessage", "", operationId)
            onStatusChange.emit(
                GLXDownloadStatus.Error(
                    errorCode,
                ),
            )
        }
    }
}
