/*
 * Inserts and updates free temporary score rows through a caller-supplied Executor, running each
 * call on Dispatchers.IO.
 */
package jp.co.fennevo.reserve.score.model.datamodel

import jp.co.fennevo.reserve.score.entity.dto.ScoreBankFreeTemp
import jp.co.fennevo.reserve.score.repository.database.Executor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * スコア保存情報_フリーテンポラリモデル
 */
class ScoreBankFreeTempDataModel {

    /**
     * スコア保存情報_フリーテンポラリ追加
     *
     * @param executor Executor
     * @param scoreTemp ScoreBankFreeTemp
     */
    suspend fun insert(executor: Executor, scoreTemp: ScoreBankFreeTemp) {
        withContext(Dispatchers.IO) {
            executor.insert(scoreTemp)
        }
    }

    /**
     * スコア保存情報_フリーテンポラリ更新
     *
     * @param executor Executor
     * @param scoreTemp ScoreBankFreeTemp
     * @return Int
     */
    suspend fun update(executor: Executor, scoreTemp: ScoreBankFreeTemp): Int {
        return withContext(Dispatchers.IO) {
            // The update matches rows on the score_no column, using scoreTemp's own score_no as
            // the value, and returns the count the executor reports.
            executor.update(scoreTemp, listOf("score_no"), arrayOf(scoreTemp.score_no.toString()))
        }
    }
}
