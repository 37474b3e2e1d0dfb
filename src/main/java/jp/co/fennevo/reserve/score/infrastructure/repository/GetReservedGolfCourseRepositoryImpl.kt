/*
 * Fetches the golf courses a user has reserved, following the same steps as the handicap call:
 * switch to the IO dispatcher, build Retrofit on the HTTPS root, and post the user id with an
 * authorization header. The difference is the response converter, which comes from
 * buildObjectArrayGsonConverterFactory with an ObjectArrayDeserializer instead of the plain Gson
 * factory. Any exception is recorded and then rethrown.
 */
package jp.co.fennevo.reserve.score.infrastructure.repository

import jp.co.fennevo.reserve.score.infrastructure.ApiService
import jp.co.fennevo.reserve.score.infrastructure.deserializer.ObjectArrayDeserializer
import jp.co.fennevo.reserve.score.infrastructure.request.GetReservedGolfCourseRequest
import jp.co.fennevo.reserve.score.infrastructure.response.GetReservedGolfCourseResponse
import jp.co.fennevo.reserve.score.repository.api.GetReservedGolfCourseRepository
import jp.co.fennevo.reserve.score.utils.ConfigURL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Retrofit

class GetReservedGolfCourseRepositoryImpl : GetReservedGolfCourseRepository, BaseRepository {
    override suspend fun getReservedGolfCourse(
        userId: String,
        accessToken: String
    ): GetReservedGolfCourseResponse {
        return withContext(Dispatchers.IO) {
            try {
                val retrofit = Retrofit.Builder()
                    .baseUrl(ConfigURL.getInstance().rootApiHttps + "/")
                    .client(client)
                    .addConverterFactory(buildObjectArrayGsonConverterFactory(ObjectArrayDeserializer<Any>()))
                    .build()
                val apiService = retrofit.create(ApiService::class.java)
                val authorization = buildAuthorizationHeader(accessToken)
                val requestBody = GetReservedGolfCourseRequest(
                    GetReservedGolfCourseRequest.Api(
                        userId = userId
                    )
                )
                apiService.getReservedGolfCourse(authorization, requestBody)
            } catch (e: Exception) {
                // The exception is recorded before it is rethrown, so it is logged even if the
                // caller later catches and ignores it.
                recordException(e)
                throw e
            }
        }
    }
}
