/*
 * Shows a fixed list of ScoreListModel entries as item_scorelist rows, each held by a
 * SearchPlayedViewHolder. onBindViewHolder picks the sync image, then calls setValueForViewHolder
 * for the icons and the date, course, score and putt text. It then wires the row click, which
 * normally sends the row's current layout position to the listener. When course-map mode is on and
 * GCMappingModel reports the course as unavailable, the click shows an error dialog instead. Login
 * state is read from the LoginSession and CompeGuestSession singletons on every bind.
 */
package jp.co.fennevo.reserve.score.presentation.view.input.courseselect

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.entity.dto.TotalScoreSummaryEntity
import jp.co.fennevo.reserve.score.model.ScoreListModel
import jp.co.fennevo.reserve.score.model.coursemap.GCMappingModel
import jp.co.fennevo.reserve.score.model.social.login.LoginSession
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.ErrorDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.listeners.OnItemClickListener
import jp.co.fennevo.reserve.score.presentation.view.history.SearchPlayedViewHolder
import jp.co.fennevo.reserve.score.repository.compe.CompeGuestSession
import jp.co.fennevo.reserve.score.utils.DateTimeUtils

/**
 * スコア一覧のAdapter
 */
class ScoreListAdapter(
    private val activity: AppCompatActivity,
    private val isUseCourseMap: Boolean,
    private val scoreListModels: List<ScoreListModel>,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every branch writes both states of each icon, so recycled rows carry nothing over. The
     * delete checkbox is hidden here, and its checked state chooses the row background: blue when
     * checked, white otherwise.
     */
    private fun setValueForViewHolder(
        scoreListModelItem: ScoreListModel,
        viewHolder: SearchPlayedViewHolder
    ) {
        //access token null or Compe code null
        if (scoreListModelItem.compeCode == null || LoginSession.getInstance().accessToken == null
            && CompeGuestSession.getInstance().guestId == null
        ) {
            // && binds tighter than ||, so the icon is hidden when compeCode is null, or when both
            // the access token and the guest id are null. A guest id alone keeps it visible.
            viewHolder.mImageViewCompe.visibility = View.GONE
        } else {
            viewHolder.mImageViewCompe.visibility = View.VISIBLE
        }
        viewHolder.mCheckboxDelete.visibility = View.GONE
        viewHolder.mCheckboxDelete.isFocusable = false
        // Score types 0 and 4 show the sync icon, others the play icon
        if (scoreListModelItem.scoreType == 0 || scoreListModelItem.scoreType == 4) {
            // Clearing the background removes a play icon left by an earlier bind of this holder.
            viewHolder.mImageViewScoreType.background = null
            viewHolder.mImageViewSync.visibility = View.VISIBLE
        } else {
            viewHolder.mImageViewScoreType.setBackgroundResource(R.drawable.icn_r_play)
            viewHolder.mImageViewSync.visibility = View.GONE
        }
        //Access token null
        if (LoginSession.getInstance().accessToken == null) {
            // This runs after the score-type branch, so without an access token the sync icon
            // stays hidden even for types 0 and 4.
            viewHolder.mImageViewSync.visibility = View.GONE
        }
        viewHolder.mTextViewTime.text = DateTimeUtils.formatYYYYMD(scoreListModelItem.roundDate).toString()
        viewHolder.mTextViewGolfCourseName.text = scoreListModelItem.gcName
        val totalScoreSummaryEntity: TotalScoreSummaryEntity =
            scoreListModelItem.totalScoreSummary.totalScoreSummaryEntity
        viewHolder.mTextViewScoreValue.text = activity.resources.getString(R.string.sc_scorelist_item_scorename) + totalScoreSummaryEntity.totalUserScores
        // Without putting data, a fixed full-width dash takes the place of the putt count.
        val strPut = java.lang.String.valueOf(
            if (totalScoreSummaryEntity.flagPattingData) totalScoreSummaryEntity.totalUserPats else "\uff0d"
        )
        viewHolder.mTextViewPutValue.text = activity.resources.getString(R.string.sc_scorelist_item_putname) + strPut
        //Clear background
        viewHolder.mRlParentView.setBackgroundColor(
            ContextCompat.getColor(
                activity,
                if (viewHolder.mCheckboxDelete.isChecked) R.color.background_blue else R.color.background_white
            )
        )
    }

    /**
     * Every viewType gets the same layout and holder, and it is inflated without a parent.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View =
            LayoutInflater.from(activity).inflate(R.layout.item_scorelist, null)
        return SearchPlayedViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are left untouched.
        if (viewHolder is SearchPlayedViewHolder) {
            val scoreListModelItem = scoreListModels[position]
            //Set value for common View
            viewHolder.mImageViewScoreType.visibility = View.GONE
            // Only modifyFlag 3 shows the synchronised image; every other value shows the
            // unsynchronised one.
            if (scoreListModelItem.modifyFlag == 3) {
                viewHolder.mImageViewSync.setImageResource(R.drawable.icn_synchronism)
            } else {
                viewHolder.mImageViewSync.setImageResource(R.drawable.icn_nosynchronism)
            }
            setValueForViewHolder(scoreListModelItem, viewHolder)

            // Storing the holder in the tag lets the click read layoutPosition when the click
            // happens, so the position stays right after items move.
            viewHolder.mRlParentView.tag = viewHolder
            viewHolder.mRlParentView.setOnClickListener { v ->
                listener.onItemClick((v.tag as SearchPlayedViewHolder).layoutPosition)
            }
            // init state for map
            if (isUseCourseMap && !GCMappingModel(scoreListModelItem.gcId).isAvailableGc) {
                viewHolder.mapUnsupported.visibility = View.VISIBLE
                viewHolder.imgDetailScore.visibility = View.INVISIBLE
                viewHolder.mRlParentView.setOnClickListener {
                    ErrorDialogFragment.newInstance(
                        activity.getString(R.string.gps_dialog_unsupported_title),
                        activity.getString(R.string.gps_dialog_unsupported_content)
                    ).showNow(
                        activity.supportFragmentManager,
                        ErrorDialogFragment.tag
                    )
                }
            } else {
                // INVISIBLE rather than GONE keeps the row layout the same in both states.
                viewHolder.mapUnsupported.visibility = View.INVISIBLE
                viewHolder.imgDetailScore.visibility = View.VISIBLE
            }
        }
    }

    override fun getItemCount(): Int {
        return scoreListModels.size
    }

    /**
     * Each id equals the row index, so index 2 always gets id 2, whatever model sits there.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
