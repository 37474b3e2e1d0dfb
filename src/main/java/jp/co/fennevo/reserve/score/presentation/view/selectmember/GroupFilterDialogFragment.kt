/*
 * Shows a full-screen dialog that the user cannot cancel, listing the groups it was given, and
 * reports the tapped group to whichever host implements the click listener. newInstance stores a
 * copy of the list under the groupList property. onAttach looks for the listener on the parent
 * fragment first, then on the activity, and records a non-fatal report when neither implements it.
 * onViewCreated passes the list to the recycler adapter, whose callback forwards the selection and
 * then dismisses the dialog. Both show overrides do nothing when a dialog with the same tag is
 * already visible.
 */
package jp.co.fennevo.reserve.score.presentation.view.selectmember

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.databinding.FragmentGroupFilterDialogBinding
import jp.co.fennevo.reserve.score.extension.Arg
import jp.co.fennevo.reserve.score.extension.putSerializable
import jp.co.fennevo.reserve.score.model.GroupData

/**
 * フレンドリスト～グループ絞り込みの指定ダイアログ
 */
class GroupFilterDialogFragment : DialogFragment() {

    interface GroupFilterDialogClickListener {
        /**
         * グループを選択した
         * @param data グループデータ
         */
        fun selectGroup(data: GroupData)
    }

    /**
     * Stays null when no host implements the interface; a group tap then only dismisses the
     * dialog.
     */
    private var clickListener: GroupFilterDialogClickListener? = null
    private lateinit var binding: FragmentGroupFilterDialogBinding

    /**
     * newInstance writes the list keyed by this same property reference.
     */
    val groupList by Arg<List<GroupData>>()

    /**
     * Fragmentが生成されたタイミングでコールバックの設定を行う
     * @param context Context
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is checked before the activity, so a nested dialog reports to its
        // parent fragment even when the activity also implements the interface.
        clickListener = when {
            parentFragment is GroupFilterDialogClickListener -> parentFragment as GroupFilterDialogClickListener
            activity is GroupFilterDialogClickListener -> activity as GroupFilterDialogClickListener
            else -> {
                // Simple class names of the interface and of each host (null when that host is
                // absent) fill in the error message.
                val callbackFqcn = GroupFilterDialogClickListener::class.simpleName
                val hostParentFqcn = parentFragment?.javaClass?.simpleName
                val hostActivityFqcn = activity?.javaClass?.simpleName
                val message = getString(
                    R.string.error_dialog_fragment_not_found_listener,
                    callbackFqcn,
                    hostParentFqcn,
                    hostActivityFqcn
                )
                // The problem is recorded and not thrown, so the dialog still opens and works
                // without a listener.
                Firebase.crashlytics.recordException(RuntimeException(message))
                null
            }
        }
    }

    /**
     * Viewを生成する
     * @param inflater LayoutInflater
     * @param container ViewGroup（ダイアログの場合は無視）
     * @param savedInstanceState Bundle
     * @return View
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Back press and outside taps cannot close the dialog; only the close button or a group
        // tap dismisses it.
        isCancelable = false
        binding = FragmentGroupFilterDialogBinding.inflate(inflater)
            .apply { lifecycleOwner = viewLifecycleOwner }
        return binding.root
    }

    /**
     * ダイアログの背景とボタン設定を行う
     * @param view View
     * @param savedInstanceState Bundle?
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.window?.apply {
            // Clearing the background and sizing the window to its parent lets the layout fill the
            // screen.
            setBackgroundDrawable(null)
            setLayout(MATCH_PARENT, MATCH_PARENT)

            // Attributes are assigned back because the window applies changed parameters only when
            // they are set again. A dimAmount of 0.8 on the 0 to 1 scale strongly darkens the
            // content behind the dialog.
            val p: WindowManager.LayoutParams = attributes
            p.dimAmount = 0.8f
            attributes = p
        }

        binding.list.apply {
            // The listener runs before dismiss, so the host gets the selection while the dialog is
            // still attached.
            adapter = GroupFilterRecyclerAdapter(groupList) {
                clickListener?.selectGroup(it)
                dismiss()
            }
        }

        binding.close.run {
            setOnClickListener {
                dismiss()
            }
        }
    }

    /**
     * ダイアログ表示（非同期）
     * @param manager FragmentManager
     * @param tag String
     */
    override fun show(manager: FragmentManager, tag: String?) {
        // Repeated calls, such as double taps, would otherwise stack duplicate dialogs under the
        // same tag.
        if (isAlreadyDisplayed(
                manager = manager,
                tag = tag
            )
        ) {
            return
        }
        super.show(manager, tag)
    }

    /**
     * ダイアログ表示（同期）
     * @param manager FragmentManager
     * @param tag String
     */
    override fun showNow(manager: FragmentManager, tag: String?) {
        if (isAlreadyDisplayed(
                manager = manager,
                tag = tag
            )
        ) {
            return
        }
        super.showNow(manager, tag)
    }

    /**
     * 既にダイアログが表示されているか調べる
     * @param manager FragmentManager
     * @param tag String
     * @return 表示されていればtrue、されていなければfalse
     */
    private fun isAlreadyDisplayed(
        manager: FragmentManager?,
        tag: String?
    ): Boolean {
        val dialogFragment: DialogFragment? = manager?.findFragmentByTag(tag) as? DialogFragment
        // This is true only when the tagged fragment is a DialogFragment whose dialog exists and
        // is showing. The null check comes first because requireDialog throws when there is no
        // dialog.
        return dialogFragment != null && dialogFragment.dialog != null && dialogFragment.requireDialog().isShowing
    }

    companion object {

        val TAG: String = GroupFilterDialogFragment::class.java.simpleName

        /**
         * 新しいインスタンスを生成する
         * @param groupList 表示するグループデータ
         * @return GroupFilterDialogFragment
         */
        @JvmStatic
        fun newInstance(
            groupList: List<GroupData>
        ): GroupFilterDialogFragment =
            GroupFilterDialogFragment().apply {
                // The list is copied into an ArrayList so a serializable list type is stored, and
                // later changes to the caller's list do not reach the dialog.
                putSerializable(GroupFilterDialogFragment::groupList, ArrayList(groupList))
            }
    }
}
