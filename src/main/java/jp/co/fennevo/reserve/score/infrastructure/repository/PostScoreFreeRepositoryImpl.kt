/*
 * Posts a score that arrives already built as a PostScoreFreeRequest, running on the IO dispatcher
 * with an authorization header made from the access token. Unlike the handicap and reserved-course
 * calls, a failure is recorded and turned into a null result instead of being rethrown.
 */
package jp.co.fennevo.reserve.score.infrastructure.repository

import jp.co.fennevo.reserve.score.infrastructure.ApiService
import jp.co.fennevo.reserve.score.infrastructure.request.PostScoreFreeRequest
import jp.co.fennevo.reserve.score.infrastructure.response.PostScoreFreeResponse
import jp.co.fennevo.reserve.score.repository.api.PostScoreFreeRepository
import jp.co.fennevo.reserve.score.utils.ConfigURL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class PostScoreFreeRepositoryImpl : PostScoreFreeRepository, BaseRepository {
    override suspend fun postScoreFree(
        accessToken: String,
        request: PostScoreFreeRequest
    ): PostScoreFreeResponse? {
        return withContext(Dispatchers.IO) {
            try {
                val retrofit = Retrofit.Builder()
                    .baseUrl(ConfigURL.getInstance().rootApiHttps + "/")
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                val apiService = retrofit.create(ApiService::class.java)
                val authorization = buildAuthorizationHeader(accessToken)
                apiService.postScoreFree(authorization, request)
            } catch (e: Exception) {
                // After recording, null is returned, so the caller only learns that the post
                // failed and not which exception caused it.
                recordException(e)
                null
            }
        }
    }
}
