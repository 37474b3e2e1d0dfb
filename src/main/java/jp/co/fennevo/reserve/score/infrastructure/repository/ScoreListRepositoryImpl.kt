/*
 * Fetches a user's score list from the API root. Each call builds a new Retrofit instance that
 * uses the client, converter factory builder and authorization header from BaseRepository.
 */
package jp.co.fennevo.reserve.score.infrastructure.repository

import jp.co.fennevo.reserve.score.infrastructure.ApiService
import jp.co.fennevo.reserve.score.infrastructure.deserializer.ObjectArrayDeserializer
import jp.co.fennevo.reserve.score.infrastructure.request.GetScoreListRequest
import jp.co.fennevo.reserve.score.infrastructure.response.GetScoreListResponse
import jp.co.fennevo.reserve.score.repository.api.ScoreListRepository
import jp.co.fennevo.reserve.score.utils.ConfigURL
import retrofit2.Retrofit

class ScoreListRepositoryImpl : BaseRepository, ScoreListRepository {

    override suspend fun fetch(accessToken: String, userId: String): GetScoreListResponse {
        // A "/" is appended because Retrofit rejects a base URL that does not end in one. The
        // client and converter are rebuilt on every call.
        return Retrofit.Builder()
            .baseUrl("${ConfigURL.getInstance().rootApiHttps}/")
            .addConverterFactory(
                buildObjectArrayGsonConverterFactory(
                    ObjectArrayDeserializer<Any>(),
                    ObjectArrayDeserializer<Any>(),
                )
            )
            .client(client)
            .build()
            .create(ApiService::class.java)
            .getScoreList(
                buildAuthorizationHeader(accessToken),
                GetScoreListRequest(
                    api = GetScoreListRequest.Api(userId)
                )
            )
    }
}
