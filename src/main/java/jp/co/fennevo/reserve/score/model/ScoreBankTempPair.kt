/*
 * Looks up the temporary score bank for a course id and index and pairs it with its temporary sub
 * record, found by course id and the bank's round date. The result is null when no temporary bank
 * exists.
 */
package jp.co.fennevo.reserve.score.model

import jp.co.fennevo.reserve.score.ScoreApplication
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankSubTemp
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankTemp
import jp.co.fennevo.reserve.score.repository.database.DatabaseManager

/**
 * スコア仮登録データを返す
 *
 * @param gcId
 * @param idx
 * @return Pair<ScoreBankTemp, ScoreBankSubTemp?>
 */
fun scoreBankTempPair(gcId: Int, idx: Int): Pair<ScoreBankTemp, ScoreBankSubTemp?>? {
    val value = ScoreApplication.getInstance()
    val scoreBankTemp = DatabaseManager
        .getSelectionItem(
            value, ScoreBankTemp::class.java,
            "gc_id=? AND idx=?",
            arrayOf(gcId.toString(), idx.toString()),
            null
        ) as ScoreBankTemp?
    return if (scoreBankTemp != null) {
        // The sub record here may still be null even though the bank was found.
        Pair(
            scoreBankTemp,
            DatabaseManager.getSelectionItem(
                value, ScoreBankSubTemp::class.java,
                "gc_id=? AND round_date=?", arrayOf(
                    gcId.toString(),
                    scoreBankTemp.round_date.toString()
                ), null
            ) as ScoreBankSubTemp?
        )
    } else {
        // No sub lookup is made without a bank.
        null
    }
}
