/*
 * Requests a GLX token from the HTTPS root API by posting a CreateGLXTokenRequest built with no
 * arguments, with the caller's access token in the OAuth header.
 */
package jp.co.fennevo.reserve.score.infrastructure.repository

import jp.co.fennevo.reserve.score.infrastructure.ApiService
import jp.co.fennevo.reserve.score.infrastructure.request.CreateGLXTokenRequest
import jp.co.fennevo.reserve.score.infrastructure.response.CreateGLXTokenResponse
import jp.co.fennevo.reserve.score.repository.api.CreateGLXTokenRepository
import jp.co.fennevo.reserve.score.utils.ConfigURL
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class CreateGLXTokenRepositoryImpl : CreateGLXTokenRepository, BaseRepository {

    /**
     * Returns the parsed response directly. Nothing here catches errors, so they propagate, and
     * each call builds a fresh Retrofit instance and OkHttp client.
     */
    override suspend fun createGLXToken(accessToken: String): CreateGLXTokenResponse {
        return Retrofit.Builder().apply {
            baseUrl(ConfigURL.getInstance().rootApiHttps + "/")
            client(client)
            addConverterFactory(GsonConverterFactory.create())
        }.build().create(ApiService::class.java).createGLXToken(buildAuthorizationHeader(accessToken), CreateGLXTokenRequest())
    }
}
