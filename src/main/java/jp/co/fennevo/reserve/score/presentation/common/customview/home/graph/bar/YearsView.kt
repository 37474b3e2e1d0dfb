/*
 * Draws a horizontal strip of year labels for a horizontally scrolled bar graph. Each year takes a
 * span whose width comes from the view model, with a line on each side of its label and a
 * full-height separator before every year except the first. setViewModel must be called before the
 * first draw, and update then stores a new scroll offset and redraws. Geometry fields are computed
 * once from the view size, either at construction if already laid out or on the first layout
 * change, and onDraw reads them. Reading them earlier makes the notNull delegates throw.
 */
package jp.co.fennevo.reserve.score.presentation.common.customview.home.graph.bar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.utils.PointConverter
import jp.co.fennevo.reserve.score.viewmodel.home.YearsViewModel
import kotlin.properties.Delegates

class YearsView : View {

    private val borderPaint: Paint
    private val yearTextPaint: Paint
    /**
     * One dp in pixels, used both as the line thickness and to offset borderY by half of it.
     */
    private val borderStrokeWidth = PointConverter.dp2Px(1f)
    /**
     * Gap left before the end of each year span for the right border line; correctMargin also
     * applies it as a left inset for every year after the first.
     */
    private val borderRightMargin = resources.getDimension(R.dimen.home_bar_graph_item_year_padding)
    /**
     * Space kept between the label text and the border lines on either side of it.
     */
    private val textHorizontalMargin = resources.getDimension(R.dimen.home_bar_graph_horizontal_margin)
    private lateinit var viewModel: YearsViewModel
    private var centerY by Delegates.notNull<Float>()
    /**
     * Vertical position of the border lines, half a stroke above centerY; for a height of 40px and
     * a 3px stroke, centerY is 20 and borderY is 18.5.
     */
    private var borderY by Delegates.notNull<Float>()

    /**
     * Spans are clipped to the range from half a view width left of the view to half a width past
     * its right edge; a width of 400 gives -200 to 600.
     */
    private var bufferAreaStart by Delegates.notNull<Float>()
    private var bufferAreaEnd by Delegates.notNull<Float>()


