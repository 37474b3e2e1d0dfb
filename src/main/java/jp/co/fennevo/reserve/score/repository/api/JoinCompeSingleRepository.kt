/*
 * Declares a suspending call that adds one member to a competition by its code.
 */
package jp.co.fennevo.reserve.score.repository.api

import jp.co.fennevo.reserve.score.infrastructure.response.JoinCompeSingleResponse

interface JoinCompeSingleRepository {

    /**
     * gdoUserId may be null, but gdoUserName is always required.
     */
    suspend fun joinCompeSingleMember(
            accessToken: String, compeCode: String, gdoUserId: String?, gdoUserName: String
    ): JoinCompeSingleResponse

}
