/*
 * Exchanges an access token for a GLX token through the repository on the IO dispatcher, and
 * returns it with its lifetime in milliseconds and the current epoch time.
 */
package jp.co.fennevo.reserve.score.model.datamodel

import jp.co.fennevo.reserve.score.infrastructure.repository.CreateGLXTokenRepositoryImpl
import jp.co.fennevo.reserve.score.repository.api.CreateGLXTokenRepository
import jp.co.fennevo.reserve.score.utils.DateTimeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CreateGLXTokenDataModel(
    private val repository: CreateGLXTokenRepository = CreateGLXTokenRepositoryImpl()
) {
    /**
     * @param accessToken
     * @return Triple(glxAccessToken, validPeriod (ms), epochMsNow)
     *         validPeriod = expiresIn(sec) * 1000
     *         epochMsNow  = DateTimeUtils.epochMsNow()
     */
    suspend fun createGLXToken(accessToken: String): Triple<String, Long, Long> =
        withContext(Dispatchers.IO) {
            val res = repository.createGLXToken(accessToken)
            // Multiplying by 1000L makes the product a Long, so 3600 seconds gives 3,600,000 ms.
            val validPeriodMs: Long = res.expiresIn.toInt() * 1000L
            // The time is read after the repository call returns.
            val epochMsNow: Long = DateTimeUtils.epochMsNow()
            Triple(res.glxAccessToken, validPeriodMs, epochMsNow)
        }
}
