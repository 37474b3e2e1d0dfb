/*
 * Decides whether the logged-in user passes a whitelist stored in AppSharedPreferences. It hashes
 * the login name together with the stored salt, then looks for that hash at the start of any user
 * entry in a permit whose app-version range and time window both match.
 */
package jp.co.fennevo.reserve.score.utils

import android.content.Context

import java.nio.charset.Charset
import java.security.MessageDigest
import java.util.Locale

import jp.co.fennevo.reserve.score.repository.localfile.AppSharedPreferences

/** ログインユーザーがホワイトリストに含まれるかを判定する */
object ExistsWhiteList {

    /** 色々チェックをして通す */
    @Suppress("TooGenericExceptionCaught", "NestedBlockDepth")
    fun run(context: Context):Boolean {
        // ホワイトリストが存在するか確認しておく
        val courseMapWhiteList = AppSharedPreferences().COURSE_MAP_WHITE_LIST
                ?: return false
        // ログイン状態の確認
        if (!Utilities.isLogin()) return false
        try {
            var version = Utilities.getInstance().getAppVersion(context)
            // The login name and salt sit between fixed prefix and suffix strings. toHash returns
            // 64 uppercase hex characters and the comparison below is case-sensitive, so entries
            // must be written in uppercase hex.
            val hash = toHash("HASH_PREFIX_PLACEHOLDER"+Utilities.getInstance().loginName+courseMapWhiteList.salt+"HASH_SUFFIX_PLACEHOLDER")

            for(permit in courseMapWhiteList.permit){
                if(permit.users != null
                    && PackageUtils.compareVersionName(permit.android_min, version, permit.android_max)
                    && DateTimeUtils.compareTime(permit.start_time, permit.end_time)
                ){
                    // Entries are comma-separated and trimmed; only their first 64 characters are
                    // compared, so any text after that is ignored and shorter entries never match.
                    val usersList = permit.users.split(",")
                    for(user in usersList){
                        val trimmed = user.trim()
                        // SHA256は64文字
                        // ユーザー文字列の先頭64文字とハッシュ化した結果を比較
                        if(64 <= trimmed.length){
                            val lead = trimmed.substring(0..63)
                            if(hash == lead){
                                return true
                            }
                        }
                    }
                }
            }
        } catch (ignored: Exception) {
        }
        // Reached when no permit matches or when any step above throws, since the exception is
        // swallowed.
        return false
    }

    /**
     * 渡された文字列についてSHA-256でハッシュ化する
     * @param value UTF16-LE 変換しSHA-256でハッシュ化するテキスト
     * @return ハッシュ化した文字列
     */
    private fun toHash(value: String): String {
        val charset = Charset.forName("UTF-16LE")
        val digest = MessageDigest.getInstance("SHA-256")
        val bytes = value.toByteArray(charset)
        // Each byte is formatted as two hex digits, negative bytes included, so the 32-byte digest
        // becomes 64 characters.
        return digest.digest(bytes).joinToString("") { "%02x".format(it).uppercase(Locale.getDefault()) }
    }
}
