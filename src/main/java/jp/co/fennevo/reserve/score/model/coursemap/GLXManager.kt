/*
 * Wraps a course-map SDK data model for one golf-course ID. It maps app hole identifiers to SDK
 * course and hole IDs, checks and downloads course caches, and reads hole images, positions, GPS
 * points and elevation for the current hole. Version checks validate the token first, retry once
 * on an invalid-token status, and fall back to whether a local cache exists when they time out.
 * startTransaction loads the course cache and switches the SDK hole before it runs caller code,
 * and the getters then act on that hole. A companion Mutex serializes checks and transactions
 * across all instances, and companion maps memoize per-course check results and map versions.
 */
package jp.co.fennevo.reserve.score.model.coursemap

import android.content.Context
import android.graphics.Bitmap
import com.galtavel.golftech.GLSDKSetting
import com.galtavel.golftech.helper.GLXElevation
import com.galtavel.golftech.helper.GLXStatus
import com.galtavel.golftech.model.GLHoleGpsPoint
import com.google.firebase.crashlytics.FirebaseCrashlytics
import jp.co.fennevo.reserve.score.BuildConfig
import jp.co.fennevo.reserve.score.entity.dto.GCMapping
import jp.co.fennevo.reserve.score.model.datamodel.GLXApiResult
import jp.co.fennevo.reserve.score.model.datamodel.GLXDataModel
import jp.co.fennevo.reserve.score.model.datamodel.GLXDownloadResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Dependencies default to fresh instances but can be injected. glxCourseIdList below is computed
 * once from mappingModel at construction, so later mapping changes are not seen.
 */
