/*
 * Shared defaults for the repository implementations: OAuth-style header strings built from the
 * client id and secret held by ConfigURL, a Gson converter factory with list deserializers, and an
 * OkHttp client that stamps a User-Agent on each request. Implementations read client and the
 * header builders each time they assemble a Retrofit instance.
 */
package jp.co.fennevo.reserve.score.infrastructure.repository

import android.util.Log
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.google.gson.GsonBuilder
import jp.co.fennevo.reserve.score.infrastructure.deserializer.ObjectArrayDeserializer
import jp.co.fennevo.reserve.score.utils.ConfigURL
import jp.co.fennevo.reserve.score.utils.Utilities
import okhttp3.OkHttpClient
import retrofit2.HttpException
import retrofit2.converter.gson.GsonConverterFactory

interface BaseRepository {

    /**
     * Used when no token exists yet, giving "OAuth client_secret=S&client_id=I" for secret S and
     * id I.
     */
    fun buildAccessTokenRequestHeader(): String = "OAuth ${secretAndId()}"

    /**
     * The token comes first, so token T gives "OAuth oauth_token=T&client_secret=S&client_id=I".
     */
    fun buildAuthorizationHeader(accessToken: String): String {
        return "OAuth oauth_token=$accessToken&${secretAndId()}"
    }

    private fun secretAndId() = "client_secret=${ConfigURL.getInstance().clientSecret}&client_id=${ConfigURL.getInstance().clientId}"

    fun buildObjectArrayGsonConverterFactory(vararg deserializers: ObjectArrayDeserializer<*>): GsonConverterFactory {
        val gsonBuilder = GsonBuilder()
        for (deserializer in deserializers) {
            // Every deserializer is registered for the raw List type, so when several are passed,
            // a later registration replaces an earlier one.
            gsonBuilder.registerTypeAdapter(List::class.java, deserializer)
        }
        return GsonConverterFactory.create(gsonBuilder.create())
    }

    /**
     * This is a getter, so each read builds a new OkHttpClient; the interceptor replaces any
     * existing User-Agent header with Utilities.getUserAgent() before passing the request on.
     */
    val client: OkHttpClient get() {
        return OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request().newBuilder()
            val userAgent = Utilities.getUserAgent()
            val newRequest = request.header("User-Agent", userAgent).build()
            chain.proceed(newRequest)
        }.build()
    }

    private fun getClientLambda(it: String) {
        Log.d("OkHttp", it)
    }

    /**
     * HTTPエラー（400以上）発生時、FirebaseCrashlyticsに送信
     */
    fun recordException(e: Exception) {
        // Only HttpException with status 400 or above is recorded; other exceptions are not sent.
        if (e is HttpException) {
            if (e.code() >= 400) {
                Firebase.crashlytics.recordException(e)
            }
        }
    }
}
