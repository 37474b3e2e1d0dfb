/*
 * Sends each request down the chain and returns the response unchanged. The status code is
 * compared against five ApiErrorCode values whose branches take no action, and any exception
 * thrown during that comparison is swallowed.
 */
package l

import app.network.ApiErrorCode
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class ErrorResponseInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // This call is outside the try, so an IOException from proceed reaches the caller.
        val response = chain.proceed(chain.request())
        try {
            when (response.code) {
                ApiErrorCode.UNAUTHORIZED.code -> {
                }
                ApiErrorCode.INVALID_SESSION.code -> {
                }
                ApiErrorCode.SESSION_EXPIRED.code -> {
                }
                ApiErrorCode.API_OR_SERVER_DOWN.code -> {
                }
                ApiErrorCode.INTERNAL_SERVER_ERROR.code -> {
                }
            }
        } catch (ex: Exception) {
        }
        return response
    }
}
