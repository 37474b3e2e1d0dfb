/*
 * Builds and shows the splash screen's dialogs, one method per dialog, each creating a new
 * fragment and adding it to the FragmentManager the caller passes in. Most use YesNoDialogFragment
 * for two-button prompts or VerticalButtonDialogFragment for one-button notices, and each gets a
 * result code from the nested SplashDialogParams enum; the progress and GDPR dialogs use their own
 * fragment types. Titles and labels come either as string resource ids or, for the maintenance
 * dialogs, as text supplied by the caller.
 */
package jp.co.fennevo.reserve.score.presentation.view.splash

import androidx.fragment.app.FragmentManager

import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.ScoreApplication
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogItem
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.YesNoDialogFragment
import jp.co.fennevo.reserve.score.repository.database.DatabaseHelper
import jp.co.fennevo.reserve.score.utils.Constant

/**
 * Holds no fields, and no method checks whether a dialog with the same tag is already showing, so
 * calling a method twice adds two dialogs.
 */
class SplashActivityDialogHelper {

    /**
     * 復旧エラーダイアログ
     */
    fun showRecoveryErrorDialog(supportFragmentManager: FragmentManager) {
        // The fourth argument is the slot that showTwoButtonMaintenanceDialog fills with
        // negativeLabel and the fifth is the one it fills with positiveLabel; here "later" is
        // fourth and the inquiry label is fifth.
        YesNoDialogFragment.newInstance(
            SplashDialogParams.RecoveryErrorDialog.resultCode,
            R.string.splash_recovery_error_dialog_title,
            R.string.splash_recovery_error_dialog_message,
            R.string.common_later,
            R.string.common_inquiry
        ).show(supportFragmentManager, "recovery_error_dialog")
    }

    /**
     * 復旧完了ダイアログ
     */
    fun showRecoveryFinishDialog(supportFragmentManager: FragmentManager) {
        // The second argument, the slot where the maintenance dialogs pass a message, is 0 here,
        // so only the title resource and the single OK button, carrying result code 15, are
        // supplied.
        VerticalButtonDialogFragment.newInstance(
            R.string.splash_recovery_finish_dialog_title,
            0,
            arrayOf(
                VerticalButtonDialogItem.IdButton(
                    R.string.common_ok,
                    SplashDialogParams.RecoveryFinishDialog.resultCode
                )
            )
        ).show(supportFragmentManager, "recovery_finish_dialog")
    }

    /**
     * 復旧ネットワークエラーダイアログ
     */
    fun showRecoveryNetworkErrorDialog(supportFragmentManager: FragmentManager) {
        YesNoDialogFragment.newInstance(
            SplashDialogParams.RecoveryNetworkErrorDialog.resultCode,
            R.string.splash_recovery_network_error_dialog_title,
            R.string.splash_recovery_network_error_dialog_message,
            R.string.common_later,
            R.string.splash_recovery_network_error_dialog_button
        ).show(supportFragmentManager, "recovery_network_error_dialog")
    }

    /**
     * 復旧中断確認ダイアログ
     */
    fun showRecoveryInterruptDialog(supportFragmentManager: FragmentManager) {
        YesNoDialogFragment.newInstance(
            SplashDialogParams.RecoveryInterruptDialog.resultCode,
            R.string.splash_recovery_interrupt_dialog_title,
            R.string.splash_recovery_interrupt_dialog_message,
            R.string.common_later,
            R.string.splash_recovery_interrupt_dialog_button
        ).show(supportFragmentManager, "splash_recovery_interrupt_dialog")
    }

    /**
     * 復旧確認ダイアログ
     */
    fun showRecoveryConfirmDialog(supportFragmentManager: FragmentManager) {
        // As in the finish dialog, the message slot gets 0 rather than a string resource.
        YesNoDialogFragment.newInstance(
            SplashDialogParams.RecoveryConfirmDialog.resultCode,
            R.string.splash_recovery_confirm_dialog_title,
            0,
            R.string.common_later,
            R.string.splash_recovery_confirm_dialog_positive_button
        ).show(supportFragmentManager, "splash_recovery_confirm_dialog")
    }

