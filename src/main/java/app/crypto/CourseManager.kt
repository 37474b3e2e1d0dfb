/*
 * Downloads a course's files, unpacks them into a temporary folder, moves them into the course's
 * cache folder, stores an encrypted database row for the course and loads the course, reporting
 * each outcome on a shared flow that the caller supplies. checkCourseCache reads that row to
 * decide whether the cache can be used as it is or the server version must be fetched first, which
 * happens at most once every 14400 seconds. startDownload runs in downloadScope: it fetches the
 * course info, then calls downloadFile for each file in a fixed order, carrying progress forward
 * and stopping at the first error. The score card and course list calls go straight to the
 * repository when an integrity token is valid, and otherwise need a network and an STS session
 * first; the device data check needs only a network. Traces collect in DebugLog and resetLogBuffer
 * clears them on success, while several failure paths turn UNAUTHORIZED into DEVICE_NOT_VALIDATED
 * after resetting the SDK tokens.
 */
package app.crypto

import android.content.Context
import app.config.SdkSettings
import app.coursedb.GlxCrsEntity
import app.coursedb.CourseCacheMigration
import app.datasource.CourseLoader
import app.db.CourseRepository
import app.db.DeleteCourse
import app.db.UpdateRowAction
import app.log.CachePaths
import app.log.ConfigCrypto
import app.log.DebugLog
import app.log.NetworkUtils
import app.network.ErrorResult
import app.network.SuccessResult
import app.resource.ResourceErrors
import com.galtavel.golftech.helper.GLResource
import com.galtavel.golftech.helper.GLXCourseCacheStatus
import com.galtavel.golftech.helper.GLXDownloadStatus
import com.galtavel.golftech.helper.GLXStatus
import com.galtavel.golftech.model.GLCourseVerData
import com.galtavel.golftech.model.GLScoreCard
import com.galtavel.golftech.service.CourseDeviceCheckResponse
import com.galtavel.golftech.service.CourseInfoResponse
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.Date
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import okhttp3.OkHttpClient
import org.json.JSONObject

/**
 * Manages the full course lifecycle:
 *   validation → download → extract → cache → load
 */
object CourseManager {
    /**
     * Holds the job of the latest startDownload call; each call overwrites it, and nothing in this
     * object cancels an earlier job that is still running.
     */
    var downloadJob: Job? = null
    /**
     * Runs downloads on the IO dispatcher under a plain Job rather than a SupervisorJob, so an
     * uncaught exception in one launched download cancels the scope's Job, and a coroutine
     * launched into a cancelled scope never runs its body.
     */
    val downloadScope = CoroutineScope(Dispatchers.IO + Job())
    /**
     * startDownload keeps its own progress for each download instead of sharing this field.
     */
    var lastDownloadSize: Double = 0.0
    /**
     * This shared instance serves the downloads and the device check; checkCourseCache builds a
     * fresh CourseRepository for its version fetch, and the count, delete and row lookups go
     * through CourseRepository's companion.
     */
    private val courseRepository = CourseRepository()

    /** Clears the collected debug stack trace. */
    private fun resetLogBuffer() {
        // Each success path below calls this, so a trace is kept only when a call ends without
        // reaching one of those paths; the max length is reset along with the text.
        DebugLog.logBuffer = StringBuilder()
        DebugLog.maxLogLength = 0
    }

    /** Returns true if [target] resolves to a location below [base]. */
    private fun isInsideFolder(base: File, target: File): Boolean {
        // Canonical paths resolve '..' segments and symbolic links, so an entry named ../x under
        // base /t/unZipped3d becomes /t/x and fails the prefix test.
        val basePath = base.canonicalPath
        val targetPath = target.canonicalPath
        // Appending the separator stops a sibling such as /t/unZipped3dX from matching base
        // /t/unZipped3d, and it also means the base itself does not count as inside.
        return targetPath.startsWith(basePath + File.separator)
    }

    // -------------------------------------------------------------------------
    // Database Operations
    // -------------------------------------------------------------------------

