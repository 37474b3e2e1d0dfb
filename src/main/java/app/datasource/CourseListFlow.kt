/*
 * Wraps a shape-point load in a cold Flow that emits one GLResource per collection: the loaded
 * data, the loader's error code, a missing-configuration error, or an unexpected-error resource
 * when anything throws.
 */
package app.datasource

import app.crypto.ErrorCode
import app.resource.ResourceErrors
import com.galtavel.golftech.helper.GLResource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun DataSource.courseListFlow(): Flow<GLResource<Any>> = flow {
    val resource: GLResource<Any> = try {
        if (isConfigured()) {
            val pair = CourseLoader.getShapePoints(context)
            // Only CLEAN counts as success; any other code is passed through as the error.
            if (pair.first == ErrorCode.CLEAN) {
                GLResource.success(pair.second)
            } else {
                GLResource.error(pair.first.code)
            }
        } else {
            GLResource.error(ErrorCode.SDK_CONFIGURATION_MISSING.code)
        }
    } catch (e: Exception) {
        ResourceErrors.toResource(ErrorCode.UNEXPECTED_ERROR, GLResource)
    }
    emit(resource)
}
