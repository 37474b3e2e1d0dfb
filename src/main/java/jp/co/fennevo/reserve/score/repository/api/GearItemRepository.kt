/*
 * Declares a suspending fetch that returns a list of GearNews.
 */
package jp.co.fennevo.reserve.score.repository.api

import jp.co.fennevo.reserve.score.entity.dto.GearNews

interface GearItemRepository {

    suspend fun fetchTop(): List<GearNews>
}
