/*
 * Holds the text, checkbox and section-separator views of one item_select_one row, looked up once
 * when the holder is built and used by both adapters.
 */
package jp.co.fennevo.reserve.score.presentation.view.analysis.select

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import jp.co.fennevo.reserve.score.R

class AnalysisViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var mTvTime: TextView = itemView.findViewById(R.id.textViewContent)
    var mCbTime: CheckBox = itemView.findViewById(R.id.checkBoxSelected)
    var mVSection: View = itemView.findViewById(R.id.item_select_one_v_section_view)
}