    fun saveCourseInfo(context: Context, courseInfo: CourseInfoResponse, courseId: String, fileUtils: CachePaths) {
        try {
            // The cap check runs before the insert: with 100 or more cached rows,
            // deleteOldestCourse is called once and then the new row is added.
            val currentCount = CourseRepository.getCachedCourseCount()
            val msg = "getCachedCourseCount ==> $currentCount"
            if (currentCount >= 100) CourseRepository.deleteOldestCourse(context)

            // All three dates start equal, in seconds since the epoch. Any failure here is
            // rethrown, so the caller can tell whether the row was written.
            val timeStampSec = System.currentTimeMillis() / 1000
            // ss1, gg1 and uu1 are encrypted with the secret, while kk1 and vv1 use the file key
            // from fileUtils. crsHasGv is true only when green view is on and its image URL is
            // non-empty. serverVersion and cachedVersion both take the downloaded version, so a
            // status built right after this save reports no newer version.
            val entity = GlxCrsEntity(
                crGuid          = courseId,
                crsSS           = ConfigCrypto.encryptWithSecret(courseInfo.ss1),
                crsG1           = ConfigCrypto.encryptWithSecret(courseInfo.gg1),
                crsU1           = ConfigCrypto.encryptWithSecret(courseInfo.uu1),
                crsK1           = ConfigCrypto.encryptWithFileKey(fileUtils, courseInfo.kk1),
                crsV1           = ConfigCrypto.encryptWithFileKey(fileUtils, courseInfo.vv1),
                crsHasGv        = courseInfo.hasGreenView && courseInfo.imageGreenURL.isNotEmpty(),
                serverVersion   = courseInfo.version,
                cachedVersion   = courseInfo.version,
                cachedDate      = timeStampSec,
                serverVersionDate = timeStampSec,
                lastAccessDate  = timeStampSec
            )
            CourseCacheMigration.instance.getDao().insertGlxCrs(entity)
        } catch (e: Exception) {
            val msg = "insertGlxCrs -> Exception ==> ${e.localizedMessage}"
            throw e
        }
    }

    // -------------------------------------------------------------------------
    // Course Caching Logic
    // -------------------------------------------------------------------------

    suspend fun checkCourseCache(courseId: String, cachePaths: CachePaths): GLResource<GLXCourseCacheStatus> {
        // The missing-file, offline and server-error paths leave this trace in place; the fast
        // path and the server success path clear it.
        DebugLog.appendStackTrace("...", "", "checkCourseCache")

        // 1. Check if core files exist locally
        if (CourseLoader.checkFileStatus(cachePaths, false) != ErrorCode.CLEAN) {
            val status = buildCacheStatus(0, 0, "", "", false)
            DebugLog.appendStackTrace("_CourseCacheExist[false]", "", "checkCourseCache")
            return GLResource.success(status)
        }

        // 2. Query Database for existing version metadata
        val courseInfo = CourseRepository.getGlxCrs(cachePaths.directoryName)
        // A missing row gives zero dates and version "0". A serverVerDate of 0 makes the elapsed
        // time equal to the current epoch seconds, so such a row always needs a server check.
        val cachedDate = courseInfo?.cachedDate ?: 0L
        val cachedVersion = courseInfo?.cachedVersion ?: "0"
        val serverVerDate = courseInfo?.serverVersionDate ?: 0L
        val serverVer = courseInfo?.serverVersion ?: "0"
        val lastAccessDate = courseInfo?.lastAccessDate ?: 0L

        // 3. Determine if a server check is mandated (every 4 hours = 14400s)
        val isServerCheckRequired = ((System.currentTimeMillis() / 1000) - serverVerDate) > 14400

        // This JSON only feeds the debug trace and is not returned.
        val courseCacheJson = JSONObject().apply {
            put("cacheExist", true)
            put("cachedVer", cachedVersion)
            put("serverVer", serverVer)
            put("cachedAt", cachedDate)
            put("serverVerAt", serverVerDate)
            put("isServerVersionCheckRequired", isServerCheckRequired)
        }
        DebugLog.appendStackTrace("_CourseCache:: $courseCacheJson", "", "checkCourseCache")

        // Fast Path: Return cache without network call
        if (!isServerCheckRequired) {
            resetLogBuffer()
            // The fast path relies on the stored serverVersion, so hasUpdatedVer reflects the last
            // successful server check.
            val status = buildCacheStatus(cachedDate, lastAccessDate, cachedVersion, serverVer, true)
            return GLResource.success(status)
        }

        // 4. Network Constraint Check
        if (!NetworkUtils.isConnected()) {
            // When the check is overdue and the device is offline, the result is an error rather
            // than the stale cache, even though the files exist.
            val errorCode = ErrorCode.NETWORK_ERROR
            DebugLog.appendStackTrace("_CheckCourseCacheFail::[${errorCode.code}]_NetworkError", "", "checkCourseCache")
            return ResourceErrors.toResource(errorCode, GLResource.Companion)
        }

        // 5. Fetch latest version from Server
        return when (val result = CourseRepository().fetchCourseVersion(courseId)) {
            is SuccessResult -> {
                resetLogBuffer()
                // The success payload is cast to CourseInfoResponse; a payload of any other type
                // throws ClassCastException out of this method.
                val info = result.data as CourseInfoResponse
                val newServerVer = info.version
                // This timestamp restarts the 14400-second window only if the update below
                // succeeds.
                val newDateSec = System.currentTimeMillis() / 1000

                // Update DB with freshest timestamps
                try {
                    // The update runs under the database lock. The returned
                    // status uses the new server version directly instead of re-reading the row.
                    CourseCacheMigration.lock.withDatabase(UpdateRowAction(courseId, newServerVer, newDateSec))
                } catch (e: Exception) {
                    // A failed update is dropped. The caller still gets success, and the old
                    // serverVersionDate makes the next call contact the server again.
                    val msg = "updateServerVersionAndDate -> Exception ==> ${e.localizedMessage}"
                }

                // cachedVersion still comes from the row, so a newer server version shows as
                // hasUpdatedVer until a new download saves the row again.
                val status = buildCacheStatus(cachedDate, lastAccessDate, cachedVersion, newServerVer, true)
                GLResource.success(status)
            }
            is ErrorResult -> {
                // Only the mapped numeric code is returned; the error JSON goes only to the trace.
                val errorCode = ErrorMapper.errorFromResult(result).code
                val errorJson = ErrorMapper.buildErrorJson(errorCode, "")
                DebugLog.appendStackTrace("_CheckCourseCacheFail::[$errorCode]_$errorJson", "", "checkCourseCache")
                GLResource.error(errorCode)
            }
        }
    }

