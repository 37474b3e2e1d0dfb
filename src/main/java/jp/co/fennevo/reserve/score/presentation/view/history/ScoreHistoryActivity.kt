/*
 * Lists the user's saved rounds, filtered by golf course and period, lets the user delete rounds
 * in an edit mode, and shows a count worked out by comparing the server's score list with local
 * data. Each onResume reloads the list through the view model and refreshes that count. The filter
 * and sync launchers write their results into the view model and then reload. ScoreHistoryAdapter
 * is created once over the view model's list, is told to redraw after every load, and reports
 * selection and delete results back through callbacks. Deleting runs delete button, confirmation
 * dialog, onClickPositiveButton, adapter.onDeleteRoundList, then onScoreDeleted. When opened from
 * the score photo screen, the sync row stays hidden and a tapped round is returned to the caller
 * instead of being opened.
 */
package jp.co.fennevo.reserve.score.presentation.view.history

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.databinding.ActivityScoreHistoryBinding
import jp.co.fennevo.reserve.score.extension.Extra
import jp.co.fennevo.reserve.score.extension.launch
import jp.co.fennevo.reserve.score.extension.putExtra
import jp.co.fennevo.reserve.score.model.ScoreListModel
import jp.co.fennevo.reserve.score.model.SyncGettingScoreListSuccess
import jp.co.fennevo.reserve.score.model.history.DeleteScoreByAPITask
import jp.co.fennevo.reserve.score.model.recovery.ScoreCourseDataRecovery
import jp.co.fennevo.reserve.score.presentation.common.BaseActivity
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.ErrorDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.LoadingDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogClickListener
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogItem
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.YesNoDialogFragment
import jp.co.fennevo.reserve.score.presentation.view.analysis.select.SelectGolfCourseActivity
import jp.co.fennevo.reserve.score.presentation.view.analysis.select.SelectTimeActivity
import jp.co.fennevo.reserve.score.presentation.view.scorecard.ScoreCardActivity
import jp.co.fennevo.reserve.score.presentation.view.sync.SyncActivity
import jp.co.fennevo.reserve.score.utils.ScoreAnalysisUtils
import jp.co.fennevo.reserve.score.utils.tracking.Tracking
import jp.co.fennevo.reserve.score.utils.tracking.solraren.CSAnalytics
import jp.co.fennevo.reserve.score.viewmodel.GeneralAndroidViewModelFactory
import jp.co.fennevo.reserve.score.viewmodel.history.ScoreHistoryViewModel
import jp.co.fennevo.reserve.score.viewmodel.photo.ScorePhotoViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * スコア履歴・同期画面。スコアフォトから開いた場合（prevScreenIdx = SCORE_PHOTO）は対象スコアを選んで戻る
 */
