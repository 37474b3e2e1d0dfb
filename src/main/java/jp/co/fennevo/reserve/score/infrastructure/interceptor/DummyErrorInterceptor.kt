/*
 * Turns every response into a failure for testing error handling. It changes each "Status":"1" in
 * the body to "101", replaces the first ,"scorebank": span through the last }]} the match can
 * reach with an ErrorMessage field, and forces HTTP code 500.
 */
package jp.co.fennevo.reserve.score.infrastructure.interceptor

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import java.io.IOException

/**
 * レスポンスをエラー (500) に書き換えるための Interceptor
 */
class DummyErrorInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        val body = response.body?.string()
        var newBody: String? = null
        body?.let {
            newBody = it.replace(Regex("\"Status\":\"1\""), "\"Status\":\"101\"")
                .replaceFirst(Regex(",\"scorebank\":.+\\}\\]\\}"),
                    ",\"ErrorMessage\":\"No suitable driver found for dbc:mysql://db.example:3306/score?characterEncoding=utf8\"")
        }
        // A null body stays null. Otherwise the rewritten text is returned labeled as
        // application/json.
        return response.newBuilder().code(500).body(newBody?.let { body -> body.toResponseBody("application/json".toMediaType()) })
            .build()
    }
}
