/*
 * Renders time strings as a single-choice list where the checked entry is chosen by row index
 * rather than by value. Entries that are blank after trimming are drawn as section separators,
 * with the checkbox and text hidden. setCheckedPosition stores the index and redraws all rows, and
 * taps report the string and its index to the listener.
 */
package jp.co.fennevo.reserve.score.presentation.view.analysis.select

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.presentation.common.customview.listeners.OnItemClickListener

class AnalysisSelectTimeAdapter(
    private val mContext: Context,
    private val mListTime: ArrayList<String>,
    private val mListener: OnItemClickListener
) : RecyclerView.Adapter<AnalysisViewHolder>() {

    /**
     * Row index of the checked entry; 0 by default, so the first row starts checked.
     */
    private var mCheckedPosition: Int = 0

    fun setCheckedPosition(position: Int) {
        mCheckedPosition = position
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnalysisViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_select_one, null)
        return AnalysisViewHolder(view)
    }

    override fun onBindViewHolder(holder: AnalysisViewHolder, position: Int) {
        val item = mListTime[position]
        // A blank entry is shown as a section separator
        if (item.trim { it <= ' ' }.isEmpty()) {
            holder.mVSection.visibility = View.VISIBLE
            holder.mCbTime.visibility = View.GONE
            holder.mTvTime.visibility = View.GONE
        } else {
            holder.mVSection.visibility = View.GONE
            holder.mCbTime.visibility = View.VISIBLE
            holder.mTvTime.visibility = View.VISIBLE

            // Example: with items "06:00", " ", "07:00" and checked index 2, row 0 is plain, row 1
            // is a separator and row 2 gets the check, the highlighted background and white text.
            holder.mCbTime.setBackgroundResource(if (position == mCheckedPosition) R.drawable.ic_check else android.R.color.transparent)
            holder.mTvTime.setBackgroundResource(if (position == mCheckedPosition) R.drawable.list_bg_ov else R.drawable.list_bg)
            holder.mTvTime.setTextColor(if (position == mCheckedPosition) Color.WHITE else Color.BLACK)
        }
        holder.mTvTime.text = item

        // Set on separator rows too, but their text view is GONE there and so gets no taps.
        holder.mTvTime.setOnClickListener { view ->
            val holder = view.tag as AnalysisViewHolder
            val pos = holder.position
            mListener.onItemClick(mListTime[pos], pos)
        }
        holder.mTvTime.tag = holder
    }

    override fun getItemCount(): Int {
        return mListTime.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
