/*
 * Builds a non-cancelable dialog with an optional title and message above a stack of buttons
 * created at runtime, plus a separate close button. The companion factories pack the title,
 * message and button items into the arguments Bundle. onCreateView reads that Bundle, fills in the
 * title and message, then chains each button and divider in a ConstraintLayout, each pinned below
 * the view before it, starting from border2. onAttach finds the click listener once; each button
 * tap sends its item's result code and a dismiss lambda to that listener. show and showNow skip
 * display while a dialog under the same tag is already showing, and onActivityCreated sets the
 * window width to 85% of the screen.
 */
package jp.co.fennevo.reserve.score.presentation.common.customview.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.LEFT
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.RIGHT
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.databinding.FragmentVerticalButtonFloatingCloseDialogBinding
import jp.co.fennevo.reserve.score.utils.Utilities
import kotlin.math.roundToInt

/**
 * ボタンが縦並びかつ上部に閉じるボタンがついているダイアログ。
 *
 * [newInstance]を使用して初期化を行う。
 * or下記コードコピペで使用可
 *
 * ダイアログの作成：
 * [VerticalButtonFloatingCloseDialogFragment.newInstance]
 * ボタン生成：
 * [VerticalButtonDialogItem]
 * 各ボタンの押下イベントを受け取るコールバック：
 * [VerticalButtonDialogClickListener]
 *
 *  クラスタグの指定：
 * ダイアログを呼び出すクラスとvalのタグ名を同じにすることでダイアログの多重表示を回避する
 * ```
 * val dialogTag: String = this::class.java.name
 * supportFragmentManager.let { manager ->
 *     VerticalButtonFloatingCloseDialogFragment.newInstance(
 *          title, message,
 *          VerticalButtonDialogItem.IdButton(R.string.common_cancel, RESULT_CODES.COMMON_CANCEL),
 *          VerticalButtonDialogItem.StringButton(item.question.buttonMap[id] ?: "", id)
 *      ).showNow(
 *          manager, dialogTag
 *      )
 *  }
 * ```
 *
 *  クラスごとにタグ定数を設けてもOK
 *
 * ```
 * // Activityサンプル
 * class SampleActivity ： AppCompatActivity()、VerticalButtonDialogClickListener
 *     private const val DEFAULT_DIALOG_TAG = "SampleActivity::VerticalButtonDialogFragment"
 *     // 処理
 *     val dialogTag: String? = DEFAULT_DIALOG_TAG
 *     supportFragmentManager.let { manager ->
 *         VerticalButtonFloatingCloseDialogFragment.newInstance(
 *             getString(R.string.common_confirm_title),
 *             getString(R.string.common_cancel_dialog_content),
 *             VerticalButtonDialogItem.IdButton(R.string.common_leave, RESULT_CODES.ResultCodeWithdrawalConfirmation),
 *             VerticalButtonDialogItem.IdButton(R.string.common_cancel, RESULT_CODES.COMMON_CANCEL)
 *         ).showNow(manager, dialogTag)
 *     }
 *
 *     override fun onResultVerticalButtonDialog(resultCode: String, dismiss: () -> Unit) {
 *         // タップしたボタンに応じて処理を追加
 *         when (resultCode) {
 *             // キャンセル
 *             RESULT_CODES.COMMON_CANCEL -> {
 *                 dismiss()
 *             }
 *             // 退会
 *             RESULT_CODES.ResultCodeWithdrawalConfirmation -> {
 *                 dismiss()
 *             }
 *         }
 *     }
 * }
 * ```
 */
open class VerticalButtonFloatingCloseDialogFragment : DialogFragment() {

