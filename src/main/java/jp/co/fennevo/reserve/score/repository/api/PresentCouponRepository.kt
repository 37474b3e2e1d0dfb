/*
 * Declares a suspending fetch that returns a list of News entries.
 */
package jp.co.fennevo.reserve.score.repository.api

import jp.co.fennevo.reserve.score.entity.dto.News

interface PresentCouponRepository {

    suspend fun fetchTop(): List<News>
}
