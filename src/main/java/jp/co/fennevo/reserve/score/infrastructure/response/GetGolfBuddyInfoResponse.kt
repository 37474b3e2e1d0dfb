/*
 * Maps the getGolfBuddyInfo JSON through Gson into nested types: the response holds an Api, whose
 * groups each hold friends. Absent or non-numeric values are handled by computed properties when
 * read, not at parse time.
 */
package jp.co.fennevo.reserve.score.infrastructure.response

import com.google.gson.annotations.SerializedName

/**
 * getGolfBuddyInfo APIから返却されるJsonオブジェクトのマッピングをサポートします。
 */
data class GetGolfBuddyInfoResponse(
    val api: Api,
    @SerializedName("error_code")
    val errorCode: Int,
    @SerializedName("error_text")
    val errorText: String
) {

    data class Api(
        @SerializedName("Status")
        val status: Int,
        @SerializedName("Total")
        val total: Int,
        @SerializedName("Group")
        val nullableGroupList: List<Group>?
    ) {
        /**
         * Gives an empty list when the Group key is absent or null, so callers can iterate without
         * a null check.
         */
        val group: List<Group>
            get() = nullableGroupList ?: listOf()

        data class Group(
            @SerializedName("GroupId")
            val groupIdString: String?,
            @SerializedName("GroupName")
            val groupName: String,
            @SerializedName("Friend")
            val friend: List<Friend>
        ) {
            // Parses the raw id string; null or non-numeric text such as "abc" yields null instead
            // of throwing.
            val groupId: Int?
                get() = groupIdString?.toIntOrNull()

            data class Friend(
                @SerializedName("FriendId")
                val friendId: Int,
                @SerializedName("FriendName")
                val friendName: String,
                @SerializedName("FriendImagePath")
                val friendImagePath: String,
                @SerializedName("UserId")
                val userId: String
            )
        }
    }
}
