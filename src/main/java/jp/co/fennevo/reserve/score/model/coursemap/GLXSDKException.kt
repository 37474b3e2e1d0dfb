/*
 * Wraps a failed GLX SDK call in a RuntimeException whose message appends the course ID, hole ID,
 * error code and error message to a base text. It can also report itself to Firebase Crashlytics,
 * with those details set as custom keys. Because recordFirebase returns the same instance, a
 * caller can build it, record it and then throw it in one expression.
 */
package jp.co.fennevo.reserve.score.model.coursemap

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.ktx.setCustomKeys
import jp.co.fennevo.reserve.score.utils.Utilities

class GLXSDKException(
    baseMessage: String,
    private val glxErrorCode: Int,
    private val glxErrorMessage: String,
    private val glxErrorMethod: String? = null,
    private val glxCourseId: String? = null,
    private val glxHoleId: Int? = null,
    private val lastInnerErrorStack: String? = null,
) : RuntimeException(
    "$baseMessage [$glxCourseId - $glxHoleId, $glxErrorCode, $glxErrorMessage]"
) {
    /**
     * The custom keys are set before recordException so the report carries them. Nothing is sent
     * outside real-release builds or when the error code equals the CANCELLED code.
     */
    fun recordFirebase(): GLXSDKException {
        if (Utilities.isEnvRealRelease() && GLXError.CANCELLED.code != glxErrorCode) {
            FirebaseCrashlytics.getInstance().apply {
                setCustomKeys {
                    key("glxErrorCode", glxErrorCode)
                    key("glxErrorMessage", glxErrorMessage)
                    key("glxErrorMethod", glxErrorMethod ?: "")
                    key("glxCourseId", glxCourseId ?: "")
                    // Null fields are sent as empty strings, and the hole ID is sent as text.
                    key("glxHoleId", glxHoleId?.toString() ?: "")
                    key("lastInnerErrorStack", lastInnerErrorStack ?: "")
                }
                recordException(this@GLXSDKException)
            }
        }
        return this
    }

    /**
     * Takes the course and hole IDs from a GLXHole and leaves the method name null.
     */
    constructor(
        baseMessage: String,
        glxErrorCode: Int,
        glxErrorMessage: String,
        glxHole: GLXManager.GLXHole,
        lastInnerErrorStack: String? = null,
    ) : this(
        baseMessage = baseMessage,
        glxErrorCode = glxErrorCode,
        glxErrorMessage = glxErrorMessage,
        glxErrorMethod = null,
        glxCourseId = glxHole.glxCourseId,
        glxHoleId = glxHole.glxHoleId,
        lastInnerErrorStack = lastInnerErrorStack,
    )
}
