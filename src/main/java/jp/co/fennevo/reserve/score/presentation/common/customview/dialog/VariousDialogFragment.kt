/*
 * Builds one of two dialogs, chosen by the DialogType given to a factory method: a store prompt,
 * or a yes/no confirmation with a checkbox. Both dialogs have no title and ignore touches outside
 * them. The factories put the type and texts into the fragment with putSerializable/putString, and
 * the Arg-delegated properties supply them when onCreateDialog runs. Button and checkbox events go
 * to listeners that onAttach takes from the host context only if the host implements the matching
 * interface, and onDetach clears them again. The store dialog also records the user's choice in
 * AppSharedPreferences.
 */
package jp.co.fennevo.reserve.score.presentation.common.customview.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import androidx.fragment.app.DialogFragment
import jp.co.fennevo.reserve.score.databinding.DialogConfirmYesNoCheckboxBinding
import jp.co.fennevo.reserve.score.databinding.DialogGoogleStoreBinding
import jp.co.fennevo.reserve.score.extension.Arg
import jp.co.fennevo.reserve.score.extension.putSerializable
import jp.co.fennevo.reserve.score.extension.putString
import jp.co.fennevo.reserve.score.repository.localfile.AppSharedPreferences
import jp.co.fennevo.reserve.score.utils.DateTimeUtils

class VariousDialogFragment : DialogFragment() {

    companion object {

        val tag: String = "VariousDialogFragment"

        /**
         * Used for CONFIRM_YES_NO_WITH_CHECKBOX, whose dialog shows all three texts.
         */
        @JvmStatic
        fun newInstanceYesNoCheckBox(
            dialogType: DialogType,
            dialogTitle: String,
            dialogMsg: String,
            checkboxText: String
        ): VariousDialogFragment {

            return VariousDialogFragment().apply {
                putSerializable(VariousDialogFragment::dialogType, dialogType)
                putString(VariousDialogFragment::dialogTitle, dialogTitle)
                putString(VariousDialogFragment::dialogMsg, dialogMsg)
                putString(VariousDialogFragment::checkboxText, checkboxText)
            }
        }

        /**
         * Stores only the type, which suits GOOGLE_PLAY because that dialog reads no texts.
         */
        @JvmStatic
        fun newInstance(dialogType: DialogType): VariousDialogFragment {
            return VariousDialogFragment().apply {
                putSerializable(VariousDialogFragment::dialogType, dialogType)
            }
        }
    }

    private val dialogType by Arg<DialogType>()

    // region #check yes no dialog
    private val dialogTitle by Arg<String>()

    private val dialogMsg by Arg<String>()

    private val checkboxText by Arg<String>()

    /**
     * Set only in onAttach. It stays null when the host lacks the interface, so every ?. call on
     * it is then skipped silently.
     */
    private var checkDialogListener: CheckDialogListener? = null

    interface CheckDialogListener {
        fun onCheck(isChecked: Boolean)

        fun onClickOk()
    }

    // endregion
    // region #Google store dialog
    private var googlePlayListener: GooglePlayListener? = null

    interface GooglePlayListener {
        fun gotoGooglePlay()
    }

    enum class DialogType {
        GOOGLE_PLAY,
        CONFIRM_YES_NO_WITH_CHECKBOX
    }
    // endregion

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The when covers every enum value, so a new DialogType needs a branch here before this
        // compiles.
        return when (dialogType) {
            DialogType.GOOGLE_PLAY -> {
                showGooglePlayDialog()
            }
            DialogType.CONFIRM_YES_NO_WITH_CHECKBOX -> {
                showDialogConfirmYesNoWithCheckBox()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The two checks are independent, so a host implementing both interfaces gets both sets of
        // callbacks.
        if (context is GooglePlayListener) {
            googlePlayListener = context
        }
        if (context is CheckDialogListener) {
            checkDialogListener = context
        }
    }

    override fun onDetach() {
        super.onDetach()

        googlePlayListener = null
        checkDialogListener = null
    }

    private fun showGooglePlayDialog(): Dialog {
        val activity = requireActivity()
        val dialogBinding = DialogGoogleStoreBinding.inflate(activity.layoutInflater)

        // Outside touches do not dismiss the dialog, but the back key still can, since cancelable
        // is left unchanged.
        return Dialog(activity).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(dialogBinding.root)
            setCanceledOnTouchOutside(false)
            // OK clears the note flag, then asks the host to open the store, then dismisses.
            dialogBinding.dlGooglePlayOkBtn.setOnClickListener {
                saveGooglePlayState()
                googlePlayListener?.gotoGooglePlay()
                dismiss()
            }

            // Keep records the current epoch time in milliseconds and leaves the note flag
            // unchanged.
            dialogBinding.dlGooglePlayKeepBtn.setOnClickListener {
                AppSharedPreferences().GOOGLE_PLAY_DIALOG_KEEP = DateTimeUtils.epochMsNow()
                dismiss()
            }

            // Close clears the flag like OK, but it does not call the listener.
            dialogBinding.dlGooglePlayCloseBtn.setOnClickListener {
                saveGooglePlayState()
                dismiss()
            }
        }
    }

    private fun saveGooglePlayState() {
        AppSharedPreferences().GOOGLE_PLAY_DIALOG_NOTE = false
    }

    // region #check yes no dialog
    private fun showDialogConfirmYesNoWithCheckBox(): Dialog {
        val activity = requireActivity()
        val dialogBinding = DialogConfirmYesNoCheckboxBinding.inflate(activity.layoutInflater)

        return Dialog(activity).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(dialogBinding.root)
            setCanceledOnTouchOutside(false)

            dialogBinding.dialogCheckboxTitle.text = dialogTitle
            dialogBinding.dialogCheckboxContent.text = dialogMsg
            dialogBinding.dialogCheckboxName.text = checkboxText
            // Every toggle is forwarded at once, not only when OK is pressed.
            dialogBinding.dialogCheckbox.setOnCheckedChangeListener { _, isChecked ->
                checkDialogListener?.onCheck(isChecked)
            }
            // OK does not dismiss the dialog, so the host's onClickOk must close it.
            dialogBinding.dialogCheckboxOkBtn.setOnClickListener {
                checkDialogListener?.onClickOk()
            }
            // Cancel only dismisses and sends no callback to the host.
            dialogBinding.dialogCheckboxCancelBtn.setOnClickListener {
                dismiss()
            }
        }
    }
// endregion
}
