/*
 * Turns failures into the library's error codes and JSON error strings. errorFromResult reads the
 * throwable of an ErrorResult and picks an ErrorCode; for HTTP failures it also logs the error
 * body. errorFromStatusCode maps a bare HTTP status the same way. buildErrorJson goes the other
 * way: it takes an ErrorCode code value and returns a JSON string with the code, a fixed label and
 * optional details. integrityErrorMessage turns an integrity exception's numeric message into a
 * labelled string.
 */
package app.crypto

import app.log.DebugLog
import app.network.ErrorResult
import com.amazonaws.services.s3.model.AmazonS3Exception
import java.io.IOException
import java.io.InterruptedIOException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.nio.charset.Charset
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLHandshakeException
import okhttp3.internal.readBomAsCharset
import okhttp3.internal.http2.ConnectionShutdownException
import retrofit2.HttpException

/**
 * Holds no state of its own; the only shared state it touches is DebugLog's log buffer and
 * maxLogLength, written from the HTTP branch of errorFromResult.
 */
object ErrorMapper {

    /**
     * Any status not listed falls to INTERNAL_SERVER_ERROR, so 500, 502 and even a 2xx such as 200
     * all map to INTERNAL_SERVER_ERROR; 408 becomes NETWORK_TIME_OUT and 423 becomes
     * DAILY_COURSE_DOWNLOAD_LIMIT.
     */
    fun errorFromStatusCode(statusCode: Int): ErrorCode {
        return when (statusCode) {
            400 -> ErrorCode.BAD_REQUEST
            401-> ErrorCode.UNAUTHORIZED
            403-> ErrorCode.FORBIDDEN
            404 -> ErrorCode.NOT_FOUND
            408 -> ErrorCode.NETWORK_TIME_OUT
            423 -> ErrorCode.DAILY_COURSE_DOWNLOAD_LIMIT
            429 -> ErrorCode.TOO_MANY_CALLS
            else -> ErrorCode.INTERNAL_SERVER_ERROR
        }
    }

    /**
     * Passing an empty detailedMessage makes every branch of buildErrorJson skip the "details"
     * key, so the JSON carries only errorCode and errorMessage.
     */
    fun buildErrorJsonWithoutDetails(statusCode: Int): String =
        buildErrorJson(statusCode = statusCode, detailedMessage = "")

