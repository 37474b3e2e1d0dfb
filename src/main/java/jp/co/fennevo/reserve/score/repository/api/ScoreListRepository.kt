/*
 * Declares a suspending fetch of a user's score list using an access token.
 */
package jp.co.fennevo.reserve.score.repository.api

import jp.co.fennevo.reserve.score.infrastructure.response.GetScoreListResponse

interface ScoreListRepository {

    suspend fun fetch(accessToken: String, userId: String): GetScoreListResponse
}
