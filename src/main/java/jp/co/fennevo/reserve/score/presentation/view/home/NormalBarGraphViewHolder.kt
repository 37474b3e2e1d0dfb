/*
 * Binds one normal score bar in the home graph. bindData builds a NormalScoreBarGraphViewModel
 * from the row's graph data and the HomeViewModel scale, binds it with the date, then sets the
 * graph click. initInvalidate and updateInvalidate fill the BarGraphViewHolder hooks by passing
 * straight through to the graph view.
 */
package jp.co.fennevo.reserve.score.presentation.view.home

import jp.co.fennevo.reserve.score.databinding.ItemScoreBarGraphBinding
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankParent
import jp.co.fennevo.reserve.score.viewmodel.home.HomeViewModel
import jp.co.fennevo.reserve.score.viewmodel.home.NormalScoreBarGraphViewModel

class NormalBarGraphViewHolder(
    val itemScoreBarGraphBinding: ItemScoreBarGraphBinding,
    private val homeViewModel: HomeViewModel,
    private val clickEvent: (AbstractScoreBankParent) -> Unit
) : BarGraphViewHolder(itemScoreBarGraphBinding.root) {

    fun bindData(graphData: HomeViewModel.GraphData.NormalGraph) {
        val scoreData = graphData.score

        // pat_flag counts as true only when it equals 1. maxScaleScore is read from the
        // HomeViewModel again on every bind.
        val normalScoreBarGraphViewModel = NormalScoreBarGraphViewModel(
            graphData,
            graphData.totalScore.toString(),
            graphData.totalPutt.toString(),
            graphData.isBest,
            scoreData.pat_flag == 1,
            homeViewModel.maxScaleScore()
        )
        // Bind view model
        itemScoreBarGraphBinding.viewModel = normalScoreBarGraphViewModel
        itemScoreBarGraphBinding.setDate(graphData.date)
        // Applies the bound values now, before the click listener and any later invalidate calls
        // touch the graph.
        itemScoreBarGraphBinding.executePendingBindings()

        initNormalScore(graphData)
    }

    private fun initNormalScore(graphData: HomeViewModel.GraphData) {
        // Setting the listener on every bind replaces the old one, so a recycled holder reports
        // the score it currently shows.
        itemScoreBarGraphBinding.graph.setOnClickListener { clickEvent(graphData.score) }
    }

    override fun initInvalidate() {
        itemScoreBarGraphBinding.graph.initializeView()
    }

    /**
     * isAnimation is passed unchanged to the graph's updateView.
     */
    override fun updateInvalidate(isAnimation: Boolean) {
        itemScoreBarGraphBinding.graph.updateView(isAnimation)
    }
}
