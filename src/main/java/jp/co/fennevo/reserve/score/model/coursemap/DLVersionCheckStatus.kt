/*
 * Models the result of a download version check as a closed hierarchy. UpToDate, Old and
 * NotComplete are the status objects. Errors are either GLXError subtypes, which carry a code and
 * message, or UndefinedGLXTokenError, which carries neither.
 */
package jp.co.fennevo.reserve.score.model.coursemap

sealed class DLVersionCheckStatus {
    sealed class Error: DLVersionCheckStatus() {
        /**
         * Because it is sealed, a when over Error needs only InvalidTokenError, ValidateError and
         * UndefinedGLXTokenError.
         */
        sealed class GLXError(val errorCode: Int, val message: String): Error() {
            class InvalidTokenError(errorCode: Int, message: String): GLXError(errorCode, message)
            class ValidateError(errorCode: Int, message: String): GLXError(errorCode, message)
        }
        data object UndefinedGLXTokenError: Error()
    }
    // バージョンが最新
    data object UpToDate: DLVersionCheckStatus() {
        override fun toString(): String {
            return "UpToDate"
        }
    }
    // GDKバージョンが昔のもの
    data object Old: DLVersionCheckStatus() {
        override fun toString(): String {
            return "Old"
        }
    }
    // GDKDLがまだ存在しない
    data object NotComplete: DLVersionCheckStatus() {
        override fun toString(): String {
            return "NotComplete"
        }
    }
}
