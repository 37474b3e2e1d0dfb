/*
 * Declares a suspending call that takes an access token and returns a CreateGLXTokenResponse.
 */
package jp.co.fennevo.reserve.score.repository.api

import jp.co.fennevo.reserve.score.infrastructure.response.CreateGLXTokenResponse

interface CreateGLXTokenRepository {

    suspend fun createGLXToken(accessToken: String): CreateGLXTokenResponse
}