    /**
     * 復旧中プログレスダイアログ
     */
    fun showRecoveryProgressDialog(supportFragmentManager: FragmentManager): RecoveryProgressDialogFragment {
        val dialog = RecoveryProgressDialogFragment.newInstance()
        // show() schedules an asynchronous transaction, so the fragment may not be attached yet
        // when this method returns.
        dialog.show(supportFragmentManager, "RecoveryProgressDialog")
        // The instance is returned so the caller holds a direct reference instead of looking it up
        // by tag.
        return dialog
    }

    /**
     * 規約確認のアラートダイアログを表示する。
     *
     * @param supportFragmentManager FragmentManager
     */
    fun showConfirmGdprDialogFragment(supportFragmentManager: FragmentManager) {
        // The tag comes from the fragment class through getTAG(), unlike the literal tags used
        // elsewhere here, so a lookup by tag has to use that same accessor.
        ConfirmGdprDialogFragment.newInstance().show(supportFragmentManager, ConfirmGdprDialogFragment.getTAG())
    }

    /**
     * 1ボタンを表示するメンテナンスダイアログ
     *
     * @param fm FragmentManager
     * @param title 表示テキスト
     * @param msg 表示テキスト
     * @param buttonLabel 表示テキスト
     */
    fun showOneButtonMaintenanceDialog(fm: FragmentManager, title: String, msg: String, buttonLabel: String) {
        // The texts arrive as plain strings, so the button is a StringButton rather than an id
        // button; this dialog and the link variant below are built identically and differ only in
        // result code (1 against 2) and tag.
        VerticalButtonDialogFragment.newInstance(
            title,
            msg,
            arrayOf(
                VerticalButtonDialogItem.StringButton(
                    buttonLabel,
                    SplashDialogParams.OneButtonMaintenanceDialog.resultCode
                )
            )
        )
            .show(fm, "OneButtonMaintenanceDialog")
    }

    /**
     * ボタンを表示するメンテナンス中を表示するダイアログ
     *
     * @param fm FragmentManager
     * @param title 表示テキスト
     * @param msg 表示テキスト
     * @param buttonLabel 表示ボタンラベル
     */
    fun showOneButtonLinkMaintenanceDialog(fm: FragmentManager, title: String, msg: String, buttonLabel: String) {
        VerticalButtonDialogFragment.newInstance(
            title,
            msg,
            arrayOf(
                VerticalButtonDialogItem.StringButton(
                    buttonLabel,
                    SplashDialogParams.OneButtonLinkMaintenanceDialog.resultCode
                )
            )
        ).show(fm, "OneButtonLinkMaintenanceDialog")
    }

    /**
     * 2つボタンを表示するメンテナンス中を表示するダイアログ
     * @param fm FragmentManager
     * @param title 表示テキスト
     * @param msg 表示テキスト
     */
    fun showTwoButtonMaintenanceDialog(
        fm: FragmentManager,
        title: String,
        msg: String,
        negativeLabel: String,
        positiveLabel: String
    ) {
        // All four texts are caller-supplied strings, with negativeLabel in the fourth slot and
        // positiveLabel in the fifth.
        YesNoDialogFragment.newInstance(
            SplashDialogParams.TwoButtonMaintenanceDialog.resultCode,
            title,
            msg,
            negativeLabel,
            positiveLabel
        ).show(fm, "TwoButtonMaintenanceDialog")
    }

