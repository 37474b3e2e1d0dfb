/*
 * Looks up member information for the holder of an access token, building a Retrofit instance per
 * call on the API root with the shared client.
 */
package jp.co.fennevo.reserve.score.infrastructure.repository

import jp.co.fennevo.reserve.score.infrastructure.ApiService
import jp.co.fennevo.reserve.score.infrastructure.response.UserInfoResponse
import jp.co.fennevo.reserve.score.repository.api.UserInfoRepository
import jp.co.fennevo.reserve.score.utils.ConfigURL
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class UserInfoRepositoryImpl : UserInfoRepository, BaseRepository {

    /**
     * The header built from accessToken identifies the member, and responseType is forwarded to
     * referMember unchanged.
     */
    override suspend fun getUserInfo(accessToken: String, responseType: String): UserInfoResponse =
        Retrofit.Builder()
            .baseUrl("${ConfigURL.getInstance().rootApiHttps}/")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
            .referMember(
                authorization = buildAuthorizationHeader(accessToken),
                responseType = responseType
            )
}
