/*
 * Sends two competition writes to the HTTPS root API: removing members from a competition and
 * posting a score payload. Each call builds its own Retrofit instance with the BaseRepository
 * client and an OAuth header carrying the access token. Exceptions are not caught, so callers must
 * handle HTTP and network failures.
 */
package jp.co.fennevo.reserve.score.infrastructure.repository

import jp.co.fennevo.reserve.score.infrastructure.ApiService
import jp.co.fennevo.reserve.score.infrastructure.request.LeaveCompeRequest
import jp.co.fennevo.reserve.score.infrastructure.response.LeaveCompeResponse
import jp.co.fennevo.reserve.score.infrastructure.response.PostCompeScoreResponse
import jp.co.fennevo.reserve.score.repository.api.CompeRepository
import jp.co.fennevo.reserve.score.utils.ConfigURL
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class CompeRepositoryImpl : BaseRepository, CompeRepository {

    /**
     * The arguments are wrapped in LeaveCompeRequest, with the literal "json" as its first field
     * and the Api part holding compeCode, userId, memberIds and mode in that order.
     */
    override suspend fun deleteCompeMember(accessToken: String, compeCode: String, userId: String, memberIds: String, mode: Int): LeaveCompeResponse {
        return Retrofit.Builder()
            .apply {
                baseUrl(ConfigURL.getInstance().rootApiHttps + "/")
                client(client)
                // Scalars is added before Gson, and Retrofit asks converters in the order they
                // were added, so String and primitive values go through scalars while everything
                // else falls to Gson.
                addConverterFactory(ScalarsConverterFactory.create())
                addConverterFactory(GsonConverterFactory.create())
            }
            .build()
            .create(ApiService::class.java)
            .deleteCompeMember(buildAuthorizationHeader(accessToken), LeaveCompeRequest("json", LeaveCompeRequest.Api(compeCode, userId, memberIds, mode)))
    }

    override suspend fun postCompeScore(accessToken: String, body: String): PostCompeScoreResponse {
        return Retrofit.Builder()
            .apply {
                baseUrl(ConfigURL.getInstance().rootApiHttps + "/")
                client(client)
                addConverterFactory(ScalarsConverterFactory.create())
                addConverterFactory(GsonConverterFactory.create())
            }
            .build()
            .create(ApiService::class.java)
            .postCompeScore(buildAuthorizationHeader(accessToken), body.toRequestBody())
    }
}
