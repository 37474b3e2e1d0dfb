/*
 * Shows the played golf courses as a single-choice list and returns the picked one to the caller.
 * The starting id and list type come from the launching intent, or from saved state when the
 * intent has no extras, and both are saved again in onSaveInstanceState. Every onResume reloads
 * the list through GetListPlayedGolfCourseTask, puts an "all" entry with id 0 first and checks the
 * stored id, falling back to 0 when the task did not find it. A tap or a back press ends the
 * activity with the course id as the result code and the course name as an extra.
 */
package jp.co.fennevo.reserve.score.presentation.view.analysis.select

import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.view.Window
import androidx.activity.OnBackPressedCallback
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.databinding.ActivityAnalysisGolfCourseChangeBinding
import jp.co.fennevo.reserve.score.entity.dto.GolfCourseSorted
import jp.co.fennevo.reserve.score.entity.dto.ScoreCourseInfo
import jp.co.fennevo.reserve.score.model.analysis.GetListPlayedGolfCourseTask
import jp.co.fennevo.reserve.score.presentation.common.BaseActivity
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.LoadingDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.listeners.OnItemClickListener

class SelectGolfCourseActivity : BaseActivity() {

    companion object {
        const val SELECT_GOLF_COURSE_TYPE = "SELECT_GOLF_COURSE_TYPE"
        /**
         * Values for SELECT_GOLF_COURSE_TYPE; ANALYSIS_TYPE picks the analysis header, any other
         * value the golf course header, and the value is also passed to the loading task.
         */
        const val SCORE_LIST_TYPE = 1
        const val ANALYSIS_TYPE = 0
        const val RESULT_EXTRA_GOLF_COURSE_CODE = "RESULT_EXTRA_GOLF_COURSE_CODE"
        const val RESULT_EXTRA_GOLF_COURSE_NAME = "RESULT_EXTRA_GOLF_COURSE_NAME"
    }

    private val mLoading: LoadingDialogFragment by lazy { LoadingDialogFragment.newInstance() }
    private var getListPlayedGolfCourseTask: GetListPlayedGolfCourseTask? = null

    /**
     * Passed by reference to the adapter, so clearing and refilling it here changes what the list
     * shows once the adapter is notified.
     */
    private val mGolfCourseSortedList = ArrayList<GolfCourseSorted>()
    private lateinit var mAnalysisSelectGolfCourseAdapter: AnalysisSelectGolfCourseAdapter

    /**
     * Set by the task when the stored id is among the loaded courses; decides whether
     * mSelectedGcId is kept after a reload.
     */
    private var mCourseExisted = false
    private var mSelectedGcId = 0
    private var mSelectType = 0

    private val binding by lazy {
        ActivityAnalysisGolfCourseChangeBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        offsetStatusBarAndSystemBarHeight(binding.root)
        // Intent extras take priority, so saved state is only read when the intent carries no
        // extras.
        val bundle = if (intent.extras != null) {
            intent.extras
        } else {
            savedInstanceState
        }
        if (bundle != null) {
            mSelectedGcId = bundle.getInt(RESULT_EXTRA_GOLF_COURSE_CODE)
            mSelectType = bundle.getInt(SELECT_GOLF_COURSE_TYPE)
        }
        initialViews()
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                setResult()
                finish()
            }
        })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(RESULT_EXTRA_GOLF_COURSE_CODE, mSelectedGcId)
        outState.putInt(SELECT_GOLF_COURSE_TYPE, mSelectType)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the list is refreshed after returning from another screen.
        onGetListPlayedGolfCourse()
    }

    private fun initialViews() {
        if (mSelectType == ANALYSIS_TYPE) {
            initHeader(resources.getString(R.string.tab_ANALYSIS), true, false)
        } else {
            initHeader(resources.getString(R.string.common_golf_course), true, false)
        }
        binding.headerView.setLeftButtonOnClick { onBackPressed() }
        mAnalysisSelectGolfCourseAdapter =
            AnalysisSelectGolfCourseAdapter(this, mGolfCourseSortedList, object : OnItemClickListener {
                override fun onItemClick(item: GolfCourseSorted, position: Int) {
                    // Marks the tapped row, then returns its id as the result code, where 0
                    // identifies the "all" entry.
                    mAnalysisSelectGolfCourseAdapter.setCheckedPosition(item.mGcId)
                    mAnalysisSelectGolfCourseAdapter.notifyDataSetChanged()
                    val data = Intent()
                    data.putExtra(RESULT_EXTRA_GOLF_COURSE_NAME, item.mGcName)
                    setResult(item.mGcId, data)
                    finish()
                }

                override fun onItemClick(time: String, position: Int) {}

                override fun onItemClick(position: Int) {}

            })
        binding.golfCourseChangeRv.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this)
        binding.golfCourseChangeRv.adapter = mAnalysisSelectGolfCourseAdapter
    }

    private fun setResult() {
        val data = Intent()
        if (mSelectedGcId == 0) {
            data.putExtra(RESULT_EXTRA_GOLF_COURSE_NAME, getString(R.string.common_all))
            setResult(0, data)
        } else {
            // Requires the list to hold an entry with this id; Kotlin's first throws
            // NoSuchElementException when none matches.
            val golfCourse = mGolfCourseSortedList.first { it.mGcId == mSelectedGcId }
            data.putExtra(RESULT_EXTRA_GOLF_COURSE_NAME, golfCourse.mGcName)
            setResult(mSelectedGcId, data)
        }
    }

    private fun onGetListPlayedGolfCourse() {
        // Does not start a second task while one is pending or running; a finished task is
        // replaced by a new one.
        if (getListPlayedGolfCourseTask != null && getListPlayedGolfCourseTask!!.status != AsyncTask.Status.FINISHED) {
            return
        }
        getListPlayedGolfCourseTask = GetListPlayedGolfCourseTask(this, mSelectType, object : GetListPlayedGolfCourseTask.ProcessListener {
            override fun onPreExecute() {
                mLoading.showNow(supportFragmentManager, LoadingDialogFragment.tag)
            }

            override fun doInBackground(mListGolfCourse: ArrayList<ScoreCourseInfo>) {
                // Example: loaded ids 12 and 30 with stored id 30 give index 1, so the course is
                // marked as existing; a stored id of 45 gives -1 and leaves the flag unchanged.
                val pos = mListGolfCourse.map { it.mGcId }.indexOf(mSelectedGcId)
                if (pos != -1) {
                    mCourseExisted = true
                }
            }

            override fun onPostExecute(result: ArrayList<GolfCourseSorted>) {
                mLoading.dismiss()
                // Rebuilds the list from scratch, with the "all" entry at index 0 ahead of the
                // loaded courses.
                mGolfCourseSortedList.clear()
                val golfJoined = GolfCourseSorted()
                golfJoined.mGcName = resources.getString(R.string.common_all)
                golfJoined.mGcId = 0
                mGolfCourseSortedList.add(golfJoined)

                if (result.isNotEmpty()) {
                    mGolfCourseSortedList.addAll(result)
                }
                // A stored id that the task did not find falls back to the "all" entry.
                if (!mCourseExisted) {
                    mSelectedGcId = 0
                }
                mAnalysisSelectGolfCourseAdapter.setCheckedPosition(mSelectedGcId)
                mAnalysisSelectGolfCourseAdapter.notifyDataSetChanged()
            }

        }).execute() as GetListPlayedGolfCourseTask
    }
}
