/*
 * Sets a new idx on a temporary score and, when present, its temporary sub-record, saving the main
 * record first.
 */
package jp.co.fennevo.reserve.score.model

import jp.co.fennevo.reserve.score.ScoreApplication
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankSubTemp
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankTemp
import jp.co.fennevo.reserve.score.repository.database.DatabaseManager

import kotlin.Pair

suspend fun doPatchTemp(
    score: Pair<ScoreBankTemp, ScoreBankSubTemp?>,
    newIdx: Int
) {
    score.first.idx = newIdx
    DatabaseManager.update(ScoreApplication.getInstance(), score.first)
    // A null sub-record is skipped, so only the main temporary record is saved.
    score.second?.let {
        it.idx = newIdx
        DatabaseManager.update(ScoreApplication.getInstance(), it)
    }
}
