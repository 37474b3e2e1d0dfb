/*
 * Shows the user's past golf-course score entries for a start/end date range and lets them pick
 * one to carry on. onCreate reads the launch flags into the view model, builds the header, date
 * buttons and list, then loads. Every load goes through onGetData, which shows a loading dialog.
 * It then either appends the results to the list that the view model and adapter share, or shows a
 * notice when nothing came back. A tap first checks for temporary input, then either looks up
 * course detail or opens the free-play input.
 */
package jp.co.fennevo.reserve.score.presentation.view.input.courseselect

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.DatePicker
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import java.util.Date
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.databinding.ActivityInput1SearchPlayedGolfCourseBinding
import jp.co.fennevo.reserve.score.entity.dto.GolfCourseSorted
import jp.co.fennevo.reserve.score.model.AbstractScoreBankModel
import jp.co.fennevo.reserve.score.model.ScoreListModel
import jp.co.fennevo.reserve.score.presentation.common.BaseActivity
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.ErrorDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.LoadingDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.SelectDateDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogClickListener
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogItem
import jp.co.fennevo.reserve.score.presentation.common.customview.listeners.OnItemClickListener
import jp.co.fennevo.reserve.score.presentation.view.coursemap.setting.CourseMapSettingActivity
import jp.co.fennevo.reserve.score.presentation.view.input.playinfo.Input2Activity
import jp.co.fennevo.reserve.score.presentation.view.input.playinfo.Input2FreeActivity
import jp.co.fennevo.reserve.score.utils.DateTimeUtils
import jp.co.fennevo.reserve.score.utils.tracking.solraren.CSAnalytics
import jp.co.fennevo.reserve.score.viewmodel.input.courseselect.Input1SearchPlayedGolfCourseViewModel

