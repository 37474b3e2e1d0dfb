/*
 * Validates the device with the GLX backend and stores the resulting session and STS values in
 * AppConfig.getSdkSettings(). initDeviceValidation either calls validateDeviceWithGlx directly on
 * an emulator or goes through checkDeviceIntegrityAndValidate. That path first gets a Play
 * Integrity token through requestIntegrityToken and onIntegrityTokenComplete, retrying some
 * failure codes, and then sends the nonce and token to validateDeviceWithGlx.
 * handleValidationResult and getStsSession write the token values, and hasValidIntegrityToken and
 * isStsSessionValid later check them against the current time. Internal steps return
 * Triple(success, error code, message or error JSON), which the public entry points turn into a
 * GLResource; exceptions are caught at each level and mapped through ErrorMapper.
 */
package app.crypto

import android.content.Context
import app.config.AppConfig
import app.db.CourseRepository
import app.log.ConfigCrypto
import app.log.DebugLog
import app.log.DebugLog.appendStackTrace
import app.log.NetworkUtils
import app.network.ErrorResult
import app.network.SuccessResult
import com.galtavel.golftech.GLSDKSetting
import com.galtavel.golftech.helper.GLResource
import com.galtavel.golftech.helper.GLXStatus
import com.galtavel.golftech.service.DeviceValidateResponse
import com.galtavel.golftech.service.StsTokenResponse
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.tasks.Task
import com.google.android.play.core.integrity.IntegrityManager
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.IntegrityTokenRequest
import com.google.android.play.core.integrity.IntegrityTokenResponse
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.delay
import org.json.JSONObject

/**
 * A single object, so stsClient and the public var fields are shared by every caller in the
 * process.
 */
object DeviceValidationHelper {

    /**
     * Passed with each method's tagMethod to every appendStackTrace call, so each logged line
     * names the method that wrote it.
     */
    private const val TAG = "VldtnAgnt"

    /**
     * One CourseRepository instance serves both fetchStsToken in getStsSession and validateDevice
     * in validateDeviceWithGlx.
     */
    val stsClient = CourseRepository()

    /**
     * These are shared by every caller of the object. checkDeviceIntegrityAndValidate keeps
     * its own copies of all three for each call.
     */
    var maxRetries = 3
    var retryCount = 0
    var retryDelayMillis = 5000L

    // Play Integrity error codes that are retried before giving up
    val retryableErrorCodes = listOf(-3, -8, -12, -17, -100)

    /**
     * Validates the device, either directly with GLX or with a Play Integrity token first.
     */
    suspend fun initDeviceValidation(context: Context): GLResource<Boolean> {
        val tagMethod = "initDeviceValidation"

        appendStackTrace("...", TAG, tagMethod)

        // When offline, this returns NETWORK_ERROR without calling either validation path. On an
        // emulator, Play Integrity is skipped and validateDeviceWithGlx is called with an empty
        // nonce and an empty token.
        val result = if (NetworkUtils.isConnected()) {
            if (AppConfig.getSdkSettings().isEmulator) {
                validateDeviceWithGlx("", "")
            } else {
                checkDeviceIntegrityAndValidate(context)
            }
        } else {
            Triple(false, ErrorCode.NETWORK_ERROR.code, "Network not reachable")
        }

        // On success, DebugLog.logBuffer is replaced with an empty builder and maxLogLength is
        // reset to 0. On failure both are left as they are, and the failure line is appended.
        return if (result.first) {
            DebugLog.logBuffer = StringBuilder()
            DebugLog.maxLogLength = 0
            GLResource.success(true)
        } else {
            appendStackTrace(
                "_deviceValidationFail::[${result.second}]_${result.third}",
                TAG, tagMethod
            )
            GLResource(
                status = GLXStatus.ERROR,
                data = null,
                message = ErrorMapper.buildErrorJson(result.second, result.third),
                errorCode = result.second
            )
        }
    }

