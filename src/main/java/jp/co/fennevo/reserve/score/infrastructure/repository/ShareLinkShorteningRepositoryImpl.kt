/*
 * Shortens a share URL by building a Retrofit client for tinyurl.com and passing the URL to
 * ApiService.fetchShorteningShareLink, returning the result as a String.
 */
package jp.co.fennevo.reserve.score.infrastructure.repository

import jp.co.fennevo.reserve.score.infrastructure.ApiService
import jp.co.fennevo.reserve.score.repository.api.ShareLinkShorteningRepository
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class ShareLinkShorteningRepositoryImpl : ShareLinkShorteningRepository {
    override suspend fun fetchShortShareLink(originalUrl: String): String {
        // A new Retrofit client is built on each call. The scalars converter is added before Gson,
        // so a plain-text response body can become the String result.
        val retrofit = Retrofit.Builder()
            .baseUrl("https://tinyurl.com/")
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        val apiService = retrofit.create(ApiService::class.java)
        return apiService.fetchShorteningShareLink(url = originalUrl)
    }
}
