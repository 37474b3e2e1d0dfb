/*
 * A transparent, undimmed loading dialog whose dismiss is deferred. dismiss only posts true to a
 * LiveData, and an observer bound to the attached activity performs the real base dismiss when the
 * fragment is added and its state is not saved, then resets the flag. While detached, the activity
 * observer is swapped for dropDismiss, which clears requests instead of keeping them; onAttach
 * swaps back. Whether it can be cancelled comes from the argument set in newInstance, and a cancel
 * is forwarded to an activity that implements CancelListener. The display guard matches
 * ErrorDialogFragment.
 */
package jp.co.fennevo.reserve.score.presentation.common.customview.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import jp.co.fennevo.reserve.score.databinding.FragmentLoadingDialogBinding
import jp.co.fennevo.reserve.score.extension.Arg
import jp.co.fennevo.reserve.score.extension.putBoolean

/**
 * ローディングダイアログの処理と表示管理をするクラス
 */
class LoadingDialogFragment : DialogFragment() {
    
    /**
     * newInstance writes this through putBoolean under the same property; it is read when the
     * dialog is created.
     */
    private var argCancelable: Boolean by Arg()

    private var listener: CancelListener? = null

    /**
     * true means a dismiss request is waiting. Whichever observer handles it sets it back to
     * false.
     */
    private val doDismiss = MutableLiveData(false)

    /**
     * Takes the place of the activity's observer while detached, so a dismiss requested then is
     * dropped, as one that arrives while the fragment is not added.
     */
    private val dropDismiss = Observer<Boolean> { if (it == true) doDismiss.value = false }

    companion object {
        /**
         * ローディングダイアログのタグ
         */
        val tag: String = "LoadingDialogFragment"

        /**
         * 本クラスのインスタンスを生成する
         * @param isCancelable ダイアログのキャンセル制御フラグ true: 有効 false: 無効（デフォルト）
         */
        @JvmStatic
        fun newInstance(isCancelable: Boolean = false): LoadingDialogFragment {
            return LoadingDialogFragment().apply { putBoolean(this::argCancelable, isCancelable) }
        }
    }

    /**
     * ダイアログ生成時のViewの生成し、Listenerの登録と表示内容の設定を行う。
     * @param savedInstanceState savedInstanceState
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The flag comes from the arguments each time the dialog is built, so a recreated fragment
        // keeps the setting.
        isCancelable = argCancelable

        val dialog = Dialog(requireActivity())
        // A transparent window background leaves only the inflated loading layout visible.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setDimAmount(0f)   // ダイアログの暗さ 0で無効
        dialog.setContentView(FragmentLoadingDialogBinding.inflate(requireActivity().layoutInflater).root)
        return dialog
    }

    /**
     * アクティビティとの接続処理
     * @param context context
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // キャンセルリスナーのセット
        if (context is CancelListener)  listener = context
        // This observer is bound to the activity's lifecycle, so LiveData delivers to it only
        // while the activity is at least started. A request posted while the activity is stopped
        // waits until it starts again.
        if (context is FragmentActivity) {
            // This ends the forever observation added in onDetach, so after reattaching, requests
            // reach the activity observer instead of being dropped. On the first attach nothing is
            // registered, and removeObserver does nothing.
            doDismiss.removeObserver(dropDismiss)
            doDismiss.observe(context, { bool ->
                if (bool == true) {
                    // The base dismiss runs only when the fragment is added and its state is not
                    // saved; otherwise the request is just cleared and the dialog stays.
                    if (isAdded && !isStateSaved) {
                        // Inside the lambda, this.tag is the fragment's own tag from when it was
                        // shown, not the companion constant.
                        val fragment: Fragment? = parentFragmentManager.findFragmentByTag(this.tag)
                        // super.dismiss is the DialogFragment version, which bypasses the deferred
                        // override below.
                        if (fragment != null) super.dismiss()
                    }
                    // Resetting to false matters because LiveData gives its latest value to each
                    // new observer. A stale true would otherwise dismiss again after the next
                    // attach.
                    doDismiss.value = false
                }
            })
        }

    }

    /**
     * デタッチ時処理
     * 登録済みの[CancelListener]のnull化
     */
    override fun onDetach() {
        // removeObservers drops every observer bound to this activity, including the one added in
        // onAttach. dropDismiss then watches forever, so a request arriving while detached is
        // cleared rather than replayed later.
        activity?.let {
            doDismiss.removeObservers(it)
            doDismiss.observeForever(dropDismiss)
        }
        super.onDetach()
        listener = null
    }

    /**
     * ダイアログキャンセル時の処理
     * @param dialog dialog
     */
     override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Nothing is forwarded when the attached context did not implement CancelListener.
        listener?.onCancelDialog()
    }

    /**
     * ダイアログ表示処理
     */
    override fun show(manager: FragmentManager, tag: String?) {
        if (!isDialogDisplayConditionValidate(manager, tag)) return

        // Errors from the base show, such as a commit after the state was saved, are dropped, and
        // the dialog is not shown.
        runCatching { super.show(manager, tag) }
    }

    /**
     * ダイアログ即時表示処理
     */
    override fun showNow(manager: FragmentManager, tag: String?) {
        if (!isDialogDisplayConditionValidate(manager, tag)) return

        runCatching { super.showNow(manager, tag) }
    }

    /**
     * ダイアログ遅延破棄処理
     */
    override fun dismiss() {
        // postValue may be called from any thread; the value reaches observers later on the main
        // thread, so this returns before the dialog closes. Several posts before delivery arrive
        // as one.
        doDismiss.postValue(true)
    }

    private fun isDialogDisplayConditionValidate(manager: FragmentManager, tag: String?): Boolean {
        // This guard lets only one loading dialog exist per tag while the manager is alive.
        return !manager.isDestroyed && manager.findFragmentByTag(tag) == null
    }

    /**
     * キャンセルリスナーのインターフェース
     */
     interface CancelListener {

        /**
         * ダイアログキャンセル時のリスナー
         */
        fun onCancelDialog()
    }
}