    /**
     * 復帰処理失敗時ダイアログ
     */
    fun showRecoveryFailureDialog(fm: FragmentManager) {
        // The button order differs from the other recovery dialogs: the inquiry label takes the
        // fourth slot, where they put "later", and the app-finish label takes the fifth.
        YesNoDialogFragment.newInstance(
            SplashDialogParams.RecoveryFailureDialog.resultCode,
            R.string.splash_recovery_dialog_failure_title,
            R.string.splash_recovery_dialog_failure_message,
            R.string.common_inquiry,
            R.string.splash_dialog_button_app_finish
        ).show(fm, "RecoveryFailureDialog")
    }

    /**
     * 認証トークン有効期限切れ時ダイアログ
     * @param fm FragmentManager
     */
    fun showExpiredAuthTokenDialog(fm: FragmentManager) {
        // The texts are resolved up front through the application instance and passed as strings,
        // while the OK button stays an id; the tag is the shared common alert tag from Constant
        // rather than a name of its own.
        val title: CharSequence = ScoreApplication.getInstance().getString(R.string.token_expire_dialog_by_start_up_title)
        val msg = ScoreApplication.getInstance().getString(R.string.session_expired)
        VerticalButtonDialogFragment.newInstance(
            title,
            msg,
            arrayOf(
                VerticalButtonDialogItem.IdButton(
                    R.string.common_ok,
                    SplashDialogParams.ExpiredAuthTokenDialog.resultCode
                )
            )
        )
            .show(fm, Constant.DialogFragmentTag.COMMON_ALERT.value)
    }

    /**
     * DB容量エラーの場合の表示ダイアログ
     */
    fun showStorageCapacityErrorDialog(fm: FragmentManager) {
        val title: CharSequence = ScoreApplication.getInstance().getString(R.string.splash_storage_error_title)
        // The size from DatabaseHelper.getCopyFileSize() is formatted into the message when the
        // dialog is built, so the message shows the value as computed during this call.
        val msg = ScoreApplication.getInstance().getString(
            R.string.splash_storage_error_message,
            DatabaseHelper.getCopyFileSize()
        )
        VerticalButtonDialogFragment.newInstance(
            title,
            msg,
            arrayOf(
                VerticalButtonDialogItem.IdButton(
                    R.string.common_ok,
                    SplashDialogParams.StorageCapacityErrorDialog.resultCode
                )
            )
        )
            .show(fm, "StorageCapacityErrorDialog")
    }

    /**
     * スコアDBのコピーエラーの場合の表示ダイアログ
     * @param fm FragmentManager
     */
    fun showScoreDBCopyErrorDialog(fm: FragmentManager) {
        // showNow() runs the transaction synchronously, so this dialog is added before the method
        // returns, unlike every other method here; like show(), it throws IllegalStateException
        // once the FragmentManager has saved its state.
        YesNoDialogFragment.newInstance(
            SplashDialogParams.DBMasterCopyErrorDialog.resultCode,
            R.string.splash_copy_data_base_error_title,
            R.string.splash_copy_data_base_error_message,
            R.string.common_close,
            R.string.splash_copy_data_base_error_button_report
        ).showNow(fm, "DBMasterCopyErrorDialog")
    }

    /**
     * Every result code is a fixed number, so a dialog the system restores in a new process (its
     * code kept in its arguments) still matches its constant. Codes must stay distinct.
     */
    enum class SplashDialogParams(val resultCode: Int) {
        /**
         * The numbers skip 4 to 6 and 8, so a new constant needs a number that is not already
         * listed here.
         */
        OneButtonMaintenanceDialog(1),
        OneButtonLinkMaintenanceDialog(2),
        TwoButtonMaintenanceDialog(3),
        RecoveryFailureDialog(7),
        ExpiredAuthTokenDialog(9),
        StorageCapacityErrorDialog(10),
        DBMasterCopyErrorDialog(11),
        RecoveryConfirmDialog(12),
        RecoveryInterruptDialog(13),
        RecoveryNetworkErrorDialog(14),
        RecoveryFinishDialog(15),
        RecoveryErrorDialog(16)
    }
}
