/*
 * Writes breadcrumb lines and non-fatal exceptions to Firebase Crashlytics. send and sendEventLog
 * each build one line joined with " | " and swallow any exception, so a logging failure never
 * reaches the caller. sendNotCriticalAlert records a throwable with custom keys and has no such
 * guard.
 */
package jp.co.fennevo.reserve.score.utils.tracking

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.crashlytics.recordException
import jp.co.fennevo.reserve.score.utils.Utilities

/**
 * Firebaseのログに送る処理
 */
object FirebaseCrashlyticsLog {
    private const val separator = " | "

    /**
     * Firebaseのアプリケーションログに文字列を送信する
     *
     * @param ticketNumber チケット番号
     * @param messages 送信する文字列リスト
     */
    fun send(ticketNumber: String, vararg messages: String?) {
        // Example: ticket X, a logged-in user with ID 42 and messages "a" and "b" give "[X] ログイン済み
        // | gdon = 42 | a | b".
        try {
            // ログイン状態
            val loginStatus = (if (Utilities.isLogin()) "ログイン済み" else "未ログイン") + separator
            // GDON
            var gdon = "gdon = " + (Utilities.getUserId() ?: "未設定")
            gdon += separator
            // [チケット番号] ユーザーログインステータス | GDON | 送信内容
            com.google.firebase.ktx.Firebase.crashlytics.log("[" + ticketNumber + "] " + loginStatus + gdon + messages.joinToString(
                separator))
        }
        catch (e: Exception) {
        }
    }

    /**
     * イベントログを送信する(クラス)
     *
     * @param clazz クラス名
     * @param messages 送信する文字列リスト
     */
    fun sendEventLog(clazz: Any, vararg messages: String?) {
        try {
            // Passes on the runtime class's simple name, which is empty for anonymous classes.
            sendEventLog(clazz.javaClass.simpleName, *messages)
        }
        catch (e: Exception) {
        }
    }

    /**
     * イベントログを送信する(クラス名)
     *
     * @param className クラス名
     * @param messages 送信する文字列リスト
     */
    private fun sendEventLog(className: String, vararg messages: String?) {
        try {
            // Null messages are joined as the text "null".
            val log = className + " " + messages.joinToString(separator)

            com.google.firebase.ktx.Firebase.crashlytics.log("[イベントログ] $log")
            // ログ出力も
            Log.d("イベントログ", log)
        }
        catch (e: Exception) {
        }
    }

    /**
     * エラーイベントログ送信(Crashlytics送信先等、全部こっち側で設定する)
     *
     * @param throwData エラーデータ
     * @param customDataList 追加したい値を ("キー名","値") の形で送れます
     */
    fun sendNotCriticalAlert(throwData: Throwable, customDataList: Map<String, String>) {
        // Caller keys are applied first, so for an FBAnalyticsException a caller-supplied "typeID"
        // key is then overwritten by the exception's own typeID.
        FirebaseCrashlytics.getInstance().recordException(throwData) {
            for (entry in customDataList) {
                key(entry.key, entry.value)
            }
            if (throwData is FBAnalyticsException) {
                key("typeID", throwData.typeID)
            }
        }

    }
}
