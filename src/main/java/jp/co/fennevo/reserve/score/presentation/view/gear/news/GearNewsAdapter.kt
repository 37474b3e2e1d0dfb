/*
 * Feeds the gear news list to a RecyclerView: each news entry becomes an item row, followed by one
 * trailing "more" row. The view type is passed around as an enum ordinal, and onCreateViewHolder
 * turns it back into the enum. Both row kinds forward clicks to callbacks supplied by the owning
 * fragment.
 */
package jp.co.fennevo.reserve.score.presentation.view.gear.news

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import jp.co.fennevo.reserve.score.databinding.ItemGearNewsBinding
import jp.co.fennevo.reserve.score.databinding.ItemGearNewsMoreBinding
import jp.co.fennevo.reserve.score.entity.dto.GearNews

class GearNewsAdapter(
    var dataList: List<GearNews>,
    private val gearNewsClick: (itemGearNews: ItemGearNewsBinding, gearNews: GearNews) -> Unit,
    private val gearNewsMoreClick: () -> Unit
) : RecyclerView.Adapter<GearNewsViewHolder>() {

    /**
     * The view type is an ordinal from getItemViewType, so reordering the enum constants still
     * keeps the two methods consistent.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GearNewsViewHolder =
        when (GearNewsViewHolderType.values()[viewType]) {
            GearNewsViewHolderType.Item -> GearNewsItemViewHolder(
                ItemGearNewsBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                gearNewsClick
            )
            GearNewsViewHolderType.More -> GearNewsMoreViewHolder(
                ItemGearNewsMoreBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                gearNewsMoreClick
            )
        }

    /**
     * Three news entries give 4 rows: positions 0–2 are news and position 3 is the more row; an
     * empty list shows no rows at all, not even the footer.
     */
    override fun getItemCount(): Int = if (dataList.isEmpty()) 0 else dataList.size + 1

    override fun onBindViewHolder(holder: GearNewsViewHolder, position: Int) =
        when (holder) {
            is GearNewsItemViewHolder -> holder.bind(dataList[position])
            is GearNewsMoreViewHolder -> holder.bind()
        }

    /**
     * Only the final position is the footer, so item positions always index dataList within
     * bounds.
     */
    override fun getItemViewType(position: Int): Int =
        if (position == itemCount - 1) GearNewsViewHolderType.More.ordinal else GearNewsViewHolderType.Item.ordinal

}
