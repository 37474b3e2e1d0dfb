/*
 * Loads the ScoreFriendMemberTemp rows that match one gc_id and round_date.
 */
package jp.co.fennevo.reserve.score.model

import jp.co.fennevo.reserve.score.ScoreApplication
import jp.co.fennevo.reserve.score.entity.dto.ScoreFriendMemberTemp
import jp.co.fennevo.reserve.score.repository.database.DatabaseManager

/**
 * Both keys are bound as string selection arguments, and a null or non-List result becomes an
 * empty list rather than null.
 */
fun getFriendMembersTemp(gcId: Int, roundDate: Long): List<ScoreFriendMemberTemp> =
    DatabaseManager.getSelectionList(
        ScoreApplication.getInstance(),
        ScoreFriendMemberTemp::class.java,
        "gc_id=? AND round_date=?",
        arrayOf(gcId.toString(), roundDate.toString()),
        null
    ) as? List<ScoreFriendMemberTemp> ?: listOf()
