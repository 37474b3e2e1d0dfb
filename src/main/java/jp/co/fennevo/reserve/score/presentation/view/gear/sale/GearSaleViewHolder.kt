/*
 * Holds one view holder type per kind of row in the sale list: entry, footer and section header.
 * Because the class is sealed, the adapter's set of row types is closed. Each bind writes its
 * values or click handler into the row's data binding and then calls executePendingBindings, so a
 * recycled row shows its new content immediately rather than on a later frame.
 */
package jp.co.fennevo.reserve.score.presentation.view.gear.sale

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import jp.co.fennevo.reserve.score.databinding.SectionFooterItemBinding
import jp.co.fennevo.reserve.score.databinding.SectionHeaderBinding
import jp.co.fennevo.reserve.score.databinding.SectionItemBinding
import jp.co.fennevo.reserve.score.entity.dto.GearSale

sealed class GearSaleViewHolder constructor(view: View) : RecyclerView.ViewHolder(view) {
    class GearSaleContentsViewHolder(private val sectionItemBinding: SectionItemBinding) :
        GearSaleViewHolder(sectionItemBinding.root) {
        fun bind(
            gearSale: GearSale,
            saleClickEvent: (SectionItemBinding, GearSale) -> Unit
        ) {
            sectionItemBinding.gearSale = gearSale
            // The row's binding is passed along with the entry so the fragment's handler can
            // restyle this exact row after a tap.
            sectionItemBinding.layoutItemGearNew.setOnClickListener {
                saleClickEvent.invoke(sectionItemBinding, gearSale)
            }
            sectionItemBinding.executePendingBindings()
        }
    }

    class GearSaleMoreDataViewHolder(private val sectionFooterItemBinding: SectionFooterItemBinding) :
        GearSaleViewHolder(sectionFooterItemBinding.root) {
        fun bind(moreGearSale: () -> Unit) {
            // The footer only carries a click action, which the fragment uses to open its
            // more-sales URL.
            sectionFooterItemBinding.setOnClick {
                moreGearSale.invoke()
            }
            sectionFooterItemBinding.executePendingBindings()
        }
    }

    class GearSaleSectionHeaderViewHolder(private val sectionHeaderBinding: SectionHeaderBinding) :
        GearSaleViewHolder(sectionHeaderBinding.root) {
        fun bind(sectionTitle: String) {
            sectionHeaderBinding.title = sectionTitle
            sectionHeaderBinding.executePendingBindings()
        }
    }
}
