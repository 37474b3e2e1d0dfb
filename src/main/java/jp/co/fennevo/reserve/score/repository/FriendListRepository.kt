/*
 * Builds XML request bodies for a friend-list API and posts them over HttpURLConnection, returning
 * the response text or null. getFriendList sends only the if_id and user id header, while
 * addFriendList first turns up to three members of a score entity into FriendListInfo items and
 * appends one friend_info element per item after the header. Both requests use the same URL,
 * timeouts, UTF-8 XML content type and a Content-Length taken from the encoded bytes, and every
 * user-supplied value passes through escapeXml. saveCheckStatus separately writes one flag value
 * to two preference fields.
 */
package jp.co.fennevo.reserve.score.repository

import java.io.DataOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.Charset

import jp.co.fennevo.reserve.score.entity.api.FriendListInfo
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankParent
import jp.co.fennevo.reserve.score.repository.localfile.AppSharedPreferences
import jp.co.fennevo.reserve.score.utils.ConfigURL

object FriendListRepository {
    /**
     * Written into the delete_flg element of every friend_info this object builds.
     */
    private const val DELETE_FLAG = 0
    /**
     * Sent as the if_id element at the start of every request body built here.
     */
    private const val IF_ID = "20"

    /**
     * 友達リスト更新フラグチェック状態保存
     *
     * @param switchOn
     */
    fun saveCheckStatus(switchOn: Boolean) {
        // Both fields receive the same value, so after this call they are always equal.
        val local = AppSharedPreferences()
        local.FRIEND_LIST_SWITCH_FLAG = switchOn
        local.FRIEND_LIST_DL_SWITCH_DISPLAY = switchOn
    }

    /**
     * Posts a body holding only the if_id and the escaped user id, and returns the response text;
     * any IOException while connecting, writing or reading leaves the result null.
     */
    fun getFriendList(userId: String): String? {
        val sb = StringBuilder()
        appendGetFriendBody(sb, userId)
        // appendGetFriendBody leaves <api> open, so the caller has to close it here.
        sb.append("</api>")
        var returnContent: String? = null
        try {
            val url = URL(jp.co.fennevo.reserve.score.utils.ServerSetting.url("https://api.example/friend_list/friend_api"))
            val con = url.openConnection() as HttpURLConnection
            con.readTimeout = GDOWebService.CONECTION_TIME_OUT // 読み取りタイムアウト
            con.connectTimeout = GDOWebService.CONECTION_TIME_OUT // 接続タイムアウト
            con.requestMethod = "POST" // HTTPメソッド
            con.doInput = true
            con.doOutput = true
            con.setRequestProperty("Content-Type", "application/xml; charset=UTF-8")
            // Content-Length must be the UTF-8 byte count rather than the character count: "A" is
            // 1 byte, but a kana character is 3.
            val postData = sb.toString().toByteArray(Charset.forName("UTF-8"))
            con.setRequestProperty("Content-Length", "" + postData.size)
            if (ConfigURL.isTest()) {
                con.setRequestProperty("Cookie", "")
            }
            val os = DataOutputStream(con.outputStream)
            // The body is encoded again with the same charset, so its size matches the
            // Content-Length header set above.
            os.write(sb.toString().toByteArray(Charset.forName("UTF-8")))
            os.flush()
            os.close()
            val webService = SyncWebService.getInstance()
            // The result of the shared SyncWebService instance becomes the return value.
            returnContent = webService.getHttpResponseData(con)
        } catch (e: IOException) {
        }
        return returnContent
    }

