/*
 * Fetches one score-bank detail record for a gc_id, round date and round type, with the entity
 * class chosen from type.
 */
package jp.co.fennevo.reserve.score.model

import jp.co.fennevo.reserve.score.ScoreApplication
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankDetail
import jp.co.fennevo.reserve.score.repository.database.DatabaseManager
import jp.co.fennevo.reserve.score.utils.PlayScoreUtils
import jp.co.fennevo.reserve.score.utils.RoundType

/**
 * round_type is compared with the enum's ordinal, so reordering the RoundType constants changes
 * which stored rows match; a missing or mistyped result becomes null.
 */
fun getScoreBankDetail(type: Int, gcId: Int, roundDate: Long, roundType: RoundType): AbstractScoreBankDetail? =
    DatabaseManager.getSelectionItem(
        ScoreApplication.getInstance(),
        PlayScoreUtils.getScoreBankDetailClassByType(type),
        "gc_id=? AND round_date=? AND round_type=?",
        arrayOf(gcId.toString(), roundDate.toString(), roundType.ordinal.toString()),
        null
    ) as? AbstractScoreBankDetail
