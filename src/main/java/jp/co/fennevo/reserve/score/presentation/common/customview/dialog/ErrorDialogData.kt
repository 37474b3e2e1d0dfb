package jp.co.fennevo.reserve.score.presentation.common.customview.dialog

import java.io.Serializable

/**
 * Title and message of an [ErrorDialogFragment], kept in its arguments.
 */
data class ErrorDialogData(val title: String, val content: String) : Serializable
