/*
 * Builds the standard no-connection dialog: a notice title, the no-internet message and one OK
 * button tagged with NETWORK_ERROR_DIALOG so its click can be told apart.
 */
package jp.co.fennevo.reserve.score.presentation.common.customview.dialog

import jp.co.fennevo.reserve.score.R

object NetworkErrorDialog {
    private const val NETWORK_ERROR_DIALOG = 9999
    fun instanceDialog(): VerticalButtonDialogFragment =
        VerticalButtonDialogFragment.newInstance(
            R.string.common_notice,
            R.string.cm_no_internet_connection,
            VerticalButtonDialogItem.IdButton(R.string.common_ok, NETWORK_ERROR_DIALOG)
        )
}
