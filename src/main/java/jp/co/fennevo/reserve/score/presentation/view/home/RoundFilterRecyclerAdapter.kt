/*
 * Turns each RoundFilterCondition into a list row with a title, a round count label and a selected
 * flag. The title format is picked from the filter type, and the selected flag comes from
 * comparing the row's FilterData with the one passed in with ==. Tapping a row passes its
 * FilterData to onClickItem; the list and selection are fixed at construction, so showing a change
 * needs a new adapter.
 */
package jp.co.fennevo.reserve.score.presentation.view.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.databinding.RecyclerRoundFilterItemBinding
import jp.co.fennevo.reserve.score.entity.dto.RoundFilterCondition
import jp.co.fennevo.reserve.score.viewmodel.home.RoundFilterItemViewModel

class RoundFilterRecyclerAdapter(
    private val filterConditionList: List<RoundFilterCondition>,
    private val selectedFilter: RoundFilterCondition.FilterData,
    private val onClickItem: (RoundFilterCondition.FilterData) -> Unit,
): RecyclerView.Adapter<RoundFilterRecyclerAdapter.ViewHolder>() {

    class ViewHolder(
        private val recyclerRoundFilterItemBinding: RecyclerRoundFilterItemBinding
    ): RecyclerView.ViewHolder(recyclerRoundFilterItemBinding.root) {

        /**
         * executePendingBindings applies the new values at once instead of on the next frame, so a
         * recycled row never briefly shows the previous item's data.
         */
        fun setViewModel(viewModel: RoundFilterItemViewModel) {
            recyclerRoundFilterItemBinding.vm = viewModel
            recyclerRoundFilterItemBinding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            RecyclerRoundFilterItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val roundFilter = filterConditionList[position]
        // Each branch passes filterValue into a string resource; only RangeMonth reshapes the
        // number first.
        val title = when(roundFilter.filterData.type) {
            RoundFilterCondition.FilterType.All -> {
                holder.itemView.context.getString(R.string.home_round_filter_all)
            }
            RoundFilterCondition.FilterType.Round -> {
                holder.itemView.context.getString(
                    R.string.home_round_filter_range_round,
                    roundFilter.filterData.filterValue
                )
            }
            RoundFilterCondition.FilterType.RangeMonth -> {
                val filter = roundFilter.filterData.filterValue
                when(filter) {
                    RoundFilterCondition.FixedFilter.Round3Month.filterValue -> holder.itemView.context.getString(R.string.home_round_filter_range_month, filter)
                    // The half-year case passes a literal text argument instead of a number to the
                    // year resource.
                    RoundFilterCondition.FixedFilter.RoundHalfYear.filterValue -> holder.itemView.context.getString(R.string.home_round_filter_range_year, "半")
                    else -> holder.itemView.context.getString(
                        R.string.home_round_filter_range_year,
                        (filter / 12).toString()
                    )
                }
            }
            RoundFilterCondition.FilterType.Annually -> {
                holder.itemView.context.getString(
                    R.string.home_round_filter_annually,
                    roundFilter.filterData.filterValue
                )
            }
        }

        // A new item view model is created on every bind; the second argument is the round count
        // with a suffix, e.g. 12 becomes "12 R".
        val viewModel = RoundFilterItemViewModel(
            title,
            "${roundFilter.targetRoundCount}" + " R",
            roundFilter.filterData == selectedFilter
        ) {
            onClickItem(roundFilter.filterData)
        }
        holder.setViewModel(viewModel)
    }

    override fun getItemCount(): Int = filterConditionList.size
}
