/*
 * Gives implementers a View extension that moves the view's y from from to to over 200 ms. It
 * saves the target in to and the running animator in translateAnimator, so the implementer can
 * read or cancel them. complete runs on the frame whose fraction reaches 1.
 */
package jp.co.fennevo.reserve.score.presentation.common.customview.home

import android.animation.ValueAnimator
import android.view.View

interface TranslateAnimation {
    var to: Float
    var translateAnimator: ValueAnimator?
    fun View.translationY(from: Float, to: Float, complete: (() -> Unit)? = null) {
        this@TranslateAnimation.to = to
        translateAnimator = ValueAnimator.ofFloat(from, to).apply {
            duration = 200L
            addUpdateListener { updateAnimation ->
                (updateAnimation.animatedValue as Float).also { value ->
                    y = value
                    // complete runs when the animation reaches its final fraction, on the final frame.
                    if (updateAnimation.animatedFraction == 1f) {
                        complete?.invoke()
                    }
                }
            }
            start()
        }
    }
}
