/*
 * Declares two suspending token calls that both return CreateTokenResponse. The defaults let
 * callers omit the format and the grant type.
 */
package jp.co.fennevo.reserve.score.repository.api

import jp.co.fennevo.reserve.score.infrastructure.response.CreateTokenResponse

interface TokenRepository {

    suspend fun createNoAuthToken(
            responseType: String = "json"
    ): CreateTokenResponse

    /**
     * Callers usually pass only refreshToken, because grantType defaults to "refresh_token" and
     * responseType defaults to "json".
     */
    suspend fun refreshToken(
            refreshToken: String, grantType: String = "refresh_token", responseType: String = "json"
    ): CreateTokenResponse
}
