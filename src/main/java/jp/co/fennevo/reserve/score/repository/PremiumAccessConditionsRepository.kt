/*
 * Fetches premium access conditions as XML through Retrofit, using one OkHttp client that logs
 * full bodies and applies CacheInterceptor. Any failure other than coroutine cancellation is
 * recorded in Crashlytics and becomes a null result.
 */
package jp.co.fennevo.reserve.score.repository

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

import jp.co.fennevo.reserve.score.infrastructure.ApiService
import jp.co.fennevo.reserve.score.infrastructure.interceptor.CacheInterceptor
import jp.co.fennevo.reserve.score.infrastructure.response.PremiumAccessConditions
import jp.co.fennevo.reserve.score.utils.ConfigURL

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.simplexml.SimpleXmlConverterFactory

import kotlin.coroutines.cancellation.CancellationException

class PremiumAccessConditionsRepository {

    /**
     * Built once per repository instance and reused by every fetch. Interceptors run in the order
     * they were added.
     */
    private val client = OkHttpClient.Builder()
        .addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
        .addInterceptor(CacheInterceptor())
        .build()

    suspend fun fetch(): PremiumAccessConditions? {
        return try {
            // Retrofit and the ApiService proxy are rebuilt on every call, and the base URL is
            // read from ConfigURL at that moment, so a changed base URL applies on the next fetch.
            Retrofit.Builder()
                .baseUrl(ConfigURL.getInstance().baseUrl)
                .addConverterFactory(SimpleXmlConverterFactory.create())
                .client(client)
                .build()
                .create(ApiService::class.java)
                .fetchPremiumAccessConditions()
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that it propagates to the coroutine rather than being
            // recorded and turned into null.
            throw e
        } catch (e: Exception) {
            // Any other exception, such as an I/O or XML conversion failure, is recorded and the
            // caller receives null.
            Firebase.crashlytics.recordException(e)
            null
        }
    }

}
