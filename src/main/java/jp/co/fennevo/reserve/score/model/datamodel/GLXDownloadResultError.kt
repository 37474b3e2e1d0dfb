/*
 * Download outcome that reports a failure with a numeric error code and a message.
 */
package jp.co.fennevo.reserve.score.model.datamodel

data class GLXDownloadResultError(
    val errorCode: Int,
    val message: String
) : GLXDownloadResult()
