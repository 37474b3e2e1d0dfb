/*
 * Draws a circular refresh spinner: an image view showing a MaterialProgressDrawable over a white
 * oval background with elevation. Each constructor builds the drawable with an initial trim, and
 * every layout pass sizes it from the measured diameter. The owner calls onBegin, onPull,
 * onRefreshing and onComplete to show the view, rotate the arc by pull fraction, start the
 * drawable, and finally stop it and hide the view.
 */
package jp.co.fennevo.reserve.score.presentation.common.customview.materialrefreshlayout

import android.content.Context
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.utils.PointConverter
import kotlin.math.min

class CircleProgressBar : AppCompatImageView {
    private var mProgress: Int = 0
    private val mProgressDrawable: MaterialProgressDrawable
    /**
     * Stroke width in pixels, converted once from STROKE_WIDTH_LARGE dp; onLayout also subtracts
     * it from the centre radius.
     */
    private val mProgressStokeWidth: Double = PointConverter.dp2Px(STROKE_WIDTH_LARGE).toDouble()

    constructor(context: Context) : super(context) {
        mProgressDrawable = MaterialProgressDrawable(context, this)
        mProgressDrawable.setStartEndTrim(0f, 0.75f)
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mProgressDrawable = MaterialProgressDrawable(context, this)
        mProgressDrawable.setStartEndTrim(0f, 0.75f)
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        mProgressDrawable = MaterialProgressDrawable(context, this)
        mProgressDrawable.setStartEndTrim(0f, 0.75f)
        init()
    }

    private fun init() {
        mProgress = 0
        super.setImageDrawable(mProgressDrawable)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The smaller measured side keeps the circle inside the view; a zero measured size falls
        // back to DEFAULT_CIRCLE_DIAMETER in pixels.
        var diameter = min(measuredWidth.toDouble(), measuredHeight.toDouble())
        if (diameter <= 0) {
            diameter = PointConverter.dp2Px(DEFAULT_CIRCLE_DIAMETER).toDouble()
        }

        // Setup shadow
        ViewCompat.setElevation(this, PointConverter.dp2Px(SHADOW_ELEVATION))

        // Oval background
        val backgroundShape = OvalShape()
        val shapeDrawable = ShapeDrawable(backgroundShape)
        shapeDrawable.paint.color = ContextCompat.getColor(context, R.color.C_FFFFFF)
        background = shapeDrawable

        // Removes the stroke from both sides, then takes a quarter; a 120 px diameter with a 9 px
        // stroke gives (120 - 18) / 4 = 25.5.
        val centerRadius = (diameter - 2 * mProgressStokeWidth) / 4

        mProgressDrawable.setSizeParameters(
            diameter,
            diameter,
            centerRadius,
            mProgressStokeWidth
        )

        // ImageView ignores a request to set the drawable it already holds, so clearing it first
        // makes it take up the same drawable again after the size change.
        super.setImageDrawable(null)
        super.setImageDrawable(mProgressDrawable)

        // The wider 0 to 0.8 trim is only applied while visible; a hidden spinner keeps its
        // previous trim.
        if (visibility == VISIBLE) {
            mProgressDrawable.setStartEndTrim(0.00f, 0.8f)
        }
    }

    /**
     * Set progress of refresh
     */
    var progress: Int
        get() = mProgress
        set(progress) {
            mProgress = progress
            this.invalidate()
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mProgressDrawable.stop()
        // Stops any animation left running and matches the drawable's visibility to the view's.
        mProgressDrawable.setVisible(visibility == VISIBLE, false)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mProgressDrawable.stop()
        mProgressDrawable.setVisible(false, false)
    }

    fun onComplete() {
        mProgressDrawable.stop()
        visibility = INVISIBLE
    }

    fun onBegin() {
        visibility = VISIBLE
    }

    fun onPull(fraction: Float) {
        mProgressDrawable.setProgressRotation(fraction)
    }

    fun onRefreshing() {
        mProgressDrawable.start()
    }

    companion object {
        private const val DEFAULT_CIRCLE_DIAMETER = 40f
        private const val SHADOW_ELEVATION = 4f
        private const val STROKE_WIDTH_LARGE = 3f
    }
}
