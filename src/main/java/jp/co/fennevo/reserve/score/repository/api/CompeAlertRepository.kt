/*
 * Declares a suspending lookup that takes a token, a user id and a date string.
 */
package jp.co.fennevo.reserve.score.repository.api

import jp.co.fennevo.reserve.score.infrastructure.response.CompeAlertResponse

interface CompeAlertRepository {

    suspend fun fetchCompeInfo(accessToken: String, gdoUserId: String, date: String): CompeAlertResponse

}
