/*
 * Wraps two score API calls about golf companions: checking a cooperation event for a given score,
 * and fetching a user's golf buddy information. Each method builds its own Retrofit client on the
 * configured HTTPS root, creates the authorization header from the access token, and posts a
 * request body keyed by the user id. Neither method switches dispatcher or catches exceptions, so
 * network and parsing errors reach the caller unchanged.
 */
package jp.co.fennevo.reserve.score.infrastructure.repository

import com.google.gson.GsonBuilder
import jp.co.fennevo.reserve.score.infrastructure.ApiService
import jp.co.fennevo.reserve.score.infrastructure.deserializer.ObjectArrayDeserializer
import jp.co.fennevo.reserve.score.infrastructure.request.CheckCooperationEventRequestBody
import jp.co.fennevo.reserve.score.infrastructure.request.GetGolfBuddyInfoRequestBody
import jp.co.fennevo.reserve.score.infrastructure.response.CheckCooperationEventResponse
import jp.co.fennevo.reserve.score.infrastructure.response.GetGolfBuddyInfoResponse
import jp.co.fennevo.reserve.score.repository.api.GolfFriendRepository
import jp.co.fennevo.reserve.score.utils.ConfigURL
import jp.co.fennevo.reserve.score.utils.DateTimeUtils
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class GolfFriendRepositoryImpl : GolfFriendRepository, BaseRepository {
    override suspend fun checkCooperationEvent(
        accessToken: String,
        userId: String,
        date: Long,
        gid: Int,
        scoreId: Long
    ): CheckCooperationEventResponse {
        // A Gson built with no extra options, handed to the converter factory explicitly.
        val gson = GsonBuilder()
            .create()
        val retrofit = Retrofit.Builder()
            .baseUrl(ConfigURL.getInstance().rootApiHttps + "/")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
        val apiService = retrofit.create(ApiService::class.java)
        val authorization = buildAuthorizationHeader(accessToken)
        // The Long date is turned into a string by DateTimeUtils.formatYYYYMMDD3 before it is
        // sent, while gid and scoreId pass through as given.
        val body = CheckCooperationEventRequestBody(
            CheckCooperationEventRequestBody.Api(
                uid = userId,
                date = DateTimeUtils.formatYYYYMMDD3(date),
                gid = gid,
                scoreid = scoreId
            )
        )
        return apiService.checkCooperationEvent(authorization, body)
    }

    override suspend fun getGolfBuddyInfo(accessToken: String, userId: String): GetGolfBuddyInfoResponse {
        val retrofit = Retrofit.Builder()
            .baseUrl(ConfigURL.getInstance().rootApiHttps + "/")
            .client(client)
            .addConverterFactory(
                buildObjectArrayGsonConverterFactory(
                    ObjectArrayDeserializer<Any>(),
                    ObjectArrayDeserializer<Any>()
                )
            )
            .build()
        val apiService = retrofit.create(ApiService::class.java)
        val authorization = buildAuthorizationHeader(accessToken)
        val body = GetGolfBuddyInfoRequestBody(
            GetGolfBuddyInfoRequestBody.Api(
                uid = userId
            )
        )
        return apiService.getGolfBuddyInfo(authorization, body)
    }
}
