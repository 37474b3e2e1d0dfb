/*
 * Supplies an access token for API calls: it reuses the stored token while its expiry is in the
 * future, and otherwise refreshes it or requests a new no-auth token from the repository.
 * getValidAccessToken saves every new token, refresh token and expiry back to preferences so later
 * calls can reuse them. clearCurrentToken resets those three values, so the next call requests a
 * new token.
 */
package jp.co.fennevo.reserve.score.model

import jp.co.fennevo.reserve.score.infrastructure.repository.TokenRepositoryImpl
import jp.co.fennevo.reserve.score.infrastructure.response.CreateTokenResponse
import jp.co.fennevo.reserve.score.repository.api.TokenRepository
import jp.co.fennevo.reserve.score.repository.localfile.AppSharedPreferences
import jp.co.fennevo.reserve.score.utils.DateTimeUtils
import retrofit2.HttpException

class ApiTokenModel(
    private val tokenRepository: TokenRepository = TokenRepositoryImpl(),
    private val prefs: AppSharedPreferences = AppSharedPreferences()
) {
    /**
     * Returns early without writing prefs when the stored token is valid.
     */
    suspend fun getValidAccessToken(): String {
        val result: CreateTokenResponse = try {
            val currentToken = prefs.COURSE_ACCESS_TOKEN
            val token: CreateTokenResponse? = if (currentToken != null) {
                val expiresTime = prefs.COURSE_EXPRIXE_DATE
                val refreshToken = prefs.COURSE_REFRESH_TOKEN

                when {
                    // Expiry is stored as epoch milliseconds, and an expiry equal to now counts as
                    // expired.
                    isTokenAvailable(expiresTime) -> {
                        // Stored token is still valid
                        return currentToken
                    }

                    // With no stored refresh token, control falls to the else branch and creates a
                    // new token.
                    !isTokenAvailable(expiresTime) && refreshToken != null -> {
                        // Refresh the expired token
                        tokenRepository.refreshToken(refreshToken)
                    }

                    else -> {
                        tokenRepository.createNoAuthToken()
                    }
                }
            } else {
                null
            }

            // Reached with null when no access token is stored.
            token ?: tokenRepository.createNoAuthToken()
        } catch (e: Exception) {
            // A 4xx response means the stored tokens were rejected; request a new token
            if (e is HttpException && e.code() in 400..499) {
                tokenRepository.createNoAuthToken()
            } else {
                // Non-HTTP failures and 5xx responses propagate, and a failure of the replacement
                // request above is not caught.
                throw e
            }
        }

        prefs.COURSE_ACCESS_TOKEN = result.accessToken
        prefs.COURSE_REFRESH_TOKEN = result.refreshToken
        // For example, expiresIn 3600 at now 1,000,000 ms gives 3,600,000 + 1,000,000 = 4,600,000.
        prefs.COURSE_EXPRIXE_DATE =
            result.expiresIn * CONVERT_SECOND + DateTimeUtils.epochMsNow()

        return result.accessToken
    }

    fun clearCurrentToken() {
        prefs.COURSE_ACCESS_TOKEN = null
        prefs.COURSE_REFRESH_TOKEN = null
        // A zero expiry always reads as expired.
        prefs.COURSE_EXPRIXE_DATE = 0L
    }

    private fun isTokenAvailable(checkTime: Long): Boolean {
        return checkTime > DateTimeUtils.epochMsNow()
    }

    companion object {
        /**
         * Milliseconds per second, used to convert expiresIn.
         */
        private const val CONVERT_SECOND = 1000
    }
}
