/*
 * Shows the error and confirmation dialogs for the competition detail screen's start-input flow.
 * Each of the five error methods builds a VerticalButtonDialogFragment from a fixed title and body
 * string with a single OK button, then shows it under its own tag. The fragment manager does the
 * showing, so the dialog stays attached to the caller's fragment manager. showConfirmDialog
 * differs: it builds a plain framework Dialog with yes/no buttons wired to the caller's listeners,
 * returns it unshown, and leaves show and dismiss to the caller.
 */
package jp.co.fennevo.reserve.score.presentation.view.compe.create

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogItem

class CompeDetailActivityDialogHelper {

    /**
     * Each error dialog has its own tag, so the fragment manager can find one kind of dialog
     * without confusing it with another.
     */
    private val tagStartInputNetworkErrorDialog = "START_INPUT_NETWORK_ERROR_DIALOG"
    private val tagStartInputExistsTempScoreErrorDialog = "START_INPUT_EXISTS_TEMP_SCORE_ERROR_DIALOG"
    private val tagStartInputExistsSameDateScoreErrorDialog = "START_INPUT_EXISTS_SAME_DATE_SCORE_ERROR_DIALOG"
    private val tagStartInputServerErrorDialog = "START_INPUT_SERVER_ERROR_DIALOG"
    private val tagStartInputInvalidTokenErrorDialog = "START_INPUT_INVALID_TOKEN_ERROR_DIALOG"

    fun showStartInputNetworkErrorDialog(supportFragmentManager: FragmentManager) {
        // Each of the five error dialogs passes a different number (0 to 4) with the OK label, so
        // no two of them share one.
        val dialog = VerticalButtonDialogFragment.newInstance(
            R.string.compe_detail_start_input_network_error_dialog_title,
            R.string.compe_detail_start_input_network_error_dialog_body,
            VerticalButtonDialogItem.IdButton(R.string.common_ok, 0)
        )

        dialog.show(
            supportFragmentManager,
            tagStartInputNetworkErrorDialog
        )
    }

    fun showStartInputExistsTempScoreErrorDialog(supportFragmentManager: FragmentManager) {
        val dialog = VerticalButtonDialogFragment.newInstance(
            R.string.compe_detail_start_input_exists_temp_score_error_dialog_title,
            R.string.compe_detail_start_input_exists_temp_score_error_dialog_body,
            VerticalButtonDialogItem.IdButton(R.string.common_ok, 1)
        )

        dialog.show(
            supportFragmentManager,
            tagStartInputExistsTempScoreErrorDialog
        )
    }

    fun showStartInputExistsSameDateScoreErrorDialog(supportFragmentManager: FragmentManager) {
        val dialog = VerticalButtonDialogFragment.newInstance(
            R.string.compe_detail_start_input_exists_same_date_score_error_dialog_title,
            R.string.compe_detail_start_input_exists_same_date_score_error_dialog_body,
            VerticalButtonDialogItem.IdButton(R.string.common_ok, 2)
        )

        dialog.show(
            supportFragmentManager,
            tagStartInputExistsSameDateScoreErrorDialog
        )
    }

    fun showStartInputServerErrorDialog(supportFragmentManager: FragmentManager) {
        val dialog = VerticalButtonDialogFragment.newInstance(
            R.string.compe_detail_start_input_server_error_dialog_title,
            R.string.compe_detail_start_input_server_error_dialog_body,
            VerticalButtonDialogItem.IdButton(R.string.common_ok, 3)
        )

        dialog.show(
            supportFragmentManager,
            tagStartInputServerErrorDialog
        )
    }

    fun showStartInputInvalidTokenErrorDialog(supportFragmentManager: FragmentManager) {
        val dialog = VerticalButtonDialogFragment.newInstance(
            R.string.compe_detail_start_input_invalid_token_error_dialog_title,
            R.string.compe_detail_start_input_invalid_token_error_dialog_body,
            VerticalButtonDialogItem.IdButton(R.string.common_ok, 4)
        )

        dialog.show(
            supportFragmentManager,
            tagStartInputInvalidTokenErrorDialog
        )
    }

    /**
     * The dialog is returned without being shown, so the caller must call show() and must dismiss
     * it from its own listeners. The buttons do not dismiss it.
     */
    fun showConfirmDialog(
        context: Context,
        title: String,
        message: String?,
        cancelEvent: View.OnClickListener,
        okEvent: View.OnClickListener
    ): Dialog {
        val confirmDialog = Dialog(context)
        // The title is dropped from the window because the layout supplies its own title view.
        confirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        confirmDialog.setContentView(R.layout.dialog_ok_cancel)
        // Touching outside does not close the dialog, so it stays open until a button listener
        // acts. The back key is not covered by this setting.
        confirmDialog.setCanceledOnTouchOutside(false)
        val tvTitle = confirmDialog.findViewById<View>(R.id.dl_ok_cancel_title) as TextView
        tvTitle.text = title
        val tvContent = confirmDialog.findViewById<View>(R.id.dl_ok_cancel_content) as TextView
        // A null message leaves the content text empty instead of failing.
        tvContent.text = message
        val btnOk = confirmDialog.findViewById<Button>(R.id.dl_ok_cancel_ok_btn)
        // The button labels come from the common yes/no strings and replace whatever text the
        // layout holds.
        btnOk.text = context.getString(R.string.common_yes_jp)
        btnOk.setOnClickListener(okEvent)
        val btnCancel = confirmDialog.findViewById<Button>(R.id.dl_ok_cancel_cancel_btn)
        btnCancel.text = context.getString(R.string.common_no_jp)
        btnCancel.setOnClickListener(cancelEvent)
        return confirmDialog
    }
}
