/*
 * Binds a score-up panel inside an existing layout. A button opens the tabbed score-up screen, and
 * a tappable card opens the current detail's link. setData must run before the card responds,
 * because it stores the detail the card click reads; it also fills the title, corner label and
 * image. Each navigation path checks Utilities.isNetworkAvailable() and shows a one-button network
 * error dialog when offline.
 */
package jp.co.fennevo.reserve.score.presentation.common.customview

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import java.util.Locale
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogItem
import jp.co.fennevo.reserve.score.presentation.service.analysis.ScoreUpDetail
import jp.co.fennevo.reserve.score.presentation.view.scoreup.ScoreUpLoopTabActivity
import jp.co.fennevo.reserve.score.utils.Utilities

/**
 * Each id looked up below must exist in parentView; a missing one fails construction, since the
 * results are assigned to non-null types.
 */
class ScoreUpView(
    private val mContext: Context,
    parentView: View,
    scoreUpType: Int,
    private val fragmentManager: FragmentManager
) {
    private val mButton: Button = parentView.findViewById(R.id.analysis_score_up_btn)
    private val mImageView: ImageView = parentView.findViewById(R.id.analysis_score_up_image)
    private val mTextView: TextView = parentView.findViewById(R.id.analysis_score_up_txt)
    private val mTextViewTitle: TextView = parentView.findViewById(R.id.title_score_up_txt)
    private val mLayoutScoreUp: RelativeLayout = parentView.findViewById(R.id.layoutScoreUp)
    /**
     * Null until setData is called, so a card tap before then does nothing.
     */
    private var mScoreUp: ScoreUpDetail? = null

    init {
        mButton.setOnClickListener { openScoreUpScreen(scoreUpType) }
        
        mLayoutScoreUp.setOnClickListener {
            if (Utilities.isNetworkAvailable()) {
                if (mScoreUp != null) {
                    // The tracking parameter is joined with & when the link already has a query
                    // and with ? otherwise; for example, "/page?id=1" becomes
                    // "/page?id=1&car=scoreapp".
                    if (mScoreUp!!.spurl.contains("?")) {
                        openUrl(mScoreUp!!.spurl + "&car=scoreapp")
                    } else {
                        openUrl(mScoreUp!!.spurl + "?car=scoreapp")
                    }
                }
            } else {
                showNetworkErrorDialog()
            }
        }
    }

    private fun openScoreUpScreen(scoreUpType: Int) {
        if (Utilities.isNetworkAvailable()) {
            // Types 0 to 4 map to the tab names passed as SCORE_UP_TAB_NAME. Any other value falls
            // back to "osusume", the same as 0.
            val tabName = when (scoreUpType) {
                0 -> "osusume"
                1 -> "putt"
                2 -> "slice"
                3 -> "distance"
                4 -> "approach"
                else -> "osusume"
            }
            val intent = Intent(mContext, ScoreUpLoopTabActivity::class.java).apply {
                putExtra("SCORE_UP_TAB_NAME", tabName)
            }
            mContext.startActivity(intent)
        } else {
            showNetworkErrorDialog()
        }
    }

    fun setData(detail: ScoreUpDetail) {
        mScoreUp = detail
        mTextView.text = detail.title
        mTextViewTitle.text = detail.corner

        // A null or empty image skips loading, so the image view keeps whatever it showed before.
        detail.image?.takeIf { it.isNotEmpty() }?.also {
            val imageUrl = when {
                it.lowercase(Locale.getDefault()).startsWith("http://") -> "https${it.substring(4)}"
                it.lowercase(Locale.getDefault()).startsWith("//") -> "https:${detail.image}"
                else -> detail.image
            }
            Glide.with(mContext).load(imageUrl).into(mImageView)
        }
    }

    private fun showNetworkErrorDialog() {
        // The single OK button carries id 0, and no result handling is attached here.
        VerticalButtonDialogFragment.newInstance(
            R.string.common_network_off_dialog_title,
            R.string.common_network_off_dialog_body,
            arrayOf(
                VerticalButtonDialogItem.IdButton(
                    R.string.common_ok,
                    0
                )
            )
        ).show(fragmentManager, "network_error_dialog")
    }

    private fun openUrl(url: String) {
        // Checks connectivity again, so every caller gets the same offline dialog.
        if (Utilities.isNetworkAvailable()) {
            Utilities.openURL(mContext, url)
        } else {
            showNetworkErrorDialog()
        }
    }
}
