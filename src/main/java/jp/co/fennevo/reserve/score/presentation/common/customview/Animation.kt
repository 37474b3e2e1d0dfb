/*
 * Runs a frame-by-frame animation as a Runnable that reposts itself on the view's animation timer.
 * Each run turns the time elapsed since construction into a progress value from 0 to 1, eases it
 * with an accelerate-decelerate curve, and hands it to the subclass's animation(). When the eased
 * value is no longer below 1, the completed callback fires. A cancel() call stops it at the next
 * frame, and completed is then never invoked.
 */
package jp.co.fennevo.reserve.score.presentation.common.customview

import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator
import jp.co.fennevo.reserve.score.utils.DateTimeUtils

/**
 * Base class for a frame-by-frame animation posted on a view.
 */
abstract class Animation(
    private val view: View?,
    private val completed: (() -> Unit)? = null
) : Runnable {
    /**
     * Duration in milliseconds. It is read on every frame, so a subclass can override or change it
     * while the animation runs.
     */
    open var duration = DEFAULT_DURATION
    protected val interpolator: Interpolator = AccelerateDecelerateInterpolator()

    private var cancel = false
    /**
     * Captured at construction, not on the first run, so time spent before the first post counts
     * toward the animation.
     */
    private val startTime = DateTimeUtils.epochMsNow()

    companion object {
        private const val DEFAULT_DURATION = 200
    }

    override fun run() {
        if (cancel) {
            return
        } else {
            val interpolateTime = interpolate()
            animation(interpolateTime)

            // With a null view nothing is reposted, so only one frame ever runs.
            if (1 > interpolateTime) {
                view?.postOnAnimation(this)
            } else {
                completed?.invoke()
            }
        }
    }

    /**
     * Animation is canceled.
     */
    fun cancel() {
        this.cancel = true
    }

    /**
     * With duration 200 and 100 ms elapsed, x is 0.5, and the curve returns 0.5. At 300 ms, x is
     * clamped to 1.
     */
    private fun interpolate(): Float {
        val elapseTime = DateTimeUtils.epochMsNow() - startTime
        val x = 1f.coerceAtMost(elapseTime * 1f / duration)
        return interpolator.getInterpolation(x)
    }

    /**
     * Do animation.
     *
     * @param interpolateTime : range of 0.0 to 1.0.
     */
    abstract fun animation(interpolateTime: Float)
}
