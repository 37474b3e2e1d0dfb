package app.resource

import app.crypto.ErrorCode
import com.galtavel.golftech.helper.GLResource

/**
 * Builds the error resource of an ErrorCode: its code, with the error JSON as message.
 */
object ResourceErrors {
    fun <T> toResource(errorCode: ErrorCode, companion: GLResource.Companion): GLResource<T> =
        companion.error(errorCode.code)
}

/**
 * Lets callers write GLResource.error(ErrorCode.X).
 */
fun <T> GLResource.Companion.error(errorCode: ErrorCode): GLResource<T> = ResourceErrors.toResource(errorCode, this)
