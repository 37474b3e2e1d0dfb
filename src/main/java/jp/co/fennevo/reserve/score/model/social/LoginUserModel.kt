/*
 * Decides which access token callers may use, reading the shared LoginSession singleton and, once
 * the stored expiry time has passed, asking TokenRepository to exchange the stored refresh token
 * for a new one. getAndValidAccessToken is the entry point: it returns the cached token while
 * unexpired, clears it when no refresh token is held, and otherwise calls fetchRefreshToken, whose
 * successful result is written back into the session so later calls take the cached path.
 */
package jp.co.fennevo.reserve.score.model.social

import jp.co.fennevo.reserve.score.entity.api.IssuedToken
import jp.co.fennevo.reserve.score.infrastructure.repository.TokenRepositoryImpl
import jp.co.fennevo.reserve.score.infrastructure.response.CreateTokenResponse
import jp.co.fennevo.reserve.score.model.social.login.LoginSession
import jp.co.fennevo.reserve.score.repository.api.TokenRepository
import jp.co.fennevo.reserve.score.utils.DateTimeUtils
import retrofit2.HttpException

class LoginUserModel {

    private val tokenRepository: TokenRepository = TokenRepositoryImpl()
    private val loginSession = LoginSession.getInstance()

    private fun isExpiredAccessToken(): Boolean {
        // Expiry is an epoch-millisecond comparison that counts exactly expireTime as expired:
        // with expireTime 1000 and now 1000 this returns true.
        return DateTimeUtils.epochMsNow() >= loginSession.expireTime
    }

    /**
     * こちらでの判定は「リフレッシュトークンの有効期限」ではなくあくまでも「リフレッシュトークン」自体が存在するかだけになります。
     */
    private fun isExpiredRefreshToken(): Boolean {
        // Returns true when a refresh token is present; getAndValidAccessToken relies on this so
        // the network refresh is reached only when one exists.
        return LoginSession.getInstance().refreshToken != null
    }

    /**
     * 単純にログイントークンが存在するかどうかの判定
     */
    val isLogin: Boolean
        get() = loginSession.accessToken != null

    /**
     * Renames the JVM method because the property isLogin already compiles to a getter named
     * isLogin().
     */
    @JvmName("isLoginCall")
    fun isLogin(): Boolean = isLogin

    /**
     * 有効期限が切れていない[AccessToken]を取得
     */
    val availableAccessToken: String?
        get() = if (isExpiredAccessToken()) {
            null
        } else {
            loginSession.accessToken
        }

    /**
     * 有効な AccessToken の取得
     * localに保持しているAccessTokenの有効期限が切れていた時に
     * RefreshTokenが存在する場合に[refreshToken]を利用し新たなAccessTokenを発行する
     *
     * @return 発行したアクセストークン
     */
    suspend fun getAndValidAccessToken(): String? {
        return if (!isExpiredAccessToken()) {
            loginSession.accessToken
        } else if (!isExpiredRefreshToken()) {
            // No refresh token is held, so the stale access token is cleared and the caller gets
            // null.
            loginSession.resetAccessToken(false)
            null
        } else {
            try {
                fetchRefreshToken()?.issueToken
            } catch (e: Exception) {
                // Only an HTTP 401 clears the session; other exceptions just yield null and leave
                // the tokens in place for a later attempt.
                if (e is HttpException && e.code() == 401) {
                    loginSession.resetAccessToken(false)
                }
                null
            }
        }
    }

    /**
     * API経由でのRefreshToken利用による新たなAccessTokenの取得
     */
    private suspend fun fetchRefreshToken(): IssuedToken? {
        // The non-null assertion depends on getAndValidAccessToken calling this only after
        // isExpiredRefreshToken has seen a refresh token.
        val response: CreateTokenResponse = tokenRepository.refreshToken(loginSession.refreshToken!!)
        var newToken: IssuedToken? = null
        // 処理状態パラメータ
        when (response.errorCode) {
            "0" -> {
                // 成功時は新しくアクセストークンを取得
                newToken = IssuedToken(response.accessToken, response.refreshToken, response.expiresIn)
                // アクセストークンの保持期間を更新
                loginSession.updateToken(newToken)
            }
            "5", "6" -> {
                // Codes "5" and "6" drop the access token; any other non-"0" code changes nothing
                // and null is returned.
                loginSession.resetAccessToken(false)
            }
        }
        return newToken
    }

}
