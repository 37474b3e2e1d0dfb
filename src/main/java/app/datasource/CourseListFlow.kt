package app.datasource

import app.crypto.ErrorCode
import app.crypto.GLResources
import app.resources.ResourceErrors
import com.galtavel.golftech.helper.GLResource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Emits exactly one resource: the shape points only when the loader reports CLEAN, else the
 * loader's own code; any exception becomes UNEXPECTED_ERROR.
 */
fun DataSource.courseListFlow(): Flow<GLResource> = flow {
    try {
        if (isConfigured()) {
            val pair = CourseLoader.getShapePoints(context)
            if (pair.first == ErrorCode.CLEAN) {
                emit(GLResources.success(pair.second))
            } else {
                emit(GLResources.error(pair.first.code))
            }
        } else {
            emit(GLResources.error(ErrorCode.SDK_CONFIGURATION_MISSING.code))
        }
    } catch (e: Exception) {
        emit(ResourceErrors.error(ErrorCode.UNEXPECTED_ERROR, GLResources))
    }
}
