/*
 * An ImageView that can fade in and move vertically. Its animators and last target sit in the
 * properties required by FadeInAnimation and TranslateAnimation.
 */
package jp.co.fennevo.reserve.score.presentation.common.customview.home.graph.bar

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import jp.co.fennevo.reserve.score.presentation.common.customview.home.FadeInAnimation
import jp.co.fennevo.reserve.score.presentation.common.customview.home.TranslateAnimation

class IconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr),
    FadeInAnimation, TranslateAnimation {
    override var fadeInAnimator: ValueAnimator? = null
    override var translateAnimator: ValueAnimator? = null
    /**
     * Last requested vertical position, starting from y at construction; translation ignores
     * requests equal to it.
     */
    override var to = y

    /**
     * Any running fade is cancelled first; without animation the view becomes fully opaque and
     * calls the callback at once.
     */
    fun show(isAnimation: Boolean = true, isCompleteCallback: (() -> Unit)? = null) {
        fadeInAnimator?.also {
            it.cancel()
        }
        if (isAnimation) {
            fadeIn(complete = isCompleteCallback)
        } else {
            alpha = 1f
            if (isCompleteCallback != null) isCompleteCallback()
        }
    }

    fun translation(
        from: Float = y,
        to: Float,
        isAnimation: Boolean,
        isCompleteCallback: (() -> Unit)? = null
    ) {
        if (this.to == to) return
        translateAnimator?.also {
            it.cancel()
        }
        if (isAnimation) {
            translationY(from = from, to = to, complete = isCompleteCallback)
        } else {
            // Jumps to the target at once and records it in to, so a repeat of the same target is
            // ignored next time.
            this.to = to.also { y = it }
            if (isCompleteCallback != null) isCompleteCallback()
        }
    }
}
