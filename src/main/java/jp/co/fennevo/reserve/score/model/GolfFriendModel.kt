/*
 * Fetches event linkage status and the user's golf buddy groups through the repository, and builds
 * page URLs by appending paths and query parameters to topUrl. Each repository call first gets an
 * access token from a new LoginUserModel and returns null when none is obtained. The group listing
 * maps the API groups to GroupData rows, then merges the caller's already-selected members into
 * one MemberListData.GolfFriendData row per friend of the default group.
 */
package jp.co.fennevo.reserve.score.model

import jp.co.fennevo.reserve.score.entity.dto.GolfFriend
import jp.co.fennevo.reserve.score.entity.dto.RoundMember
import jp.co.fennevo.reserve.score.infrastructure.repository.GolfFriendRepositoryImpl
import jp.co.fennevo.reserve.score.infrastructure.response.GetGolfBuddyInfoResponse
import jp.co.fennevo.reserve.score.model.social.LoginUserModel
import jp.co.fennevo.reserve.score.repository.api.GolfFriendRepository
import jp.co.fennevo.reserve.score.utils.DateTimeUtils

class GolfFriendModel(
    private val golfFriendRepository: GolfFriendRepository = GolfFriendRepositoryImpl()
) {

    val topUrl = "https://mc.score-service.example/"

    /**
     * イベントへの連携状態取得
     *
     * @param userId 利用者ID
     * @param date スコアラウンド日時
     * @param gid イベント予約ID
     * @param scoreId ラウンド連番

     */
    suspend fun checkCooperationEvent(
        userId: String,
        date: Long,
        gid: Int,
        scoreId: Long,
    ): Pair<Int, Int>? {
        // A null result means no valid token, which callers can tell apart from an API status.
        val token = LoginUserModel().getAndValidAccessToken() ?: return null
        val response = golfFriendRepository.checkCooperationEvent(
            token,
            userId,
            date,
            gid,
            scoreId
        )
        // Returns a pair of the API status and the linked value.
        return response.api.status to response.api.linked
    }

    /**
     * イベント連携した際のイベント確認交流ページURLを取得する
     * @param scoreId スコアID
     * @return イベント交流ページURL
     */
    fun showLinkedEventUrl(
        scoreId: String
    ): String {
        return "${topUrl}events/app/show?sid=$scoreId"
    }

    /**
     * イベント連携した際のイベント連携スコア追加URLを取得する
     * @param scoreId スコアID
     * @param gid イベント予約ID
     * @param date スコアラウンド日時
     * @param idx スコアラウンド連番
     * @return イベント連携スコア追加URL
     */
    fun addScoreToEventUrl(
        scoreId: String,
        gid: Int,
        date: Long,
        idx: Int,
    ): String {
        // The date is formatted by DateTimeUtils.formatYYYYMMDD; the other values are inserted as
        // they are.
        return "${topUrl}scores/app/add?sid=$scoreId&gid=$gid&date=${DateTimeUtils.formatYYYYMMDD(date)}&idx=$idx"
    }

    /**
     * イベント連携した際のイベント連携スコア更新URLを取得する
     * @param scoreId スコアID
     * @param gid イベント予約ID
     * @param date スコアラウンド日時
     * @return イベント連携スコア更新URL
     */
    fun updateLinkedEventUrl(
        scoreId: String,
        gid: Int,
        date: Long,
    ): String {
        return "${topUrl}scores/app/update?sid=$scoreId&gid=$gid&date=${DateTimeUtils.formatYYYYMMDD(date)}"
    }

    /**
     * ゴルフフレンド一覧を検索する
     *
     * @param userId ユーザID
     * @return グループ情報 / ゴルフフレンド情報
     */
    suspend fun getGolfFriendList(
        userId: String, selectedMemberList: List<RoundMember>
    ): Triple<Int, List<GroupData>, List<MemberListData.GolfFriendData>>? {
        val token = LoginUserModel().getAndValidAccessToken() ?: return null
        val golfFriendsResponse = golfFriendRepository.getGolfBuddyInfo(token, userId)
        return golfFriendsResponse.api.group
            .map {
                GroupData(id = it.groupId,
                    name = it.groupName,
                    memberCount = it.friend.size,
                    isSelected = false)
            }
            .let {
                // When no groups are returned, both lists are empty and golfFriendListGenerate is
                // skipped, so its missing-default-group exception cannot occur here.
                if (it.isEmpty()) Triple(golfFriendsResponse.api.status, emptyList(), emptyList())
                else Triple(
                    golfFriendsResponse.api.status,
                    it,
                    golfFriendListGenerate(golfFriendsResponse.api.group, selectedMemberList)
                )
            }
    }

    /**
     * 返却リストから選択したものを選択状態にしたリストを作成する。
     */
    private fun golfFriendListGenerate(
        group: List<GetGolfBuddyInfoResponse.Api.Group>,
        selectedMemberList: List<RoundMember>
    ): List<MemberListData.GolfFriendData> {
        val selectedFellow = selectedMemberList.filterIsInstance<GolfFriend>()

        // The group with a null groupId is treated as the full friend list. If it is absent while
        // named groups exist, an IllegalStateException is thrown.
        val defaultGroup =
            group.firstOrNull { it.groupId == null } ?: throw IllegalStateException("全てのグループが返却されていない")
        val otherGroup = group.filter { it.groupId != null }

        // One row is produced per friend of the default group, so a friend who appears only in
        // named groups gets no row.
        return defaultGroup.friend.map {
            val friendBelongGroupId =
                otherGroup.filter { g -> g.friend.map { f -> f.friendId }.contains(it.friendId) }
            // A selected GolfFriend is matched by id. It is shown as checked and locked, with its
            // orderNo as selectedIndex; an unselected friend gets 0.
            val fellow = selectedFellow.firstOrNull { f -> f.id == it.friendId }
            MemberListData.GolfFriendData(
                golfFriend = it,
                belongGroupIdList = listOf(null) + friendBelongGroupId.map { b -> b.groupId },
                isChecked = fellow != null,
                selectedIndex = fellow?.orderNo ?: 0,
                isLocked = fellow != null
            )
        }
    }
}
