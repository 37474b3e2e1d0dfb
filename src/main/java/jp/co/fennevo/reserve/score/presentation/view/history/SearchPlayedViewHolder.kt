/*
 * Looks up each view of one score list row once, by id, when the row is created, and keeps them as
 * public fields for the adapter's bind step. @JvmField makes them plain fields with no getters or
 * setters.
 */
package jp.co.fennevo.reserve.score.presentation.view.history

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import jp.co.fennevo.reserve.score.R

class SearchPlayedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @JvmField var mTextViewTime: TextView = itemView.findViewById(R.id.textViewTimeScore)
    @JvmField var mTextViewGolfCourseName: TextView = itemView.findViewById(R.id.textViewGolfCourseName)
    @JvmField var mTextViewScoreValue: TextView = itemView.findViewById(R.id.textViewScoreValue)
    @JvmField var mTextViewPutValue: TextView = itemView.findViewById(R.id.textViewPutValue)
    @JvmField var mCheckboxDelete: CheckBox = itemView.findViewById(R.id.checkboxScoreListDel)
    @JvmField var mImageViewSync: ImageView = itemView.findViewById(R.id.scorelist_sync_image)
    @JvmField var mImageViewScoreType: ImageView = itemView.findViewById(R.id.imageViewScoreType)
    @JvmField var mImageViewCompe: ImageView = itemView.findViewById(R.id.score_list_icon_compe)
    /**
     * The adapter uses this view as the row's click target, stores the holder in its tag and
     * colors its background by checkbox state.
     */
    @JvmField var mRlParentView: RelativeLayout = itemView.findViewById(R.id.relaviteLayoutRow)
    @JvmField var mapUnsupported: ImageView = itemView.findViewById(R.id.img_map_unsupported)
    @JvmField var imgDetailScore: ImageView = itemView.findViewById(R.id.imageViewDetailScore)
}
