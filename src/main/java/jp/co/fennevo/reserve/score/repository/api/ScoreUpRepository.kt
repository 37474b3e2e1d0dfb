/*
 * Declares a suspending fetch that returns a list of ScoreUpInfo.
 */
package jp.co.fennevo.reserve.score.repository.api

import jp.co.fennevo.reserve.score.infrastructure.response.ScoreUpInfo

interface ScoreUpRepository {

    suspend fun fetchTop(): List<ScoreUpInfo>
}
