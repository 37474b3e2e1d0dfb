/*
 * Runs hole-by-hole score entry for one round: a pager of holes built on Input3Adapter, a fairway
 * panel for direction, club, OB, bunker and penalty counts, and a menu that leads to the score
 * card, leaderboard, round info, summary, home or course map. Data arrives through the view
 * model's inputList observer, which builds the pager in setInput3Adapter. Page changes and
 * navigation requests go through viewModel.saveLocalCacheTask, and its result observer calls
 * moveToInput4 or save(type), which persists and then dispatches on viewModel.mSaveType in
 * saveScorePostProcess. Shared state lives in the view model (current hole, save type, key-press
 * flag, fairway values) and in static CustomViewPager flags that block swipes and menu actions.
 * Dialog answers come back through the listener overrides, keyed by the companion constants.
 */
package jp.co.fennevo.reserve.score.presentation.view.input.score

import android.app.Activity
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.Button
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.ScoreApplication
import jp.co.fennevo.reserve.score.databinding.ActivityInput3Binding
import jp.co.fennevo.reserve.score.databinding.LayoutCourseMapLastTabBinding
import jp.co.fennevo.reserve.score.databinding.LayoutCourseMapTabBinding
import jp.co.fennevo.reserve.score.entity.Input4SummaryActivityParams
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankDetail
import jp.co.fennevo.reserve.score.entity.localfile.ScoreInputEntity
import jp.co.fennevo.reserve.score.entity.transitionparams.CompeMemberData
import jp.co.fennevo.reserve.score.extension.Extra
import jp.co.fennevo.reserve.score.extension.launch
import jp.co.fennevo.reserve.score.extension.putExtra
import jp.co.fennevo.reserve.score.model.AbstractScoreBankModel
import jp.co.fennevo.reserve.score.model.CompeModel
import jp.co.fennevo.reserve.score.model.Input3Model
import jp.co.fennevo.reserve.score.model.Input3SaveScoreUtils
import jp.co.fennevo.reserve.score.model.ScoreBankFreeModel
import jp.co.fennevo.reserve.score.model.ScoreInputModel
import jp.co.fennevo.reserve.score.model.coursemap.GCMappingModel
import jp.co.fennevo.reserve.score.model.input.score.Input3SaveScoreTask
import jp.co.fennevo.reserve.score.model.input.score.ValidateSaienDialogModel
import jp.co.fennevo.reserve.score.model.social.login.LoginSession
import jp.co.fennevo.reserve.score.model.sync.SyncScoreModelJava
import jp.co.fennevo.reserve.score.presentation.common.BaseActivity
import jp.co.fennevo.reserve.score.presentation.common.coursemap.CourseMapDownload
import jp.co.fennevo.reserve.score.presentation.common.coursemap.UseCourseMapController
import jp.co.fennevo.reserve.score.presentation.common.customview.CustomViewPager
import jp.co.fennevo.reserve.score.presentation.common.customview.Downloading
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.LoadingDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.LoginErrorDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogClickListener
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogItem
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.YesNoDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.YesNoShowOptionDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.input.ResizeAnimation
import jp.co.fennevo.reserve.score.presentation.service.coursemap.LocationService
import jp.co.fennevo.reserve.score.presentation.service.coursemap.ResetMapResumeInfo
import jp.co.fennevo.reserve.score.presentation.view.billing.PremiumPlanActivity
import jp.co.fennevo.reserve.score.presentation.view.compe.leaderboard.LeaderBoardTableActivity
import jp.co.fennevo.reserve.score.presentation.view.coursemap.main.CourseMapActivity
import jp.co.fennevo.reserve.score.presentation.view.coursemap.reporterror.CourseMapReportErrorActivity
import jp.co.fennevo.reserve.score.presentation.view.home.MainActivity
import jp.co.fennevo.reserve.score.presentation.view.input.done.Input4Activity
import jp.co.fennevo.reserve.score.presentation.view.input.done.Input4SummaryActivity
import jp.co.fennevo.reserve.score.presentation.view.input.playinfo.Input2Activity
import jp.co.fennevo.reserve.score.presentation.view.input.playinfo.Input2FreeActivity
import jp.co.fennevo.reserve.score.presentation.view.input.score.tutorial.TutorialDialogFragment
import jp.co.fennevo.reserve.score.presentation.view.login.DialogSocialLogin
import jp.co.fennevo.reserve.score.presentation.view.scorecard.ScoreCardActivity
import jp.co.fennevo.reserve.score.repository.ClubItemModel
import jp.co.fennevo.reserve.score.repository.GolfCourseModel
import jp.co.fennevo.reserve.score.repository.RetrofitRequest
import jp.co.fennevo.reserve.score.repository.localfile.AppSharedPreferences
import jp.co.fennevo.reserve.score.utils.Constant
import jp.co.fennevo.reserve.score.utils.RoundType
import jp.co.fennevo.reserve.score.utils.Utilities
import jp.co.fennevo.reserve.score.utils.compe.CompeUtils
import jp.co.fennevo.reserve.score.utils.tracking.FirebaseCrashlyticsLog
import jp.co.fennevo.reserve.score.utils.tracking.ReproUtils
import jp.co.fennevo.reserve.score.utils.tracking.Tracking
import jp.co.fennevo.reserve.score.utils.tracking.solraren.CSAnalytics
import jp.co.fennevo.reserve.score.viewmodel.GeneralAndroidViewModelFactory
import jp.co.fennevo.reserve.score.viewmodel.billing.PremiumPlanViewModel
import jp.co.fennevo.reserve.score.viewmodel.coursemap.CourseMapDownloadViewModel
import jp.co.fennevo.reserve.score.viewmodel.coursemap.CourseMapMainViewModel
import jp.co.fennevo.reserve.score.viewmodel.input.score.Input3ViewModel
import jp.co.fennevo.reserve.score.viewmodel.scorecard.ScoreCardViewModel
import java.util.ArrayList
import java.util.Date

/**
 * ホール単位のスコア入力画面
 */
