/*
 * Reads, inserts and deletes ScoreFriendMemberTemp rows keyed by local_id. Each suspend method
 * moves its blocking work onto Dispatchers.IO, and the ForJava methods block on the calling
 * thread. The execute methods run against a caller-supplied Executor, while the other methods go
 * through DatabaseManager with the application instance. The class holds no state of its own.
 */
package jp.co.fennevo.reserve.score.infrastructure.repository

import java.io.Serializable
import jp.co.fennevo.reserve.score.ScoreApplication
import jp.co.fennevo.reserve.score.entity.dto.ScoreFriendMemberTemp
import jp.co.fennevo.reserve.score.repository.dao.ScoreFriendMemberTempDao
import jp.co.fennevo.reserve.score.repository.database.DatabaseManager
import jp.co.fennevo.reserve.score.repository.database.Executor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ScoreFriendMemberTempDaoImpl : ScoreFriendMemberTempDao, Serializable {

    /**
     * Gives the same result as getFriendMembersForJava, but runs the query on the IO dispatcher so
     * a caller on the main thread is not blocked.
     */
    override suspend fun getFriendMembers(localId: String): List<ScoreFriendMemberTemp> {
        return withContext(Dispatchers.IO) {
            getFriendMembersForJava(localId)
        }
    }

    /**
     * Blocks the calling thread and binds localId as the single parameter of the local_id filter.
     */
    override fun getFriendMembersForJava(localId: String): List<ScoreFriendMemberTemp> {
        val conditions = arrayOf(localId)
        val result = DatabaseManager.getSelectionList(
            ScoreApplication.getInstance(),
            ScoreFriendMemberTemp::class.java,
            "local_id=?",
            conditions,
            null
        )
        // A null or non-List result becomes an empty list, so callers never receive null.
        return result as? List<ScoreFriendMemberTemp> ?: emptyList()
    }


    // Returns the number of rows that were inserted successfully
    override fun insertListForJava(scoreFriendMembers: List<ScoreFriendMemberTemp>): Int {
        // Each member is inserted separately in list order, and a failed insert does not undo
        // earlier ones; results 1, 0 and 1 give a count of 2.
        return scoreFriendMembers.map {
            DatabaseManager.insert(ScoreApplication.getInstance(), it)
        }.sumBy {
            if (it > 0) 1 else 0
        }
    }

    /**
     * Returns no count, so a caller that needs to know the outcome must rely on the executor
     * itself.
     */
    override suspend fun executeInsertMembers(
        executor: Executor,
        scoreFriendMembers: List<ScoreFriendMemberTemp>
    ) {
        withContext(Dispatchers.IO) {
            scoreFriendMembers.forEach { executor.insert(it) }
        }
    }

    /**
     * Deletes through DatabaseManager rather than an Executor and returns its result unchanged.
     */
    override fun deleteMembersForJava(localId: String): Int {
        return DatabaseManager.deleteScoreFriendMember(ScoreFriendMemberTemp::class.java, localId)
    }

    /**
     * Applies the same local_id = localId filter as the read, through the given executor on the IO
     * dispatcher.
     */
    override suspend fun executeDeleteMembers(executor: Executor, localId: String): Int {
        return withContext(Dispatchers.IO) {
            executor.deleteWhereArgsAnd(
                ScoreFriendMemberTemp::class.java,
                listOf("local_id"),
                arrayOf(localId)
            )
        }
    }
}
