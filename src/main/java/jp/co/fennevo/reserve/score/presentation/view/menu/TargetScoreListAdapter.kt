/*
 * Builds the rows of the target score list, one for each score from 1 to 150. Each row gets a
 * TargetScoreItemViewModel with its score as text and a flag marking the row that equals
 * defaultTargetScore. A tap on the row calls onClickItem with that score. ViewHolder only moves
 * each view model into the row binding.
 */
package jp.co.fennevo.reserve.score.presentation.view.menu

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.co.fennevo.reserve.score.databinding.RecyclerTargetScoreItemBinding
import jp.co.fennevo.reserve.score.viewmodel.menu.TargetScoreItemViewModel

class TargetScoreListAdapter(private val context: Context, private val defaultTargetScore: Int, private val onClickItem: (targetScore: Int) -> Unit): RecyclerView.Adapter<TargetScoreListAdapter.ViewHolder>() {
    class ViewHolder(private val recyclerTargetScoreItemBinding: RecyclerTargetScoreItemBinding) : RecyclerView.ViewHolder(recyclerTargetScoreItemBinding.root) {
        fun setViewModel(viewModel: TargetScoreItemViewModel) {
            recyclerTargetScoreItemBinding.vm = viewModel
            // Applies the new values at once, so a recycled row does not briefly show the score it
            // held before.
            recyclerTargetScoreItemBinding.executePendingBindings()
        }
    }

    private val inflater: LayoutInflater by lazy { LayoutInflater.from(context) }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            RecyclerTargetScoreItemBinding.inflate(
                inflater,
                parent,
                false,
            )
        )
    }

    override fun getItemCount(): Int {
        // The count is fixed, so scores run from 1 to 150.
        return 150
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The score is position + 1. For example, position 0 shows "1", is marked selected only
        // when defaultTargetScore is 1, and reports 1 when tapped.
        holder.setViewModel(TargetScoreItemViewModel((position + 1).toString(), defaultTargetScore == position + 1) {
            onClickItem(position + 1)
        })
    }

}
