/*
 * Declares a suspending handicap lookup. Unlike most calls here, userId comes before accessToken.
 */
package jp.co.fennevo.reserve.score.repository.api

import jp.co.fennevo.reserve.score.infrastructure.response.GetHdcpResponse

interface GetHdcpRepository {

    suspend fun getHdcp(userId: String, accessToken: String): GetHdcpResponse
}
