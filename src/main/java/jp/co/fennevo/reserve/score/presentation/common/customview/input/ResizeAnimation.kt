package jp.co.fennevo.reserve.score.presentation.common.customview.input

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

/**
 * Animates a view's height from startHeight to startHeight + addHeight (a negative addHeight
 * shrinks it).
 */
class ResizeAnimation(private val view: View, private val addHeight: Int, private val startHeight: Int) : Animation() {

    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        view.layoutParams.height = (startHeight + addHeight * interpolatedTime).toInt()
        view.requestLayout()
    }

    override fun willChangeBounds(): Boolean = true
}
