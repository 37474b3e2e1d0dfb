/*
 * Loads every score bank row for a course id and index and pairs each one with a sub record. The
 * sub record is found by the course id and that bank's round date. One query returns the list,
 * then one more query runs per bank.
 */
package jp.co.fennevo.reserve.score.model

import jp.co.fennevo.reserve.score.ScoreApplication
import jp.co.fennevo.reserve.score.entity.dto.ScoreBank
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankSub
import jp.co.fennevo.reserve.score.repository.database.DatabaseManager

/**
 * ScoreBankの一覧を1項目とし、
 * スコア登録のサブデータとセットで返す
 *
 * @param gcId
 * @param idx
 * @return List<Pair<ScoreBank, ScoreBankSub?>>
 */
fun scoreBankPairList(gcId: Int, idx: Int): List<Pair<ScoreBank, ScoreBankSub?>> {
    val value = ScoreApplication.getInstance()
    val scoreBanks: List<ScoreBank?> = DatabaseManager.getSelectionList(
        value, ScoreBank::class.java,
        "gc_id=? AND idx=?", arrayOf(gcId.toString(), idx.toString()),
        null
    ) as List<ScoreBank?>
    val ret: MutableList<Pair<ScoreBank, ScoreBankSub?>> = ArrayList()
    val iterator: Iterator<ScoreBank?> = scoreBanks.iterator()
    while (iterator.hasNext()) {
        val each = iterator.next()
        // Null rows are skipped, so the result can be shorter than the query result.
        if (each == null) continue
        // The sub lookup ignores `idx`, so banks sharing a round date get the same sub record, and
        // the sub is null when none matches.
        val sub = DatabaseManager
            .getSelectionItem(
                value,
                ScoreBankSub::class.java,
                "gc_id=? AND round_date=?",
                arrayOf(gcId.toString(), each.round_date.toString()),
                null
            ) as ScoreBankSub?
        ret.add(Pair(each, sub))
    }
    // An empty list comes back when no bank rows match.
    return ret
}
