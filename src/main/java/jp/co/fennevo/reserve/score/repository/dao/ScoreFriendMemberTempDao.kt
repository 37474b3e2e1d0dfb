/*
 * Same reads and writes as ScoreFriendMemberDao but on the temporary member table, plus two
 * methods that work through an Executor instead of Room. Those run on the raw SQLiteDatabase that
 * DataBaseTransactionManager holds in a transaction, so they commit or roll back together with the
 * caller's other steps.
 */
package jp.co.fennevo.reserve.score.repository.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import jp.co.fennevo.reserve.score.entity.dto.ScoreFriendMemberTemp
import jp.co.fennevo.reserve.score.repository.database.Executor

@Dao
interface ScoreFriendMemberTempDao {

    @Query("SELECT * FROM ${ScoreFriendMemberTemp.TABLE_NAME} WHERE ${ScoreFriendMemberTemp.SCORE_LOCAL_ID} IN (:localId) ORDER BY ${ScoreFriendMemberTemp.SCORE_LOCAL_ID} ASC")
    suspend fun getFriendMembers(localId: String): List<ScoreFriendMemberTemp>

    @Query(
        "SELECT * FROM ${ScoreFriendMemberTemp.TABLE_NAME} " +
                "WHERE ${ScoreFriendMemberTemp.SCORE_LOCAL_ID} IN (:localId) " +
                "ORDER BY ${ScoreFriendMemberTemp.USER_MEMBER_ID} ASC"
    )
    fun getFriendMembersForJava(localId: String): List<ScoreFriendMemberTemp>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertListForJava(scoreFriendMembers: List<ScoreFriendMemberTemp>) : Int

    @Query("DELETE FROM ${ScoreFriendMemberTemp.TABLE_NAME} WHERE ${ScoreFriendMemberTemp.SCORE_LOCAL_ID} IN (:localId)")
    fun deleteMembersForJava(localId: String) : Int

    /**
     * Inserts one row at a time with insertOrThrow; a failure throws and leaves the enclosing
     * transaction unsuccessful, rolling back the earlier inserts.
     */
    suspend fun executeInsertMembers(executor: Executor, scoreFriendMembers: List<ScoreFriendMemberTemp>) {
        scoreFriendMembers.forEach { executor.insert(it) }
    }

    suspend fun executeDeleteMembers(executor: Executor, localId: String) : Int {
        // Builds the clause SCORE_LOCAL_ID=? and returns the deleted row count.
        return executor.deleteWhereArgsAnd(ScoreFriendMemberTemp::class.java, listOf(ScoreFriendMemberTemp.SCORE_LOCAL_ID), arrayOf(localId))
    }
}
