/*
 * Sealed base for reported exceptions; each subclass supplies a typeID that is sent as a
 * Crashlytics key.
 */
package jp.co.fennevo.reserve.score.utils.tracking

sealed class FBAnalyticsException(message: String?, cause: Throwable? = null): Exception(message, cause) {
    abstract val typeID: String
}
