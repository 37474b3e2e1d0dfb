/*
 * Builds a non-cancelable dialog that shows a title and a message above a vertical stack of
 * buttons, with thin grey rules between the buttons. A factory method stores the texts and a
 * serializable array of VerticalButtonDialogItem in the arguments. onCreateView reads them back,
 * hides an absent title or message, and chains each button and rule into the ConstraintLayout by
 * pinning its top to the bottom of the view before it. onAttach picks the click listener from the
 * parent fragment or else the activity. A button tap passes its resultCode to that listener,
 * together with a block that dismisses the dialog.
 */
package jp.co.fennevo.reserve.score.presentation.common.customview.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.databinding.FragmentVerticalButtonDialogBinding
import jp.co.fennevo.reserve.score.databinding.LayoutDialogButtonBinding
import kotlin.math.roundToInt

/**
 * タイトル&メッセージの下に縦方向にボタンが表示されるダイアログ
 * 複数ボタンの配置で間にグレーの罫線があることが特徴
 * Usage:
 * VerticalButtonDialogFragment.newInstance("タイトル","メッセージ",VerticalButtonDialogItem.IdButton(0,1)).show(parentFragmentManager, "HOgE")
 */
class VerticalButtonDialogFragment : DialogFragment() {

    /**
     * Set only in onAttach. It stays null when neither the parent fragment nor the activity
     * implements the interface, and then a button tap just dismisses.
     */
    private var clickListener: VerticalButtonDialogClickListener? = null

