/*
 * Joins a user to a competition identified by its code. It builds a Gson-backed Retrofit client on
 * the configured HTTPS root, puts the competition code, user id and user name into a request body,
 * and posts it with an authorization header. No exception is caught here, so failures propagate to
 * the caller.
 */
package jp.co.fennevo.reserve.score.infrastructure.repository

import jp.co.fennevo.reserve.score.infrastructure.ApiService
import jp.co.fennevo.reserve.score.infrastructure.request.JoinCompeSingleRequest
import jp.co.fennevo.reserve.score.infrastructure.response.JoinCompeSingleResponse
import jp.co.fennevo.reserve.score.repository.api.JoinCompeSingleRepository
import jp.co.fennevo.reserve.score.utils.ConfigURL
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class JoinCompeSingleRepositoryImpl : JoinCompeSingleRepository, BaseRepository {
    override suspend fun joinCompeSingleMember(
        accessToken: String,
        compeCode: String,
        gdoUserId: String?,
        gdoUserName: String
    ): JoinCompeSingleResponse {
        val retrofit = Retrofit.Builder()
            .baseUrl(ConfigURL.getInstance().rootApiHttps + "/")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        val apiService = retrofit.create(ApiService::class.java)
        val authorization = buildAuthorizationHeader(accessToken)
        // gdoUserId may be null. Default Gson skips null fields, so in that case gdousr_id is left
        // out of the JSON rather than sent as null.
        val body = JoinCompeSingleRequest(
            api = JoinCompeSingleRequest.Api(
                compe_code = compeCode,
                gdousr_id = gdoUserId,
                gdousr_name = gdoUserName
            )
        )
        return apiService.joinCompeMemberSingle(authorization, body)
    }
}
