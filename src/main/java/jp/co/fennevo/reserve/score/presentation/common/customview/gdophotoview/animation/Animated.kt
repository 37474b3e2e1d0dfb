/*
 * Runs a timed animation frame by frame on the attacher's image view. Each run turns the time
 * since construction into an eased 0..1 progress and passes it to the subclass's animation step.
 * It then posts itself again until progress reaches 1, and finally calls the optional completion
 * callback once.
 */
package jp.co.fennevo.reserve.score.presentation.common.customview.gdophotoview.animation

import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator
import jp.co.fennevo.reserve.score.presentation.common.customview.gdophotoview.GdoCompat
import jp.co.fennevo.reserve.score.presentation.common.customview.gdophotoview.GdoPhotoViewAttacher
import jp.co.fennevo.reserve.score.utils.DateTimeUtils
import kotlin.math.PI
import kotlin.math.min

abstract class Animated(private val attacher: GdoPhotoViewAttacher,
                        private val completed: (() -> Unit)? = null) : Runnable {

    private val startTime: Long = DateTimeUtils.epochMsNow()
    open var duration: Int = DEFAULT_DURATION

    protected val interpolator: Interpolator = AccelerateDecelerateInterpolator()

    private var cancel = false

    override fun run() {
        if (cancel) return
        val interpolate = interpolate()
        animation(interpolate)
        if (interpolate < 1f) {
            GdoCompat.postOnAnimation(attacher.mImageView, this)
        } else {
            completed?.invoke()
        }
    }

    fun cancel() {
        cancel = true
    }

    private fun interpolate(): Float {
        // The elapsed fraction is clamped to 1. With the 200 ms default, 100 ms elapsed gives 0.5,
        // which the accelerate-decelerate curve also maps to 0.5.
        val t = min(1f, (DateTimeUtils.epochMsNow() - startTime).toFloat() * 1f / duration)
        return interpolator.getInterpolation(t)
    }

    abstract fun animation(interpolateTime: Float)
    protected fun progressTime(interpolateTime: Float) : Float{
        // Inverts the accelerate-decelerate cosine curve, turning an eased value back into linear
        // time: 0 gives 0, 0.5 gives 0.5 and 1 gives 1.
        return ((Math.asin(interpolateTime * 2.0 - 1.0) + PI / 2) / PI).toFloat()
    }

    companion object {
        private const val DEFAULT_DURATION = 200
    }
}
