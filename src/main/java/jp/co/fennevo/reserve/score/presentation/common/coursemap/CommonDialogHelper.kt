/*
 * Builds and shows the shared dialogs for a login error, a login prompt, a network error and a
 * premium-plan service outage on the hosting activity's fragment manager. Each method creates
 * either a VerticalButtonDialogFragment with a single OK button or a YesNoDialogFragment. It gives
 * the dialog a result code from CourseMapDownloadDialogResultCode or
 * CourseMapDownloadYesNoDialogResultCode and shows it at once. The helper keeps no state besides
 * the activity, so its methods can be called in any order.
 */
package jp.co.fennevo.reserve.score.presentation.common.coursemap

import androidx.appcompat.app.AppCompatActivity

import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.infrastructure.response.PremiumAccessConditions
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogClickListener
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogItem
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.YesNoDialogFragment
import jp.co.fennevo.reserve.score.utils.Constant

/**
 *   ダイアログヘルパー
 */
internal class CommonDialogHelper<T>(
    private val activity: T
) where
        /**
         * The bounds make the activity an AppCompatActivity that implements both click listener
         * types. The one object therefore supplies the supportFragmentManager for every dialog and
         * matches both dialog kinds shown here.
         */
        T : AppCompatActivity,
        T : YesNoDialogFragment.YesNoDialogClickListener,
        T : VerticalButtonDialogClickListener {

    // Single OK button with GOOGLE_LOGIN_ERROR_DIALOG_RESULT_CODE. It is shown under its own fixed
    // tag, not the shared COMMON_ALERT tag.
    fun showGoogleLoginErrorDialog() {
        val fragment = VerticalButtonDialogFragment.newInstance(
            R.string.billing_dialog_login_error_title,
            R.string.billing_dialog_login_error_content,
            arrayOf(
                VerticalButtonDialogItem.IdButton(
                    R.string.common_ok,
                    CourseMapDownloadDialogResultCode.GOOGLE_LOGIN_ERROR_DIALOG_RESULT_CODE.resultCode
                )
            ),
        )
        fragment.show(
            activity.supportFragmentManager,
            "billing_dialog_login_error_dialog"
        )
    }

    /**
     * ログインを促すダイアログを表示する
     */
    fun confirmLogin(isSubScribed: Boolean) {
        val resultCode = CourseMapDownloadYesNoDialogResultCode.USE_LOGIN_DIALOG_RESULT_CODE.resultCode
        val title = activity.getString(R.string.gps_dialog_login_title)
        // A subscribed user gets an empty body, so only the title shows. Otherwise the login
        // explanation text is loaded.
        val content = if (isSubScribed) "" else activity.getString(R.string.gps_dialog_login_content)
        val negativeText = activity.getString(R.string.common_cancel)
        val positiveText = activity.getString(R.string.common_login)
        // Unlike the other dialogs in this class, this one is built from strings already resolved
        // from resources, not from resource ids.
        val fragment = YesNoDialogFragment.newInstance(
            resultCode,
            title,
            content,
            negativeText,
            positiveText
        )
        fragment.show(
            activity.supportFragmentManager,
            Constant.DialogFragmentTag.COMMON_ALERT.value
        )
    }

    // Same single-OK layout as the login error dialog, with
    // GLX_AUTH_NETWORK_OFF_DIALOG_RESULT_CODE and its own fixed tag.
    fun showNetworkErrorDialog() {
        val fragment = VerticalButtonDialogFragment.newInstance(
            R.string.common_network_off_dialog_title,
            R.string.common_network_off_dialog_body,
            arrayOf(
                VerticalButtonDialogItem.IdButton(
                    R.string.common_ok,
                    CourseMapDownloadDialogResultCode.GLX_AUTH_NETWORK_OFF_DIALOG_RESULT_CODE.resultCode
                )
            ),
        )
        fragment.show(
            activity.supportFragmentManager,
            "network_error_dialog"
        )
    }

    /**
     * サービス停止時に表示するダイアログ
     */
    fun showOutOfService(info: PremiumAccessConditions.PremiumPlanOutOfServiceInfo) {
        // The two-button form is used only when both url and button are non-empty. For example, a
        // blank url with a label still falls to the single OK dialog. The url itself is never
        // passed to the dialog; only its presence is tested.
        if (info.url.isNotEmpty() && info.button.isNotEmpty()) {
            // The negative button is the local close string and the positive button is the
            // server-supplied label, answered under result code _1.
            val fragment = YesNoDialogFragment.newInstance(
                CourseMapDownloadYesNoDialogResultCode.OUT_OF_SERVICE_DIALOG_RESULT_CODE_1.resultCode,
                info.title,
                info.text,
                activity.resources.getString(R.string.common_close),
                info.button
            )
            fragment.show(
                activity.supportFragmentManager,
                Constant.DialogFragmentTag.COMMON_ALERT.value
            )
        } else {
            // Fallback: the server's title and text with a local OK button, under result code _2,
            // distinct from the two-button case.
            val fragment = VerticalButtonDialogFragment.newInstance(
                info.title,
                info.text,
                arrayOf(
                    VerticalButtonDialogItem.IdButton(
                        R.string.common_ok,
                        CourseMapDownloadDialogResultCode.OUT_OF_SERVICE_DIALOG_RESULT_CODE_2.resultCode
                    )
                )
            )
            fragment.show(
                activity.supportFragmentManager,
                Constant.DialogFragmentTag.COMMON_ALERT.value
            )
        }
    }
}
