/*
 * Submits competition settings to the HTTPS root API. The many parameters are copied positionally
 * into CreateCompeRequestBody.Api, wrapped in CreateCompeRequestBody, serialized by Gson and sent
 * with the OAuth header from BaseRepository; failures propagate to the caller.
 */
package jp.co.fennevo.reserve.score.infrastructure.repository

import jp.co.fennevo.reserve.score.infrastructure.ApiService
import jp.co.fennevo.reserve.score.infrastructure.request.CreateCompeRequestBody
import jp.co.fennevo.reserve.score.infrastructure.response.CreateCompeResponse
import jp.co.fennevo.reserve.score.repository.api.CreateCompeRepository
import jp.co.fennevo.reserve.score.utils.ConfigURL
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class CreateCompeRepositoryImpl : CreateCompeRepository, BaseRepository {

    /**
     * Argument order must match the Api constructor exactly. Many neighbouring parameters share
     * Int or String types, so swapping two of them still compiles but fills the wrong request
     * fields.
     */
    override suspend fun createCompe(accessToken: String, mode: Int, compeCode: String, compeOwner: String, compeName: String, playDate: String, gcId: Int, idx: Int, gcName: String, weather: Int, wind: Int, peoriaRule: Int, netRanking: Int, doubleParCut: Int, handicapMax36: Int, handicapLock: Int, compeOwnerName: String, course: List<CreateCompeRequestBody.Api.Course>): CreateCompeResponse {
        return Retrofit.Builder().apply {
            baseUrl(ConfigURL.getInstance().rootApiHttps + "/")
            client(client)
            addConverterFactory(GsonConverterFactory.create())
        }.build().create(ApiService::class.java)
                .createCompe(buildAuthorizationHeader(accessToken), CreateCompeRequestBody(
                        api = CreateCompeRequestBody.Api(mode, compeCode, compeOwner, compeName, playDate, gcId, idx, gcName, weather, wind, peoriaRule, netRanking, doubleParCut, handicapMax36, handicapLock, compeOwnerName
                                ?: "", course)))
    }
}
