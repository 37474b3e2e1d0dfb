/*
 * Fetches the per-member detail record of a score bank for one member, round date and round type,
 * resolving the entity class from type.
 */
package jp.co.fennevo.reserve.score.model

import jp.co.fennevo.reserve.score.ScoreApplication
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankDetailMember
import jp.co.fennevo.reserve.score.repository.database.DatabaseManager
import jp.co.fennevo.reserve.score.utils.PlayScoreUtils
import jp.co.fennevo.reserve.score.utils.RoundType

/**
 * The four keys are bound as strings in the same order as the placeholders, with roundType as its
 * ordinal; the result is null when nothing matches or the row is not an
 * AbstractScoreBankDetailMember.
 */
fun getScoreBankDetailMember(
    type: Int,
    gcId: Int,
    memberId: Int,
    roundDate: Long,
    roundType: RoundType
): AbstractScoreBankDetailMember? =
    DatabaseManager.getSelectionItem(
        ScoreApplication.getInstance(),
        PlayScoreUtils.getScoreBankMemberClassByType(type),
        "gc_id=? AND member_id=? AND round_date=? AND round_type=?",
        arrayOf(
            gcId.toString(),
            memberId.toString(),
            roundDate.toString(),
            roundType.ordinal.toString()
        ),
        null
    ) as? AbstractScoreBankDetailMember
