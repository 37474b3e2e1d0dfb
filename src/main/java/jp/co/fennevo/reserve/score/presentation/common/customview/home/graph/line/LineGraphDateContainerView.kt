/*
 * Positions a pool of reusable date labels horizontally under a line graph. The host hands over a
 * LineGraphViewModel through setViewModel and then calls update. On first use, update builds the
 * pool, then hides every label and places the on-screen ones at the view model's x coordinates.
 */
package jp.co.fennevo.reserve.score.presentation.common.customview.home.graph.line

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import jp.co.fennevo.reserve.score.databinding.LayoutLineGraphDateBinding
import jp.co.fennevo.reserve.score.viewmodel.home.LineGraphViewModel

class LineGraphDateContainerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    private lateinit var viewModel: LineGraphViewModel
    /**
     * Holds the bindings that init inflates. It is emptied together with the child views, so the
     * next update rebuilds both.
     */
    private val viewPool = ArrayList<LayoutLineGraphDateBinding>()

    override fun removeAllViews() {
        super.removeAllViews()
        viewPool.clear()
    }

    fun setViewModel(viewModel: LineGraphViewModel) {
        this.viewModel = viewModel
    }

    fun update() {
        if (viewModel.graphWidthPercentage == 0F) return
        init()
        viewPool.forEach { it.root.visibility = View.INVISIBLE }
        var count = -1
        for (i in 0 until viewModel.showGraphDataList.size step viewModel.between) {
            // Slots are taken round-robin. With between 2 and a pool of 6, indices 0, 2, 4 use
            // slots 0, 1, 2, and index 12 wraps back to slot 0.
            val binding = viewPool[i / viewModel.between % viewPool.size]
            if (i < viewModel.showGraphDataList.size) {
                val x = viewModel.scoreX(i) - binding.root.width / 2F
                // Keeps labels whose left edge lies up to half the view width beyond either side,
                // so partly visible dates still appear.
                if (x <= width + width / 2F && -1 * (width / 2F) <= x) {
                    binding.root.translationX = x
                    binding.date = viewModel.date(i)
                    binding.year = viewModel.year(i)
                    binding.root.visibility = View.VISIBLE
                    // count starts at -1, so the loop stops once as many labels are visible as the
                    // pool holds.
                    count++
                    if(count == viewPool.size - 1) break
                }
            }
        }
    }

    private fun init() {
        if (childCount == 0) {
            viewPool.clear()
            // Inflates twice showDateCount labels, and only while the view has no children.
            for (i in 0 until viewModel.showDateCount * 2) {
                val binding: LayoutLineGraphDateBinding = LayoutLineGraphDateBinding.inflate(LayoutInflater.from(context), this, false)
                addView(binding.root, i)
                viewPool.add(binding)
            }
        }
    }
}
