/*
 * Looks up the temporary score matching a saved score's gc_id and round date, sets its idx and
 * saves it, then does the same for its temporary sub-record. If no temporary score is found,
 * nothing is changed.
 */
package jp.co.fennevo.reserve.score.model

import jp.co.fennevo.reserve.score.ScoreApplication
import jp.co.fennevo.reserve.score.entity.dto.ScoreBank
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankSubTemp
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankTemp
import jp.co.fennevo.reserve.score.repository.database.DatabaseManager

suspend fun doPatchTempByScoreBank(
    scoreBank: ScoreBank,
    newIdx: Int
) {
    val context = ScoreApplication.getInstance()
    // The saved score's round_date is matched against round_date_master; a null result skips every
    // update below.
    val scoreBankTemp = DatabaseManager.getSelectionItem(
        context,
        ScoreBankTemp::class.java,
        "gc_id=? and round_date_master=?",
        arrayOf(scoreBank.gc_id.toString(), scoreBank.round_date.toString()),
        null
    ) as ScoreBankTemp?

    scoreBankTemp?.let { item ->
        item.idx = newIdx
        DatabaseManager.update(ScoreApplication.getInstance(), item)
        // The sub-record is keyed on the temporary record's own round_date, not the saved score's,
        // so it is looked up only after that record is found.
        val scoreBankSubTemp = DatabaseManager.getSelectionItem(
            context,
            ScoreBankSubTemp::class.java,
            "gc_id=? and round_date=?",
            arrayOf(scoreBank.gc_id.toString(), item.round_date.toString()),
            null
        ) as ScoreBankSubTemp?
        scoreBankSubTemp?.let {
            it.idx = newIdx
            DatabaseManager.update(ScoreApplication.getInstance(), it)
        }
    }
}
