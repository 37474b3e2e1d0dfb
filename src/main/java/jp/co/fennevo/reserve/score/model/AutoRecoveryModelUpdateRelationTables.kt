/*
 * Stamps one local id onto every row related to a score, for the score's course id and round date.
 * For each RoundType value it looks up the detail row, the fairway row, member rows for orders 1
 * to 3 and the friend members, sets local_id to the given uuid, and writes each row back through
 * the executor. The score's subtype decides whether the main or temp version of each row is read.
 */
package jp.co.fennevo.reserve.score.model

import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBank
import jp.co.fennevo.reserve.score.entity.dto.ScoreBank
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankTemp
import jp.co.fennevo.reserve.score.repository.database.Executor
import jp.co.fennevo.reserve.score.utils.RoundType

suspend fun AutoRecoveryModel.updateRelationTables(score: AbstractScoreBank, uuid: String, db: Executor) {
    score.run {
        // 0 selects main rows for a ScoreBank and 1 selects temp rows for any other subtype; every
        // lookup below receives it.
        val isTemp = if (score is ScoreBank) 0 else 1

        RoundType.values().forEach { roundType ->
            getScoreBankDetail(gc_id, round_date, roundType, isTemp)?.let {
                it.local_id = uuid
                db.update(it)
            }

            getScoreFairWay(gc_id, round_date, roundType, isTemp)?.let {
                it.local_id = uuid
                db.update(it)
            }

            (1..3).forEach { orderNo ->
                getScoreBankDetailMember(gc_id, orderNo, round_date, roundType, isTemp)?.let {
                    it.local_id = uuid
                    db.update(it)
                }
            }

            // Friend members are not looked up by round type, yet this sits inside the round-type
            // loop, so the same friend rows are written once per RoundType value; subtypes other
            // than these two update no friends.
            when(score) {
                is ScoreBank -> getFriendMembers(gc_id, round_date).forEach {
                    it.local_id = uuid
                    // Rows are matched on course id, round date and each member's own order_no.
                    db.update(it, "gc_id=? and round_date=? and order_no=?", arrayOf(gc_id.toString(), round_date.toString(), it.order_no.toString()))
                }
                is ScoreBankTemp -> getFriendMembersTemp(gc_id, round_date).forEach {
                    it.local_id = uuid
                    db.update(it, "gc_id=? and round_date=? and order_no=?", arrayOf(gc_id.toString(), round_date.toString(), it.order_no.toString()))
                }
            }
        }
    }
}
