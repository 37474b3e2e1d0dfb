package jp.co.fennevo.reserve.score.presentation.common.customview.home

import android.animation.ValueAnimator
import android.view.View

interface FadeOutAnimation {
    var fadeOutAnimator: ValueAnimator?
    fun View.fadeOut(duration: Long = 500L, startValue: Float = 1f, complete: (() -> Unit)? = null) {
        var completed = false
        fadeOutAnimator = ValueAnimator.ofFloat(startValue, 0f).apply {
            this.duration = duration
            addUpdateListener { updateAnimation ->
                (updateAnimation.animatedValue as Float).also { value ->
                    alpha = value
                    // This fires once when alpha reaches exactly 0f, normally the final frame; a
                    // startValue of 0f also fires it immediately.
                    if (alpha == 0f && !completed) {
                        completed = true
                        complete?.invoke()
                    }
                }
            }
            start()
        }
    }
}