class GLXManager(
    val gcId: Int,
    internal val glxDataModel: GLXDataModel = GLXDataModel(),
    private val mappingModel: GCMappingModel = GCMappingModel(gcId),
    internal val courseMapDownloadModel: CourseMapDownloadModel = CourseMapDownloadModel(),
) {
    // GCIDで登録されているすべてのGLXコースIDリスト
    val glxCourseIdList: List<String> = mappingModel.translateGlxCourseId()

    /**
     * errorCode defaults to 0 when a status carries no SDK code.
     */
    data class DLResult(val status: DLStatus, val errorCode: Int = 0)

    enum class DLStatus {
        Success,
        Failure,
        Timeout,
    }

    /**
     * Identifies a hole on the app side. courseIdNo, inoutType and holeIdNo are the lookup key
     * that startTransaction passes to getGCMapping.
     */
    data class GDOHoleIdentify(
        val gcId: Int,
        val courseIdNo: Int,
        val inoutType: String,
        val holeIdNo: Int,
    )

    data class GLXHole(val glxCourseId: String = "1", val glxHoleId: Int = 0)

    /**
     * Holds the hole last selected by startTransaction, or the defaults ("1", 0) until then. The
     * getters' exceptions report whichever hole is stored here.
     */
    var glxHole = GLXHole()

    data class GLXMapVersion(val cachedVer: String?, val serverVer: String?, val isUpdated: Boolean) {
        /**
         * Returns serverVer once updateCheckCacheCacheVersion has marked the entry updated,
         * otherwise cachedVer. For example, cached "3" and server "4" give "3" before the update
         * and "4" after it.
         */
        fun version(): String? {
            return if (isUpdated) {
                serverVer
            } else {
                cachedVer
            }
        }
    }

    /**
     * Each call builds a new helper. The lambda reads lastInnerErrorStack when it is invoked, so
     * it sees the stack current at that time.
     */
    fun glxDownloadHelper() = GLXDownloadHelper(this) { glxDataModel.lastInnerErrorStack }

    suspend fun validate(): GLXApiResult<Boolean> {
        return try {
            // A 15 s timeout becomes an ERROR result with NETWORK_TIMEOUT and data false, so
            // callers get a result rather than an exception.
            withTimeout(validateTimeOut) {
                glxDataModel.validate { validateToken() }
            }
        } catch (e: kotlinx.coroutines.TimeoutCancellationException) {
            GLXApiResult(
                status = GLXStatus.ERROR,
                errorCode = GLXError.NETWORK_TIMEOUT.code,
                message = e.message ?: "GLX Token Validate TimeOut",
                data = false,
            )
        }
    }

    fun downloadCourse(glxCourseId: String): Flow<GLXDownloadResult> = glxDataModel.downloadCourse(glxCourseId)

    fun cancelDownload() = glxDataModel.cancelDownload()

    /**
     * 単一のGCIDに紐づくすべての GLXコースでのコースマップバージョンチェックの結果をまとめて
     * 取得する.
     *
     * @return アップデートの要否に応じて DLVersionCheckStatus の結果を返す
     */
    suspend fun checkCourseDLVersion(): DLVersionCheckStatus = withContext(Dispatchers.IO) {
        // The companion MUTEX is shared by all instances and is also held by existsGlxCourse and
        // startTransaction. It is not reentrant, so none of these may be called from inside
        // another's locked block, such as from startTransaction's exec.
        MUTEX.withLock {
            // map checks every course before picking, so each course is checked even after a
            // non-UpToDate status. The first non-UpToDate status in list order wins: [UpToDate,
            // NotComplete] gives NotComplete, and an empty list gives UpToDate.
            this@GLXManager.validateAndCheckCache(glxCourseIdList) { check ->
                glxCourseIdList.map { check(it) }.firstOrNull { it != DLVersionCheckStatus.UpToDate }
                    ?: DLVersionCheckStatus.UpToDate
            }
        }
    }

    suspend fun existsGlxCourse(glxCourseId: String): DLVersionCheckStatus = withContext(Dispatchers.IO) {
        MUTEX.withLock {
            // Follows the same validate, retry and timeout path as checkCourseDLVersion, but for
            // one course. On timeout the fallback looks only at this course's local cache.
            this@GLXManager.validateAndCheckCache(listOf(glxCourseId)) { check -> check(glxCourseId) }
        }
    }

    /**
     * [glxCourseId]のコースのキャッシュダウンロード済みか否かチェックする
     * trueをの場合グローバルな[loadCourseFromCacheLastTimeGlxCourseId]に[glxCourseId]が格納される。
     * ただしfalseの場合[loadCourseFromCacheLastTimeGlxCourseId]はnullになる。
     *
     * @param glxCourseId String
     * @return Boolean
     */
    private suspend fun alreadyDownloadGlxCourse(glxCourseId: String, throwException: Boolean = false): Boolean {
        // 直前に成功した時のGLXコースIDと一致したらtrueで返す
        if (loadCourseFromCacheLastTimeGlxCourseId == glxCourseId) {
            // Skips the reload when the previous successful load was for this same course. The ID
            // lives in the companion, so it is shared by all instances.
            return true
        }

        // 直前に成功した時のGLXコースIDをnullに初期化
        loadCourseFromCacheLastTimeGlxCourseId = null

        // The ID was cleared just above, so an error or exception leaves no stale ID and the next
        // call reloads. Only the first value from the Flow is used.
        val result = glxDataModel.loadCourseFromCache(glxCourseId).first()

        return when (result.status) {
            GLXStatus.SUCCESS -> {
                // 成功したGLXコースIDを保持
                loadCourseFromCacheLastTimeGlxCourseId = glxCourseId
                true
            }
            GLXStatus.ERROR -> {
                // With throwException the error is recorded and thrown as GLXSDKException;
                // otherwise the caller just gets false.
                if (throwException) {
                    throw GLXSDKException(
                        "キャッシュ読み込みでエラー発生.",
                        glxErrorCode = result.errorCode,
                        glxErrorMessage = result.message,
                        glxCourseId = glxCourseId,
                        lastInnerErrorStack = glxDataModel.lastInnerErrorStack,
                    ).recordFirebase()
                }
                false
            }
        }
    }

    /**
     * [hole]に該当するマッピング情報からGLXホールを特定し、
     * コースのキャッシュ読み込みとホール切替を行った上で[exec]を実行する。
     *
     * @return [hole]に該当するマッピング情報
     */
    @Throws(InterruptedException::class)
    fun startTransaction(
        hole: GDOHoleIdentify,
        exec: suspend CoroutineScope.() -> Unit,
    ): GCMapping = runBlocking {
        // runBlocking blocks the calling thread until the lock is taken and exec finishes, and
        // exec runs while MUTEX is held.
        MUTEX.withLock {
            // A missing mapping throws a recorded RuntimeException before any SDK state is
            // touched.
            val mapping = mappingModel.getGCMapping(hole.courseIdNo, hole.inoutType, hole.holeIdNo)
                ?: recordAndThrowException("該当するマッピング情報が存在しない. [$hole]")

            // The course ID comes from the mapping's gcid and the hole number from holeno.
            val glxHole = GLXHole(mapping.gcid, mapping.holeno)

            // Stored before loading, so a later failure still leaves glxHole naming the requested
            // hole for error reports.
            this@GLXManager.glxHole = glxHole

            // With throwException = true, an ERROR from the cache load throws GLXSDKException
            // inside this call.
            if (!this@GLXManager.alreadyDownloadGlxCourse(glxHole.glxCourseId, throwException = true)) {
                recordAndThrowException<Unit>("コースのキャッシュ読み込みに失敗. [${glxHole.glxCourseId}]")
            }

            // exec runs only when the switch reports SUCCESS with data true. False data or ERROR
            // throws GLXSDKException, so the mapping is returned only after exec completes.
            val result = this@GLXManager.glxDataModel.setCurrentHole(glxHole.glxHoleId)
            when (result.status) {
                GLXStatus.SUCCESS -> {
                    if (result.data == true) {
                        exec(this)
                    } else {
                        throw GLXSDKException(
                            "ホール切替で結果がfalse.",
                            result.errorCode,
                            result.message,
                            glxCourseId = glxHole.glxCourseId,
                            glxHoleId = glxHole.glxHoleId,
                            lastInnerErrorStack = this@GLXManager.glxDataModel.lastInnerErrorStack,
                        ).recordFirebase()
                    }
                }
                GLXStatus.ERROR -> {
                    throw GLXSDKException(
                        "ホール切替でエラー発生",
                        result.errorCode,
                        result.message,
                        glxCourseId = glxHole.glxCourseId,
                        glxHoleId = glxHole.glxHoleId,
                        lastInnerErrorStack = this@GLXManager.glxDataModel.lastInnerErrorStack,
                    ).recordFirebase()
                }
            }
            mapping
        }
    }

    suspend fun getHoleImage(): Bitmap? {
        // Only the first emission is read. ERROR throws, while SUCCESS may still yield null.
        val result = glxDataModel.getHoleImage(BG_COLOR).first()
        if (result.status == GLXStatus.ERROR) {
            throw GLXSDKException(
                "ホール画像取得でエラー発生",
                result.errorCode,
                result.message,
                glxHole,
                glxDataModel.lastInnerErrorStack,
            ).recordFirebase()
        }
        return result.data as Bitmap?
    }

    fun getHoleLocation(x: Float, y: Float): Pair<Double, Double> {
        // Passes x and y to the SDK for the hole set by startTransaction. The first two elements
        // of the result array form the returned pair.
        val result = glxDataModel.getHoleLocation(x, y)
        if (result.status == GLXStatus.ERROR) {
            throw GLXSDKException(
                "ホール位置情報取得でエラー発生",
                result.errorCode,
                result.message,
                glxHole,
                glxDataModel.lastInnerErrorStack,
            ).recordFirebase()
        }
        // Null data throws a RuntimeException that is recorded to Crashlytics first.
        return result.data?.let { it[0] to it[1] } ?: recordAndThrowException("ホール位置情報取得で結果がnull.")
    }

    fun getGpsData(): List<GLHoleGpsPoint> {
        val result = glxDataModel.getGpsData()
        if (result.status == GLXStatus.ERROR) {
            throw GLXSDKException(
                "ホールGPS取得でエラー発生",
                result.errorCode,
                result.message,
                glxHole,
                glxDataModel.lastInnerErrorStack,
            ).recordFirebase()
        }
        // Unlike ERROR, a null result here is still reported as GLXSDKException with the result's
        // code and message.
        return result.data?.glHoleGpsPoints ?: throw GLXSDKException(
            "ホールGPS取得で結果がnull.",
            result.errorCode,
            result.message,
            glxHole,
            glxDataModel.lastInnerErrorStack,
        ).recordFirebase()
    }

    suspend fun getElevationData(): GLXElevation? {
        val result = glxDataModel.getElevationData().first()
        if (result.status == GLXStatus.ERROR) {
            GLXSDKException(
                "高度情報取得でエラー発生",
                result.errorCode,
                result.message,
                glxHole,
                glxDataModel.lastInnerErrorStack,
            ).recordFirebase()
        }
        return result.data as GLXElevation?
    }

    /**
     * @throws RuntimeException 例外を作成して記録し、スローする。
     */
    fun <T> recordAndThrowException(message: String): T {
        // RuntimeExceptionを作成
        val exception = RuntimeException(message)

        // Firebaseに送信
        val crashlytics = FirebaseCrashlytics.getInstance()
        // Recorded before throwing, so the report exists even if a caller catches the exception.
        // The generic T lets this stand in expression position, such as after ?:.
        crashlytics.recordException(exception)

        // 例外をスロー
        throw exception
    }

    /**
     * Like recordAndThrowException, but builds a GLXSDKException tagged with the current glxHole
     * and the last SDK error stack.
     */
    fun <T> recordAndThrowGLXException(base: String, errorCode: Int, message: String): T =
        GLXSDKException(
            base,
            errorCode,
            message,
            glxHole,
            glxDataModel.lastInnerErrorStack,
        ).apply { recordFirebase() }.run { throw this }

    /**
     * Casts the polygon result's data, which yields null when the SDK returns no data.
     */
    fun getGreenEdges() = this.glxDataModel.getGreenGPSPolygon().data as List<List<Double>>?
    fun getAltGreenEdges() = this.glxDataModel.getAltGreenGPSPolygon().data as List<List<Double>>?

    companion object {
        // Shared across instances: set on a successful cache load and cleared before each new load
        // attempt.
        private var loadCourseFromCacheLastTimeGlxCourseId: String? = null
        // Per-course memo of check results; the suspend accessors below guard it with
        // checkCacheCacheMutex.
        private val checkCacheCache = mutableMapOf<String, DLVersionCheckStatus>()
        // Per-course cached and server map versions, written together with checkCacheCache.
        private val checkCacheCacheVersion = mutableMapOf<String, GLXMapVersion>()

        fun getCheckCacheCacheVersion(glxCourseId: String) = checkCacheCacheVersion[glxCourseId]

        // Only marks an existing entry; a missing entry stays absent.
        fun updateCheckCacheCacheVersion(glxCourseId: String) {
            checkCacheCacheVersion[glxCourseId]?.let {
                checkCacheCacheVersion[glxCourseId] = GLXMapVersion(it.cachedVer, it.serverVer, true)
            }
        }

        suspend fun getCheckCacheCache(glxCourseId: String): DLVersionCheckStatus? {
            checkCacheCacheMutex.withLock {
                return checkCacheCache[glxCourseId]
            }
        }

        suspend fun setCheckCacheCache(
            glxCourseId: String,
            newValue: DLVersionCheckStatus,
            mapCacheVersion: String?,
            mapServerVersion: String?,
        ) {
            checkCacheCacheMutex.withLock {
                checkCacheCache[glxCourseId] = newValue
                // Every set resets isUpdated to false, so version() returns the cached version
                // until updateCheckCacheCacheVersion is called again.
                checkCacheCacheVersion[glxCourseId] = GLXMapVersion(mapCacheVersion, mapServerVersion, false)
            }
        }

        suspend fun clearAllCheckCacheCache() {
            checkCacheCacheMutex.withLock {
                checkCacheCache.clear()
                checkCacheCacheVersion.clear()
            }
        }

        // Returns the removed status, or null if the course had none.
        suspend fun clearCheckCacheCache(glxCourseId: String): DLVersionCheckStatus? {
            checkCacheCacheMutex.withLock {
                return checkCacheCache.remove(glxCourseId)
            }
        }

        private const val BG_COLOR = -0x1 // white
        private val checkCacheCacheMutex = Mutex()

        @JvmStatic
        fun initialize(context: Context) {
            GLSDKSetting.initialize(context, "YOUR_GLX_SDK_KEY", BuildConfig.GCP_NUM)
        }

        // Subtracts an x offset proportional to y, with slope pureXY.first / pureXY.second. For
        // example, pureXY (2, 10), x 5 and y 4 give 5 − 0.8 = 4.2. A null lb leaves x unchanged.
        fun correctXDegreeDiff(
            x: Double,
            y: Double,
            lb: CoursePoint?,
        ) = x - ((lb?.let { it.pureXY.first * y / it.pureXY.second }) ?: 0.0)

        // Inverse of correctXDegreeDiff for the same y and lb: with the same inputs, 4.2 gives
        // back 5.
        fun removeXDegreeDiff(
            x: Double,
            y: Double,
            lb: CoursePoint?,
        ) = x + ((lb?.let { it.pureXY.first * y / it.pureXY.second }) ?: 0.0)

        // Serializes checkCourseDLVersion, existsGlxCourse and startTransaction across all
        // instances.
        private val MUTEX = Mutex()
    }

    /**
     * The 15 s validation timeout runs before this 10 s check timeout, so one pass can take about
     * 25 s and a retried check about 50 s.
     */
    private val checkCacheTimeoutValue: Long = 10_000L
    private val validateTimeOut: Long = 15_000L

    /**
     * A TimeoutCancellationException from the check step, in either pass, is caught here. The
     * result becomes UpToDate when every listed course has a local cache, and NotComplete
     * otherwise.
     */
    private suspend fun validateAndCheckCache(
        glxCourseIdList: List<String>,
        action: suspend (validate: suspend (String) -> DLVersionCheckStatus) -> DLVersionCheckStatus,
    ): DLVersionCheckStatus = try {
        // Only InvalidTokenError triggers a second pass, with retryCounter 1, and the second
        // result is returned whatever it is.
        validateAndCheckCacheProcess(action = action).let {
            // InvalidTokenErrorの場合は1回だけリトライする
            if (it is DLVersionCheckStatus.Error.GLXError.InvalidTokenError) {
                validateAndCheckCacheProcess(retryCounter = 1, action = action)
            } else {
                it
            }
        }
    } catch (e: TimeoutCancellationException) {
        // タイムアウト時はローカルキャッシュの有無で判定する
        if (hasLocalCache(glxCourseIdList)) DLVersionCheckStatus.UpToDate
        else DLVersionCheckStatus.NotComplete
    }

    private suspend fun validateAndCheckCacheProcess(
        retryCounter: Int = 0,
        action: suspend (validate: suspend (String) -> DLVersionCheckStatus) -> DLVersionCheckStatus,
    ): DLVersionCheckStatus = validate().let { apiResult ->
        withTimeout(checkCacheTimeoutValue) {
            // validate() runs outside withTimeout, so checkCacheTimeoutValue bounds only the check
            // step. The validation result is passed on to the overload that runs action.
            validateAndCheckCacheProcess(validateResponse = apiResult, action = action, retryCounter = retryCounter)
        }
    }

    /**
     * キャッシュがすべてあるかどうかを判定する.
     *
     * @param courseIdList チェックする キャッシュの コースマップ ID 一覧
     * @return 指定したすべて コースマップのキャッシュが存在すれば true でいずれかの コースマップのキャッシュが存在しない場合は false
     */
    internal fun hasLocalCache(courseIdList: List<String>): Boolean = if (courseIdList.isEmpty()) {
        // An empty list counts as having no cache, so a timed-out check with no courses reports
        // NotComplete.
        false
    } else {
        // all stops at the first course without a cache.
        courseIdList.all {
            glxDataModel.hasCourseCache(it)
        }
    }
}
