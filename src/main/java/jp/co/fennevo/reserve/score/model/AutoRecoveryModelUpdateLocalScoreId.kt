/*
 * Gives a new random UUID as local_id to each score record that has none, and copies that id to
 * its related rows. Each score in the given list gets its own transaction. That transaction
 * updates the score and its relation and additional-round tables, then the matching
 * ScoreBankAnalysis row and the temp record. It also updates that temp record's relation tables.
 * Then the stored list fetched with 1 is scanned the same way.
 */
package jp.co.fennevo.reserve.score.model

import android.content.Context
import java.util.UUID
import jp.co.fennevo.reserve.score.ScoreApplication
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBank
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankAnalysis
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankTemp
import jp.co.fennevo.reserve.score.repository.database.DataBaseTransactionManager
import jp.co.fennevo.reserve.score.repository.database.DatabaseManager
import kotlinx.coroutines.coroutineScope

suspend fun updateLocalScoreId(scoreList: List<AbstractScoreBank>, model: AutoRecoveryModel) {
    coroutineScope {
        // local_idが未設定のスコアに新しいUUIDを割り当てる
        scoreList.filter{ it.local_id == null}.forEach { localScore ->
            val uuid = UUID.randomUUID().toString()
            val context: Context = ScoreApplication.getInstance()
            // The block sets local_id on the caller's own list object, so that object is changed
            // in place, not a copy.
            DataBaseTransactionManager.executeCoroutine(context
            ) { it2 ->
                // scorebank 更新
                localScore.local_id = uuid
                it2.update(localScore)
                // Relation 系テーブル更新
                model.updateRelationTables(it2, localScore, uuid)
                model.updateAdditionalRoundTables(it2, localScore, uuid)
                // ScoreBankAnalysisも
                val analysis = (DatabaseManager.getSelectionList(ScoreApplication.getInstance(),
                    ScoreBankAnalysis::class.java, "gc_id=? and round_date=?",
                    arrayOf(localScore.gc_id.toString(), localScore.round_date.toString()),
                    null) as? List<ScoreBankAnalysis>).orEmpty().firstOrNull()
                // When no analysis row matches gc_id and round_date, this step does nothing. Only
                // the first match gets the new id.
                analysis?.let { _analysis->
                    _analysis.local_id = uuid
                    it2.update(_analysis) }
                // テンプも
                val temp = model.getScoreBank(localScore.gc_id, localScore.round_date, 1) as? ScoreBankTemp
                temp?.let { _temp ->
                    _temp.local_id = uuid
                    it2.update(_temp)
                    // リレーションも
                    model.updateRelationTables(it2, _temp, uuid)
                    model.updateAdditionalRoundTables(it2, _temp, uuid)
                }
            }
        }
        // 保存済みリストのうちlocal_idが未設定のものも更新する
        AbstractScoreBankModel.getScoreBankList(ScoreApplication.getInstance(), 1)?.let { localList ->
            localList.filter{ it.local_id == null }.forEach { scoreTemp ->
                val uuid = UUID.randomUUID().toString()
                val context: Context = ScoreApplication.getInstance()
                DataBaseTransactionManager.executeCoroutine(context
                ) { it2 ->
                    scoreTemp.local_id = uuid
                    it2.update(scoreTemp)
                    // Unlike the first pass, this pass never touches ScoreBankAnalysis rows.
                    model.updateRelationTables(it2, scoreTemp, uuid)
                    model.updateAdditionalRoundTables(it2, scoreTemp, uuid)
                }
            }
        }
    }
}
