/*
 * Renders golf courses as a single-choice list, marking the row whose mGcId equals the current id
 * with a check icon, a highlighted background and white text. The list is held by reference, so
 * the owner edits it and then calls setCheckedPosition, which stores the id and redraws every row.
 * Taps are forwarded to the listener with the course and its row index.
 */
package jp.co.fennevo.reserve.score.presentation.view.analysis.select

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.entity.dto.GolfCourseSorted
import jp.co.fennevo.reserve.score.presentation.common.customview.listeners.OnItemClickListener

class AnalysisSelectGolfCourseAdapter(
    private val mContext: Context,
    private val mListGolfCourse: ArrayList<GolfCourseSorted>,
    private val mListener: OnItemClickListener
) : RecyclerView.Adapter<AnalysisViewHolder>() {

    /**
     * Course id, not row index, of the checked entry; it starts at 0, so only a course with id 0
     * is checked before setCheckedPosition is called.
     */
    private var mCurrentGcId = 0

    fun setCheckedPosition(gcId: Int) {
        mCurrentGcId = gcId
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnalysisViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_select_one, null)
        return AnalysisViewHolder(view)
    }

    override fun onBindViewHolder(holder: AnalysisViewHolder, position: Int) {
        val golfCourse = mListGolfCourse[position]
        holder.mTvTime.text = golfCourse.mGcName
        val boolIsChecked = mCurrentGcId == golfCourse.mGcId
        holder.mCbTime.setBackgroundResource(if (boolIsChecked) R.drawable.ic_check else android.R.color.transparent)
        holder.mTvTime.setBackgroundResource(if (boolIsChecked) R.drawable.list_bg_ov else R.drawable.list_bg)
        holder.mTvTime.setTextColor(if (boolIsChecked) Color.WHITE else Color.BLACK)

        // Reads the holder back from the view's tag at click time, so the index passed on comes
        // from the holder when tapped, not from this bind.
        holder.mTvTime.setOnClickListener { view ->
            val holder = view.tag as AnalysisViewHolder
            val pos = holder.position
            mListener.onItemClick(mListGolfCourse[pos], pos)
        }
        holder.mTvTime.tag = holder
        holder.mCbTime.tag = holder
    }

    override fun getItemCount(): Int {
        return mListGolfCourse.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
