/*
 * Shows a two-button confirmation dialog whose title, message and button labels come from the
 * arguments Bundle, which the two factory methods fill with either string resource ids or literal
 * strings. onAttach looks for the click listener on the parent fragment or the activity.
 * onCreateView binds the texts and sends each button tap to that listener together with the stored
 * result code. The show overrides skip displaying a second copy under the same tag, and an
 * optional flag set by showWithMaskMessage makes the message view be passed to CSAnalytics.mask.
 */
package jp.co.fennevo.reserve.score.presentation.common.customview.dialog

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
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.databinding.FragmentYesNoDialogBinding
import jp.co.fennevo.reserve.score.utils.tracking.solraren.CSAnalytics

class YesNoDialogFragment : DialogFragment() {

    /**
     * Implementers receive the result code given to newInstance and a dismiss callback; the dialog
     * stays open until the listener calls that callback.
     */
    interface YesNoDialogClickListener {
        fun onClickPositiveButton(resultCode: Int, dismiss: () -> Unit)
        fun onClickNegativeButton(resultCode: Int, dismiss: () -> Unit)
    }

    private var clickListener: YesNoDialogClickListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.CustomDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Not cancelable, so a back press or an outside tap does not close it; only the two
        // buttons do.
        isCancelable = false
        val binding = FragmentYesNoDialogBinding.inflate(layoutInflater, container, false)

        binding.title.setTitle()
        binding.message.setMessage()
        binding.negativeButtonText.setButton(ARG_NEGATIVE_STRING, ARG_NEGATIVE_ID)
        // If clickListener is null, the safe call yields null and the elvis branch dismisses at
        // once; a present listener returns Unit, so dismissing is left to it.
        binding.negativeButtonTouchArea.setOnClickListener {
            clickListener?.onClickNegativeButton(requireArguments().getInt(ARG_RESULT_CODE)) {
                dismiss()
            } ?: dismiss()
        }
        binding.positiveButtonText.setButton(ARG_POSITIVE_STRING, ARG_POSITIVE_ID)
        binding.positiveButtonTouchArea.setOnClickListener {
            clickListener?.onClickPositiveButton(requireArguments().getInt(ARG_RESULT_CODE)) {
                dismiss()
            } ?: dismiss()
        }

