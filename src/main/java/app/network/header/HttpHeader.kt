package app.network.header

/**
 * One header that HeaderInjectInterceptor adds to every request.
 */
data class HttpHeader(val name: String, val value: String)
