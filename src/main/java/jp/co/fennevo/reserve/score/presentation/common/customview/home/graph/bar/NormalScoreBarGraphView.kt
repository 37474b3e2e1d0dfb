/*
 * Draws a bar graph of a border, a score bar and a putt bar, with an icon and two value labels
 * placed from a view model that must be set before initializeView or updateView. Construction
 * inflates the binding, gives each bar view a draw listener and makes the icon and both labels
 * transparent. initializeView shows the parts one after another through completion callbacks.
 * updateView makes everything opaque at once and moves the bars and labels to their new heights
 * and positions, animated or not. Each listener fills a rect that rises from the bar view's bottom
 * by graphHeight.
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
import jp.co.fennevo.reserve.score.databinding.NormalScoreBarGraphBinding
import jp.co.fennevo.reserve.score.viewmodel.home.NormalScoreBarGraphViewModel
import kotlin.math.roundToInt

class NormalScoreBarGraphView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val normalScoreBarGraphBinding: NormalScoreBarGraphBinding =
        NormalScoreBarGraphBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Reads the view model from the binding on every access, so any method that reaches it before
     * setViewModel throws IllegalStateException.
     */
    private val viewModel: NormalScoreBarGraphViewModel
        get() = normalScoreBarGraphBinding.viewModel
            ?: throw IllegalStateException("viewModelは必須")

    init {
        normalScoreBarGraphBinding.border.setBorderDrawListener()
        normalScoreBarGraphBinding.score.setScoreDrawListener()
        normalScoreBarGraphBinding.putt.setPuttDrawListener()
        // Alpha starts at 0 so the icon and labels stay invisible until initializeView shows them
        // or updateView sets them opaque.
        normalScoreBarGraphBinding.bestScoreIcon.alpha = 0f
        normalScoreBarGraphBinding.scoreValue.alpha = 0f
        normalScoreBarGraphBinding.puttValue.alpha = 0f
    }

    fun initializeView() {
        // Both heights are taken once, before the chain starts, so the putt bar in the nested
        // callback uses the value read here rather than one read when the callback runs.
        val scoreGraphHeight = viewModel.scoreGraphHeight()
        val puttGraphHeight = viewModel.puttGraphHeight()
        normalScoreBarGraphBinding.border.invalidate(scoreGraphHeight)
        // Chain: score bar -> best score icon and score value -> putt bar -> putt value
        normalScoreBarGraphBinding.score.invalidate(scoreGraphHeight) {
            // The icon and score label positions depend on the score label's height, which is read
            // only when the score bar's callback runs.
            val scoreY = viewModel.scoreY(normalScoreBarGraphBinding.scoreValue.height)
            normalScoreBarGraphBinding.bestScoreIcon.y = viewModel.iconY(
                viewModel.graphData,
                normalScoreBarGraphBinding.scoreValue.height
            )
            normalScoreBarGraphBinding.bestScoreIcon.show()
            normalScoreBarGraphBinding.scoreValue.y = scoreY
            normalScoreBarGraphBinding.scoreValue.show {
                normalScoreBarGraphBinding.putt.invalidate(puttGraphHeight) {
                    normalScoreBarGraphBinding.puttValue.y = viewModel.puttY()
                    normalScoreBarGraphBinding.puttValue.show()
                }
            }
        }
    }

    /**
     * Unlike initializeView, nothing here waits on a callback: each part is started in turn, and
     * isAnimation decides for all of them whether they animate or jump.
     */
    fun updateView(isAnimation: Boolean) {
        val graphData = viewModel.graphData

        // Setting alpha directly makes the labels visible even if initializeView's show chain
        // never ran.
        normalScoreBarGraphBinding.bestScoreIcon.alpha = 1f
        normalScoreBarGraphBinding.scoreValue.alpha = 1f
        normalScoreBarGraphBinding.puttValue.alpha = 1f

        normalScoreBarGraphBinding.border.scrolledInvalidate(
            viewModel.scoreGraphHeight(),
            isAnimation
        )

        normalScoreBarGraphBinding.score.scrolledInvalidate(
            viewModel.scoreGraphHeight(),
            isAnimation
        )

        normalScoreBarGraphBinding.bestScoreIcon.translation(
            to = viewModel.iconY(graphData, normalScoreBarGraphBinding.scoreValue.height),
            isAnimation = isAnimation
        )

        normalScoreBarGraphBinding.scoreValue.translation(
            to = viewModel.scoreY(normalScoreBarGraphBinding.scoreValue.height),
            isAnimation = isAnimation
        )

        normalScoreBarGraphBinding.putt.scrolledInvalidate(
            viewModel.puttGraphHeight(),
            isAnimation
        )

        normalScoreBarGraphBinding.puttValue.translation(
            to = viewModel.puttY(),
            isAnimation = isAnimation
        )
    }

    /**
     * Must be called before initializeView or updateView, since both read viewModel through the
     * throwing getter.
     */
    fun setViewModel(viewModel: NormalScoreBarGraphViewModel) {
        normalScoreBarGraphBinding.viewModel = viewModel
    }

    /**
     * As an extension on BarDrawingView, the left, right and bottom inside the listener resolve to
     * the bar view's own properties, not the enclosing layout's.
     */
    private fun BarDrawingView.setBorderDrawListener() {
        setListener(object : BarDrawingView.DrawListener {
            override fun draw(context: Context, canvas: Canvas, graphHeight: Float) {
                // Example: bottom 300 and graphHeight 120.4 give top = round(179.6) = 180, so the
                // rect spans 180 to 300.
                val rect = Rect(
                    left,
                    (bottom - graphHeight).roundToInt(),
                    right,
                    bottom
                )
                // The translucent black fill is drawn only when graphData is not made up entirely
                // of nine-hole rounds, but the white outline below is drawn either way.
                if (!viewModel.graphData.isAllNineHoleRound) {
                    canvas.drawRect(rect, Paint().apply {
                        this.style = Paint.Style.FILL
                        this.color =
                            ResourcesCompat.getColor(
                                context.resources,
                                R.color.black,
                                null
                            )
                        // Alpha is set after color because setting the color also replaces the
                        // alpha. 79 out of 255 gives a dim fill.
                        this.alpha = 79
                    })
                }
                canvas.drawRect(rect, borderPaint(context))
            }
        })
    }

    private fun BarDrawingView.setScoreDrawListener() {
        setListener(object : BarDrawingView.DrawListener {
            override fun draw(context: Context, canvas: Canvas, graphHeight: Float) {
                val rect = Rect(
                    left,
                    (bottom - graphHeight).roundToInt(),
                    right,
                    bottom
                )
                canvas.drawRect(rect, Paint().apply {
                    this.style = Paint.Style.FILL_AND_STROKE
                    this.color =
                        ResourcesCompat.getColor(
                            context.resources,
                            R.color.C_3FB1FF,
                            null
                        )
                })
            }
        })
    }

    private fun BarDrawingView.setPuttDrawListener() {
        setListener(object : BarDrawingView.DrawListener {
            override fun draw(context: Context, canvas: Canvas, graphHeight: Float) {
                // The putt bar uses the same geometry as the score bar in its own view, so its
                // height is independent of the score bar's height.
                val rect = Rect(
                    left,
                    (bottom - graphHeight).roundToInt(),
                    right,
                    bottom
                )
                canvas.drawRect(rect, Paint().apply {
                    this.style = Paint.Style.FILL_AND_STROKE
                    this.color =
                        ResourcesCompat.getColor(
                            context.resources,
                            R.color.C_87C700,
                            null
                        )
                })
            }
        })
    }

    /**
     * A new Paint is built on each call, so the border's draw pass allocates it every time. The
     * half-opacity (127) white stroke outlines the rect on top of any fill.
     */
    private fun borderPaint(context: Context): Paint = Paint().apply {
        this.style = Paint.Style.STROKE
        this.color =
            ResourcesCompat.getColor(
                context.resources,
                R.color.white,
                null
            )
        this.alpha = 127
    }
}
