/*
 * Declares one suspending fetch of banner data; its result may be null.
 */
package jp.co.fennevo.reserve.score.repository.api

import jp.co.fennevo.reserve.score.infrastructure.BannerInfo

interface BannerInfoRepository {

    suspend fun fetch(): BannerInfo?
}
