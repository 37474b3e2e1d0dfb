/*
 * Fetches one course's score card as a suspend function of a CoroutineScope and emits it on
 * onStatusChange as a GLResource. Configuration is checked first, then cancellation, then the STS
 * session. CourseManager is asked for the card only when both checks pass. Each failed check emits
 * its ErrorCode, and any exception is logged and mapped to a code through ErrorMapper before one
 * error is emitted.
 */
package app.datasource

import app.crypto.CourseManager
import app.crypto.DeviceValidationHelper
import app.crypto.ErrorCode
import app.crypto.ErrorMapper
import app.log.CachePaths
import app.log.DebugLog
import app.network.ErrorResult
import com.galtavel.golftech.helper.GLResource
import com.galtavel.golftech.model.GLScoreCard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableSharedFlow

class DownloadScoreCardLambda(
    val owner: DataSource,
    val operationId: String,
    val onStatusChange: MutableSharedFlow<GLResource<GLScoreCard>>,
    val courseId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            DebugLog.appendStackTrace("...", "", operationId)
            if (owner.isConfigured()) {
                scope.ensureActive()
                val sessionValid = DeviceValidationHelper.isStsSessionValid()
                if (sessionValid) {
                    // CachePaths is built from the app context and courseId and passed to
                    // getCourseScoreCard. The GLResource that call returns is emitted as it
                    // stands.
                    val cachePaths = CachePaths(owner.context, courseId)
                    val scoreCard = CourseManager.getCourseScoreCard(courseId, cachePaths)
                    onStatusChange.emit(scoreCard)
                } else {
                    // Unlike the configuration failure, this branch logs the error code with an
                    // ERR prefix before emitting it.
                    val notValidated = ErrorCode.DEVICE_NOT_VALIDATED
                    DebugLog.appendStackTrace("ERR: [${notValidated.code}]_DeviceNotValidated", "", operationId)
                    onStatusChange.emit(
                        GLResource.error(notValidated.code),
                    )
                }
            } else {
                DebugLog.appendStackTrace("_InvalidSdkConfig", "", operationId)
                onStatusChange.emit(
                    GLResource.error(ErrorCode.SDK_CONFIGURATION_MISSING.code),
                )
            }
        } catch (e: Exception) {
            val logLine1 = "_ExceptionCatchSystemStack: ${e.javaClass.simpleName} | ${e.localizedMessage}"
            val errorCode = ErrorMapper.errorFromResult(ErrorResult(e)).code
            val userMessage = ErrorMapper.buildErrorJson(errorCode, "")
            DebugLog.appendStackTrace(logLine1, "", operationId)
            DebugLog.appendStackTrace("_downloadScoreCardFail::[$errorCode]_$userMessage", "", operationId)
            onStatusChange.emit(
                GLResource.error(errorCode),
            )
        }
    }
}