    /**
     * Fetches a client token from the callback, then validates the device with GLX.
     */
    suspend fun glxClientValidation(
        clientTokenCallback: suspend () -> String
    ): GLResource<Boolean> {
        val tagMethod = "initValidationWithGlx"

        appendStackTrace("...", TAG, tagMethod)
        appendStackTrace("clientTokenCallback:: _invoke", TAG, tagMethod)
        try {
            // An exception thrown by the callback is handled by the same catch block as a
            // validation failure and is mapped through ErrorResult(e).
            var clientToken = clientTokenCallback()
            // No Play Integrity step runs here: the nonce is empty and only the client token is
            // sent.
            var result = validateDeviceWithGlx("", clientToken)

            return if (result.first) {
                DebugLog.logBuffer = StringBuilder()
                DebugLog.maxLogLength = 0
                GLResource.success(true)
            } else {
                appendStackTrace(
                    "clientTokenCallback::_deviceValidationFail::[${result.second}]_${result.third}",
                    TAG, tagMethod
                )
                GLResource(
                    status = GLXStatus.ERROR,
                    data = null,
                    message = ErrorMapper.buildErrorJson(result.second, result.third),
                    errorCode = result.second
                )
            }
        } catch (e: Exception) {
            // The exception becomes an error code, and the error JSON built from it is wrapped
            // again by buildErrorJson for the returned message.
            val apiError = ErrorMapper.errorFromResult(ErrorResult(e))
            val errorJson = ErrorMapper.buildErrorJson(apiError.code, "")
            appendStackTrace(
                "_ExceptionCatchSystemStack: ${e.javaClass.simpleName} | ${e.localizedMessage}",
                TAG, tagMethod
            )
            appendStackTrace(
                "_deviceValidationFail::[${apiError.code}]_$errorJson",
                TAG, tagMethod
            )
            return GLResource(
                status = GLXStatus.ERROR,
                data = null,
                message = ErrorMapper.buildErrorJson(apiError.code, errorJson),
                errorCode = apiError.code
            )
        }
    }

    suspend fun checkDeviceIntegrityAndValidate(context: Context): Triple<Boolean, Int, String> {
        val tagMethod = "checkDeviceIntegrityAndValidate"

        // The retry state is local to each call, so concurrent calls do not share retries or
        // delays.
        val maxRetries = 3
        var retryCount = 0
        var retryDelayMillis = 5000L

        try {
            appendStackTrace("...", TAG, tagMethod)
            val apiAvailability = GoogleApiAvailability.getInstance()
            // Any status other than SUCCESS stops the method here, before a nonce is generated or
            // a token is requested.
            if (apiAvailability.isGooglePlayServicesAvailable(context) != ConnectionResult.SUCCESS) {
                appendStackTrace("_Fail: PLAY_SERVICES_OUTDATED", TAG, tagMethod)
                return Triple(false, ErrorCode.PLAY_SERVICES_OUTDATED.code, "")
            }

            // The same nonce is set on the token request and later passed to validateDeviceWithGlx
            // together with the token.
            val nonce = ConfigCrypto.generateNonce()
            val integrityManager = IntegrityManagerFactory.create(context)
            val prepared = IntegrityTokenRequest.builder().setNonce(nonce)

            // The cloud project number is added only when GLSDKSetting.cloudProjectNo is non-null;
            // otherwise the request carries only the nonce.
            GLSDKSetting.cloudProjectNo?.let {
                prepared.setCloudProjectNumber(it)
            }

            // Holds the code of the most recent IntegrityFailure, which the check after the loop
            // compares with -3.
            var lastErrorCode = -3
            // Each pass builds a new request from the same builder and nonce. The loop ends with a
            // return, or after maxRetries failures whose codes are in retryableErrorCodes.
            while (retryCount < maxRetries) {
                var integrityToken = requestIntegrityToken(integrityManager, prepared)
                // Suspends until onIntegrityTokenComplete, or the catch block in
                // requestIntegrityToken, completes the deferred.
                val result = integrityToken.await()

                if (result is IntegrityToken) {
                    return validateDeviceWithGlx(nonce, result.integrityToken)
                } else if (result is IntegrityFailure) {
                    lastErrorCode = result.integrityErrorCode
                    if (retryableErrorCodes.contains(result.integrityErrorCode)) {
                        retryCount++
                        appendStackTrace("Integrity Token Exception: _Retry", TAG, tagMethod)
                        // The first retry waits the base delay, every later one doubles it
                        if (retryCount == 1) delay(retryDelayMillis)
                        else if (retryCount > 1) {
                            // With the base delay of 5000 ms, the waits are 5000, 10000 and 20000
                            // ms. That totals 35000 ms, and the third wait runs before the loop
                            // exits without a fourth request.
                            retryDelayMillis *= 2
                            delay(retryDelayMillis)
                        }
                    } else {
                        // A code that is not in retryableErrorCodes ends the method at once, with
                        // no retry and no delay.
                        appendStackTrace("_Fail[${ErrorCode.INTEGRITY_CHECK_FAILED.code}]", TAG, tagMethod)
                        return Triple(false, ErrorCode.INTEGRITY_CHECK_FAILED.code, "")
                    }
                }
            }

            if (lastErrorCode == -3) {
                var glxActivityContext = GLSDKSetting.appContext
                var bundleId = ConfigCrypto.readBundleId(glxActivityContext)
                var appBundleId = glxActivityContext.packageName
                // onDemand is true only when the bundle id read by ConfigCrypto equals the app's
                // package name and that name is one of the two listed ids.
                var onDemand = (bundleId == appBundleId && appBundleId =="jp.co.fennevo.reserve.score") || (bundleId == appBundleId && appBundleId =="jp.co.fennevo.reserve.score.debug")
                if (onDemand) {
                    appendStackTrace("_Fail[${ErrorCode.INTEGRITY_CHECK_FAILED.code} -- ${ErrorCode.GOOGLE_PLAY_INTEGRITY_API_NETWORK_ERROR.code}_onDemand]", TAG, tagMethod)
                    // Only for those apps, a final failure code of -3 is reported as
                    // GOOGLE_PLAY_INTEGRITY_API_NETWORK_ERROR instead of INTEGRITY_CHECK_FAILED.
                    return Triple(false, ErrorCode.GOOGLE_PLAY_INTEGRITY_API_NETWORK_ERROR.code, "")
                }
            }
            appendStackTrace("_Fail[${ErrorCode.INTEGRITY_CHECK_FAILED.code}]", TAG, tagMethod)
            return Triple(false, ErrorCode.INTEGRITY_CHECK_FAILED.code, "")

        } catch (e: Exception) {
            // The exception is mapped to a code, and the third element carries the error JSON for
            // that code.
            val apiError = ErrorMapper.errorFromResult(ErrorResult(e))
            val errorJson = ErrorMapper.buildErrorJson(apiError.code, "")
            appendStackTrace(
                "_ExceptionCatchSystemStack: ${e.javaClass.simpleName} | ${e.localizedMessage}",
                TAG, tagMethod
            )
            appendStackTrace(
                "_deviceValidationFail::[${apiError.code}]_$errorJson",
                TAG, tagMethod
            )
            return Triple(false, apiError.code, errorJson)
        }
    }

