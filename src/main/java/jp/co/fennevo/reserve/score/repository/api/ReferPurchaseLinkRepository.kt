/*
 * Declares a suspending call that takes a token and a cached purchase and returns nothing.
 */
package jp.co.fennevo.reserve.score.repository.api

import jp.co.fennevo.reserve.score.entity.dto.CachedPurchase

interface ReferPurchaseLinkRepository {

    suspend fun referPurchaseLink(accessToken: String, purchase: CachedPurchase)
}
