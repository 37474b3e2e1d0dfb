package app.datasource

import android.content.Context
import app.config.AppConfig
import app.config.SdkSettings
import app.crypto.CourseManager
import app.crypto.DeviceValidationHelper
import app.crypto.ErrorCode
import app.crypto.ErrorMapper
import app.db.CourseRepository
import app.log.CachePaths
import app.log.ConfigCrypto
import app.log.DebugLog
import app.network.ErrorResult
import app.resource.ResourceErrors
import com.galtavel.golftech.helper.GLXCourseCacheStatus
import com.galtavel.golftech.helper.GLXDownloadStatus
import com.galtavel.golftech.model.GLCourseVerData
import com.galtavel.golftech.model.GLScoreCard
import com.galtavel.golftech.helper.GLResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Data source for golf course retrieval and device validation.
 *
 * Checks the SDK configuration and device validation state before delegating
 * course requests to [CourseManager], and maps failures to error resources.
 */
@Suppress("PropertyName","MayBeConstant")
class DataSource(val context: Context) {

    val scope = CoroutineScope(Dispatchers.IO)

    private val store = CourseRepository()

    /**
     * Loads a golf course resource through [CourseManager].
     *
     * This function first validates the SDK configuration, then asks [CourseManager]
     * to check the course cache located by the course's cache paths.
     *
     * @param courseId Unique identifier of the golf course to load
     * @return GLResource containing the course data or error information
     */
    suspend fun loadResource(courseId: String): GLResource<GLXCourseCacheStatus> {
        // Any exception becomes an UNEXPECTED_ERROR resource, so callers never see this function
        // throw.
        return try {
            // Fail fast if SDK/config is not set up
            if (!isConfigured()) {
                return GLResource.error(ErrorCode.SDK_CONFIGURATION_MISSING.code)
            }

            // Cache paths are derived from the course id, so each course has its own cache
            // location.
            val cachePaths = CachePaths(context, courseId)

            CourseManager.checkCourseCache(courseId, cachePaths)

        } catch (e: Exception) {
            return ResourceErrors.toResource(ErrorCode.UNEXPECTED_ERROR, GLResource)
        }
    }

    /**
     * Retrieves a list of available golf courses based on search criteria.
     *
     * This function performs pre-flight validation including SDK configuration and
     * device validation before making the request.
     *
     * @param searchKey Search terms to filter courses (e.g., "St. Andrews", "Augusta")
     * @return GLResource containing matching courses or error information
     */
    suspend fun getCourseList(searchKey: String): GLResource<String> {
        val fn = "getCourseList"
        return try {
            DebugLog.appendStackTrace("...","",fn)
            // Configuration is checked before the session, so a missing setup reports
            // SDK_CONFIGURATION_MISSING rather than DEVICE_NOT_VALIDATED.
            if (!isConfigured()) {
                DebugLog.appendStackTrace("_InvalidSdkConfig","",fn)

                return  GLResource.error(ErrorCode.SDK_CONFIGURATION_MISSING.code)
            }

            // Unlike loadResource, listing courses also requires a valid session.
            if (!DeviceValidationHelper.isStsSessionValid()) {
                val errCode = ErrorCode.DEVICE_NOT_VALIDATED
                DebugLog.appendStackTrace("ERR: [${errCode.code}]_DeviceNotValidated","",fn)

                return GLResource.error(errCode.code)
            }

            // Create cache paths and use CourseManager for course list
            val cachePaths = CachePaths(context, "GlxCrs")

            return CourseManager.getCourseList(
                searchKey,
                cachePaths
            )
        } catch (e: Exception) {
            val exceptionName = e.javaClass.simpleName
            val message = e.localizedMessage
            val exceptionMessage = "_ExceptionCatchSystemStack: $exceptionName | $message"
            // Unlike loadResource, the exception is mapped to a specific code instead of always
            // reporting UNEXPECTED_ERROR.
            val errorCode = ErrorMapper.errorFromResult(ErrorResult(e)).code
            val errJson = ErrorMapper.buildErrorJson(errorCode, "")
            val fullException = "DataSourceMgr -> $fn -> $errorCode::${exceptionMessage}"
            DebugLog.appendStackTrace(exceptionMessage,"",fn)
            DebugLog.appendStackTrace("_downloadScoreCardFail::[${errorCode}]_${errJson}","",fn)

            GLResource.error(errorCode)
        }
    }

