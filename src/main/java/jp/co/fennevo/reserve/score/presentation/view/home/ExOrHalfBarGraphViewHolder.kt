/*
 * Binds one ExOrHalfGraph item into its row and forwards redraw requests to the row's graph view.
 * bindData builds a fresh ExOrHalfScoreBarGraphViewModel from the item. It wraps the totals in
 * parentheses, treats pat_flag == 1 as true and starts from the home view model's current
 * maxScaleScore(). It then sets the date, flushes the bindings and attaches the click handler. The
 * adapter calls initInvalidate or updateInvalidate only after this, once the binding's view model
 * exists.
 */
package jp.co.fennevo.reserve.score.presentation.view.home

import jp.co.fennevo.reserve.score.databinding.ItemScoreBarGraphExOrHalfBinding
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankParent
import jp.co.fennevo.reserve.score.viewmodel.home.ExOrHalfScoreBarGraphViewModel
import jp.co.fennevo.reserve.score.viewmodel.home.HomeViewModel

/**
 * ExOrHalfBarGraphViewHolder
 *
 * ホーム画面
 */
class ExOrHalfBarGraphViewHolder(
    val itemScoreBarGraphExOrHalfBinding: ItemScoreBarGraphExOrHalfBinding,
    private val homeViewModel: HomeViewModel,
    private val clickEvent: ((AbstractScoreBankParent) -> Unit),
) : BarGraphViewHolder(itemScoreBarGraphExOrHalfBinding.root) {
    fun bindData(graphData: HomeViewModel.GraphData.ExOrHalfGraph) {
        // For example, a totalScore of 45 is shown as "(45)".
        val viewModel = ExOrHalfScoreBarGraphViewModel(
            graphData,
            "(${graphData.totalScore})",
            "(${graphData.totalPutt})",
            graphData.roundImageResourceId,
            graphData.score.pat_flag == 1,
            homeViewModel.maxScaleScore()
        )
        itemScoreBarGraphExOrHalfBinding.viewModel = viewModel
        itemScoreBarGraphExOrHalfBinding.setDate(graphData.date)
        // The bindings are applied now rather than on the next frame, so the views hold the new
        // values before the adapter's INIT redraw that follows.
        itemScoreBarGraphExOrHalfBinding.executePendingBindings()

        initExOrHalfScore(graphData)
    }

    override fun initInvalidate() {
        itemScoreBarGraphExOrHalfBinding.graph.initializeView()
    }

    override fun updateInvalidate(isAnimation: Boolean) {
        itemScoreBarGraphExOrHalfBinding.graph.updateView(isAnimation)
    }

    private fun initExOrHalfScore(graphData: HomeViewModel.GraphData) {
        // The listener is replaced on every bind, so a recycled row reports the score of the item
        // it currently shows.
        itemScoreBarGraphExOrHalfBinding.graph.setOnClickListener {
            clickEvent(graphData.score)
        }
    }
}
