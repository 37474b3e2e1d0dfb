package app.datasource

import app.crypto.ErrorCode
import app.resource.ResourceErrors
import com.galtavel.golftech.helper.GLResource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Emits the result of [CourseLoader.getHoleImageWithOverlay] for [imageBackgroundColor] as a [GLResource].
 */
internal fun DataSource.holeImageFlow(imageBackgroundColor: Int?): Flow<GLResource<Any>> = flow {
    try {
        // When unconfigured, CourseLoader is never called.
        if (isConfigured()) {
            // [imageBackgroundColor] may be null and is passed through unchanged; any non-CLEAN code becomes the
            // emitted error.
            val (errorCode, bitmap) = CourseLoader.getHoleImageWithOverlay(imageBackgroundColor, context)
            if (errorCode == ErrorCode.CLEAN) emit(GLResource.success(bitmap))
            else emit(GLResource.error(errorCode.code))
        } else {
            emit(GLResource.error(ErrorCode.SDK_CONFIGURATION_MISSING.code))
        }
    } catch (e: Exception) {
        // Any exception emits UNEXPECTED_ERROR, so collectors always receive one value.
        emit(ResourceErrors.toResource(ErrorCode.UNEXPECTED_ERROR, GLResource))
    }
}
