/*
 * Declares a suspending user-info lookup; responseType defaults to "json".
 */
package jp.co.fennevo.reserve.score.repository.api

import jp.co.fennevo.reserve.score.infrastructure.response.UserInfoResponse

interface UserInfoRepository {

    suspend fun getUserInfo(
            accessToken: String, responseType: String = "json"
    ): UserInfoResponse
}
