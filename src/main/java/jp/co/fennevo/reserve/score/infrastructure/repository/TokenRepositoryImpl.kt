/*
 * Obtains API tokens from the API root. Both methods build a fresh Retrofit instance with the
 * shared client and a Gson converter, and both authorize with buildAccessTokenRequestHeader rather
 * than a user token.
 */
package jp.co.fennevo.reserve.score.infrastructure.repository

import jp.co.fennevo.reserve.score.infrastructure.ApiService
import jp.co.fennevo.reserve.score.infrastructure.response.CreateTokenResponse
import jp.co.fennevo.reserve.score.repository.api.TokenRepository
import jp.co.fennevo.reserve.score.utils.ConfigURL
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class TokenRepositoryImpl : BaseRepository, TokenRepository {

    /**
     * Requests a token without user credentials and passes responseType through unchanged.
     */
    override suspend fun createNoAuthToken(responseType: String): CreateTokenResponse {
        return Retrofit.Builder()
            .baseUrl("${ConfigURL.getInstance().rootApiHttps}/")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
            .createToken(
                authorization = buildAccessTokenRequestHeader(),
                responseType = responseType
            )
    }

    /**
     * Sends the caller's refresh token, grant type and response type as given and returns the
     * decoded CreateTokenResponse.
     */
    override suspend fun refreshToken(
        refreshToken: String,
        grantType: String,
        responseType: String
    ): CreateTokenResponse {
        return Retrofit.Builder()
            .baseUrl("${ConfigURL.getInstance().rootApiHttps}/")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
            .refreshToken(
                authorization = buildAccessTokenRequestHeader(),
                refreshToken = refreshToken,
                grantType = grantType,
                responseType = responseType
            )
    }
}
