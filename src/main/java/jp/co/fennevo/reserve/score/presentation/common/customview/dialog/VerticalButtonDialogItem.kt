/*
 * Describes one dialog button: where its label comes from, optional bold or colour styling, and
 * the resultCode handed to the listener on tap. The items are Serializable because the dialog
 * stores them as an array in its arguments Bundle.
 */
package jp.co.fennevo.reserve.score.presentation.common.customview.dialog

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import java.io.Serializable

/**
 * 表示したいボタンの情報を持つSealedClass
 * ラベルとresultCode
 * resultCodeはボタン押下時にコールバックへ渡される
 */
sealed class VerticalButtonDialogItem(
        open val resultCode: Int,
) :Serializable{
    /**
     * Each subclass overrides resultCode, so the value is included in data class equality and
     * toString.
     */
    data class IdButton(
        @StringRes val labelId: Int,
        override val resultCode: Int
    ):VerticalButtonDialogItem(resultCode)

    data class IdColorButton(
        @StringRes val labelId: Int,
        @ColorRes val colorId: Int,
        override val resultCode: Int
    ):VerticalButtonDialogItem(resultCode)

    data class StringButton(
        val label:String,
        override val resultCode: Int
    ):VerticalButtonDialogItem(resultCode)

    data class IdBoldButton(
        @StringRes val labelId: Int,
        override val resultCode: Int
    ):VerticalButtonDialogItem(resultCode)

}
