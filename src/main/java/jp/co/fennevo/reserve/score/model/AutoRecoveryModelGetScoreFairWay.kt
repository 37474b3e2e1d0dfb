/*
 * Fetches the fairway record of a score bank for one gc_id, round date and round type, with the
 * entity class picked by type.
 */
package jp.co.fennevo.reserve.score.model

import jp.co.fennevo.reserve.score.ScoreApplication
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreFairWay
import jp.co.fennevo.reserve.score.repository.database.DatabaseManager
import jp.co.fennevo.reserve.score.utils.PlayScoreUtils
import jp.co.fennevo.reserve.score.utils.RoundType

/**
 * This uses the same lookup as the detail query: roundType is matched by ordinal, and any result
 * that is not an AbstractScoreFairWay comes back as null.
 */
fun getScoreFairWay(type: Int, gcId: Int, roundDate: Long, roundType: RoundType): AbstractScoreFairWay? =
    DatabaseManager.getSelectionItem(
        ScoreApplication.getInstance(),
        PlayScoreUtils.getScoreFairWayClassByType(type),
        "gc_id=? AND round_date=? AND round_type=?",
        arrayOf(gcId.toString(), roundDate.toString(), roundType.ordinal.toString()),
        null
    ) as? AbstractScoreFairWay
