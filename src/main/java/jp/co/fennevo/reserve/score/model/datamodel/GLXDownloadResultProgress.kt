/*
 * Download outcome that carries an intermediate progress value as an integer.
 */
package jp.co.fennevo.reserve.score.model.datamodel

data class GLXDownloadResultProgress(
    val progress: Int
) : GLXDownloadResult()