    /**
     * Returns Pair(error code, message): CLEAN with an empty message on success, otherwise the
     * server message or the error JSON.
     */
    suspend fun getStsSession(): Pair<Int, String> {
        var tagMethod = "StsSession"
        var responseMsg: String = ""

        try {
            appendStackTrace("...", TAG, tagMethod)
            var result = stsClient.fetchStsToken()
            if (result is SuccessResult) {
                val data = result.data as StsTokenResponse
                // All four conditions must hold. The message is compared case-sensitively here,
                // while handleValidationResult ignores case.
                if (data.staus == 1 && data.message == "success"
                    && data.ex > 0 && data.stsTk.isNotEmpty()) {

                    // If the decoded text is not JSON with kid, ks and tk, parseStsToken returns
                    // null and the three fields are set to "". stsEx is still stored and CLEAN is
                    // still returned.
                    val stsToken = parseStsToken(EncryptedFiles.decodeStsToken(data.stsTk))
                    AppConfig.getSdkSettings().stsEx = data.ex.toString()
                    AppConfig.getSdkSettings().stsKid = stsToken?.first ?: ""
                    AppConfig.getSdkSettings().stsKs = stsToken?.second ?: ""
                    AppConfig.getSdkSettings().stsTkn = stsToken?.third ?: ""
                    return Pair(ErrorCode.CLEAN.code, responseMsg)
                } else {
                    responseMsg = data.message
                    appendStackTrace("StsTknInvalid", TAG, tagMethod)
                }
                // Reached only from the else branch above, and returns the server's message with
                // INTERNAL_SERVER_ERROR.
                return Pair(ErrorCode.INTERNAL_SERVER_ERROR.code, responseMsg)
            } else {
                // Any result that is not a SuccessResult is cast to ErrorResult; a failed cast
                // throws and is handled by the catch block.
                val errorResult = result as ErrorResult
                val apiError = ErrorMapper.errorFromResult(errorResult)
                responseMsg = ErrorMapper.buildErrorJson(apiError.code, "")
                appendStackTrace("StsTknInvalid_Error_${apiError.code} | $responseMsg", TAG, tagMethod)
                return Pair(apiError.code, responseMsg)
            }
        } catch (e: Exception) {
            val apiError = ErrorMapper.errorFromResult(ErrorResult(e))
            val errorJson = ErrorMapper.buildErrorJson(apiError.code, "")
            appendStackTrace(
                "_ExceptionCatchSystemStack: ${e.javaClass.simpleName} | ${e.localizedMessage}",
                TAG, tagMethod
            )
            appendStackTrace(
                "_stsSessionFail::[${apiError.code}]_$errorJson",
                TAG, tagMethod
            )
            return Pair(apiError.code, errorJson)
        }
    }

