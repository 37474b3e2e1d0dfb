/*
 * A ConstraintLayout that holds a horizontally scrolling bar graph (barGraph) and a years strip
 * (years), both inflated through LayoutScoreBarGraphBinding and driven by a HomeViewModel.
 * setViewModel must be called before any path that reads the viewModel getter.
 * layoutBarGraphAndYear sizes and pads both children, installs the adapter and scrolls to the last
 * bar. The scroll listener from init then keeps the view model's visible range, the scale and the
 * slider position in step with scrolling. When the views are not laid out yet, both methods wait
 * for the next layout change; show and hide cross-fade the whole view.
 */
package jp.co.fennevo.reserve.score.presentation.common.customview.home.graph.bar

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.databinding.LayoutScoreBarGraphBinding
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankParent
import jp.co.fennevo.reserve.score.presentation.common.customview.home.FadeInAnimation
import jp.co.fennevo.reserve.score.presentation.common.customview.home.FadeOutAnimation
import jp.co.fennevo.reserve.score.presentation.view.home.BarGraphRecyclerAdapter
import jp.co.fennevo.reserve.score.viewmodel.home.HomeViewModel
import kotlin.math.ceil

class BarGraphView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), FadeInAnimation, FadeOutAnimation {

    /**
     * Play time, in milliseconds, passed to fadeIn or fadeOut when the opposite animation is not
     * running.
     */
    private val crossFadeDuration = 500L

    /**
     * Public so callers can reach barGraph and years directly; it also holds the view model that
     * the private viewModel getter reads back.
     */
    val layoutScoreBarGraphBinding: LayoutScoreBarGraphBinding
    /**
     * Required by FadeInAnimation and FadeOutAnimation; show and hide read their elapsed time and
     * cancel them before starting a new fade.
     */
    override var fadeInAnimator: ValueAnimator? = null
    override var fadeOutAnimator: ValueAnimator? = null