    /**
     * Checks whether the SDK configuration is valid.
     *
     * The configuration must pass validation and an API key must be set.
     * Any exception during the check counts as an invalid configuration.
     *
     * @return True if SDK is configured correctly, false otherwise
     */
    fun isConfigured(): Boolean {
        // Guard: SDK configuration must be valid before calling server APIs
        return try {
            // The API key is read only when the config is valid. Any exception here counts as not
            // configured, so callers never get one from this check.
            ConfigCrypto.isConfigValid(context) && AppConfig.settings.xApiKey.isNotEmpty()
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Performs device validation to verify the SDK is authorized for use.
     *
     * This function checks if the current device has a valid session.
     * If not, it resets the stored tokens and performs device validation.
     *
     * @return GLResource indicating validation success or failure
     */
    suspend fun validate(
        versionCallback: (suspend () -> String)?
    ): GLResource<Boolean> {

        if (!isConfigured()) {
            DebugLog.logBuffer?.append("GLX_LIB/validate: _deviceValidationFail::[1027]_SdkConfigurationMissing")?.append("\n")

            return ResourceErrors.toResource(ErrorCode.SDK_CONFIGURATION_MISSING, GLResource)
        }

        DebugLog.appendStackTrace("...","","validate")

        val deviceValidator = DeviceValidationHelper
        // A valid session returns success at once and keeps the stored tokens.
        if (deviceValidator.isStsSessionValid()) {
            return GLResource.success(true)
        } else {
            DebugLog.appendStackTrace("_validTokenNotFound::_attemptValidation","","validate")
            // Tokens are cleared only once the session is found invalid, so the validation below
            // starts without them.
            SdkSettings.resetTokens()
        }

        // On an emulator the callback is ignored and device validation always runs.
        if (AppConfig.settings.isEmulator) {
            return deviceValidator.initDeviceValidation(context)
        } else {
            if (versionCallback != null) {
                val result = deviceValidator.glxClientValidation(
                    versionCallback
                )

                // A null result falls through to device validation below.
                if (result != null) {
                    return result
                }
            }
            // Fall back to device validation when there is no callback or it gave no result
            return deviceValidator.initDeviceValidation(context)
        }
    }

    /**
     * Runs the course download for [courseId] and reports its statuses to [statusFlow].
     */
    suspend fun downloadCourse(courseId: String, statusFlow: MutableSharedFlow<GLXDownloadStatus>) =
        coroutineScope { CourseDownloadLambda(this@DataSource, "downloadCourse", statusFlow, courseId)(this) }

    /**
     * Fetches the score card of [courseId] and emits it to [resultFlow].
     */
    suspend fun downloadScoreCard(courseId: String, resultFlow: MutableSharedFlow<GLResource<GLScoreCard>>) =
        coroutineScope { DownloadScoreCardLambda(this@DataSource, "downloadScoreCard", resultFlow, courseId)(this) }

    /**
     * Checks the course version data of [courseId] and emits it to [resultFlow].
     */
    suspend fun checkCourseVersion(courseId: String, dType: Int, isLangSupported: Boolean,
                                   resultFlow: MutableSharedFlow<GLResource<GLCourseVerData>>) =
        coroutineScope { CheckCourseDevDataLambda(this@DataSource, "checkCourse", resultFlow, courseId, dType, isLangSupported)(this) }

    /**
     * Loads the cached course [courseId] and emits the outcome to [resultFlow].
     */
    suspend fun loadCourseFromCache(courseId: String, resultFlow: MutableSharedFlow<GLResource<Boolean>>) =
        submitCoroutine(courseId, resultFlow)
}
