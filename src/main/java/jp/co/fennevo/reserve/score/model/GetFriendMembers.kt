/*
 * Loads the friend members stored for one gc_id and round date.
 */
package jp.co.fennevo.reserve.score.model

import jp.co.fennevo.reserve.score.ScoreApplication
import jp.co.fennevo.reserve.score.entity.dto.ScoreFriendMember
import jp.co.fennevo.reserve.score.repository.database.DatabaseManager

suspend fun getFriendMembers(
    gcId: Int,
    roundDate: Long
): List<ScoreFriendMember> {
    val selectionArgs = arrayOf(gcId.toString(), roundDate.toString())
    val context = ScoreApplication.getInstance()
    // A null or non-List result falls back to an empty list, so callers never receive null.
    // Element types are not checked at runtime.
    return DatabaseManager.getSelectionList(
        context,
        ScoreFriendMember::class.java,
        "gc_id=? AND round_date=?",
        selectionArgs,
        null
    ) as? List<ScoreFriendMember> ?: emptyList()
}