class Input1SearchPlayedGolfCourseActivity :
    BaseActivity(),
    VerticalButtonDialogClickListener,
    DatePickerDialog.OnDateSetListener {

    /**
     * Both result codes reach onResultVerticalButtonDialog, which ignores the code and only
     * dismisses the dialog.
     */
    companion object {
        /**
         * ダイアログの結果コード。0 はデータがない、1 は既に入力中です、となる。
         */
        private const val NO_EXIST_DIALOG = 0
        private const val ALREADY_INPUT_SCORE_DIALOG = 1
        /**
         * This is the extras key that onCreate reads into viewModel.isFromCompe, so a caller sets
         * it to get ids handed back through startCompe.
         */
        const val START_FROM_COMPE = "START_FROM_COMPE"
    }

    private val viewModel: Input1SearchPlayedGolfCourseViewModel by lazy {
        ViewModelProvider(this).get(Input1SearchPlayedGolfCourseViewModel::class.java)
    }

    private val mLoading: LoadingDialogFragment by lazy { LoadingDialogFragment.newInstance() }
    /**
     * initialViews assigns this, and onDateSet and displayData use it, so initialViews must run
     * before any load result arrives.
     */
    private lateinit var mPlayedGolfCourseAdapter: ScoreListAdapter

    /**
     * Each date dialog is shown under one of these tags so that onDateSet can tell whether the
     * start or the end bound was picked.
     */
    private enum class DateSelectTags(val tag: String) {
        StartDateTag(SelectDateDialogFragment.tag + "_Start"),
        LastDateTag(SelectDateDialogFragment.tag + "_Last"),
    }

    private val binding by lazy {
        ActivityInput1SearchPlayedGolfCourseBinding.inflate(layoutInflater)
    }

    /**
     * The analytics screen name follows isFromCourseMap, which onCreate sets from the extras.
     */
    override val csScreenName: String? get() {
        return if (viewModel.isFromCourseMap) {
            CSAnalytics.Screen.CourseMapGolfCourseSelectMenuOldScore.japanese
        } else {
            CSAnalytics.Screen.ScoreInputGolfCourseSelectMenuOldScore.japanese
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        offsetStatusBarAndSystemBarHeight(binding.root)
        val bundle = intent.extras
        // With no extras, both flags keep whatever values the view model starts with.
        if (bundle != null) {
            viewModel.isFromCompe = bundle.getBoolean(START_FROM_COMPE)
            viewModel.isFromCourseMap = bundle.getBoolean("PARAM_FROM_COURSE_MAP")
        }
        // The order matters: the adapter must exist before onGetData's callback appends data and
        // notifies it, and initialTime labels the buttons first.
        initialViews()
        initialTime()
        onGetData()
    }

    override fun onResultVerticalButtonDialog(resultCode: Int, dismiss: () -> Unit) {
        dismiss.invoke()
    }

    /**
     * This is called for either date dialog, and the picked day becomes the start or end time of
     * the search range.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val date = DateTimeUtils.epochMs(year, month, dayOfMonth)
        // The tag of supportFragmentManager.fragments[0] is matched against the enum, so this
        // relies on the date dialog being the first fragment held by the manager.
        when (DateSelectTags.values().first { it.tag == supportFragmentManager.fragments[0].tag }) {
            DateSelectTags.StartDateTag -> {
                viewModel.startTime = date
            }
            DateSelectTags.LastDateTag -> {
                viewModel.endTime = date
            }
        }
        // This re-runs the view model's initialTime and then relabels both buttons with year and
        // month.
        initialTime()

        // The list is cleared before reloading because displayData appends with addAll; without
        // this, results from the old range would stay and entries would repeat.
        viewModel.listPlayedGolfCourseModel.clear()
        mPlayedGolfCourseAdapter.notifyDataSetChanged()

        onGetData()
    }

    /**
     * A null or empty result shows a notice with a single OK button, and a non-empty one is
     * displayed. In both cases the footer is hidden and the loading dialog is dismissed.
     */
    private fun onGetData() {
        viewModel.onGetData(
            startPresent = { showLoading() },
            endPresent = { listCourseList ->
                if (listCourseList.isNullOrEmpty()) {
                    val itemDefines: Array<VerticalButtonDialogItem> = arrayOf(
                        VerticalButtonDialogItem.IdButton(R.string.common_ok, NO_EXIST_DIALOG)
                    )
                    val dialog = VerticalButtonDialogFragment.newInstance(
                        R.string.common_notice,
                        R.string.sc_input_1_not_registered_score,
                        itemDefines
                    )
                    dialog.show(supportFragmentManager, "no_exists_dialog")
                } else {
                    displayData(listCourseList)
                }
                binding.footerList.visibility = View.GONE
                mLoading.dismiss()
            }
        )
    }

    /**
     * Course-map mode goes to the map settings screen, and other modes go to the play-info input.
     * Both receive the course id, the index found by onGetGolfCourseDetail and the course name,
     * under request code 100.
     */
    private fun startInput2(gcId: Int, gcIdx: Int, courseName: String?) {
        val intent = Intent(
            this,
            if (viewModel.isFromCourseMap) CourseMapSettingActivity::class.java
            else Input2Activity::class.java
        )
        intent.putExtra("SCORE_BANK_GC_ID_EXTRA", gcId)
        intent.putExtra("SCORE_BANK_GC_IDX_EXTRA", gcIdx)
        intent.putExtra("EXTRAS_GOLF_COURSE_NAME", courseName)
        startActivityForResult(intent, 100)
    }

    /**
     * In competition mode no further screen is opened. The ids go back to the caller with result
     * code 1, and this screen finishes.
     */
    private fun startCompe(gcId: Int, gcIdx: Int) {
        val intent = Intent()
        intent.setPackage(packageName)
        intent.putExtra("SCORE_BANK_GC_ID_EXTRA", gcId)
        intent.putExtra("SCORE_BANK_GC_IDX_EXTRA", gcIdx)
        setResult(1, intent)
        finish()
    }

    private fun showSelectDateDialog(dialogTag: DateSelectTags, currentDate: Date) {
        val dialogSelectDate =
            SelectDateDialogFragment.newInstance(currentDate)
        dialogSelectDate.show(supportFragmentManager, dialogTag.tag)
    }

    /**
     * showNow adds the dialog at once, so a dismiss from a fast callback finds it already
     * attached.
     */
    private fun showLoading() {
        mLoading.showNow(supportFragmentManager, LoadingDialogFragment.tag)
    }

    /**
     * position indexes the same list the adapter shows, so an empty list returns before any
     * lookup.
     */
    private fun startInput(position: Int) {
        if (viewModel.listPlayedGolfCourseModel.isEmpty()) {
            return
        }
        val scoreListModel = viewModel.listPlayedGolfCourseModel[position]
        // A scoreType of 0 needs a course-detail lookup, and any other type is treated as a
        // free-played round.
        if (scoreListModel.scoreType == 0) {
            viewModel.onGetGolfCourseDetail(
                scoreListModel,
                startPresent = { showLoading() },
                endPresent = { (gcIdx, scoreListModel, courseName) ->
                    if (gcIdx > 0) {
                        if (viewModel.isFromCompe) {
                            startCompe(scoreListModel.gcId, gcIdx)
                        } else {
                            startInput2(scoreListModel.gcId, gcIdx, courseName)
                        }
                    } else {
                        val title = getString(R.string.common_notice)
                        val message = getString(R.string.sc_input_1_no_data_found_error)
                        val errorDialog = ErrorDialogFragment.newInstance(title, message)
                        errorDialog.showNow(supportFragmentManager, ErrorDialogFragment.tag)
                    }
                    mLoading.dismiss()
                }
            )
        } else {
            // Free-played entries skip the lookup and the competition branch, and they pass the
            // round date instead of an index.
            val intent = Intent(this, Input2FreeActivity::class.java)
            intent.putExtra("SCORE_BANK_GC_ID_EXTRA", scoreListModel.gcId)
            intent.putExtra("SCORE_BANK_ROUND_DATE_EXTRA", scoreListModel.roundDate)
            intent.putExtra("SCORE_BANK_FREE_PLAYED", true)
            startActivityForResult(intent, 100)
        }
    }

    private fun initialViews() {
        initHeader(resources.getString(R.string.sc_input_1_search_history_list), true, false)
        // The header's left button closes the screen without setting a result.
        binding.headerView.setLeftButtonOnClick { finish() }

        binding.buttonTimeChangeStart.setOnClickListener {
            // Each button opens the picker at the current bound, converted from the view model's
            // millisecond value.
            showSelectDateDialog(DateSelectTags.StartDateTag, Date(viewModel.startTime))
        }
        binding.buttonTimeChangeEnd.setOnClickListener {
            showSelectDateDialog(DateSelectTags.LastDateTag, Date(viewModel.endTime))
        }
        mPlayedGolfCourseAdapter =
            ScoreListAdapter(
                this,
                viewModel.isFromCourseMap,
                viewModel.listPlayedGolfCourseModel,
                object :
                    OnItemClickListener {
                    // The tapped row's position is passed on to startInput unless temporary input
                    // blocks it.
                    override fun onItemClick(position: Int) {
                        // 一時保存中の入力データがあるか
                        val isExistEditTemp =
                            AbstractScoreBankModel.checkExistedTemp(this@Input1SearchPlayedGolfCourseActivity, 1) ||
                                AbstractScoreBankModel.checkExistedTemp(this@Input1SearchPlayedGolfCourseActivity, 5)
                        // The temporary-input block only applies in the plain score-input mode;
                        // competition and course-map selection continue even when temporary data
                        // exists.
                        if (!viewModel.isFromCompe && !viewModel.isFromCourseMap && isExistEditTemp) {
                            val itemDefines: Array<VerticalButtonDialogItem> = arrayOf(
                                VerticalButtonDialogItem.IdButton(R.string.common_ok, ALREADY_INPUT_SCORE_DIALOG)
                            )
                            val dialog = VerticalButtonDialogFragment.newInstance(
                                R.string.common_notice,
                                R.string.common_error_registering_msg,
                                itemDefines
                            )
                            dialog.show(supportFragmentManager, "already_input_score")
                        } else {
                            startInput(position)
                        }
                    }

                    // The adapter only uses the position-based callback here, so the other two
                    // overloads do nothing.
                    override fun onItemClick(time: String, position: Int) {}
                    override fun onItemClick(golfCourse: GolfCourseSorted, position: Int) {}
                }
            )
        binding.input1SearchPlayedGolfCourseRv.layoutManager = LinearLayoutManager(this)
        binding.input1SearchPlayedGolfCourseRv.adapter = mPlayedGolfCourseAdapter
        binding.footerList.visibility = View.GONE
        // Notifying here draws whatever the shared list already holds before the first load
        // returns.
        mPlayedGolfCourseAdapter.notifyDataSetChanged()
    }

    private fun initialTime() {
        viewModel.initialTime()
        binding.buttonTimeChangeStart.text = DateTimeUtils.formatYYYYMM(viewModel.startTime)
        binding.buttonTimeChangeEnd.text = DateTimeUtils.formatYYYYMM(viewModel.endTime)
    }

    /**
     * Unlike initialTime, this only refreshes the labels and leaves the view model's range
     * untouched.
     */
    private fun displayDate() {
        binding.buttonTimeChangeStart.text = DateTimeUtils.formatYYYYMM(viewModel.startTime)
        binding.buttonTimeChangeEnd.text = DateTimeUtils.formatYYYYMM(viewModel.endTime)
    }

    /**
     * Results are appended, not replaced, so callers clear the list first when changing the range.
     */
    private fun displayData(result: ArrayList<ScoreListModel>) {
        viewModel.listPlayedGolfCourseModel.addAll(result)
        mPlayedGolfCourseAdapter.notifyDataSetChanged()
        displayDate()
    }
}