    /**
     * Sends the nonce and token to the GLX backend and handles its response.
     */
    suspend fun validateDeviceWithGlx(serverNonce: String, token: String): Triple<Boolean, Int, String> {
        val tagMethod = "validateDeviceWithGlx"

        try {
            appendStackTrace("...", TAG, tagMethod)

            // Connectivity is checked again here because glxClientValidation calls this method
            // without its own network check.
            if (!NetworkUtils.isConnected()) {
                val error = ErrorCode.NETWORK_ERROR
                appendStackTrace("_Fail: ${error.code} | Network not reachable", TAG, tagMethod)
                return Triple(false, error.code, "")
            }

            // Only the token's length is logged, never its content.
            appendStackTrace("lenTkn: ${token.length}"
                , TAG, tagMethod)

            val result = stsClient.validateDevice(serverNonce, token)

            // A SuccessResult is passed to handleValidationResult; an ErrorResult is mapped to a
            // code and error JSON.
            return when (result) {
                is SuccessResult -> handleValidationResult(result.data as DeviceValidateResponse)
                is ErrorResult -> {
                    val apiError = ErrorMapper.errorFromResult(result)
                    val errorJson = ErrorMapper.buildErrorJson(apiError.code, "")
                    appendStackTrace("_Fail: ${apiError.code} | $errorJson", TAG, tagMethod)
                    Triple(false, apiError.code, errorJson)
                }
            }
        } catch (e: Exception) {
            val apiError = ErrorMapper.errorFromResult(ErrorResult(e))
            val errorJson = ErrorMapper.buildErrorJson(apiError.code, "")
            appendStackTrace(
                "_ExceptionCatchSystemStack: ${e.javaClass.simpleName} | ${e.localizedMessage}",
                TAG, tagMethod
            )
            appendStackTrace(
                "_deviceValidationFail::[${apiError.code}]_$errorJson",
                TAG, tagMethod
            )
            return Triple(false, apiError.code, errorJson)
        }
    }

    /**
     * Turns the backend response into the shared Triple form and stores the session and STS values
     * when validation succeeded.
     */
    fun handleValidationResult(response: DeviceValidateResponse): Triple<Boolean, Int, String> {
        val tagMethod = "handleValidationResult"

        try {
            // Success needs the message "success" in any letter case and a non-empty token.
            if (response.message.equals("success", ignoreCase = true) && response.token.isNotEmpty()) {
                AppConfig.getSdkSettings().sTkn = ConfigCrypto.encryptWithSecret(response.token)
                // expiresIn is stored as an encrypted string. isStsSessionValid decrypts it and
                // compares it with the current epoch seconds.
                AppConfig.getSdkSettings().sTm = ConfigCrypto.encryptWithSecret(response.expiresIn.toString())

                // The STS update is optional. A missing stsToken, or one with a non-positive ex or
                // an empty stsTk, leaves the previous STS values in place and the result is still
                // a success.
                response.stsToken?.let {
                    if (it.ex > 0 && it.stsTk.isNotEmpty()) {
                        val stsToken = parseStsToken(EncryptedFiles.decodeStsToken(it.stsTk))
                        AppConfig.getSdkSettings().stsEx = it.ex.toString()
                        AppConfig.getSdkSettings().stsKid = stsToken?.first ?: ""
                        AppConfig.getSdkSettings().stsKs = stsToken?.second ?: ""
                        AppConfig.getSdkSettings().stsTkn = stsToken?.third ?: ""
                    }
                }
                return Triple(true, 0, "")
            } else {
                val errorJson = ""
                appendStackTrace("_Fail: ${response.staus} | ${response.message}", TAG, tagMethod)
                // The response's status value is mapped to an error code by ErrorMapper; the
                // message element stays empty.
                return Triple(false, ErrorMapper.errorFromStatusCode(response.staus).code, errorJson)
            }
        } catch (e: Exception) {
            val apiError = ErrorMapper.errorFromResult(ErrorResult(e))
            val errorJson = ErrorMapper.buildErrorJson(apiError.code, "")
            appendStackTrace(
                "_ExceptionCatchSystemStack: ${e.javaClass.simpleName} | ${e.localizedMessage}",
                TAG, tagMethod
            )
            appendStackTrace(
                "_deviceValidationFail::[${apiError.code}]_$errorJson",
                TAG, tagMethod
            )
            return Triple(false, apiError.code, errorJson)
        }
    }

