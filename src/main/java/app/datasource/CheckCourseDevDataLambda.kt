/*
 * Runs one course-device-data check as a suspend function of a CoroutineScope and reports the
 * outcome on onStatusChange as a GLResource. It checks in order that owner is configured and that
 * the STS session is valid, then asks CourseManager for the data. Each failed check emits its
 * ErrorCode and stops. Any other exception is logged and mapped to a code through ErrorMapper.
 */
package app.datasource

import app.crypto.CourseManager
import app.crypto.DeviceValidationHelper
import app.crypto.ErrorCode
import app.crypto.ErrorMapper
import app.log.DebugLog
import app.network.ErrorResult
import com.galtavel.golftech.helper.GLResource
import com.galtavel.golftech.model.GLCourseVerData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableSharedFlow

class CheckCourseDevDataLambda(
    val owner:          DataSource,
    val operationId:    String,
    val onStatusChange: MutableSharedFlow<GLResource<GLCourseVerData>>,
    val courseId:       String,
    val clientRefNo:    Int,
    val allocations:    Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            DebugLog.appendStackTrace("...", "", operationId)

            if (!owner.isConfigured()) {
                val cfg = ErrorCode.SDK_CONFIGURATION_MISSING.code
                DebugLog.appendStackTrace("_checkCourseFail::[${cfg}_SdkConfigurationMissing]", "", operationId)
                onStatusChange.emit(GLResource.error(cfg))
                return
            }

            // Stops here if the scope was cancelled after the configuration check, before the
            // session check and the fetch run.
            scope.ensureActive()

            val hasSession = DeviceValidationHelper.isStsSessionValid()
            if (!hasSession) {
                val noSession = ErrorCode.DEVICE_NOT_VALIDATED.code
                DebugLog.appendStackTrace("_checkCourseFail::[${noSession}_DeviceNotValidated]", "", operationId)
                onStatusChange.emit(GLResource.error(noSession))
                return
            }

            // The resource returned by CourseManager is emitted as it is, without inspection.
            val fetchedResource = CourseManager.checkCourseDeviceData(courseId, clientRefNo, allocations)
            onStatusChange.emit(fetchedResource)

        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            val exMsg = "_ExceptionCatchSystemStack: ${e.javaClass.simpleName} | ${e.localizedMessage}"
            val mapped = ErrorMapper.errorFromResult(ErrorResult(e)).code
            val userMsg = ErrorMapper.buildErrorJson(mapped, "")
            DebugLog.appendStackTrace(exMsg, "", operationId)
            DebugLog.appendStackTrace("_checkCourseFail::[${mapped}]_${userMsg}", "", operationId)
            onStatusChange.emit(GLResource.error(mapped))
        }
    }
}
