/*
 * Base listener for permission results on a FragmentActivity. denied and strongDenied each show
 * their own optional dialog, and allow is left to subclasses. Both dialogs go through showDialog
 * under one shared tag.
 */
package jp.co.fennevo.reserve.score.presentation.common.permission

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

import jp.co.fennevo.reserve.score.utils.Constant

/**
 * FragmentActivity向けのパーミッション結果リスナー.
 */
abstract class FragmentActivityListener<T: FragmentActivity>(instance: T, private val deniedDialog: DialogFragment? = null, private val strongDeniedDialog: DialogFragment? = null) : CheckedListener<T> {

    /** 保持するインスタンス. */
    @JvmField
    val instance: T = instance

    // 拒否.
    override fun denied() {
        // A null dialog means the denial is handled silently.
        if (deniedDialog !== null) {
            showDialog(deniedDialog)
        }
    }

    // 強い拒否.
    override fun strongDenied() {
        if (strongDeniedDialog !== null) {
            showDialog(strongDeniedDialog)
        }
    }

    /**
     * ダイアログ表示.
     *
     * @param dialog ダイアログ
     */
    private fun showDialog(dialog: DialogFragment) {
        // Any fragment already under the common alert tag is removed first, so the new dialog
        // replaces it rather than stacking on top of it.
        val transaction = instance.supportFragmentManager.beginTransaction()

        val fragment = instance.supportFragmentManager.findFragmentByTag(Constant.DialogFragmentTag.COMMON_ALERT.value)
        if (fragment !== null) {
            transaction.remove(fragment)
        }

        transaction.commit()

        dialog.show(instance.supportFragmentManager, Constant.DialogFragmentTag.COMMON_ALERT.value)
    }

}
