/*
 * Turns a flat list of GearSaleRowData into a RecyclerView of section headers, sale items and a
 * footer for loading more. Each row's view type is the ordinal of its GearSaleItemViewType.
 * onCreateViewHolder maps that number back to the enum to choose the binding and holder class, so
 * the enum order must not change between the two calls. Item taps go to saleClickEvent with the
 * item's binding and GearSale, and the footer receives moreGearSale.
 */
package jp.co.fennevo.reserve.score.presentation.view.gear.sale

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import jp.co.fennevo.reserve.score.databinding.SectionFooterItemBinding
import jp.co.fennevo.reserve.score.databinding.SectionHeaderBinding
import jp.co.fennevo.reserve.score.databinding.SectionItemBinding
import jp.co.fennevo.reserve.score.entity.dto.GearSale
import jp.co.fennevo.reserve.score.viewmodel.gear.sale.GearSaleItemViewType
import jp.co.fennevo.reserve.score.viewmodel.gear.sale.GearSaleRowData

/**
 * Size, types and contents are read from this list on every call, so RecyclerView only sees
 * changes to it after an adapter notify call.
 */
class GearSaleAdapter(private val inflater: LayoutInflater,
                      private val gearSaleRowDataList: List<GearSaleRowData>,
                      private val saleClickEvent: (SectionItemBinding, GearSale) -> Unit,
                      private val moreGearSale: () -> Unit) :
    RecyclerView.Adapter<GearSaleViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GearSaleViewHolder {
        return when(GearSaleItemViewType.values()[viewType]) {
            GearSaleItemViewType.SectionHeader -> {
                GearSaleViewHolder.GearSaleSectionHeaderViewHolder(
                    SectionHeaderBinding.inflate(inflater, parent, false)
                )
            }
            GearSaleItemViewType.Contents -> {
                GearSaleViewHolder.GearSaleContentsViewHolder(
                    SectionItemBinding.inflate(inflater, parent, false)
                )
            }
            GearSaleItemViewType.Footer -> {
                GearSaleViewHolder.GearSaleMoreDataViewHolder(
                    SectionFooterItemBinding.inflate(inflater, parent, false)
                )
            }
        }
    }

    override fun getItemCount(): Int {
        return gearSaleRowDataList.size
    }

    /**
     * A holder is bound only when the row at that position is the matching data class. On a
     * mismatch the safe cast gives null and the holder keeps its previous content. The footer
     * needs no row data, only the callback.
     */
    override fun onBindViewHolder(holder: GearSaleViewHolder, position: Int) {
        when(holder) {
            is GearSaleViewHolder.GearSaleSectionHeaderViewHolder ->
                (gearSaleRowDataList[position] as? GearSaleRowData.GearSaleSectionHeaderData)?.let {
                     holder.bind(it.title)
                }

            is GearSaleViewHolder.GearSaleContentsViewHolder ->
                (gearSaleRowDataList[position] as? GearSaleRowData.GearSaleContentsData)?.let {
                    holder.bind(it.gearSale, saleClickEvent)
                }

            is GearSaleViewHolder.GearSaleMoreDataViewHolder ->
                holder.bind(moreGearSale)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return gearSaleRowDataList[position].gearSaleItemViewType.ordinal
    }
}