    /**
     * Requests a Play Integrity token; the deferred completes with the token or the failure.
     */
    fun requestIntegrityToken(integrityManager: IntegrityManager, prepared: IntegrityTokenRequest.Builder): CompletableDeferred<Base> {
        var tagMethod = "doValidation"
        var deferred = CompletableDeferred<Base>()
        appendStackTrace("...", TAG, tagMethod)

        try {
            // The listener runs later, so this function returns the deferred before it is
            // completed.
            integrityManager.requestIntegrityToken(prepared.build())
                .addOnCompleteListener { task ->
                    onIntegrityTokenComplete(deferred, tagMethod, task)
                }
        } catch (e: Exception) {
            appendStackTrace("Integrity Token Generate Exception _SystemException", TAG, tagMethod)
            // Code 0 is not in retryableErrorCodes, so checkDeviceIntegrityAndValidate ends with
            // INTEGRITY_CHECK_FAILED without retrying.
            deferred.complete(IntegrityFailure(0, ErrorMapper.integrityErrorMessage(e)))
        }

        return deferred
    }
    fun onIntegrityTokenComplete(deferred: CompletableDeferred<Base>, tagMethod: String, task: Task<IntegrityTokenResponse>) {
        if (task.isSuccessful) {
            // A successful task completes the deferred with the token, which
            // checkDeviceIntegrityAndValidate sends on to validateDeviceWithGlx.
            var token = task.result.token()
            deferred.complete(IntegrityToken(token))
        } else {
            // For example, a message "-12: text" becomes "-12" and parses to -12. A message with
            // no leading number, or a null message, gives 0.
            val exception = task.exception
            // The numeric error code is the part of the message before the first ':'
            val errorCode = exception?.message
                ?.replace("\n", "")
                ?.replace(":(.*)".toRegex(), "")
                ?.toIntOrNull() ?: 0

            // Both branches complete the deferred, so the await in checkDeviceIntegrityAndValidate
            // always resumes.
            exception?.let {
                val message = "Integrity Token Exception: ${ErrorMapper.integrityErrorMessage(it)}"
                appendStackTrace(message, TAG, tagMethod)
                deferred.complete(IntegrityFailure(errorCode, ErrorMapper.integrityErrorMessage(it)))
            } ?: run {
                appendStackTrace(
                    "Integrity Token Generate Exception _UnknownGoogleApiException",
                    TAG, tagMethod
                )
                // A failed task with no exception is treated like a non-retryable code 0.
                deferred.complete(
                    IntegrityFailure(
                        0,
                        "101:INTEGRITY_EXCEPTION - UNKNOWN_ERROR"
                    )
                )
            }
        }
    }

    /**
     * Returns the kid, ks and tk strings in that order. A non-JSON input or a missing key gives
     * null.
     */
    fun parseStsToken(token: String): Triple<String, String, String>? {
        return try {
            val json = JSONObject(token)
            Triple(
                json.getString("kid"),
                json.getString("ks"),
                json.getString("tk")
            )
        } catch (e: Exception) {
            null
        }
    }

    /**
     * True when an STS token is stored and expires more than 300 seconds from now.
     */
    fun hasValidIntegrityToken(): Boolean {
        val settings = AppConfig.getSdkSettings()
        return try {
            // stsEx is read as epoch seconds. For example, stsEx 1000 with a current time of 600 s
            // gives 700 > 600, so the token counts as valid. A non-numeric stsEx throws and gives
            // false.
            settings.stsTkn.isNotEmpty()
                    && settings.stsEx.isNotEmpty()
                    && settings.stsEx.toLong() - 300 > System.currentTimeMillis() / 1000
        } catch (e: Exception) {
            false
        }
    }

    /**
     * True when a session token is stored and expires more than 7200 seconds from now;
     * false when reading the stored values fails.
     */
    fun isStsSessionValid(): Boolean {
        val settings = AppConfig.getSdkSettings()
        return try {
            // sTm is decrypted twice, once for the empty check and once to parse. For example, a
            // stored 10000 with a current time of 2000 s gives 2800 > 2000, which is true. Any
            // decryption or parse failure returns false.
            settings.sTkn.isNotEmpty()
                    && ConfigCrypto.decryptConfigValue(settings.sTm).isNotEmpty()
                    && ConfigCrypto.decryptConfigValue(settings.sTm).toLong() - 7200 > System.currentTimeMillis() / 1000
        } catch (e: Exception) {
            false
        }
    }
}
