/*
 * Returns a GLX token from the download model, with a null token turned into an empty string.
 */
package jp.co.fennevo.reserve.score.model.coursemap

/**
 * GLXのトークンを生成する。
 */
suspend fun GLXManager.validateToken(): String {
    return courseMapDownloadModel.createGLXToken() ?: ""
}
