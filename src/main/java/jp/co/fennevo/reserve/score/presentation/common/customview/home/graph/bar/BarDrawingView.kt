/*
 * Draws a bar whose height eases toward a target value. invalidate(graphTopRange, ...) stores the
 * target in barHeight, then either runs a ValueAnimator from the height now shown or jumps
 * straight to it. Each step stores the height in currentBarTop and requests a redraw. onDraw hands
 * that height to the DrawListener, which does all the painting, so nothing is drawn until a
 * listener is set.
 */
package jp.co.fennevo.reserve.score.presentation.common.customview.home.graph.bar

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View

class BarDrawingView : View {
    interface DrawListener {
        fun draw(context: Context, canvas: Canvas, graphHeight: Float)
    }

    private var listener: DrawListener? = null

    // バーの高さ
    private var barHeight = 0f


    // 現在のバーTop
    private var currentBarTop = 0f

    // ValueAnimator
    private var animator: ValueAnimator? = null


    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        listener?.also { it.draw(context, canvas, currentBarTop) }
    }

    /**
     * Overloads View.invalidate with a target height. The previous animator is cancelled and the
     * new one starts from currentBarTop, so an interrupted bar carries on from where it stopped: a
     * bar halted at 70 on its way to 100, then given 20, animates from 70 to 20.
     */
    fun invalidate(
        graphTopRange: Float,
        duration: Long = 500,
        isAnimation: Boolean = true,
        complete: (() -> Unit)? = null
    ) {
        // バーの高さを更新
        animator?.also { it.cancel() }

        barHeight = graphTopRange
        if (isAnimation) {
            animation(duration, complete)
        } else {
            noAnimation(complete)
        }
    }

    // スクロール中に呼ばれるinvalidate
    fun scrolledInvalidate(
        graphTopRange: Float,
        isAnimation: Boolean = true
    ) {
        // バーの高さが変わらないなら処理しない
        if (barHeight == graphTopRange) return
        // The check compares with the target, not the shown height, so an animation already
        // heading to the same value keeps running; scroll updates use a shorter 200 ms run and
        // pass no completion callback.
        invalidate(graphTopRange, 200, isAnimation)
    }

    fun setListener(listener: DrawListener) {
        this.listener = listener
    }

    private fun animation(duration: Long, isCompleteCallback: (() -> Unit)? = null) {
        animator = ValueAnimator.ofFloat(currentBarTop, barHeight).apply {
            this.duration = duration
            addUpdateListener { anim ->
                val value = anim.animatedValue as Float
                currentBarTop = value
                // super.invalidate() is the framework's redraw request, not this class's overload.
                super.invalidate()

                // Only the last update reports a fraction of 1, even when start and end are equal.
                // A cancelled animation never reaches it, so complete is not called.
                if (anim.animatedFraction == 1f && isCompleteCallback != null) {
                    isCompleteCallback()
                }
            }
        }
        animator!!.start()
    }

    private fun noAnimation(isCompleteCallback: (() -> Unit)? = null) {
        currentBarTop = barHeight
        super.invalidate()
        if (isCompleteCallback != null) isCompleteCallback()
    }
}
