/*
 * Reads, inserts and deletes ScoreFriendMember rows through DatabaseManager using the application
 * instance. getFriendMembers runs the same query as getFriendMembersForJava but moves it to the IO
 * dispatcher, while the Java form runs on the calling thread.
 */
package jp.co.fennevo.reserve.score.infrastructure.repository

import jp.co.fennevo.reserve.score.ScoreApplication
import jp.co.fennevo.reserve.score.entity.dto.ScoreFriendMember
import jp.co.fennevo.reserve.score.repository.dao.ScoreFriendMemberDao
import jp.co.fennevo.reserve.score.repository.database.DatabaseManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.Serializable

class ScoreFriendMemberDaoImpl : ScoreFriendMemberDao, Serializable {
    override suspend fun getFriendMembers(localId: String): List<ScoreFriendMember> = withContext(Dispatchers.IO) {
        return@withContext getFriendMembersForJava(localId)
    }

    override fun getFriendMembersForJava(localId: String): List<ScoreFriendMember> {
        val result = DatabaseManager.getSelectionList(
            ScoreApplication.getInstance(),
            ScoreFriendMember::class.java, "local_id=?",
            arrayOf(localId), null
        )
        // A result that is not a List becomes an empty list, and the cast does not check element
        // types.
        @Suppress("UNCHECKED_CAST")
        return (result as? List<ScoreFriendMember>) ?: listOf()
    }

    /**
     * Every row is tried even after a failure. A row counts as inserted when insert returns a
     * positive value, so results 1, -1 and 3 give 2.
     */
    override fun insertList(scoreFriendMembers: List<ScoreFriendMember>): Int {
        // Count the rows that were inserted successfully
        return scoreFriendMembers.map { DatabaseManager.insert(ScoreApplication.getInstance(), it) }
            .count { it > 0 }
    }

    override fun deleteMembers(localId: String): Int =
        DatabaseManager.deleteScoreFriendMember(ScoreFriendMember::class.java, localId)
}
