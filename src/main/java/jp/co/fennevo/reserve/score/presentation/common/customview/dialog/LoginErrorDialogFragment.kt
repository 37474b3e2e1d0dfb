/*
 * Shows a login error dialog with a single OK button, built from the one-button layout, and
 * reports what the user does to the hosting activity. In onAttach the host context becomes the
 * listener if it implements BackKeyListener or DialogBtnListener. onDetach clears both references,
 * so callbacks only reach a host that is still attached.
 */
package jp.co.fennevo.reserve.score.presentation.common.customview.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.Window
import androidx.fragment.app.DialogFragment
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.databinding.DialogOnebtnBinding

class LoginErrorDialogFragment : DialogFragment() {

    companion object {
        val tag = "LoginErrorDialogFragment"
        const val RESULT_LOGOUT = "RESULT_LOGOUT"
        const val INVALID_TOKEN = "INVALID_TOKEN"

        @JvmStatic
        fun newInstance() = LoginErrorDialogFragment()
    }

    private var backKeyListener: BackKeyListener? = null
    private var dialogBtnlistener: DialogBtnListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = requireActivity()
        val binding = DialogOnebtnBinding.inflate(activity.layoutInflater)

        val mDialog = Dialog(activity)
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        mDialog.setContentView(binding.root)
        mDialog.setCanceledOnTouchOutside(false)

        binding.tvTitle.text = getString(R.string.login_error_title)
        binding.tvContent.text = getString(R.string.login_error_message)
        binding.btn.text = getString(R.string.common_ok)
        // The host is told before the dialog closes; with no DialogBtnListener the button only
        // dismisses it.
        binding.btn.setOnClickListener {
            dialogBtnlistener?.onClickBtnListener()
            mDialog.dismiss()
        }

        mDialog.setCancelable(false)
        // Returning true consumes every key, so back never cancels the dialog by default. On back
        // release the dialog closes and notifies the host only when a BackKeyListener is attached;
        // otherwise back does nothing.
        mDialog.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                if (backKeyListener != null) {
                    mDialog.dismiss()
                    backKeyListener?.onHandleActivity()
                }
            }
            true
        }
        return mDialog
    }

    interface BackKeyListener {
        fun onHandleActivity()
    }

    interface DialogBtnListener {
        fun onClickBtnListener()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only the context is checked, not a parent fragment, so a fragment host never receives
        // these callbacks.
        if (context is BackKeyListener) {
            backKeyListener = context
        }
        if (context is DialogBtnListener) {
            dialogBtnlistener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        backKeyListener = null
        dialogBtnlistener = null
    }
}
