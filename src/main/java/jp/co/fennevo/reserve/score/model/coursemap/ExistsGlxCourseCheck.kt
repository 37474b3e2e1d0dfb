/*
 * Runs the supplied download check once for a single course ID and returns its status unchanged.
 */
package jp.co.fennevo.reserve.score.model.coursemap

/**
 * コースのGLXデータがダウンロード済か確認する。
 */
suspend fun GLXManager.existsGlxCourse(
    glxCourseId: String, downloadCheckFunc: (suspend (String) -> DLVersionCheckStatus)
): DLVersionCheckStatus {
    return downloadCheckFunc(glxCourseId)
}
