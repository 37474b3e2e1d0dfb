package app.network

/**
 * HTTP status codes that ErrorResponseInterceptor looks at in a response.
 */
enum class ApiErrorCode(val code: Int) {
    UNAUTHORIZED(401),
    INVALID_SESSION(440),
    SESSION_EXPIRED(419),
    API_OR_SERVER_DOWN(503),
    INTERNAL_SERVER_ERROR(500)
}
