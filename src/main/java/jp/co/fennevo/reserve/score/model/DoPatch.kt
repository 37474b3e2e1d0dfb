/*
 * Sets a new idx on a score and on its sub-record if there is one, saves each, then passes the
 * main record and index to the model's doPatchTemp.
 */
package jp.co.fennevo.reserve.score.model

import jp.co.fennevo.reserve.score.ScoreApplication
import jp.co.fennevo.reserve.score.entity.dto.ScoreBank
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankSub
import jp.co.fennevo.reserve.score.repository.database.DatabaseManager

import kotlin.Pair

suspend fun doPatch(
    score: Pair<ScoreBank, ScoreBankSub?>,
    newIdx: Int,
    model: AutoRecoveryModel
) {
    score.first.idx = newIdx
    DatabaseManager.update(ScoreApplication.getInstance(), score.first)
    // With no sub-record, only the main record is updated.
    score.second?.let {
        it.idx = newIdx
        DatabaseManager.update(ScoreApplication.getInstance(), it)
    }
    model.doPatchTemp(score.first, newIdx)
}
