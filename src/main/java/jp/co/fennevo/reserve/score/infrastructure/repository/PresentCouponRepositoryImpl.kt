/*
 * Downloads content from ConfigURL's presentUrl through SyncWebService on the IO dispatcher. It
 * parses that content into news with SyncScoreModelJava's handler, passes the list through
 * NotificationModel.loadNews with the application instance, and returns the trimmed result.
 */
package jp.co.fennevo.reserve.score.infrastructure.repository

import jp.co.fennevo.reserve.score.ScoreApplication
import jp.co.fennevo.reserve.score.entity.dto.News
import jp.co.fennevo.reserve.score.model.NotificationModel
import jp.co.fennevo.reserve.score.model.sync.SyncScoreModelJava
import jp.co.fennevo.reserve.score.repository.SyncWebService
import jp.co.fennevo.reserve.score.repository.api.PresentCouponRepository
import jp.co.fennevo.reserve.score.utils.ConfigURL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PresentCouponRepositoryImpl : PresentCouponRepository {
    override suspend fun fetchTop(): List<News> = withContext(Dispatchers.IO) {
        val result = SyncWebService.getInstance().getMaintainContent(ConfigURL.getInstance().presentUrl)
        // A null result from getMaintainContent returns an empty list and never reaches the
        // parser.
        if (result == null) {
            return@withContext listOf()
        }
        // Load news of type 2 and keep at most the first 10 entries
        return@withContext SyncScoreModelJava.getInstance().getNewsHandler(result).newsList
            .let { NotificationModel().loadNews(ScoreApplication.getInstance(), it, 2) }
            .filterIndexed { index, _ -> index < 10 }
    }
}
