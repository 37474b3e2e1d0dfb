/*
 * Shows a one-button error dialog whose title and message come from the fragment arguments written
 * by newInstance. show and showNow do nothing when the FragmentManager is destroyed or already
 * holds a fragment under the given tag, and they drop any exception from the base call. The OK
 * button, the cancel listener and onCancel all end in dismiss, which, after the base dismissal,
 * notifies the DismissListener. That listener is the attached context if it implements the
 * interface; it is set in onAttach and cleared in onDetach.
 */
package jp.co.fennevo.reserve.score.presentation.common.customview.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.databinding.DialogConfirmErrorBinding
import jp.co.fennevo.reserve.score.extension.Arg
import jp.co.fennevo.reserve.score.extension.putSerializable

/**
 * エラーダイアログの表示を行うためのフラグメント
 */
class ErrorDialogFragment : DialogFragment() {

    /**
     * newInstance writes this value into the arguments through putSerializable under this same
     * property, and Arg reads it from there.
     */
    private val errorContentData: ErrorDialogData by Arg()

    private var dismissListener: DismissListener? = null

    companion object {
        /**
         * String keys for kinds of error; each value is the same as its constant name.
         */
        const val ERROR_REQUEST_FAIL = "ERROR_REQUEST_FAIL"
        const val ERROR_NETWORK = "ERROR_NETWORK"
        const val ERROR_HOLE = "ERROR_HOLE"
        const val ERROR_PEORIA = "ERROR_PEORIA"
        const val ERROR_SCORE_RECORD = "ERROR_SCORE_RECORD"
        const val ERROR_LEADER_BOARD = "ERROR_LEADER_BOARD"
        const val ERROR_CREATE = "ERROR_CREATE"
        const val ERROR_EDIT = "ERROR_EDIT"
        const val ERROR_COMPE = "ERROR_COMPE"
        const val ERROR_POST = "ERROR_POST"
        const val ERROR_DATA_NULL = "ERROR_DATA_NULL"
        const val ERROR_VALIDATE_TEXT = "ERROR_VALIDATE_TEXT"

        /**
         * ErrorDialogFragmentのタグ
         */
        val tag: String = "ErrorDialogFragment"

        /**
         * 引数を基にしたErrorDialogFragmentのインスタンスを生成する
         *
         */
        @JvmStatic
        fun newInstance(
            title: String,
            content: String
        ): ErrorDialogFragment =
            ErrorDialogFragment().apply {
                putSerializable(
                    ErrorDialogFragment::errorContentData,
                    ErrorDialogData(title, content)
                )
            }
    }

    /**
     * ダイアログ生成時のViewの生成し、Listenerの登録と表示内容の設定を行う。
     * @param savedInstanceState savedInstanceState
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireActivity()
        val binding = DialogConfirmErrorBinding.inflate(context.layoutInflater)
        val dialog = Dialog(context)

        dialog.setContentView(binding.root)
        // Touches outside the dialog do not close it; a cancel still reaches dismiss.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setOnCancelListener {
            dismiss()
        }

        binding.tvTitle.text = errorContentData.title
        binding.tvContent.text = errorContentData.content
        // The button label is always the common OK string, whatever the error content.
        binding.btnYes.text = context.getString(R.string.common_ok)
        binding.btnYes.setOnClickListener {
            dismiss()
        }

        return dialog
    }

    /**
     * ダイアログキャンセル時処理
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Routing the cancel through dismiss makes a cancelled dialog notify the DismissListener
        // too.
        dismiss()
    }

    /**
     * ダイアログ破棄時処理
     */
    override fun dismiss() {
        super.dismiss()
        // The listener runs only for closings that pass through this override, and only after the
        // base dismissal.
        dismissListener?.onDismissDialog()
    }

    /**
     * アタッチ時処理
     * [DismissListener]のリスナーとして登録
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A context that does not implement DismissListener leaves the field null, and dismiss
        // then notifies nobody.
        if (context is DismissListener) dismissListener = context
    }

    /**
     * デタッチ時処理
     * 登録済みの[DismissListener]のnull化
     */
    override fun onDetach() {
        super.onDetach()
        dismissListener = null
    }

    /**
     * ダイアログ表示処理
     */
    override fun show(manager: FragmentManager, tag: String?) {
        if (!isDialogDisplayConditionValidate(manager, tag)) return

        runCatching {
            // show commits a transaction that can throw, for example IllegalStateException after
            // the host saved its state; runCatching drops the error, and the dialog is simply not
            // shown.
            super.show(manager, tag)
        }
    }

    /**
     * ダイアログ即時表示処理
     */
    override fun showNow(manager: FragmentManager, tag: String?) {
        if (!isDialogDisplayConditionValidate(manager, tag)) return

        runCatching {
            // Same handling as show, for the synchronous commit that showNow performs.
            super.showNow(manager, tag)
        }
    }

    private fun isDialogDisplayConditionValidate(manager: FragmentManager, tag: String?): Boolean {
        // Display is allowed only while the manager is alive and nothing is registered under the
        // tag, which keeps one instance per tag.
        return !manager.isDestroyed && manager.findFragmentByTag(tag) == null
    }

    /**
     * ダイアログ破棄後処理のリスナーインターフェース
     */
    interface DismissListener {

        /**
         * ダイアログ破棄時のリスナー
         */
        fun onDismissDialog()
    }
}
