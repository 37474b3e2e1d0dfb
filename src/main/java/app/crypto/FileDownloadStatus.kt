/*
 * Pairs a file name with its error code and download progress.
 */
package app.crypto

public data class FileDownloadStatus(public val errorCode: ErrorCode, public val fileName: String,
        public val downloadProgress: Double)