    companion object {
        /**
         * Sentinel meaning no title. 0 is never a valid resource ID, so setTitle and isTitleShow
         * treat a stored 0 as no title.
         */
        @JvmField
        val NON_TITLE: Int = 0

        /**
         * Sentinel meaning no message, compared by setMessage and isMessageShow in the same way as
         * NON_TITLE.
         */
        @JvmField
        val NON_MESSAGE: Int = 0

        @JvmField
        val ARG_TITLE_ID: String = "ARG_TITLE_ID"

        /**
         * Only the CharSequence factory writes this key. Its presence makes setTitle ignore
         * ARG_TITLE_ID.
         */
        private val ARG_TITLE_STRING: String = "ARG_TITLE_STRING"

        @JvmField
        val ARG_MESSAGE_ID: String = "ARG_MESSAGE_ID"

        /**
         * Only the CharSequence factory writes this key. Its presence makes setMessage ignore
         * ARG_MESSAGE_ID.
         */
        private val ARG_MESSAGE_STRING: String = "ARG_MESSAGE_STRING"

        /**
         * Holds the vararg buttons as one array. onCreateView and addButton read it back as
         * Array<VerticalButtonDialogItem>, and its size decides which button is last.
         */
        @JvmField
        val ARG_BUTTON_INFOS: String = "ARG_BUTTON_INFOS"

        /**
         * ダイアログインスタンスの生成。
         */
        @JvmStatic
        fun newInstance(
            titleId: Int,
            messageId: Int,
            vararg buttonInfoList: VerticalButtonDialogItem
        ): VerticalButtonFloatingCloseDialogFragment {
            // Arguments go in a Bundle rather than fields, so a fragment recreated by the
            // framework can rebuild its view. The string keys stay absent, so setTitle and
            // setMessage take the ID path.
            return VerticalButtonFloatingCloseDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_TITLE_ID, titleId)
                    putInt(ARG_MESSAGE_ID, messageId)
                    putSerializable(ARG_BUTTON_INFOS, buttonInfoList)
                }
            }
        }

        /**
         * ダイアログインスタンスの生成。
         */
        @JvmStatic
        fun newInstance(
            title: CharSequence,
            message: CharSequence,
            vararg buttonInfoList: VerticalButtonDialogItem
        ): VerticalButtonFloatingCloseDialogFragment {
            // The ID keys stay absent here, so getInt reads them back as 0. An empty title or
            // message still hides that view, because setTitle and setMessage check for emptiness
            // first.
            return VerticalButtonFloatingCloseDialogFragment().apply {
                arguments = Bundle().apply {
                    putCharSequence(ARG_TITLE_STRING, title)
                    putCharSequence(ARG_MESSAGE_STRING, message)
                    putSerializable(ARG_BUTTON_INFOS, buttonInfoList)
                }
            }
        }
    }

    /**
     * ボタン押下の結果を呼び出し元のActivityやFragmentで処理するためのリスナー。
     *
     * 呼び出し元のFragmentやActivityでこのインターフェースを実装させる。
     */
    private var clickListener: VerticalButtonDialogClickListener? = null

    /**
     * Runs after the dialog exists, so its window can be resized. On a 1080px-wide screen the
     * width becomes 918px.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        requireDialog().window?.let { window ->
            // dialogの横幅を設定します。
            val dialogParams = requireDialog().window?.attributes as WindowManager.LayoutParams
            dialogParams.width =
                (Utilities.getInstance().getScreenWidth(activity) * 0.85f).roundToInt()
            // attributes holds the width change until it is assigned back to the window, so the
            // new width only takes effect here.
            window.attributes = dialogParams
        }
    }

    /**
     * Finds who receives the button results. The parent fragment wins over the activity, and a
     * listener already set is kept. If neither implements the interface, the failure is reported
     * to Crashlytics and the listener stays null, so buttons only close the dialog.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // 既に初期化済みの場合はスキップ
        this.clickListener ?: run {
            // 親Fragmentを優先に、親FragmentがクリックリスナーのI/Fを持っていなければActivityがクリックリスナーを持っているかチェックする
            clickListener = when {
                this.parentFragment is VerticalButtonDialogClickListener -> this.parentFragment
                activity is VerticalButtonDialogClickListener -> activity
                else -> {
                    // クリックリスナーが無ければfirebaseに例外として処理
                    val dialogListenerClassName =
                        VerticalButtonDialogClickListener::class.simpleName
                    val fragmentClassName = this.parentFragment?.javaClass?.simpleName
                    val activityClassName = activity?.javaClass?.simpleName
                    val errorMessage = getString(
                        R.string.error_dialog_fragment_not_found_listener,
                        dialogListenerClassName,
                        fragmentClassName,
                        activityClassName
                    )

                    // The failure is recorded, not thrown, so the dialog still opens without a
                    // listener.
                    Firebase.crashlytics.recordException(RuntimeException(errorMessage))

                    null
                }
            } as? VerticalButtonDialogClickListener
        }
    }

    @Suppress("ktlint:max-line-length")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Both factories always set arguments, so this only throws if the fragment was created
        // some other way.
        val arguments: Bundle =
            getArguments() ?: throw RuntimeException("argumentsがnull")

        // タイトルをなしに
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)

        // ダイアログの枠線透過
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // 画面外クリックやリターンキーを無効にする
        isCancelable = false

        // binding設定
        val binding = FragmentVerticalButtonFloatingCloseDialogBinding.inflate(
            layoutInflater,
            container,
            false
        )

        // タイトルの設定
        val title = binding.title
        // setTitle runs before setMessage because setMessage calls isTitleShow to decide whether
        // the message gets the top background.
        setTitle(title)

        // メッセージの設定
        val message = binding.message
        setMessage(message)

        // タイトルとメッセージがどちらもない場合は1番上の枠線を表示しない
        if (!isTitleShow() && !isMessageShow()) {
            // With neither title nor message shown, the top divider and the root padding are
            // removed, so the first button sits at the very top.
            binding.border1.visibility = View.GONE
            binding.root.setPadding(0, 0, 0, 0)
        }

        // viewの起点(1番目の上の枠)を用意
        var parentButton: View = binding.border2

        // ボタン情報のリスト
        var index = 0
        // The array is read unchecked. Anything other than Array<VerticalButtonDialogItem> stored
        // under this key fails here with a ClassCastException.
        val buttonInfoList =
            arguments.getSerializable(ARG_BUTTON_INFOS) as Array<VerticalButtonDialogItem>
        // Each button is pinned under the previous view, and a divider follows every button except
        // the last. With 3 buttons the chain is border2 → 100 → 1 → 200 → 2 → 300, with button IDs
        // as index times 100 and divider IDs as the index.
        for (buttonInfo in buttonInfoList) {
            index++
            parentButton = addButton(binding.rootLayout, parentButton.id, index, buttonInfo)
            if (index != buttonInfoList.size) {
                parentButton = addBorder(binding.rootLayout, parentButton.id, index)
            }
        }

        // 閉じるボタン押下でダイアログを閉じる
        binding.btnRoundFilterCancel.setOnClickListener {
            // The close button dismisses without calling the listener, so no result code is sent.
            this.dismiss()
        }

        return binding.root
    }

    /**
     * ダイアログの表示条件に違反していないか判定する。
     *
     * - 同じ表示名のDialogFragmentが既にFragmentManager上に存在する場合はダイアログを表示しない
     * - すでに表示されているかどうか
     */
    private fun isDialogDisplayConditionValidate(fragmentManager: FragmentManager, tag: String?): Boolean {
        // Looks up whatever fragment already holds the tag the caller passes in.
        val dialogFragment = fragmentManager.findFragmentByTag(tag) as? DialogFragment

        // True when no fragment has the tag, or it has no dialog, or its dialog is not showing. A
        // second showNow with the same tag while the first is still visible is skipped.
        return dialogFragment?.dialog == null || dialogFragment.requireDialog().isShowing.not()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // ダイアログの表示条件に違反していないかチェック
        if (isDialogDisplayConditionValidate(manager, tag)) {
            // 処理実行(例外発生時処理なし)
            runCatching {
                // Any exception from the superclass call is thrown away, for example committing
                // after the state has been saved. In that case the dialog is simply not shown.
                super.show(manager, tag)
            }
        }
    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        // ダイアログの表示条件に違反していないかチェック
        if (isDialogDisplayConditionValidate(manager, tag)) {
            // 処理実行(例外発生時処理なし)
            runCatching {
                // Same guard and swallowed exception as show, but the transaction is committed
                // right away.
                super.showNow(manager, tag)
            }
        }
    }

    /**
     * ダイアログのタイトルを設定する。
     */
    private fun setTitle(titleTextView: TextView) {
        val arguments: Bundle =
            getArguments() ?: throw RuntimeException("argumentsがnull")

        // タイトルの文字列が設定されているか。
        val title = arguments.getCharSequence(ARG_TITLE_STRING)

        // A string argument takes priority over a resource ID. An empty string hides the title,
        // just as NON_TITLE does on the ID path.
        if (title != null) {
            if (title.isEmpty()) {
                // 表示しない
                titleTextView.visibility = View.GONE
            } else {
                // 文字列が設定されている場合
                titleTextView.setBackgroundResource(R.drawable.vertical_dialog_first_view)
                // A visible title is always the top element, so it always gets the first-view
                // background.
                titleTextView.text = title
            }
        } else {
            // 文字列リソースIDが設定されている場合
            val titleId = arguments.getInt(ARG_TITLE_ID)
            if (titleId == NON_TITLE) {
                // 表示しない
                titleTextView.visibility = View.GONE
            } else {
                titleTextView.setBackgroundResource(R.drawable.vertical_dialog_first_view)
                titleTextView.setText(titleId)
            }
        }
    }

    /**
     * ダイアログのメッセージを設定する。
     */
    private fun setMessage(messageTextView: TextView) {
        val arguments: Bundle =
            getArguments() ?: throw RuntimeException("argumentsがnull")

        // メッセージの文字列が設定されているか。
        val message = arguments.getCharSequence(ARG_MESSAGE_STRING)

        // Follows the same rule as the title: the string wins over the ID, and an empty string or
        // NON_MESSAGE hides the view.
        if (message != null) {
            if (message.isEmpty()) {
                // 表示しない
                messageTextView.visibility = View.GONE
            } else {
                // 文字列が設定されている場合
                if (!isTitleShow()) {
                    // The first-view background goes to the message only when no title sits above
                    // it.
                    messageTextView.setBackgroundResource(R.drawable.vertical_dialog_first_view)
                }
                messageTextView.text = message
            }
        } else {
            // 文字列リソースIDが設定されている場合
            val messageId = arguments.getInt(ARG_MESSAGE_ID)
            if (messageId == NON_MESSAGE) {
                // 表示しない
                messageTextView.visibility = View.GONE
            } else {
                if (!isTitleShow()) {
                    messageTextView.setBackgroundResource(R.drawable.vertical_dialog_first_view)
                }
                messageTextView.setText(messageId)
            }
        }
    }

    /**
     * ボタンを作成する。
     */
    protected open fun addButton(rootLayout: ConstraintLayout, parentId: Int, index: Int, buttonInfo: VerticalButtonDialogItem): View {
        // Arguments are read again here to get the button count for choosing the last-button
        // background.
        val arguments: Bundle =
            getArguments() ?: throw RuntimeException("argumentsがnull")
        val context: Context = getContext() ?: throw RuntimeException("contextがnull")

        val button = TextView(context)
        // Indexes start at 1, so IDs run 100, 200 and so on. This keeps them apart from divider
        // IDs (1, 2, ...) and from border2, the view the first button hangs from.
        button.id = index * 100

        button.text = when (buttonInfo) {
            is VerticalButtonDialogItem.IdButton -> getString(buttonInfo.labelId)
            is VerticalButtonDialogItem.StringButton -> buttonInfo.label
            is VerticalButtonDialogItem.IdColorButton -> getString(buttonInfo.labelId)
            is VerticalButtonDialogItem.IdBoldButton -> getString(buttonInfo.labelId)
        }

        // If there is no listener, the safe call gives null and the elvis dismisses the dialog
        // directly. If there is a listener, closing is left to the listener, which receives a
        // lambda that calls dismiss.
        button.setOnClickListener {
            this.clickListener?.onResultVerticalButtonDialog(buttonInfo.resultCode) {
                this.dismiss()
            } ?: this.dismiss()
        }

        button.setTextColor(ContextCompat.getColor(context, R.color.C_111111))
        // getDimension returns pixels, so the size is set in COMPLEX_UNIT_PX to avoid scaling it a
        // second time.
        button.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            button.resources.getDimension(R.dimen.text_size_fourteen)
        )

        // White is the default. The branches below may replace it with a shaped drawable for the
        // first or last button.
        button.setBackgroundColor(ContextCompat.getColor(context, R.color.white))

        // タイトル、メッセージがない場合は1番上のビューにbackgroundを設定
        if (index == 1 && !isTitleShow() && !isMessageShow()) {
            // With one button and no title or message, index 1 takes this branch, so that button
            // gets the first-view background and not the last-button one.
            button.setBackgroundResource(R.drawable.vertical_dialog_first_view)
        } else if (index == (arguments.getSerializable(ARG_BUTTON_INFOS) as Array<VerticalButtonDialogItem>).size) {
            // 一番下のボタンにbackgroundを設定
            button.setBackgroundResource(R.drawable.vertical_dialog_last_button)
        }

        // Text is left-aligned and centred vertically within the fixed-height row.
        button.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL

        // レイアウトパラメータの設定作成
        val buttonLayoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            context.resources.getDimension(R.dimen.list_item_height)
                .toInt()
        )
        // Adds only a start margin, which indents the label. Top, right and bottom stay at 0.
        buttonLayoutParams.setMargins(
            context.resources.getDimension(R.dimen.common_margin_small)
                .toInt(),
            0,
            0,
            0
        )
        // WRAP_CONTENT here is temporary. The ConstraintSet below changes the width to
        // MATCH_CONSTRAINT between the parent's edges.
        button.layoutParams = buttonLayoutParams

        // The view must be in the layout before the layout is cloned, or the ConstraintSet would
        // hold no entry for it.
        rootLayout.addView(button)

        val constraintSet = ConstraintSet()
        // Cloning copies the constraints of every current child, so applyTo keeps the earlier
        // buttons and dividers in place while this one is added.
        constraintSet.clone(rootLayout)
        // 高さを設定
        constraintSet.constrainHeight(
            button.id,
            context.resources.getDimension(R.dimen.list_item_height).toInt()
        )
        constraintSet.constrainWidth(button.id, ConstraintSet.MATCH_CONSTRAINT)
        // Pins the top to the view passed in as parentId. This is how each row stacks below the
        // one before it.
        constraintSet.connect(button.id, TOP, parentId, BOTTOM)
        constraintSet.connect(button.id, LEFT, PARENT_ID, LEFT)
        constraintSet.connect(button.id, RIGHT, PARENT_ID, RIGHT)
        constraintSet.applyTo(rootLayout)

        return button
    }

    /**
     * ボタンの間の枠線を追加する。
     */
    private fun addBorder(rootLayout: ConstraintLayout, parentId: Int, index: Int): View {
        // Context is taken from the fragment, so this throws if called while the fragment is
        // detached.
        val parenContext = getContext() ?: throw RuntimeException("contextがnull")
        val border = View(parenContext)
        // Divider IDs equal the button index. The divider after button 2 gets ID 2, and the next
        // button uses it as parentId.
        border.id = index

        border.setBackgroundColor(ContextCompat.getColor(parenContext, R.color.C_F0F0F0))

        rootLayout.addView(border)

        val constraintSet = ConstraintSet()
        constraintSet.clone(rootLayout)
        // The divider height comes from a pixel dimension, rounded to the nearest whole pixel.
        constraintSet.constrainHeight(
            border.id,
            parenContext.resources.getDimension(R.dimen.default_divider_height).roundToInt()
        )
        constraintSet.constrainWidth(border.id, ConstraintSet.MATCH_CONSTRAINT)
        constraintSet.connect(border.id, TOP, parentId, BOTTOM)
        constraintSet.connect(border.id, LEFT, PARENT_ID, LEFT)
        constraintSet.connect(border.id, RIGHT, PARENT_ID, RIGHT)
        // Applies the cloned constraints, this divider's included, back to the layout, so earlier
        // rows stay in place.
        constraintSet.applyTo(rootLayout)

        return border
    }

    /**
     * titleが入っているか確認する。
     */
    private fun isTitleShow(): Boolean {
        // An empty title string does not count as shown. A missing ID key reads as
        // 0, which equals NON_TITLE.
        return !requireArguments().getCharSequence(ARG_TITLE_STRING).isNullOrEmpty() || requireArguments().getInt(ARG_TITLE_ID) != NON_TITLE
    }

    /**
     * messageが入っているか確認する。
     */
    private fun isMessageShow(): Boolean {
        // Used with isTitleShow to hide the top divider and to decide whether the first button
        // gets the first-view background.
        return !requireArguments().getCharSequence(ARG_MESSAGE_STRING).isNullOrEmpty() || requireArguments().getInt(ARG_MESSAGE_ID) != NON_MESSAGE
    }
}
