/*
 * Adds every configured header to each outgoing request before passing it down the chain.
 */
package l

import app.network.header.HttpHeader
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInjectInterceptor(private val headers: List<HttpHeader>) : Interceptor {

    /**
     * Calls on one instance run one at a time, including the wait inside proceed.
     */
    @Synchronized
    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request()
        val builder = request.newBuilder()
        for (h in headers) {
            // addHeader appends rather than replaces, so a name already on the request is sent
            // twice.
            builder.addHeader(h.name, h.value)
        }
        val requestWithHeaders = builder.build()
        return chain.proceed(requestWithHeaders)
    }

}
