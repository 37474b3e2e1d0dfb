/*
 * Shows a fixed list of News in a RecyclerView with one PresentViewHolder per row. Each row hands
 * taps on its item to the click callback supplied by the activity.
 */
package jp.co.fennevo.reserve.score.presentation.view.present

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.co.fennevo.reserve.score.databinding.ItemPresentListBinding
import jp.co.fennevo.reserve.score.entity.dto.News

class PresentAdapter(
    private val context: Context,
    private val presentList: List<News>,
    private val click: (News) -> Unit)
    : RecyclerView.Adapter<PresentViewHolder>() {
    // ItemPresentList
    private val inflater by lazy { LayoutInflater.from(context) }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PresentViewHolder {
        // attachToParent is false because RecyclerView attaches the row itself.
        return PresentViewHolder(context, ItemPresentListBinding.inflate(inflater, parent, false),click)
    }

    override fun onBindViewHolder(holder: PresentViewHolder, position: Int) {
        // position always indexes presentList, whose size getItemCount reports.
        holder.onBind(presentList[position])
    }

    override fun getItemCount(): Int {
        return presentList.size
    }
}
