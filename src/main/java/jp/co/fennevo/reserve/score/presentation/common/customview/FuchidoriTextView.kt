/*
 * Draws outlined text by replacing TextView's text drawing with two passes that share one Paint.
 * The first pass strokes and fills the text in fuchidoriColor, using fuchidoriWidth as the stroke.
 * The second pass fills the text in the current text colour on top. Both passes use the baseline
 * recorded in onMeasure. onMeasure adds room for the stroke, and the size and typeface overrides
 * keep the Paint in step with the TextView's own settings.
 */
package jp.co.fennevo.reserve.score.presentation.common.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import jp.co.fennevo.reserve.score.R

/**
 * 袋文字ライブラリ [FuchidoriTextView] はTextViewを拡張した袋文字TextViewです。
 *
 * @see [android.widget.TextView]
 */
class FuchidoriTextView : AppCompatTextView, FuchidoriText {
    var isShiftRight: Boolean = false
    var textBaseLine: Float = 0.toFloat()
    override val p: Paint = Paint()
    /**
     * The draw pass sets the stroke width again on every frame. This setter mainly triggers a
     * redraw.
     */
    override var fuchidoriWidth: Float = 20f
        set(value) {
            field = value
            p.strokeWidth = value
            invalidate()
        }
    override var fuchidoriColor: Int = Color.GRAY
        set(value) {
            field = value
            invalidate()
        }
    override var baseLineColor: Int = Color.GRAY
        set(value) {
            field = value
            invalidate()
        }

    constructor(context: Context) : super(context) {
        this.p.textSize = textSize
        this.p.isAntiAlias = true
        this.p.typeface = typeface
        this.p.strokeWidth = fuchidoriWidth
    }

    constructor(context: Context, attrs: AttributeSet) :
            super(context, attrs) {
        this.p.textSize = textSize
        this.p.isAntiAlias = true
        this.p.typeface = typeface
        this.p.strokeWidth = fuchidoriWidth
        val a =
            context.theme.obtainStyledAttributes(
                attrs, R.styleable.FuchidoriTextView, 0, 0)

        // Assigning through the setters updates the Paint and invalidates the view. If the
        // attribute is absent, 20 and gray are used.
        fuchidoriWidth = a.getDimension(R.styleable.FuchidoriTextView_fuchidoriWidth, 20f)
        fuchidoriColor =
            a.getColor(R.styleable.FuchidoriTextView_fuchidoriColor, Color.GRAY)
        a.recycle()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        p.textSize = textSize
        p.isAntiAlias = true
        p.typeface = typeface
        p.strokeWidth = fuchidoriWidth
        val a =
            context.theme.obtainStyledAttributes(
                attrs, R.styleable.FuchidoriTextView, 0, 0)

        fuchidoriWidth = a.getDimension(R.styleable.FuchidoriTextView_fuchidoriWidth, 20f)
        fuchidoriColor =
            a.getColor(R.styleable.FuchidoriTextView_fuchidoriColor, Color.GRAY)
        a.recycle()
    }

    override fun setTypeface(tf: Typeface?) {
        super.setTypeface(tf)
        // p is not yet initialized while the super constructor runs
        if (p != null) {
            p.typeface = tf
        }
    }

    override fun setTextSize(size: Float) {
        super.setTextSize(size)
        if (p != null) {
            // The value is read back from getTextSize() so that the Paint gets pixels after unit
            // conversion. For example, setTextSize(16f) in sp becomes 16 times the scaled density.
            p.textSize = super.getTextSize()
        }
    }

    override fun setTextSize(unit: Int, size: Float) {
        super.setTextSize(unit, size)
        if (p != null) {
            p.textSize = super.getTextSize()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The stroke is added only when the size is not EXACTLY. A wrap_content width of 100 with
        // an outline of 20 measures 120, while an exact width of 100 stays 100.
        val w = measuredWidth + (if (View.MeasureSpec.EXACTLY == View.MeasureSpec.getMode(widthMeasureSpec)) 0 else fuchidoriWidth.toInt())
        val h = measuredHeight + (if (View.MeasureSpec.EXACTLY == View.MeasureSpec.getMode(heightMeasureSpec)) 0 else fuchidoriWidth.toInt())
        setMeasuredDimension(w, h)
        // Both draw passes use this baseline. Before the first measure it is 0.
        textBaseLine = baseline.toFloat()
    }

    /**
     * super.onDraw is not called, so TextView's normal text rendering is replaced by these two
     * passes. The outline is drawn first so that the fill covers its inner half.
     */
    override fun onDraw(canvas: Canvas) {
        drawFuchidoriText(canvas, fuchidoriColor)
        drawOriginalText(canvas, currentTextColor)
    }

    /**
     * Text equal to the current text returns early, so the TextView is not reset with identical
     * content.
     */
    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        if (getText() == text)
            return
        super.setText(text, type)
    }

    override val underLineMargin: Float
        get() = resources.getDimension(R.dimen.gps_point_to_point_margin)

    /**
     * For 8 characters this gives 8 times the line-length dimension divided by 4, which is twice
     * that dimension.
     */
    fun calcUnderLineLength(): Float = text.length * resources.getDimension(R.dimen.gps_point_to_point_line_length) / 4

    private fun drawFuchidoriText(canvas: Canvas, fuchidoriColor: Int) {
        p.color = fuchidoriColor
        p.isAntiAlias = true
        p.strokeJoin = Paint.Join.ROUND
        p.strokeCap = Paint.Cap.ROUND
        p.style = Paint.Style.FILL_AND_STROKE
        p.strokeWidth = fuchidoriWidth
        // The x offset of half the stroke keeps the left half of the outline inside the view. A
        // width of 20 starts the text at x = 10.
        canvas.drawText(text, 0, text.length, fuchidoriWidth / 2, textBaseLine, p)
    }

    private fun drawOriginalText(canvas: Canvas, textColor: Int) {
        // The stroke is reset to 0 so that the fill pass draws bare glyphs. drawFuchidoriText
        // restores it on the next frame, so the two passes must keep this order.
        p.strokeWidth = 0f
        p.color = textColor
        p.style = Paint.Style.FILL
        canvas.drawText(text, 0, text.length, fuchidoriWidth / 2, textBaseLine, p)
    }

    override fun getFuchidoriTextView(): FuchidoriTextView = this
}
