/*
 * Draws a horizontally scrollable pair of filled area graphs, score and putt, for a list of
 * rounds, and lets the user pick one round through a draggable border that moves a score panel,
 * point markers and a balloon. Touch drags, flings and slider calls all go through graphScroll,
 * which updates the view model's scroll offset, redraws, and reports the scroll ratio to a
 * listener. Each draw rebuilds both area paths and saves them as regions in the view model, and
 * the point markers later read those regions to find their heights. All state is kept in the view
 * model, so setViewModel must be called before anything draws, is touched or is laid out.
 */
package jp.co.fennevo.reserve.score.presentation.common.customview.home.graph.line

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Region
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.dynamicanimation.animation.FlingAnimation
import androidx.dynamicanimation.animation.FloatValueHolder

import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.databinding.LayoutScoreLineGraphBinding
import jp.co.fennevo.reserve.score.presentation.common.customview.DrawingView
import jp.co.fennevo.reserve.score.presentation.common.customview.home.FadeInAnimation
import jp.co.fennevo.reserve.score.presentation.common.customview.home.FadeOutAnimation
import jp.co.fennevo.reserve.score.utils.PointConverter
import jp.co.fennevo.reserve.score.viewmodel.home.LineGraphViewModel

import kotlin.math.abs
import kotlin.math.atan
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.tan
import kotlin.properties.Delegates

class LineGraphView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), FadeInAnimation, FadeOutAnimation {
    /**
     * Current fling, kept so that a new ACTION_DOWN can cancel it before a fresh drag starts.
     */
    private var animation: FlingAnimation? = null
    override var fadeInAnimator: ValueAnimator? = null
    override var fadeOutAnimator: ValueAnimator? = null
    /**
     * Receives scrolledAmount divided by the scrollable length, in 0..1 when the offset stays
     * within that length; it is only invoked when graphScroll is not driven by a slider width
     * change.
     */
    private var onGraphScroll: ((Float) -> Unit)? = null
    /**
     * Pending task that hides the border, panel and putt point; it is held so a new touch on the
     * border can cancel it.
     */
    private var scorePanelInvisibleRunnable: Runnable? = null
    /**
     * Main-looper handler for the delayed hide; its queue is cleared in onDetachedFromWindow.
     */
    private val myHandler = Handler(Looper.getMainLooper())
    /**
     * Passed as the play time to fadeIn or fadeOut when the opposite fade is not running.
     */
    private val crossFadeDuration: Long = 500L

    // Horizontal range (half a view width beyond each edge) in which graph points are drawn
    private var bufferAreaStart by Delegates.notNull<Float>()
    private var bufferAreaEnd by Delegates.notNull<Float>()

    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * ConstraintLayout.
     */
    val layoutScoreLineGraphBinding: LayoutScoreLineGraphBinding

