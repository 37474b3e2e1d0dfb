/*
 * Fetches a user's handicap data from the score API. The work runs on the IO dispatcher: it builds
 * a Gson-backed Retrofit client for the configured HTTPS root, wraps the user id in a request
 * body, and posts it with an authorization header made from the access token. Any failure is
 * passed to recordException and then rethrown, so callers still receive the error.
 */
package jp.co.fennevo.reserve.score.infrastructure.repository

import jp.co.fennevo.reserve.score.infrastructure.ApiService
import jp.co.fennevo.reserve.score.infrastructure.request.GetHdcpRequest
import jp.co.fennevo.reserve.score.infrastructure.response.GetHdcpResponse
import jp.co.fennevo.reserve.score.repository.api.GetHdcpRepository
import jp.co.fennevo.reserve.score.utils.ConfigURL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class GetHdcpRepositoryImpl : GetHdcpRepository, BaseRepository {
    override suspend fun getHdcp(userId: String, accessToken: String): GetHdcpResponse {
        return withContext(Dispatchers.IO) {
            try {
                // A new Retrofit instance is built on every call. The trailing "/" is appended
                // because Retrofit rejects a base URL that does not end in a slash.
                val retrofit = Retrofit.Builder()
                    .baseUrl(ConfigURL.getInstance().rootApiHttps + "/")
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                val apiService = retrofit.create(ApiService::class.java)
                val authorization = buildAuthorizationHeader(accessToken)
                val requestBody = GetHdcpRequest(
                    GetHdcpRequest.Api(
                        userId = userId
                    )
                )
                apiService.getHdcp(authorization, requestBody)
            } catch (e: Exception) {
                recordException(e)
                throw e
            }
        }
    }
}
