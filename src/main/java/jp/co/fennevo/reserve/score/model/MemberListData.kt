/*
 * Sealed base for selectable member rows, holding a display name, check state, selection order and
 * lock flag. isChecked and selectedIndex are mutable, so selection can change in place, while name
 * and isLocked are fixed at construction.
 */
package jp.co.fennevo.reserve.score.model

import jp.co.fennevo.reserve.score.entity.api.FriendListInfo
import jp.co.fennevo.reserve.score.infrastructure.response.GetGolfBuddyInfoResponse

sealed class MemberListData(
    val name: String,
    var isChecked: Boolean,
    var selectedIndex: Int = 0,
    val isLocked: Boolean
) {

    /**
     * The display name joins friendName1 and friendName2 with no separator.
     */
    class FellowData(
        val fellow: FriendListInfo, isChecked: Boolean, selectedIndex: Int, isLocked: Boolean
    ) : MemberListData("${fellow.friendName1}${fellow.friendName2}",
        isChecked,
        selectedIndex,
        isLocked)

    /**
     * belongGroupIdList begins with null for the default group when built by GolfFriendModel.
     */
    class GolfFriendData(
        val golfFriend: GetGolfBuddyInfoResponse.Api.Group.Friend,
        val belongGroupIdList: List<Int?>,
        isChecked: Boolean,
        selectedIndex: Int,
        isLocked: Boolean
    ) : MemberListData(golfFriend.friendName, isChecked, selectedIndex, isLocked)
}
