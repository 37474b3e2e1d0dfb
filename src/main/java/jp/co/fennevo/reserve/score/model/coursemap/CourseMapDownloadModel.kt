/*
 * Supplies a GLX token, reusing the one cached in preferences until shortly before it expires, and
 * otherwise obtaining a fresh one with a valid access token and caching it.
 */
package jp.co.fennevo.reserve.score.model.coursemap

import jp.co.fennevo.reserve.score.model.datamodel.CreateGLXTokenDataModel
import jp.co.fennevo.reserve.score.model.social.LoginUserModel
import jp.co.fennevo.reserve.score.repository.localfile.AppSharedPreferences
import jp.co.fennevo.reserve.score.utils.DateTimeUtils

class CourseMapDownloadModel(private val createGLXTokenDataModel: CreateGLXTokenDataModel = CreateGLXTokenDataModel(),
                             private val loginUserModel: LoginUserModel = LoginUserModel(),
                             private val prefs: AppSharedPreferences = AppSharedPreferences()){

    suspend fun createGLXToken(currentTimeMillis: Long = DateTimeUtils.epochMsNow()): String? {
        val cachedGlxToken = prefs.GLX_TOKEN
        return when {
            cachedGlxToken == null -> getAndSaveGlxToken()?.first
            // The cached token counts as stale once now passes the sum of its second and third
            // values minus five minutes.
            currentTimeMillis > (cachedGlxToken.third as Number).toLong() + (cachedGlxToken.second as Number).toLong() - GLX_TOKEN_EXPIRES_IN -> {
                // The cache is cleared first, so a failed refresh leaves no stale token behind.
                prefs.GLX_TOKEN = null
                getAndSaveGlxToken()?.first
            }
            else -> cachedGlxToken.first as String?
        }
    }

    /**
     * Returns null when no valid access token exists or token creation fails; it saves only a
     * successful result.
     */
    private suspend fun getAndSaveGlxToken(): Triple<String, Long, Long>? {
        return loginUserModel.getAndValidAccessToken()?.let {
            createGLXTokenDataModel.createGLXToken(it)?.also { triple ->
                prefs.GLX_TOKEN = triple
            }
        } ?: run { return null }
    }

    companion object {
        /**
         * 60000 * 5 is 300,000 ms, which is five minutes.
         */
        const val GLX_TOKEN_EXPIRES_IN = 60000 * 5L
    }
}
