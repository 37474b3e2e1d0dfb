/*
 * Brings the stored free-detail temporary row for one score number and round type into line with a
 * value the caller supplies. modifyData looks up the existing row, then deletes it, updates it,
 * inserts a new one, or does nothing. The lookup reads through DatabaseManager with this model's
 * Context. All writes go through the caller's Executor. Every step is wrapped in Dispatchers.IO.
 */
package jp.co.fennevo.reserve.score.model.datamodel

import android.content.Context
import jp.co.fennevo.reserve.score.ScoreApplication
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankFreeDetailTemp
import jp.co.fennevo.reserve.score.repository.database.DatabaseManager
import jp.co.fennevo.reserve.score.repository.database.Executor
import jp.co.fennevo.reserve.score.utils.RoundType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * スコア保存情報_フリー詳細テンポラリモデル
 *
 * @property context Context
 */
class ScoreBankFreeDetailTempDataModel(
    private val context: Context = ScoreApplication.getInstance()
) {

    /**
     * 変更データ実行
     *
     * @param executor Executor
     * @param scoreNo Int
     * @param freeDetail ScoreBankFreeDetailTemp?
     * @param roundType RoundType
     * @return 削除・更新件数、またはUnit
     */
    suspend fun modifyData(executor: Executor, scoreNo: Int, freeDetail: ScoreBankFreeDetailTemp?, roundType: RoundType): Any {
        return withContext(Dispatchers.IO){
            // The round type's enum ordinal is compared with the inout_type column, so reordering
            // RoundType's constants changes which row is found.
            val temp = getScoreBankFreeDetailTemp(scoreNo, roundType.ordinal)
            // An existing row with a null freeDetail means the detail was cleared, so the row is
            // removed and the deleted count is returned.
            if (temp != null && freeDetail == null) {
                delete(executor, temp)
            } else if (temp != null && freeDetail != null) {
                // The update writes freeDetail, not the row just read, so freeDetail itself must
                // carry the values that identify the stored row.
                update(executor, freeDetail)
            } else if (freeDetail != null) {
                // When no row exists, a non-null detail is inserted; insert returns Unit, so
                // modifyData yields Unit on this path.
                insert(executor, freeDetail)
            } else {
                // With no stored row and no new detail there is nothing to write.
                Unit
            }
        }
    }

    /**
     * スコア保存情報_フリー詳細テンポラリ取得
     *
     * @param scoreNo Int
     * @param inoutType Int
     * @return ScoreBankFreeDetailTemp?
     */
    private suspend fun getScoreBankFreeDetailTemp(scoreNo: Int, inoutType: Int): ScoreBankFreeDetailTemp?{
        return withContext(Dispatchers.IO){
            // The as? cast turns a result of any other type into null, which modifyData treats as
            // "no row".
            DatabaseManager.getSelectionItem(
                context,
                ScoreBankFreeDetailTemp::class.java,
                "score_no=? AND inout_type=?",
                arrayOf(scoreNo.toString(), inoutType.toString()),
                null
            ) as? ScoreBankFreeDetailTemp
        }
    }

    /**
     * スコア保存情報_フリー詳細テンポラリ追加
     *
     * @param executor Executor
     * @param detail ScoreBankFreeDetailTemp
     */
    private suspend fun insert(executor: Executor, detail: ScoreBankFreeDetailTemp) {
        withContext(Dispatchers.IO){
            executor.insert(detail)
        }
    }

    /**
     * スコア保存情報_フリー詳細テンポラリ更新
     *
     * @param executor Executor
     * @param detail ScoreBankFreeDetailTemp
     * @return Int
     */
    private suspend fun update(executor: Executor, detail: ScoreBankFreeDetailTemp): Int{
        return withContext(Dispatchers.IO){
            executor.update(detail)
        }
    }

    /**
     * スコア保存情報_フリー詳細テンポラリ削除
     *
     * @param executor Executor
     * @param detail ScoreBankFreeDetailTemp
     * @return Int
     */
    private suspend fun delete(executor: Executor, detail: ScoreBankFreeDetailTemp): Int{
        return withContext(Dispatchers.IO){
            executor.delete(detail)
        }
    }
}
