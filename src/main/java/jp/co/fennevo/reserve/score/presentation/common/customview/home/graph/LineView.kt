/*
 * Plain View that takes part in TranslateAnimation by holding its animator, which is null until
 * one is assigned, and a target value to.
 */
package jp.co.fennevo.reserve.score.presentation.common.customview.home.graph

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import jp.co.fennevo.reserve.score.presentation.common.customview.home.TranslateAnimation

open class LineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), TranslateAnimation {
    override var translateAnimator: ValueAnimator? = null
    /**
     * Read at construction, when y is still 0.
     */
    override var to = y
}
