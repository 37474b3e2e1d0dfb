/*
 * Supplies the home screen's bar graph rows to a RecyclerView, choosing one of two row layouts per
 * item from its round and keeping each row's base score in step with the view model's
 * maxScaleScore(). A full bind goes through onBindViewHolder(holder, position) into the holder's
 * bindData. A bind that carries an UpdateType payload skips rebinding and only redraws the graph.
 * invalidate posts such a payload over the range that barGraphViewModel reports.
 */
package jp.co.fennevo.reserve.score.presentation.view.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.co.fennevo.reserve.score.databinding.ItemScoreBarGraphBinding
import jp.co.fennevo.reserve.score.databinding.ItemScoreBarGraphExOrHalfBinding
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankParent
import jp.co.fennevo.reserve.score.presentation.view.home.BarGraphViewHolder.UpdateType
import jp.co.fennevo.reserve.score.utils.Round
import jp.co.fennevo.reserve.score.viewmodel.home.HomeViewModel

/**
 * BarGraphRecyclerAdapter
 *
 * ホーム画面
 */
class BarGraphRecyclerAdapter(
    private val context: Context,
    private val graphDataList: List<HomeViewModel.GraphData>,
    private val viewModel: HomeViewModel,
    private val clickEvent: ((AbstractScoreBankParent) -> Unit),
) : RecyclerView.Adapter<BarGraphViewHolder>() {

    private val inflater by lazy { LayoutInflater.from(context) }

    enum class ScoreType {
        Normal,
        ExOrHalf
    }

    override fun getItemViewType(position: Int): Int {
        // Items whose round is Round._1 get the Normal layout, and every other round gets
        // ExOrHalf; the enum ordinal serves as the view type.
        return if (graphDataList[position].round == Round._1) ScoreType.Normal.ordinal else ScoreType.ExOrHalf.ordinal
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BarGraphViewHolder {
        // The view type is the ordinal returned by getItemViewType, so indexing values() turns it
        // back into the enum.
        val type = ScoreType.values()[viewType]
        return when (type) {
            ScoreType.Normal -> {
                NormalBarGraphViewHolder(
                    ItemScoreBarGraphBinding.inflate(inflater, parent, false),
                    viewModel,
                    clickEvent
                )
            }
            ScoreType.ExOrHalf -> {
                ExOrHalfBarGraphViewHolder(
                    ItemScoreBarGraphExOrHalfBinding.inflate(inflater, parent, false),
                    viewModel,
                    clickEvent
                )
            }
        }
    }

    override fun onBindViewHolder(
        holder: BarGraphViewHolder,
        position: Int
    ) {
        // The casts rely on the item subtype matching the holder chosen by round; a mismatch
        // throws ClassCastException.
        when (holder) {
            is NormalBarGraphViewHolder -> holder.bindData(graphDataList[position] as HomeViewModel.GraphData.NormalGraph)
            is ExOrHalfBarGraphViewHolder -> holder.bindData(graphDataList[position] as HomeViewModel.GraphData.ExOrHalfGraph)
        }
    }

    override fun onBindViewHolder(holder: BarGraphViewHolder, position: Int, payloads: MutableList<Any>) {
        // Only the first payload is read, and an empty list or a non-UpdateType payload falls
        // through to a full bind.
        val type = (payloads.firstOrNull() as? BarGraphViewHolder.UpdateType)

        if (type != null) {
            updateBaseScoreAndInvalidate(holder, type)
        } else {
            onBindViewHolder(holder, position)
            // After a fresh bind, the initializeAnimation flag sends the row through the INIT
            // redraw.
            if (viewModel.initializeAnimation) updateBaseScoreAndInvalidate(holder, UpdateType.INIT)
        }
    }

    override fun getItemCount(): Int {
        return graphDataList.size
    }

    fun invalidate(isAnimation: Boolean) {
        val start = viewModel.barGraphViewModel.findFirstIndex
        // The count is last minus first, so for example first 2 and last 5 give count 3, which
        // covers positions 2 to 4.
        val count = viewModel.barGraphViewModel.findLastIndex - start
        notifyItemRangeChanged(start, count, if (isAnimation) UpdateType.UPDATE_WITH_ANIMATION else UpdateType.UPDATE_NO_ANIMATION)
    }

    /**
     * The base score is written into the row's bound view model before the redraw, so the graph
     * scales to the current maximum; the !! requires bindData to have run on this holder.
     */
    private fun updateBaseScoreAndInvalidate(holder: BarGraphViewHolder, type: BarGraphViewHolder.UpdateType) {
        when (holder) {
            is NormalBarGraphViewHolder -> holder.itemScoreBarGraphBinding.viewModel!!.baseScore = viewModel.maxScaleScore()
            is ExOrHalfBarGraphViewHolder -> holder.itemScoreBarGraphExOrHalfBinding.viewModel!!.baseScore = viewModel.maxScaleScore()
        }

        when (type) {
            UpdateType.INIT -> holder.initInvalidate()
            UpdateType.UPDATE_WITH_ANIMATION -> holder.updateInvalidate(true)
            UpdateType.UPDATE_NO_ANIMATION -> holder.updateInvalidate(false)
        }
    }
}
