/*
 * Moves companion rows for a scored round between a master table and a temporary table, using two
 * DAOs. Master rows are built from API FriendMember objects or copied from temp rows. Temp rows
 * are built from GolfFriend entries or copied from master rows. In every case local_id groups the
 * rows of one round, so reads, deletes and copies are all keyed by it. The Executor-taking methods
 * are suspend functions that work on the temp table, while the ForJava methods call the DAOs
 * directly.
 */
package jp.co.fennevo.reserve.score.model.datamodel

import java.io.Serializable
import jp.co.fennevo.reserve.score.entity.api.FriendMember
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBank
import jp.co.fennevo.reserve.score.entity.dto.GolfFriend
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankTemp
import jp.co.fennevo.reserve.score.entity.dto.ScoreFriendMember
import jp.co.fennevo.reserve.score.entity.dto.ScoreFriendMemberTemp
import jp.co.fennevo.reserve.score.infrastructure.repository.ScoreFriendMemberDaoImpl
import jp.co.fennevo.reserve.score.infrastructure.repository.ScoreFriendMemberTempDaoImpl
import jp.co.fennevo.reserve.score.repository.dao.ScoreFriendMemberDao
import jp.co.fennevo.reserve.score.repository.dao.ScoreFriendMemberTempDao
import jp.co.fennevo.reserve.score.repository.database.Executor

/**
 * Both DAOs are constructor parameters with concrete defaults, so a caller may supply other
 * implementations.
 */
class ScoreFriendMemberDataModel(
    private val friendMemberDao: ScoreFriendMemberDao = ScoreFriendMemberDaoImpl(),
    private val friendMemberTempDao: ScoreFriendMemberTempDao = ScoreFriendMemberTempDaoImpl()
) : Serializable {
    fun getFriendMembersForJava(localId: String): MutableList<ScoreFriendMember> {
        return friendMemberDao.getFriendMembersForJava(localId).toMutableList()
    }

    fun deleteFriendMember(localId: String): Int {
        return friendMemberDao.deleteMembers(localId)
    }

    fun insertFriendMember(
        gcId: Int, roundDate: Long, friendMembersList: MutableList<FriendMember>, uuid: String
    ): Int {
        // Each incoming FriendMember becomes one master row stamped with the shared gcId,
        // roundDate and uuid as local_id; friendId is converted with toInt before storing.
        val friendMembers = friendMembersList.map {
            ScoreFriendMember().apply {
                gc_id = gcId
                round_date = roundDate
                order_no = it.orderNo
                friend_id = it.friendId.toInt()
                friend_name = it.friendName
                user_id = it.userId
                hdcp_switch = it.hdcpSwitch
                round_hdcp = it.roundHdcp
                this.local_id = uuid
            }
        }
        // The DAO's result is returned unchanged.
        return friendMemberDao.insertList(friendMembers)
    }

    /**
     * Temp rows for localId are mapped to GolfFriend and sorted ascending by orderNo; sortedBy is
     * stable, so equal order numbers keep the DAO's order.
     */
    suspend fun getGolfFriendTemp(localId: String): List<GolfFriend> {
        return friendMemberTempDao.getFriendMembers(localId)
            .map {
                GolfFriend(it.friend_id, it.user_id, it.friend_name, it.order_no)
            }
            .sortedBy {
                it.orderNo
            }
    }

    fun insertFriendMemberForJavaFromTemp(scoreBank: AbstractScoreBank): Int {
        // 同伴者の登録を行う
        val friendMembers = getGolfFriendsTempRecordForJava(scoreBank.local_id)
                .map {
                    createScoreFriendMemberFromTemp(it)
                }
        // -1 means no temp rows exist for this local_id and insertList was never called, so
        // callers must tell it apart from a real DAO count; a round saved with no companions
        // yields -1.
        return when {
            friendMembers.isNotEmpty() -> {
                friendMemberDao.insertList(friendMembers)
            }
            else -> {
                -1
            }
        }
    }

    suspend fun execDeleteFriendMemberTemp(executor: Executor, localId: String): Int {
        return friendMemberTempDao.executeDeleteMembers(executor, localId)
    }

    fun insertFriendMemberTempForJavaFromMaster(scoreBank: AbstractScoreBank): Int {
        // 同伴者の登録を行う
        val friendMembers = getFriendMembersForJava(scoreBank.local_id).map {
            createScoreFriendMemberTempFromMaster(it)
        }
        return when {
            friendMembers.isNotEmpty() -> {
                friendMemberTempDao.insertListForJava(friendMembers)
            }
            else -> {
                -1
            }
        }
    }

    fun deleteFriendMemberTempForJava(localId: String): Int {
        return friendMemberTempDao.deleteMembersForJava(localId)
    }

    /**
     * Copying to a MutableList gives Java callers of the public methods a list they can modify.
     */
    private fun getGolfFriendsTempRecordForJava(localId: String): MutableList<ScoreFriendMemberTemp> {
        return friendMemberTempDao.getFriendMembersForJava(localId).toMutableList()
    }

    suspend fun execInsertFriendMemberTemp(
            executor: Executor,
            scoreBankTemp: ScoreBankTemp,
            friendMembersList: List<GolfFriend>
    ) {
        // Every GolfFriend becomes a temp row tied to the bank's gc_id, round_date and local_id,
        // and the whole list goes to the DAO in one call through the given executor.
        val friendMembers = friendMembersList.map {
            createScoreFriendMemberTemp(scoreBankTemp, it)
        }
        friendMemberTempDao.executeInsertMembers(executor, friendMembers)
    }

    private fun createScoreFriendMemberTemp(
            scoreBankTemp: AbstractScoreBank,
            friend: GolfFriend
    ): ScoreFriendMemberTemp {
        return ScoreFriendMemberTemp().apply {
            gc_id = scoreBankTemp.gc_id
            round_date = scoreBankTemp.round_date
            user_id = friend.userId
            order_no = friend.orderNo
            friend_id = friend.id
            friend_name = friend.name
            // GolfFriend supplies no handicap values here, so both handicap fields are stored as
            // null.
            hdcp_switch = null
            round_hdcp = null
            this.local_id = scoreBankTemp.local_id
        }
    }

    private fun createScoreFriendMemberTempFromMaster(scoreBank: ScoreFriendMember): ScoreFriendMemberTemp {
        // This is a field-for-field copy, including local_id, so the temp copy stays grouped under
        // the same round as its master row.
        return ScoreFriendMemberTemp().apply {
            gc_id = scoreBank.gc_id
            round_date = scoreBank.round_date
            user_id = scoreBank.user_id
            order_no = scoreBank.order_no
            friend_id = scoreBank.friend_id
            friend_name = scoreBank.friend_name
            hdcp_switch = scoreBank.hdcp_switch
            round_hdcp = scoreBank.round_hdcp
            this.local_id = scoreBank.local_id
        }
    }

    private fun createScoreFriendMemberFromTemp(scoreBank: ScoreFriendMemberTemp): ScoreFriendMember {
        // This is a field-for-field copy back to a master row, keeping the handicap values and
        // local_id from the temp row.
        return ScoreFriendMember().apply {
            gc_id = scoreBank.gc_id
            round_date = scoreBank.round_date
            user_id = scoreBank.user_id
            order_no = scoreBank.order_no
            friend_id = scoreBank.friend_id
            friend_name = scoreBank.friend_name
            hdcp_switch = scoreBank.hdcp_switch
            round_hdcp = scoreBank.round_hdcp
            this.local_id = scoreBank.local_id
        }
    }
}
