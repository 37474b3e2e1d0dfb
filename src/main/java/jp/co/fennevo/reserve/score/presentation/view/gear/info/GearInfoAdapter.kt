/*
 * Feeds the catalog RecyclerView with one row per GearInfoItem, followed by a single footer row
 * wired to footerClickEvent.
 */
package jp.co.fennevo.reserve.score.presentation.view.gear.info

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.co.fennevo.reserve.score.databinding.LayoutGearInfoFooterBinding
import jp.co.fennevo.reserve.score.databinding.LayoutGearInfoItemBinding

class GearInfoAdapter(
        private val dataList: List<GearInfoFragment.GearInfoItem>,
        private val footerClickEvent: () -> Unit
) : RecyclerView.Adapter<GearInfoViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GearInfoViewHolder {
        // The view type is the position; the last position holds the footer.
        return when (viewType) {
            // With nine items itemCount is 10, so viewType 9 becomes the footer and 0 to 8 become
            // item rows; an empty list yields only the footer at position 0.
            itemCount - 1 -> {
                val binding = LayoutGearInfoFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                GearInfoFooterViewHolder(binding)
            }
            else -> {
                val binding = LayoutGearInfoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                GearInfoItemViewHolder(binding)
            }
        }
    }

    override fun getItemCount(): Int {
        return dataList.size + 1
    }

    /**
     * Because every row has its own type, view holders are never reused across positions.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: GearInfoViewHolder, position: Int) {
        when (holder) {
            is GearInfoItemViewHolder -> {
                holder.bind(dataList[position])
            }

            is GearInfoFooterViewHolder -> {
                holder.bind(footerClickEvent)
            }
        }
    }
}
