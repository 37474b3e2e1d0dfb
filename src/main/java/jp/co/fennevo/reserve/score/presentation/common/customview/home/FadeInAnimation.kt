/*
 * Gives implementers a View extension that animates alpha from startValue to 1 over duration
 * milliseconds. It keeps the animator in fadeInAnimator so the implementer can cancel it, and runs
 * complete when alpha reaches exactly 1.
 */
package jp.co.fennevo.reserve.score.presentation.common.customview.home

import android.animation.ValueAnimator
import android.view.View

interface FadeInAnimation {
    var fadeInAnimator: ValueAnimator?
    fun View.fadeIn(duration: Long = 500L, startValue: Float = 0f, complete: (() -> Unit)? = null) {
        fadeInAnimator = ValueAnimator.ofFloat(startValue, 1f).apply {
            this.duration = duration
            addUpdateListener { updateAnimation ->
                (updateAnimation.animatedValue as Float).also { value ->
                    alpha = value
                    if (alpha == 1f) {
                        complete?.invoke()
                    }
                }
            }
            start()
        }
    }
}
