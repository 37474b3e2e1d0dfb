/*
 * Backs the member selection screen, where golf friends (with group filters) or fellows fill the
 * empty slots of a round. fetchGolfFriendList and fetchFellowList load data on the IO dispatcher
 * and post it into LiveData. selectGroup, groupMember and appendListAndNotify then rework those
 * lists in memory. The two RecyclerView builders wrap a list in header, message and footer rows.
 * The header and dialog texts are computed from which slots of the selected member list are still
 * null.
 */
package jp.co.fennevo.reserve.score.viewmodel.selectmember

import android.app.Application
import android.text.Html
import android.text.Spanned
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.entity.api.FriendListInfo
import jp.co.fennevo.reserve.score.entity.dto.FellowOrRestoreMember
import jp.co.fennevo.reserve.score.entity.dto.RoundMember
import jp.co.fennevo.reserve.score.model.GolfFriendModel
import jp.co.fennevo.reserve.score.model.GroupData
import jp.co.fennevo.reserve.score.model.MemberListData
import jp.co.fennevo.reserve.score.model.MemberListData.FellowData
import jp.co.fennevo.reserve.score.model.MemberListData.GolfFriendData
import jp.co.fennevo.reserve.score.model.social.login.LoginSession
import jp.co.fennevo.reserve.score.model.sync.SyncScoreModelJava
import jp.co.fennevo.reserve.score.repository.FriendListRepository
import jp.co.fennevo.reserve.score.repository.GolfCourseDetailUtils
import jp.co.fennevo.reserve.score.repository.xmlparser.sync.FriendListGetHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Each LiveData is exposed read-only and is cast back to MutableLiveData inside this class to
 * write it, so only these methods change the lists.
 */
class SelectMemberViewModel(application: Application) : AndroidViewModel(application) {
    private val golfFriendModel = GolfFriendModel()

    /**
     * Stays null until fetchGolfFriendList succeeds; selectGroup republishes it with the selection
     * flag recomputed.
     */
    val groupList: LiveData<List<GroupData>?> = MutableLiveData(null)
    val golfFriendList: LiveData<List<GolfFriendData>?> = MutableLiveData(null)
    val fellowList: LiveData<List<FellowData>?> = MutableLiveData(null)

    /**
     * Starts with no value and is not written by the code here.
     */
    val isActiveGolfFriendTab: LiveData<Boolean> = MutableLiveData()
    val isShowGroupFilter: LiveData<Boolean> = MutableLiveData(false)

    /**
     * Returns the all-slots text when every slot is null. Otherwise it returns as soon as it meets
     * the first non-null member, with a message naming the one or two empty slots. Example: [a,
     * null, b, null] gives indices [2, 4] and the two-slot text. With zero or three-plus empty
     * slots it returns an empty string.
     */
    fun headerDescribeText(selectedMemberList: List<RoundMember?>): String {
        val resources = getApplication<Application>().resources
        selectedMemberList.forEach { member ->
            if (member != null) {
                // 1-based positions of the empty member slots
                val indices = selectedMemberList.mapIndexedNotNull { index, roundMember ->
                    if (roundMember == null) index + 1 else null
                }
                return if (indices.size == 1) {
                    resources.getString(R.string.friend_list_navigate_describe_1, indices[0])
                } else if (indices.size == 2) {
                    resources.getString(R.string.friend_list_navigate_describe_2, indices[0], indices[1])
                } else {
                    ""
                }
            }
        }
        return resources.getString(R.string.friend_list_navigate_describe_all)
    }

