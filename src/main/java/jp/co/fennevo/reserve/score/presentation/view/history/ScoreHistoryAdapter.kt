/*
 * Shows a list of played rounds in a RecyclerView and, in edit mode, lets the user tick rounds and
 * delete them. Selection lives in each ScoreListModel's isChecked flag, and every change reports
 * through onDeleteItemChecked whether any row is still ticked. Deletion runs in two stages:
 * DeleteScoreListTask runs on the ticked items first, and a non-null result is handed to
 * DeleteScoreByAPITask. One loading dialog is shown at the start of the first stage and closed
 * when either stage ends.
 */
package jp.co.fennevo.reserve.score.presentation.view.history

import android.os.AsyncTask
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.ScoreApplication
import jp.co.fennevo.reserve.score.model.ScoreListModel
import jp.co.fennevo.reserve.score.model.coursemap.GCMappingModel
import jp.co.fennevo.reserve.score.model.history.DeleteScoreByAPITask
import jp.co.fennevo.reserve.score.model.history.DeleteScoreListTask
import jp.co.fennevo.reserve.score.model.social.login.LoginSession
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.ErrorDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.LoadingDialogFragment
import jp.co.fennevo.reserve.score.repository.compe.CompeGuestSession
import jp.co.fennevo.reserve.score.utils.DateTimeUtils

