/*
 * Shows score analysis as tabbed pages in a ViewPager, with a time-range selector and a
 * golf-course selector, and keeps the analysis data up to date before the pages are built. In
 * onCreate the selection comes from the application-wide values, then from launch extras, then
 * initialViews and setValueInitial start a handicap fetch. Its result arrives through
 * getHdcpResult and leads to upgradeScoreAnalysis. That step either offers to recalculate stale
 * ScoreBankAnalysis rows with UpGradeScoreAnalysisJob or goes straight to loadedAnalysisData,
 * which builds the pager. The view model holds the shared state, and the chosen duration and
 * course are written back to ScoreApplication so the next opening starts from them.
 */
package jp.co.fennevo.reserve.score.presentation.view.analysis.main

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.ScoreApplication
import jp.co.fennevo.reserve.score.databinding.ActivityAnalysisFragmentBinding
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankAnalysis
import jp.co.fennevo.reserve.score.extension.Extra
import jp.co.fennevo.reserve.score.model.AbstractScoreBankModel
import jp.co.fennevo.reserve.score.model.analysis.ScoreAnalysisCompute
import jp.co.fennevo.reserve.score.model.analysis.UpGradeScoreAnalysisJob
import jp.co.fennevo.reserve.score.model.social.login.LoginSession
import jp.co.fennevo.reserve.score.presentation.common.BaseActivity
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.ErrorDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.LoadingDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogClickListener
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogItem
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.YesNoDialogFragment
import jp.co.fennevo.reserve.score.presentation.view.analysis.select.SelectGolfCourseActivity
import jp.co.fennevo.reserve.score.presentation.view.analysis.select.SelectTimeActivity
import jp.co.fennevo.reserve.score.presentation.view.login.DialogSocialLogin
import jp.co.fennevo.reserve.score.presentation.view.sync.SyncActivity
import jp.co.fennevo.reserve.score.repository.database.DatabaseManager
import jp.co.fennevo.reserve.score.utils.DateTimeUtils
import jp.co.fennevo.reserve.score.utils.ScoreAnalysisUtils
import jp.co.fennevo.reserve.score.utils.Utilities
import jp.co.fennevo.reserve.score.utils.tracking.Tracking
import jp.co.fennevo.reserve.score.utils.tracking.solraren.CSAnalytics
import jp.co.fennevo.reserve.score.viewmodel.GeneralAndroidViewModelFactory
import jp.co.fennevo.reserve.score.viewmodel.analysis.main.NewAnalysisViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NewAnalysisActivity : BaseActivity(),
    YesNoDialogFragment.YesNoDialogClickListener,
    VerticalButtonDialogClickListener {

    /**
     * Holds the keys of the launch extras read in onCreate, the request codes matched in
     * onActivityResult, and UPDATE_ANALYSIS_DIALOG_RESULT_CODE, which marks the upgrade yes/no
     * dialog in the click callbacks.
     */
    companion object {
        const val ANALYSIS_ONE_ROUND = "ANALYSIS_ONE_ROUND"
        const val ANALYSIS_GC_ID = "ANALYSIS_GC_ID"
        const val ANALYSIS_GC_NAME = "ANALYSIS_GC_NAME"
        const val ANALYSIS_ROUND_NUM = "ANALYSIS_ROUND_NUM"
        const val ANALYSIS_ROUND_DATE = "ANALYSIS_ROUND_DATE"
        const val TAB_SELECTED = "TAB_SELECTED"
        const val ON_TYPE = "ON_TYPE"
        const val PARAM_FROM_HOME = "PARAM_FROM_HOME"
        const val FROM_ANALYSIS = "FROM_ANALYSIS"
        const val UPDATE_ANALYSIS_DIALOG_RESULT_CODE = 0
        const val REQUEST_FOR_TIME_CHANGE = 1
        const val REQUEST_FOR_GOLFCOURSE_CHANGE = 2
        /**
         * Used as the button id of the offline notice in onShowLoginDialog;
         * onResultVerticalButtonDialog only dismisses, whatever the id is.
         */
        private const val LOGOUT_ERROR_DIALOG_RESULT = 4
        const val REQUEST_FOR_SYNC_CHANGE = 3
    }

    /**
     * Null when the extra is absent; it is copied into the view model only when the intent carries
     * an extras bundle.
     */
    val localId by Extra<String?>(null)

    override val csScreenName: String = CSAnalytics.Screen.ScoreAnalytics.japanese

    private var mDialogLogin: DialogSocialLogin? = null
    /**
     * Set by handlerGetHdcpTaskFinish when the fetch result comes back while the screen is paused;
     * onResume consumes it once and runs the deferred upgrade check.
     */
    private var pendingUpgradeCheck = false
    private val mLoading: LoadingDialogFragment by lazy { LoadingDialogFragment.newInstance() }
    private val viewModel: NewAnalysisViewModel by lazy {
        GeneralAndroidViewModelFactory({ NewAnalysisViewModel() }, NewAnalysisViewModel::class).provide(this)
    }
    /**
     * Registered while the activity is constructed, because the Activity Result API requires
     * registration before the activity is started. The callback passes on the
     * HOME_BAR_GRAPH_UPDATE flag from the sync screen, or false when no data comes back, with
     * result code 1001. This replaces any result set earlier, including the true set after a
     * finished upgrade.
     */
    private val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val intent = Intent()
            intent.putExtra(
                "HOME_BAR_GRAPH_UPDATE",
                it.data?.getBooleanExtra("HOME_BAR_GRAPH_UPDATE", false) ?: false
            )
            this.setResult(1001, intent)
        }

    private val binding by lazy { ActivityAnalysisFragmentBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Pads the root layout so the content does not sit under the status and system bars.
        binding.root.offsetStatusBarAndSystemBarHeight()

        // Observers are attached before setValueInitial can start the handicap fetch, so
        // getHdcpResult already has a listener when the result is posted.
        setUpObserve()
        viewModel.currentPage = NewAnalysisViewModel.Tab.SCORE
        viewModel.visibleProcess = true
        viewModel.listValues = ScoreAnalysisUtils.getDurationTimeCodeList(this)
        // These application-wide values are only defaults; any extras bundle below overwrites both
        // of them.
        if (ScoreApplication.getInstance() != null) {
            viewModel.roundNum = ScoreApplication.getInstance().analysisDuration
            viewModel.gcID = ScoreApplication.getInstance().golfCourseIDSelected
        }

        intent.extras?.let { bundle ->
            viewModel.isOneRound = bundle.getBoolean(ANALYSIS_ONE_ROUND)
            // A bundle without ANALYSIS_GC_ID yields 0, which later code treats as all courses.
            viewModel.gcID = bundle.getInt(ANALYSIS_GC_ID)
            viewModel.gcName = bundle.getString(ANALYSIS_GC_NAME, "")
            viewModel.roundDate = bundle.getLong(ANALYSIS_ROUND_DATE)
            // A missing round count becomes -2. For example, a launch whose extras lack
            // ANALYSIS_ROUND_NUM ends in setValueInitial choosing listValues[4] as the duration.
            viewModel.roundNum =
                bundle.getInt(ANALYSIS_ROUND_NUM, -2)
            // Keeps the launch's one-round flag, so that picking a specific course later can
            // restore one-round mode after choosing all courses had turned it off.
            viewModel.oneRoundTemp = bundle.getBoolean(ANALYSIS_ONE_ROUND)
            viewModel.currentPage = NewAnalysisViewModel.Tab.fromOrdinal(bundle.getInt(TAB_SELECTED))
            // The stored int is matched against each constant's ordinal; any value outside the
            // enum falls back to PAR_ON.
            viewModel.onType =
                ParFragment.OnType.values().find { it.ordinal == bundle.getInt(ON_TYPE) }
                    ?: ParFragment.OnType.PAR_ON
            viewModel.needTracking = bundle.getBoolean(PARAM_FROM_HOME, false)
            viewModel.localId = localId
        }

        // After recreation the extras are read again. The saved value replaces theirs, so tracking
        // that was already sent (and reset to false) is not sent a second time.
        savedInstanceState?.let { bundle ->
            viewModel.needTracking = bundle.getBoolean(PARAM_FROM_HOME)
        }

        initialViews()
    }

    /**
     * Each resume marks the screen visible again, runs an upgrade check that was deferred while
     * paused, and sends the home-entry tracking at most once per flag.
     */
    override fun onResume() {
        super.onResume()
        viewModel.visibleProcess = true
        if (pendingUpgradeCheck) {
            pendingUpgradeCheck = false
            upgradeScoreAnalysis()
        }
        if (viewModel.needTracking) {
            viewModel.needTracking = false
            Tracking.AnalysScoreAd.send()
        }
    }

    /**
     * Persists the final duration and course so the next analysis screen opens with the same
     * selection.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (ScoreApplication.getInstance() != null) {
            ScoreApplication.getInstance().analysisDuration = viewModel.roundNum
            ScoreApplication.getInstance().golfCourseIDSelected = viewModel.gcID
        }
    }

    override fun onPause() {
        super.onPause()
        // This makes handlerGetHdcpTaskFinish defer the upgrade check to onResume when the fetch
        // returns after the screen has left the foreground.
        viewModel.visibleProcess = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(PARAM_FROM_HOME, viewModel.needTracking)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cleared so the page changes made while the adapter is rebuilt send no tab tracking;
        // setPageAdapter sets the flag again before moving to the saved tab.
        viewModel.isInitializedAdapter = false
        when (requestCode) {
            REQUEST_FOR_TIME_CHANGE -> {
                // The time selector returns the chosen list position as its result code. RESULT_OK
                // keeps the current duration, but the selection is still persisted and the data
                // reloaded.
                if (resultCode != RESULT_OK) {
                    viewModel.timeChange = ScoreAnalysisUtils.changeTimeAnalysis(this, resultCode, 0)
                    binding.layoutBtn.textAnalysisTimeChange.text = viewModel.timeChange
                    viewModel.roundNum =
                        ScoreAnalysisUtils.changeTimeAnalysisValue(viewModel.listValues, resultCode)
                }
                if (ScoreApplication.getInstance() != null) {
                    ScoreApplication.getInstance().analysisDuration = viewModel.roundNum
                }
                upgradeScoreAnalysis()
            }
            REQUEST_FOR_GOLFCOURSE_CHANGE -> {
                //ゴルフコース選択クリックしてアクティバティ開いて該当ゴルフコースを選択する
                data ?: return
                // The course picker returns the course id as its result code. A null intent
                // returns early, so nothing is reloaded.
                viewModel.gcID = resultCode
                // Choosing all courses (id 0) forces multi-round mode; a specific course restores
                // the launch's one-round flag.
                viewModel.isOneRound = if (viewModel.gcID != 0) viewModel.oneRoundTemp else false
                viewModel.gcName = data.extras?.getString("RESULT_EXTRA_GOLF_COURSE_NAME")
                if (ScoreApplication.getInstance() != null) {
                    ScoreApplication.getInstance().golfCourseIDSelected = viewModel.gcID
                }
                binding.layoutBtn.textAnalysisGolfCourseChange.text = viewModel.gcName
                upgradeScoreAnalysis()
            }
            else -> {
                // Any other request code marks the screen visible and repeats the handicap fetch,
                // which then runs the upgrade check again.
                viewModel.visibleProcess = true
                onLoadHdcp()
            }
        }
    }

    /**
     * The same listener serves the login dialog, so the click is forwarded to it when one is open.
     */
    override fun onClickNegativeButton(resultCode: Int, dismiss: () -> Unit) {
        dismiss.invoke()
        mDialogLogin?.onClickNegativeButton(resultCode, dismiss)
        when (resultCode) {
            UPDATE_ANALYSIS_DIALOG_RESULT_CODE -> {
                // Choosing later skips the recalculation: a notice explains the deferral and the
                // pages load from the existing data.
                VerticalButtonDialogFragment.newInstance(
                    R.string.sc_analysis_data_upgrade_title5,
                    R.string.sc_analysis_data_upgrade_description5,
                    arrayOf(VerticalButtonDialogItem.IdButton(R.string.common_ok, 0))
                ).show(supportFragmentManager, "deferred_Dialog")
                loadedAnalysisData()
            }
        }
    }

    /**
     * The rows are read again here instead of reusing the check's list, so the progress counts
     * reflect the database at the moment of confirmation.
     */
    override fun onClickPositiveButton(resultCode: Int, dismiss: () -> Unit) {
        dismiss.invoke()
        mDialogLogin?.onClickPositiveButton(resultCode, dismiss)
        when (resultCode) {
            UPDATE_ANALYSIS_DIALOG_RESULT_CODE -> {
                val analysisList = DatabaseManager.getSelectionList(
                    this,
                    ScoreBankAnalysis::class.java,
                    null,
                    null,
                    null
                ) as ArrayList<ScoreBankAnalysis>
                val calculationTargetList = ScoreAnalysisCompute.getCalculateTargetList(analysisList)

                val calculationProgressDialog =
                    getCalculateProgressDialog(analysisList, calculationTargetList)
                // Not cancelable, so back presses or outside taps cannot dismiss it while the job
                // runs; only its pause action or the finish observer end it.
                calculationProgressDialog.isCancelable = false

                // Building the job also registers the observer that closes the progress dialog and
                // reloads the pages when the job reports its result.
                val upGradeScoreAnalysisJob =
                    getUpGradeScoreAnalysisJob(calculationTargetList, calculationProgressDialog)
                // A pause of an earlier run left the flag set; it is cleared, so only a pause of
                // this run cancels it.
                viewModel.progressDialogAbort.value = false
                viewModel.progressDialogAbort.observe(this) { if (it) upGradeScoreAnalysisJob.cancel() }

                // The dialog is shown before the job starts, so that the first progress callback
                // has a dialog to update.
                calculationProgressDialog.show(supportFragmentManager, "progress_dialog")
                upGradeScoreAnalysisJob.run()
            }
        }
    }

    override fun onResultVerticalButtonDialog(resultCode: Int, dismiss: () -> Unit) {
        dismiss.invoke()
    }

    /**
     * When online, the view model fetches the handicap and calls back to show the loading dialog,
     * and the result comes back through getHdcpResult. When offline, the fetch is skipped and the
     * upgrade check runs at once.
     */
    private fun onLoadHdcp() {
        if (Utilities.isNetworkAvailable()) {
            viewModel.getHdcp { startAnimationLoading() }
        } else {
            upgradeScoreAnalysis()
        }
    }

    /**
     * showNow attaches the dialog synchronously, so loadedAnalysisData can show it and dismiss it
     * again within the same call.
     */
    private fun startAnimationLoading() = mLoading.showNow(supportFragmentManager, LoadingDialogFragment.tag)

    private fun handlerGetHdcpTaskFinish(result: Boolean) {
        // The error dialog appears only for a failed fetch with a logged-in user id, and uses a
        // default message when the view model gave none. Whether or not the fetch succeeded, the
        // code goes on to the upgrade check.
        if (!result && LoginSession.getInstance().getUserId() !== null) {
            if (viewModel.errorText.isEmpty()) {
                viewModel.errorText = getString(R.string.api_hdcp_error_mess)
            }
            val dialog = ErrorDialogFragment.newInstance(
                getString(R.string.common_notice),
                viewModel.errorText
            )
            dialog.showNow(supportFragmentManager, ErrorDialogFragment.tag)
        }

        if (viewModel.visibleProcess) {
            upgradeScoreAnalysis()
        } else {
            // While paused, the loading dialog is closed and the check is left to onResume rather
            // than showing dialogs on a screen in the background.
            mLoading.dismiss()
            pendingUpgradeCheck = true
        }
    }

    /**
     * Rebuilds the pager with a new adapter each time the analysis data is loaded.
     */
    private fun setPageAdapter() {
        val viewPager = binding.analysisViewPager
        val adapter = AnalysisAdapter(supportFragmentManager)
        adapter.instantiateItem(viewPager, 1)
        viewPager.adapter = adapter
        viewPager.setBoundaryCaching(true)
        viewPager.setPagingEnabled(true)
        // Keeps up to five pages on each side alive, so fragments of neighbouring tabs are not
        // recreated on every swipe.
        viewPager.offscreenPageLimit = 5
        // Moving to page 1 first happens while isInitializedAdapter may still be false. Only the
        // move to the saved tab that follows sends tab tracking.
        viewPager.setCurrentItem(1)
        viewModel.isInitializedAdapter = true
        viewPager.setCurrentItem(viewModel.currentPage.ordinal)
    }

    /**
     * Reads the ScoreBankAnalysis rows with no selection, which skips the compute step when there
     * are none.
     */
    private fun upgradeScoreAnalysis() {
        val analysisList = DatabaseManager.getSelectionList(
            this,
            ScoreBankAnalysis::class.java,
            null,
            null,
            null
        ) as ArrayList<ScoreBankAnalysis>
        val calculationTargetList = if (analysisList.size > 0) {
            ScoreAnalysisCompute.getCalculateTargetList(analysisList)
        } else {
            arrayListOf()
        }
        // When any rows need recalculation the user is asked first; either answer ends in
        // loadedAnalysisData. With nothing to do, the pages load at once.
        if (calculationTargetList.size != 0) {
            YesNoDialogFragment.newInstance(
                UPDATE_ANALYSIS_DIALOG_RESULT_CODE,
                R.string.sc_analysis_data_upgrade_title1,
                R.string.sc_analysis_data_upgrade_description1,
                R.string.common_later,
                R.string.sc_analysis_data_upgrade_positive1
            ).show(supportFragmentManager, "analytics_dialog")
        } else {
            loadedAnalysisData()
        }
    }

    /**
     * ロードデータ
     */
    private fun loadedAnalysisData() {
        // Shows the loading dialog, checks the course choice, rebuilds the pager and closes the
        // dialog again in one pass.
        startAnimationLoading()

        // 実績が存在するかどうかチェックしてID設定
        if (!viewModel.isOneRound && viewModel.roundNum != -2) {
            var isExist = false
            // ゴルフ場一覧取得
            AbstractScoreBankModel.getScoreBankListGroupByGolfCourse(this)?.forEach {
                if (it.back_inout_type != null) {
                    if (viewModel.gcID == it.gc_id) {
                        isExist = true
                    }
                }
            }
            if (!isExist) {
                viewModel.gcID = 0
            }
        }

        // Course id 0 always shows the localized all-courses label, whatever name was held before.
        if (viewModel.gcID == 0) {
            viewModel.gcName = getString(R.string.common_all)
        }
        binding.layoutBtn.textAnalysisGolfCourseChange.text = viewModel.gcName

        setPageAdapter()

        mLoading.dismiss()
    }

    // 分析データのアップグレード処理
    private fun getUpGradeScoreAnalysisJob(
        calculationTargetList: ArrayList<ScoreBankAnalysis>,
        calculationProgressDialog: CalculateProgressDialog
    ): UpGradeScoreAnalysisJob {
        //UpGrade Data観察
        viewModel.upGradeScoreAnalysisFinish.observe(this, object : Observer<Boolean> {
            // On success the caller receives result 1001 with HOME_BAR_GRAPH_UPDATE set, so it can
            // refresh its graph. Both outcomes reload the pages, and the observer removes itself
            // so the next run registers a fresh one.
            override fun onChanged(isSuccess: Boolean) {
                // The result is handled only while the progress dialog is attached.
                // Otherwise this observer stays registered and nothing is dismissed or loaded.
                if (calculationProgressDialog.isAdded) {
                    calculationProgressDialog.dismiss()
                    if (isSuccess) {
                        VerticalButtonDialogFragment.newInstance(
                            R.string.sc_analysis_data_upgrade_title4,
                            R.string.sc_analysis_data_upgrade_description4,
                            arrayOf(
                                VerticalButtonDialogItem.IdButton(
                                    R.string.common_ok,
                                    0
                                )
                            )
                        ).show(supportFragmentManager, "finish_dialog")
                        val intent = Intent()
                        intent.putExtra("HOME_BAR_GRAPH_UPDATE", true)
                        this@NewAnalysisActivity.setResult(
                            1001,
                            intent
                        )
                    } else {
                        VerticalButtonDialogFragment.newInstance(
                            R.string.sc_analysis_data_upgrade_title6,
                            R.string.sc_analysis_data_upgrade_interruption_description,
                            arrayOf(
                                VerticalButtonDialogItem.IdButton(
                                    R.string.common_ok,
                                    0
                                )
                            )
                        ).show(supportFragmentManager, "error_Dialog")
                    }
                    loadedAnalysisData()
                    viewModel.upGradeScoreAnalysisFinish.removeObserver(this)
                }
            }
        })
        // The listener turns job events into view-model state. failure and finish post false and
        // true, which the observer above handles. Each progress call advances the dialog by one
        // step and ignores the count it receives. LiveData.setValue must run on the main thread,
        // so failure and finish have to arrive there.
        return UpGradeScoreAnalysisJob(
            this,
            calculationTargetList,
            object : UpGradeScoreAnalysisJob.EventListener {
                override fun failure() {
                    viewModel.upGradeScoreAnalysisFinish.value = false
                }

                override fun progress(processed: Int) {
                    calculationProgressDialog.progressUpdate()
                }

                override fun finish() {
                    viewModel.upGradeScoreAnalysisFinish.value = true
                }
            })
    }

    // 計算処理中のダイアログ
    private fun getCalculateProgressDialog(
        analysisList: ArrayList<ScoreBankAnalysis>,
        calculationTargetList: ArrayList<ScoreBankAnalysis>
    ): CalculateProgressDialog {
        // The progress bar starts at the rows that need no work, out of the total. For example, 10
        // rows with 3 targets start at 7 of 10. The lambda is the pause action: it shows the
        // interruption notice and loads the pages from the data as it stands.
        return CalculateProgressDialog.newInstance(
            false,
            R.string.sc_analysis_data_upgrade_title2,
            R.string.sc_analysis_data_upgrade_description2,
            R.string.common_pause,
            analysisList.size - calculationTargetList.size,
            analysisList.size,
            {
                VerticalButtonDialogFragment.newInstance(
                    R.string.sc_analysis_data_upgrade_title3,
                    R.string.sc_analysis_data_upgrade_interruption_description,
                    arrayOf(
                        VerticalButtonDialogItem.IdButton(
                            R.string.common_ok,
                            0
                        )
                    )
                ).show(supportFragmentManager, "cancel_dialog")

                loadedAnalysisData()
            },
            viewModel
        )
    }

    /**
     * Each observer is bound to this activity's lifecycle. previousPage and nextPage move the
     * pager one page with smooth scrolling, and showLoadingDialog opens the login flow.
     */
    private fun setUpObserve() {
        viewModel.getHdcpResult.observe(this) { handlerGetHdcpTaskFinish(it) }
        viewModel.showLoadingDialog.observe(this) { onShowLoginDialog() }
        viewModel.previousPage.observe(this) {
            binding.analysisViewPager.setCurrentItem(binding.analysisViewPager.currentItem - 1, true)
        }
        viewModel.nextPage.observe(this) {
            binding.analysisViewPager.setCurrentItem(binding.analysisViewPager.currentItem + 1, true)
        }
    }

    private fun initialViews() {
        initHeader(resources.getString(R.string.tab_ANALYSIS), true, false)

        binding.analysisViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // Positions above 5 are ignored. Position 5 greys out and locks both selectors,
                // and every lower position restores them.
                if (position > 5) {
                    return
                }

                // 分析設定画面
                when (position) {
                    5 -> {
                        setSettingSelect(false)
                    }
                    else -> {
                        setSettingSelect(true)
                    }
                }

                val adapter = binding.analysisViewPager.adapter as AnalysisAdapter
                val fragment: Fragment? = adapter.getRegisteredFragment(position)
                // Tab tracking is sent only once setPageAdapter has finished its first page move,
                // so building the pager is not reported as a tab change.
                if (viewModel.isInitializedAdapter && fragment != null) {
                    viewModel.sendAnalysisTabChangeTracking(fragment::class.simpleName)
                }

                // Screenの初期化 TAB毎に初期化
                when (fragment) {
                    is ScoreFragment -> lifecycleScope.launch {
                        // The score page can be selected before its fragment is attached, for
                        // example while the pager is being built, so its init waits in 100 ms
                        // steps. The loop runs in lifecycleScope and stops when the activity is
                        // destroyed.
                        while (!fragment.isAdded) {
                            delay(100)
                        }
                        fragment.initScoreScreen()
                    }
                    is PuttFragment -> fragment.initPuttScreen()
                    is FairwayFragment -> fragment.initFairwayScreen()
                    is ParFragment -> fragment.initParScreen()
                    is HdcpFragment -> fragment.initHdcpScreen()
                }
            }
        })

        // 初期値設定
        setValueInitial()

        binding.layoutBtn.textAnalysisTimeChange.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.color_state_black_white
            )
        )
        binding.layoutBtn.textAnalysisGolfCourseChange.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.color_state_black_white
            )
        )
        // for Button Time Change Press
        binding.layoutBtn.buttonAnalysisTimeChange.setOnClickListener {
            // Records the visible tab so that the pager rebuilt after the picker returns opens on
            // the same page.
            viewModel.currentPage = NewAnalysisViewModel.Tab.fromOrdinal(binding.analysisViewPager.currentItem)
            val intent = Intent(this, SelectTimeActivity::class.java)
            intent.putExtra("RESULT_EXTRA_TIME_CODE", viewModel.roundNum)
            startActivityForResult(intent, REQUEST_FOR_TIME_CHANGE)
        }

        // for Button Golf Course Change press
        binding.layoutBtn.buttonAnalysisGolfCourseChange.setOnClickListener {
            viewModel.currentPage = NewAnalysisViewModel.Tab.fromOrdinal(binding.analysisViewPager.currentItem)
            val intent = Intent(this, SelectGolfCourseActivity::class.java)
            // Passes the current course id and selection type 0; the picker answers through
            // onActivityResult with the id as its result code.
            intent.putExtra("RESULT_EXTRA_GOLF_COURSE_CODE", viewModel.gcID)
            intent.putExtra("SELECT_GOLF_COURSE_TYPE", 0)
            startActivityForResult(intent, REQUEST_FOR_GOLFCOURSE_CHANGE)
        }
    }

    /**
     * Enabling restores the stored labels and the back action. Disabling locks both selectors and
     * shows the none text in gray.
     */
    private fun setSettingSelect(isEnable: Boolean) {
        if (isEnable) {
            binding.layoutBtn.textAnalysisTimeChange.text = viewModel.timeChange
            binding.layoutBtn.textAnalysisTimeChange.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_state_black_white
                )
            )

            binding.layoutBtn.textAnalysisGolfCourseChange.text = viewModel.gcName
            binding.layoutBtn.textAnalysisGolfCourseChange.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_state_black_white
                )
            )

            // The header's back action is set only on this path, so pages that stay disabled keep
            // whatever back action the header already had.
            binding.headerView.setLeftButtonOnClick {
                finish()
            }
            // A single-round analysis cannot change duration or course, so both selectors are
            // locked and the time label shows the round's date instead of a duration.
            if (viewModel.isOneRound) {
                binding.layoutBtn.buttonAnalysisTimeChange.isClickable = false
                binding.layoutBtn.buttonAnalysisGolfCourseChange.isClickable = false
                binding.layoutBtn.textAnalysisTimeChange.text =
                    DateTimeUtils.formatYYYYMD(viewModel.roundDate)
                binding.layoutBtn.imageViewNextTime.setImageResource(R.drawable.icn_arrow_r_grey)
                binding.layoutBtn.imageViewNextGolfCourse.setImageResource(R.drawable.icn_arrow_r_grey)
            } else {
                binding.layoutBtn.buttonAnalysisTimeChange.isClickable = true
                binding.layoutBtn.buttonAnalysisGolfCourseChange.isClickable = true
                binding.layoutBtn.imageViewNextTime.setImageResource(R.drawable.icn_arrow_r_blue)
                binding.layoutBtn.imageViewNextGolfCourse.setImageResource(R.drawable.icn_arrow_r_blue)
            }
        } else {
            binding.layoutBtn.buttonAnalysisTimeChange.isClickable = false
            binding.layoutBtn.buttonAnalysisGolfCourseChange.isClickable = false
            binding.layoutBtn.textAnalysisTimeChange.text = getString(R.string.common_none_double)
            binding.layoutBtn.textAnalysisTimeChange.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.gray
                )
            )

            binding.layoutBtn.textAnalysisGolfCourseChange.text = getString(R.string.common_none_double)
            binding.layoutBtn.textAnalysisGolfCourseChange.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.gray
                )
            )
            binding.layoutBtn.imageViewNextTime.setImageResource(R.drawable.icn_arrow_r_grey)
            binding.layoutBtn.imageViewNextGolfCourse.setImageResource(R.drawable.icn_arrow_r_grey)
        }
    }

    private fun setValueInitial() {
        // Both -2 (no count in the extras) and -1 fall back to the fifth entry of listValues,
        // parsed as an int, with the label for position 4. The only exception is single-round mode
        // with -2, which shows the none text. Any other count is labelled by its position in the
        // list. listValues must hold at least five entries.
        when (viewModel.roundNum) {
            -2 -> {
                if (viewModel.isOneRound) {
                    viewModel.timeChange = getString(R.string.common_none_double)
                } else {
                    viewModel.roundNum =
                        Utilities.getInstance().tryParseInt(viewModel.listValues[4] as String)
                    viewModel.timeChange = ScoreAnalysisUtils.changeTimeAnalysis(this, 4, 0)
                }
            }
            -1 -> {
                viewModel.roundNum =
                    Utilities.getInstance().tryParseInt(viewModel.listValues[4] as String)
                viewModel.timeChange = ScoreAnalysisUtils.changeTimeAnalysis(this, 4, 0)
            }
            else -> {
                viewModel.timeChange = ScoreAnalysisUtils.changeTimeAnalysis(
                    this,
                    ScoreAnalysisUtils.getTimePos(viewModel.listValues, viewModel.roundNum),
                    0
                )
            }
        }
        // The course label is derived from the id alone; gcName from the extras is replaced here.
        viewModel.gcName = ScoreAnalysisUtils.getGolfCourseSelected(this, viewModel.gcID)
        binding.layoutBtn.textAnalysisTimeChange.text = viewModel.timeChange
        binding.layoutBtn.textAnalysisGolfCourseChange.text = viewModel.gcName

        // Starts the handicap fetch. Its result runs the upgrade check and then the page load, so
        // the pager is first built only after this call.
        onLoadHdcp()
    }

    /**
     * A new login dialog is created each time. When it closes with an access token present, the
     * sync screen opens with FROM_ANALYSIS set, and its result passes through startForResult.
     */
    private fun onShowLoginDialog() {
        if (Utilities.isNetworkAvailable()) {
            if (mDialogLogin != null) {
                mDialogLogin = null
            }
            mDialogLogin = DialogSocialLogin(this)
            val layout = mDialogLogin?.createLoginDialog { dialogInterface ->
                if (LoginSession.getInstance().accessToken != null) {
                    val intent = Intent(this, SyncActivity::class.java)
                    intent.putExtra(FROM_ANALYSIS, true)
                    startForResult.launch(intent)
                }
                // Dialog in one time
                mDialogLogin = null
            }
            layout?.show()
            CSAnalytics.Screen.Login.send()
        } else {
            // Without a network the login is not attempted; a notice is shown instead.
            VerticalButtonDialogFragment.newInstance(
                R.string.logout_error_dialog_title,
                R.string.logout_error_dialog_body,
                arrayOf(VerticalButtonDialogItem.IdButton(R.string.common_ok, LOGOUT_ERROR_DIALOG_RESULT))
            ).show(supportFragmentManager, "logout_error_dialog")
        }
    }
}
