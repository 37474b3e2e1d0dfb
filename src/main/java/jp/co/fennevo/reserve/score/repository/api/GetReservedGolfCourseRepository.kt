/*
 * Declares a suspending lookup of reserved courses. As in GetHdcpRepository, userId comes before
 * accessToken.
 */
package jp.co.fennevo.reserve.score.repository.api

import jp.co.fennevo.reserve.score.infrastructure.response.GetReservedGolfCourseResponse

interface GetReservedGolfCourseRepository {

    suspend fun getReservedGolfCourse(userId: String, accessToken: String): GetReservedGolfCourseResponse
}
