/*
 * Shows a fixed list of help entries defined by the HelpItem enum, one row per entry in
 * declaration order. Each bind maps the adapter position to the enum entry with the same ordinal.
 * It resolves that entry's title and content strings from the Context and passes them, together
 * with an isLast flag, to the row's binding. The item count comes from the enum size, so adding an
 * entry adds a row with no other change.
 */
package jp.co.fennevo.reserve.score.presentation.view.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.databinding.ItemGraphHelpBinding

class GraphHelpRecyclerAdapter(private val context: Context) : RecyclerView.Adapter<GraphHelpRecyclerAdapter.GraphHelpViewHolder>() {

    /**
     * isLast is true only for the final row, so the layout can treat that row apart from the
     * others.
     */
    data class GraphHelpItem(
        val title: String,
        val content: String,
        val isLast: Boolean
    )

    class GraphHelpViewHolder(private val itemGraphHelpBinding: ItemGraphHelpBinding) : RecyclerView.ViewHolder(itemGraphHelpBinding.root) {
        fun setItem(item: GraphHelpItem) {
            itemGraphHelpBinding.item = item
            itemGraphHelpBinding.executePendingBindings()
        }
    }

    /**
     * Declaration order is display order, and each entry pairs a title string resource with a
     * content string resource.
     */
    enum class HelpItem(
        @StringRes val titleId: Int,
        @StringRes val contentId: Int
    ) {
        ITEM_0(R.string.graph_help_item_0_title, R.string.graph_help_item_0_content),
        ITEM_1(R.string.common_best_score, R.string.graph_help_item_1_content),
        ITEM_2(R.string.common_average_score, R.string.graph_help_item_2_content),
        ITEM_3(R.string.common_average_putt_count, R.string.graph_help_item_3_content),
        ITEM_4(R.string.graph_help_item_4_title, R.string.graph_help_item_4_content),
        ITEM_5(R.string.graph_help_item_5_title, R.string.graph_help_item_5_content),
    }

    private val inflater by lazy { LayoutInflater.from(context) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GraphHelpViewHolder {
        val binding = ItemGraphHelpBinding.inflate(inflater, parent, false)
        return GraphHelpViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GraphHelpViewHolder, position: Int) {
        // The position is used directly as the ordinal, which stays in range because getItemCount
        // returns the enum size.
        val item = HelpItem.values()[position]
        holder.setItem(
            GraphHelpItem(
                context.getString(item.titleId),
                context.getString(item.contentId),
                position == HelpItem.values().lastIndex
            )
        )
    }

    override fun getItemCount(): Int {
        return HelpItem.values().size
    }
}
