/*
 * Adds a fixed amount to the current text size when drawing and when measuring, scaled by the
 * paint density when isDp is true.
 */
package jp.co.fennevo.reserve.score.utils.spannable

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * テキストサイズの基準値を変えるクラス(サイズ指定)
 */
class RelativePointSizeSpan(private val relativeSize:Float, private val isDp: Boolean):
        MetricAffectingSpan() {

    override fun updateDrawState(tp: TextPaint?) {
        if (tp != null) {
            // Example: textSize 30, relativeSize 4, density 2.5 and isDp true give 40.
            tp.textSize = tp.textSize + relativeSize * (if(isDp) tp.density?: 1.0f else 1.0f)
        }
    }

    override fun updateMeasureState(textPaint: TextPaint) {
        textPaint.textSize = textPaint.textSize + relativeSize * (if(isDp) textPaint.density?: 1.0f else 1.0f)
    }
}
