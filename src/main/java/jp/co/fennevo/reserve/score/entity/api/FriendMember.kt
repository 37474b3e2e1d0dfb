/*
 * Mutable friend record; orderNo defaults to -1 and the nullable fields default to null.
 */
package jp.co.fennevo.reserve.score.entity.api

class FriendMember(

    var orderNo: Int = -1,
    var friendId: String = "",
    var friendName: String = "",
    var hdcpSwitch: String? = null,
    var roundHdcp: Float? = null,
    var userId: String? = null
)