    constructor(context: Context) : super(context) {
        borderPaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.C_E0FFFFFF)
            style = Paint.Style.STROKE
            strokeWidth = borderStrokeWidth
        }
        yearTextPaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.C_E0FFFFFF)
            textSize = resources.getDimension(R.dimen.text_size_ten_static)
            style = Paint.Style.FILL_AND_STROKE
            typeface = Typeface.create(
                Typeface.createFromAsset(
                    resources.assets,
                    "fonts/roboto_condensed_italic.ttf"
                ), Typeface.ITALIC
            )
        }
        // Geometry is computed now only when a finished layout exists; otherwise it waits for the
        // first layout change.
        if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
            centerY = height / 2f
            borderY = centerY - (borderStrokeWidth / 2)
            bufferAreaStart = (width / 2f) * -1f
            bufferAreaEnd = width * 1.5f
        } else {
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener removes itself, so the geometry reflects only the first layout
                    // and later size changes do not recompute it.
                    view.removeOnLayoutChangeListener(this)
                    centerY = height / 2f
                    borderY = centerY - (borderStrokeWidth / 2)
                    bufferAreaStart = (width / 2f) * -1f
                    bufferAreaEnd = width * 1.5f
                }
            })
        }
    }

    /**
     * Repeats the paint and geometry setup of the one-argument constructor; this is the form used
     * when the view is inflated from XML.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        borderPaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.C_E0FFFFFF)
            style = Paint.Style.STROKE
            strokeWidth = borderStrokeWidth
        }
        yearTextPaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.C_E0FFFFFF)
            textSize = resources.getDimension(R.dimen.text_size_ten_static)
            style = Paint.Style.FILL_AND_STROKE
            typeface = Typeface.create(
                Typeface.createFromAsset(
                    resources.assets,
                    "fonts/roboto_condensed_italic.ttf"
                ), Typeface.ITALIC
            )
        }
        if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
            centerY = height / 2f
            borderY = centerY - (borderStrokeWidth / 2)
            bufferAreaStart = (width / 2f) * -1f
            bufferAreaEnd = width * 1.5f
        } else {
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    view.removeOnLayoutChangeListener(this)
                    centerY = height / 2f
                    borderY = centerY - (borderStrokeWidth / 2)
                    bufferAreaStart = (width / 2f) * -1f
                    bufferAreaEnd = width * 1.5f
                }
            })
        }
    }

    /**
     * Same setup again for callers that pass a default style attribute.
     */
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        borderPaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.C_E0FFFFFF)
            style = Paint.Style.STROKE
            strokeWidth = borderStrokeWidth
        }
        yearTextPaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.C_E0FFFFFF)
            textSize = resources.getDimension(R.dimen.text_size_ten_static)
            style = Paint.Style.FILL_AND_STROKE
            typeface = Typeface.create(
                Typeface.createFromAsset(
                    resources.assets,
                    "fonts/roboto_condensed_italic.ttf"
                ), Typeface.ITALIC
            )
        }
        if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
            centerY = height / 2f
            borderY = centerY - (borderStrokeWidth / 2)
            bufferAreaStart = (width / 2f) * -1f
            bufferAreaEnd = width * 1.5f
        } else {
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    view.removeOnLayoutChangeListener(this)
                    centerY = height / 2f
                    borderY = centerY - (borderStrokeWidth / 2)
                    bufferAreaStart = (width / 2f) * -1f
                    bufferAreaEnd = width * 1.5f
                }
            })
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Positions start in content coordinates at the model's left padding and become view
        // coordinates by subtracting the scroll offset.
        var yearStart = viewModel.leftPadding.toFloat()

        for ((index, yearData) in viewModel.yearDataList.withIndex()) {
            val yearWidth = viewModel.calculateYearWidth(yearData)
            // With a left padding of 16, spans of 100 and a scroll of 50, the second year starts
            // at 116 in content and spans 66 to 166 on screen.
            var visibleStart = yearStart - viewModel.graphScrolled
            var visibleEnd = visibleStart + yearWidth
            // The running start advances before any skip, so skipped years still shift the ones
            // after them.
            yearStart += yearWidth

            // Only years lying wholly left of the buffer area are skipped; the loop still visits
            // every later year.
            if (visibleEnd < bufferAreaStart) continue
            if (visibleStart < bufferAreaStart) {
                visibleStart = bufferAreaStart.toFloat()
            }
            if (visibleEnd > bufferAreaEnd) {
                visibleEnd = bufferAreaEnd.toFloat()
            }

            val measuredYear = yearTextPaint.measureText(yearData.year.toString())
            val yearTextStart = textStart(measuredYear, visibleStart, visibleEnd)


            // DRAW SEPARATOR
            if (index != 0 && visibleStart >= bufferAreaStart) {
                drawSeparator(canvas, visibleStart)
            }

            // DRAW BORDER LEFT
            drawBorder(
                canvas,
                visibleStart + correctMargin(index),
                (yearTextStart - textHorizontalMargin)
            )

            // DRAW YEAR
            drawYear(canvas, yearData.year.toString(), visibleStart, visibleEnd)


            // DRAW BORDER RIGHT
            drawBorder(
                canvas,
                yearTextStart + measuredYear + textHorizontalMargin,
                visibleEnd - borderRightMargin
            )
        }
    }

    fun setViewModel(viewModel: YearsViewModel) {
        this.viewModel = viewModel
    }

    /**
     * The offset is subtracted from every year's content position in onDraw, so a larger value
     * moves the labels left.
     */
    fun update(graphScrolled: Int) {
        viewModel.graphScrolled = graphScrolled
        invalidate()
    }

    /**
     * Picks the label's left x in three cases. With a width of 400, a 30px label in span -50..150
     * is centred over the visible part 0..150, giving 60. In span 390..600 it would cross the
     * right edge, so it stays at 390. If yearEnd is 20, it returns -10 so that the text ends at
     * yearEnd.
     */
    private fun textStart(measuredText: Float, yearStart: Float, yearEnd: Float): Float {
        var visibleStart = yearStart
        if (yearEnd - measuredText < 0) {
            // if passes the yearEnd then just draw at the yearEnd place
            visibleStart = yearEnd - measuredText
        } else if (visibleStart + measuredText > width) {
            // if passes the right view edge then just draw at yearStart
        } else {
            // find the center of yearStart and yearEnd and draw it . if year end is less than the view width
            if (visibleStart < 0) {
                visibleStart = 0f
            }

            val visibleEnd = if (yearEnd > width) width.toFloat() else yearEnd

            visibleStart = visibleStart + (visibleEnd - visibleStart) / 2 - measuredText / 2
        }
        return visibleStart
    }

    private fun drawBorder(canvas: Canvas, start: Float, end: Float) {
        if (end - start > 0) {
            canvas.drawLine(start, borderY, end, borderY, borderPaint)
        }
    }

    private fun drawYear(canvas: Canvas, year: String, yearStart: Float, yearEnd: Float) {
        // ascent is negative, so subtracting the mean of ascent and descent centres the glyphs on
        // centerY; ascent -10 and descent 3 give a baseline of centerY + 3.5.
        val mFontMetrics = yearTextPaint.fontMetrics
        val yearTextStart = textStart(yearTextPaint.measureText(year), yearStart, yearEnd)
        canvas.drawText(
            year,
            yearTextStart,
            centerY - (mFontMetrics.ascent + mFontMetrics.descent) / 2,
            yearTextPaint
        )
    }

    private fun drawSeparator(canvas: Canvas, start: Float) {
        // Full-height vertical line drawn with the border paint at the span start.
        canvas.drawLine(start, 0f, start, height.toFloat(), borderPaint)
    }

    private fun correctMargin(index: Int): Float {
        // Only the first year's left line starts flush with its span.
        return if (index == 0) 0f else borderRightMargin
    }
}
