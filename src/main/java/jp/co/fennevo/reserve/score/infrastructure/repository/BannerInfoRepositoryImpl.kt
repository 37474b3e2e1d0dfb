/*
 * Fetches banner data as XML through Retrofit, building a fresh instance per call with the
 * ConfigURL base URL and the User-Agent client from BaseRepository. Failures other than coroutine
 * cancellation are reported to Crashlytics and become a null result, so callers must treat null as
 * no banner.
 */
package jp.co.fennevo.reserve.score.infrastructure.repository

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import jp.co.fennevo.reserve.score.infrastructure.ApiService
import jp.co.fennevo.reserve.score.infrastructure.BannerInfo
import jp.co.fennevo.reserve.score.repository.api.BannerInfoRepository
import jp.co.fennevo.reserve.score.utils.ConfigURL
import retrofit2.Retrofit
import retrofit2.converter.simplexml.SimpleXmlConverterFactory
import kotlin.coroutines.cancellation.CancellationException

class BannerInfoRepositoryImpl : BannerInfoRepository, BaseRepository {

    /**
     * SimpleXmlConverterFactory is the only converter, so the fetchBanner response is parsed from
     * XML into BannerInfo.
     */
    override suspend fun fetch(): BannerInfo? {
        return try {
            Retrofit.Builder().apply {
                baseUrl(ConfigURL.getInstance().baseUrl)
                addConverterFactory(SimpleXmlConverterFactory.create())
                client(client)
            }.build().create(ApiService::class.java).fetchBanner()
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the calling coroutine still propagates instead of being
            // caught by the generic handler below.
            throw e
        } catch (e: Exception) {
            Firebase.crashlytics.recordException(e)
            null
        }
    }
}
