/*
 * Zooms by pinch. Touches with more than one finger are taken from the children and fed to a
 * ScaleGestureDetector, whose per-event factors become a running scale kept between minimumScale
 * and 1.5. Each accepted change is passed, with the pinch focus point, to the ScaleChangeListener;
 * the host can resync the running scale through updateCurrentScale.
 */
package jp.co.fennevo.reserve.score.presentation.common.customview.scorecard

import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.LinearLayout
import kotlin.math.max
import kotlin.math.min

class PinchGestureView : LinearLayout {

    private var scaleChangeListener: ScaleChangeListener? = null

    private var minimumScale = 1F
    private var lastScaleFactor = 1F
    private var changeScale = 1F

    private val scaleDetector: ScaleGestureDetector by lazy {
        ScaleGestureDetector(
            context,
            object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
                override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                    // Seeds the baseline so the first onScale diff is measured against the factor
                    // at the start of the gesture.
                    lastScaleFactor = detector.scaleFactor

                    return super.onScaleBegin(detector)
                }

                override fun onScale(detector: ScaleGestureDetector): Boolean {
                    changeScale(detector.scaleFactor, PointF(detector.focusX, detector.focusY))
                    return super.onScale(detector)
                }
            })
    }


    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Single-finger events stay with the children; once a second pointer is down, returning
        // true takes the gesture from them, and this event is fed to the detector directly.
        if (ev.pointerCount > 1) {
            onTouchEvent(ev)
            return true
        }

        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        return super.onTouchEvent(event)
    }

    fun setOnPinchGestureListener(listener: ScaleChangeListener) {
        this.scaleChangeListener = listener
    }

    fun setMinimumScale(minimumScale: Float) {
        this.minimumScale = minimumScale
    }

    fun updateCurrentScale(currentScale: Float) {
        // Stored without clamping; the next pinch step starts from this value.
        this.changeScale = currentScale
    }

    private fun changeScale(newScaleFactor: Float, focusPoint: PointF) {
        val scaleDiff = lastScaleFactor - newScaleFactor

        // Skips the step when shrinking while already at the minimum, or growing while already at
        // 1.5. Example: changeScale 1.0, last 1.0 and new 1.1 give scaleDiff -0.1 and a scale of
        // 1.1; a following factor of 1.05 gives a diff of 0.05 and a scale of 1.05.
        if (newScaleFactor != lastScaleFactor &&
            !(minimumScale == changeScale && scaleDiff > 0) &&
            !(MAX_PINCH_IN_SCALE == changeScale && scaleDiff < 0)
        ) {
            // Get the min
            val scale = min(changeScale - scaleDiff, MAX_PINCH_IN_SCALE)

            // Get the max
            changeScale = max(minimumScale, scale)
            scaleChangeListener?.scaleChange(changeScale, focusPoint)
        }

        // Updated even when the step was skipped, so the next diff starts from this event.
        lastScaleFactor = newScaleFactor
    }

    companion object {
        private const val MAX_PINCH_IN_SCALE = 1.5F
    }


    interface ScaleChangeListener {
        fun scaleChange(scaleFactor: Float, focusPoint: PointF)
    }
}
