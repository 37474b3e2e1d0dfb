/*
 * Builds a bar graph from three BarDrawingView bars (a border, a score bar and a putt bar), an
 * icon and two value labels, all positioned from an ExOrHalfScoreBarGraphViewModel. setViewModel
 * must be called before initializeView or updateView, because the viewModel getter throws
 * otherwise. initializeView plays a chained entrance in which each stage starts from the previous
 * stage's completion callback. updateView moves everything at once and skips parts whose target
 * has not changed. The bars only supply heights; the draw listeners set up in init do the
 * painting.
 */
package jp.co.fennevo.reserve.score.presentation.common.customview.home.graph.bar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.databinding.ExOrHalfScoreBarGraphBinding
import jp.co.fennevo.reserve.score.viewmodel.home.ExOrHalfScoreBarGraphViewModel
import kotlin.math.roundToInt

class ExOrHalfScoreBarGraphView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * With attachToRoot true, the layout's children become children of this ConstraintLayout.
     */
    private val exOrHalfScoreBarGraphBinding: ExOrHalfScoreBarGraphBinding =
        ExOrHalfScoreBarGraphBinding.inflate(LayoutInflater.from(context), this, true)

    private val viewModel
        get() = exOrHalfScoreBarGraphBinding.viewModel ?: throw IllegalStateException("viewModelは必須")

    /**
     * The icon and both labels start fully transparent and stay hidden until show() is called on
     * them.
     */
    init {

        exOrHalfScoreBarGraphBinding.apply {
            setExBorderDrawListener(exBorder)
            setScoreDrawListener(exScore)
            setPuttDrawListener(exPutt)
            round.alpha = 0f
            exScoreValue.alpha = 0f
            exPuttValue.alpha = 0f
        }
    }

    fun initializeView() {
        val scoreGraphHeight = viewModel.scoreGraphHeight()
        val puttGraphHeight = viewModel.puttGraphHeight()

        // 枠線にはスコアグラフの高さを使用
        exOrHalfScoreBarGraphBinding.exBorder.invalidate(scoreGraphHeight)

        // The border and score bar grow together. When the score bar finishes, the icon and score
        // label are placed and faded in. When that fade finishes, the putt bar grows, and when it
        // finishes the putt label is placed and shown. The score label's height is read inside the
        // callbacks, at the moment each one runs, rather than up front.
        exOrHalfScoreBarGraphBinding.exScore.invalidate(scoreGraphHeight) {
            val scoreY = viewModel.scoreY(exOrHalfScoreBarGraphBinding.exScoreValue.height)
            exOrHalfScoreBarGraphBinding.round.y =
                viewModel.iconY(viewModel.graphData, exOrHalfScoreBarGraphBinding.exScoreValue.height)
            exOrHalfScoreBarGraphBinding.round.show()
            exOrHalfScoreBarGraphBinding.exScoreValue.y = scoreY
            exOrHalfScoreBarGraphBinding.exScoreValue.show {
                    exOrHalfScoreBarGraphBinding.exPutt.invalidate(puttGraphHeight) {
                    exOrHalfScoreBarGraphBinding.exPuttValue.y = viewModel.puttY()
                    exOrHalfScoreBarGraphBinding.exPuttValue.show()
                }
            }
        }
    }

    fun updateView(isAnimation: Boolean) {
        val graphData = viewModel.graphData

        // Alpha is forced to 1 so the icon and labels are visible even if the initializeView chain
        // never reached their fade-in.
        exOrHalfScoreBarGraphBinding.round.alpha = 1f
        exOrHalfScoreBarGraphBinding.exScoreValue.alpha = 1f
        exOrHalfScoreBarGraphBinding.exPuttValue.alpha = 1f

        // scrolledInvalidate and translation each return early when the target is unchanged, so
        // repeated updates with the same data start no new animation.
        exOrHalfScoreBarGraphBinding.exBorder.apply {
            scrolledInvalidate(viewModel.scoreGraphHeight(), isAnimation)
        }

        exOrHalfScoreBarGraphBinding.exScore.apply {
            scrolledInvalidate(viewModel.scoreGraphHeight(), isAnimation)
        }

        exOrHalfScoreBarGraphBinding.round.apply {
            translation(
                to = viewModel.iconY(graphData, exOrHalfScoreBarGraphBinding.exScoreValue.height),
                isAnimation = isAnimation
            )
        }

        exOrHalfScoreBarGraphBinding.exScoreValue.apply {
            translation(
                to = viewModel.scoreY(exOrHalfScoreBarGraphBinding.exScoreValue.height),
                isAnimation = isAnimation
            )
        }

        exOrHalfScoreBarGraphBinding.exPutt.apply {
            scrolledInvalidate(viewModel.puttGraphHeight(), isAnimation)
        }

        exOrHalfScoreBarGraphBinding.exPuttValue.apply {
            translation(
                to = viewModel.puttY(),
                isAnimation = isAnimation
            )
        }
    }

    fun setViewModel(viewModel: ExOrHalfScoreBarGraphViewModel) {
        exOrHalfScoreBarGraphBinding.viewModel = viewModel
    }

    private fun setExBorderDrawListener(borderBar: BarDrawingView) {
        borderBar.setListener(object : BarDrawingView.DrawListener {
            override fun draw(context: Context, canvas: Canvas, graphHeight: Float) {
                // The bar grows upward from its bottom edge: with bottom 300 and graphHeight
                // 120.4, the top is (179.6).roundToInt() = 180.
                val rect = Rect(
                    borderBar.left,
                    (borderBar.bottom - graphHeight).roundToInt(),
                    borderBar.right,
                    borderBar.bottom
                )

                val paint = Paint()

                // 塗りつぶす場合は FILL or FILL_AND_STROKE
                paint.style = Paint.Style.FILL
                paint.color = ResourcesCompat.getColor(context.resources, R.color.black, null)
                // 0.31 × 255 = 79.05, which rounds to 79 and gives a translucent black fill under
                // the outline.
                paint.alpha = 0.31f.times(255).roundToInt()

                canvas.drawRect(rect, paint)
                // The outline is drawn over the fill on the same rectangle.
                canvas.drawRect(rect, borderPaint(context))
            }
        })
    }

    private fun setScoreDrawListener(bar: BarDrawingView) {
        bar.setListener(object : BarDrawingView.DrawListener {
            override fun draw(context: Context, canvas: Canvas, graphHeight: Float) {
                // This uses the same upward-growing rectangle as the border bar, painted in a
                // single colour with no outline.
                val rect = Rect(
                    bar.left,
                    (bar.bottom - graphHeight).roundToInt(),
                    bar.right,
                    bar.bottom
                )

                val paint = Paint()
                // 塗りつぶす場合は FILL or FILL_AND_STROKE
                paint.style = Paint.Style.FILL_AND_STROKE
                paint.color = ResourcesCompat.getColor(context.resources, R.color.C_3FB1FF, null)

                canvas.drawRect(rect, paint)
            }
        })
    }

    private fun setPuttDrawListener(bar: BarDrawingView) {
        bar.setListener(object : BarDrawingView.DrawListener {
            override fun draw(context: Context, canvas: Canvas, graphHeight: Float) {
                val rect = Rect(
                    bar.left,
                    (bar.bottom - graphHeight).roundToInt(),
                    bar.right,
                    bar.bottom
                )

                val paint = Paint()
                // 塗りつぶす場合は FILL or FILL_AND_STROKE
                paint.style = Paint.Style.FILL_AND_STROKE
                paint.color = ResourcesCompat.getColor(context.resources, R.color.C_87C700, null)

                canvas.drawRect(rect, paint)
            }
        })
    }

    /**
     * Stroke-only white paint for the outline. 0.5 × 255 = 127.5 is truncated by toInt to 127,
     * unlike the roundToInt used for the fill alpha.
     */
    private fun borderPaint(context: Context): Paint {
        val paint = Paint()
        paint.style = Paint.Style.STROKE
        paint.color = ResourcesCompat.getColor(context.resources, R.color.white, null)
        paint.alpha = 0.5f.times(255).toInt()
        return paint
    }
}
