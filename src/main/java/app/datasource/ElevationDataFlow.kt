/*
 * Wraps the elevation lookup as a cold flow that emits a GLResource on collection: the array when
 * the loader reports CLEAN, otherwise an error code.
 */
package app.datasource

import app.crypto.ErrorCode
import app.resource.ResourceErrors
import com.galtavel.golftech.helper.GLResource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Emits the result of [CourseLoader.getElevationData] as a [GLResource].
 */
internal fun DataSource.elevationDataFlow(): Flow<GLResource<Any>> = flow {
    try {
        // When not configured, CourseLoader is never called and the missing-configuration code is
        // emitted.
        if (isConfigured()) {
            val (errorCode, array) = CourseLoader.getElevationData(context)
            if (errorCode == ErrorCode.CLEAN) emit(GLResource.success(array))
            else emit(GLResource.error(errorCode.code))
        } else {
            emit(GLResource.error(ErrorCode.SDK_CONFIGURATION_MISSING.code))
        }
    } catch (e: Exception) {
        // Exceptions become the unexpected-error resource instead of failing the flow.
        emit(ResourceErrors.toResource(ErrorCode.UNEXPECTED_ERROR, GLResource))
    }
}