    /**
     * A null result short-circuits to UNEXPECTED_ERROR; otherwise the throwable's runtime type
     * picks the branch, and the first matching `is` check wins.
     */
    fun errorFromResult(errorResult: ErrorResult?): ErrorCode {
        if (errorResult == null)
            return ErrorCode.UNEXPECTED_ERROR

        val throwable = errorResult.throwable

        // Branch order matters: SocketTimeoutException and SSLHandshakeException are IOException
        // subclasses, so they must be tested before the shared NETWORK_LOST branch, or timeouts
        // would report NETWORK_LOST instead of NETWORK_TIME_OUT.
        return when(throwable) {
            is HttpException -> {
                // This block only logs and may update DebugLog.maxLogLength; its value is
                // discarded, and the ErrorCode comes from the status mapping that follows. A
                // missing response or error body skips it.
                throwable.response()?.run {
                    // peek() gives a view over the buffered body, so reading it here does not use
                    // up the bytes for any later reader of the same error body.
                    errorBody()?.source()?.peek()?.run {
                        // Uses the charset declared in the body's Content-Type, falling back to
                        // UTF-8 when there is no content type or no charset parameter.
                        val charset: Charset =
                            errorBody()?.contentType()?.charset(Charsets.UTF_8)
                                ?: Charsets.UTF_8
                        // readBomAsCharset consumes a leading byte-order mark if present and
                        // returns the charset it names; without a BOM it returns the charset
                        // passed in, so the text is decoded either way.
                        this.readString(this.readBomAsCharset(charset))
                    }?.takeIf { it.isNotBlank() }?.run {
                        // Blank bodies were filtered out just above, so only non-blank text
                        // reaches the log; the receiver `this` here is the decoded body string and
                        // code() is the response status.
                        val errorMessage = "_errorBodyPeekSource: HTTP ${code()} | $this"
                        // logBuffer is nullable; when it is null nothing is appended and the rest
                        // of the block still runs.
                        DebugLog.logBuffer?.append("GLX_LIB/parseErrorBodyString: $errorMessage")
                            ?.append("\n")


                        if (code() == 401) { // Unauthorized
                            // Strips surrounding double quotes, splits on single spaces and keeps
                            // the first token. For a body of "\"120 calls\"" this yields "120",
                            // which parses to 120; a body such as "Unauthorized" gives a
                            // non-numeric token and null.
                            val limitOnCallsPerDay = this.trim('"').split(" ").run {
                                if (this.isNotEmpty()) this[0] else null
                            }?.toIntOrNull()

                            // Only a successfully parsed integer is assigned to
                            // DebugLog.maxLogLength; a null result leaves the current value
                            // untouched.
                            limitOnCallsPerDay?.also { DebugLog.maxLogLength = it }
                        }
                    }
                }

                // Same table as errorFromStatusCode; when one mapping changes, the other needs the
                // same change, or HTTP failures and bare status codes will disagree.
                when (throwable.code()) {
                    400 -> ErrorCode.BAD_REQUEST
                    401 -> ErrorCode.UNAUTHORIZED
                    403 -> ErrorCode.FORBIDDEN
                    404 -> ErrorCode.NOT_FOUND
                    408 -> ErrorCode.NETWORK_TIME_OUT
                    423 -> ErrorCode.DAILY_COURSE_DOWNLOAD_LIMIT
                    429 -> ErrorCode.TOO_MANY_CALLS
                    else -> ErrorCode.INTERNAL_SERVER_ERROR
                }
            }

            is AmazonS3Exception -> ErrorCode.INTERNAL_SERVER_ERROR

            is SocketTimeoutException -> ErrorCode.NETWORK_TIME_OUT
            is SSLHandshakeException -> {

                // Each hop in the cause chain may be null; a chain shorter than three levels gives
                // an empty string, which cannot contain the marker text, so the check below fails
                // and NETWORK_LOST is returned.
                val cause = throwable.cause?.cause?.cause?.toString() ?: ""
                // Takes the message two levels down the cause chain, or an empty string when that
                // level or its message is absent.
                val s1 = throwable.cause?.cause?.message ?: ""
                val s2 = throwable.cause?.cause?.message ?: ""

                // Substring searched for in the nested exception messages; a case-sensitive
                // contains() is used, so the wording must match exactly.
                val networkErrorMessage = "timestamp check failed"

                // Both parts must hold: the deep cause text mentions "Certificate not valid" and a
                // nested message contains the timestamp text. Only then is the handshake failure
                // reported as a server-side error; any other handshake failure counts as lost
                // network.
                if (cause.contains("Certificate not valid") &&
                    (s1.contains(networkErrorMessage) || s2.contains(networkErrorMessage))
                ) {
                    // Reached only when the certificate text and the timestamp text are both
                    // found, as checked above.
                    ErrorCode.INTERNAL_SERVER_ERROR
                } else
                    ErrorCode.NETWORK_LOST
            }

            is ConnectionShutdownException,
            is SocketException,
            is UnknownHostException,
            is InterruptedIOException,  // superclass of SocketTimeoutException
            is IOException -> ErrorCode.NETWORK_LOST

            is CancellationException -> ErrorCode.USER_CANCELLED_DOWNLOAD

            // Internal SDK errors
            else -> ErrorCode.INTERNAL_SDK_ERROR
        }
    }

