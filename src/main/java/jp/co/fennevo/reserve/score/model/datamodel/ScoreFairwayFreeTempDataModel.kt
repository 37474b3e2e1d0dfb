package jp.co.fennevo.reserve.score.model.datamodel

import android.content.Context
import jp.co.fennevo.reserve.score.ScoreApplication
import jp.co.fennevo.reserve.score.entity.dto.ScoreFairWayFreeTemp
import jp.co.fennevo.reserve.score.repository.database.DatabaseManager
import jp.co.fennevo.reserve.score.repository.database.Executor
import jp.co.fennevo.reserve.score.utils.RoundType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * ScoreFairWayFreeTemp model class
 */
class ScoreFairwayFreeTempDataModel(private val context: Context = ScoreApplication.getInstance()) {

    /**
     * Modify data
     *
     * データ編集
     * @param executor executor for transaction
     * @param scoreNo the score no
     * @param freeFairway the free fairway
     * @param roundType the score round type(inout)
     * @return the number of rows affected on delete or update, else [Unit]
     */
    suspend fun modifyData(
        executor: Executor,
        scoreNo: Int,
        freeFairway: ScoreFairWayFreeTemp?,
        roundType: RoundType
    ): Any {
        // Returns the delete or update row count as Int, or Unit after an insert or when nothing
        // is written, so callers must check the type before using it as a count.
        return withContext(Dispatchers.IO) {
            // The row is keyed by the enum's ordinal, so reordering RoundType constants changes
            // which stored inout_type rows match.
            val tempItem = getScoreFairwayFreeTemp(scoreNo, roundType.ordinal)
            when {
                // A stored row with no new value means the entry was cleared, so it is removed.
                tempItem != null && freeFairway == null -> {
                    delete(executor, tempItem)
                }
                tempItem != null -> {
                    freeFairway?.let { update(executor, freeFairway) } ?: Unit
                }
                else -> {
                    // With no stored row and no new value, nothing is written and Unit is
                    // returned.
                    freeFairway?.let { insert(executor, freeFairway) } ?: Unit
                }
            }
        }
    }

    /**
     * Get Score Fairway Free Temp
     *
     * 各ホールフェアウェイフリーの取得
     * @param scoreNo Score id
     * @param inoutType in/out type
     * @return [ScoreFairWayFreeTemp] if found data else null
     */
    suspend fun getScoreFairwayFreeTemp(scoreNo: Int, inoutType: Int): ScoreFairWayFreeTemp? {
        return withContext(Dispatchers.IO) {
            // Both selection values are passed as strings to fill the "?" placeholders, in the
            // same order as the clause.
            DatabaseManager.getSelectionItem(
                context,
                ScoreFairWayFreeTemp::class.java, "score_no=? AND inout_type=?",
                arrayOf(scoreNo.toString(), inoutType.toString()), null
            ) as? ScoreFairWayFreeTemp
        }
    }

    /**
     * Insert Score Fairway
     *
     * 各ホールフェアウェイフリーの追加
     * @param executor the Executor to conducted operation
     * @param fairway Item Free FairWay to be added
     */
    private suspend fun insert(executor: Executor, fairway: ScoreFairWayFreeTemp) {
        return withContext(Dispatchers.IO) {
            executor.insert(fairway)
        }
    }

    /**
     * Update Score Fairway
     *
     * 各ホールフェアウェイフリー情報の更新
     * @param executor the Executor to conducted operation
     * @param fairway Item Free at Fair way to be updated
     * @return the number of rows affected
     */
    private suspend fun update(executor: Executor, fairway: ScoreFairWayFreeTemp): Int {
        return withContext(Dispatchers.IO) {
            executor.update(fairway)
        }
    }

    /**
     * Delete Score Fairway
     *
     * 各ホールフェアウェイフリーの削除
     * @param executor the Executor to conducted operation
     * @param fairway Item Free at Fair way to be deleted
     * @return the number of rows affected
     */
    private suspend fun delete(executor: Executor, fairway: ScoreFairWayFreeTemp): Int {
        return withContext(Dispatchers.IO) {
            executor.delete(fairway)
        }
    }
}
