/*
 * Sends a cached purchase to the server on the IO dispatcher. It builds a Retrofit client for the
 * HTTPS API root with Gson conversion, wraps the user id, purchase token and first SKU in a
 * ReferPurchaseLinkRequest, and posts it with an authorization header built from the access token.
 * Exceptions inside the try are recorded and swallowed, so the call returns normally whether or
 * not the request succeeded.
 */
package jp.co.fennevo.reserve.score.infrastructure.repository

import jp.co.fennevo.reserve.score.entity.dto.CachedPurchase
import jp.co.fennevo.reserve.score.infrastructure.ApiService
import jp.co.fennevo.reserve.score.infrastructure.request.ReferPurchaseLinkRequest
import jp.co.fennevo.reserve.score.repository.api.ReferPurchaseLinkRepository
import jp.co.fennevo.reserve.score.utils.ConfigURL
import jp.co.fennevo.reserve.score.utils.Utilities
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ReferPurchaseLinkRepositoryImpl : ReferPurchaseLinkRepository, BaseRepository {
    override suspend fun referPurchaseLink(accessToken: String, purchase: CachedPurchase) {
        withContext(Dispatchers.IO) {
            val userId = Utilities.getUserId()
            val purchaseToken = purchase.purchaseToken
            // Only the first SKU is sent, and it is read outside the try, so an empty skus list
            // throws to the caller instead of being recorded.
            val sku = purchase.skus[0]
            try {
                // The trailing slash is added because Retrofit requires a base URL ending in '/'.
                val retrofit = Retrofit.Builder()
                    .baseUrl("${ConfigURL.getInstance().rootApiHttps}/")
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()

                val service = retrofit.create(ApiService::class.java)
                val header = buildAuthorizationHeader(accessToken)
                // The !! checks on userId and sku run inside the try, so a missing value is
                // recorded and nothing is sent.
                val body = ReferPurchaseLinkRequest(ReferPurchaseLinkRequest.Api(userId!!, purchaseToken, sku!!))
                service.referPurchaseLink(header, body)
            } catch (e: Exception) {
                recordException(e)
            }
        }
    }
}
