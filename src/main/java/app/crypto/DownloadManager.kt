/*
 * Downloads a URL into a cached file with OkHttp, emits progress percentages on a shared flow, and
 * unpacks a zip from the temp directory into a target folder. download scales each file's
 * percentage by weight and shifts it by progressOffset. It then returns the offset it reached, so
 * a caller can chain several downloads into one progress bar. logProgress keeps a running maximum
 * in maxProgress to thin out log lines, and describeResponse formats failed responses for the
 * debug log.
 */
package app.crypto

import app.log.DebugLog
import android.util.Log
import app.log.CachePaths
import app.network.ErrorResult
import com.galtavel.golftech.helper.GLXDownloadStatus
import kotlinx.coroutines.flow.MutableSharedFlow
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okio.appendingSink
import okio.buffer
import okio.sink
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.Locale
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import kotlin.math.floor
import kotlin.math.roundToInt

/**
 * Each download call overwrites progressOffset, and a completed read loop advances it to the last
 * progress it emitted.
 */
class DownloadManager(val fileUtils: CachePaths,
                      private val downloadStatusFlow: MutableSharedFlow<GLXDownloadStatus>,
                      private val weight: Int,
                      private var progressOffset: Double,
                      private val httpClient: OkHttpClient
) {
    /**
     * Highest two-decimal progress logged so far; nothing here resets it, so in a later download a
     * value must beat every earlier one to be logged.
     */
    private var maxProgress: Double = 0.0

    /**
     * execute() blocks the calling thread for the whole request. Any failure yields an empty file
     * name and a mapped error code, and the returned offset stays the one passed in.
     */
    suspend fun download(url: String, progressOffset: Double): FileDownloadStatus {
        this.progressOffset = progressOffset
        var errorCode: ErrorCode = ErrorCode.CLEAN
        var fileName: String = ""

        try {
            DebugLog.appendStackTrace("...", "", "download")

            val request = Request.Builder()
                .url(url)
                .build()

            val response = httpClient.newCall(request).execute()
            if (response.isSuccessful) {
                val resourceFile: File = fileUtils.fileForUrl(url)
                Log.d("DownloadManager", "Downloading.... ${resourceFile.name}")

                val body = response.body
                // a successful response without a body leaves the result clean and unnamed
                if (body != null) {
                    val tempDir: File = File(fileUtils.tempPath())

                    // delete the temp dir when the file already has the full content length
                    if (resourceFile.exists() && resourceFile.length() == body.contentLength()) {
                        tempDir.deleteRecursively()
                    }

                    // (re)create temp dir when needed
                    if (!tempDir.isDirectory) {
                        tempDir.mkdir()
                    }

                    var totalBytesRead: Long = 0
                    // An empty or missing file is written from the start; otherwise new bytes are
                    // appended after the existing ones.
                    val outputFileRef = if (resourceFile.length() == 0L) {
                        resourceFile.sink().buffer()
                    } else {
                        resourceFile.appendingSink().buffer()
                    }

                    val inputFileRef = body.source()

                    //check how much data was already downloaded
                    val fileSize: Long = resourceFile.length()
                    try {
                        // Skips as many response bytes as the file already holds, so only the rest
                        // is written and totalBytesRead counts just that rest.
                        inputFileRef.skip(fileSize)

                        var bytesRead = inputFileRef.read(outputFileRef.buffer, 8192L)
                        var lastProgress: Double = 0.0
                        while (bytesRead != -1L) {
                            totalBytesRead += bytesRead
                            // Example: weight 2, offset 50, contentLength 1000 and 500 bytes read
                            // give (500/1000*100)/2+50 = 75.
                            val progress: Double =
                                (totalBytesRead.toDouble() / body.contentLength() * 100) / weight + this.progressOffset
                            // Every chunk emits a rounded value, but a log line appears only when
                            // logProgress reports a new maximum.
                            logProgress(progress)?.let {
                                DebugLog.appendStackTrace("Progress: $it%", "", "download")
                            }
                            downloadStatusFlow.emit(GLXDownloadStatus.Progress(progress.roundToInt()))
                            bytesRead = inputFileRef.read(outputFileRef.buffer, 8192L)
                            lastProgress = progress
                        }

                        // When the length is known and the loop stopped short, one more read asks
                        // for the missing byte count.
                        if (body.contentLength() >= 0 && totalBytesRead != body.contentLength()) {
                            inputFileRef.read(outputFileRef.buffer, body.contentLength() - totalBytesRead)
                        }
                        // If the body yielded no bytes, lastProgress is still 0.0 and the returned
                        // offset becomes 0.
                        this.progressOffset = lastProgress

                        errorCode = ErrorCode.CLEAN
                        fileName = resourceFile.name
                    } catch (e: Exception) {
                        fileName = ""
                        DebugLog.appendStackTrace(
                            "_ExceptionCatchSystemStack: ${e.javaClass.simpleName} | ${e.localizedMessage}",
                            "",
                            "download"
                        )
                        errorCode = ErrorMapper.errorFromResult(ErrorResult(e))
                    } finally {
                        // Closing the buffered sink writes whatever its buffer still holds to the
                        // file.
                        inputFileRef.close()
                        outputFileRef.close()
                    }
                }
            } else {
                fileName = ""
                DebugLog.appendStackTrace("_ApiFail: ${describeResponse(response)}", "", "download")
                // ErrorMapper turns the HTTP status into an ErrorCode, and the response is closed
                // to release its connection.
                errorCode = ErrorMapper.errorFromStatusCode(response.code)
                response.close()
            }

        } catch (e: Exception) {
            fileName = ""
            DebugLog.appendStackTrace(
                "_ExceptionCatchSystemStack: ${e.javaClass.simpleName} | ${e.localizedMessage}",
                "",
                "download"
            )
            errorCode = ErrorMapper.errorFromResult(ErrorResult(e))
        }

        return FileDownloadStatus(errorCode, fileName, this.progressOffset)
    }

    fun logProgress(rawProgress: Double): String? {
        val truncated = floor(rawProgress * 100) / 100.0
        val formatted = String.format(Locale.US, "%.2f", truncated)
        val numericValue = formatted.toDouble()
        // to log progress only when it is greater than the max progress by 0.01
        if (numericValue > maxProgress) {
            maxProgress = numericValue
            return formatted
        }
        return null
    }

    /**
     * Returns true only after every entry is processed. A missing zip or any exception gives
     * false, and partly written files stay in place.
     */
    fun extractZip(name: String, outputDirRef: File): Boolean {
        var result: Boolean = false

        val zipPath = File("${fileUtils.tempPath()}/", name)
        if (zipPath.isFile) {
            if (!outputDirRef.isDirectory) {
                outputDirRef.mkdir()
            }

            var zipInputStream: ZipInputStream? = null
            var buffer: BufferedOutputStream? = null
            try {
                val outputDirPath = outputDirRef.path
                val inputStream = FileInputStream(zipPath.path)
                zipInputStream = ZipInputStream(inputStream)

                var candidate: ZipEntry? = null
                while (zipInputStream.nextEntry.also { candidate = it } != null) {
                    val outputFile = File("${outputDirPath}/" + candidate?.name)
                    // Entries whose canonical target falls outside outputDirRef, such as a name
                    // like "../x", are skipped without writing anything.
                    if (!isInsideDir(outputFile, outputDirRef)) {
                        zipInputStream.closeEntry()
                        continue
                    }
                    if (candidate?.isDirectory == true) {
                        outputFile.mkdirs()
                        zipInputStream.closeEntry()
                        continue
                    }
                    outputFile.parentFile?.mkdirs()
                    val fileOutputStream = FileOutputStream(outputFile)
                    buffer = BufferedOutputStream(fileOutputStream)
                    var count: Int
                    val data = ByteArray(1024)

                    // Copies the current entry in 1024-byte chunks; read returns -1 at the end of
                    // this entry, not of the archive.
                    while (zipInputStream.read(data).also { count = it } != -1) {
                        buffer.write(data, 0, count)
                    }

                    zipInputStream.closeEntry()
                    buffer.close()
                    fileOutputStream.close()
                }
                zipInputStream.close()
                return true

            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Close errors are swallowed here, because after a normal return these streams are
                // already closed.
                runCatching { buffer?.close() }
                runCatching { zipInputStream?.close() }
            }

        }

        return result
    }

    private fun isInsideDir(file: File, dir: File): Boolean {
        // Path.startsWith compares whole name elements, so "/out2/a" does not count as inside
        // "/out".
        return file.canonicalFile.toPath().startsWith(dir.canonicalFile.toPath())
    }

    companion object {
        /**
         * Joins the non-zero status code, the message or "UnknownError", and the body object's
         * toString() or "ApiResponseFailure" with " | ". For example, a 404 with an empty message
         * and no body gives "404 | UnknownError | ApiResponseFailure".
         */
        fun describeResponse(response: Response): String {
            val details: MutableList<String> = mutableListOf()
            val hasStatusCode = response.code != 0
            if (hasStatusCode) details.add(response.code.toString())

            val message = response.message.takeIf { it.isNotEmpty() } ?: "UnknownError"
            details.add(message)

            var detailAdded = false
            val payload: Any? = response.body?.takeIf { it.toString().isNotEmpty() }?.toString()
            if (payload != null) {
                details.add(payload.toString())
                detailAdded = true
            }
            if (!detailAdded) details.add("ApiResponseFailure")

            return details.joinToString(" | ")
        }
    }
}
