/*
 * Sets out the shared contract for outlined-text views: text and style setters, the Paint and
 * outline settings, an underline margin, and access to the FuchidoriTextView that does the
 * drawing.
 */
package jp.co.fennevo.reserve.score.presentation.common.customview

import android.graphics.Paint
import android.graphics.Typeface

/**
 * 袋文字インターフェイス [FuchidoriText] は袋文字を実装するインターフェイスです。
 */
interface FuchidoriText {
    fun setText(text: CharSequence)
    fun setTextColor(color: Int)
    fun setTextSize(size: Float)
    fun setTypeface(tf: Typeface?)
    fun getFuchidoriTextView(): FuchidoriTextView
    val p: Paint

    var fuchidoriWidth: Float
    var fuchidoriColor: Int
    var baseLineColor: Int
    val underLineMargin: Float
}
