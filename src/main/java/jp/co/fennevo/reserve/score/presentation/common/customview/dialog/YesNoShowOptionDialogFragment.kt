/*
 * Shows a non-cancelable, full-window yes/no dialog with a checkbox-style option, and reports the
 * option's state when either button is pressed. The factory methods store the result code and
 * string resource ids in the fragment arguments. onCreateView reads them back through the set*
 * helpers to fill the layout, and onAttach picks the click listener from the parent fragment or
 * the activity. A button click passes the listener the result code, the checkbox state and a
 * dismiss callback. show and showNow do nothing when the manager is destroyed or a dialog with the
 * same tag is already showing.
 */
package jp.co.fennevo.reserve.score.presentation.common.customview.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.databinding.FragmentYesNoShowOptionDialogBinding

/**
 * NOです、、、というチェックボックス的文言表記のダイアログ
 * 通常のダイアログとの違いは仕様上レイアウトファイル、クラスを別で作成しています
 */
class YesNoShowOptionDialogFragment : DialogFragment() {

    /**
     * Set in onAttach. It is null when neither the parent fragment nor the activity implements the
     * interface, and then both buttons just dismiss the dialog.
     */
    private var clickListener: YesNoShowOptionDialogClickListener? = null

    companion object {

        /**
         * This variant stores no checkbox id, so the layout's own checkbox text stays. getInt on
         * the missing key returns 0, which setCheckboxString treats as DEFAULT_BUTTON.
         */
        @JvmStatic
        fun newInstance(
            resultCode: Int,
            @StringRes titleId: Int,
            @StringRes messageId: Int,
            @StringRes negativeButtonId: Int,
            @StringRes positiveButtonId: Int
        ): YesNoShowOptionDialogFragment {
            return YesNoShowOptionDialogFragment()
                .apply {
                    arguments = Bundle()
                        .apply {
                            putInt(ARG_RESULT_CODE, resultCode)
                            putInt(ARG_TITLE_ID, titleId)
                            putInt(ARG_MESSAGE_ID, messageId)
                            putInt(ARG_NEGATIVE_ID, negativeButtonId)
                            putInt(ARG_POSITIVE_ID, positiveButtonId)
                        }
                }
        }

        /**
         * Same as the five-argument factory, but it also stores a string resource for the checkbox
         * label. It has no JvmStatic annotation, so Java callers reach it through Companion.
         */
        fun newInstance(
            resultCode: Int,
            @StringRes titleId: Int,
            @StringRes messageId: Int,
            @StringRes negativeButtonId: Int,
            @StringRes positiveButtonId: Int,
            @StringRes checkboxText: Int
        ): YesNoShowOptionDialogFragment {
            return YesNoShowOptionDialogFragment()
                .apply {
                    arguments = Bundle()
                        .apply {
                            putInt(ARG_RESULT_CODE, resultCode)
                            putInt(ARG_TITLE_ID, titleId)
                            putInt(ARG_MESSAGE_ID, messageId)
                            putInt(ARG_NEGATIVE_ID, negativeButtonId)
                            putInt(ARG_POSITIVE_ID, positiveButtonId)
                            putInt(ARG_CHECKBOX_ID, checkboxText)
                        }
                }
        }

        /**
         * Zero values for the id arguments. Because 0 is never a valid resource id, passing it
         * hides the title or message, or selects the default yes/no button labels.
         */
        const val DEFAULT_BUTTON = 0
        const val NON_TITLE = 0
        const val NON_MESSAGE = 0

        private const val ARG_TITLE_ID = "ARG_TITLE_ID"
        private const val ARG_MESSAGE_ID = "ARG_MESSAGE_ID"
        private const val ARG_NEGATIVE_ID = "ARG_NEGATIVE_ID"
        private const val ARG_POSITIVE_ID = "ARG_POSITIVE_ID"
        /**
         * When present, the *_STRING keys take precedence over the matching *_ID keys in the set*
         * helpers.
         */
        private const val ARG_TITLE_STRING = "ARG_TITLE_STRING"
        private const val ARG_MESSAGE_STRING = "ARG_MESSAGE_STRING"
        private const val ARG_NEGATIVE_STRING = "ARG_NEGATIVE_STRING"
        private const val ARG_POSITIVE_STRING = "ARG_POSITIVE_STRING"
        private const val ARG_RESULT_CODE = "ARG_RESULT_CODE"
        private const val ARG_CHECKBOX_ID = "ARG_CHECKBOX_ID"
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A plain Dialog with the custom theme; onCreateView supplies its content.
        return Dialog(requireContext(), R.style.CustomDialogTheme)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The back key and outside touches cannot close the dialog, so only the two buttons
        // dismiss it.
        isCancelable = false
        val binding = FragmentYesNoShowOptionDialogBinding.inflate(layoutInflater, container, false)
            .apply {
                setTitle(title)
                setMessage(message)

                setNegativeButtonTitle(negativeButtonText)
                negativeButtonTouchArea.setOnClickListener {
                    // When a listener is set, the call returns a non-null Unit, so the elvis
                    // branch does not run and the listener must call the lambda to dismiss.
                    // Without a listener, the dialog dismisses at once. The result code is read
                    // from the arguments at click time.
                    clickListener?.onClickNegativeButton(
                        resultCode = requireArguments().getInt(
                            ARG_RESULT_CODE
                        ), showOption = showOption.isChecked
                    ) {
                        dismiss()
                    } ?: dismiss()
                }
                setPositiveButtonTitle(positiveButtonText)
                positiveButtonTouchArea.setOnClickListener {
                    clickListener?.onClickPositiveButton(
                        resultCode = requireArguments().getInt(
                            ARG_RESULT_CODE
                        ), showOption = showOption.isChecked
                    ) {
                        dismiss()
                    } ?: dismiss()
                }
                setCheckboxString(showOptionText)
            }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The transparent window background and match-parent size leave only the inflated layout
        // visible, spanning the whole window.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If both implement the listener, the parent fragment wins over the activity.
        clickListener = (parentFragment as? YesNoShowOptionDialogClickListener)
            ?: (activity as? YesNoShowOptionDialogClickListener)
    }

