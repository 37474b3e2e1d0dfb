/*
 * Runs Executor insert, update and delete calls for ScoreBankSubTemp rows on the IO dispatcher, so
 * callers can suspend instead of blocking; update and delete both select rows by local_id alone.
 */
package jp.co.fennevo.reserve.score.model.datamodel

import jp.co.fennevo.reserve.score.entity.dto.ScoreBankSubTemp
import jp.co.fennevo.reserve.score.repository.database.Executor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ScoreBankSubTempDataModel {
    suspend fun insert(executor: Executor, score: ScoreBankSubTemp) {
        withContext(Dispatchers.IO) {
            executor.insert(score)
        }
    }

    suspend fun update(executor: Executor, score: ScoreBankSubTemp): Int? {
        return withContext(Dispatchers.IO) {
            score?.let {
                // The only filter is the local_id column, set to the score's own local_id value.
                executor.update(it, listOf("local_id"), arrayOf(it.local_id))
            }
        }
    }

    suspend fun delete(executor: Executor, score: ScoreBankSubTemp): Int? {
        return withContext(Dispatchers.IO) {
            score?.let {
                // Passes the runtime class of score along with the single local_id condition.
                executor.deleteWhereArgsAnd(
                    it::class.java,
                    listOf("local_id"),
                    arrayOf(it.local_id)
                )
            }
        }
    }
}
