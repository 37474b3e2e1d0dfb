/*
 * Draws a progress arc whose span and starting angle come from setStartEndTrim and
 * setProgressRotation, and each of those setters redraws the drawable. setSizeParameters sets the
 * intrinsic size, the stroke width and an optional fixed radius; without a positive radius, draw
 * fits the circle into the bounds. start runs an endless linear animator whose value is added to
 * the start angle; it invalidates the parent view rather than the drawable. stop cancels the
 * animator and resets that offset, and hiding the drawable calls stop.
 */
package jp.co.fennevo.reserve.score.presentation.common.customview.materialrefreshlayout

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import jp.co.fennevo.reserve.score.R

/**
 * Circular progress arc. Trim start and end (fractions of the circle) give the arc, the progress
 * rotation turns it; while started the arc spins once every [SPIN_DURATION] ms.
 */
class MaterialProgressDrawable(context: Context, private val parent: View) : Drawable(), Animatable {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.SQUARE
        color = ContextCompat.getColor(context, R.color.material_blue)
    }
    private val arcBounds = RectF()
    private var startTrim = 0f
    private var endTrim = 0f
    private var rotation = 0f
    private var spin = 0f
    /**
     * Kept as given to setSizeParameters; getIntrinsicWidth and getIntrinsicHeight truncate them
     * to whole pixels.
     */
    private var width = 0.0
    private var height = 0.0
    /**
     * Zero or less makes draw derive the radius from the bounds.
     */
    private var centerRadius = 0.0

    /**
     * Goes from 0 to 1 once per cycle at a constant rate, so spin is the fraction of a full turn
     * added to the arc's start.
     */
    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = SPIN_DURATION
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener {
            spin = it.animatedValue as Float
            // The parent view is invalidated, not this drawable, so the redraw relies on that view
            // drawing it.
            parent.invalidate()
        }
    }

    fun setStartEndTrim(startAngle: Float, endAngle: Float) {
        startTrim = startAngle
        endTrim = endAngle
        invalidateSelf()
    }

    fun setProgressRotation(rotation: Float) {
        this.rotation = rotation
        invalidateSelf()
    }

    /**
     * Does not invalidate, so the new size and stroke take effect at the next draw.
     */
    fun setSizeParameters(progressCircleWidth: Double, progressCircleHeight: Double, centerRadius: Double, strokeWidth: Double) {
        width = progressCircleWidth
        height = progressCircleHeight
        this.centerRadius = centerRadius
        paint.strokeWidth = strokeWidth.toFloat()
    }

    override fun getIntrinsicWidth(): Int = width.toInt()

    override fun getIntrinsicHeight(): Int = height.toInt()

    override fun draw(canvas: Canvas) {
        val b = bounds
        // Example: 100 x 60 bounds, a stroke of 4 and no radius give (60 - 4) / 2 = 28, which
        // keeps the whole stroke inside the shorter side.
        val radius = if (centerRadius > 0) centerRadius.toFloat() else (minOf(b.width(), b.height()) - paint.strokeWidth) / 2f
        arcBounds.set(b.exactCenterX() - radius, b.exactCenterY() - radius, b.exactCenterX() + radius, b.exactCenterY() + radius)
        // 0 points up; the arc turns clockwise with rotation and spin.
        val start = (startTrim + rotation + spin) * 360f - 90f
        // Example: startTrim 0.25, endTrim 0.5, no rotation and no spin start the arc at 0.25 *
        // 360 - 90 = 0 degrees (three o'clock) and sweep it 90 degrees clockwise.
        canvas.drawArc(arcBounds, start, (endTrim - startTrim) * 360f, false, paint)
    }

    override fun setVisible(visible: Boolean, restart: Boolean): Boolean {
        // Hiding the drawable always stops the spin, but showing it again does not restart it;
        // start must be called.
        if (!visible) stop()
        return super.setVisible(visible, restart)
    }

    override fun start() {
        // The guard stops a second start from resetting the cycle to 0.
        if (!animator.isStarted) animator.start()
    }

    override fun stop() {
        animator.cancel()
        // With spin reset, the arc rests at the angle that trim and rotation alone give.
        spin = 0f
        invalidateSelf()
    }

    override fun isRunning(): Boolean = animator.isRunning

    override fun setAlpha(alpha: Int) {
        // Not invalidated here, so the new alpha shows at the next draw.
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    companion object {
        private const val SPIN_DURATION = 1332L
    }
}
