/*
 * Declares two suspending calls keyed by an access token and a user id. One returns buddy
 * information, and the other checks an event for a given date, gid and scoreId.
 */
package jp.co.fennevo.reserve.score.repository.api

import jp.co.fennevo.reserve.score.infrastructure.response.CheckCooperationEventResponse
import jp.co.fennevo.reserve.score.infrastructure.response.GetGolfBuddyInfoResponse

interface GolfFriendRepository {

    suspend fun getGolfBuddyInfo(
            accessToken: String, userId: String
    ): GetGolfBuddyInfoResponse

    suspend fun checkCooperationEvent(
            accessToken: String,
            userId: String,
            date: Long,
            gid: Int,
            scoreId: Long
    ): CheckCooperationEventResponse

    /**
     * A two-state status that neither method here takes or returns.
     */
    enum class CooperateStatus {
        NotLinked,
        Linked
    }
}
