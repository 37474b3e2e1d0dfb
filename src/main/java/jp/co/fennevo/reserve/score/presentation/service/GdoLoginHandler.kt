/*
 * Shows a social login dialog and reports through LoginCallback whether the user is logged in once
 * the dialog closes. While the dialog is open, a receiver registered on the context listens for
 * LOGIN_CHANGE_ACTION and dismisses the dialog. The dialog's dismiss listener unregisters that
 * receiver before passing the dismissal on. The most recently created dialog is kept in login so
 * the receiver can reach it.
 */
package jp.co.fennevo.reserve.score.presentation.service

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter

import jp.co.fennevo.reserve.score.presentation.common.BaseActivity
import jp.co.fennevo.reserve.score.presentation.view.login.DialogSocialLogin
import jp.co.fennevo.reserve.score.utils.Utilities
import jp.co.fennevo.reserve.score.utils.tracking.solraren.CSAnalytics

/**
 * ログイン実行用ハンドラー.
 */
class GdoLoginHandler(
    private val context: Context
) {

    // ログイン画面ダイアログ
    private var login: Dialog? = null

    /**
     * ログインダイアログ表示.
     */
    fun login(dialogSocialLogin: DialogSocialLogin, listener: LoginCallback?) {
        // If the user is already logged in, SUCCESS is reported at once and no dialog is shown.
        if (Utilities.isLogin()) {
            listener?.callback(Status.SUCCESS)
            return
        }
        createDialogSocialLogin(dialogSocialLogin) {
            (context as? BaseActivity)?.sendCsScreenName()
            // The login state is read again after dismissal, so closing the dialog without logging
            // in reports LOGOUT.
            listener?.callback(if (Utilities.isLogin()) Status.SUCCESS else Status.LOGOUT)
        }.show()
        CSAnalytics.Screen.Login.send()
    }

    /**
     * ログインダイアログ生成.
     */
    fun createDialogSocialLogin(loginDialog: DialogSocialLogin, listener: DialogInterface.OnDismissListener?): Dialog {
        return loginDialog.create {
            try {
                // Unregistering throws IllegalArgumentException when the receiver is not
                // registered. That case is ignored so the caller's dismiss listener still runs.
                context.unregisterReceiver(broadcastReceiver)
            } catch (_: IllegalArgumentException) {
            }
            listener?.onDismiss(it)
        }.also { this.login = it }.also {
            context.registerReceiver(broadcastReceiver, IntentFilter().apply { addAction("LOGIN_CHANGE_ACTION") }, Context.RECEIVER_NOT_EXPORTED)
        }!!
    }

    /**
     * コールバック.
     */
    fun interface LoginCallback {
        fun callback(status: Status)
    }

    /**
     * ログイン状態
     */
    enum class Status {
        /**
         * 成功
         */
        SUCCESS,

        /**
         * 未ログイン
         */
        LOGOUT,
    }

    // ログイン状態変更通知を受けてログインダイアログを閉じる
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if ("LOGIN_CHANGE_ACTION" == intent.action) {
                val loginOwner = login?.ownerActivity
                if (loginOwner !== null && !loginOwner.isDestroyed && !loginOwner.isFinishing) {
                    login?.dismiss()
                }
            }
        }
    }
}