    /**
     * Returns null without any network access when the entity is null or has no members; otherwise
     * it posts the friend list and returns the response, or null on IOException.
     */
    @JvmStatic
    fun addFriendList(userId: String, scoreBankParent: AbstractScoreBankParent?): String? {
        val sendFriendList = convertEntityToFriendList(scoreBankParent)
        // The list is empty when all three member names are null.
        if (sendFriendList == null || sendFriendList.isEmpty()) {
            return null
        }
        val sb = StringBuilder()
        appendAddFriendBody(sb, userId, sendFriendList)
        // Declared outside the try so that the finally block can close it even when the write or
        // the response read throws.
        var os: DataOutputStream? = null
        return try {
            val url = URL(jp.co.fennevo.reserve.score.utils.ServerSetting.url("https://api.example/friend_list/friend_api"))
            val postData = sb.toString().toByteArray(Charset.forName("UTF-8"))
            val length = postData.size
            val con = url.openConnection() as HttpURLConnection
            con.readTimeout = GDOWebService.CONECTION_TIME_OUT // 読み取りタイムアウト
            con.connectTimeout = GDOWebService.CONECTION_TIME_OUT // 接続タイムアウト
            con.requestMethod = "POST" // HTTPメソッド
            con.doInput = true
            con.doOutput = true
            con.setRequestProperty("Content-Type", "application/xml; charset=UTF-8")
            con.setRequestProperty("Content-Length", "" + length)
            if (ConfigURL.isTest()) {
                con.setRequestProperty("Cookie", "")
            }
            os = DataOutputStream(con.outputStream)
            os.write(sb.toString().toByteArray(Charset.forName("UTF-8")))
            val webService = SyncWebService.getInstance()
            // This is the last expression of the try, so its value is what the method returns on
            // success.
            webService.getHttpResponseData(con)
        } catch (e: IOException) {
            null
        } finally {
            // os stays null when opening the connection or its output stream failed, so there is
            // nothing to close.
            if (os != null) {
                try {
                    os.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * 友達リストAPI　基盤
     *
     * @param sb
     * @param gdouserId
     */
    private fun appendGetFriendBody(
            sb: StringBuilder,
            gdouserId: String) {
        // Opens <api> without closing it, so callers can append more elements before </api>. The
        // id is escaped, for example "a<b" becomes "a&lt;b".
        sb.append("<api>")
        sb.append("<if_id>")
        sb.append(IF_ID)
        sb.append("</if_id>")
        sb.append("<gdouser_id>")
        sb.append(escapeXml(gdouserId))
        sb.append("</gdouser_id>")
    }

    /**
     * Replaces the five XML special characters with entity references, so "A&B" becomes "A&amp;B".
     * An empty input gives an empty string.
     */
    private fun escapeXml(value: String): String {
        // The initial capacity is the input length; the builder grows when entity references make
        // the output longer.
        val out = StringBuilder(value.length)
        for (c in value) {
            when (c) {
                '&' -> out.append("&amp;")
                '<' -> out.append("&lt;")
                '>' -> out.append("&gt;")
                '"' -> out.append("&quot;")
                '\'' -> out.append("&apos;")
                else -> out.append(c)
            }
        }
        return out.toString()
    }

    /**
     * A null list appends nothing at all, not even the header, so the builder stays empty.
     */
    private fun appendAddFriendBody(
            sb: StringBuilder,
            gdouserId: String,
            friendInfoList: ArrayList<FriendListInfo>?) {
        // 友達情報が無い場合
        if (friendInfoList == null) {
            // 処理を終了する
            return
        }
        appendGetFriendBody(sb, gdouserId)
        appendFriendList(sb, friendInfoList)
        sb.append("</api>") // end api
    }

    /**
     * Maps the fixed member1..member3 slots, in order, to FriendListInfo items and skips any slot
     * whose name is null. The email is copied even when it is null. If only member1 and member3
     * are set, the list has two items. A null entity gives null, not an empty list.
     */
    private fun convertEntityToFriendList(entity: AbstractScoreBankParent?): ArrayList<FriendListInfo>? {
        if (entity == null) {
            return null
        }
        val sendFriendList = ArrayList<FriendListInfo>()
        if (entity.member1 != null) {
            val info = FriendListInfo()
            info.friendName1 = entity.member1
            info.email = entity.member1_email
            sendFriendList.add(info)
        }
        if (entity.member2 != null) {
            val info = FriendListInfo()
            info.friendName1 = entity.member2
            info.email = entity.member2_email
            sendFriendList.add(info)
        }
        if (entity.member3 != null) {
            val info = FriendListInfo()
            info.friendName1 = entity.member3
            info.email = entity.member3_email
            sendFriendList.add(info)
        }
        return sendFriendList
    }

    /**
     * 友達リストAPI　友達情報リストの追加
     *
     * @param sb
     * @param friendInfoList
     */
    private fun appendFriendList(
            sb: StringBuilder,
            friendInfoList: ArrayList<FriendListInfo>?) {
        // A null list appends nothing.
        friendInfoList?.forEach {
            appendFriendItem(sb, it)
        }
    }

    private fun appendFriendItem(
            sb: StringBuilder,
            friendInfo: FriendListInfo?) {
        // Null items are skipped, so the output has one friend_info per non-null item.
        if (friendInfo == null) {
            return
        }
        sb.append("<friend_info>")
        sb.append("<list_id>")
        // The list_id element is always written empty.
        sb.append("</list_id>") // 新規の場合は空値
        sb.append("<friend_name1>")
        // A null field still produces its element, empty, so every friend_info has the same set of
        // child elements.
        friendInfo.friendName1?.let { sb.append(escapeXml(it)) }
        sb.append("</friend_name1>")
        sb.append("<friend_name2>")
        friendInfo.friendName2?.let { sb.append(escapeXml(it)) }
        sb.append("</friend_name2>")
        sb.append("<friend_kana1>")
        friendInfo.friendKana1?.let { sb.append(escapeXml(it)) }
        sb.append("</friend_kana1>")
        sb.append("<friend_kana2>")
        friendInfo.friendKana2?.let { sb.append(escapeXml(it)) }
        sb.append("</friend_kana2>")
        // Latitude and longitude are always sent as empty self-closing elements.
        sb.append("<latitude />")
        sb.append("<longitude />")
        sb.append("<email>")
        friendInfo.email?.let { sb.append(escapeXml(it)) }
        sb.append("</email>")
        sb.append("<delete_flg>")
        sb.append("$DELETE_FLAG") // 未削除
        sb.append("</delete_flg>")
        sb.append("</friend_info>")
    }

}