    /**
     * Turns stored epoch seconds and version strings into the public status. Dates of 0 or less
     * become null, and the versions are compared as floats.
     */
    private fun buildCacheStatus(
        cachedDate: Long,
        lastAccessDate: Long,
        cachedVersion: String,
        serverVer: String,
        exist: Boolean
    ): GLXCourseCacheStatus {
        // Stored dates are in seconds, while Date takes milliseconds, so 1700000000 becomes
        // 1700000000000.
        val cachedAt   = if (cachedDate        > 0L) Date(cachedDate        * 1000) else null
        val lastAccessedAt = if (lastAccessDate   > 0L) Date(lastAccessDate   * 1000) else null
        // unparsable versions count as 0
        val serverVerNum = try {
            serverVer.toFloat()
        } catch (e: NumberFormatException) {
            0.0F
        }
        val cachedVerNum = try {
            cachedVersion.toFloat()
        } catch (e: NumberFormatException) {
            0.0F
        }
        // The float comparison treats versions as decimals: "1.10" parses to 1.1 and is not newer
        // than "1.9", while "2" is newer than "1.5"; a missing row's "0" loses to any positive
        // server version.
        val versionNew = serverVerNum > cachedVerNum

        return GLXCourseCacheStatus(
            cacheExist          = exist,
            cachedVer           = cachedVersion,
            serverVer           = serverVer,
            cachedAt            = cachedAt,
            lastAccessedAt      = lastAccessedAt,
            hasUpdatedVer       = versionNew
        )
    }