    /**
     * Follows the same slot rules as headerDescribeText but yields an HTML-parsed title paired
     * with a fixed body text. It returns null when some member is set and the count of empty slots
     * is neither one nor two.
     */
    fun selectDescribeDialogText(selectedMemberList: List<RoundMember?>): Pair<Spanned, String>? {
        val resources = getApplication<Application>().resources
        selectedMemberList.forEach { member ->
            if (member != null) {
                val indices = selectedMemberList.mapIndexedNotNull { index, roundMember ->
                    if (roundMember == null) index + 1 else null
                }
                return if (indices.size == 1) {
                    Html.fromHtml(
                        resources.getString(R.string.friend_list_select_describe_dialog_1_title, indices[0]),
                        Html.FROM_HTML_MODE_LEGACY
                    ) to
                            resources.getString(R.string.friend_list_change_fellow_info_body)
                } else if (indices.size == 2) {
                    Html.fromHtml(
                        resources.getString(R.string.friend_list_select_describe_dialog_2_title, indices[0], indices[1]),
                        Html.FROM_HTML_MODE_LEGACY
                    ) to
                            resources.getString(R.string.friend_list_change_fellow_info_body)
                } else {
                    null
                }
            }
        }
        return Html.fromHtml(
            resources.getString(R.string.friend_list_select_describe_dialog_all_title),
            Html.FROM_HTML_MODE_LEGACY
        ) to
                resources.getString(R.string.friend_list_change_fellow_info_body)
    }

    /**
     * A null result from the model maps to InvalidToken. A non-null result always replaces the
     * group list with nothing selected, even when the status is not 1 and Failure is returned.
     */
    suspend fun fetchGolfFriendList(selectedMemberList: List<RoundMember>): FetchGolfFriendListResult =
        withContext(Dispatchers.IO) {
            val token = LoginSession.getInstance().userId
            val result = golfFriendModel.getGolfFriendList(token, selectedMemberList)

            if (result != null) {
                selectGroup(result.second, null)
                // Only status 1 publishes the friend list; on failure the previous friend list
                // stays in place.
                if (result.first == 1) {
                    (golfFriendList as MutableLiveData<List<GolfFriendData>?>)
                        .postValue(result.third)
                    return@withContext FetchGolfFriendListResult.Success
                } else {
                    return@withContext FetchGolfFriendListResult.Failure
                }
            }
            FetchGolfFriendListResult.InvalidToken
        }

    enum class FetchGolfFriendListResult {
        Success, Failure, InvalidToken
    }

    /**
     * groupId comes after a defaulted parameter, so a call that keeps the current groups must name
     * it. Every group's isSelected becomes true only when its id equals groupId; a null groupId
     * clears all selections.
     */
    fun selectGroup(aGroupList: List<GroupData> = groupList.value ?: emptyList(), groupId: Int?) {
        (groupList as MutableLiveData<List<GroupData>?>).postValue(
            aGroupList.map {
                // New GroupData objects are built instead of changing the old ones, so observers
                // get fresh items.
                GroupData(
                    it.id, it.name, it.memberCount, it.id == groupId
                )
            }
        )
    }

    /**
     * Reads groupList.value, which postValue updates only later on the main thread. Called right
     * after selectGroup, it can still see the previous selection.
     */
    fun currentGroup() = groupList.value?.firstOrNull() { it.isSelected }

    /**
     * Filters the latest friend list by group membership. It yields an empty list before any
     * friends are loaded.
     */
    fun groupMember(groupId: Int?) = (golfFriendList.value ?: emptyList()).filter {
        it.belongGroupIdList.contains(groupId)
    }

    /**
     * Posts null when the repository returns nothing, and also when the parsed status code is not
     * "0". Observers cannot tell these two cases apart.
     */
    suspend fun fetchFellowList(selectedMemberList: List<RoundMember>) {
        withContext(Dispatchers.IO) {
            val list = FriendListRepository.getFriendList(LoginSession.getInstance().userId)
            if (list == null) {
                (fellowList as MutableLiveData<List<FellowData>?>).postValue(null)
                return@withContext
            }
            val response: FriendListGetHandler =
                SyncScoreModelJava.getInstance().getFriendListHandler(list)

            val fellowSelectedList = if ("0" == response.statusCode) {
                val selectedFellowList =
                    selectedMemberList.filterIsInstance<FellowOrRestoreMember>()
                // Each fellow already present in the round starts checked and locked, keeping that
                // member's orderNo as its selectedIndex. All others start unchecked at index 0.
                val newList = response.friendListInfoList.map { fellowInList ->
                    val item = selectedFellowList.firstOrNull { selectedFellow ->
                        selectedFellow.id == fellowInList.listId
                    }
                    FellowData(
                        fellow = fellowInList,
                        isChecked = item != null,
                        selectedIndex = if (item == null) {
                            0
                        } else {
                            item.orderNo
                        },
                        isLocked = item != null
                    )
                }.toMutableList()

                // For each selected fellow, the first row with a matching listId is marked checked
                // and given that member's orderNo.
                selectedMemberList.forEach { member ->
                    val selected = member as? FellowOrRestoreMember ?: return@forEach
                    newList.firstOrNull { fellowData ->
                        fellowData.fellow.listId == selected.id
                    }?.apply {
                        isChecked = true
                        selectedIndex = selected.orderNo
                    }
                }
                // Built with toMutableList; appendListAndNotify changes the published list in
                // place only when it is an ArrayList.
                newList
            } else {
                null
            }
            (fellowList as MutableLiveData<List<FellowData>?>).postValue(fellowSelectedList)
        }
    }

