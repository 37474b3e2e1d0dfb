/*
 * Room DAO for the friend members attached to a score, selected and deleted by the score's local
 * ID.
 */
package jp.co.fennevo.reserve.score.repository.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import jp.co.fennevo.reserve.score.entity.dto.ScoreFriendMember

@Dao
interface ScoreFriendMemberDao {
    /**
     * Suspend variant for coroutine callers; the Java variant below blocks the calling thread and
     * sorts by USER_MEMBER_ID instead.
     */
    @Query("SELECT * FROM ${ScoreFriendMember.TABLE_NAME} WHERE ${ScoreFriendMember.SCORE_LOCAL_ID} IN (:localId) ORDER BY ${ScoreFriendMember.SCORE_LOCAL_ID} ASC")
    suspend fun getFriendMembers(localId: String): List<ScoreFriendMember>

    @Query(
            "SELECT * FROM ${ScoreFriendMember.TABLE_NAME} " +
            "WHERE ${ScoreFriendMember.SCORE_LOCAL_ID} IN (:localId) " +
            "ORDER BY ${ScoreFriendMember.USER_MEMBER_ID} ASC"
    )
    fun getFriendMembersForJava(localId: String): List<ScoreFriendMember>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(scoreFriendMembers: List<ScoreFriendMember>) : Int

    /**
     * Returns the number of rows deleted, zero when the score has no members.
     */
    @Query("DELETE FROM ${ScoreFriendMember.TABLE_NAME} WHERE ${ScoreFriendMember.SCORE_LOCAL_ID} IN (:localId)")
    fun deleteMembers(localId: String) : Int
}
