/*
 * Runs a check before an action that needs login. login stores the callback, then reports SUCCESS
 * at once when Utilities.isLogin() is true; otherwise it shows a yes/no dialog asking the user to
 * log in. That dialog uses the shared common-alert tag. Any earlier fragment with that tag is
 * removed first, and a new dialog is skipped while the last one is still visible. The dialog
 * carries loginDialogResultCode; its answer is not read in this class, which invokes the stored
 * callback only on the already-logged-in path.
 */
package jp.co.fennevo.reserve.score.presentation.common

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.YesNoDialogFragment
import jp.co.fennevo.reserve.score.presentation.service.GdoLoginHandler
import jp.co.fennevo.reserve.score.utils.Constant
import jp.co.fennevo.reserve.score.utils.Utilities

class LoginManager(
    private val activity: FragmentActivity,
    private val loginDialogResultCode: Int
) {
    /**
     * Each login call replaces this, so only the latest caller is reported to.
     */
    private var callback: GdoLoginHandler.LoginCallback? = null
    private var dialog: DialogFragment? = null

    fun login(callback: GdoLoginHandler.LoginCallback) {
        this.callback = callback
        if (Utilities.isLogin()) {
            callback(GdoLoginHandler.Status.SUCCESS)
        } else {
            confirmLogin()
        }
    }

    private fun confirmLogin() {
        showDialog(
            YesNoDialogFragment.newInstance(
                this@LoginManager.loginDialogResultCode,
                R.string.gps_dialog_login_title,
                R.string.gps_dialog_login_content,
                R.string.common_cancel,
                R.string.common_login
            )
        )
    }

    private fun showDialog(dialog: DialogFragment) {
        // If the previously shown dialog is still visible, the new one is dropped and this field
        // keeps the old dialog.
        if (this.dialog?.isVisible == true) return

        this.dialog = dialog
        val transaction = activity.supportFragmentManager.beginTransaction()
        val prev = activity.supportFragmentManager.findFragmentByTag(Constant.DialogFragmentTag.COMMON_ALERT.value)
        if (prev != null) {
            transaction.remove(prev)
        }
        // Adding the transaction to the back stack lets Back pop the dialog.
        transaction.addToBackStack(null)
        dialog.show(transaction, Constant.DialogFragmentTag.COMMON_ALERT.value)
    }

    private fun callback(status: GdoLoginHandler.Status) {
        callback?.callback(status)
    }
}
