/*
 * Adapter for the gear ranking list, built on a flat list of GearRankingData rows, each tagged
 * with a RowType. The row type's ordinal serves as the view type, and onCreateViewHolder turns it
 * back into a RowType to inflate the matching binding and holder. The lambdas passed in go to
 * whichever holders need them. onBindViewHolder then dispatches on the holder class and reads row
 * data only for item and heart rows.
 */
package jp.co.fennevo.reserve.score.presentation.view.gear.ranking

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import jp.co.fennevo.reserve.score.databinding.ItemGearRankingDummyBinding
import jp.co.fennevo.reserve.score.databinding.ItemGearRankingEmptyBinding
import jp.co.fennevo.reserve.score.databinding.ItemGearRankingHeartBinding
import jp.co.fennevo.reserve.score.databinding.ItemGearRankingRankBinding
import jp.co.fennevo.reserve.score.databinding.LayoutGearRankingHeaderMenuBinding
import jp.co.fennevo.reserve.score.databinding.LayoutGearRankingHeaderMenuFooterIconAreaBinding
import jp.co.fennevo.reserve.score.entity.api.GearRankingRankItem
import jp.co.fennevo.reserve.score.viewmodel.gear.ranking.GearRankingData
import jp.co.fennevo.reserve.score.viewmodel.gear.ranking.GearRankingViewModel
import jp.co.fennevo.reserve.score.viewmodel.gear.ranking.HeartItemData
import jp.co.fennevo.reserve.score.viewmodel.gear.ranking.ItemData
import jp.co.fennevo.reserve.score.viewmodel.gear.ranking.RowType

/**
 * The list is a public var that is read on every count, type and bind call. Assigning a new list
 * sends no change notification from this class.
 */
class GearRankingAdapter(
    var gearRankingDataList: List<GearRankingData>,
    private val viewModel: GearRankingViewModel,
    private val openUrl: (data: GearRankingRankItem) -> Unit,
    private val heartClick: (View, GearRankingRankItem) -> Unit,
    private val loadList: () -> Unit,
    private val showHeartList: () -> Unit,
    private val toggleMenu: () -> Unit,
) : RecyclerView.Adapter<GearRankingViewHolder>() {

    override fun getItemCount(): Int {
        return gearRankingDataList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GearRankingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // viewType is an ordinal produced by getItemViewType, so it indexes RowType.entries
        // directly; for example, ordinal 3 maps back to the fourth declared entry. Both sides use
        // the same enum, so reordering RowType keeps them consistent.
        return when (RowType.entries[viewType]) {
            RowType.HeaderMenu -> {
                val layoutGearRankingHeaderMenuBinding = LayoutGearRankingHeaderMenuBinding.inflate(inflater, parent, false)
                return HeaderMenuViewHolder(layoutGearRankingHeaderMenuBinding, viewModel, loadList, showHeartList)
            }
            RowType.HeaderMenuFooter -> {
                val layoutGearRankingHeaderMenuFooterIconAreaBinding = LayoutGearRankingHeaderMenuFooterIconAreaBinding.inflate(inflater, parent, false)
                return HeaderMenuFooterViewHolder(layoutGearRankingHeaderMenuFooterIconAreaBinding, viewModel, toggleMenu)
            }
            RowType.Empty -> {
                val itemGearRankingEmptyBinding = ItemGearRankingEmptyBinding.inflate(inflater, parent, false)
                return EmptyViewHolder(itemGearRankingEmptyBinding, viewModel)
            }
            RowType.Item -> {
                val itemGearRankingRankBinding = ItemGearRankingRankBinding.inflate(inflater, parent, false)
                return ItemViewHolder(itemGearRankingRankBinding, viewModel, openUrl, heartClick)
            }
            RowType.HeartItem -> {
                val itemGearRankingHeartBinding = ItemGearRankingHeartBinding.inflate(inflater, parent, false)
                return HeartItemViewHolder(itemGearRankingHeartBinding, openUrl, heartClick)
            }
            RowType.Dummy -> {
                val itemGearRankingDummyBinding = ItemGearRankingDummyBinding.inflate(inflater, parent, false)
                return DummyViewHolder(itemGearRankingDummyBinding)
            }
        }
    }

    /**
     * Each holder's bind is chosen by its class. Item and heart rows cast the row at this position
     * to their data class, and if the cast fails the holder keeps whatever it showed before. Dummy
     * rows need no binding.
     */
    override fun onBindViewHolder(holder: GearRankingViewHolder, position: Int) {
        when (holder) {
            is DummyViewHolder -> {
            }
            is EmptyViewHolder -> holder.bind()
            is HeaderMenuFooterViewHolder -> holder.bind()
            is HeaderMenuViewHolder -> holder.bind()
            is ItemViewHolder -> (gearRankingDataList[position] as? ItemData)?.let { holder.bind(it.data) }
            is HeartItemViewHolder -> (gearRankingDataList[position] as? HeartItemData)?.let { holder.bind(it.data) }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Returns the ordinal of the row's RowType, which onCreateViewHolder later resolves
        // through RowType.entries.
        return gearRankingDataList[position].type.ordinal
    }
}