        // The flag is read here, so it must be in the arguments before the view is created;
        // showWithMaskMessage sets it before calling show.
        if (requireArguments().getBoolean(ARG_CS_MASK_MESSAGE)) {
            CSAnalytics.mask(binding.message)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A transparent window background and a match-parent size let the inflated layout draw the
        // whole visible dialog across the screen.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is tried before the activity. When neither implements the interface,
        // a RuntimeException naming the listener, parent fragment and activity classes is recorded
        // to Crashlytics rather than thrown. The listener then stays null, so both buttons just
        // dismiss.
        if (clickListener == null) {
            clickListener = if (parentFragment is YesNoDialogClickListener) {
                parentFragment as YesNoDialogClickListener
            } else if (activity is YesNoDialogClickListener) {
                activity as YesNoDialogClickListener
            } else {
                val listenerName = YesNoDialogClickListener::class.simpleName
                val parentFragmentName = parentFragment?.javaClass?.simpleName
                val activityName = activity?.javaClass?.simpleName
                val errorMessage = getString(
                    R.string.error_dialog_fragment_not_found_listener,
                    listenerName,
                    parentFragmentName,
                    activityName
                )
                Firebase.crashlytics.recordException(RuntimeException(errorMessage))
                null
            }
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        if (isDialogDisplayConditionValidate(manager, tag)) {
            // Any exception from the framework show is caught and dropped, and the dialog is then
            // not shown.
            runCatching {
                super.show(manager, tag)
            }
        }
    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        if (isDialogDisplayConditionValidate(manager, tag)) {
            runCatching {
                super.showNow(manager, tag)
            }
        }
    }

    fun showWithMaskMessage(manager: FragmentManager, tag: String?) {
        // Does nothing if arguments are unset; both factories set them.
        arguments?.putBoolean(ARG_CS_MASK_MESSAGE, true)
        show(manager, tag)
    }

    /**
     * 既にダイアログが表示されている場合は再表示しない
     */
    private fun isDialogDisplayConditionValidate(manager: FragmentManager, tag: String?): Boolean {
        val fragment = manager.findFragmentByTag(tag)
        // Returns false when the manager is destroyed, or when a DialogFragment already under this
        // tag has a showing dialog; any other fragment under the tag does not block display.
        return !manager.isDestroyed && ((fragment as? DialogFragment)?.dialog?.isShowing != true)
    }

    private fun TextView.setTitle() {
        // A string argument takes priority over the resource id, and an empty string hides the
        // view; for example, title "" gives GONE. With the id factory the string key is absent, so
        // the id is read, and NON_TITLE (0) hides the view.
        val title = requireArguments().getCharSequence(ARG_TITLE_STRING)
        if (title != null) {
            if (title.isEmpty()) visibility = View.GONE
            else setText(title)
        } else {
            val titleId = requireArguments().getInt(ARG_TITLE_ID)
            if (titleId == NON_TITLE) visibility = View.GONE
            else setText(titleId)
        }
    }

    private fun TextView.setMessage() {
        val message = requireArguments().getCharSequence(ARG_MESSAGE_STRING)
        if (message != null) {
            if (message.isEmpty()) {
                visibility = View.GONE
            } else {
                // With no visible title the message is the top view, so it gets the first-view
                // background; for example, this happens with the id factory when titleId is
                // NON_TITLE and messageId is a real resource.
                if (!isTitleShow()) setBackgroundResource(R.drawable.vertical_dialog_first_view)
                setText(message)
            }
        } else {
            val messageId = requireArguments().getInt(ARG_MESSAGE_ID)
            if (messageId == NON_MESSAGE) {
                visibility = View.GONE
            } else {
                if (!isTitleShow()) setBackgroundResource(R.drawable.vertical_dialog_first_view)
                setText(messageId)
            }
        }
    }

    private fun TextView.setButton(stringKey: String, idKey: String) {
        // Same precedence as the title: the literal string if present, otherwise the resource id
        // stored under idKey.
        val text = requireArguments().getCharSequence(stringKey)
        if (text != null) {
            setText(text)
        } else {
            setText(requireArguments().getInt(idKey))
        }
    }

    private fun isTitleShow(): Boolean {
        // A title string counts as shown only when it is not empty, matching setTitle.
        val title = requireArguments().getCharSequence(ARG_TITLE_STRING)
        return if (title != null) title.isNotEmpty() else requireArguments().getInt(ARG_TITLE_ID) != NON_TITLE
    }

    companion object {
        /**
         * Zero is what getInt returns for a missing key, and callers pass it to hide the title or
         * message.
         */
        const val NON_TITLE = 0
        const val NON_MESSAGE = 0
        private const val ARG_RESULT_CODE = "ARG_RESULT_CODE"
        private const val ARG_POSITIVE_STRING = "ARG_POSITIVE_STRING"
        private const val ARG_NEGATIVE_STRING = "ARG_NEGATIVE_STRING"
        private const val ARG_MESSAGE_STRING = "ARG_MESSAGE_STRING"
        private const val ARG_TITLE_STRING = "ARG_TITLE_STRING"
        private const val ARG_POSITIVE_ID = "ARG_POSITIVE_ID"
        private const val ARG_NEGATIVE_ID = "ARG_NEGATIVE_ID"
        private const val ARG_MESSAGE_ID = "ARG_MESSAGE_ID"
        private const val ARG_TITLE_ID = "ARG_TITLE_ID"
        private const val ARG_CS_MASK_MESSAGE = "ARG_CS_MASK_MESSAGE"
        /**
         * The class simple name, usable as the show tag so that isDialogDisplayConditionValidate
         * can find an earlier instance.
         */
        val tag: String = YesNoDialogFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(
            resultCode: Int,
            @StringRes titleId: Int,
            @StringRes messageId: Int,
            @StringRes negativeButtonId: Int,
            @StringRes positiveButtonId: Int
        ) =
            YesNoDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_RESULT_CODE, resultCode)
                    putInt(ARG_TITLE_ID, titleId)
                    putInt(ARG_MESSAGE_ID, messageId)
                    putInt(ARG_NEGATIVE_ID, negativeButtonId)
                    putInt(ARG_POSITIVE_ID, positiveButtonId)
                }
            }

        /**
         * The strings are always stored, so the id keys are never read for this dialog; an empty
         * title or message hides that view.
         */
        @JvmStatic
        fun newInstance(resultCode: Int, title: String, message: String, negativeButton: String, positiveButton: String) =
            YesNoDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_RESULT_CODE, resultCode)
                    putString(ARG_TITLE_STRING, title)
                    putString(ARG_MESSAGE_STRING, message)
                    putString(ARG_NEGATIVE_STRING, negativeButton)
                    putString(ARG_POSITIVE_STRING, positiveButton)
                }
            }
    }
}
