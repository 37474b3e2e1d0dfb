package jp.co.fennevo.reserve.score.presentation.common.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * Sync progress: the image (or background) shows through on the left as far as
 * progress / max, and the rest is covered with the overlay color. With max 0 all of it is covered.
 */
class SyncProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    var max: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    private var overLayProgress = 0
    private val overLayPaint = Paint().apply { color = Color.TRANSPARENT }

    fun setOverLayProgress(progress: Int) {
        overLayProgress = progress
        invalidate()
    }

    fun setOverLayColor(color: Int) {
        overLayPaint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val fraction = if (max > 0) (overLayProgress.toFloat() / max).coerceIn(0f, 1f) else 0f
        canvas.drawRect(width * fraction, 0f, width.toFloat(), height.toFloat(), overLayPaint)
    }
}