    /**
     * Shows the dialog only when it can be displayed and is not already showing;
     * exceptions thrown while showing are ignored.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        if (isDialogDisplayConditionValidate(manager, tag)) {
            runCatching { super.show(manager, tag) }
        }
    }

    /**
     * Uses the same guard and the same exception swallowing as show, but commits the transaction
     * synchronously.
     */
    override fun showNow(manager: FragmentManager, tag: String?) {
        if (isDialogDisplayConditionValidate(manager, tag)) {
            runCatching { super.showNow(manager, tag) }
        }
    }

    private fun isDialogDisplayConditionValidate(manager: FragmentManager, tag: String?): Boolean {
        // An earlier instance with the same tag may still be attached. Its dialog is checked for
        // null first because requireDialog throws when there is none. For example, calling
        // show(manager, "x") while a dialog tagged "x" is showing returns false here.
        val existingDialog = manager.findFragmentByTag(tag) as? DialogFragment
        return !manager.isDestroyed && !(
                existingDialog?.dialog != null &&
                        existingDialog.requireDialog().isShowing
                )
    }

    private fun setTitle(title: TextView) {
        // A non-null string argument wins, and an empty string hides the view. Otherwise the int
        // id is used, and NON_TITLE, which is also what a missing key yields, hides the view.
        requireArguments().getString(ARG_TITLE_STRING)
            ?.let {
                if (it.isEmpty()) {
                    title.visibility = View.GONE
                } else {
                    title.text = it
                }
            }
            ?: let {
                requireArguments().getInt(ARG_TITLE_ID)
                    .let { titleId ->
                        if (titleId == NON_TITLE) {
                            title.visibility = View.GONE
                        } else {
                            title.text = getString(titleId)
                        }
                    }
            }
    }

    private fun setMessage(message: TextView) {
        // Same precedence as setTitle: the string argument first, then the id. Empty text or
        // NON_MESSAGE hides the view.
        requireArguments().getString(ARG_MESSAGE_STRING)
            ?.let {
                if (it.isEmpty()) {
                    message.visibility = View.GONE
                } else {
                    message.text = it
                }
            }
            ?: let {
                requireArguments().getInt(ARG_MESSAGE_ID)
                    .let { messageId ->
                        if (messageId == NON_MESSAGE) {
                            message.visibility = View.GONE
                        } else {
                            message.text = getString(messageId)
                        }
                    }
            }
    }

    private fun setNegativeButtonTitle(negativeButton: TextView) {
        // The label comes from the string argument if it is set. Otherwise an id of DEFAULT_BUTTON
        // (0) maps to R.string.common_no_jp, so newInstance(..., negativeButtonId = 0, ...) shows
        // that default text.
        val negativeButtonTitle = requireArguments().getString(ARG_NEGATIVE_STRING)
            ?: getString(
                requireArguments().getInt(ARG_NEGATIVE_ID)
                    .let { negativeId -> if (negativeId == DEFAULT_BUTTON) R.string.common_no_jp else negativeId }
            )
        negativeButton.text = negativeButtonTitle
    }

    private fun setPositiveButtonTitle(positiveButton: TextView) {
        // Mirrors the negative button, with R.string.common_yes_jp as the default.
        val positiveButtonTitle = requireArguments().getString(ARG_POSITIVE_STRING)
            ?: getString(
                requireArguments().getInt(ARG_POSITIVE_ID)
                    .let { positiveId -> if (positiveId == DEFAULT_BUTTON) R.string.common_yes_jp else positiveId }
            )
        positiveButton.text = positiveButtonTitle
    }

    private fun setCheckboxString(showOptionText: TextView) {
        val checkboxId = requireArguments().getInt(ARG_CHECKBOX_ID)
        // Replaces the layout's checkbox text only when a non-zero id was stored.
        if (checkboxId != DEFAULT_BUTTON) showOptionText.text = getString(checkboxId)
    }

    /**
     * Implemented by the parent fragment or the activity. Each callback receives the factory's
     * result code, whether the checkbox is checked, and a lambda that dismisses this dialog, which
     * the implementer must call.
     */
    interface YesNoShowOptionDialogClickListener {
        fun onClickNegativeButton(
            resultCode: Int,
            showOption: Boolean,
            dismiss: () -> Unit
        )

        fun onClickPositiveButton(
            resultCode: Int,
            showOption: Boolean,
            dismiss: () -> Unit
        )
    }
}
