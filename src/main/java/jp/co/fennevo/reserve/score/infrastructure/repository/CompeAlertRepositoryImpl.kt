/*
 * Requests competition alert data for a user and date, sending the access token in the OAuth
 * header from BaseRepository and a Gson-serialized body. Nothing is caught here, so failures reach
 * the caller.
 */
package jp.co.fennevo.reserve.score.infrastructure.repository

import jp.co.fennevo.reserve.score.infrastructure.ApiService
import jp.co.fennevo.reserve.score.infrastructure.request.CompeAlertRequest
import jp.co.fennevo.reserve.score.infrastructure.response.CompeAlertResponse
import jp.co.fennevo.reserve.score.repository.api.CompeAlertRepository
import jp.co.fennevo.reserve.score.utils.ConfigURL
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class CompeAlertRepositoryImpl : CompeAlertRepository, BaseRepository {
    override suspend fun fetchCompeInfo(accessToken: String, gdoUserId: String, date: String): CompeAlertResponse {
        return Retrofit.Builder().apply {
            // Retrofit rejects a base URL that has a path unless it ends in a slash, so one is
            // appended.
            baseUrl(ConfigURL.getInstance().rootApiHttps + "/")
            client(client)
            addConverterFactory(GsonConverterFactory.create())
        }.build().create(ApiService::class.java)
            .getCompeAlert(buildAuthorizationHeader(accessToken), CompeAlertRequest(api = CompeAlertRequest.Api(gdoUserId, date)))
    }
}