    init {
        // The buffer bounds need the real width, so they are set right away only if layout has
        // already happened; otherwise a one-shot listener sets them. For example, a width of 1080
        // gives -540 to 1620.
        if (!ViewCompat.isLaidOut(this) || isLayoutRequested) {
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View, left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    // The listener removes itself, so later layout passes do not recompute the
                    // bounds.
                    v.removeOnLayoutChangeListener(this)
                    bufferAreaStart = width / 2f * -1f
                    bufferAreaEnd = width * 1.5f
                }
            })
        } else {
            bufferAreaStart = width / 2f * -1f
            bufferAreaEnd = width * 1.5f
        }

        layoutScoreLineGraphBinding =
            LayoutScoreLineGraphBinding.inflate(LayoutInflater.from(context), this, true)

        val view = layoutScoreLineGraphBinding.lineGraph
        // The graph's width is copied into the view model once, either now or after the first
        // layout, through the same one-shot listener pattern.
        if (!ViewCompat.isLaidOut(view) || view.isLayoutRequested) {
            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View, left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    viewModel.lineGraphViewWidth = layoutScoreLineGraphBinding.lineGraph.width
                }
            })
        } else {
            viewModel.lineGraphViewWidth = layoutScoreLineGraphBinding.lineGraph.width
        }

        // Each graph draw paints the score area first and the putt area on top of it. It then
        // draws a white 1.5dp vertical line from the score panel's bottom to the graph's bottom,
        // at the panel's horizontal centre, and refreshes the date container so it follows the
        // current scroll.
        layoutScoreLineGraphBinding.lineGraph.setListener(object : DrawingView.DrawListener {
            override fun draw(context: Context, canvas: Canvas) {
                val startPoint =
                    layoutScoreLineGraphBinding.lineGraph.height.toFloat()
                drawLineGraphScore(
                    startPoint,
                    canvas,
                )
                drawLineGraphPutt(
                    startPoint,
                    canvas,
                )
                // Panel left edge plus half of the panel width, less half of the stroke width.
                val scorePanelX =
                    layoutScoreLineGraphBinding.scorePanelLayout.scorePanel.translationX +
                            resources.getDimension(R.dimen.graph_panel_width) / 2f -
                            PointConverter.dp2Px(1.5f) / 2
                val scorePanelBottom =
                    layoutScoreLineGraphBinding.scorePanelLayout.scorePanel.bottom.toFloat()
                val lineGraphBottom = layoutScoreLineGraphBinding.lineGraph.bottom.toFloat()
                val balloonPaint = Paint().apply {
                    style = Paint.Style.STROKE
                    strokeWidth = PointConverter.dp2Px(1.5f)
                    color = Color.WHITE
                }
                canvas.drawLine(
                    scorePanelX,
                    scorePanelBottom,
                    scorePanelX,
                    lineGraphBottom,
                    balloonPaint
                )
                layoutScoreLineGraphBinding.dateContainer.update()
            }
        })

        // Shared by every event of the touch listener below; it is obtained on ACTION_DOWN and
        // recycled and nulled on ACTION_UP or ACTION_CANCEL.
        var velocityTracker: VelocityTracker? = null
        layoutScoreLineGraphBinding.lineGraph
            .setOnTouchListener { view, event ->
                when (event.action) {
                    // Each tap on the graph flips whether the border is visible. Turning it on
                    // selects the round under the finger; turning it off hides the panel and the
                    // putt point.
                    MotionEvent.ACTION_DOWN -> {
                        viewModel.graphTouchDownX = event.x
                        animation?.cancel()
                        velocityTracker?.clear()
                        velocityTracker = velocityTracker ?: VelocityTracker.obtain()
                        velocityTracker?.addMovement(event)
                        viewModel.scorePanelBorderVisibility.value =
                            viewModel.scorePanelBorderVisibility.value != true
                        if (viewModel.scorePanelBorderVisibility.value == true) {
                            // Setting -1 makes translateScorePanel accept the selected index
                            // whatever the drag direction.
                            viewModel.currentScrolledIndex = -1
                            // The border is first centred on the touch x to pick a round, then
                            // snapped so it is centred on the score point view that
                            // translateScorePanel just placed.
                            translateScorePanel(
                                event,
                                event.x - layoutScoreLineGraphBinding.scorePanelBorder.width / 2f
                            )
                            layoutScoreLineGraphBinding.scorePanelBorder.translationX =
                                layoutScoreLineGraphBinding.scorePointView.x -
                                        (layoutScoreLineGraphBinding.scorePanelBorder.width - layoutScoreLineGraphBinding.scorePointView.width) / 2f
                            // Forwarded so the border's own listener records borderTouchDownX for
                            // the drag that follows.
                            dispatchTouchEventToScorePanelBorder(event)
                        } else {
                            viewModel.scorePanelVisibility.value =
                                false
                            viewModel.scorePanelPuttPointVisibility.value =
                                false
                        }
                    }

                    // While the border is shown, moves drag the border. Otherwise they scroll the
                    // graph from the offset saved at the last ACTION_UP: touching down at 500 and
                    // moving to 400 with graphTouchUpX at 300 gives 500 - 400 + 300 = 400.
                    MotionEvent.ACTION_MOVE -> {
                        if (viewModel.scorePanelBorderVisibility.value == true) {
                            dispatchTouchEventToScorePanelBorder(event)
                        } else {
                            graphScroll(
                                viewModel.graphTouchDownX - event.x + viewModel.graphTouchUpX,
                                false
                            )
                            velocityTracker?.addMovement(event)
                        }
                    }

                    MotionEvent.ACTION_UP -> {
                        // Saves the offset reached by this drag so the next drag continues from
                        // it.
                        viewModel.graphTouchUpX = viewModel.scrolledAmount
                        velocityTracker?.addMovement(event)
                        // Velocity in pixels per second; flingAnimation negates it, because moving
                        // the finger left increases the scroll offset.
                        velocityTracker?.computeCurrentVelocity(1000)
                        velocityTracker?.let {
                            // A fling starts on every ACTION_UP where a tracker exists, including
                            // while the border is visible.
                            flingAnimation(
                                it.getXVelocity(
                                    event.getPointerId(
                                        event.actionIndex
                                    )
                                )
                            )
                        }
                        velocityTracker?.recycle()
                        velocityTracker = null
                        if (viewModel.scorePanelBorderVisibility.value == true) {
                            dispatchTouchEventToScorePanelBorder(event)
                        }
                    }

                    MotionEvent.ACTION_CANCEL -> {
                        velocityTracker?.recycle()
                        velocityTracker = null
                    }
                }
                // Rebinds the data binding so visibility and panel values changed above take
                // effect.
                layoutScoreLineGraphBinding.invalidateAll()
                return@setOnTouchListener true
            }

        // The border's listener first stops the parent from intercepting, so a horizontal drag
        // stays on the border. Down and move cancel any pending auto hide so the panel stays up
        // while it is being handled.
        layoutScoreLineGraphBinding.scorePanelBorder
            .setOnTouchListener { _, event ->
                parent.requestDisallowInterceptTouchEvent(true)

                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        viewModel.borderTouchDownX = event.x
                        scorePanelInvisibleRunnable?.let { myHandler.removeCallbacks(it) }
                    }

                    MotionEvent.ACTION_MOVE -> {
                        scorePanelInvisibleRunnable?.let { myHandler.removeCallbacks(it) }
                        // The new position is the current translation plus the finger's travel
                        // since ACTION_DOWN, kept within 0 and rootView.width minus the border
                        // width. With a root of 1080, a border of 60 and a proposed 1050, the
                        // position becomes 1020.
                        var finalTranslationX =
                            layoutScoreLineGraphBinding.scorePanelBorder.translationX +
                                    event.x - viewModel.borderTouchDownX

                        if (finalTranslationX < 0) {
                            finalTranslationX = 0f
                        } else if (layoutScoreLineGraphBinding.scorePanelBorder.width +
                            finalTranslationX > rootView.width
                        ) {
                            finalTranslationX =
                                (rootView.width - layoutScoreLineGraphBinding.scorePanelBorder.width)
                                    .toFloat()
                        }
                        translateScorePanel(event, finalTranslationX)
                        layoutScoreLineGraphBinding.scorePanelBorder.translationX =
                            finalTranslationX
                    }

                    MotionEvent.ACTION_UP -> {
                        // On release, the border snaps so it is centred on the selected round's
                        // score point, and hiding is scheduled for 2 seconds later.
                        layoutScoreLineGraphBinding.scorePanelBorder.x =
                            layoutScoreLineGraphBinding.scorePointView.x -
                                    (layoutScoreLineGraphBinding.scorePanelBorder.width -
                                            layoutScoreLineGraphBinding.scorePointView.width) / 2f
                        postInvisibleRunnable()
                    }
                }
                layoutScoreLineGraphBinding.invalidateAll()
                return@setOnTouchListener true
            }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops the pending hide runnable so it cannot touch the view model after detach.
        myHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Throws when setViewModel has not been called. Every draw, touch and layout callback above
     * reads it.
     */
    private val viewModel: LineGraphViewModel
        get() = layoutScoreLineGraphBinding.viewModel
            ?: throw IllegalStateException("viewModelは必須")

    fun setViewModel(viewModel: LineGraphViewModel) {
        layoutScoreLineGraphBinding.viewModel = viewModel
    }

    /**
     * Slider input hides the border, panel and putt point, then scrolls to the given fraction of
     * the scrollable length: a ratio of 0.5 with a length of 1200 asks for 600. Saving
     * graphTouchUpX afterwards makes the next finger drag start from the slider's position.
     */
    fun sliderScrolled(
        scrollRatio: Float,
        isSliderWidthChange: Boolean = false
    ) {
        viewModel.scorePanelBorderVisibility.value = false
        viewModel.scorePanelVisibility.value = false
        viewModel.scorePanelPuttPointVisibility.value = false
        graphScroll(
            graphScrollLength() * scrollRatio,
            isSliderWidthChange
        )
        viewModel.graphTouchUpX = viewModel.scrolledAmount
    }

    fun setGraphScrollListener(
        listener: (ratio: Float) -> Unit
    ) {
        onGraphScroll = listener
    }

    /**
     * Reads how far a running fade-out had got before cancelling both animators, because
     * cancelling stops them. That play time is passed to fadeIn, or crossFadeDuration when no
     * fade-out was started.
     */
    fun show() {
        val currentPlayTime =
            if (fadeOutAnimator?.isStarted == true) fadeOutAnimator?.currentPlayTime ?: 0L
            else crossFadeDuration

        fadeInAnimator?.cancel()
        fadeOutAnimator?.cancel()

        fadeIn(currentPlayTime, alpha)
    }

    /**
     * Mirror of show: it takes the play time of a running fade-in and passes complete through to
     * fadeOut.
     */
    fun hide(complete: () -> Unit) {
        val currentPlayTime =
            if (fadeInAnimator?.isStarted == true) fadeInAnimator?.currentPlayTime ?: 0L
            else crossFadeDuration

        fadeInAnimator?.cancel()
        fadeOutAnimator?.cancel()

        fadeOut(currentPlayTime, alpha, complete)
    }

    /**
     * Total graph width minus the visible width of the graph view; this is the largest offset
     * fling allows. graphScroll treats exactly 0 as a ratio of 0.
     */
    private fun graphScrollLength(): Float {
        return viewModel.graphAllWidth() - layoutScoreLineGraphBinding.lineGraph.width
    }

    /**
     * Builds one closed path for the score area. It starts on the baseline (the graph height) at
     * the scrolled left padding, follows each score point inside the buffer area, and returns to
     * the baseline. White segments are drawn between consecutive drawn points. The path, clipped
     * to the graph bounds, becomes scoreRegion.
     */
    private fun drawLineGraphScore(
        startPoint: Float,
        canvas: Canvas,
    ) {
        val fillPaint = Paint().apply {
            style = Paint.Style.FILL_AND_STROKE
            color = ContextCompat.getColor(context, R.color.C_CC3FB1FF)
        }
        val lineBorderPaint = Paint().apply {
            style = Paint.Style.STROKE
            color = ContextCompat.getColor(context, R.color.white)
            strokeWidth = PointConverter.dp2Px(1f)
        }

        val path = Path()
        val firstX =
            -1 * viewModel.scrolledAmount + resources.getDimension(R.dimen.home_bar_graph_left_padding)

        // Hidden on every draw, so it shows only when a visible point is a best score; with more
        // than one, the last one drawn keeps the icon.
        layoutScoreLineGraphBinding.bestIcon.visibility = View.INVISIBLE
        path.moveTo(firstX, startPoint)

        var lastX: Float? = null
        var lastY = 0f
        for ((index, graphData) in viewModel.showGraphDataList.withIndex()) {
            val pointX = viewModel.scoreX(index)
            // Points left of the buffer are skipped. The first point right of it adds a baseline
            // corner and ends the loop, so the path can still be closed.
            if (pointX < bufferAreaStart) continue
            if (pointX > bufferAreaEnd) {
                path.lineTo(pointX, startPoint)
                break
            }

            val pointY = startPoint - viewModel.scoreGraphHeight(graphData.totalScore)
            // The first round rises straight up from the baseline at its own x, so the area has a
            // vertical left edge.
            if (index == 0) {
                path.lineTo(pointX, startPoint)
                path.lineTo(pointX, pointY)
            } else {
                // lastX stays null until a point has been drawn, so no segment is drawn to the
                // first visible point.
                lastX?.let { canvas.drawLine(it, lastY, pointX, pointY, lineBorderPaint) }
                path.lineTo(pointX, pointY)

                // Only the last round of the list drops the area back to the baseline here; a cut
                // by bufferAreaEnd does that inside the loop.
                if (index == viewModel.showGraphDataList.lastIndex) {
                    path.lineTo(pointX, startPoint)
                }
            }

            if (viewModel.isBestScore(graphData)) {
                layoutScoreLineGraphBinding.bestIcon.translationX =
                    pointX - layoutScoreLineGraphBinding.bestIcon.width / 2f
                layoutScoreLineGraphBinding.bestIcon.translationY =
                    pointY - layoutScoreLineGraphBinding.bestIcon.height - resources.getDimension(
                        R.dimen.common_margin_minimum
                    )
                layoutScoreLineGraphBinding.bestIcon.visibility = View.VISIBLE
            }

            lastX = pointX
            lastY = pointY
        }

        path.close()
        canvas.drawPath(path, fillPaint)

        val clip = Region()
        clip.set(
            0, 0,
            layoutScoreLineGraphBinding.lineGraph.right,
            layoutScoreLineGraphBinding.lineGraph.bottom
        )
        // The region is reset and rebuilt on every draw; updatePointTranslate reads it to place
        // scorePointView.
        viewModel.scoreRegion.setEmpty()
        viewModel.scoreRegion.setPath(path, clip)
    }

    /**
     * Builds the putt area the same way, but only rounds with pat_flag == 1 add points to it.
     * Across a run of rounds without the flag, the area drops to the baseline, and short slopes
     * are drawn toward the next flagged round. The result becomes puttRegion.
     */
    private fun drawLineGraphPutt(
        startPoint: Float,
        canvas: Canvas,
    ) {
        val fillPaint = Paint().apply {
            style = Paint.Style.FILL_AND_STROKE
            color = ContextCompat.getColor(context, R.color.C_CC87C700)
        }
        val lineBorderPaint = Paint().apply {
            style = Paint.Style.STROKE
            color = ContextCompat.getColor(context, R.color.white)
            strokeWidth = PointConverter.dp2Px(1f)
        }

        val path = Path()
        val firstX =
            -1 * viewModel.scrolledAmount +
                    resources.getDimension(R.dimen.home_bar_graph_left_padding)
        // Column width. The x of earlier columns below is worked out as firstX + width * index (+
        // half a width for the centre), not through scoreX.
        val width = viewModel.graphWidth()

        path.moveTo(firstX, startPoint)

        // Index of the last round with the flag, or -1 before any; isNoPat is true while one or
        // more rounds since then have lacked the flag.
        var lastPatIndex = -1
        var isNoPat = false

        for ((index, graphData) in viewModel.showGraphDataList.withIndex()) {
            val pointX = viewModel.scoreX(index)
            if (pointX < bufferAreaStart) continue
            if (pointX > bufferAreaEnd) {
                path.lineTo(pointX, startPoint)
                break
            }

            val pointY = startPoint - viewModel.puttGraphHeight(graphData.totalPutt)

            if (index == 0) {
                path.lineTo(pointX, startPoint)
                path.lineTo(pointX, pointY)
            }

            if (graphData.score.pat_flag == 1) {
                if (isNoPat) {
                    // Rounds without putt data leave a gap: close the area and bridge with half-width slopes
                    if (lastPatIndex == -1) {
                        // No earlier flagged round: the area returns to the baseline at firstX,
                        // then rises at the left edge of this column and runs flat to this point,
                        // with a horizontal border line drawn along the top.
                        path.lineTo(firstX, startPoint)
                        val lastPointX = firstX + width * index
                        path.lineTo(lastPointX, startPoint)
                        path.lineTo(lastPointX, pointY)
                        canvas.drawLine(lastPointX, pointY, pointX, pointY, lineBorderPaint)
                    } else {
                        // The slope between the previous flagged point and this one is abs(dy)/dx,
                        // taken through atan then tan, and times halfWidth it gives the rise over
                        // half a column. With dy 100, dx 300 and halfWidth 50, that is about 16.7.
                        // So the area leaves the previous point along that line for half a column,
                        // drops to the baseline, and comes back up half a column before this
                        // point.
                        val halfWidth = width / 2
                        val lastPointX = firstX + width * lastPatIndex + halfWidth
                        val lastPointY =
                            startPoint - viewModel.puttGraphHeight(viewModel.showGraphDataList[lastPatIndex].totalPutt)
                        val atan = atan((abs(lastPointY - pointY) / (pointX - lastPointX)))
                        val tan = tan(atan) * halfWidth
                        val currentY = if (lastPointY > pointY) lastPointY - tan else lastPointY + tan
                        val lastX = lastPointX + halfWidth
                        path.lineTo(lastX, currentY)
                        path.lineTo(lastX, startPoint)
                        val nextY =
                            if (lastPointY > pointY) pointY + tan(atan) * halfWidth else pointY - tan(
                                atan
                            ) * halfWidth
                        val nextX = pointX - halfWidth
                        path.lineTo(nextX, startPoint)
                        path.lineTo(nextX, nextY)
                        canvas.drawLine(lastPointX, lastPointY, lastX, currentY, lineBorderPaint)
                        canvas.drawLine(nextX, nextY, pointX, pointY, lineBorderPaint)
                    }
                } else if (index != 0) {
                    canvas.drawLine(
                        firstX + width * (index - 1) + width / 2,
                        startPoint - viewModel.puttGraphHeight(viewModel.showGraphDataList[index - 1].totalPutt),
                        pointX,
                        pointY,
                        lineBorderPaint
                    )
                }
                path.lineTo(pointX, pointY)
                lastPatIndex = index
                isNoPat = false
            } else {
                isNoPat = true
            }

            // If the list ends on rounds without the flag after a flagged one, the area first
            // drops to the baseline under the last flagged centre and then runs along the baseline
            // to this point.
            if (index == viewModel.showGraphDataList.lastIndex) {
                if (isNoPat && lastPatIndex != -1) {
                    path.lineTo(
                        firstX + width * lastPatIndex + width / 2,
                        startPoint
                    )
                    path.lineTo(pointX, startPoint)
                }
                path.lineTo(pointX, startPoint)
            }
        }

        path.close()
        canvas.drawPath(path, fillPaint)

        val clip = Region()
        clip.set(
            0,
            0,
            layoutScoreLineGraphBinding.lineGraph.right,
            layoutScoreLineGraphBinding.lineGraph.bottom
        )
        viewModel.puttRegion.setEmpty()
        viewModel.puttRegion.setPath(path, clip)
    }

    /**
     * Replaces any earlier fling. The value starts at the current offset and is bounded to
     * 0..graphScrollLength, and each frame is fed to graphScroll. When the fling ends, the final
     * offset is saved as graphTouchUpX so a later drag continues from it.
     */
    private fun flingAnimation(velocityX: Float) {
        animation = FlingAnimation(FloatValueHolder())
        animation?.apply {
            setStartVelocity(-velocityX)
            setMaxValue(graphScrollLength())
            setMinValue(0f)
            setStartValue(viewModel.scrolledAmount)
            addUpdateListener { _, value, _ ->
                graphScroll(value, false)
            }
            addEndListener { _, _, _, _ ->
                viewModel.graphTouchUpX = viewModel.scrolledAmount
            }
            start()
        }
    }

    /**
     * Asks the view model for a height in the region at the view's horizontal centre. When the
     * second value is not -1, the view is moved so it is centred on that height; otherwise it
     * keeps its old translationY.
     */
    private fun updatePointTranslate(region: Region, view: View) {
        val pair = viewModel.contains(
            region, view.x + resources.getDimension(R.dimen.graph_point) / 2f
        )
        if (pair.second != -1) {
            view.translationY =
                pair.second - resources.getDimension(R.dimen.graph_point) / 2
        }
    }

    /**
     * The single path for every scroll change. It hands the requested offset and the scrollable
     * length to the view model, redraws, and reports scrolledAmount / length to onGraphScroll
     * unless a slider width change caused the call. For example, 300 of 1200 reports 0.25.
     */
    private fun graphScroll(
        scrollX: Float, isSliderWidthChange: Boolean
    ) {
        viewModel.updateScrolledAmount(scrollX, graphScrollLength())
        graphInvalidate()
        if (!isSliderWidthChange) {
            val graphScrollLength = graphScrollLength()
            onGraphScroll?.invoke(
                if (graphScrollLength == 0f) 0f
                else viewModel.scrolledAmount / graphScrollLength
            )
        }
    }

    /**
     * invalidate only schedules a redraw, so the point views are placed from the regions saved by
     * the last completed draw.
     */
    private fun graphInvalidate() {
        layoutScoreLineGraphBinding.lineGraph.invalidate()
        updatePointTranslate(
            viewModel.scoreRegion,
            layoutScoreLineGraphBinding.scorePointView
        )
        updatePointTranslate(
            viewModel.puttRegion,
            layoutScoreLineGraphBinding.puttPointView
        )
        layoutScoreLineGraphBinding.invalidateAll()
    }

    /**
     * Centres the panel on the point, then keeps its left edge at least common_margin_tiny from
     * the left. When its right edge, plus that margin, would pass the view width less the margin,
     * its left edge is set to the view width less the margin less the panel width.
     */
    private fun scorePanelX(graphPointX: Float): Float {
        var translationX = graphPointX -
                (layoutScoreLineGraphBinding.scorePanelLayout.scorePanel.width / 2f)
        val dimension = resources.getDimension(R.dimen.common_margin_tiny)
        val width = width - dimension

        if (translationX < dimension) {
            translationX = dimension
        } else if (layoutScoreLineGraphBinding.scorePanelLayout.scorePanel.width +
            translationX + dimension > width
        ) {
            translationX =
                (width - layoutScoreLineGraphBinding.scorePanelLayout.scorePanel.width).toFloat()
        }
        return translationX
    }

    /**
     * Centres on the point using the point view's width, then keeps the balloon 11dp inside each
     * edge of this view.
     */
    private fun scorePanelBalloonX(graphPointX: Float): Float {
        var translationX = graphPointX -
                (layoutScoreLineGraphBinding.scorePointView.width / 2f)
        val dimension = PointConverter.dp2Px(11f)
        val width = width - PointConverter.dp2Px(11f)

        if (translationX < dimension) {
            translationX = dimension
        } else if (layoutScoreLineGraphBinding.balloon.width + translationX > width) {
            translationX = width - layoutScoreLineGraphBinding.balloon.width.toFloat()
        }
        return translationX
    }

    /**
     * Replaces any earlier pending hide, so only the latest ACTION_UP counts. The border, panel
     * and putt point are hidden 2000 ms after the last release.
     */
    private fun postInvisibleRunnable() {
        scorePanelInvisibleRunnable?.let { myHandler.removeCallbacks(it) }
        scorePanelInvisibleRunnable = Runnable {
            viewModel.scorePanelBorderVisibility.value = false
            viewModel.scorePanelVisibility.value = false
            viewModel.scorePanelPuttPointVisibility.value = false
            layoutScoreLineGraphBinding.invalidateAll()
        }
        scorePanelInvisibleRunnable?.let { myHandler.postDelayed(it, 2000) }
    }

    /**
     * Makes a copy of the event with x shifted into the border's own coordinates (y is left as
     * is), dispatches it to the border, and recycles the copy.
     */
    private fun dispatchTouchEventToScorePanelBorder(
        event: MotionEvent,
    ) {
        val borderEvent = MotionEvent.obtain(
            event.downTime,
            event.eventTime,
            event.action,
            event.x - layoutScoreLineGraphBinding.scorePanelBorder.x,
            event.y,
            event.metaState
        )
        layoutScoreLineGraphBinding.scorePanelBorder
            .dispatchTouchEvent(borderEvent)
        borderEvent.recycle()
    }

    /**
     * Maps the border's centre to a round index: the border's left edge plus half its width, plus
     * the scroll offset, less the left padding and half a column, divided by the column width. The
     * value is floored when dragging right and ceiled when dragging left. With width 100, padding
     * 20, offset 250 and a centre of 400, that gives 5.8, so 5 to the right and 6 to the left.
     */
    private fun translateScorePanel(event: MotionEvent, finalTranslationX: Float) {
        val translationX = finalTranslationX +
                layoutScoreLineGraphBinding.scorePanelBorder.width / 2f
        val startPadding = resources.getDimension(R.dimen.home_bar_graph_left_padding)
        val touchMoveX = viewModel.scrolledAmount + translationX -
                startPadding - viewModel.graphWidth() / 2
        val selectedIndex = (if (viewModel.borderTouchDownX <= event.x) {
            floor(touchMoveX / viewModel.graphWidth())
        } else {
            ceil(touchMoveX / viewModel.graphWidth())
        }).toInt()
        // The selection changes only when the new index lies past the current one in the drag
        // direction, or when no round is selected yet (-1).
        val moveIndex = if (viewModel.borderTouchDownX <=
            event.x
        ) (viewModel.currentScrolledIndex <
                selectedIndex) else (selectedIndex <
                viewModel.currentScrolledIndex)
        if (selectedIndex >= 0 && selectedIndex <= viewModel.showGraphDataList.lastIndex &&
            (moveIndex || viewModel.currentScrolledIndex == -1)
        ) {
            viewModel.scorePanelVisibility.value = true
            // Screen x of the selected column's centre: for index 5 in the example, 5*100 + 20 +
            // 50 - 250 = 320. The panel, best icon, both point views and the balloon are all
            // placed from it.
            val moveTranslationX = selectedIndex * viewModel.graphWidth() + startPadding +
                    viewModel.graphWidth() / 2 - viewModel.scrolledAmount
            layoutScoreLineGraphBinding.scorePanelLayout.scorePanel.translationX =
                scorePanelX(moveTranslationX)
            layoutScoreLineGraphBinding.bestIcon.translationX =
                moveTranslationX - layoutScoreLineGraphBinding.bestIcon.width / 2f
            layoutScoreLineGraphBinding.scorePointView.translationX =
                moveTranslationX - layoutScoreLineGraphBinding.scorePointView.width / 2f
            layoutScoreLineGraphBinding.puttPointView.translationX =
                moveTranslationX - layoutScoreLineGraphBinding.puttPointView.width / 2f
            layoutScoreLineGraphBinding.balloon.translationX =
                scorePanelBalloonX(moveTranslationX)
            viewModel.scorePanelTargetScore.value = viewModel.showGraphDataList[selectedIndex]
            viewModel.scorePanelPuttPointVisibility.value =
                viewModel.showGraphDataList[selectedIndex].score.pat_flag == 1
            graphInvalidate()
            // Saved last, so the next move compares against this selection.
            viewModel.currentScrolledIndex = selectedIndex
        }
    }
}
