package jp.co.fennevo.reserve.score.presentation.common.customview.dialog

/**
 * Click callback common of vertical button dialog
 */
interface VerticalButtonDialogClickListener {
    /**
     * Handle click on button
     */
    fun onResultVerticalButtonDialog(resultCode: Int, dismiss: () -> Unit)
}
