/*
 * Fetches the top score-up entries from a fixed host resolved through ServerSetting, using a plain
 * Gson converter.
 */
package jp.co.fennevo.reserve.score.infrastructure.repository

import jp.co.fennevo.reserve.score.infrastructure.ApiService
import jp.co.fennevo.reserve.score.infrastructure.response.ScoreUpInfo
import jp.co.fennevo.reserve.score.repository.api.ScoreUpRepository
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ScoreUpRepositoryImpl : ScoreUpRepository {

    /**
     * No client is set here, so Retrofit's default client is used. The request asks for a limit of
     * 3.
     */
    override suspend fun fetchTop(): List<ScoreUpInfo> {
        return Retrofit.Builder()
            .baseUrl(jp.co.fennevo.reserve.score.utils.ServerSetting.url(BASE_URL))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
            .fetchScoreUp(
                limit = 3
            )
    }

    companion object {
        private const val BASE_URL = "https://news.example/"
    }
}