    /**
     * statusCode is compared with each ErrorCode's code value, not with raw HTTP statuses, so
     * callers should pass ErrorCode.X.code. Kotlin takes the first equal branch, so if two
     * ErrorCode entries shared a code the earlier branch would win. Every branch builds the same
     * shape (errorCode from ErrorCodeUtils.errorCodeOf, errorMessage set to the branch label,
     * details only when non-empty), and the object is turned into a string at the end.
     */
    fun buildErrorJson(statusCode: Int, detailedMessage: String) = when (statusCode) {
        // bd is used twice: it is passed to errorCodeOf and stored as errorMessage, so the label
        // in the JSON always matches what errorCodeOf received.
        ErrorCode.BAD_REQUEST.code -> { val bd = "GLX_EXCEPTION - BAD_REQUEST"
            // The "details" key is added after the object is built and only for a non-empty
            // detailedMessage, so an empty string yields no details entry at all.
            JsonUtil.buildObject(
                "errorCode",
                ErrorCodeUtils.errorCodeOf(ErrorCode.BAD_REQUEST, bd, "message", detailedMessage,"details"),
                "errorMessage", bd
            ).apply { if (detailedMessage.isNotEmpty()) put("details", detailedMessage) }
        }
        ErrorCode.UNAUTHORIZED.code -> { val bd = "GLX_EXCEPTION - UNAUTHORIZED"
            JsonUtil.buildObject(
                "errorCode",
                ErrorCodeUtils.errorCodeOf(ErrorCode.UNAUTHORIZED, bd, "message", detailedMessage,"details"),
                "errorMessage", bd
            ).apply { if (detailedMessage.isNotEmpty()) put("details", detailedMessage) }
        }
        ErrorCode.FORBIDDEN.code -> { val bd = "GLX_EXCEPTION - FORBIDDEN"
            JsonUtil.buildObject(
                "errorCode",
                ErrorCodeUtils.errorCodeOf(ErrorCode.FORBIDDEN, bd, "message", detailedMessage,"details"),
                "errorMessage", bd
            ).apply { if (detailedMessage.isNotEmpty()) put("details", detailedMessage) }
        }
        // The label need not repeat the enum name: NOT_FOUND is reported as
        // REQUESTED_RESOURCE_NOT_FOUND in errorMessage.
        ErrorCode.NOT_FOUND.code -> { val bd = "GLX_EXCEPTION - REQUESTED_RESOURCE_NOT_FOUND"
            JsonUtil.buildObject(
                "errorCode",
                ErrorCodeUtils.errorCodeOf(ErrorCode.NOT_FOUND, bd, "message", detailedMessage,"details"),
                "errorMessage", bd
            ).apply { if (detailedMessage.isNotEmpty()) put("details", detailedMessage) }
        }
        ErrorCode.NETWORK_LOST.code -> { val bd = "GLX_EXCEPTION - NETWORK_LOST"
            JsonUtil.buildObject(
                "errorCode",
                ErrorCodeUtils.errorCodeOf(ErrorCode.NETWORK_LOST, bd, "message", detailedMessage,"details"),
                "errorMessage", bd
            ).apply { if (detailedMessage.isNotEmpty()) put("details", detailedMessage) }
        }
        ErrorCode.NETWORK_ERROR.code -> { val bd = "GLX_EXCEPTION - NETWORK_ERROR"
            JsonUtil.buildObject(
                "errorCode",
                ErrorCodeUtils.errorCodeOf(ErrorCode.NETWORK_ERROR, bd, "message", detailedMessage,"details"),
                "errorMessage", bd
            ).apply { if (detailedMessage.isNotEmpty()) put("details", detailedMessage) }
        }
        ErrorCode.NETWORK_TIME_OUT.code -> { val bd = "GLX_EXCEPTION - NETWORK_TIME_OUT"
            JsonUtil.buildObject(
                "errorCode",
                ErrorCodeUtils.errorCodeOf(ErrorCode.NETWORK_TIME_OUT, bd, "message", detailedMessage,"details"),
                "errorMessage", bd
            ).apply { if (detailedMessage.isNotEmpty()) put("details", detailedMessage) }
        }
        // This is the code errorFromResult gives for S3 failures, unlisted HTTP statuses and the
        // certificate-timestamp handshake case, so those failures share this label.
        ErrorCode.INTERNAL_SERVER_ERROR.code -> { val bd = "GLX_EXCEPTION - INTERNAL_SERVER_ERROR"
            JsonUtil.buildObject(
                "errorCode",
                ErrorCodeUtils.errorCodeOf(ErrorCode.INTERNAL_SERVER_ERROR, bd, "message", detailedMessage,"details"),
                "errorMessage", bd
            ).apply { if (detailedMessage.isNotEmpty()) put("details", detailedMessage) }
        }
        ErrorCode.SDK_CONFIGURATION_MISSING.code -> { val bd = "GLX_EXCEPTION - SDK_CONFIGURATION_MISSING"
            JsonUtil.buildObject(
                "errorCode",
                ErrorCodeUtils.errorCodeOf(ErrorCode.SDK_CONFIGURATION_MISSING, bd, "message", detailedMessage,"details"),
                "errorMessage", bd
            ).apply { if (detailedMessage.isNotEmpty()) put("details", detailedMessage) }
        }
        ErrorCode.FILE_PARSE_ERROR.code -> { val bd = "GLX_EXCEPTION - FILE_PARSE_ERROR"
            JsonUtil.buildObject(
                "errorCode",
                ErrorCodeUtils.errorCodeOf(ErrorCode.FILE_PARSE_ERROR, bd, "message", detailedMessage,"details"),
                "errorMessage", bd
            ).apply { if (detailedMessage.isNotEmpty()) put("details", detailedMessage) }
        }
        ErrorCode.TOO_MANY_CALLS.code -> { val bd = "GLX_EXCEPTION - TOO_MANY_CALL"
            JsonUtil.buildObject(
                "errorCode",
                ErrorCodeUtils.errorCodeOf(ErrorCode.TOO_MANY_CALLS, bd, "message", detailedMessage,"details"),
                "errorMessage", bd
            ).apply { if (detailedMessage.isNotEmpty()) put("details", detailedMessage) }
        }
        ErrorCode.DAILY_COURSE_DOWNLOAD_LIMIT.code -> { val bd = "GLX_EXCEPTION - DAILY_COURSE_DOWNLOAD_LIMIT_REACHED"
            JsonUtil.buildObject(
                "errorCode",
                ErrorCodeUtils.errorCodeOf(ErrorCode.DAILY_COURSE_DOWNLOAD_LIMIT, bd, "message", detailedMessage,"details"),
                "errorMessage", bd
            ).apply { if (detailedMessage.isNotEmpty()) put("details", detailedMessage) }
        }
        ErrorCode.INVALID_HOLE_INDEX.code -> { val bd = "GLX_EXCEPTION - INVALID_HOLE_INDEX"
            JsonUtil.buildObject(
                "errorCode",
                ErrorCodeUtils.errorCodeOf(ErrorCode.INVALID_HOLE_INDEX, bd, "message", detailedMessage,"details"),
                "errorMessage", bd
            ).apply { if (detailedMessage.isNotEmpty()) put("details", detailedMessage) }
        }
        ErrorCode.COURSE_NOT_LOADED.code -> { val bd = "GLX_EXCEPTION - COURSE_NOT_LOADED"
            JsonUtil.buildObject(
                "errorCode",
                ErrorCodeUtils.errorCodeOf(ErrorCode.COURSE_NOT_LOADED, bd, "message", detailedMessage,"details"),
                "errorMessage", bd
            ).apply { if (detailedMessage.isNotEmpty()) put("details", detailedMessage) }
        }
        ErrorCode.SDK_INITIALIZATION_ERROR.code -> { val bd = "GLX_EXCEPTION - SDK_INITIALIZATION_ERROR"
            JsonUtil.buildObject(
                "errorCode",
                ErrorCodeUtils.errorCodeOf(ErrorCode.SDK_INITIALIZATION_ERROR, bd, "message", detailedMessage,"details"),
                "errorMessage", bd
            ).apply { if (detailedMessage.isNotEmpty()) put("details", detailedMessage) }
        }
        ErrorCode.INTERNAL_SDK_ERROR.code -> { val bd = "GLX_EXCEPTION - INTERNAL_SDK_ERROR"
            JsonUtil.buildObject(
                "errorCode",
                ErrorCodeUtils.errorCodeOf(ErrorCode.INTERNAL_SDK_ERROR, bd, "message", detailedMessage,"details"),
                "errorMessage", bd
            ).apply { if (detailedMessage.isNotEmpty()) put("details", detailedMessage) }
        }
        ErrorCode.INVALID_COURSE_FILE.code -> { val bd = "GLX_EXCEPTION - INVALID_COURSE_FILE"
            JsonUtil.buildObject(
                "errorCode",
                ErrorCodeUtils.errorCodeOf(ErrorCode.INVALID_COURSE_FILE, bd, "message", detailedMessage,"details"),
                "errorMessage", bd
            ).apply { if (detailedMessage.isNotEmpty()) put("details", detailedMessage) }
        }
        ErrorCode.GREEN_VIEW_NOT_FOUND.code -> { val bd = "GLX_EXCEPTION - GREEN_VIEW_NOT_FOUND"
            JsonUtil.buildObject(
                "errorCode",
                ErrorCodeUtils.errorCodeOf(ErrorCode.GREEN_VIEW_NOT_FOUND, bd, "message", detailedMessage,"details"),
                "errorMessage", bd
            ).apply { if (detailedMessage.isNotEmpty()) put("details", detailedMessage) }
        }
        ErrorCode.COURSE_DATA_EXPIRED.code -> { val bd = "GLX_EXCEPTION - COURSE_DATA_EXPIRED"
            JsonUtil.buildObject(
                "errorCode",
                ErrorCodeUtils.errorCodeOf(ErrorCode.COURSE_DATA_EXPIRED, bd, "message", detailedMessage,"details"),
                "errorMessage", bd
            ).apply { if (detailedMessage.isNotEmpty()) put("details", detailedMessage) }
        }
        ErrorCode.INTEGRITY_CHECK_FAILED.code -> { val bd = "GLX_EXCEPTION - INTEGRITY_TOKEN_GENERATION_FAILED"
            JsonUtil.buildObject(
                "errorCode",
                ErrorCodeUtils.errorCodeOf(ErrorCode.INTEGRITY_CHECK_FAILED, bd, "message", detailedMessage,"details"),
                "errorMessage", bd
            ).apply { if (detailedMessage.isNotEmpty()) put("details", detailedMessage) }
        }
        ErrorCode.PLAY_SERVICES_OUTDATED.code -> { val bd = "GLX_EXCEPTION - PLAY_SERVICES_OUTDATED"
            JsonUtil.buildObject(
                "errorCode",
                ErrorCodeUtils.errorCodeOf(ErrorCode.PLAY_SERVICES_OUTDATED, bd, "message", detailedMessage,"details"),
                "errorMessage", bd
            ).apply { if (detailedMessage.isNotEmpty()) put("details", detailedMessage) }
        }
        // Paired with the CancellationException branch of errorFromResult, so a cancelled
        // coroutine or download is reported with this label.
        ErrorCode.USER_CANCELLED_DOWNLOAD.code -> { val bd = "GLX_EXCEPTION - USER_CANCELLED_DOWNLOAD"
            JsonUtil.buildObject(
                "errorCode",
                ErrorCodeUtils.errorCodeOf(ErrorCode.USER_CANCELLED_DOWNLOAD, bd, "message", detailedMessage,"details"),
                "errorMessage", bd
            ).apply { if (detailedMessage.isNotEmpty()) put("details", detailedMessage) }
        }
        // The label names the course data explicitly (COURSE_ELEVATION_DATA_NOT_FOUND) even though
        // the enum entry is ELEVATION_NOT_FOUND.
        ErrorCode.ELEVATION_NOT_FOUND.code -> { val bd = "GLX_EXCEPTION - COURSE_ELEVATION_DATA_NOT_FOUND"
            JsonUtil.buildObject(
                "errorCode",
                ErrorCodeUtils.errorCodeOf(ErrorCode.ELEVATION_NOT_FOUND, bd, "message", detailedMessage,"details"),
                "errorMessage", bd
            ).apply { if (detailedMessage.isNotEmpty()) put("details", detailedMessage) }
        }
        ErrorCode.RAW_IMAGE_NOT_FOUND.code -> { val bd = "GLX_EXCEPTION - COURSE_RAW_IMAGE_DATA_NOT_FOUND"
            JsonUtil.buildObject(
                "errorCode",
                ErrorCodeUtils.errorCodeOf(ErrorCode.RAW_IMAGE_NOT_FOUND, bd, "message", detailedMessage,"details"),
                "errorMessage", bd
            ).apply { if (detailedMessage.isNotEmpty()) put("details", detailedMessage) }
        }
        ErrorCode.COURSE_NOT_FOUND.code -> { val bd = "GLX_EXCEPTION - COURSE_NOT_FOUND"
            JsonUtil.buildObject(
                "errorCode",
                ErrorCodeUtils.errorCodeOf(ErrorCode.COURSE_NOT_FOUND, bd, "message", detailedMessage,"details"),
                "errorMessage", bd
            ).apply { if (detailedMessage.isNotEmpty()) put("details", detailedMessage) }
        }
        ErrorCode.GOOGLE_PLAY_INTEGRITY_API_NETWORK_ERROR.code -> { val bd = "GLX_EXCEPTION - GOOGLE_PLAY_INTEGRITY_API_NETWORK_ERROR"
            JsonUtil.buildObject(
                "errorCode",
                ErrorCodeUtils.errorCodeOf(ErrorCode.GOOGLE_PLAY_INTEGRITY_API_NETWORK_ERROR, bd, "message", detailedMessage,"details"),
                "errorMessage", bd
            ).apply { if (detailedMessage.isNotEmpty()) put("details", detailedMessage) }
        }
        ErrorCode.DEVICE_NOT_VALIDATED.code -> { val bd = "GLX_EXCEPTION - DEVICE_NOT_VALIDATED"
            JsonUtil.buildObject(
                "errorCode",
                ErrorCodeUtils.errorCodeOf(ErrorCode.DEVICE_NOT_VALIDATED, bd, "message", detailedMessage,"details"),
                "errorMessage", bd
            ).apply { if (detailedMessage.isNotEmpty()) put("details", detailedMessage) }
        }
        else -> { val bd = "GLX_EXCEPTION - UNEXPECTED_ERROR"
            // Fallback for any code with no branch above, including a raw HTTP status that happens
            // to match no ErrorCode code; the result is tagged UNEXPECTED_ERROR but still carries
            // details when given.
            JsonUtil.buildObject(
                "errorCode",
                ErrorCodeUtils.errorCodeOf(ErrorCode.UNEXPECTED_ERROR, bd, "message", detailedMessage,"details"),
                "errorMessage", bd
            ).apply { if (detailedMessage.isNotEmpty()) put("details", detailedMessage) }
        }
    }.toString()