class ScoreHistoryAdapter(
    private var context: AppCompatActivity,
    private var scoreList: ArrayList<ScoreListModel>,
    private var isEditMode: Boolean,
    private var isHistoryCase: Boolean,
    private val onItemClick: (Int) -> Unit,
    private val onDeleteItemChecked: (Boolean) -> Unit,
    private val onScoreDeleted: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var isUseCourseMap: Boolean = false
    private var deleteScoreByAPITask: DeleteScoreByAPITask? = null
    /**
     * Created on first use and then shared by both delete stages and dismissProgressDialog, so
     * they all show and close the same dialog.
     */
    private val mLoading: LoadingDialogFragment by lazy {
        LoadingDialogFragment.newInstance()
    }
    private var deleteScoreListTask: DeleteScoreListTask? = null

    /**
     * Stops at the first ticked item; an empty list gives false.
     */
    private fun isCheckBoxSelected(): Boolean {
        scoreList.forEach {
            if (it.isChecked) return true
        }
        return false
    }

    /**
     * Builds a new list holding the same item objects that are ticked, in list order.
     */
    private fun getDeleteList(): ArrayList<ScoreListModel> {
        return ArrayList<ScoreListModel>().apply { scoreList.filter { it.isChecked }.forEach { add(it) } }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_scorelist, null)
        return SearchPlayedViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is SearchPlayedViewHolder) {
            val scoreListModelItem = scoreList[position]

            viewHolder.mImageViewScoreType.visibility = if (isHistoryCase) View.VISIBLE else View.GONE
            if (scoreListModelItem.modifyFlag == 3) { // Synced icon only when modifyFlag is 3
                viewHolder.mImageViewSync.setImageResource(R.drawable.icn_synchronism)
            } else {
                viewHolder.mImageViewSync.setImageResource(R.drawable.icn_nosynchronism)
            }

            // Runs after the sync icon is chosen because it may hide mImageViewSync again.
            setValueForViewHolder(scoreListModelItem, viewHolder, isEditMode)
            // The holder is kept in the tag so the click reads layoutPosition when tapped, not the
            // position captured at bind time.
            viewHolder.mRlParentView.setTag(viewHolder)
            viewHolder.mRlParentView.setOnClickListener {
                onItemClick.invoke((it.tag as SearchPlayedViewHolder).layoutPosition)
            }

            // Disable cell if no GC map
            if (isUseCourseMap && !GCMappingModel(scoreListModelItem.gcId).isAvailableGc) {
                viewHolder.mapUnsupported.visibility = View.VISIBLE
                viewHolder.imgDetailScore.visibility = View.INVISIBLE
                // Replaces the listener set above, so these rows open the error dialog instead of
                // calling onItemClick.
                viewHolder.mRlParentView.setOnClickListener {
                    val title = context.getString(R.string.gps_dialog_unsupported_title)
                    val msg = context.getString(R.string.gps_dialog_unsupported_content)
                    val dialog = ErrorDialogFragment.newInstance(title, msg)
                    dialog.showNow(context.supportFragmentManager, ErrorDialogFragment.tag)
                }
            } else {
                viewHolder.mapUnsupported.visibility = View.INVISIBLE
            }
        }
    }

    override fun getItemCount(): Int {
        return scoreList.size
    }

    /**
     * Ids follow the position, not the item, so an item's id changes when rows above it are
     * removed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Only stores the flag; rows show the checkbox on their next bind, so the caller has to
     * refresh the list.
     */
    fun setEditMode(editMode: Boolean) {
        isEditMode = editMode
    }

    /**
     * Flips the flag and rebinds that row so its checkbox and background update, then reports
     * whether anything is still ticked.
     */
    fun setChecked(position: Int) {
        scoreList[position].setChecked(!scoreList[position].isChecked)
        notifyItemChanged(position)
        onDeleteItemChecked.invoke(isCheckBoxSelected())
    }

    /**
     * The count of ticked items fills the string, e.g. three ticked rows give the title formatted
     * with 3.
     */
    fun getDeleteDialogTitle(): String {
        return ScoreApplication.getInstance().getString(
            R.string.sc_scorelist_synced_score_delete_confirm_multi_title,
            getDeleteList().size
        )
    }

    /**
     * Picks the synced-delete message only when some ticked item has modifyDate above 0 and there
     * is an access token; a signed-in user whose ticked items all have modifyDate 0 gets the other
     * message.
     */
    @StringRes
    fun getDeleteDialogMessageResource(): Int {
        return if (getDeleteList().find { it.modifyDate > 0 } != null && LoginSession.getInstance()
                .accessToken != null
        )
            R.string.sc_scorelist_synced_score_delete_confirm_multi else R.string.sc_scorelist_dialog_message_not_login
    }

    /**
     * Unticks every item, rebinds all rows and reports that nothing is selected.
     */
    fun clearCheckboxSelected() {
        scoreList.forEach { it.setChecked(false) }
        notifyDataSetChanged()
        onDeleteItemChecked.invoke(false)
    }

    private fun setValueForViewHolder(
        scoreListModelItem: ScoreListModel,
        viewHolder: SearchPlayedViewHolder,
        editMode: Boolean
    ) {
        // The competition icon needs a compeCode plus either an access token or a guest id.
        viewHolder.mImageViewCompe.visibility =
            if (scoreListModelItem.compeCode == null || (LoginSession.getInstance().accessToken == null
                        && CompeGuestSession.getInstance().guestId == null)
            ) View.GONE else View.VISIBLE
        if (editMode) {
            viewHolder.mCheckboxDelete.visibility = View.VISIBLE
            viewHolder.mCheckboxDelete.isFocusable = false
            viewHolder.mCheckboxDelete.isChecked = scoreListModelItem.isChecked
        } else {
            viewHolder.mCheckboxDelete.visibility = View.GONE
            viewHolder.mCheckboxDelete.isFocusable = false
        }
        // Only types 0 and 4 pass: they get no background and show the sync icon, while a type
        // such as 2 gets the play icon with sync hidden.
        if (scoreListModelItem.scoreType in 0..4 && (scoreListModelItem.scoreType == 0 || scoreListModelItem.scoreType == 4)) {
            viewHolder.mImageViewScoreType.setBackgroundDrawable(null)
            viewHolder.mImageViewSync.visibility = View.VISIBLE
        } else {
            viewHolder.mImageViewScoreType.setBackgroundResource(R.drawable.icn_r_play)
            viewHolder.mImageViewSync.visibility = View.GONE
        }
        // Overrides the step above: sync is hidden outside the history case or when signed out.
        if (!isHistoryCase || LoginSession.getInstance().accessToken == null) {
            viewHolder.mImageViewSync.visibility = View.GONE
        }
        viewHolder.mTextViewTime.text = DateTimeUtils.formatYYYYMD(scoreListModelItem.roundDate).toString()
        viewHolder.mTextViewGolfCourseName.text = scoreListModelItem.gcName
        val totalScoreSummaryEntity = scoreListModelItem.totalScoreSummary.totalScoreSummaryEntity
        val scoreValue =
            context.resources.getString(R.string.sc_scorelist_item_scorename) + totalScoreSummaryEntity.totalUserScores
        viewHolder.mTextViewScoreValue.text = scoreValue
        // Without putting data the putt count shows "－".
        val putValue = (context.resources.getString(R.string.sc_scorelist_item_putname)
                + if (totalScoreSummaryEntity.flagPattingData) totalScoreSummaryEntity.totalUserPats else "－")
        viewHolder.mTextViewPutValue.text = putValue
        // Uses the checkbox state, which is set from isChecked only when editMode is on.
        val colorHexaString = if (viewHolder.mCheckboxDelete.isChecked) R.color.background_blue else R.color.background_white
        viewHolder.mRlParentView.setBackgroundColor(ContextCompat.getColor(context, colorHexaString))
    }


    fun onDeleteRoundList() {
        // A new deletion starts only when no task exists or the last one has finished; a call
        // while one runs is ignored.
        if (deleteScoreListTask?.status == AsyncTask.Status.FINISHED || deleteScoreListTask == null) {
            // The first callback shows the loading dialog; on a null result it is closed here,
            // otherwise it stays up while onDeleteRound runs.
            deleteScoreListTask = DeleteScoreListTask(context, {
                mLoading.showNow(context.supportFragmentManager, LoadingDialogFragment.tag)
            }, {
                if (it == null) {
                    mLoading.dismiss()
                } else {
                    onDeleteRound(it)
                }
            }).execute(getDeleteList()) as DeleteScoreListTask
        }
    }

    /**
     * Uses the same guard as onDeleteRoundList, so a call while an API task is still running
     * starts nothing.
     */
    private fun onDeleteRound(deleteList: ArrayList<ScoreListModel>) {
        if (deleteScoreByAPITask != null) {
            if (deleteScoreByAPITask?.status == AsyncTask.Status.FINISHED) {
                deleteScoreByAPITask =
                    DeleteScoreByAPITask(context, scoreList, {
                        // Closes the dialog opened by onDeleteRoundList before handing the task's
                        // Int result to onScoreDeleted.
                        mLoading.dismiss()
                        onScoreDeleted.invoke(it)
                    }).execute(deleteList) as DeleteScoreByAPITask
            }
        } else
            deleteScoreByAPITask = DeleteScoreByAPITask(context, scoreList, {
                mLoading.dismiss()
                onScoreDeleted.invoke(it)
            }).execute(deleteList) as DeleteScoreByAPITask
    }

    /**
     * Lets the host close the shared loading dialog from outside.
     */
    fun dismissProgressDialog() {
        mLoading.dismiss()
    }
}
