/*
 * Declares a suspending score post that takes an access token and a request object.
 */
package jp.co.fennevo.reserve.score.repository.api

import jp.co.fennevo.reserve.score.infrastructure.request.PostScoreFreeRequest
import jp.co.fennevo.reserve.score.infrastructure.response.PostScoreFreeResponse

interface PostScoreFreeRepository {

    /**
     * The result is nullable, so every caller must handle a null response.
     */
    suspend fun postScoreFree(
            accessToken: String,
            request: PostScoreFreeRequest,
    ): PostScoreFreeResponse?

}