    init {
        // attachToParent is true, so the inflated layout is added under this ConstraintLayout and
        // no separate addView is needed.
        layoutScoreBarGraphBinding = LayoutScoreBarGraphBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    /**
     * Stored only in the binding, so data-binding expressions in the layout and the viewModel
     * getter below see the same instance.
     */
    fun setViewModel(viewModel: HomeViewModel) {
        layoutScoreBarGraphBinding.viewModel = viewModel
    }

    /**
     * Reads the binding on every access and throws IllegalStateException while setViewModel has
     * not been called, so a callback that runs before that call fails here.
     */
    private val viewModel: HomeViewModel
        get() = layoutScoreBarGraphBinding.viewModel ?: throw IllegalStateException("viewModelは必須")

    /**
     * The scroll listener is attached at once if barGraph is laid out with no pending layout
     * request; otherwise it is attached on barGraph's next layout change. Every call registers
     * another listener.
     */
    fun init(updateSliderPosition: (Float) -> Unit) {
        if (ViewCompat.isLaidOut(layoutScoreBarGraphBinding.barGraph) &&
            !layoutScoreBarGraphBinding.barGraph.isLayoutRequested
        ) {
            layoutScoreBarGraphBinding.barGraph.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // RecyclerView also reports onScrolled with dx and dy of 0 after a layout, so
                    // the one-time initializeAnimation handling runs even before the user scrolls.
                    if (viewModel.initializeAnimation) {
                        viewModel.initializeAnimation = false
                        viewModel.updateScale()
                    }
                    // Only horizontal movement updates the range, adapter, line and slider; a zero
                    // dx stops after the check above.
                    if (dx == 0) return
                    // Assumes a LinearLayoutManager; any other manager makes this cast throw
                    // ClassCastException.
                    val barGraphLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                    // Both positions include partly visible items and are RecyclerView.NO_POSITION
                    // (-1) when nothing is shown.
                    val (firstVisibleIndex, lastVisibleIndex) =
                        barGraphLayoutManager.findFirstVisibleItemPosition() to
                            barGraphLayoutManager.findLastVisibleItemPosition()
                    // The range is updated first so that scrolledBarGraph and the following
                    // updateScale work on the newly visible bars.
                    viewModel.barGraphViewModel.updateRange(firstVisibleIndex, lastVisibleIndex)
                    scrolledBarGraph(updateSliderPosition)
                    viewModel.updateScale()
                }
            })
        } else {
            // The listener removes itself first, so the scroll listener inside is added only once,
            // on the first layout change.
            layoutScoreBarGraphBinding.barGraph.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    view.removeOnLayoutChangeListener(this)
                    // Same handler as the immediate branch above; a change to one must be copied
                    // to the other.
                    layoutScoreBarGraphBinding.barGraph.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                            if (viewModel.initializeAnimation) {
                                viewModel.initializeAnimation = false
                                viewModel.updateScale()
                            }
                            if (dx == 0) return
                            val barGraphLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                            val (firstVisibleIndex, lastVisibleIndex) =
                                barGraphLayoutManager.findFirstVisibleItemPosition() to
                                    barGraphLayoutManager.findLastVisibleItemPosition()
                            viewModel.barGraphViewModel.updateRange(firstVisibleIndex, lastVisibleIndex)
                            scrolledBarGraph(updateSliderPosition)
                            viewModel.updateScale()
                        }
                    })
                }
            })
        }
    }

    /**
     * Two layouts: if every bar fits, the graph is fixed-width with no scroll bar; otherwise it
     * fills the constraints, scrolls and shows the scroll bar. E.g. root width 1080, padding 40,
     * right margin 8 gives anyGraphWidth 1032. A graph 600 wide gives shift 240, not below 40, so
     * widths are 600 with no padding; a graph 1020 wide gives shift 30, so leftPadding 10 and
     * widths 1030.
     */
    fun layoutBarGraphAndYear(
        graphDataList: List<HomeViewModel.GraphData>,
        transitionInput4Summary: (AbstractScoreBankParent) -> Unit,
        sliderUpdate: () -> Unit
    ) {
        // rootView is the top of the view hierarchy, not this view, so all widths are measured
        // against the root's width.
        if (ViewCompat.isLaidOut(rootView) && !rootView.isLayoutRequested) {
            val padding = resources.getDimension(R.dimen.home_bar_graph_left_padding)
            val rightMargin = resources.getDimension(R.dimen.common_margin_tiny)

            val allGraphWidth = viewModel.barGraphViewModel.allGraphWidth(graphDataList, false)
            val anyGraphWidth = rootView.width - (padding + rightMargin)
            // Strictly less: a graph exactly as wide as the space takes the scrolling branch.
            if (allGraphWidth < anyGraphWidth) {
                // Every bar is visible, so the range is the whole list, from index 0 to lastIndex.
                viewModel.barGraphViewModel.updateRange(0, graphDataList.lastIndex)
                val shift = (rootView.width - allGraphWidth) / 2f
                if (shift < padding) {
                    val leftPadding = (padding - shift).toInt()
                    layoutScoreBarGraphBinding.years.layoutParams =
                        layoutScoreBarGraphBinding.years.layoutParams.apply {
                            this.width = allGraphWidth.toInt() + leftPadding
                        }
                    viewModel.yearsViewModel.setPadding(leftPadding, 0)
                    layoutScoreBarGraphBinding.barGraph.layoutParams =
                        layoutScoreBarGraphBinding.barGraph.layoutParams.apply {
                            this.width = allGraphWidth.toInt() + leftPadding
                        }
                    layoutScoreBarGraphBinding.barGraph.setPadding(
                        leftPadding, layoutScoreBarGraphBinding.barGraph.paddingTop,
                        0, layoutScoreBarGraphBinding.barGraph.paddingBottom
                    )
                } else {
                    layoutScoreBarGraphBinding.years.layoutParams =
                        layoutScoreBarGraphBinding.years.layoutParams.apply {
                            this.width = allGraphWidth.toInt()
                        }
                    viewModel.yearsViewModel.setPadding(0, 0)
                    layoutScoreBarGraphBinding.barGraph.layoutParams =
                        layoutScoreBarGraphBinding.barGraph.layoutParams.apply {
                            this.width = allGraphWidth.toInt()
                        }
                    layoutScoreBarGraphBinding.barGraph.setPadding(
                        0, layoutScoreBarGraphBinding.barGraph.paddingTop,
                        0, layoutScoreBarGraphBinding.barGraph.paddingBottom
                    )
                }
                // Everything fits, so there is nothing to scroll.
                viewModel.scrollBarVisibility.value = false
            } else {
                // Counts how many bars of graphWidth fill the space, rounding up, and takes that
                // many from the end. E.g. 20 items, 1032 space and width 100 give ceil(10.32) =
                // 11, so the range is 9..19.
                val firstVisibleIndex = graphDataList.size - ceil(anyGraphWidth / viewModel.graphWidth()).toInt()
                viewModel.barGraphViewModel.updateRange(firstVisibleIndex, graphDataList.lastIndex)
                // A width of 0 in a ConstraintLayout means match-constraint, so the width comes
                // from the layout's constraints.
                layoutScoreBarGraphBinding.years.layoutParams =
                    layoutScoreBarGraphBinding.years.layoutParams.apply {
                        this.width = 0
                    }
                // Uses the same left and right values as barGraph's padding below, so years and
                // barGraph are inset alike.
                viewModel.yearsViewModel.setPadding(padding.toInt(), rightMargin.toInt())
                layoutScoreBarGraphBinding.barGraph.layoutParams =
                    layoutScoreBarGraphBinding.barGraph.layoutParams.apply {
                        this.width = 0
                    }
                layoutScoreBarGraphBinding.barGraph.setPadding(
                    padding.toInt(), layoutScoreBarGraphBinding.barGraph.paddingTop,
                    rightMargin.toInt(), layoutScoreBarGraphBinding.barGraph.paddingBottom
                )
                viewModel.scrollBarVisibility.value = true
                // sliderUpdate runs at once only when barGraph has no pending layout. Otherwise it
                // waits for barGraph's next layout change, and that listener removes itself so it
                // fires once.
                if (ViewCompat.isLaidOut(layoutScoreBarGraphBinding.barGraph) &&
                    !layoutScoreBarGraphBinding.barGraph.isLayoutRequested
                ) {
                    sliderUpdate()
                } else {
                    layoutScoreBarGraphBinding.barGraph.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            view: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            view.removeOnLayoutChangeListener(this)
                            sliderUpdate()
                        }
                    })
                }
            }
            // A new adapter is built on every call, replacing any earlier one along with its data.
            layoutScoreBarGraphBinding.barGraph.adapter = BarGraphRecyclerAdapter(
                context,
                graphDataList,
                viewModel,
                transitionInput4Summary
            )
            // Starts the graph at its last item.
            layoutScoreBarGraphBinding.barGraph.scrollToPosition(graphDataList.size - 1)
            // years is given the scroll range cut to an Int; scrollRange measures
            // showGraphDataList, not the graphDataList passed in.
            layoutScoreBarGraphBinding.years.update(scrollRange().toInt())
            // Only an explicit false hides the years; a null value counts as visible. INVISIBLE
            // keeps the space taken.
            layoutScoreBarGraphBinding.years.visibility = if (viewModel.graphVisibility.value == false)
                View.INVISIBLE else View.VISIBLE
        } else {
            // Deferred copy of the branch above, run once on the root's next layout change; both
            // branches must be kept identical.
            rootView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    view.removeOnLayoutChangeListener(this)

                    val padding = resources.getDimension(R.dimen.home_bar_graph_left_padding)
                    val rightMargin = resources.getDimension(R.dimen.common_margin_tiny)

                    val allGraphWidth = viewModel.barGraphViewModel.allGraphWidth(graphDataList, false)
                    val anyGraphWidth = rootView.width - (padding + rightMargin)
                    if (allGraphWidth < anyGraphWidth) {
                        viewModel.barGraphViewModel.updateRange(0, graphDataList.lastIndex)
                        val shift = (rootView.width - allGraphWidth) / 2f
                        if (shift < padding) {
                            val leftPadding = (padding - shift).toInt()
                            layoutScoreBarGraphBinding.years.layoutParams =
                                layoutScoreBarGraphBinding.years.layoutParams.apply {
                                    this.width = allGraphWidth.toInt() + leftPadding
                                }
                            viewModel.yearsViewModel.setPadding(leftPadding, 0)
                            layoutScoreBarGraphBinding.barGraph.layoutParams =
                                layoutScoreBarGraphBinding.barGraph.layoutParams.apply {
                                    this.width = allGraphWidth.toInt() + leftPadding
                                }
                            layoutScoreBarGraphBinding.barGraph.setPadding(
                                leftPadding,
                                layoutScoreBarGraphBinding.barGraph.paddingTop,
                                0,
                                layoutScoreBarGraphBinding.barGraph.paddingBottom
                            )
                        } else {
                            layoutScoreBarGraphBinding.years.layoutParams =
                                layoutScoreBarGraphBinding.years.layoutParams.apply {
                                    this.width = allGraphWidth.toInt()
                                }
                            viewModel.yearsViewModel.setPadding(0, 0)
                            layoutScoreBarGraphBinding.barGraph.layoutParams =
                                layoutScoreBarGraphBinding.barGraph.layoutParams.apply {
                                    this.width = allGraphWidth.toInt()
                                }
                            layoutScoreBarGraphBinding.barGraph.setPadding(
                                0,
                                layoutScoreBarGraphBinding.barGraph.paddingTop,
                                0,
                                layoutScoreBarGraphBinding.barGraph.paddingBottom
                            )
                        }
                        viewModel.scrollBarVisibility.value = false
                    } else {
                        val firstVisibleIndex = graphDataList.size - ceil(anyGraphWidth / viewModel.graphWidth()).toInt()
                        viewModel.barGraphViewModel.updateRange(firstVisibleIndex, graphDataList.lastIndex)
                        layoutScoreBarGraphBinding.years.layoutParams =
                            layoutScoreBarGraphBinding.years.layoutParams.apply {
                                this.width = 0
                            }
                        viewModel.yearsViewModel.setPadding(padding.toInt(), rightMargin.toInt())
                        layoutScoreBarGraphBinding.barGraph.layoutParams =
                            layoutScoreBarGraphBinding.barGraph.layoutParams.apply {
                                this.width = 0
                            }
                        layoutScoreBarGraphBinding.barGraph.setPadding(
                            padding.toInt(),
                            layoutScoreBarGraphBinding.barGraph.paddingTop,
                            rightMargin.toInt(),
                            layoutScoreBarGraphBinding.barGraph.paddingBottom
                        )
                        viewModel.scrollBarVisibility.value = true
                        if (ViewCompat.isLaidOut(layoutScoreBarGraphBinding.barGraph) &&
                            !layoutScoreBarGraphBinding.barGraph.isLayoutRequested
                        ) {
                            sliderUpdate()
                        } else {
                            layoutScoreBarGraphBinding.barGraph.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                                override fun onLayoutChange(
                                    view: View,
                                    left: Int,
                                    top: Int,
                                    right: Int,
                                    bottom: Int,
                                    oldLeft: Int,
                                    oldTop: Int,
                                    oldRight: Int,
                                    oldBottom: Int
                                ) {
                                    view.removeOnLayoutChangeListener(this)
                                    sliderUpdate()
                                }
                            })
                        }
                    }
                    layoutScoreBarGraphBinding.barGraph.adapter =
                        BarGraphRecyclerAdapter(context, graphDataList, viewModel, transitionInput4Summary)
                    layoutScoreBarGraphBinding.barGraph.scrollToPosition(graphDataList.size - 1)
                    layoutScoreBarGraphBinding.years.update(scrollRange().toInt())
                    layoutScoreBarGraphBinding.years.visibility = if (viewModel.graphVisibility.value == false)
                        View.INVISIBLE else View.VISIBLE
                }
            })
        }
    }

    /**
     * How far barGraph can scroll: the width of all bars in showGraphDataList minus the root
     * width, never below 0. E.g. 2400 - 1080 = 1320, while a 900 wide graph gives 0. A null list
     * also gives 0.
     */
    fun scrollRange(): Float {
        if (viewModel.showGraphDataList.value == null) {
            return 0f
        }
        val range = viewModel.barGraphViewModel.allGraphWidth(
            viewModel.showGraphDataList.value!!
        ) - rootView.width
        if (range < 0f) {
            return 0f
        }
        return range.toFloat()
    }

    /**
     * The elapsed time of a running fade-out is read before the cancels, which clear isStarted.
     * E.g. hide begun 200 ms ago makes fadeIn get 200 instead of 500, together with the current
     * alpha.
     */
    fun show() {
        val playTime = if (fadeOutAnimator?.isStarted == true) {
            fadeOutAnimator?.currentPlayTime ?: 0L
        } else {
            crossFadeDuration
        }
        fadeInAnimator?.cancel()
        // Both animators are cancelled so that only the new fade changes alpha.
        fadeOutAnimator?.cancel()
        fadeIn(playTime, alpha)
    }

    /**
     * Mirror of show: a running fade-in's elapsed time, otherwise 500 ms, is passed to fadeOut
     * with the current alpha and complete.
     */
    fun hide(complete: () -> Unit) {
        val playTime = if (fadeInAnimator?.isStarted == true) {
            fadeInAnimator?.currentPlayTime ?: 0L
        } else {
            crossFadeDuration
        }
        fadeInAnimator?.cancel()
        fadeOutAnimator?.cancel()
        fadeOut(playTime, alpha, complete)
    }

    /**
     * Called from the scroll listener after the range update; the adapter cast assumes
     * layoutBarGraphAndYear has installed a BarGraphRecyclerAdapter.
     */
    private fun scrolledBarGraph(updateSliderPosition: (Float) -> Unit) {
        val adapter = layoutScoreBarGraphBinding.barGraph.adapter as BarGraphRecyclerAdapter
        val scale = viewModel.scale1.value
        val maxScaleScore = viewModel.maxScaleScore()
        // The flag is true when scale1 has no value yet or differs from maxScaleScore, and false
        // only when they match.
        adapter.invalidate(scale == null || scale != maxScaleScore)
        viewModel.updateScale()
        viewModel.translateLine()
        // The slider gets the scroll offset as a share of scrollRange. E.g. offset 660 of 1320
        // gives 0.5, and the last item scrolled fully into view gives about 1.
        updateSliderPosition(layoutScoreBarGraphBinding.barGraph.computeHorizontalScrollOffset() / scrollRange())
    }
}
