/*
 * Looks up the single score-bank record for a gc_id and round_date, with the entity class chosen
 * from type by PlayScoreUtils.
 */
package jp.co.fennevo.reserve.score.model

import jp.co.fennevo.reserve.score.ScoreApplication
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBank
import jp.co.fennevo.reserve.score.repository.database.DatabaseManager
import jp.co.fennevo.reserve.score.utils.PlayScoreUtils

/**
 * Returns null when no row matches or the row is not an AbstractScoreBank.
 */
fun getScoreBank(type: Int, gcId: Int, roundDate: Long): AbstractScoreBank? =
    DatabaseManager.getSelectionItem(
        ScoreApplication.getInstance(),
        PlayScoreUtils.getScoreBankClassByType(type),
        "gc_id=? AND round_date=?",
        arrayOf(gcId.toString(), roundDate.toString()),
        null
    ) as? AbstractScoreBank
