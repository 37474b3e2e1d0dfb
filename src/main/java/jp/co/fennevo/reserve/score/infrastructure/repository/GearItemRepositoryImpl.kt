/*
 * Loads the latest gear news on the IO dispatcher. It fetches raw content from the configured gear
 * URL, parses it into GearNews items, passes them through NotificationModel and returns at most
 * three.
 */
package jp.co.fennevo.reserve.score.infrastructure.repository

import jp.co.fennevo.reserve.score.ScoreApplication
import jp.co.fennevo.reserve.score.entity.dto.GearNews
import jp.co.fennevo.reserve.score.model.NotificationModel
import jp.co.fennevo.reserve.score.model.gear.BaseGearParse
import jp.co.fennevo.reserve.score.repository.api.GearItemRepository
import jp.co.fennevo.reserve.score.repository.SyncWebService
import jp.co.fennevo.reserve.score.utils.ConfigURL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GearItemRepositoryImpl : GearItemRepository {

    override suspend fun fetchTop(): List<GearNews> {
        // getMaintainContent returns its content directly rather than through a callback, so the
        // work runs on the IO dispatcher.
        return withContext(Dispatchers.IO) {
            // A null result ends the call early with an empty list, skipping parsing.
            val strUrlResult = SyncWebService.getInstance().getMaintainContent(ConfigURL.getInstance().gearNewUrl)
                    ?: return@withContext emptyList<GearNews>()
            val listGearNew = BaseGearParse.getListGearNew(strUrlResult)
            // Keep at most the first three items
            NotificationModel().loadGearNews(ScoreApplication.getInstance(), listGearNew, 3).filterIndexed { index, _ -> index < 3 }
        }
    }
}
