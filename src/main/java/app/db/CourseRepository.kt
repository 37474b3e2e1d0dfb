package app.db

import android.content.Context
import app.config.AppConfig
import app.crypto.CourseDataRepository
import app.crypto.ErrorCode
import app.crypto.ErrorMapper
import app.log.CachePaths
import app.log.ConfigCrypto
import app.coursedb.CourseCacheMigration
import app.coursedb.GlxCrsEntity
import app.network.ApiClient
import app.network.ApiResult
import app.network.CourseRequestFactory
import app.network.ErrorResult
import app.network.SuccessResult
import com.galtavel.golftech.GLSDKSetting
import com.galtavel.golftech.helper.GLResource
import com.galtavel.golftech.model.GLScoreCard
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class CourseRepository {
    @JvmField
    val mutex = Mutex()

    suspend fun fetchCourseInfo(courseId: String): ApiResult = try {
        mutex.withLock {
            val path = ConfigCrypto.decryptWithBuiltInKey("NjA4NWQ5MmEzNzViMDM4NzBhZTBmMDZmNmNjYWVmOGY=") + courseId
            val token = ConfigCrypto.readFeatureSecret()
            val r = ApiClient.createService().fetchCourseInfo(
                ConfigCrypto.buildSignature(GLSDKSetting.appContext, token, "/$path"), token, path
            ).await()
            SuccessResult(r)
        }
    } catch (e: Exception) {
        ErrorResult(e)
    }

    suspend fun fetchCourseVersion(courseId: String): ApiResult = try {
        mutex.withLock {
            val path = ConfigCrypto.decryptWithBuiltInKey("OTAzNGNlMGU5NjUzMjE0MzlkZmYxNzU2YWNiYzZjZGY=") + courseId
            val token = ConfigCrypto.readFeatureSecret()
            val r = ApiClient.createService().fetchCourseInfoForCourse(
                ConfigCrypto.buildSignature(GLSDKSetting.appContext, token, "/$path"), token, path
            ).await()
            SuccessResult(r)
        }
    } catch (e: Exception) {
        ErrorResult(e)
    }

    suspend fun fetchCourseList(courseId: String, cachePaths: CachePaths): GLResource<String> = try {
        mutex.withLock {
            var result = GLResource.error<String>(ErrorCode.INTERNAL_SDK_ERROR.code)
            // keeps the last resource emitted by the flow
            CourseDataRepository(cachePaths).downloadCourseList(courseId)
                .collect { result = it }
            result
        }
    } catch (e: Exception) {
        GLResource.error(ErrorMapper.errorFromResult(ErrorResult(e)).code)
    }

    suspend fun fetchScoreCard(courseId: String, cachePaths: CachePaths): GLResource<GLScoreCard> = try {
        mutex.withLock {
            val result = Ref.ObjectRef<Any?>()
            result.element = GLResource.error<GLScoreCard>(ErrorCode.INTERNAL_SDK_ERROR.code)
            // keeps the last resource emitted by the flow, as a GLScoreCard
            CourseDataRepository(cachePaths).downloadScoreCard(courseId)
                .collect(ScoreCardCollector(result))
            @Suppress("UNCHECKED_CAST")
            (result.element as GLResource<GLScoreCard>)
        }
    } catch (e: Exception) {
        GLResource.error(ErrorMapper.errorFromResult(ErrorResult(e)).code)
    }

    suspend fun checkCourseDevice(courseId: String, major: Int, minor: Boolean): ApiResult = try {
        mutex.withLock {
            val r = CourseRequestFactory.requestCourse(courseId, major, minor).await()
            SuccessResult(r)
        }
    } catch (e: Exception) {
        ErrorResult(e)
    }

    suspend fun validateDevice(nonce: String, jwt: String): ApiResult = try {
        mutex.withLock {
            val path = ConfigCrypto.decryptWithBuiltInKey("ZjFhOGFlNjg5ZmFkNjFhNmUyMzZlYjczMGJiNzZhMjE=")
            val r = if (AppConfig.settings.isEmulator2()) {
                // debug builds sign with a locally stored token instead of the integrity token
                val token = ConfigCrypto.readDebugToken(GLSDKSetting.appContext)
                ApiClient.createService().validateDevice(
                    ConfigCrypto.buildSignature(GLSDKSetting.appContext, token, "/$path"),
                    token, "0", path
                ).await()
            } else {
                val sig = ConfigCrypto.buildSignature(GLSDKSetting.appContext, jwt, "/$path")
                if (nonce.isEmpty()) {
                    ApiClient.createService().validateDevice(sig, jwt, "1", path).await()
                } else {
                    ApiClient.createService().validateDeviceWithNonce(nonce, sig, jwt, "0", path).await()
                }
            }
            SuccessResult(r)
        }
    } catch (e: Exception) {
        ErrorResult(e)
    }

    suspend fun fetchStsToken(): ApiResult = try {
        mutex.withLock {
            val path = ConfigCrypto.decryptWithBuiltInKey("MTMzZWY1YTNmNzMxYzcwNGUyNTIyODMzMzlmZDcxNmY=") + "123"
            val token = ConfigCrypto.readFeatureSecret()
            val r = ApiClient.createService().fetchStsToken(
                ConfigCrypto.buildSignature(GLSDKSetting.appContext, token, "/$path"), token, path
            ).await()
            SuccessResult(r)
        }
    } catch (e: Exception) {
        ErrorResult(e)
    }

    companion object {
        @JvmStatic
        fun deleteOldestCourse(context: Context) {
            try {
                CourseCacheMigration.lock.withDatabase { DeleteOldestCourse(context)(it) }
            } catch (e: Exception) {
                // failures are ignored
            }
        }

        @JvmStatic
        fun getCachedCourseCount(): Int {
            return try {
                val count = Ref.IntRef()
                CourseCacheMigration.lock.withDatabase(CountCoursesQuery(count))
                count.element
            } catch (e: Exception) {
                0
            }
        }

        @JvmStatic
        fun updateLastAccessDate(crGuid: String, time: Long) {
            try {
                CourseCacheMigration.lock.withDatabase(UpdateLastAccess(crGuid, time))
            } catch (e: Exception) {
                // failures are ignored
            }
        }

        @JvmStatic
        fun getGlxCrs(crGuid: String): GlxCrsEntity? {
            return try {
                val result = Ref.ObjectRef<GlxCrsEntity?>()
                CourseCacheMigration.lock.withDatabase(GetCourseByGuid(result, crGuid))
                result.element
            } catch (e: Exception) {
                null
            }
        }
    }
}