    /**
     * Uses setValue, so it must run on the main thread. It changes the current list instance and
     * then sets it again.
     */
    fun appendListAndNotify(list: ArrayList<FriendListInfo>) {
        val newList = when (fellowList.value) {
            is ArrayList<FellowData> -> {
                fellowList.value as ArrayList<FellowData>
            }
            else -> {
                null
            }
        }
        if (newList != null) {
            // Rows that came from the contact list are dropped first, so repeated calls replace
            // the earlier contact entries instead of piling them up.
            newList.removeAll {
                it.fellow.isFromContactList
            }
            // Appended contacts keep their own checked state and index but are never locked,
            // unlike fellows already in the round.
            val dest = list.map {
                FellowData(
                    fellow = it,
                    isChecked = it.isChecked,
                    selectedIndex = it.selectedIndex,
                    isLocked = false
                )
            }

            // When fellowList holds no ArrayList (null or another list type), the passed contacts
            // are not used and an empty list is published.
            newList.addAll(dest)
            (fellowList as MutableLiveData<List<FellowData>?>).value = newList
        } else {
            (fellowList as MutableLiveData<List<FellowData>?>).value = arrayListOf()
        }
    }

    /**
     * Rows always start with Description and Navigate and end with SafeArea. Between them sits
     * either one Message row for an empty list or one MemberItem per element. Example: two friends
     * give five rows.
     */
    fun golfFriendListRecyclerViewData(data: List<Any>): List<MemberRecyclerViewData> {
        val viewData = arrayListOf(
            MemberRecyclerViewData(ViewHolderType.Description, Any()),
            MemberRecyclerViewData(ViewHolderType.Navigate, Any())
        )
        if (data.isEmpty()) {
            viewData.add(
                MemberRecyclerViewData(
                    ViewHolderType.Message,
                    getApplication<Application>().resources.getString(R.string.friend_list_message_golf_friend)
                )
            )
        } else {
            viewData.addAll(memberRecyclerViewDataList(data))
        }
        viewData.add(
            MemberRecyclerViewData(ViewHolderType.SafeArea, Any())
        )
        return viewData
    }

    fun fellowListRecyclerViewData(data: List<MemberListData>, scoreType: Int): List<MemberRecyclerViewData> {
        val viewData = arrayListOf<MemberRecyclerViewData>()
        // The header rows appear only when scoreType is 0; for any other value, the list begins
        // directly with the message or member rows.
        if (scoreType == 0) {
            viewData.add(
                MemberRecyclerViewData(ViewHolderType.Description, Any())
            )
            viewData.add(
                MemberRecyclerViewData(ViewHolderType.Navigate, Any())
            )
        }
        if (data.isEmpty()) {
            viewData.add(
                MemberRecyclerViewData(
                    ViewHolderType.Message,
                    getApplication<Application>().resources.getString(R.string.friend_list_message_fellow)
                )
            )
        } else {
            viewData.addAll(memberRecyclerViewDataList(data))
        }
        viewData.add(
            MemberRecyclerViewData(ViewHolderType.SafeArea, Any())
        )
        return viewData
    }

    /**
     * Wraps each element unchanged as a MemberItem payload, keeping the input order.
     */
    private fun memberRecyclerViewDataList(data: List<Any>) =
        data.map { MemberRecyclerViewData(ViewHolderType.MemberItem, it) }.toTypedArray()

    /**
     * Clears the login session token and the course-detail token, so later fetches need a fresh
     * login.
     */
    fun logout() {
        LoginSession.getInstance().resetAccessToken(true)
        GolfCourseDetailUtils.resetToken()
    }
}
