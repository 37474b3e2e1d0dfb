/*
 * Download states for a course map: a progress value, completion, a missing GLX token, or a GLX
 * error with its code.
 */
package jp.co.fennevo.reserve.score.model.coursemap

sealed class CourseMapDownloadStatus {
    data class Progress(val progress: Int) : CourseMapDownloadStatus()
    data class Success(val completed: Boolean) : CourseMapDownloadStatus()
    data object UndefinedGLXTokenError : CourseMapDownloadStatus()
    data class GLXError(val errorCode: Int) : CourseMapDownloadStatus()
}
