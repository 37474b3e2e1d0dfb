/*
 * A TextView for the score and putt values that can fade in and move vertically, using the
 * FadeInAnimation and TranslateAnimation interfaces through the animators and target stored in its
 * overridden properties. show and translation each cancel their own running animator first.
 * Without animation, they apply the end state at once and call complete synchronously.
 */
package jp.co.fennevo.reserve.score.presentation.common.customview.home.graph.bar

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import jp.co.fennevo.reserve.score.presentation.common.customview.home.FadeInAnimation
import jp.co.fennevo.reserve.score.presentation.common.customview.home.TranslateAnimation

class ScorePuttValueView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr), FadeInAnimation, TranslateAnimation {
    override var fadeInAnimator: ValueAnimator? = null
    override var translateAnimator: ValueAnimator? = null
    /**
     * Records the last requested target y, starting from the view's y at construction. translation
     * compares each new target against it.
     */
    override var to: Float = y

    fun show(isAnimation: Boolean = true, complete: (() -> Unit)? = null) {
        fadeInAnimator?.cancel()
        if (isAnimation) {
            fadeIn(complete = complete)
        } else {
            alpha = 1f
            complete?.invoke()
        }
    }

    fun translation(from: Float = y, to: Float, isAnimation: Boolean, complete: (() -> Unit)? = null) {
        // An unchanged target returns before complete is invoked, so a caller chaining on complete
        // gets no callback in that case.
        if (this.to == to) return
        translateAnimator?.cancel()
        if (isAnimation) {
            translationY(
                from,
                to,
                complete
            )
        } else {
            this.to = to
            y = to
            complete?.invoke()
        }
    }
}