    /**
     * Strips newlines and then everything from the first colon onward, so only a leading number
     * should remain. For example "-3: network failure\nretry" becomes "-3", which parses to -3 and
     * yields the NETWORK_ERROR label. A null message, leading spaces or a non-numeric prefix make
     * toIntOrNull return null and fall to the 101 unknown label.
     */
    fun integrityErrorMessage(e: Exception): String = e.message?.run {
        replace("\n", "").replace(":(.*)".toRegex(), "")}
        ?.toIntOrNull()?.let {
            // Each result repeats its number before the colon, so callers can split on ':' to
            // recover the code; any integer not listed, such as -18 or 5, gets the same 101
            // unknown label as unparsable input.
            when (it) {
                0 -> "0:INTEGRITY_EXCEPTION - NO_ERROR"
                -1 -> "-1:INTEGRITY_EXCEPTION - API_NOT_AVAILABLE"
                -2 -> "-2:INTEGRITY_EXCEPTION - PLAY_STORE_NOT_FOUND"
                -3 -> "-3:INTEGRITY_EXCEPTION - NETWORK_ERROR"
                -4 -> "-4:INTEGRITY_EXCEPTION - PLAY_STORE_ACCOUNT_NOT_FOUND"
                -5 -> "-5:INTEGRITY_EXCEPTION - APP_NOT_INSTALLED"
                -6 -> "-6:INTEGRITY_EXCEPTION - PLAY_SERVICES_NOT_FOUND"
                -7 -> "-7:INTEGRITY_EXCEPTION - APP_UID_MISMATCH"
                -8 -> "-8:INTEGRITY_EXCEPTION - TOO_MANY_REQUESTS"
                -9 -> "-9:INTEGRITY_EXCEPTION - CANNOT_BIND_TO_PLAY_STORE"
                -10 -> "-10:INTEGRITY_EXCEPTION - NONCE_TOO_SHORT"
                -11 -> "-11:INTEGRITY_EXCEPTION - NONCE_TOO_LONG"
                -100 -> "-100:INTEGRITY_EXCEPTION - INTERNAL_ERROR"
                -12 -> "-12:INTEGRITY_EXCEPTION - GOOGLE_SERVER_UNAVAILABLE"
                -13 -> "-13:INTEGRITY_EXCEPTION - NONCE_IS_NOT_BASE64"
                -14 -> "-14:INTEGRITY_EXCEPTION - PLAY_STORE_VERSION_OUTDATED"
                -15 -> "-15:INTEGRITY_EXCEPTION - PLAY_SERVICES_VERSION_OUTDATED"
                -16 -> "-16:INTEGRITY_EXCEPTION - CLOUD_PROJECT_NUMBER_IS_INVALID"
                -17 -> "-17:INTEGRITY_EXCEPTION - CLIENT_TRANSIENT_ERROR"
                else -> {
                    "101:INTEGRITY_EXCEPTION - UNKNOWN_ERROR"
                }
            }
        } ?: "101:INTEGRITY_EXCEPTION - UNKNOWN_ERROR"
}