    /**
     * The files are removed first. The row is then deleted under the database lock. Any
     * failure is printed or swallowed and never reaches the caller.
     */
    fun deleteCourseFiles(cachePaths: CachePaths) {
        try {
            // deleteRecursively reports a partial failure only through its return value, which is
            // ignored here, so the row is deleted even if some files remain.
            File(cachePaths.basePath()).apply {
                if (exists()) {
                    deleteRecursively()
                }
            }
            // The key is the cache folder's directoryName, the same key checkCourseCache reads.
            val crGuid = cachePaths.directoryName
            try {
                // A failure to delete the row is kept separate, so it does not hide the result
                // of deleting the files.
                CourseCacheMigration.lock.withDatabase(DeleteCourse(crGuid))
            } catch (e: Exception) {
                val msg = "removeGlxCrs -> Exception ==> ${e.localizedMessage}"
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns at once; the work runs in downloadScope, and every outcome reaches the caller only
     * through downloadStatusFlow, either as Error with a code or as Success after the course has
     * loaded.
     */
    fun startDownload(context: Context, courseId: String, downloadStatusFlow: MutableSharedFlow<GLXDownloadStatus>) {
        downloadJob = downloadScope.launch {
            // This local shadows the object field. It starts at 0.0, and each finished file's
            // downloadProgress becomes the offset for the next file.
            var lastDownloadSize = 0.0
            DebugLog.appendStackTrace("...","", "downloadJob")
            // A failed info fetch ends in handleDownloadError with the mapped code; an info
            // response that fails isValid uses its own errorCode.
            val result = courseRepository.fetchCourseInfo(courseId)

            DebugLog.appendStackTrace("...","", "startDownload")
            when (result) {
                is SuccessResult -> {
                    val courseInfo      = result.data as CourseInfoResponse
                    if (courseInfo.isValid()) {
                        val courseDataURL   = courseInfo.jsonDataURL
                        val imageHoleZipURL = courseInfo.imageZipURL
                        val extDataURL      = courseInfo.dataExtURL
                        // Green images are requested only when hasGreenView is set; otherwise the
                        // empty URL makes downloadFile skip that step.
                        val greenDataURL    = if (courseInfo.hasGreenView) courseInfo.imageGreenURL else ""
                        val shape3dDataURL  = courseInfo.shapeURL
                        val elvDataURL      = courseInfo.elevDataURL
                        val rawIMGURL       = courseInfo.rawImageURL

                        // Course data and hole images are always counted, and each non-empty
                        // optional URL adds one. Example: with ext data and elevation present and
                        // green, shape and raw absent, the count is 4; with all present it is 7.
                        // The count is passed to DownloadManager as weight.
                        var totalFileCount = 2
                        if (extDataURL.isNotEmpty())        totalFileCount++
                        if (greenDataURL.isNotEmpty())      totalFileCount++
                        if (shape3dDataURL.isNotEmpty())    totalFileCount++
                        if (elvDataURL.isNotEmpty())        totalFileCount++
                        if (rawIMGURL.isNotEmpty())         totalFileCount++

                        val fileUtils = CachePaths(context, courseId)
                        // progressOffset is 0.0 here because no file has been fetched yet, and
                        // each download builds its own OkHttpClient.
                        val downloadManager = DownloadManager(
                            fileUtils       = fileUtils,
                            downloadStatusFlow = downloadStatusFlow,
                            weight          = totalFileCount,
                            progressOffset  = lastDownloadSize,
                            httpClient      = OkHttpClient()
                        )

                        // --- Download Course Data ---
                        val courseDataResp = downloadFile(
                            url = courseDataURL,
                            downloadManager = downloadManager,
                            previousDownloadSize = lastDownloadSize,
                            type = FileType.COURSE_DATA_FILE
                        )

                        // The first non-CLEAN result emits Error with that code and ends the
                        // coroutine, so later files are not fetched.
                        if (courseDataResp.errorCode != ErrorCode.CLEAN) return@launch triggerCourseFileDownloadError(courseDataResp.errorCode.code, downloadStatusFlow)
                        lastDownloadSize = courseDataResp.downloadProgress

                        // --- Download Course Image ---
                        val courseImgResp = downloadFile(
                            url = imageHoleZipURL,
                            downloadManager = downloadManager,
                            previousDownloadSize = lastDownloadSize,
                            type = FileType.HOLE_FILE_ZIP
                        )

                        // The same check follows every file, in the order course data, hole
                        // images, ext data, green images, 3D shapes, elevation, raw images. An
                        // optional file with an empty URL returns CLEAN with the progress
                        // unchanged.
                        if (courseImgResp.errorCode != ErrorCode.CLEAN) return@launch triggerCourseFileDownloadError(courseImgResp.errorCode.code, downloadStatusFlow)
                        lastDownloadSize = courseImgResp.downloadProgress

                        // --- Download Ext Data ---
                        val extDataResp = downloadFile(
                            url = extDataURL,
                            downloadManager = downloadManager,
                            previousDownloadSize = lastDownloadSize,
                            type = FileType.EXT_DATA_FILE
                        )

                        if (extDataResp.errorCode != ErrorCode.CLEAN) return@launch triggerCourseFileDownloadError(extDataResp.errorCode.code, downloadStatusFlow)
                        lastDownloadSize = extDataResp.downloadProgress

                        // --- Download Green Image ---
                        val greenImgResp = downloadFile(
                            url = greenDataURL,
                            downloadManager = downloadManager,
                            previousDownloadSize = lastDownloadSize,
                            type = FileType.GREEN_DATA_FILE_ZIP
                        )

                        if (greenImgResp.errorCode != ErrorCode.CLEAN) return@launch triggerCourseFileDownloadError(greenImgResp.errorCode.code, downloadStatusFlow)
                        lastDownloadSize = greenImgResp.downloadProgress

                        // --- Download 3D Data ---
                        val shape3dDataResp = downloadFile(
                            url = shape3dDataURL,
                            downloadManager = downloadManager,
                            previousDownloadSize = lastDownloadSize,
                            type = FileType.SHAPE_3D_FILE_ZIP
                        )

                        if (shape3dDataResp.errorCode != ErrorCode.CLEAN) return@launch triggerCourseFileDownloadError(shape3dDataResp.errorCode.code, downloadStatusFlow)
                        lastDownloadSize = shape3dDataResp.downloadProgress

                        // --- Download Elevation Data ---
                        val elvDataResp = downloadFile(
                            url = elvDataURL,
                            downloadManager = downloadManager,
                            previousDownloadSize = lastDownloadSize,
                            type = FileType.ELEVATION_DATA_FILE
                        )

                        if (elvDataResp.errorCode != ErrorCode.CLEAN) return@launch triggerCourseFileDownloadError(elvDataResp.errorCode.code, downloadStatusFlow)
                        lastDownloadSize = elvDataResp.downloadProgress

                        // --- Download Raw IMG ---
                        val rawIMGDataResp = downloadFile(
                            url = rawIMGURL,
                            downloadManager = downloadManager,
                            previousDownloadSize = lastDownloadSize,
                            type = FileType.RAW_IMG_FILE_ZIP
                        )

                        if (rawIMGDataResp.errorCode != ErrorCode.CLEAN) return@launch triggerCourseFileDownloadError(rawIMGDataResp.errorCode.code, downloadStatusFlow)
                        lastDownloadSize = rawIMGDataResp.downloadProgress


                        // --- Finalize: Move temp to base, insert DB row, and Load course into memory ---
                        DebugLog.appendStackTrace("...","", "finishDownloadAndLoadCourse")
                        // true asks for the check made after all downloads. Any result other than
                        // CLEAN becomes an Error with that code, and nothing is moved or saved.
                        val fileStatusCheck = CourseLoader.checkFileStatus(fileUtils, true)
                        val finishStatus = if (fileStatusCheck == ErrorCode.CLEAN) {
                            var courseInfoSaved = false
                            try {
                                // The old cache folder is removed first so that the temp folder
                                // can take its place under the same path.
                                val targetPath  = File(fileUtils.basePath())
                                if (targetPath.exists()){
                                    targetPath.deleteRecursively()
                                }

                                val crGuid = fileUtils.directoryName
                                try {
                                    // The row is deleted here and replaced by
                                    // saveCourseInfo below.
                                    CourseCacheMigration.lock.withDatabase(DeleteCourse(crGuid))
                                } catch (e: Exception) {
                                    val msg = "removeGlxCrs -> Exception ==> ${e.localizedMessage}"
                                }

                                val tempCoursePath = File(fileUtils.tempPath())
                                if (tempCoursePath.exists()) {
                                    // The result of renameTo is not checked. If the temp folder is
                                    // absent, nothing is moved and the save still runs.
                                    tempCoursePath.renameTo(targetPath)
                                }
                                // saveCourseInfo rethrows its failures, so courseInfoSaved stays
                                // false when the insert fails, just as it does for any earlier
                                // exception in this block.
                                saveCourseInfo(context, courseInfo, courseId, fileUtils)
                                courseInfoSaved = true
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            // loadCourse runs even if saving failed. Example: the files load CLEAN
                            // but the insert threw, so the result becomes INTERNAL_SDK_ERROR; a
                            // load error keeps its own code.
                            val loadStatus = CourseLoader.loadCourse(fileUtils, courseId).let {
                                if (it == ErrorCode.CLEAN && !courseInfoSaved) ErrorCode.INTERNAL_SDK_ERROR else it
                            }
                            if (loadStatus == ErrorCode.CLEAN) {
                                resetLogBuffer()
                                GLXDownloadStatus.Success
                            } else {
                                GLXDownloadStatus.Error(loadStatus.code.also {
                                    val msg = "_CourseError[$it]"
                                    DebugLog.appendStackTrace(msg,"", "finishDownloadAndLoadCourse")
                                })
                            }
                        } else {
                            GLXDownloadStatus.Error(fileStatusCheck.code.also {
                                val msg = "_FileError[$it]"
                                DebugLog.appendStackTrace(msg,"", "finishDownloadAndLoadCourse")
                            })
                        }
                        downloadStatusFlow.emit(finishStatus)
                    } else {
                        handleDownloadError(courseInfo.errorCode, downloadStatusFlow)
                    }
                }
                is ErrorResult -> {
                    // API or transport failures are first mapped to a code, then share the
                    // UNAUTHORIZED handling used for invalid info responses.
                    val errorCode = ErrorMapper.errorFromResult(result).code
                    handleDownloadError(errorCode, downloadStatusFlow)
                }
            }
        }.also {
            // This runs when the job completes for any reason, including after Success or Error
            // has already been emitted; a cancelled job reports USER_CANCELLED_DOWNLOAD.
            it.invokeOnCompletion(downloadJobCompletion(downloadStatusFlow))
        }
    }

    /**
     * Downloads one file through downloadManager and unpacks it by type, then returns the download
     * status. On an unpack failure the status carries INTERNAL_SDK_ERROR, an empty file name and
     * the progress reached.
     */
    private suspend fun downloadFile(
        url: String,
        downloadManager: DownloadManager,
        previousDownloadSize: Double,
        type: FileType
    ): FileDownloadStatus {
        DebugLog.appendStackTrace("...","", "downloadFile")

        // An empty URL marks an absent optional file: ext, green, elevation, shape and raw types
        // return CLEAN with no file name and the progress passed in, while course data, hole
        // images and any other type return NOT_FOUND.
        if (url.isEmpty()) {
            val error = when(type) {
                FileType.EXT_DATA_FILE, FileType.GREEN_DATA_FILE_ZIP,
                FileType.ELEVATION_DATA_FILE, FileType.SHAPE_3D_FILE_ZIP,
                FileType.RAW_IMG_FILE_ZIP -> ErrorCode.CLEAN
                else -> ErrorCode.NOT_FOUND
            }
            if(error != ErrorCode.CLEAN) DebugLog.appendStackTrace("_Fail_SourceUnAvailable","", "downloadFile")
            return FileDownloadStatus(error, "", previousDownloadSize)
        }

        // Standard Download
        val response = downloadManager.download(url, previousDownloadSize)
        if (response.errorCode != ErrorCode.CLEAN) {
            val msg = "_CompleteWithError[${response.errorCode}]"
            DebugLog.appendStackTrace(msg,"", "downloadFile")
            return response
        }

        // Post-process based on type
        val extractTarget = File(downloadManager.fileUtils.tempPath() + "/")

        val success = when(type) {
            // Hole and green zips both unpack into the same unZipped folder.
            FileType.GREEN_DATA_FILE_ZIP,
            FileType.HOLE_FILE_ZIP      -> downloadManager.extractZip(response.fileName, File(extractTarget.path + "/unZipped/"))
            // extracted becomes true only when the whole archive is read without an exception. A
            // missing file or any failure leaves it false, and downloadFile then reports an error.
            FileType.SHAPE_3D_FILE_ZIP  -> {
                var extracted = false
                val file = File("${downloadManager.fileUtils.tempPath()}/", response.fileName)
                if (file.isFile) {
                    val folder = File("${downloadManager.fileUtils.tempPath()}/unZipped3d/")
                    // mkdir creates only one level; tempPath already exists at this point because
                    // the downloaded file was found inside it.
                    if (!folder.isDirectory) folder.mkdir()
                    try {
                        val path = folder.path
                        ZipInputStream(FileInputStream(file.path)).use { zipInputStream ->
                            var ze: ZipEntry? = null
                            // The assignment inside the condition stores each entry in ze, and the
                            // loop ends when nextEntry returns null at the end of the archive.
                            while (zipInputStream.nextEntry?.also { ze = it } != null) {
                                val zipEntry = ze ?: continue
                                val back = File("$path/back")
                                val front = File("$path/front")
                                var filepath: String
                                // entries prefixed with "back\" or "front\" go into their own folders
                                when {
                                    zipEntry.name.startsWith("back\\") -> {
                                        if (!back.exists()) back.mkdir()
                                        // substringAfter keeps the text after the first backslash,
                                        // so an entry named back\a.png is written as back/a.png.
                                        filepath = "${back.path}/" + zipEntry.name.substringAfter("\\")
                                    }
                                    zipEntry.name.startsWith("front\\") -> {
                                        if (!front.exists()) front.mkdir()
                                        filepath = "${front.path}/" + zipEntry.name.substringAfter("\\")
                                    }
                                    else -> filepath = "$path/${zipEntry.name}"
                                }

                                // Entries that resolve outside unZipped3d, such as ../name, are
                                // skipped rather than written.
                                if (!isInsideFolder(folder, File(filepath))) {
                                    zipInputStream.closeEntry()
                                    continue
                                }

                                BufferedOutputStream(FileOutputStream(filepath)).use { outputStream ->
                                    val buffer = ByteArray(1024)
                                    var len: Int
                                    while (zipInputStream.read(buffer).also { len = it } != -1) {
                                        outputStream.write(buffer, 0, len)
                                    }
                                }

                                zipInputStream.closeEntry()
                            }
                        }
                        // This line is reached only after the loop finishes, so an exception in
                        // any entry leaves extracted false even if earlier entries were written.
                        extracted = true
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                extracted
            }
            // Raw images unpack into rawDat; course data, ext data and elevation files are used as
            // downloaded.
            FileType.RAW_IMG_FILE_ZIP   -> downloadManager.extractZip(response.fileName, File(extractTarget.path + "/rawDat/"))
            else -> true
        }

        // The caller receives INTERNAL_SDK_ERROR for any unpack failure, with the progress from
        // the completed download.
        return if (success) response else {
            val msg = "_FileParseError: [${ErrorCode.FILE_PARSE_ERROR.code}"
            DebugLog.appendStackTrace(msg,"", "downloadFile")
            FileDownloadStatus(ErrorCode.INTERNAL_SDK_ERROR, "", response.downloadProgress)
        }
    }

    /**
     * The file failure code is emitted unchanged; unlike handleDownloadError, this path does not
     * remap UNAUTHORIZED.
     */
    private suspend fun triggerCourseFileDownloadError(errorCode: Int, flow: MutableSharedFlow<GLXDownloadStatus>) {
        val msg = "_CourseFileDownloadError: $errorCode"
        DebugLog.appendStackTrace(msg,"", "triggerCourseFileDownloadError")
        flow.emit(GLXDownloadStatus.Error(errorCode))
    }

    /**
     * Handles failures during the download process with unified authorization checks.
     */
    private suspend fun handleDownloadError(errorCode: Int, flow: MutableSharedFlow<GLXDownloadStatus>) {
        DebugLog.appendStackTrace("...","", "handleDownloadError")

        // Example: UNAUTHORIZED clears the stored tokens and the flow receives
        // DEVICE_NOT_VALIDATED, while NETWORK_ERROR passes through as it is. Both branches write
        // the same trace.
        val finalError: Int = if (errorCode == ErrorCode.UNAUTHORIZED.code) {
            val msg = "downloadError: [$errorCode]"
            DebugLog.appendStackTrace("_ApiFail[$errorCode]","", "handleDownloadError")

            SdkSettings.resetTokens()
            ErrorCode.DEVICE_NOT_VALIDATED.code
        } else {
            val msg = "downloadError: [$errorCode]"
            DebugLog.appendStackTrace("_ApiFail[$errorCode]","", "handleDownloadError")
            errorCode
        }

        flow.emit(GLXDownloadStatus.Error(finalError))
    }

    /** Single entry point for downloading the "Score Card" flow. */
    suspend fun getCourseScoreCard(courseId: String, cachePaths: CachePaths): GLResource<GLScoreCard> {
        val functionName = "getCourseScoreCard"
        DebugLog.appendStackTrace("...", "", functionName)

        // A valid token: download at once
        if (DeviceValidationHelper.hasValidIntegrityToken()) {
            return downloadScoreCard(courseId, cachePaths)
        }

        // Network check
        if (!NetworkUtils.isConnected()) {
            val errorCode = ErrorCode.NETWORK_ERROR
            DebugLog.appendStackTrace("_stsFail: ${errorCode.code} | Network not reachable", "", functionName)
            return ResourceErrors.toResource(errorCode, GLResource.Companion)
        }

        // Else attempt an STS session
        return try {
            // The pair holds a code and a reason, and only a code equal to CLEAN's leads to the
            // download.
            val sessionResult = DeviceValidationHelper.getStsSession()
            if (sessionResult.first.toInt() == ErrorCode.CLEAN.code) {
                val msg = "$functionName ==> getStsSession ==> success"
                return downloadScoreCard(courseId, cachePaths)
            } else {
                val msg = "$functionName ==> getStsSession ==> failed"
                val errReason = sessionResult.second
                var finalCode = sessionResult.first.toInt()
                val errorJson = "_stsFail: $errReason"
                DebugLog.appendStackTrace(errorJson, "", functionName)

                // An UNAUTHORIZED session result clears the tokens and is returned as
                // DEVICE_NOT_VALIDATED; other codes pass through.
                if (finalCode == ErrorCode.UNAUTHORIZED.code) {
                    SdkSettings.resetTokens()
                    finalCode = ErrorCode.DEVICE_NOT_VALIDATED.code
                }
                GLResource.error(finalCode)
            }
        } catch (e: Exception) {
            // Exceptions from the session call or from downloadScoreCard are mapped through
            // ErrorMapper; a mapped code of UNAUTHORIZED is returned as it is here, and the tokens
            // are kept.
            val errorJson = "_ExceptionCatchSystemStack: ${e.javaClass.simpleName} | ${e.localizedMessage}"
            val code = ErrorMapper.errorFromResult(ErrorResult(e)).code
            val errorObj = ErrorMapper.buildErrorJson(code, "")
            val log = "CourseManager -> $functionName -> $code::$errorJson"
            DebugLog.appendStackTrace(errorJson, "", functionName)
            DebugLog.appendStackTrace("_stsFail::[$code]_$errorObj", "", functionName)
            GLResource.error(code)
        }
    }

    /** Single entry point for downloading the "Course List" flow. */
    suspend fun getCourseList(courseId: String, cachePaths: CachePaths): GLResource<String> {
        // Follows the same token, network and session steps as getCourseScoreCard, but returns the
        // course list as a String.
        val functionName = "getCourseList"
        DebugLog.appendStackTrace("...", "", functionName)

        // A valid token: download at once
        if (DeviceValidationHelper.hasValidIntegrityToken()) {
            return downloadCourseFile(courseId, cachePaths)
        }

        // Network check
        if (!NetworkUtils.isConnected()) {
            val errorCode = ErrorCode.NETWORK_ERROR
            DebugLog.appendStackTrace("_stsFail: ${errorCode.code} | Network not reachable", "", functionName)
            return ResourceErrors.toResource(errorCode, GLResource.Companion)
        }

        // Else attempt an STS session
        return try {
            val sessionResult = DeviceValidationHelper.getStsSession()
            if (sessionResult.first.toInt() == ErrorCode.CLEAN.code) {
                val msg = "$functionName ==> getStsSession ==> success"
                return downloadCourseFile(courseId, cachePaths)
            } else {
                val msg = "$functionName ==> getStsSession ==> failed"
                val errReason = sessionResult.second
                var finalCode = sessionResult.first.toInt()
                val errorJson = "_stsFail: $errReason"
                DebugLog.appendStackTrace(errorJson, "", functionName)

                if (finalCode == ErrorCode.UNAUTHORIZED.code) {
                    SdkSettings.resetTokens()
                    finalCode = ErrorCode.DEVICE_NOT_VALIDATED.code
                }
                GLResource.error(finalCode)
            }
        } catch (e: Exception) {
            val errorJson = "_ExceptionCatchSystemStack: ${e.javaClass.simpleName} | ${e.localizedMessage}"
            val code = ErrorMapper.errorFromResult(ErrorResult(e)).code
            val errorObj = ErrorMapper.buildErrorJson(code, "")
            val log = "CourseManager -> $functionName -> $code::$errorJson"
            DebugLog.appendStackTrace(errorJson, "", functionName)
            DebugLog.appendStackTrace("_stsFail::[$code]_$errorObj", "", functionName)
            GLResource.error(code)
        }
    }

    /**
     * Clears the trace on success; otherwise it passes fetchScoreCard's own error code through
     * without remapping UNAUTHORIZED.
     */
    private suspend fun downloadScoreCard(courseId: String, cachePaths: CachePaths): GLResource<GLScoreCard> {
        val status = courseRepository.fetchScoreCard(courseId, cachePaths)
        return if (status.status == GLXStatus.SUCCESS) {
            resetLogBuffer()
            GLResource.success(status.data)
        } else {
            val errCode = status.errorCode
            DebugLog.appendStackTrace("_CompleteWithError: $errCode","", "downloadScoreCard")
            GLResource.error(errCode)
        }
    }

    /**
     * Works like downloadScoreCard for the course list, where status.data is the list as a String.
     */
    private suspend fun downloadCourseFile(courseId: String, cachePaths: CachePaths): GLResource<String> {
        val status = courseRepository.fetchCourseList(courseId, cachePaths)
        return if (status.status == GLXStatus.SUCCESS) {
            resetLogBuffer()
            GLResource.success(status.data)
        } else {
            val errCode = status.errorCode
            DebugLog.appendStackTrace("_CompleteWithError: $errCode","", "downloadCourseFile")
            GLResource.error(errCode)
        }
    }

    // ==========================================
    // COURSE DATA VERSION CHECK
    // ==========================================
    suspend fun checkCourseDeviceData(courseId: String, courseVersion: Int, requestShapeData: Boolean): GLResource<GLCourseVerData> {
        // Needs only a network, not an integrity token or an STS session; courseVersion and
        // requestShapeData are passed to checkCourseDevice unchanged.
        val functionName = "CrsMgr_checkCourseDeviceData"
        try {
            DebugLog.appendStackTrace("...", "", functionName)

            // Network check
            if (!NetworkUtils.isConnected()) {
                val errCode = ErrorCode.NETWORK_ERROR.code
                val errorObj = ErrorMapper.buildErrorJson(errCode, "")
                val jsonErr = "CrsMgr -> checkCourseDeviceData -> _Failed_Error: $errCode | $errorObj"
                DebugLog.appendStackTrace("_checkCourseFail::[$errCode]_$errorObj", "", functionName)
                return GLResource.error(errCode)
            }

            // API call
            return when (val result = courseRepository.checkCourseDevice(courseId, courseVersion, requestShapeData)) {
                is SuccessResult -> {
                    resetLogBuffer()
                    // toCourseVerData converts the response; a payload of any other type throws
                    // and is caught below.
                    val courseVerDto = (result.data as CourseDeviceCheckResponse).toCourseVerData()
                    GLResource.success(courseVerDto)
                }
                is ErrorResult -> {
                    // An ErrorResult keeps its mapped code, UNAUTHORIZED included; only thrown
                    // exceptions get the token reset below.
                    val errCode = ErrorMapper.errorFromResult(result).code
                    val errorObj = ErrorMapper.buildErrorJson(errCode, "")
                    val jsonErr = "CrsMgr -> checkCourseDeviceData -> _Failed_Error: $errCode | $errorObj"
                    DebugLog.appendStackTrace("_checkCourseFail::[$errCode]_$errorObj", "", functionName)
                    GLResource.error(errCode)
                }
            }
        } catch (e: Exception) {
            val jsonErr = "_ExceptionCatchSystemStack: ${e.javaClass.simpleName} | ${e.localizedMessage}"
            val code = ErrorMapper.errorFromResult(ErrorResult(e)).code
            val errorObj = ErrorMapper.buildErrorJson(code, "")
            val log = "CrsMgr -> checkCourseDeviceData -> $functionName -> $code::$jsonErr"
            DebugLog.appendStackTrace(jsonErr, "", functionName)
            DebugLog.appendStackTrace("_checkCourseFail::[$code]_$errorObj", "", functionName)

            // Example: a thrown exception mapped to UNAUTHORIZED clears the tokens and returns
            // DEVICE_NOT_VALIDATED through ResourceErrors; any other code is returned as it is.
            return if (code == ErrorCode.UNAUTHORIZED.code) {
                SdkSettings.resetTokens()
                ResourceErrors.toResource(ErrorCode.DEVICE_NOT_VALIDATED, GLResource.Companion)
            } else {
                GLResource.error(code)
            }
        }
    }
}
