/*
 * Validates cached course files for a key, loads the course if they pass, and reports success or
 * the first failing code on the caller's shared flow.
 */
package app.datasource

import app.crypto.ErrorCode
import app.db.CourseRepository
import app.resource.ResourceErrors
import app.log.CachePaths
import app.log.DebugLog
import com.galtavel.golftech.helper.GLResource
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Checks and loads the course for [cacheKey] and emits the outcome to [resultFlow].
 */
internal suspend fun DataSource.submitCoroutine(
    cacheKey: String,
    resultFlow: MutableSharedFlow<GLResource<Boolean>>
) {
    try {
        if (isConfigured()) {
            val cachePaths = CachePaths(context, cacheKey)
            // A non-CLEAN status skips loading and its code is emitted.
            val statusCheck = CourseLoader.checkFileStatus(cachePaths, false)
            if (statusCheck == ErrorCode.CLEAN) {
                val loadResult = CourseLoader.loadCourse(cachePaths, cacheKey)
                // The debug log is cleared after every load attempt, successful or not.
                DebugLog.logBuffer = StringBuilder()
                DebugLog.maxLogLength = 0
                if (loadResult == ErrorCode.CLEAN) {
                    // Milliseconds become whole seconds by integer division, so 5999 ms gives 5.
                    val timestamp = System.currentTimeMillis() / 1000
                    CourseRepository.updateLastAccessDate(cacheKey, timestamp)
                    // Success is emitted only after the access date has been stored.
                    resultFlow.emit(GLResource.success(true))
                } else {
                    resultFlow.emit(GLResource.error(loadResult.code))
                }
            } else {
                resultFlow.emit(GLResource.error(statusCheck.code))
            }
        } else {
            resultFlow.emit(GLResource.error(ErrorCode.SDK_CONFIGURATION_MISSING.code))
        }
    } catch (e: Exception) {
        // Any exception becomes the unexpected-error resource.
        resultFlow.emit(ResourceErrors.toResource(ErrorCode.UNEXPECTED_ERROR, GLResource))
    }
}
