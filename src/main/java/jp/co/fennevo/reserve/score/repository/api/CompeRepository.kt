/*
 * Declares two suspending calls that each take an access token. One posts a score given as a raw
 * body string. The other removes members from a competition.
 */
package jp.co.fennevo.reserve.score.repository.api

import jp.co.fennevo.reserve.score.infrastructure.response.LeaveCompeResponse
import jp.co.fennevo.reserve.score.infrastructure.response.PostCompeScoreResponse

interface CompeRepository {

    suspend fun postCompeScore(accessToken: String, body: String): PostCompeScoreResponse

    suspend fun deleteCompeMember(
            accessToken: String, compeCode: String, userId: String, memberIds: String, mode: Int
    ): LeaveCompeResponse
}