class ScoreHistoryActivity : BaseActivity(), YesNoDialogFragment.YesNoDialogClickListener,
    VerticalButtonDialogClickListener {

    /** 遷移元画面（ScoreHistoryViewModel.TOP / SCORE_PHOTO） */
    val prevScreenIdx: Int by Extra(ScoreHistoryViewModel.TOP)

    /** メニューから開いたか（0: ホーム） */
    val fromMenu: Int by Extra(0)

    override val screenTrackingData: Tracking = Tracking.ScoreListScreen

    override val csScreenName: String = CSAnalytics.Screen.ScoreHistory.japanese

    /**
     * Inflated lazily on first access, which happens in onCreate before setContentView; every view
     * reference below goes through this one binding.
     */
    private val binding: ActivityScoreHistoryBinding by lazy { ActivityScoreHistoryBinding.inflate(layoutInflater) }

    /**
     * The view model holds the filters (gcID, gcName, durationNumber), the edit-mode flag, the
     * round list and the server count, so every callback here reads and writes that shared state
     * rather than fields of the activity.
     */
    private val viewModel: ScoreHistoryViewModel by lazy {
        GeneralAndroidViewModelFactory({ ScoreHistoryViewModel() }, ScoreHistoryViewModel::class).provide(this)
    }

    /**
     * One dialog instance is reused; it is shown with showNow so that the dismiss later in the
     * same coroutine finds it already added.
     */
    private val mLoading: LoadingDialogFragment by lazy { LoadingDialogFragment.newInstance() }

    /**
     * Period codes for the time filter; a result code from SelectTimeActivity is accepted only
     * when it is an index into this list.
     */
    private val timeCodeList: ArrayList<String> by lazy { ScoreAnalysisUtils.getDurationTimeCodeList(this) }

    /**
     * Assigned in onCreate; the delete button, the dialog callbacks and loadScoreList all use it
     * afterwards.
     */
    private lateinit var adapter: ScoreHistoryAdapter

    /**
     * True only when prevScreenIdx is SCORE_PHOTO; it switches the header, the adapter's flag, the
     * load argument, the sync row and what a tap on a round does.
     */
    private val isFromScorePhoto: Boolean
        get() = prevScreenIdx == ScoreHistoryViewModel.SCORE_PHOTO

    /**
     * A result without a data Intent leaves the filter untouched, so only a completed course
     * selection changes gcID and gcName and triggers a reload.
     */
    private val golfCourseLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        // The result code carries the golf course id (0 = all courses).
        result.data ?: return@registerForActivityResult
        viewModel.gcID = result.resultCode
        viewModel.gcName = result.data?.getStringExtra(SelectGolfCourseActivity.RESULT_EXTRA_GOLF_COURSE_NAME)
        loadScoreList()
    }

    /**
     * The index becomes both the stored period value and the label text; for example, resultCode 2
     * stores changeTimeAnalysisValue(timeCodeList, 2). A code outside the indices, such as
     * RESULT_OK (-1), changes nothing.
     */
    private val timeLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        // The result code carries the chosen position in the period list.
        if (result.resultCode in timeCodeList.indices) {
            viewModel.durationNumber = ScoreAnalysisUtils.changeTimeAnalysisValue(timeCodeList, result.resultCode)
            binding.activitySelectionScorelistLayout.textAnalysisTimeChange.text =
                ScoreAnalysisUtils.changeTimeAnalysis(this, result.resultCode, ScoreAnalysisUtils.TYPE_ANALYSIS_HDCP)
            loadScoreList()
        }
    }

    /**
     * Reloads on any return from the score card, whatever the result code.
     */
    private val scoreCardLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        loadScoreList()
    }

    /**
     * After any return from SyncActivity the list reloads and RESULT_GRAPH_RELOAD is recorded as
     * this activity's result; it reaches the caller only when this activity finishes, and a later
     * setResult call replaces it.
     */
    private val syncLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        setResult(RESULT_GRAPH_RELOAD)
        loadScoreList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lifecycle owner is set before the content, so LiveData bindings in the layout follow
        // this activity's lifecycle.
        binding.lifecycleOwner = this
        setContentView(binding.root)
        offsetStatusBarAndSystemBarHeight(binding.root)

        // initHeader can return null, in which case no header buttons are wired; the third
        // argument is false when opened from the score photo screen.
        initHeader(getString(R.string.sc_score_list_all_list), true, !isFromScorePhoto)?.let { header ->
            header.setLeftButtonOnClick { finish() }
            header.setRightBackGround(R.drawable.ch_member_delete)
            // The right button toggles edit mode; changeEditMode also swaps this button's icon
            // between delete and cancel.
            header.setRightButtonOnClick { changeEditMode(!viewModel.editMode) }
        }

        // The adapter reads the view model's list and edit flag. It sends taps to onItemClick,
        // reports whether any row is checked so the delete button can be enabled, and passes the
        // delete outcome to onScoreDeleted.
        adapter = ScoreHistoryAdapter(
            this,
            viewModel.listPlayedGolfCourseModel,
            viewModel.editMode,
            !isFromScorePhoto,
            ::onItemClick,
            { binding.sclistDeleteScore.isEnabled = it },
            ::onScoreDeleted
        )
        binding.listViewScoreList.layoutManager = LinearLayoutManager(this)
        binding.listViewScoreList.adapter = adapter

        // Starts with the all-rounds label; timeLauncher replaces it once a period is chosen.
        binding.activitySelectionScorelistLayout.textAnalysisTimeChange.text = getString(R.string.sc_score_list_all_list)
        binding.activitySelectionScorelistLayout.buttonAnalysisGolfCourseChange.setOnClickListener {
            golfCourseLauncher.launch(Intent(this, SelectGolfCourseActivity::class.java).apply {
                // The current course id is passed so that the selection screen opens on the active
                // filter.
                putExtra(SelectGolfCourseActivity.RESULT_EXTRA_GOLF_COURSE_CODE, viewModel.gcID)
                putExtra(SelectGolfCourseActivity.SELECT_GOLF_COURSE_TYPE, SelectGolfCourseActivity.SCORE_LIST_TYPE)
            })
        }
        binding.activitySelectionScorelistLayout.buttonAnalysisTimeChange.setOnClickListener {
            timeLauncher.launch(Intent(this, SelectTimeActivity::class.java).apply {
                // The time screen gets the current period under a literal key, plus the same
                // list-type extra that the course screen gets.
                putExtra("RESULT_EXTRA_TIME_CODE", viewModel.durationNumber)
                putExtra(SelectGolfCourseActivity.SELECT_GOLF_COURSE_TYPE, SelectGolfCourseActivity.SCORE_LIST_TYPE)
            })
        }

        // Until edit mode is on, the delete bar stays hidden and its button disabled; the
        // adapter's selection callback turns the button on.
        binding.sclistDeleteScoreArea.visibility = View.GONE
        binding.sclistDeleteScore.isEnabled = false
        binding.sclistDeleteScore.setOnClickListener {
            // The dialog carries DELETE_CONFIRM_DIALOG as its request code, which
            // onClickPositiveButton checks; the title and message are taken from the adapter.
            YesNoDialogFragment.newInstance(
                DELETE_CONFIRM_DIALOG,
                adapter.getDeleteDialogTitle(),
                getString(adapter.getDeleteDialogMessageResource()),
                getString(R.string.common_cancel),
                getString(R.string.common_delete)
            ).show(supportFragmentManager, "delete_confirm_dialog")
        }

        binding.sync.setOnClickListener {
            Tracking.ScoreList.send()
            syncLauncher.launch(Intent(this, SyncActivity::class.java))
        }

        // Each new count hides the spinner and shows the number, or "-" for COUNT_UNKNOWN.
        viewModel.serverScoreCount.observe(this) { count ->
            binding.numProgress.visibility = View.GONE
            binding.notSyncedNum.visibility = View.VISIBLE
            binding.notSyncedNum.text = if (count == ScoreHistoryViewModel.COUNT_UNKNOWN) "-" else count.toString()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on first start and on every return to this screen, so the list and the count are
        // refreshed each time.
        loadScoreList()
        updateSyncCount()
    }

    /**
     * 絞り込み条件でスコア一覧を読み込み直す
     */
    private fun loadScoreList() {
        launch({
            // The argument is false when opened from the score photo screen. The result goes to
            // displayDataLoadFinished and getListPlayedGolfCourseTaskFinish, and only after both
            // does the code refresh the course label, the total (the list size) and the adapter.
            val result = viewModel.getScoreListModel(!isFromScorePhoto)
            viewModel.displayDataLoadFinished(result)
            viewModel.getListPlayedGolfCourseTaskFinish(result)
            binding.activitySelectionScorelistLayout.textAnalysisGolfCourseChange.text = viewModel.gcName
            binding.totalRecord.text = viewModel.listPlayedGolfCourseModel.size.toString()
            adapter.notifyDataSetChanged()
        })
    }

    /**
     * ログイン中はサーバーと比べた未同期件数を表示する
     */
    private fun updateSyncCount() {
        val syncViews = listOf(binding.syncLabel, binding.notSyncedNum, binding.unit, binding.sync)
        // When not logged in, or when opened for the score photo, the whole sync row and the
        // spinner are hidden and nothing is fetched.
        if (!viewModel.isLogin || isFromScorePhoto) {
            syncViews.forEach { it.visibility = View.GONE }
            binding.numProgress.visibility = View.GONE
            return
        }
        syncViews.forEach { it.visibility = View.VISIBLE }
        // INVISIBLE rather than GONE keeps the number's space in the layout while the spinner
        // stands in; the observer makes it visible again.
        binding.notSyncedNum.visibility = View.INVISIBLE
        binding.numProgress.visibility = View.VISIBLE
        launch({
            // The server list is fetched first. Only a SyncGettingScoreListSuccess is compared
            // with local data, on Dispatchers.IO; any other result becomes COUNT_UNKNOWN.
            val result = viewModel.executeSyncGettingScoreListTask()
            val count = if (result is SyncGettingScoreListSuccess) {
                withContext(Dispatchers.IO) { viewModel.executeSyncCheckingTask(result.serverScoreList) }
            } else {
                ScoreHistoryViewModel.COUNT_UNKNOWN
            }
            (viewModel.serverScoreCount as MutableLiveData<Int>).value = count
        }, {
            (viewModel.serverScoreCount as MutableLiveData<Int>).value = ScoreHistoryViewModel.COUNT_UNKNOWN
        })
    }

    /**
     * Keeps the view model flag, the adapter, the delete bar and the header icon in step. Clearing
     * the checks last means that both entering and leaving edit mode start with nothing selected.
     */
    private fun changeEditMode(isEditMode: Boolean) {
        viewModel.editMode = isEditMode
        adapter.setEditMode(isEditMode)
        binding.sclistDeleteScoreArea.visibility = if (isEditMode) View.VISIBLE else View.GONE
        binding.headerView.setRightBackGround(if (isEditMode) R.drawable.btn_cancel_selector else R.drawable.ch_member_delete)
        adapter.clearCheckboxSelected()
    }

    private fun onItemClick(position: Int) {
        // getOrNull ignores a position that no longer exists after a reload.
        val score = viewModel.listPlayedGolfCourseModel.getOrNull(position) ?: return
        // In edit mode a tap only toggles that row's check.
        if (viewModel.editMode) {
            adapter.setChecked(position)
            return
        }
        launch({
            // 通常スコアはコースデータを検証・復旧してから開く
            if (score.scoreType == 0 || score.scoreType == 1) {
                // While the loading dialog shows, the round's course data is checked and restored.
                // Any status other than RecoveryWS403Success shows an error, and the round is not
                // opened. Tee yardage is restored only after success.
                mLoading.showNow(supportFragmentManager, LoadingDialogFragment.tag)
                val status = viewModel.recoveryScoreData(score.localIdOrScoreNo)
                mLoading.dismiss()
                if (status != ScoreCourseDataRecovery.RecoveryWS403Status.RecoveryWS403Success) {
                    showRecoveryErrorDialog(status)
                    return@launch
                }
                viewModel.recoveryTeeYard(score.localIdOrScoreNo)
            }
            if (isFromScorePhoto) {
                // The caller receives the round's type, id, course, index and date under
                // REQUIRED_SCORE_INFO, and this screen closes.
                setResult(RESULT_OK, Intent().putExtra(
                    "REQUIRED_SCORE_INFO",
                    ScorePhotoViewModel.RequiredScoreInfo(score.scoreType, score.localIdOrScoreNo, score.gcId, score.idx, score.roundDate)
                ))
                finish()
            } else {
                // Opens the score card through scoreCardLauncher so that the list reloads on
                // return.
                scoreCardLauncher.launch(Intent(this, ScoreCardActivity::class.java).apply {
                    putExtra(ScoreCardActivity::localIdOrScoreNo, score.localIdOrScoreNo)
                    putExtra(ScoreCardActivity::dbIndex, score.idx)
                    putExtra(ScoreCardActivity::scoreBankType, score.scoreType)
                    putExtra(ScoreCardActivity::compeCode, score.compeCode)
                    putExtra(ScoreCardActivity::compeOwner, score.compeOwner)
                })
            }
        })
    }

    private fun showRecoveryErrorDialog(status: ScoreCourseDataRecovery.RecoveryWS403Status) {
        // Only RecoveryWS403OffNetwork gets the network-off text; every other failing status gets
        // the generic failure text. The status code becomes the button id and the status name
        // becomes the fragment tag; onResultVerticalButtonDialog only dismisses the dialog.
        val (title, message) = if (status == ScoreCourseDataRecovery.RecoveryWS403Status.RecoveryWS403OffNetwork) {
            R.string.recovery_3307_dialog_network_off_title to R.string.recovery_3307_dialog_network_off_message
        } else {
            R.string.recovery_3307_dialog_failure_title to R.string.recovery_3307_dialog_failure_message
        }
        VerticalButtonDialogFragment.newInstance(
            title, message, VerticalButtonDialogItem.IdButton(R.string.common_ok, status.code)
        ).show(supportFragmentManager, status.name)
    }

    private fun onScoreDeleted(result: Int) {
        // Success shows a toast and sets RESULT_GRAPH_RELOAD; any other value shows a generic
        // error dialog.
        when (result) {
            DeleteScoreByAPITask.SUCCESS -> {
                Toast.makeText(this, R.string.sc_scorelist_item_delete_toast, Toast.LENGTH_SHORT).show()
                // ホームのグラフを読み込み直させる
                setResult(RESULT_GRAPH_RELOAD)
            }
            else -> ErrorDialogFragment.newInstance(
                getString(R.string.common_error),
                getString(R.string.common_occurrence_error)
            ).showNow(supportFragmentManager, ErrorDialogFragment.tag)
        }
        // Whatever the outcome, edit mode ends, the checks are cleared, and the list and the count
        // reload.
        changeEditMode(false)
        loadScoreList()
        updateSyncCount()
    }

    override fun onClickPositiveButton(resultCode: Int, dismiss: () -> Unit) {
        dismiss()
        // Only the delete confirmation acts here; the adapter performs the deletion and reports
        // back through onScoreDeleted.
        if (resultCode == DELETE_CONFIRM_DIALOG) {
            adapter.onDeleteRoundList()
        }
    }

    override fun onClickNegativeButton(resultCode: Int, dismiss: () -> Unit) {
        dismiss()
    }

    override fun onResultVerticalButtonDialog(resultCode: Int, dismiss: () -> Unit) {
        dismiss()
    }

    companion object {
        /**
         * DELETE_CONFIRM_DIALOG tags the confirm dialog; RESULT_GRAPH_RELOAD is the result code
         * returned to the caller after a sync visit or a successful delete.
         */
        private const val DELETE_CONFIRM_DIALOG = 1
        private const val RESULT_GRAPH_RELOAD = 1001
    }
}