class Input3Activity :
    BaseActivity(),
    Downloading.AbortDownloadListener,
    VerticalButtonDialogClickListener,
    YesNoShowOptionDialogFragment.YesNoShowOptionDialogClickListener,
    YesNoDialogFragment.YesNoDialogClickListener,
    LoginErrorDialogFragment.BackKeyListener,
    LoginErrorDialogFragment.DialogBtnListener,
    CourseMapDownload {

    // Delegate
    private val useCourseMapController = UseCourseMapController(this)
    /**
     * Progress dialog required by CourseMapDownload while course map data downloads; aborting it
     * reaches abortDownload, which cancels the download through useCourseMapController.
     */
    override val downloadingDialog: Downloading = Downloading()
    /**
     * One shared loading fragment, created on first use. It is shown with showNow before a course
     * map download, in save(), during a score rollback and while course details are fetched for
     * round info editing, and several flows dismiss it, so all of them act on this same instance.
     */
    override val loadingDialog: LoadingDialogFragment by lazy {
        LoadingDialogFragment.newInstance()
    }

    /**
     * Created on first access with localIdOrScoreNo, which the Extra delegate reads from the
     * launching intent. The first access is setUpObserve in onCreate, after super.onCreate, when
     * the intent is available.
     */
    private val viewModel: Input3ViewModel by lazy {
        GeneralAndroidViewModelFactory({ Input3ViewModel(localIdOrScoreNo) }, Input3ViewModel::class).provide(this)
    }

    /**
     * Obtained from the default provider; CourseMapDownload uses it to share download state with
     * useCourseMapController.
     */
    override val courseMapDownloadViewModel: CourseMapDownloadViewModel
        by lazy { ViewModelProvider(this)[CourseMapDownloadViewModel::class.java] }

    /**
     * Used only by updatePremiumPlanState, which copies its subscription answer into
     * viewModel.isSubScribed.
     */
    override val premiumPlanViewModel: PremiumPlanViewModel by lazy {
        GeneralAndroidViewModelFactory({ PremiumPlanViewModel(application) }, PremiumPlanViewModel::class).provide(this)
    }

    /**
     * Set to false because onResume sends the screen name itself, and only once a hole has been
     * made current.
     */
    override val isSendScreenOnResume: Boolean = false

    // Activityクラスに対応する Tracking 画面名を保持する
    override val csScreenName
        get() = viewModel.csScreenName

    /**
     * menuEvent turns a menu dialog result code into an entry by its ordinal, so the order of
     * these entries must match the codes produced by viewModel.getMenuDialogButtonInfoArray. For
     * example, code 2 selects SaveAndFinish and code 0 selects AboutPremiumPlan. Reordering or
     * inserting entries changes which action a menu button triggers.
     */
    enum class ScoreEditMenu {
        AboutPremiumPlan,
        ModifyRoundInfo,
        SaveAndFinish,
        Home,
        DeleteScore,
        FinishModifyScore,
        ModifyCancel,
        ReportCourseMapError,
        OperationInstructions,
        CloseMenu
    }

    /**
     * Fixed set of fourteen club buttons. Button i shows mListClubItems[i], and buttons past the
     * end of that list are made invisible, so at most fourteen clubs can be chosen from this
     * panel.
     */
    private val clubButtonList: List<Button> by lazy {
        with(binding) {
            listOf(
                buttonClub1,
                buttonClub2,
                buttonClub3,
                buttonClub4,
                buttonClub5,
                buttonClub6,
                buttonClub7,
                buttonClub8,
                buttonClub9,
                buttonClub10,
                buttonClub11,
                buttonClub12,
                buttonClub13,
                buttonClub14
            )
        }
    }

    private val binding: ActivityInput3Binding by lazy { ActivityInput3Binding.inflate(layoutInflater) }

    /**
     * Key for the round being edited. It is used for every score bank lookup in this screen and
     * forwarded to each screen opened from here.
     */
    val localIdOrScoreNo: String by Extra<String>()

    /**
     * Replaced with a new DialogSocialLogin in onCreate, onClickBtnListener and
     * dialogSocialLogin(); yes/no dialog clicks are forwarded to whichever instance is current.
     */
    private var dialogSocialLogin: DialogSocialLogin? = null

    /**
     * Direction button that is currently highlighted. Only setDisplayFairwayStatus assigns it, and
     * setClubSelected writes the chosen club name onto it; null means no direction is selected.
     */
    private var mButtonFairwaySelected: Button? = null

    /**
     * Shared click handler for the direction buttons. Tapping the already selected button while
     * the panel is open collapses it and clears the direction; any other tap opens the panel if
     * closed and stores the new direction. For example, tapping Left with the panel closed stores
     * 2 and expands; tapping Left again stores -1 and collapses.
     */
    private val mOnFairwayDirectionClick = View.OnClickListener { v ->
        Log.w("input3", "getHeight=" + binding.llExpandableView.height)

        // Clears the club first, so each direction change drops the previously chosen club.
        viewModel.mClubItemId = -1
        setClubSelected(viewModel.mClubItemId)

        // Uses reference identity against the button recorded by the last setDisplayFairwayStatus
        // call, plus a non-zero height, to tell "tap same button to close" from "pick a
        // direction".
        if (mButtonFairwaySelected === v && binding.llExpandableView.height > 0) {
            binding.llExpandableView.startAnimation(mCollapseAnimation)
            v.isActivated = false
            viewModel.mFairwayPoint = -1
        } else {
            // Expands only when the panel is fully closed, so switching directions while it is
            // open does not restart the animation.
            if (binding.llExpandableView.height == 0) {
                binding.llExpandableView.startAnimation(mExpandAnimation)
            }
            v.isActivated = true
            // Direction codes stored in the view model: Up 1, Left 2, Fine 3, Right 4, Down 5.
            // setDisplayFairwayStatus depends on these numbers: it drops codes 1 and 5 on holes
            // above par 3 and maps any other unknown code to -1.
            viewModel.mFairwayPoint = when (v.id) {
                R.id.buttonFairwayUp -> 1
                R.id.buttonFairwayLeft -> 2
                R.id.buttonFairwayRight -> 4
                R.id.buttonFairwayDown -> 5
                R.id.buttonFairwayFine -> 3
                else -> throw RuntimeException("想定しないボタンからのアクション")
            }
        }
        // Refreshes the buttons before saving; on a hole above par 3 this can reset an Up or Down
        // choice to -1 before updateScoreFairWayPoint stores the point.
        setDisplayFairwayStatus()
        viewModel.updateScoreFairWayPoint()
    }

    val isFromInput4: Boolean
        get() = viewModel.isFromInput4

    val modifyFlag: Int
        get() = viewModel.modifyFlag

    /**
     * Panel height measured in onCreate; -1 until then. mExpandAnimation reads it on its first
     * use, which happens after the measurement.
     */
    private var expandOriginalHeight = -1

    /**
     * Built once, on first use, from the panel height at that moment (in onCreate after layout),
     * with a 300 ms duration. Later changes in the panel's size do not change the arguments
     * captured here.
     */
    private val mCollapseAnimation: ResizeAnimation by lazy {
        val collapseAnimation =
            ResizeAnimation(binding.llExpandableView, -binding.llExpandableView.height, binding.llExpandableView.height)
        collapseAnimation.duration = 300L
        collapseAnimation
    }

    /**
     * Built once, on first use, to restore the panel to expandOriginalHeight starting from zero,
     * with a 300 ms duration.
     */
    private val mExpandAnimation: ResizeAnimation by lazy {
        val expandAnimation = ResizeAnimation(binding.llExpandableView, expandOriginalHeight, 0)
        expandAnimation.duration = 300L
        expandAnimation
    }

    /**
     * Null until setInput3Adapter runs after the input list loads; most actions return early while
     * it is null.
     */
    private var inputPagerAdapter: Input3Adapter? = null
    /**
     * Kept so onInput3SaveTask starts a new save task only when none exists or the previous one
     * has FINISHED, which prevents overlapping saves.
     */
    private var mInput3SaveScoreTask: Input3SaveScoreTask? = null
    /**
     * Computes viewModel.mTotalMoney from the flat score list (getTotalBirdie) just before the
     * final save task.
     */
    private val validateSaienDialogModel: ValidateSaienDialogModel = ValidateSaienDialogModel()
    /**
     * Set to true only when the finish-and-save dialog is confirmed; it is forwarded to the home
     * screen and the summary screen.
     */
    private var homeBarGraphUpdate = false

    /**
     * Callback handed to viewModel.saveScore and saveLocalCacheTask. On success, when
     * CompeUtils.parseResult returns 0, it shows the compe_join_was_delete_text notice (unless
     * finishing), clears the competition code and hides the leaderboard button. It then clears the
     * saved leaderboard XML by passing null. On failure it stores mLeaderBoardBody so the data is
     * kept.
     */
    private val onRequestListener: RetrofitRequest.OnRequestListener =
        object : RetrofitRequest.OnRequestListener {
            override fun onRequestSuccess(response: Any) {
                if (CompeUtils.getInstance().parseResult(response) == 0) {
                    if (!isFinishing) {
                        val title = getString(R.string.common_notice)
                        val msg = getString(R.string.compe_join_was_delete_text)
                        showErrorDialog(title, msg)
                    }
                    viewModel.resetCompeCode()
                    setMenuStatus()
                }
                CompeUtils.getInstance().saveLeaderBoardXml(null)
            }

            override fun onRequestFail(message: String) {
                CompeUtils.getInstance().saveLeaderBoardXml(viewModel.mLeaderBoardBody)
            }
        }

    /**
     * Used only by discardAndExit to join and post scores before a competition edit is rolled
     * back.
     */
    private val compeModel = CompeModel()

    val currentItem: Int
        get() = binding.viewpagerInput3.currentItem

    /**
     * True only when the adapter reports all scores complete (1) and the last page has been
     * reached, which sets mIsLastPage either on selection or by dragging on the last hole.
     */
    val isHoleComplete: Boolean
        get() = inputPagerAdapter != null &&
            inputPagerAdapter!!.isScoreInputComplete() == 1 && viewModel.mIsLastPage

    /**
     * True when the adapter reports all scores complete (1), whatever page is shown.
     */
    val isRoundFinish: Boolean
        get() = inputPagerAdapter != null && inputPagerAdapter!!.isScoreInputComplete() == 1

    /**
     * Reads the static putt-error flag in CustomViewPager, where 0 means no error. It is separate
     * from adapter.isValidPuttValue(), and several paths check both.
     */
    private val isValidPuttValue: Boolean
        get() = CustomViewPager.getFlagErrorByWhat() == 0

    var unlockScore: Boolean
        get() = viewModel.unlockScore
        set(value) {
            viewModel.unlockScore = value
        }

    /**
     * Order matters here: observers are registered before any load starts, view model data is
     * initialised from the intent extras, or from saved state when the intent has none, and only
     * then are views set up and the score list requested.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView, which the next lines call.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        // Registering observers first means the results posted by fetchScoreAndFellow and
        // getInputListTask reach this activity. This also creates the view model on first access.
        setUpObserve()
        binding.lifecycleOwner = this
        setContentView(binding.root)
        offsetStatusBarAndSystemBarHeight(binding.root)
        intent.extras?.let {
            viewModel.initData(it)
        } ?: run {
            savedInstanceState?.let {
                viewModel.initData(it)
            }
        }

        // Sets up the menu, input-method switch, fairway buttons and club buttons before data
        // arrives; the switch stays hidden until the pager is built.
        initialViews()
        viewModel.fetchScoreAndFellow()
        onGetInputList()
        // This putt-error flag is static, so a value left by an earlier screen would otherwise
        // block swipes and menu actions here.
        CustomViewPager.setFlagErrorByWhat(0)

        // The panel starts collapsed, and its full height must be known for later expansion. If it
        // is already laid out, the height is recorded and the panel is collapsed at once;
        // otherwise the same happens on the first layout pass.
        if (ViewCompat.isLaidOut(binding.llExpandableView) && !binding.llExpandableView.isLayoutRequested) {
            expandOriginalHeight = binding.llExpandableView.height
            binding.llExpandableView.startAnimation(mCollapseAnimation)
            mButtonFairwaySelected?.isActivated = false
        } else {
            binding.llExpandableView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removes itself, so the measurement and collapse run only once rather than
                    // after every layout change.
                    v.removeOnLayoutChangeListener(this)
                    expandOriginalHeight = binding.llExpandableView.height
                    binding.llExpandableView.startAnimation(mCollapseAnimation)
                    mButtonFairwaySelected?.isActivated = false
                }
            })
        }

        // ソーシャルログインダイアログ
        dialogSocialLogin = DialogSocialLogin(this)

        /* コースマップボタンの設定 */
        val gcMappingModel = GCMappingModel(viewModel.mGcId)

        // The course map button is enabled only when GCMappingModel reports the course as
        // available; otherwise it is disabled and its area gets the disabled background.
        if (gcMappingModel.isAvailableGc) {
            binding.gpsnavi.isEnabled = true
        } else {
            binding.gpsnavi.isEnabled = false
            binding.gpsnaviButtonArea.background =
                getDrawable(R.drawable.shape_rounded_corners_5dp_disabled)
        }

        // The loading dialog is shown once the putt check passes, so the course map download
        // starts with it already visible.
        binding.gpsnavi.setOnClickListener {
            // Each tap checks first for the over-ten input error; when that dialog is shown
            // nothing else happens, and otherwise an invalid putt shows the putt error instead of
            // starting the download.
            if (!showErrorNum10()) {
                if (isValidPuttValue) {
                    loadingDialog.showNow(supportFragmentManager, LoadingDialogFragment.tag)
                    // On success the controller reaches onCourseMapDownloadSuccess, which opens
                    // the course map; launch's second block dismisses the loading dialog.
                    downloadCourseMapData()
                } else {
                    showPuttErrorDialog()
                }
            }
        }

        val preferences = AppSharedPreferences()
        // The tutorial is shown once: the preference is cleared right after the first show, and it
        // is skipped when the screen opens straight onto the course map.
        if (preferences.INPUT3_MAP_SHOW_TUTORIAL_DIALOG && !viewModel.directDispCourseMap) {
            TutorialDialogFragment.newInstance().show(supportFragmentManager, "tutorial")
            preferences.INPUT3_MAP_SHOW_TUTORIAL_DIALOG = false
        }

        // プレミアムプランの状態を更新する
        updatePremiumPlanState()

        // The back button never finishes this screen directly; it always goes through
        // prepareBackScreenProcess, which asks for confirmation first.
        this.onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    prepareBackScreenProcess()
                }
            }
        )
    }

    /**
     * Replaces each tab created by setupWithViewPager with a custom view showing hole name and
     * par. The last tab also gets a round-finish button that starts the save-and-move to Input4.
     * The first tab gets the first-or-last left padding, and the last tab gets it on its right, so
     * the strip is padded at both ends.
     */
    private fun setUpTab(adapter: Input3Adapter) {
        binding.scoreTab.setupWithViewPager(binding.viewpagerInput3)
        val count = adapter.count
        for (i in 0 until count) {
            val item = adapter.getScoreInputEntity(i)
            binding.scoreTab.getTabAt(i)?.customView = (
                if (i == adapter.count - 1) {
                    LayoutCourseMapLastTabBinding.inflate(layoutInflater).apply {
                        roundFinish.setOnClickListener {
                            // ラウンド終了
                            isSaveAndMoveTo(FLAG_MOVE_INPUT4, true)
                        }
                        // Label is the displayed hole number followed by the header suffix, and
                        // par is the header prefix followed by the par value.
                        holeName.text = "${item.holeIdNoShow}${getString(R.string.course_map_header_h)}"
                        parNumber.text = "${getString(R.string.course_map_header_par)}${item.par}"

                        // おなじ長さを設定する
                        val customWidth =
                            (Utilities.getInstance().getScreenWidth(this@Input3Activity) * 0.20048309178743962).toInt()
                        val customHeight = resources.getDimension(R.dimen.gps_tab_height).toInt()
                        // The finish tab and the round-finish button share one width: screen width
                        // times the fixed factor, truncated. For example, a 1080 px wide screen
                        // gives 216 px. Height comes from gps_tab_height.
                        courseMapFinishTab.layoutParams = ConstraintLayout.LayoutParams(customWidth, customHeight)
                        // Places the round-finish button to the right of the finish tab, separated
                        // by the normal padding as a left margin.
                        roundFinish.layoutParams = ConstraintLayout.LayoutParams(customWidth, customHeight).apply {
                            leftToRight = R.id.courseMapFinishTab
                            setMargins(resources.getDimension(R.dimen.gps_tab_normal_padding).toInt(), 0, 0, 0)
                        }
                        root.setPadding(
                            resources.getDimension(R.dimen.gps_tab_normal_padding).toInt(),
                            0,
                            resources.getDimension(R.dimen.gps_tab_first_or_last_padding).toInt(),
                            0
                        )
                    }
                } else {
                    // Normal tabs use the same width rule as the last tab, so every tab is the
                    // same size.
                    LayoutCourseMapTabBinding.inflate(layoutInflater).apply {
                        holeName.text = "${item.holeIdNoShow}${getString(R.string.course_map_header_h)}"
                        parNumber.text = "${getString(R.string.course_map_header_par)}${item.par}"
                        // おなじ長さを設定する
                        val customWidth =
                            (Utilities.getInstance().getScreenWidth(this@Input3Activity) * 0.20048309178743962).toInt()
                        val customHeight = resources.getDimension(R.dimen.gps_tab_height).toInt()
                        courseMapNormalTab.layoutParams = ConstraintLayout.LayoutParams(customWidth, customHeight)

                        // Only the first tab gets the wider first-or-last left padding; the others
                        // get the normal padding.
                        if (i == 0) {
                            root.setPadding(
                                resources.getDimension(R.dimen.gps_tab_first_or_last_padding).toInt(),
                                0,
                                0,
                                0
                            )
                        } else {
                            root.setPadding(
                                resources.getDimension(R.dimen.gps_tab_normal_padding).toInt(),
                                0,
                                0,
                                0
                            )
                        }
                    }
                }
                ).root
        }
    }

    /**
     * isGoToCourseMapContext is reset on each resume. Every transition that should keep the
     * location service running sets it to true again just before leaving, and onPause reads it.
     */
    override fun onResume() {
        super.onResume()
        viewModel.isGoToCourseMapContext = false
        // When the screen is opening straight onto the course map, the input layout stays hidden
        // so it does not flash before the course map appears.
        binding.input3Layout.visibility = if (viewModel.directDispCourseMap) View.GONE else View.VISIBLE

        // 初期状態(current hole = -1)の場合は Tracking を行わない
        if (viewModel.mCurrentHole != -1) {
            sendCsScreenName()
        }
    }

    /**
     * Leaving for a screen outside the course map context stops LocationService. Transitions to
     * the score card, leaderboard and course map set the flag first, so the service keeps running
     * for them.
     */
    override fun onPause() {
        super.onPause()

        if (viewModel.isGoToCourseMapContext) {
            Log.d("デバッグ", "スコア入力画面からコースマップコンテキスト内の画面へ遷移する")
        } else {
            Log.d("デバッグ", "スコア入力画面からコースマップコンテキスト外の画面へ遷移し、サービスをとめる")
            LocationService.stop()
        }
    }

    /**
     * Dismisses the loading dialog (unless finishing) before the activity is torn down.
     */
    public override fun onDestroy() {
        dismissProgressDialog()
        super.onDestroy()
    }

    /**
     * Clears isFromInput4, then takes only the first branch that matches. Request 3333 refreshes
     * the premium state. Request 100 with RESULT_OK or 9999 passes the code on and finishes. The
     * Input4 result codes jump to the first or last page. Result 1001 drops the competition, and
     * request 201 takes the duplicate-member data from the leaderboard. A request 100 result
     * reaches the Input4 branches only when its code is neither RESULT_OK nor 9999.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        viewModel.isFromInput4 = false

        when {
            requestCode == 3333 -> {
                // プレミアムプランの状態を更新する
                updatePremiumPlanState()
            }
            requestCode == 100 && (resultCode == Activity.RESULT_OK || resultCode == 9999) -> {
                setResult(resultCode)
                finish()
            }
            // Jumps to the first hole without animation, then reads any competition code that
            // Input4 returns.
            resultCode == Input4Activity.FROM_INPUT4_CODE_FIRST_PAGE -> {
                viewModel.isFromInput4 = true
                if (binding.viewpagerInput3.currentItem != 0) {
                    binding.viewpagerInput3.setCurrentItem(0, false)
                }
                parseDataFromInput4(data)
            }
            resultCode == Input4Activity.FROM_INPUT4_CODE_LAST_PAGE -> {
                viewModel.isFromInput4 = true
                // Jumps to the end of the pager without animation; ViewPager clamps an index past
                // the end to the last page.
                if (binding.viewpagerInput3.currentItem != viewModel.scoreInputFlatList.size) {
                    binding.viewpagerInput3.setCurrentItem(viewModel.scoreInputFlatList.size, false)
                }
                parseDataFromInput4(data)
            }
            resultCode == 1001 -> {
                viewModel.resetCompeCode()
                setMenuStatus()
            }
            // Passes the duplicate-member names and scores returned by the leaderboard to the view
            // model; either may be null when missing.
            requestCode == 201 -> {
                viewModel.parseDataFromLeaderBoard(
                    data?.extras?.getString("SCORE_BANK_DUPLICATE_MEMBER", null),
                    data?.extras?.getString("SCORE_BANK_DUPLICATE_MEMBER_SCORES", null)
                )
            }
        }
    }

    /**
     * Writes one fixed key/value pair before super, then lets the view model add its own state.
     * onCreate reads that state back through initData when the intent carries no extras.
     */
    public override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE")
        super.onSaveInstanceState(outState)
        viewModel.onSavedInstanceState(outState)
    }

    /**
     * yes/no ダイアログ ボタンListeners
     */
    override fun onClickNegativeButton(resultCode: Int, showOption: Boolean, dismiss: () -> Unit) {
        // Answer from the show-option dialog; both buttons dismiss it and resend the screen name.
        dismiss.invoke()
        sendCsScreenName()
    }

    override fun onClickPositiveButton(resultCode: Int, showOption: Boolean, dismiss: () -> Unit) {
        dismiss.invoke()
        sendCsScreenName()
        // For the hole-complete dialog: with the option checked, the HOLE_SCORE_COMPLETE
        // preference is turned off; otherwise the score is unlocked for editing.
        if (resultCode == HOLE_COMPLETE_DIALOG) {
            if (showOption) {
                val sharedPreferences = AppSharedPreferences()
                sharedPreferences.HOLE_SCORE_COMPLETE = false
            } else {
                viewModel.unlockScore = true
            }
        }
    }

    /**
     * Saves once more when the screen stops. For the listed navigation types the score is saved
     * again, and the direct-summary type only resets the stored current hole. Otherwise it saves
     * only when mIsKeyPress is false, that is, when the stop was not caused by a move this screen
     * started, such as the app going to the background.
     */
    override fun onStop() {
        super.onStop()
        when (viewModel.mSaveType) {
            FLAG_MOVE_INPUT4,
            FLAG_MOVE_SCORECARD,
            FLAG_MOVE_INPUT2,
            FLAG_MOVE_LEADER_BOARD,
            FLAG_MOVE_TO_HOME -> saveScore()
            FLAG_MOVE_DIRECT_INPUT4SUMMARY -> Utilities.getInstance().resetCurrentHolePref(this)
            else -> {
                if (!viewModel.mIsKeyPress) {
                    viewModel.saveCurrentHolePref()
                    saveScore()
                }
            }
        }
    }

    /**
     * Does nothing while the pager is not built yet; otherwise it sends the adapter's entity list,
     * completion state and current position to the view model.
     */
    private fun saveScore() {
        launch(
            {
                val adapter = inputPagerAdapter ?: return@launch
                viewModel.saveScore(
                    adapter.listScoreInputEntity,
                    adapter.isScoreInputComplete(),
                    adapter.currentPos,
                    onRequestListener
                )
            },
            {}
        )
    }

    override fun abortDownload() {
        useCourseMapController.cancelDownload()
    }

    /**
     * yes/no ダイアログ ボタンListeners
     */
    override fun onClickNegativeButton(resultCode: Int, dismiss: () -> Unit) {
        // Answer from the plain yes/no dialogs. Every negative click is forwarded to the social
        // login dialog and the course map controller. For the change-hole warning, the current
        // hole is re-selected so the user stays on it, and the score is locked again.
        dismiss.invoke()
        dialogSocialLogin?.onClickNegativeButton(resultCode, dismiss)
        useCourseMapController.onClickYesNoDialogButton(viewModel.mGcId, resultCode, false)
        if (resultCode == HOLE_CHANGE_HOLE_WARNING_DIALOG) {
            sendCsScreenName()
            inputPagerAdapter?.onPageSelected(viewModel.mCurrentHole, false)
            unlockScore = false
        }
    }

    /**
     * Dispatches positive answers by dialog code. The social login dialog sees every code first,
     * and the course map controller sees every code last.
     */
    override fun onClickPositiveButton(resultCode: Int, dismiss: () -> Unit) {
        dismiss.invoke()
        dialogSocialLogin?.onClickPositiveButton(resultCode, dismiss)

        when (resultCode) {
            DESTROY_AND_EXIT_CONFIRM_DIALOG -> {
                sendCsScreenName()
                discardAndExit(false)
            }
            SAVE_BACK_CONFIRM_DIALOG -> {
                sendCsScreenName()
                isSaveAndMoveTo(FLAG_MOVE_TO_HOME, true)
            }
            DISCARD_CONFIRM_MESS_DIALOG -> {
                sendCsScreenName()
                discardAndExit(true)
            }
            FINISH_SAVE_MESS_DIALOG -> {
                // Before finishing, the course map resume info is reset and the home bar graph
                // flag is set; the save then leads to the direct summary path.
                ResetMapResumeInfo.run(
                    1,
                    ResetMapResumeInfo.ResetPattern.All
                )
                homeBarGraphUpdate = true
                isSaveAndMoveTo(FLAG_MOVE_DIRECT_INPUT4SUMMARY, true)
            }
            HOLE_NOT_INPUT_WARNING_DIALOG -> {
                sendCsScreenName()
                isSaveAndMoveTo(FLAG_MOVE_SCORECARD, true)
            }
            HOLE_CHANGE_HOLE_WARNING_DIALOG -> {
                sendCsScreenName()
                // "Move anyway" on the change-hole warning: isReCall makes the next onPageSelected
                // skip validation. The pager is set to the adapter's current position and that
                // page is re-selected.
                val adapter = inputPagerAdapter ?: return
                viewModel.isReCall = true
                val currentPos = adapter.currentPos
                binding.viewpagerInput3.currentItem = currentPos
                adapter.onPageSelected(currentPos, false)
            }
        }
        useCourseMapController.onClickYesNoDialogButton(viewModel.mGcId, resultCode, true)
    }

    /**
     * Vertical dialog result. 9999 is the code of the close/OK button on error dialogs (and of the
     * cancel-edit error), so it is not passed to menuEvent; other codes are treated as menu
     * ordinals.
     */
    override fun onResultVerticalButtonDialog(resultCode: Int, dismiss: () -> Unit) {
        dismiss.invoke()
        sendCsScreenName()

        useCourseMapController.onClickVerticalButtonDialog(resultCode)
        if (resultCode != 9999) {
            menuEvent(resultCode)
        }
    }

    /**
     * ソーシャルログインボタン イベント Listener
     */
    override fun onHandleActivity() {
        // Returns to the home screen, clearing activities above it, without animation, and
        // finishes this screen.
        val intent = Intent(this, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        startActivity(intent)
        finish()
    }

    /**
     * Builds a fresh login dialog. After it closes, a logged-in user continues with the final save
     * task using the shared loading dialog; otherwise the user is sent home with the bar-graph
     * update flag and this screen finishes.
     */
    override fun onClickBtnListener() {
        // ソーシャルログインダイアログ
        dialogSocialLogin = DialogSocialLogin(this)
        val dialogLogin = dialogSocialLogin?.createLoginDialog { _ ->
            if (Utilities.isLogin()) {
                onInput3SaveTask(loadingDialog)
            } else {
                val intent = Intent(this, MainActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                intent.putExtra("HOME_BAR_GRAPH_UPDATE", true)
                startActivity(intent)
                finish()
            }
        }
        dialogLogin?.show()
    }

    /**
     * Starts loading the hole list, whose result reaches the inputList observer. The block passed
     * here disables the menu button; setInput3Adapter re-enables it once the pager is built.
     */
    private fun onGetInputList() {
        viewModel.getInputListTask {
            binding.buttonMenuLeft.isEnabled = false
        }
    }

    /**
     * A missing intent is ignored. A missing competition code in the Input4 result clears the
     * competition and hides the leaderboard button.
     */
    private fun parseDataFromInput4(data: Intent?) {
        data ?: return
        viewModel.mCompeCode = data.extras?.getString("COMPE_CODE_FROM_INPUT4_EXTRA", null)
        val code = viewModel.mCompeCode
        if (code == null) {
            viewModel.resetCompeCode()
            setMenuStatus()
        }
    }

    /**
     * Builds the pager from a copy of the flat score list. The starting entity is the one at
     * mCurrentHole when that is positive, and the first hole otherwise. Input3Adapter also
     * receives the member visibility and duplicate-score state held by the view model.
     */
    private fun setInput3Adapter() {
        with(viewModel) {
            val listScore = scoreInputFlatList.toMutableList()
            val adapter = Input3Adapter(
                this@Input3Activity,
                viewModel,
                listScore,
                binding.viewpagerInput3,
                mArrPositionSet,
                mIsPositionHasBeenSet,
                mScoreBankType,
                mDuplicateScores,
                mCompeDuplicateMemberName ?: "",
                mIsMem1ScoreVisible,
                mIsMem2ScoreVisible,
                mIsMem3ScoreVisible,
                scoreInputFlatList[if (mCurrentHole > 0) mCurrentHole else 0]
            )
            // Page listener that holds the main per-hole flow: validation, saving, tracking and
            // the swipe past the last hole into Input4.
            val listener = object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(i: Int, v: Float, i1: Int) {}

                // Each selection clears mIsKeyPress and records the hole. Unless this is a recall
                // after the change-hole dialog, it checks putt validity and the over-ten flag,
                // asks for confirmation when the hole is incomplete, and otherwise caches the
                // scores. It then copies the adapter's old indexes, tracks and refreshes the
                // header.
                override fun onPageSelected(pos: Int) {
                    viewModel.mIsKeyPress = false
                    // Sends ReproUtils immediately for every page except the first.
                    if (pos != 0) {
                        ReproUtils.sendNow(this@Input3Activity)
                    }
                    // mIsLastPage is set here when the last hole is selected and is not cleared in
                    // this listener.
                    if (pos == scoreInputFlatList.size - 1) {
                        viewModel.mIsLastPage = true
                    }

                    viewModel.mCurrentHole = pos

                    var isOptionTrue = false
                    // A duplicate-score entry of "-2" for this hole turns on the option flag
                    // passed to adapter.onPageSelected.
                    if (viewModel.mDuplicateScores.isNotEmpty() &&
                        "-2".equals(viewModel.mDuplicateScores[pos], ignoreCase = true)
                    ) {
                        isOptionTrue = true
                    }

                    viewModel.mFlagSwipeLastPage = false
                    // Recall path, set by the change-hole dialog: the page is refreshed without
                    // validation, and the flag is cleared so it applies to one selection only.
                    if (viewModel.isReCall) {
                        adapter.onPageSelected(pos, isOptionTrue)
                        viewModel.isReCall = false
                    } else {
                        // 検証に引っかかった場合、処理をキャンセルする
                        if (!adapter.isValidPuttValue()) {
                            showPuttErrorDialog()
                            return
                        }
                        // While the over-ten flag is set, the selection is not processed further,
                        // so tracking and the header update are skipped too.
                        if (CustomViewPager.getIsEnableForNum10()) {
                            return
                        }
                        // An incomplete hole triggers the change-hole warning. A complete hole
                        // with no static putt error is refreshed, cached, and the score is locked
                        // again.
                        if (!adapter.isAllCompleteInHole()) {
                            showConfirmChangeHoleDialog()
                        } else if (this@Input3Activity.isValidPuttValue) {
                            if (adapter.isAllCompleteInHole()) {
                                adapter.onPageSelected(pos, isOptionTrue)
                            }
                            // Type -1 matches no branch in the saveLocalCacheTaskResult observer,
                            // so this save only caches and does not navigate.
                            viewModel.saveLocalCacheTask(
                                -1,
                                false,
                                adapter.listScoreInputEntity,
                                adapter.isScoreInputComplete(),
                                adapter.currentPos,
                                onRequestListener
                            ) { saveLocalCachePrevProcess() }
                            viewModel.unlockScore = false
                        }
                    }

                    // Copies the adapter's old indexes into the view model after every selection.
                    viewModel.mOldIndex = adapter.oldIndex
                    viewModel.mOldIndexMem1 = adapter.oldIndexMember1
                    viewModel.mOldIndexMem2 = adapter.oldIndexMember2
                    viewModel.mOldIndexMem3 = adapter.oldIndexMember3

                    viewModel.sendTracking(pos)

                    initHeaderTitle(adapter)

                    sendCsScreenName()
                }

                // Handles swiping past the last hole. Dragging on the last hole sets
                // mFlagSwipeLastPage; when the pager then goes idle with the flag still set, the
                // round moves to Input4 if scoring is complete, or the hole error dialog is shown.
                override fun onPageScrollStateChanged(pos: Int) {
                    if (viewModel.mCurrentHole == scoreInputFlatList.size - 1) {
                        if (pos == ViewPager.SCROLL_STATE_DRAGGING) {
                            viewModel.mFlagSwipeLastPage = true
                            viewModel.mIsLastPage = true
                        } else if (pos == ViewPager.SCROLL_STATE_IDLE && viewModel.mFlagSwipeLastPage) {
                            viewModel.mFlagSwipeLastPage = false
                            // isScoreInputComplete below 1 means some hole is unfinished; for
                            // example, 0 shows the error dialog and the move to Input4 is stopped.
                            if (adapter.isScoreInputComplete() < 1) {
                                showInputHoleErrorDialog()
                                return
                            }

                            adapter.isScoreInput = true
                            isSaveAndMoveTo(FLAG_MOVE_INPUT4, true)
                        }
                    }

                    // Whenever scrolling stops with an invalid putt or the over-ten error, the
                    // pager snaps back to the adapter's position, undoing the swipe.
                    if (pos == ViewPager.SCROLL_STATE_IDLE && (!adapter.isValidPuttValue() || showErrorNum10())) {
                        binding.viewpagerInput3.setCurrentItem(adapter.currentPos)
                    }
                }
            }

            // The listener is attached before the adapter is set, and tabs are built afterwards,
            // because setUpTab reads the tabs that setupWithViewPager creates from the adapter.
            inputPagerAdapter = adapter
            binding.viewpagerInput3.addOnPageChangeListener(listener)
            binding.viewpagerInput3.setInput3Activity(this@Input3Activity)
            binding.viewpagerInput3.adapter = inputPagerAdapter
            // データをセットしたあとにTab Coustumizeを設定する
            setUpTab(adapter)

            // When a positive hole is restored, the adapter sets the honor, the pager jumps there
            // and the header is filled. For hole 0 no page-change event arrives for the initial
            // page, so the listener is called by hand.
            if (mCurrentHole > 0) {
                adapter.setHonor()
                binding.viewpagerInput3.currentItem = mCurrentHole
                initHeaderTitle(adapter)
            } else {
                listener.onPageSelected(0)
            }

            binding.buttonChangeInputMethod.visibility = View.VISIBLE
            binding.buttonChangeInputMethod.visibility = View.VISIBLE
            // Re-enables the menu button that onGetInputList disabled while loading.
            binding.buttonMenuLeft.isEnabled = true

            // modifyFlag 1 means the round is being edited; any other value means a new entry.
            inputMode = if (modifyFlag == 1) Constant.InputMode.Edit else Constant.InputMode.New

            // 方向入力の初期化
            initFairWay(adapter.getCurrentScoreInputEntity())

            // Direct course map mode: loads the score detail for the current round type and opens
            // the course map through startNextActivity, which caches scores first. The flag is
            // then cleared so this happens only once.
            if (viewModel.directDispCourseMap) {
                viewModel.loadScoreDetail(RoundType.entries[adapter.getCurrentScoreInputEntity().roundType])
                startNextActivity(Intent(this@Input3Activity, CourseMapActivity::class.java))
                viewModel.directDispCourseMap = false
            }

            // OB最大値の初期化
            initOBMax(RoundType.entries[adapter.getCurrentScoreInputEntity().roundType])
        }
    }

    /**
     * Fills the golf course and course names for the current page. For score bank type 5, detail
     * rows are chosen by position: 0–8 use 0, 9–17 use 1, 18 and above use 2; for example,
     * position 12 reads detail 1. Other types combine the details for lookups 1 and 3 and match on
     * course id and in/out type. When nothing matches, the course name is left as it was.
     */
    private fun initHeaderTitle(adapter: Input3Adapter) {
        with(binding) {
            GolfCourseModel.getGCType(ScoreApplication.getInstance(), viewModel.mGcId, viewModel.mIdx)
            val currentScoreInputEntity = adapter.getScoreInputEntity(adapter.currentPos)

            when (viewModel.mScoreBankType) {
                5 -> {
                    val scoreBankFree = ScoreBankFreeModel.getScoreBankFree(
                        localIdOrScoreNo,
                        5
                    )

                    binding.golfCourseName.text = scoreBankFree.gc_name

                    val detailIndex = when {
                        adapter.currentPos >= 18 -> 2
                        adapter.currentPos < 9 -> 0
                        else -> 1
                    }

                    val scoreBankFreeDetail = ScoreBankFreeModel
                        .getScoreBankFreeDetail(
                            localIdOrScoreNo,
                            detailIndex,
                            5
                        )

                    courseName.text = scoreBankFreeDetail.course_name
                }
                else -> {
                    binding.golfCourseName.text =
                        AbstractScoreBankModel
                            .getScoreBank(
                                localIdOrScoreNo,
                                1
                            )
                            .gc_name

                    val courses = ArrayList<AbstractScoreBankDetail>()
                    courses.addAll(
                        AbstractScoreBankModel.getScoreBankDetailForRound(
                            localIdOrScoreNo,
                            1
                        )
                    )
                    courses.addAll(
                        AbstractScoreBankModel.getScoreBankDetailForRound(
                            localIdOrScoreNo,
                            3
                        )
                    )

                    val currentCourse = courses.firstOrNull {
                        it.course_id_no == currentScoreInputEntity.courseIdNo &&
                            it.inout_type == currentScoreInputEntity.inoutType
                    }

                    currentCourse?.let {
                        binding.courseName.text = it.getDisplayCourseName()
                    }
                }
            }
        }
    }

    /**
     * The switch icon follows the stored input method. The switch starts hidden until
     * setInput3Adapter shows it. Left, Right and Fine get the direction handler here, while Up and
     * Down are wired in setDisplayFairwayStatus, depending on whether the hole is par 3.
     */
    private fun initialViews() {
        setMenuStatus()

        val changeInputMethodIsNumber = AppSharedPreferences().CURRENT_INPUT_METHOD_IS_NUMBER
        binding.buttonChangeInputMethod.setImageResource(
            if (changeInputMethodIsNumber) {
                R.drawable.btn_icn_switch01
            } else {
                R.drawable.btn_icn_switch02
            }
        )
        // Ignored while the over-ten error is present. Otherwise the keyboard is switched and the
        // icon is redrawn from the preference that changeKeyboard just flipped.
        binding.buttonChangeInputMethod.setOnClickListener {
            if (!showErrorNum10()) {
                changeKeyboard()
                // 入力画面切り替えボタンの表示切替
                val changeInputMethodIsNumber = AppSharedPreferences().CURRENT_INPUT_METHOD_IS_NUMBER
                binding.buttonChangeInputMethod.setImageResource(
                    if (changeInputMethodIsNumber) {
                        R.drawable.btn_icn_switch01
                    } else {
                        R.drawable.btn_icn_switch02
                    }
                )
            }
        }
        binding.buttonChangeInputMethod.visibility = View.GONE

        binding.buttonFairwayLeft.setOnClickListener(mOnFairwayDirectionClick)
        binding.buttonFairwayRight.setOnClickListener(mOnFairwayDirectionClick)
        binding.buttonFairwayFine.setOnClickListener(mOnFairwayDirectionClick)

        // The club list is loaded here and shared with setClubSelected and
        // setDisplayFairwayStatus, which use the same index order as clubButtonList.
        viewModel.mListClubItems = ClubItemModel.getClubItemList(this@Input3Activity)
        clubButtonList.forEachIndexed { i, button ->
            if (i >= viewModel.mListClubItems.size) {
                button.visibility = View.INVISIBLE
                return@forEachIndexed
            }
            button.visibility = View.VISIBLE

            val item = viewModel.mListClubItems[i]
            button.text = item?.cb_name ?: ""
            button.isAllCaps = false
            val clubId = item.cb_id

            // Picking a club records it on the selected direction button, saves the fairway data,
            // collapses the panel and clears the direction highlight.
            button.setOnClickListener {
                setClubSelected(clubId)
                viewModel.updateScoreFairWay()
                binding.llExpandableView.startAnimation(mCollapseAnimation)
                mButtonFairwaySelected?.isActivated = false
            }
        }

        // Each count stays between 0 and viewModel.maxValue: a plus press at the maximum or a
        // minus press at 0 changes nothing, but the display is still refreshed and the data still
        // saved.
        binding.buttonFairwayOBPlus.setOnClickListener {
            if (viewModel.mOBPoint < viewModel.maxValue) {
                viewModel.mOBPoint++
            }
            updateDisplayFairwayPoint()
        }

        binding.buttonFairwayOBMinus.setOnClickListener {
            if (viewModel.mOBPoint > 0) {
                viewModel.mOBPoint--
            }
            updateDisplayFairwayPoint()
        }

        binding.buttonFairwayBunkerPlus.setOnClickListener {
            if (viewModel.mBunkerPoint < viewModel.maxValue) {
                viewModel.mBunkerPoint++
            }
            updateDisplayFairwayPoint()
        }

        binding.buttonFairwayBunkerMinus.setOnClickListener {
            if (viewModel.mBunkerPoint > 0) {
                viewModel.mBunkerPoint--
            }
            updateDisplayFairwayPoint()
        }

        binding.buttonFairwayPenaltyPlus.setOnClickListener {
            if (viewModel.mPenaltyPoint < viewModel.maxValue) {
                viewModel.mPenaltyPoint++
            }
            updateDisplayFairwayPoint()
        }

        binding.buttonFairwayPenaltyMinus.setOnClickListener {
            if (viewModel.mPenaltyPoint > 0) {
                viewModel.mPenaltyPoint--
            }
            updateDisplayFairwayPoint()
        }
    }

    /**
     * The leaderboard button appears only while a competition code exists, and its listener is
     * removed otherwise. This method is called again whenever the code is cleared. Score card and
     * menu buttons are blocked by the over-ten error, and the score card also by a putt error.
     */
    private fun setMenuStatus() {
        if (viewModel.mCompeCode != null) {
            binding.leaderboard.visibility = View.VISIBLE
            binding.leaderboard.setOnClickListener {
                if (!showErrorNum10()) {
                    if (isValidPuttValue) {
                        isSaveAndMoveTo(FLAG_MOVE_LEADER_BOARD, true)
                    } else {
                        showPuttErrorDialog()
                    }
                }
            }
        } else {
            binding.leaderboard.visibility = View.GONE
            binding.leaderboard.setOnClickListener(null)
        }

        binding.scorecard.setOnClickListener {
            if (!showErrorNum10()) {
                if (isValidPuttValue) {
                    isSaveAndMoveTo(FLAG_MOVE_SCORECARD, true)
                } else {
                    showPuttErrorDialog()
                }
            }
        }

        binding.buttonMenuLeft.setOnClickListener {
            if (!showErrorNum10()) {
                showMenu()
            }
        }
    }

    /**
     * Redraws the three counts, then stores the score detail only for score bank types 1 and 3
     * (other types are logged and skipped), and always stores the fairway data.
     */
    private fun updateDisplayFairwayPoint() {
        setDisplayFairwayPoint()

        if (viewModel.mScoreBankTypeForFairway == 1 ||
            viewModel.mScoreBankTypeForFairway == 3
        ) {
            viewModel.updateScoreDetail()
        } else {
            Log.i(
                "gdo",
                "OnClickListener viewModel.getMScoreBankTypeForFairway()=" +
                    viewModel.mScoreBankTypeForFairway + " skip updateScoreDetail"
            )
        }
        viewModel.updateScoreFairWay()
    }

    /**
     * Error dialog with a single close button whose code is 9999, so onResultVerticalButtonDialog
     * does not treat it as a menu choice.
     */
    fun showErrorDialog(title: String, content: String) {
        VerticalButtonDialogFragment.newInstance(
            title,
            content,
            VerticalButtonDialogItem.IdButton(R.string.common_close, 9999)
        ).show(supportFragmentManager, "error")
    }

    /**
     * Shows the putt error with an OK button (code 9999) and sends an analytics screen that
     * depends on whether direct number input is active.
     */
    fun showPuttErrorDialog() {
        VerticalButtonDialogFragment.newInstance(
            R.string.sc_input_3_putt_error_dialog_title,
            0,
            VerticalButtonDialogItem.IdButton(R.string.common_ok, 9999)
        ).show(supportFragmentManager, "error")

        if (AppSharedPreferences().CURRENT_INPUT_METHOD_IS_NUMBER) {
            CSAnalytics.Screen.ScoreInputDirectDialogPuttError.send()
        } else {
            CSAnalytics.Screen.ScoreInputPlusMinusDialogPuttError.send()
        }
    }

    /**
     * Answers come back through the show-option dialog callbacks under HOLE_COMPLETE_DIALOG.
     */
    fun showHoleCompleteDialog() {
        YesNoShowOptionDialogFragment.newInstance(
            HOLE_COMPLETE_DIALOG,
            R.string.dl_hole_complete_title,
            R.string.dl_hole_complete,
            R.string.common_no_jp,
            R.string.common_yes_jp
        ).show(supportFragmentManager, "hole_complete_dialog")
    }

    /**
     * The confirm button answers with HOLE_NOT_INPUT_WARNING_DIALOG, which saves and opens the
     * score card.
     */
    private fun showInputHoleErrorDialog() {
        YesNoDialogFragment.newInstance(
            HOLE_NOT_INPUT_WARNING_DIALOG,
            R.string.sc_input_3_hole_input_error_title,
            R.string.sc_input_3_hole_input_error_msg,
            R.string.common_cancel,
            R.string.common_confirm
        ).show(supportFragmentManager, "hole_not_input_warning_dialog")
        CSAnalytics.Screen.ScoreInputMenuDialogNotEnteredHoleError.send()
    }

    /**
     * Chooses title, message and confirm label from whether putts are entered and whether a fellow
     * player exists, sending a Tracking event for the chosen case. When putts are off and there is
     * no fellow, no dialog is shown and the page change simply stands.
     */
    private fun showConfirmChangeHoleDialog() {
        val pair = when {
            viewModel.isInputPutt() && viewModel.haveAFellow -> {
                (
                    Triple(
                        R.string.sc_input_3_input_error_putt_on_a_fellow_title,
                        R.string.sc_input_3_input_error_putt_on_a_fellow_msg,
                        R.string.common_confirm
                    ) to
                        if (AppSharedPreferences().CURRENT_INPUT_METHOD_IS_NUMBER) {
                            Tracking.ScoreInputDirectDialogNotEnteredScoreErrorPuttONCompetitorON.send()
                            CSAnalytics.Screen.ScoreInputDirectDialogNotEnteredScoreErrorPuttONCompetitorON
                        } else {
                            Tracking.ScoreInputPlusMinusDialogNotEnteredScoreErrorPuttONCompetitorON.send()
                            CSAnalytics.Screen.ScoreInputPlusMinusDialogNotEnteredScoreErrorPuttONCompetitorON
                        }
                    )
            }
            viewModel.isInputPutt() && !viewModel.haveAFellow -> {
                (
                    Triple(
                        R.string.sc_input_3_input_error_putt_on_no_fellow_title,
                        R.string.sc_input_3_input_error_putt_on_no_fellow_msg,
                        R.string.sc_input_3_input_error_no_fellow_yes
                    ) to
                        if (AppSharedPreferences().CURRENT_INPUT_METHOD_IS_NUMBER) {
                            Tracking.ScoreInputDirectDialogNotEnteredScoreErrorPuttONCompetitorOFF.send()
                            CSAnalytics.Screen.ScoreInputDirectDialogNotEnteredScoreErrorPuttONCompetitorOFF
                        } else {
                            Tracking.ScoreInputPlusMinusDialogNotEnteredScoreErrorPuttONCompetitorOFF.send()
                            CSAnalytics.Screen.ScoreInputPlusMinusDialogNotEnteredScoreErrorPuttONCompetitorOFF
                        }
                    )
            }
            !viewModel.isInputPutt() && viewModel.haveAFellow -> {
                (
                    Triple(
                        R.string.sc_input_3_input_error_putt_off_a_fellow_title,
                        R.string.sc_input_3_input_error_putt_off_a_fellow_msg,
                        R.string.common_confirm
                    ) to
                        if (AppSharedPreferences().CURRENT_INPUT_METHOD_IS_NUMBER) {
                            Tracking.ScoreInputDirectDialogNotEnteredScoreErrorPuttOFFCompetitorON.send()
                            CSAnalytics.Screen.ScoreInputDirectDialogNotEnteredScoreErrorPuttOFFCompetitorON
                        } else {
                            Tracking.ScoreInputPlusMinusDialogNotEnteredScoreErrorPuttOFFCompetitorON.send()
                            CSAnalytics.Screen.ScoreInputPlusMinusDialogNotEnteredScoreErrorPuttOFFCompetitorON
                        }
                    )
            }
            else -> null
        }

        // The dialog's answers arrive under HOLE_CHANGE_HOLE_WARNING_DIALOG; the analytics screen
        // chosen above is sent after it is shown.
        if (pair != null) {
            val (res, csScreen) = pair
            YesNoDialogFragment.newInstance(
                HOLE_CHANGE_HOLE_WARNING_DIALOG,
                res.first,
                res.second,
                R.string.common_later,
                res.third
            ).show(supportFragmentManager, "move_hole_warning_dialog")
            csScreen.send()
        }
    }

    /**
     * Runs before caching: swiping is disabled and the current hole is stored. The
     * saveLocalCacheTaskResult observer re-enables swiping when the save reports success.
     */
    private fun saveLocalCachePrevProcess() {
        CustomViewPager.setIsEnable(false)
        viewModel.saveCurrentHolePref()
    }

    /**
     * Returns true, after showing the notice, while the over-ten input flag is set; callers then
     * stop their action.
     */
    private fun showErrorNum10(): Boolean {
        if (CustomViewPager.getIsEnableForNum10()) {
            val title = getString(R.string.common_notice)
            val msg = getString(R.string.common_input_ten_over_info)
            showErrorDialog(title, msg)
            return true
        }
        return false
    }

    /**
     * Marks the move as one this screen started, passes round identity and competition data to the
     * score card in editing status, refreshes the totals, and keeps the location service running.
     * Request 100 results are handled in onActivityResult.
     */
    private fun moveToScoreCard() {
        val adapter = inputPagerAdapter ?: return
        viewModel.mIsKeyPress = true
        val intent = Intent(this@Input3Activity, ScoreCardActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtra(ScoreCardActivity::localIdOrScoreNo, localIdOrScoreNo)
            putExtra(ScoreCardActivity::dbIndex, viewModel.mIdx)
            putExtra(ScoreCardActivity::scoreBankType, viewModel.mScoreBankType)
            putExtra(ScoreCardActivity::compeCode, viewModel.mCompeCode)
            putExtra(ScoreCardActivity::compeOwner, viewModel.mCompeOwner)
            putExtra(ScoreCardActivity::editingStatus, ScoreCardViewModel.EditStatus.Editing)
        }

        updateTotalScore(adapter)

        viewModel.isGoToCourseMapContext = true
        startActivityForResult(intent, 100)
    }

    /**
     * Needs a network connection; without one only the notice is shown. Request 201 brings
     * duplicate-member data back, and the tooltip state is reset after launch.
     */
    private fun moveToLeaderBoard() {
        val adapter = inputPagerAdapter ?: return
        if (!Utilities.isNetworkAvailable(this)) {
            val title = getString(R.string.common_notice)
            val msg = getString(R.string.cm_no_internet_connection)
            showErrorDialog(title, msg)
            return
        }

        viewModel.mIsKeyPress = true
        val intent = Intent(this@Input3Activity, LeaderBoardTableActivity::class.java).apply {
            putExtra("SCORE_BANK_TYPE", viewModel.mScoreBankType)
            putExtra("SCORE_BANK_COMPE_CODE", viewModel.mCompeCode)
            putExtra("SCORE_BANK_COMPE_OWNER", viewModel.mCompeOwner)
            putExtra("SCORE_BANK_GC_ID_EXTRA", viewModel.mGcId)
            putExtra("SCORE_BANK_GC_IDX_EXTRA", viewModel.mIdx)
            putExtra("FROM_INPUT_SCORE", true)
            putExtra(
                "SCORE_BANK_DUPLICATE_MEMBER",
                viewModel.mCompeDuplicateMemberName
            )
            putExtra(
                "SCORE_BANK_ROUND_DATE_EXTRA",
                viewModel.mRoundDate
            )
            putExtra("IS_CLICKABLE_CONFLICT", true)
            putExtra("localId", localIdOrScoreNo)
        }
        viewModel.isGoToCourseMapContext = true
        startActivityForResult(intent, 201)
        CompeUtils.getInstance().resetDetailToolTip()
        updateTotalScore(adapter)
    }

    /**
     * Recalculates running totals for the user's score and putts and for the three members before
     * any screen that shows totals is opened.
     */
    private fun updateTotalScore(adapter: Input3Adapter) {
        adapter.realTimeTotalUserScoreUpdate()
        adapter.realTimeTotalUserPatUpdate()
        adapter.realTimeTotalMem1ScoreUpdate()
        adapter.realTimeTotalMem2ScoreUpdate()
        adapter.realTimeTotalMem3ScoreUpdate()
    }

    /**
     * Stops with a dialog when a putt is invalid or any hole is incomplete. Otherwise it passes
     * round data and the last hole's entity to Input4 under request 100. Competition extras are
     * added only when a code exists. The slide direction follows rightIn.
     */
    private fun moveToInput4(rightIn: Boolean) {
        val adapter = inputPagerAdapter ?: return

        viewModel.mIsKeyPress = true

        val puttValue = adapter.isValidPuttValue()
        if (!puttValue) {
            showPuttErrorDialog()
            return
        }

        // 入力が完了しているかどうかを判定する
        val isScoreInputComplete = adapter.isScoreInputComplete()
        if (isScoreInputComplete != 1) {
            showInputHoleErrorDialog()
            return
        }
        if (isValidPuttValue) {
            updateTotalScore(adapter)
            val listScoreInputEntity = adapter.listScoreInputEntity
            if (listScoreInputEntity.size == 0) {
                return
            }
            // The last entity of the list is sent as SCORE_ENTITY; an empty list opens nothing.
            val item = listScoreInputEntity[listScoreInputEntity.size - 1]
            val intent = Intent(this@Input3Activity, Input4Activity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                putExtra(
                    "SCORE_BANK_TYPE",
                    viewModel.mScoreBankType
                )
                viewModel.mCompeCode?.let {
                    putExtra(
                        "SCORE_BANK_COMPE_CODE",
                        viewModel.mCompeCode
                    )
                    putExtra(
                        "SCORE_BANK_COMPE_OWNER",
                        viewModel.mCompeOwner
                    )
                    putExtra(
                        "LEADER_BOARD_BODY",
                        viewModel.mLeaderBoardBody
                    )
                }
                putExtra("SCORE_BANK_GC_ID_EXTRA", viewModel.mGcId)
                putExtra("SCORE_BANK_GC_IDX_EXTRA", viewModel.mIdx)
                putExtra("TEE_NO", viewModel.mTeeNo)
                putExtra("ROUND_PLUS_EVENT_ID", viewModel.mEventId)
                putExtra("ROUND_PLUS_GDO_USER_ID", viewModel.mGdoUserId)
                putExtra(
                    "SCORE_BANK_ROUND_DATE_EXTRA",
                    viewModel.mRoundDate
                )
                putExtra(
                    "SCORE_BANK_ROUND_DATE_MASTER_EXTRA",
                    viewModel.mRoundDateMaster
                )
                putExtra("MODIFY_FLAG", viewModel.modifyFlag)
                putExtra("SCORE_ENTITY", item)
                putExtra("SCORE_JPY", viewModel.mTotalMoney)
                putExtra(Input4Activity::localIdOrScoreNo, localIdOrScoreNo)
            }

            startActivityForResult(intent, 100)

            if (rightIn) {
                overridePendingTransition(R.anim.right_in, R.anim.left_out)
            } else {
                overridePendingTransition(R.anim.right_out, R.anim.left_in)
            }
        } else {
            if (CustomViewPager.getFlagErrorByWhat() != 0) {
                showPuttErrorDialog()
            }
        }
    }

    /**
     * Edit mode asks whether to discard the changes and exit. New entry asks whether to pause and
     * go home, unless the over-ten error is present, in which case only that notice appears.
     */
    private fun prepareBackScreenProcess() {
        if (viewModel.inputMode == Constant.InputMode.Edit) {
            val title = resources.getString(R.string.sc_menu1_destroy_and_exit_confirm_title)
            val body = resources.getString(R.string.sc_menu1_destroy_and_exit_confirm_body)
            val btnNo = getString(R.string.common_cancel)
            val btnYes = getString(R.string.common_destruction)
            createConfirmDialog(DESTROY_AND_EXIT_CONFIRM_DIALOG, title, body, btnNo, btnYes)
            CSAnalytics.Screen.ScoreInputMenuDialogDestructionConfirm.send()
        } else {
            if (!showErrorNum10()) {
                val title = getString(R.string.sc_input_3_save_back_confirm_title)
                val body = resources.getString(R.string.sc_input_3_save_back_confirm_msg)
                val btnNo = getString(R.string.common_cancel)
                val btnYes = getString(R.string.common_pause)
                createConfirmDialog(SAVE_BACK_CONFIRM_DIALOG, title, body, btnNo, btnYes)
                CSAnalytics.Screen.ScoreInputMenuDialogBackHomeConfirm.send()
            }
        }
    }

    /**
     * The menu opens only while swiping is enabled. Otherwise it shows the putt error when that
     * flag is set, or the over-ten notice, and shows nothing when neither applies.
     */
    private fun showMenu() {
        if (CustomViewPager.getIsEnable()) {
            onCreateDialogMenu()
        } else {
            val putValue = CustomViewPager.getFlagErrorByWhat()
            if (putValue != 0) {
                showPuttErrorDialog()
            } else if (CustomViewPager.getIsEnableForNum10()) {
                val title = getString(R.string.common_notice)
                val msg = getString(R.string.common_input_ten_over_info)
                showErrorDialog(title, msg)
            }
        }
    }

    /**
     * Flips the stored input method, then rebuilds the pager's input views, re-selects the current
     * hole and moves the highlight to match the new method.
     */
    private fun changeKeyboard() {
        val isNumber = !AppSharedPreferences().CURRENT_INPUT_METHOD_IS_NUMBER
        AppSharedPreferences().CURRENT_INPUT_METHOD_IS_NUMBER = isNumber

        if (inputPagerAdapter != null) {
            inputPagerAdapter!!.changeInputMethodByView(binding.viewpagerInput3)
            inputPagerAdapter!!.onPageSelected(viewModel.mCurrentHole, false)
            inputPagerAdapter!!.changeHighLight(isNumber, viewModel.mCurrentHole)
        }
    }

    /**
     * Menu buttons depend on whether all holes are complete; each button's code is a ScoreEditMenu
     * ordinal handled in menuEvent.
     */
    private fun onCreateDialogMenu() {
        inputPagerAdapter ?: return
        val isScoreInputComplete = inputPagerAdapter!!.isScoreInputComplete()
        VerticalButtonDialogFragment.newInstance(
            R.string.common_menu,
            0,
            *viewModel.getMenuDialogButtonInfoArray(isScoreInputComplete == 1)
        ).show(supportFragmentManager, "menu")
        CSAnalytics.Screen.ScoreInputMenu.send()
    }

    /**
     * 各種メニューの処理を振り分ける
     * @param which どのメニューが選択されたか
     */
    private fun menuEvent(which: Int) {
        // Codes outside the enum range are ignored. DeleteScore and ModifyCancel only open a
        // confirmation dialog, whose positive answer does the work later.
        when (ScoreEditMenu.values().getOrNull(which) ?: return) {
            ScoreEditMenu.ModifyRoundInfo -> buttonToInput2EventClick()
            ScoreEditMenu.SaveAndFinish -> isSaveAndMoveTo(FLAG_MOVE_INPUT4, true)
            ScoreEditMenu.Home -> {
                sendCsScreenName()
                isSaveAndMoveTo(FLAG_MOVE_TO_HOME, true)
                CSAnalytics.Screen.ScoreInputMenuDialogBackHomeConfirm.send()
            }
            ScoreEditMenu.DeleteScore -> {
                val title = getString(R.string.sc_menu3_discard_confirm_mess)
                val body = ""
                val btnNo = getString(R.string.common_cancel)
                val btnYes = getString(R.string.common_destruction)
                createConfirmDialog(DISCARD_CONFIRM_MESS_DIALOG, title, body, btnNo, btnYes)
                CSAnalytics.Screen.ScoreInputMenuDialogDestructionConfirm.send()
            }
            ScoreEditMenu.FinishModifyScore -> buttonFinishAndSaveEventClick()
            ScoreEditMenu.ModifyCancel -> {
                val title = resources.getString(R.string.sc_menu1_destroy_and_exit_confirm_title)
                val body = resources.getString(R.string.sc_menu1_destroy_and_exit_confirm_body)
                val btnNo = getString(R.string.common_cancel)
                val btnYes = getString(R.string.common_destruction)
                createConfirmDialog(DESTROY_AND_EXIT_CONFIRM_DIALOG, title, body, btnNo, btnYes)
                CSAnalytics.Screen.ScoreInputMenuDialogDestructionConfirm.send()
            }
            ScoreEditMenu.ReportCourseMapError -> {
                startActivity(
                    CourseMapReportErrorActivity.intentWithScoreAndTargetHole(
                        this,
                        viewModel.mGcId,
                        viewModel.mIdx,
                        viewModel.mCourseIdNo,
                        viewModel.inoutType,
                        viewModel.mHoleIdNo,
                        viewModel.localIdOrScoreNo,
                        viewModel.mScoreBankType,
                        false
                    )
                )
            }
            ScoreEditMenu.OperationInstructions -> {
                TutorialDialogFragment.newInstance().show(supportFragmentManager, "tutorial")
            }
            ScoreEditMenu.AboutPremiumPlan -> {
                transitionPremiumPlan()
            }
            ScoreEditMenu.CloseMenu -> {}
        }
    }

    /**
     * Opens the finish-and-save confirmation only when there is no putt error. Competition
     * tracking is sent in either case.
     */
    private fun buttonFinishAndSaveEventClick() {
        if (isValidPuttValue) {
            val title = getString(R.string.sc_menu3_finish_save_mess_dialog_title)
            val btnNo = getString(R.string.common_cancel)
            val btnYes = getString(R.string.common_save)
            val message = ""
            createConfirmDialog(FINISH_SAVE_MESS_DIALOG, title, message, btnNo, btnYes)
        } else {
            showPuttErrorDialog()
        }
        viewModel.sendTrackingCompe()
    }

    private fun buttonToInput2EventClick() {
        if (isValidPuttValue) {
            isSaveAndMoveTo(FLAG_MOVE_INPUT2, true)
        } else {
            showPuttErrorDialog()
        }
    }

    /**
     * All confirmations share one fragment tag; the answer is routed by resultCode in
     * onClickPositiveButton and onClickNegativeButton.
     */
    private fun createConfirmDialog(resultCode: Int, title: String, message: String, negativeBtn: String, positiveBtn: String) {
        YesNoDialogFragment.newInstance(
            resultCode,
            title,
            message,
            negativeBtn,
            positiveBtn
        ).show(supportFragmentManager, "confirm_dialog")
    }

    /**
     * Does nothing when the panel is already closed; otherwise it collapses it and clears the
     * direction highlight.
     */
    fun closeClubList() {
        if (binding.llExpandableView.height <= 0) {
            return
        }

        binding.llExpandableView.startAnimation(mCollapseAnimation)
        mButtonFairwaySelected?.isActivated = false
    }

    /**
     * Common entry point for leaving the screen. Only the direct summary type requires all holes
     * to be complete here; Input4 does its own checks later. The current page is flushed into the
     * list with putToList before caching, and the saveLocalCacheTaskResult observer then branches
     * on viewModel.mType.
     */
    fun isSaveAndMoveTo(type: Int, isRightSwipe: Boolean) {
        val adapter = inputPagerAdapter ?: return
        val isScoreInputComplete = adapter.isScoreInputComplete()
        if (type == FLAG_MOVE_DIRECT_INPUT4SUMMARY && isScoreInputComplete != 1) {
            showInputHoleErrorDialog()
            return
        }

        viewModel.saveCurrentHolePref()

        adapter.putToList(binding.viewpagerInput3.currentItem)
        viewModel.saveLocalCacheTask(
            type,
            isRightSwipe,
            adapter.listScoreInputEntity,
            adapter.isScoreInputComplete(),
            adapter.currentPos,
            onRequestListener
        ) { saveLocalCachePrevProcess() }
    }

    /**
     * Resets the stored current hole and sets RESULT_OK before anything else. Without a
     * competition the edit is rolled back at once. With one, a network connection is required, and
     * the rollback runs only after a successful join and score post; every failure shows the
     * cancel-edit error dialog instead.
     */
    private fun discardAndExit(isNew: Boolean) {
        viewModel.isMoveToInput4Summary = Input4SummaryActivity.isEdit()
        Utilities.getInstance().resetCurrentHolePref(this)
        setResult(Activity.RESULT_OK)

        // Without a loaded score model or input3Model nothing more happens, though the result and
        // stored hole were already reset.
        val inputModel = viewModel.mScoreInputModel ?: return
        inputModel.input3Model ?: return

        if (viewModel.mCompeCode == null) {
            cancelScoreEdit(isNew)
        } else {
            if (Utilities.isNetworkAvailable()) {
                launch(
                    {
                        // When no score bank is found, the edit is rolled back without posting to
                        // the competition.
                        val scoreBank = AbstractScoreBankModel.getScoreBank(
                            localIdOrScoreNo,
                            0
                        ) ?: run {
                            cancelScoreEdit(isNew)
                            return@launch
                        }

                        when (compeModel.joinCompeMultiAndPostScore(isNew, scoreBank).first) {
                            CompeModel.JoinCompeMultiAndPostScoreResult.Success -> {
                                cancelScoreEdit(isNew)
                            }
                            CompeModel.JoinCompeMultiAndPostScoreResult.JoinMultiError,
                            CompeModel.JoinCompeMultiAndPostScoreResult.PostCompeScoreError,
                            CompeModel.JoinCompeMultiAndPostScoreResult.Error -> {
                                // エラーダイアログ表示
                                showCancelScoreEditErrorDialog()
                            }
                        }
                    },
                    {
                        showCancelScoreEditErrorDialog()
                    }
                )
            } else {
                showCancelScoreEditErrorDialog()
            }
        }
    }

    private fun showCancelScoreEditErrorDialog() {
        VerticalButtonDialogFragment.newInstance(
            R.string.course_map_cancel_score_edit_error_dialog_title,
            R.string.course_map_cancel_score_edit_error_dialog_body,
            VerticalButtonDialogItem.IdButton(R.string.common_ok, CANCEL_SCORE_EDIT_ERROR_DIALOG)
        ).show(supportFragmentManager, "course_map_cancel_score_edit_error_dialog")
    }

    /**
     * Rolls back the stored scores with a loading dialog shown. Afterwards the course map resume
     * info is reset; a new round returns to the home screen, and an edited round opens the summary
     * above a cleared stack, with the home button placement chosen by
     * Input4SummaryActivity.isEdit().
     */
    private fun cancelScoreEdit(isNew: Boolean) {
        val mRollBackListener = object : Input3Model.RollBackScoreTaskListener {
            override fun onPreExecute() {
                loadingDialog.showNow(supportFragmentManager, LoadingDialogFragment.tag)
            }

            override fun onPostExecute(result: Boolean) {
                loadingDialog.dismiss()

                ResetMapResumeInfo.run(
                    1,
                    ResetMapResumeInfo.ResetPattern.All
                )

                if (isNew) {
                    moveToTop()
                } else {
                    viewModel.mIsKeyPress = true
                    startActivity(
                        Input4SummaryActivity.intentCommon(
                            this@Input3Activity,
                            Input4SummaryActivityParams(
                                if (viewModel.mScoreBankType == 1) 0 else 4,
                                viewModel.mCompeCode,
                                viewModel.mCompeOwner,
                                viewModel.mGcId,
                                viewModel.mIdx,
                                viewModel.mEventId,
                                viewModel.mGdoUserId,
                                LoginSession.getInstance().userId,
                                viewModel.mRoundDate,
                                viewModel.mRoundDateMaster,
                                if (Input4SummaryActivity.isEdit()) {
                                    Input4SummaryActivity.LayoutPattern.ShowHomeButtonInMenu
                                } else {
                                    Input4SummaryActivity.LayoutPattern.ShowHomeButtonInHeader
                                },
                                localIdOrScoreNo,
                                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                            )
                        )
                    )
                    finish()
                }
            }
        }
        viewModel.mScoreInputModel?.input3Model?.onRollBackScore(
            mRollBackListener,
            viewModel.mScoreBankType,
            true,
            isNew
        )
    }

    /**
     * Returns to the home screen, clearing activities above it, and marks the move so onStop does
     * not save again.
     */
    fun moveToTop() {
        viewModel.mIsKeyPress = true
        val intent = Intent(this, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        finish()
    }

    /**
     * Fixes the score bank type before building the summary parameters, logs the round identity,
     * then opens the summary under request 100 with the total money and the bar-graph flag.
     */
    private fun moveToInput4Summary() {
        viewModel.mIsKeyPress = true
        viewModel.setScoreBankType()

        FirebaseCrashlyticsLog.send(
            "SCORE_APP-1394",
            "Input3Activity.moveToInput4Summary : ゴルフ場ID - ${viewModel.mGcId}, ラウンド日 - ${Date(viewModel.mRoundDate)}, スコアタイプ - ${viewModel.mScoreBankType}"
        )
        val intentForResult = Input4SummaryActivity.intentFromInput3(
            this@Input3Activity,
            Input4SummaryActivityParams(
                viewModel.mScoreBankType,
                viewModel.mCompeCode,
                viewModel.mCompeOwner,
                viewModel.mGcId,
                viewModel.mIdx,
                viewModel.mEventId,
                viewModel.mGdoUserId,
                LoginSession.getInstance().userId,
                viewModel.mRoundDate,
                viewModel.mRoundDateMaster,
                Input4SummaryActivity.LayoutPattern.ShowHomeButtonInHeader,
                localIdOrScoreNo,
                Intent.FLAG_ACTIVITY_CLEAR_TOP
            ),
            viewModel.mTotalMoney,
            homeBarGraphUpdate
        )
        startActivityForResult(
            intentForResult,
            100
        )
    }

    /**
     * Score bank type 1 opens Input2Activity; every other type opens Input2FreeActivity with type
     * 5. Both receive the round identity, competition data, dates and course map flags, and the
     * handicaps of the user and of each member that has a name.
     */
    private fun moveToInput2() {
        viewModel.mIsKeyPress = true
        val intent = if (viewModel.mScoreBankType == 1) {
            Intent(this, Input2Activity::class.java).apply {
                putExtra("SCORE_BANK_TYPE", 1)
                putExtra(Input2Activity::editScoreLocalId, localIdOrScoreNo)
            }
        } else {
            Intent(this, Input2FreeActivity::class.java).apply {
                putExtra("SCORE_BANK_TYPE", 5)
                putExtra(Input2FreeActivity::editScoreNo, localIdOrScoreNo)
            }
        }.apply {
            putExtra("SCORE_BANK_INPUT_MODE_EXTRA", 1)
            putExtra("SCORE_BANK_COMPE_CODE", viewModel.mCompeCode)
            putExtra("SCORE_BANK_COMPE_OWNER", viewModel.mCompeOwner)
            putExtra("SCORE_BANK_GC_ID_EXTRA", viewModel.mGcId)
            putExtra("SCORE_BANK_GC_IDX_EXTRA", viewModel.mIdx)
            putExtra("ROUND_PLUS_EVENT_ID", viewModel.mEventId)
            putExtra("ROUND_PLUS_GDO_USER_ID", viewModel.mGdoUserId)
            putExtra("START_FROM_INPUT3", true)

            inputPagerAdapter?.getCurrentScoreInputEntity()?.let {
                putExtra(
                    Input2Activity::compeMemberHdcpData,
                    CompeMemberData(
                        it.userHdcp.toString(),
                        it.member1?.let { name ->
                            CompeMemberData.CompeMemberHdcp(
                                it.getCompeMember1Id(),
                                name,
                                it.member1Hdcp.toString()
                            )
                        },
                        it.member2?.let { name ->
                            CompeMemberData.CompeMemberHdcp(
                                it.getCompeMember2Id(),
                                name,
                                it.member2Hdcp.toString()
                            )
                        },
                        it.member3?.let { name ->
                            CompeMemberData.CompeMemberHdcp(
                                it.getCompeMember3Id(),
                                name,
                                it.member3Hdcp.toString()
                            )
                        }
                    )
                )
            }

            putExtra(
                "SCORE_BANK_ROUND_DATE_EXTRA",
                viewModel.mRoundDate
            )
            putExtra(
                "SCORE_BANK_ROUND_DATE_MASTER_EXTRA",
                viewModel.mRoundDateMaster
            )
            putExtra("SCORE_BANK_HISTORY", true)
            putExtra("EXTRAS_ROLLBACK", false)
            putExtra("SCORE_BANK_ROUNND_COMPLETE", Input4SummaryActivity.isScoreTemp())
            putExtra("PARAM_USE_COURSE_MAP", viewModel.useCourseMap)
            putExtra("FROM_COURSE_MAP_OR_SCORE_INPUT", true)
        }

        startActivity(intent)
    }

    /**
     * With a competition, a login token and no network, the final save cannot run: a notice is
     * shown and the loading dialog left open by saveScorePostProcess is dismissed.
     */
    private fun moveToSummaryTask() {
        if (viewModel.mCompeCode != null &&
            !Utilities.isNetworkAvailable(this) &&
            LoginSession.getInstance().accessToken != null
        ) {
            val title = getString(R.string.common_notice)
            val msg = getString(R.string.cm_no_internet_connection)
            showErrorDialog(title, msg)
            loadingDialog.dismiss()
            return
        }
        onInput3SaveTask(loadingDialog)
    }

    /**
     * Starts the final save task only when none is running. It refreshes totals, computes the
     * total money, marks sync as active and hands the last hole's entity and round data to
     * Input3SaveScoreTask, which receives the shared loading dialog.
     */
    private fun onInput3SaveTask(loading: LoadingDialogFragment) {
        val adapter = inputPagerAdapter ?: return
        if (mInput3SaveScoreTask == null || mInput3SaveScoreTask?.status == AsyncTask.Status.FINISHED) {
            updateTotalScore(adapter)
            val listScoreInputEntity = adapter.listScoreInputEntity
            if (listScoreInputEntity.size == 0) {
                return
            }
            val currentInput3Entity = listScoreInputEntity[listScoreInputEntity.size - 1]
            viewModel.mTotalMoney = validateSaienDialogModel.getTotalBirdie(viewModel.scoreInputFlatList)

            viewModel.activateIsSyncNow()
            mInput3SaveScoreTask = Input3SaveScoreTask(
                this@Input3Activity,
                localIdOrScoreNo,
                viewModel.mGcId,
                viewModel.mIdx,
                viewModel.mRoundDate,
                viewModel.mRoundDateMaster,
                viewModel.mScoreBankType,
                currentInput3Entity,
                viewModel.mEventId,
                viewModel.mGdoUserId,
                viewModel.mCompeCode,
                viewModel.mCompeOwner,
                viewModel.mLeaderBoardBody,
                viewModel.mTotalMoney,
                loading
            ).execute(false) as Input3SaveScoreTask
        }
    }

    /**
     * Shows the OB, bunker and penalty counts as plain numbers.
     */
    private fun setDisplayFairwayPoint() {
        binding.fairwayOBPoint.text = viewModel.mOBPoint.toString() + ""
        binding.fairwayBunkerPoint.text = viewModel.mBunkerPoint.toString() + ""
        binding.fairwayPenaltyPoint.text = viewModel.mPenaltyPoint.toString() + ""
    }

    /**
     * Up and Down are valid only on par 3 or lower. On a longer hole a stored Up (1) or Down (5)
     * is cleared together with the club and saved. For example, par 4 with point 1 ends with point
     * -1, no selected button and no highlight. Unknown codes also become -1. The buttons are then
     * redrawn from the result.
     */
    private fun setDisplayFairwayStatus() {
        val isParThree = viewModel.mPar <= HOLE_PAR_3
        if (!isParThree) {
            if (viewModel.mFairwayPoint == 1 ||
                viewModel.mFairwayPoint == 5
            ) {
                viewModel.mClubItemId = -1
                setClubSelected(viewModel.mClubItemId)
                viewModel.mFairwayPoint = -1
                viewModel.updateScoreFairWay()
            }
        }

        mButtonFairwaySelected = when (viewModel.mFairwayPoint) {
            1 -> if (isParThree) binding.buttonFairwayUp else null
            5 -> if (isParThree) binding.buttonFairwayDown else null
            2 -> binding.buttonFairwayLeft
            4 -> binding.buttonFairwayRight
            3 -> binding.buttonFairwayFine
            else -> {
                viewModel.mFairwayPoint = -1
                null
            }
        }

        val showAnimation = viewModel.mFairwayPoint != -1

        // Up and Down are enabled and clickable only on par 3 holes; their text is cleared and any
        // club name is set again below.
        with(binding.buttonFairwayUp) {
            isEnabled = isParThree
            isSelected = false
            isActivated = mButtonFairwaySelected === this && showAnimation
            setOnClickListener(if (isParThree) mOnFairwayDirectionClick else null)
            text = ""
        }

        with(binding.buttonFairwayDown) {
            isEnabled = isParThree
            isSelected = false
            isActivated = mButtonFairwaySelected === this && showAnimation
            setOnClickListener(if (isParThree) mOnFairwayDirectionClick else null)
            text = ""
        }

        with(binding.buttonFairwayLeft) {
            isSelected = false
            isActivated = mButtonFairwaySelected === this && showAnimation
            text = ""
        }

        with(binding.buttonFairwayRight) {
            isSelected = false
            isActivated = mButtonFairwaySelected === this && showAnimation
            text = ""
        }

        // The Fine button uses a different background on par 3 holes than on longer ones.
        with(binding.buttonFairwayFine) {
            isSelected = false
            isActivated = mButtonFairwaySelected === this && showAnimation
            setBackgroundResource(
                if (isParThree) {
                    R.drawable.button_fairway_on_oneon_selector
                } else {
                    R.drawable.button_fairway_on_fine_selector
                }
            )
            text = ""
        }

        // The selected direction button shows the chosen club's name and is marked selected only
        // when a club id above 0 is set.
        mButtonFairwaySelected?.apply {
            val name = if (viewModel.mClubItemId > 0) {
                viewModel.mListClubItems.find { it.cb_id == viewModel.mClubItemId }?.cb_name ?: ""
            } else {
                ""
            }
            text = name
            isSelected = viewModel.mClubItemId > 0
        }
    }

    /**
     * Public entry that reloads fairway data for the current hole; the result arrives in the
     * fairwayLoadTaskResult observer, which redraws the panel.
     */
    fun onLoadFairway() {
        inputPagerAdapter ?: return
        val current = inputPagerAdapter!!.getCurrentScoreInputEntity()
        viewModel.initFairWay(current)
        viewModel.fairwayLoadTask(RoundType.entries[current.roundType])
    }

    private fun dismissProgressDialog() {
        if (!isFinishing) {
            loadingDialog.dismiss()
        }
    }

    /**
     * Marks at most the button whose club id matches; -1 clears every selection. The matching club
     * name is also written onto the selected direction button, and the id is stored in the view
     * model.
     */
    private fun setClubSelected(clubItemId: Int) {
        clubButtonList.forEachIndexed { i, button ->
            if (i >= viewModel.mListClubItems.size) {
                button.visibility = View.INVISIBLE
                return@forEachIndexed
            }
            button.visibility = View.VISIBLE

            val item = viewModel.mListClubItems[i]
            val selected = clubItemId == item.cb_id
            if (selected) {
                mButtonFairwaySelected?.apply {
                    isSelected = true
                    text = item.cb_name
                    isAllCaps = false
                }
            }
            button.isSelected = selected
        }

        viewModel.mClubItemId = clubItemId
    }

    /**
     * コースマップ画面へ遷移
     */
    private fun transitionCourseMap() {
        val intent = Intent(this@Input3Activity, CourseMapActivity::class.java)
        startNextActivity(intent)
    }

    /**
     * プレミアムプラン画面へ遷移
     */
    private fun transitionPremiumPlan() {
        val adapter = inputPagerAdapter ?: return
        viewModel.mIsKeyPress = true
        val intent = Intent(this@Input3Activity, PremiumPlanActivity::class.java).apply {
            putExtra(PremiumPlanActivity::backToPreviousScreen, true)
        }

        updateTotalScore(adapter)
        startActivityForResult(intent, 3333)
    }

    /**
     * スコアを保存したのち、その他画面への遷移を行う
     * @param intent
     */
    private fun startNextActivity(intent: Intent) {
        // Caches the scores without navigating (type -1), then fills the course map intent with
        // round, competition, score and course data. The menu type is complete for a new entry
        // coming from Input4 or with any complete score, incomplete for other new entries, and
        // modify in edit mode. For example, a new entry with isScoreInputComplete 0 and not from
        // Input4 gets the incomplete type.
        val adapter = inputPagerAdapter ?: return
        viewModel.saveLocalCacheTask(
            -1,
            false,
            adapter.listScoreInputEntity,
            adapter.isScoreInputComplete(),
            adapter.currentPos,
            onRequestListener
        ) { saveLocalCachePrevProcess() }
        val menuKeyType = if (viewModel.inputMode == Constant.InputMode.New) {
            if (isFromInput4 || adapter.isScoreInputComplete() > 0) CourseMapActivity.MENU_DIALOG_INPUT_SCORE_AND_COMPLETE else CourseMapActivity.MENU_DIALOG_INPUT_SCORE_AND_UN_COMPLETE
        } else {
            CourseMapActivity.MENU_DIALOG_MODIFY_SCORE
        }
        intent.apply {
            putExtra(CourseMapActivity::menuKeyType, menuKeyType)
            putExtra("PARAM_IS_INPUT_COMPLETED", adapter.isScoreInputComplete() == 1)

            // コンペプラス用
            putExtra("SCORE_BANK_TYPE", viewModel.mScoreBankType)
            if (viewModel.mCompeCode != null) {
                putExtra("SCORE_BANK_COMPE_CODE", viewModel.mCompeCode)
                putExtra("SCORE_BANK_COMPE_OWNER", viewModel.mCompeOwner)
                putExtra("LEADER_BOARD_BODY", viewModel.leaderBoardMakeBody())
            }

            // 重複メンバー対応用
            putExtra("SCORE_BANK_DUPLICATE_MEMBER", viewModel.mCompeDuplicateMemberName)
            putExtra("SCORE_BANK_DUPLICATE_MEMBER_SCORES", viewModel.mDuplicateScoreStr)
            putExtra("SCORE_BANK_GC_ID_EXTRA", viewModel.mGcId)
            putExtra("SCORE_BANK_GC_IDX_EXTRA", viewModel.mIdx)
            putExtra("ROUND_PLUS_EVENT_ID", viewModel.mEventId)
            putExtra("ROUND_PLUS_GDO_USER_ID", viewModel.mGdoUserId)
            putExtra("SCORE_BANK_ROUND_DATE_EXTRA", viewModel.mRoundDate)
            putExtra("SCORE_BANK_ROUND_DATE_MASTER_EXTRA", viewModel.mRoundDateMaster)
            // 修正フラグ用
            putExtra("MODIFY_FLAG", viewModel.modifyFlag)
            // スコア
            val list = ArrayList<ScoreInputEntity>()
            list.addAll(adapter.listScoreInputEntity)
            putExtra("PARAM_SCORE_ENTITY_LIST", list)
            putExtra("SCORE_BANK_HOLE_ID_NO_EXTRA", viewModel.mCurrentHole)
            putExtra("PARAM_INPUT3_MODEL", viewModel.mScoreInputModel?.input3Model)
            putExtra("PARAM_MODIFY_DATE", viewModel.mScoreInputModel?.modifyDate)
            // The front course info requires mAbstractScoreBank to be loaded; back course info is
            // added only when a back in/out type exists.
            putExtra(
                "PARAM_FRONT_COURSE_INFO",
                CourseMapMainViewModel.SelectedCourseInfo(
                    viewModel.mAbstractScoreBank!!.front_course_id_no,
                    viewModel.mAbstractScoreBank!!.front_inout_type
                )
            )
            if (viewModel.mAbstractScoreBank?.back_inout_type != null) {
                putExtra(
                    "PARAM_BACK_COURSE_INFO",
                    CourseMapMainViewModel.SelectedCourseInfo(
                        viewModel.mAbstractScoreBank!!.back_course_id_no,
                        viewModel.mAbstractScoreBank!!.back_inout_type
                    )
                )
            }
            // The extra course is read with lookup 3 for score bank type 1 and 2 otherwise, and
            // added only when found.
            AbstractScoreBankModel.getScoreBank(
                localIdOrScoreNo,
                if (viewModel.mScoreBankType == 1) 3 else 2
            )?.let {
                putExtra(
                    "PARAM_EXTRA_COURSE_INFO",
                    CourseMapMainViewModel.SelectedCourseInfo(it.course_id_no, it.inout_type)
                )
            }
            putExtra("PARAM_TEE_NO", viewModel.mTeeNo)
            putExtra("PARAM_RESET_RESUME_INFO_PATTERN", viewModel.resetPattern)
            putExtra("PARAM_IS_KEEP_CARRY_AND_PIN_POSITION", viewModel.isKeepCarryAndPinPosition)
            putExtra(CourseMapActivity::localIdOrScoreNo, localIdOrScoreNo)
            putExtra("SCORE_BANK_INPUT_MODE_EXTRA", viewModel.inputMode)
        }

        // Keeps the location service running across this transition, and request 100 results come
        // back to onActivityResult.
        viewModel.isGoToCourseMapContext = true

        startActivityForResult(intent, 100)
    }

    /**
     * Set up ViewModel observing
     */
    private fun setUpObserve() {
        viewModel.fairwayLoadTaskResult.observe(
            this,
            Observer { result ->
                Log.i(
                    "input2",
                    "FairwayLoadTask doPostExecute viewModel.getMHoleIdNo()=" + viewModel.mHoleIdNo +
                        " viewModel.getMClubItemId()=" + viewModel.mClubItemId +
                        " viewModel.getMOBPoint()=" + viewModel.mOBPoint
                )
                // On a successful load the direction and counts are redrawn; the club selection is
                // restored and the loading dialog dismissed in either case.
                if (result) {
                    setDisplayFairwayStatus()
                    setDisplayFairwayPoint()
                }
                setClubSelected(viewModel.mClubItemId)

                dismissProgressDialog()

                Log.i("input2", "FairwayLoadTask doPostExecute finish")
            }
        )

        // A null list or a missing score model ends the screen after resetting the stored hole.
        // Otherwise the list and position sets are stored, an unset current hole (-1) is read from
        // preferences, and the pager is built.
        viewModel.inputList.observe(
            this,
            Observer { listScoreInput ->
                if (!isFinishing) {
                    loadingDialog.dismiss()
                }
                viewModel.mListScoreInput = listOf()
                if (listScoreInput == null || viewModel.mScoreInputModel == null) {
                    Utilities.getInstance().resetCurrentHolePref(this@Input3Activity)
                    finish()
                    return@Observer
                }

                viewModel.mListScoreInput = listScoreInput
                viewModel.calculatePositionSet()
                if (viewModel.mCurrentHole == -1) {
                    // 現在ホールが未設定の場合はPrefから取り出す
                    viewModel.mCurrentHole = AppSharedPreferences().SCORE_BANK_HOLE_ID_NO_EXTRA
                }
                setInput3Adapter()
            }
        )

        // Runs after each cache save. Only a success re-enables swiping and continues the pending
        // move; Input4 is reached through moveToInput4, and every other listed type through save.
        // Type -1 matches no branch.
        viewModel.saveLocalCacheTaskResult.observe(
            this,
            Observer { isSuccess ->
                if (isSuccess) {
                    CustomViewPager.setIsEnable(true)

                    when (viewModel.mType) {
                        FLAG_MOVE_INPUT4 -> {
                            inputPagerAdapter?.setBackgroundLastPage()
                            moveToInput4(viewModel.mRightSwipe)
                        }
                        FLAG_MOVE_INPUT4SUMMARY_OR_TOP,
                        FLAG_MOVE_SCORECARD,
                        FLAG_MOVE_INPUT2,
                        FLAG_MOVE_LEADER_BOARD,
                        FLAG_MOVE_DIRECT_INPUT4SUMMARY,
                        FLAG_MOVE_TO_HOME -> save(viewModel.mType)
                    }
                }
            }
        )

        useCourseMapController.setUpUseCourseMap()
    }

    /**
     * Records the move type, which onStop and saveScorePostProcess read. It shows the loading
     * dialog, reloads the input list from storage and persists it as free holes for type 5 or as
     * regular holes otherwise. An empty list skips persisting, but the post-process still runs.
     */
    private fun save(type: Int) {
        viewModel.mSaveType = type

        if (!isFinishing) {
            loadingDialog.showNow(supportFragmentManager, LoadingDialogFragment.tag)
        }

        val listScoreDto = ScoreInputModel(
            this@Input3Activity,
            viewModel.localIdOrScoreNo,
            viewModel.mGcId,
            viewModel.mTeeNo,
            viewModel.mDbType,
            viewModel.mScoreBankType,
            viewModel.mInputMode,
            Input4SummaryActivity.isEdit()
        ).getInputList()
        val saveUtils = Input3SaveScoreUtils(
            this@Input3Activity,
            viewModel.mScoreBankType,
            localIdOrScoreNo
        )
        if (listScoreDto.isEmpty()) {
            saveScorePostProcess()
        } else {
            if (viewModel.mScoreBankType == 5) {
                saveUtils.saveScoreForFreeHoles(listScoreDto)
            } else {
                saveUtils.saveScoreHoles(listScoreDto)
            }

            saveScorePostProcess()
        }
    }

    /**
     * The loading dialog stays open for the direct summary type, because moveToSummaryTask hands
     * it to the save task. Each move type then leads to its screen.
     */
    private fun saveScorePostProcess() {
        if (viewModel.mSaveType != FLAG_MOVE_DIRECT_INPUT4SUMMARY && !isFinishing) {
            loadingDialog.dismiss()
        }

        when (viewModel.mSaveType) {
            // Outside summary edit mode this goes home; in edit mode it returns to the summary.
            FLAG_MOVE_INPUT4SUMMARY_OR_TOP -> {
                if (!Input4SummaryActivity.isEdit()) {
                    viewModel.mIsKeyPress = true
                    goToHome()
                } else {
                    moveToInput4Summary()
                }
            }
            FLAG_MOVE_SCORECARD -> moveToScoreCard()
            FLAG_MOVE_LEADER_BOARD -> moveToLeaderBoard()
            // Score bank type 1 fetches course details before opening round info. Failure and
            // no-network results show a dialog whose button code is the result's code, and
            // launch's second block only dismisses the loading dialog. Other types open the screen
            // at once.
            FLAG_MOVE_INPUT2 -> {
                if (viewModel.mScoreBankType == 1) {
                    loadingDialog.showNow(supportFragmentManager, LoadingDialogFragment.tag)

                    launch(
                        {
                            val result = viewModel.fetchCourseDetail()
                            when (result) {
                                SyncScoreModelJava.GetCourseDetailResult.Success -> {
                                    loadingDialog.dismiss()
                                    moveToInput2()
                                }
                                SyncScoreModelJava.GetCourseDetailResult.Failure -> {
                                    loadingDialog.dismiss()
                                    VerticalButtonDialogFragment.newInstance(
                                        R.string.old_course_detail_round_info_dialog_failure_title,
                                        R.string.old_course_detail_dialog_failure_message,
                                        VerticalButtonDialogItem.IdButton(R.string.common_ok, result.code)
                                    ).show(supportFragmentManager, result.name)
                                }
                                SyncScoreModelJava.GetCourseDetailResult.NetworkOff -> {
                                    loadingDialog.dismiss()
                                    VerticalButtonDialogFragment.newInstance(
                                        R.string.old_course_detail_round_info_dialog_network_off_title,
                                        R.string.old_course_detail_dialog_network_off_message,
                                        VerticalButtonDialogItem.IdButton(R.string.common_ok, result.code)
                                    ).show(supportFragmentManager, result.name)
                                }
                            }
                        },
                        {
                            loadingDialog.dismiss()
                        }
                    )
                } else {
                    moveToInput2()
                }
            }
            FLAG_MOVE_DIRECT_INPUT4SUMMARY -> moveToSummaryTask()
            FLAG_MOVE_TO_HOME -> goToHome()
            else -> {}
        }
    }

    /**
     * Goes home with the bar-graph flag and sets result 9999, which this class's own
     * onActivityResult treats like RESULT_OK for request 100, so a parent of the same kind also
     * finishes.
     */
    private fun goToHome() {
        val intent = Intent(this, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtra("HOME_BAR_GRAPH_UPDATE", homeBarGraphUpdate)
        startActivity(intent)
        setResult(9999)
        finish()
    }

    /**
     * Sends the course map tracking event and asks the controller to prepare the map for this
     * course; launch's second block dismisses the loading dialog.
     */
    private fun downloadCourseMapData() {
        launch(
            {
                Tracking.ScoreInputCoursemap.send()
                useCourseMapController.useCourseMap(viewModel.mGcId)
            },
            {
                loadingDialog.dismiss()
            }
        )
    }

    /**
     * ダウンロード完了時処理
     */
    override fun onCourseMapDownloadSuccess() {
        transitionCourseMap()
    }

    /**
     * ソーシャルログインダイアログを生成する
     */
    override fun dialogSocialLogin(): DialogSocialLogin {
        dialogSocialLogin = DialogSocialLogin(this)
        return dialogSocialLogin!!
    }

    /**
     * プレミアムプランの状態を確認し、Viewを更新する
     */
    fun updatePremiumPlanState() {
        launch(
            {
                viewModel.isSubScribed = premiumPlanViewModel.isSubScribedPremiumPlan()
            }
        )
    }

    override fun onCourseMapDownloadFailure() {}

    /**
     * Dialog codes 0–6 separate the yes/no dialog answers; 9999 matches the close button code that
     * onResultVerticalButtonDialog skips. The FLAG_MOVE values are the move types stored as
     * viewModel.mType and mSaveType, and -1 is used for cache-only saves.
     */
    companion object {
        private const val DESTROY_AND_EXIT_CONFIRM_DIALOG = 1
        private const val SAVE_BACK_CONFIRM_DIALOG = 2
        private const val DISCARD_CONFIRM_MESS_DIALOG = 3
        private const val FINISH_SAVE_MESS_DIALOG = 4
        private const val HOLE_NOT_INPUT_WARNING_DIALOG = 5
        private const val HOLE_CHANGE_HOLE_WARNING_DIALOG = 6
        private const val HOLE_COMPLETE_DIALOG = 0
        private const val CANCEL_SCORE_EDIT_ERROR_DIALOG = 9999

        const val LOCAL_ID_OR_SCORE_NO = "localIdOrScoreNo"

        const val FROM_SCORECARD = "FROM_SCORECARD"

        const val MAX_SCORE = 19

        const val MAX_HOLE_FOR_A_ROUND = 9

        /**
         * Holes with par at or below this value allow the Up and Down directions.
         */
        const val HOLE_PAR_3 = 3

        const val MAX_OB = 9

        const val FLAG_MOVE_INPUT4 = 0
        const val FLAG_MOVE_INPUT4SUMMARY_OR_TOP = 1
        const val FLAG_MOVE_SCORECARD = 3
        const val FLAG_MOVE_LEADER_BOARD = 5
        const val FLAG_MOVE_INPUT2 = 4
        const val FLAG_MOVE_DIRECT_INPUT4SUMMARY = 6
        const val FLAG_MOVE_TO_HOME = 7

        const val FAIRWAY_FINE_VALUE = 2

        const val EXTRAS_OWNER_POSITION_FLAG = "EXTRAS_OWNER_POSITION_FLAG"
        const val EXTRAS_OWNER_POSITION_SET = "EXTRAS_OWNER_POSITION_SET"
    }
}
