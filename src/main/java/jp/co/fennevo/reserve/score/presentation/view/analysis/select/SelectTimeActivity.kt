/*
 * Shows a list of duration choices and returns the one the user picked. onCreate reads the current
 * time code and a select type from the intent extras, or from the saved state when there are no
 * extras, and finds that code's index in the code list. It then builds the header and the list.
 * Every exit path (back press, header left button, item tap) calls setResult with mSelectedPos, so
 * the caller gets the chosen list index as the result code rather than RESULT_OK.
 */
package jp.co.fennevo.reserve.score.presentation.view.analysis.select

import android.os.Bundle
import android.view.Window
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.LinearLayoutManager
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.databinding.ActivitySelectTimeBinding
import jp.co.fennevo.reserve.score.entity.dto.GolfCourseSorted
import jp.co.fennevo.reserve.score.presentation.common.BaseActivity
import jp.co.fennevo.reserve.score.presentation.common.customview.listeners.OnItemClickListener
import jp.co.fennevo.reserve.score.utils.ScoreAnalysisUtils
import jp.co.fennevo.reserve.score.utils.Utilities

class SelectTimeActivity : BaseActivity() {
    companion object {
        /**
         * Key for the incoming time code; onSaveInstanceState also stores mRoundNum under it.
         */
        const val RESULT_EXTRA_TIME_CODE = "RESULT_EXTRA_TIME_CODE"
    }
    private val binding by lazy { ActivitySelectTimeBinding.inflate(layoutInflater) }

    private lateinit var mAnalysisSelectTimeAdapter: AnalysisSelectTimeAdapter
    private var mRoundNum = 0
    private var mSelectType = 0
    private var mListCode = arrayListOf<String>()
    /**
     * Index into mListCode of the selected entry; stays -1 when no code matches mRoundNum.
     */
    private var mSelectedPos = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        offsetStatusBarAndSystemBarHeight(binding.root)

        // Extras win over saved state; the saved-state branch runs only when the intent carries no
        // extras at all.
        intent.extras?.let {
            mRoundNum = it.getInt(RESULT_EXTRA_TIME_CODE)
            mSelectType = it.getInt("SELECT_GOLF_COURSE_TYPE")
        }?: kotlin.run {
            savedInstanceState?.let {
                mRoundNum = it.getInt(RESULT_EXTRA_TIME_CODE)
                mSelectType = it.getInt("SELECT_GOLF_COURSE_TYPE")
            }
        }

        mListCode = ScoreAnalysisUtils.getDurationTimeCodeList(this)
        //Select pos = key
        for ((index, code) in mListCode.withIndex()) {
            if (code.toInt() == mRoundNum)
                mSelectedPos = index
        }

        initialViews()

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The result code is the index, not RESULT_OK; backing out returns the selection
                // found at startup or the last one tapped.
                setResult(mSelectedPos)
                finish()
            }
        })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(RESULT_EXTRA_TIME_CODE, mRoundNum)
    }

    /**
     * Initial Views
     */
    private fun initialViews() {
        //Set header title
        if(mSelectType == 0)
            initHeader(resources.getString(R.string.tab_ANALYSIS), true, false)
        else
            initHeader(resources.getString(R.string.common_period_specification), true, false)
        binding.headerView.setLeftButtonOnClick {
            setResult(mSelectedPos)
            finish()
        }

        //Init data for list round num
        val footerList = ScoreAnalysisUtils.getDurationTimeNameList(this, mSelectType)

        //Init footer adapter
        val listener = object : OnItemClickListener {
            override fun onItemClick(time: String, position: Int) {
                //Check if valid click
                if (Utilities.getInstance().tryParseInt(mListCode[position]) > -1) {
                    mSelectedPos = position
                    //Set select item and update
                    this@SelectTimeActivity.setSelection(position)
                    //Return selected pos
                    setResult(mSelectedPos)
                    finish()
                }
            }

            override fun onItemClick(golfCourse: GolfCourseSorted, position: Int) {
            }

            override fun onItemClick(position: Int) {
            }
        }

        mAnalysisSelectTimeAdapter = AnalysisSelectTimeAdapter(this, footerList, listener)

        //Init recycler
        val linearLayoutManagerOfFooter = LinearLayoutManager(this)
        binding.analysisChangeTimeRv.layoutManager = linearLayoutManagerOfFooter
        binding.analysisChangeTimeRv.adapter = mAnalysisSelectTimeAdapter
        // Scrolls so the preselected row starts at the top of the list.
        linearLayoutManagerOfFooter.scrollToPositionWithOffset(mSelectedPos, 0)

        this.setSelection(mSelectedPos)
    }

    /**
     * Set item selected
     *
     * @param position
     */
    private fun setSelection(position: Int) {
        // Redraws the whole list, so the previously checked row is cleared as well.
        mAnalysisSelectTimeAdapter.setCheckedPosition(position)
        mAnalysisSelectTimeAdapter.notifyDataSetChanged()
    }
}