    companion object {
        /**
         * A title or message id of 0 hides that view in setTitle and setMessage, and counts as
         * absent in isTitleShow and isMessageShow.
         */
        const val NON_TITLE = 0
        const val NON_MESSAGE = 0
        const val ARG_TITLE_ID = "ARG_TITLE_ID"
        const val ARG_MESSAGE_ID = "ARG_MESSAGE_ID"
        const val ARG_BUTTON_INFOS = "ARG_BUTTON_INFOS"
        private const val ARG_TITLE_STRING = "ARG_TITLE_STRING"
        private const val ARG_MESSAGE_STRING = "ARG_MESSAGE_STRING"

        @JvmStatic
        fun newInstance(
            @StringRes titleId: Int,
            @StringRes messageId: Int,
            vararg buttonInfoList: VerticalButtonDialogItem
        ) = VerticalButtonDialogFragment().apply {
            // The string keys are left unset here, so setTitle and setMessage fall back to these
            // ids.
            arguments = Bundle().apply {
                putInt(ARG_TITLE_ID, titleId)
                putInt(ARG_MESSAGE_ID, messageId)
                putSerializable(ARG_BUTTON_INFOS, buttonInfoList)
            }
        }

        @JvmStatic
        fun newInstance(
            title: CharSequence,
            message: CharSequence,
            vararg buttonInfoList: VerticalButtonDialogItem
        ) = VerticalButtonDialogFragment().apply {
            arguments = Bundle().apply {
                // A string argument takes precedence over an id, and an empty string hides its
                // view just as id 0 does.
                putCharSequence(ARG_TITLE_STRING, title)
                putCharSequence(ARG_MESSAGE_STRING, message)
                putSerializable(ARG_BUTTON_INFOS, buttonInfoList)
            }
        }

        /**
         * The same two, with the buttons given as an array (Kotlin passes no array to a vararg).
         */
        @JvmStatic
        @JvmName("newInstanceWithArray")
        fun newInstance(@StringRes titleId: Int, @StringRes messageId: Int, buttonInfoList: Array<out VerticalButtonDialogItem>) =
            newInstance(titleId, messageId, *buttonInfoList)

        @JvmStatic
        @JvmName("newInstanceWithArray")
        fun newInstance(title: CharSequence, message: CharSequence, buttonInfoList: Array<out VerticalButtonDialogItem>) =
            newInstance(title, message, *buttonInfoList)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.CustomDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val args = arguments ?: throw RuntimeException("argumentsがnull")
        // Back presses and outside taps do not close the dialog, so only a button tap can.
        this.isCancelable = false
        val binding = FragmentVerticalButtonDialogBinding.inflate(layoutInflater, container, false)
        // タイトル
        setTitle(binding.title)
        // メッセージ
        setMessage(binding.message)
        // 一番上の罫線
        var borderContainer = binding.firstBorder

        // With neither title nor message, the first rule and the root padding are removed so the
        // first button starts at the top edge; addButton then gives that button the rounded top
        // background.
        if (!isTitleShow() && !isMessageShow()) {
            binding.firstBorder.visibility = View.GONE
            // ルートのパディングを無くす
            binding.root.setPadding(0,0,0,0)
        }
        val buttonInfoList = (args.getSerializable(ARG_BUTTON_INFOS) as Array<VerticalButtonDialogItem>)

        // Builds the chain firstBorder, button, rule, button, and so on, with no rule after the
        // last button. For two items: button id 100 sits under firstBorder, rule id 1 under that
        // button, and button id 200 under the rule.
        for ((index, buttonInfo) in buttonInfoList.withIndex()) {
            borderContainer =  addButton(binding.rootLayout, borderContainer.id, index+1 ,buttonInfo)
            if(index + 1 != buttonInfoList.size){
                borderContainer = addBorder(binding.rootLayout, borderContainer.id, index + 1)
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A transparent, full-screen window means only the layout's own backgrounds are drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT , WindowManager.LayoutParams.MATCH_PARENT);
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Keeps a listener that was already resolved on an earlier attach.
        if (clickListener != null) {
            return
        }

        // The parent fragment is checked before the activity, so a hosting fragment takes
        // precedence.
        val listener = when {
            parentFragment is VerticalButtonDialogClickListener -> parentFragment
            activity is VerticalButtonDialogClickListener -> activity
            else -> {
                val errorMessage = getString(
                    R.string.error_dialog_fragment_not_found_listener,
                    VerticalButtonDialogClickListener::class.simpleName,
                    parentFragment?.javaClass?.simpleName,
                    activity?.javaClass?.simpleName,
                )
                // A missing listener is recorded as a non-fatal report instead of thrown. The
                // dialog still works, but taps only dismiss it.
                Firebase.crashlytics.recordException(RuntimeException(errorMessage))
                null
            }
        }
        clickListener = listener as? VerticalButtonDialogClickListener
    }

    /**
     * 表示条件を満たさない場合や表示時に例外が発生した場合は何もしない
     */
    override fun show(manager: FragmentManager, tag: String?) {
        // stateが保存された後にshowを呼ばれたら例外を出すだけではなく何もしないようにする
        if (isDialogDisplayConditionValidate(manager, tag)) {
            try {
                super.show(manager, tag)
            } catch (ignore: Throwable) {
            }
        }
    }

    /**
     * 表示条件を満たさない場合や表示時に例外が発生した場合は何もしない
     */
    override fun showNow(manager: FragmentManager, tag: String?) {
        // stateが保存された後にshowを呼ばれたら例外を出すだけではなく何もしないようにする
        if (isDialogDisplayConditionValidate(manager, tag)) {
            try {
                super.showNow(manager, tag)
            } catch (ignore: Throwable) {
            }
        }
    }

    /**
     * ボタン間に罫線を引く用に作成したView郡を追加する
     */
    private fun addBorder(parentView: ConstraintLayout, targetId: Int, borderId: Int):View{
        val context = context ?: throw RuntimeException("contextがnull")
        // A rule's id is the 1-based index of the button above it; button ids are that index times
        // 100.
        val v = View(context)
        v.id = borderId
        v.setBackgroundColor(ContextCompat.getColor(context, R.color.C_C0C0C0))
        parentView.addView(v)
        // Cloning after addView captures the current constraints of every child, so applyTo keeps
        // the earlier buttons and rules in place while adding this one.
        val set = ConstraintSet()
        set.clone(parentView)
        // The height comes from a dimension resource rounded to whole pixels. Width 0 means match
        // constraints, so the rule stretches between the parent's left and right.
        set.constrainHeight(v.id,context.resources.getDimension(R.dimen.dialog_divider_height).roundToInt())
        set.constrainWidth(v.id, 0)
        // ViewのTopをtarget(直前のボタン)のBottomに合わせて表示する
        set.connect(v.id, ConstraintSet.TOP, targetId, ConstraintSet.BOTTOM)
        set.connect(v.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
        set.connect(v.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
        set.applyTo(parentView)
        return v
    }

    private fun addButton(parentView: ConstraintLayout, targetId: Int, borderId: Int, buttonInfo: VerticalButtonDialogItem):View{
        val args = requireArguments()
        val buttonBinding = LayoutDialogButtonBinding.inflate(layoutInflater)
        // Each item type sets its label from a resource id or a literal string; the bold and
        // colour variants add only a typeface or a text colour.
        when(buttonInfo){
            is VerticalButtonDialogItem.IdBoldButton -> {
                buttonBinding.buttonText.text = getString(buttonInfo.labelId)
                buttonBinding.buttonText.typeface = Typeface.DEFAULT_BOLD
            }
            is VerticalButtonDialogItem.IdButton -> {
                buttonBinding.buttonText.text = getString(buttonInfo.labelId)
            }
            is VerticalButtonDialogItem.IdColorButton -> {
                buttonBinding.buttonText.text = getString(buttonInfo.labelId)
                buttonBinding.buttonText.setTextColor(resources.getColor(buttonInfo.colorId, null))
            }
            is VerticalButtonDialogItem.StringButton -> {
                buttonBinding.buttonText.text = buttonInfo.label
            }
        }
        // Button ids are index times 100 (100, 200, ...), and the next rule anchors to this id.
        buttonBinding.root.id = borderId * 100

        buttonBinding.root.setOnClickListener {
            val listener = clickListener
            if (listener != null) {
                // The listener receives a dismissing block, and the dialog closes only if the
                // listener runs it.
                listener.onResultVerticalButtonDialog(buttonInfo.resultCode) {
                    dismiss()
                }
            } else {
                dismiss()
            }
        }

        // ボタンの角丸
        if(borderId == 1 && !isTitleShow() && !isMessageShow()){
            // The first button gets rounded top corners only when nothing is shown above it.
            // Otherwise the button whose 1-based index equals the item count, which is the last
            // one, gets the bottom-rounded background. A single button with no title or message
            // takes only the first-view background.
            buttonBinding.root.setBackgroundResource(R.drawable.vertical_dialog_first_view)
        }else if(borderId == (args.getSerializable(ARG_BUTTON_INFOS) as Array<*>).size){
            buttonBinding.root.setBackgroundResource(R.drawable.vertical_dialog_last_button)
        }

        parentView.addView(buttonBinding.root)
        val set = ConstraintSet()
        set.clone(parentView)
        set.constrainHeight(buttonBinding.root.id,ConstraintSet.WRAP_CONTENT)
        set.constrainWidth(buttonBinding.root.id, 0)
        // ViewのTopをtarget(罫線)のBottomに合わせて表示する
        set.connect(buttonBinding.root.id, ConstraintSet.TOP, targetId, ConstraintSet.BOTTOM)
        set.connect(buttonBinding.root.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
        set.connect(buttonBinding.root.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
        // The height wraps the label but never drops below the dialog_button_min_height dimension.
        set.constrainMinHeight(buttonBinding.root.id, resources.getDimension(R.dimen.dialog_button_min_height).toInt())
        set.applyTo(parentView)
        return buttonBinding.root
    }

    private fun isDialogDisplayConditionValidate(manager: FragmentManager, tag: String?): Boolean {
        val currentFragment = manager.findFragmentByTag(tag) as? DialogFragment
        // Returns true when the manager is not destroyed and no DialogFragment with this tag is
        // currently showing, so repeated calls with the same tag do not stack dialogs. The dialog
        // == null check keeps requireDialog from throwing for a fragment that has no dialog.
        return manager.isDestroyed.not() && (currentFragment == null || currentFragment.dialog == null || !currentFragment.requireDialog().isShowing)
    }

    private fun setTitle(titleView: TextView) {
        val args = arguments ?: throw RuntimeException("argumentsがnull")
        args.getCharSequence(ARG_TITLE_STRING)?.let { titleString ->
            if (titleString.isEmpty()) {
                titleView.visibility = View.GONE
            } else {
                titleView.text = titleString
            }
        } ?: let {
            val titleId = args.getInt(ARG_TITLE_ID)
            if (titleId == NON_TITLE) {
                titleView.visibility = View.GONE
            } else {
                titleView.setText(titleId)
            }
        }
    }

    private fun setMessage(messageView: TextView) {
        val args = arguments ?: throw RuntimeException("argumentsがnull")
        args.getCharSequence(ARG_MESSAGE_STRING)?.let { messageString ->
            if (messageString.isEmpty()) {
                messageView.visibility = View.GONE
            } else {
                if (!isTitleShow()) {
                    // タイトルが無い場合Messageに角丸背景をつける
                    messageView.setBackgroundResource(R.drawable.vertical_dialog_first_view)
                }
                messageView.text = messageString
            }
        } ?: let {
            val messageId = args.getInt(ARG_MESSAGE_ID)
            if (messageId == NON_MESSAGE) {
                messageView.visibility = View.GONE
            } else {
                if (!isTitleShow()) {
                    messageView.setBackgroundResource(R.drawable.vertical_dialog_first_view)
                }
                messageView.setText(messageId)
            }
        }
    }

    private fun isTitleShow(): Boolean {
        // A title string counts here only when non-empty, as in setTitle.
        return requireArguments().getCharSequence(ARG_TITLE_STRING)?.isNotEmpty() ?: (requireArguments().getInt(ARG_TITLE_ID) != NON_TITLE)
    }

    /**
     * Same rule as isTitleShow, applied to the message arguments.
     */
    private fun isMessageShow(): Boolean {
        return requireArguments().getCharSequence(ARG_MESSAGE_STRING)?.isNotEmpty() ?: (requireArguments().getInt(ARG_MESSAGE_ID) != NON_MESSAGE)
    }
}
