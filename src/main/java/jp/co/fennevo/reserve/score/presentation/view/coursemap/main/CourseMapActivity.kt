/*
 * Shows a golf course map one hole per page in a ViewPager with custom hole tabs, follows the
 * user's GPS position, and routes menu choices to the score input, score card, summary and home
 * screens. onCreate turns the intent extras and the GCMappingModel entries into the page list,
 * hands them to CourseMapMainViewModel, restores saved map status, and then builds the views and
 * applies the premium plan state in a coroutine. setUpObserver wires the view model's LiveData to
 * the screen. Location fixes flow from LocationInfoReceiver through onLocationResult into the view
 * model's queue, and the computed position comes back through an observer that can offer a move to
 * the next hole. Dialogs report back through onResultVerticalButtonDialog and
 * onClickPositiveButton with integer IDs. Finishing actions set resetPattern, which onDestroy
 * applies to the saved resume information.
 */
package jp.co.fennevo.reserve.score.presentation.view.coursemap.main

import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import com.google.android.gms.location.LocationResult

import java.io.Serializable
import java.util.Date

import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.ScoreApplication
import jp.co.fennevo.reserve.score.databinding.ActivityCourseMapBinding
import jp.co.fennevo.reserve.score.databinding.LayoutCourseMapLastTabBinding
import jp.co.fennevo.reserve.score.databinding.LayoutCourseMapTabBinding
import jp.co.fennevo.reserve.score.entity.Input4SummaryActivityParams
import jp.co.fennevo.reserve.score.entity.localfile.ResumeGolfCourseInfo
import jp.co.fennevo.reserve.score.entity.localfile.ScoreInputEntity
import jp.co.fennevo.reserve.score.entity.transitionparams.CompeMemberData
import jp.co.fennevo.reserve.score.extension.Extra
import jp.co.fennevo.reserve.score.extension.launch
import jp.co.fennevo.reserve.score.extension.putExtra
import jp.co.fennevo.reserve.score.model.AbstractScoreBankModel
import jp.co.fennevo.reserve.score.model.CompeModel
import jp.co.fennevo.reserve.score.model.Input3Model
import jp.co.fennevo.reserve.score.model.coursemap.GCMappingModel
import jp.co.fennevo.reserve.score.model.coursemap.GolfCourseModel
import jp.co.fennevo.reserve.score.model.coursemap.HoleModel
import jp.co.fennevo.reserve.score.model.input.score.Input3SaveScoreTask
import jp.co.fennevo.reserve.score.model.input.score.ValidateSaienDialogModel
import jp.co.fennevo.reserve.score.model.social.login.LoginSession
import jp.co.fennevo.reserve.score.presentation.common.BaseActivity
import jp.co.fennevo.reserve.score.presentation.common.coursemap.CourseMapDownload
import jp.co.fennevo.reserve.score.presentation.common.coursemap.CourseMapDownloadController
import jp.co.fennevo.reserve.score.presentation.common.customview.CustomViewPager
import jp.co.fennevo.reserve.score.presentation.common.customview.Downloading
import jp.co.fennevo.reserve.score.presentation.common.customview.coursemap.CourseMapCustomViewPager
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.ErrorDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.LoadingDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.LoginErrorDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogClickListener
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogItem
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.YesNoDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.permission.CheckedListener
import jp.co.fennevo.reserve.score.presentation.common.permission.Permissions
import jp.co.fennevo.reserve.score.presentation.service.coursemap.LocationInfoReceiver
import jp.co.fennevo.reserve.score.presentation.service.coursemap.LocationService
import jp.co.fennevo.reserve.score.presentation.service.coursemap.ResetMapResumeInfo
import jp.co.fennevo.reserve.score.presentation.view.billing.PremiumPlanActivity
import jp.co.fennevo.reserve.score.presentation.view.coursemap.main.tutorial.TutorialDialogFragment
import jp.co.fennevo.reserve.score.presentation.view.coursemap.reporterror.CourseMapReportErrorActivity
import jp.co.fennevo.reserve.score.presentation.view.coursemap.setting.CourseMapSettingActivity
import jp.co.fennevo.reserve.score.presentation.view.home.MainActivity
import jp.co.fennevo.reserve.score.presentation.view.input.done.Input4Activity
import jp.co.fennevo.reserve.score.presentation.view.input.done.Input4SummaryActivity
import jp.co.fennevo.reserve.score.presentation.view.input.playinfo.Input2Activity
import jp.co.fennevo.reserve.score.presentation.view.input.score.Input3Activity
import jp.co.fennevo.reserve.score.presentation.view.login.DialogSocialLogin
import jp.co.fennevo.reserve.score.presentation.view.scorecard.ScoreCardActivity
import jp.co.fennevo.reserve.score.repository.localfile.AppSharedPreferences
import jp.co.fennevo.reserve.score.utils.Constant
import jp.co.fennevo.reserve.score.utils.DateTimeUtils
import jp.co.fennevo.reserve.score.utils.MapUtils
import jp.co.fennevo.reserve.score.utils.Utilities
import jp.co.fennevo.reserve.score.utils.observeOnChanged
import jp.co.fennevo.reserve.score.utils.tracking.FirebaseCrashlyticsLog
import jp.co.fennevo.reserve.score.utils.tracking.Tracking
import jp.co.fennevo.reserve.score.utils.tracking.solraren.CSAnalytics
import jp.co.fennevo.reserve.score.viewmodel.GeneralAndroidViewModelFactory
import jp.co.fennevo.reserve.score.viewmodel.billing.PremiumPlanViewModel
import jp.co.fennevo.reserve.score.viewmodel.coursemap.CourseMapDownloadViewModel
import jp.co.fennevo.reserve.score.viewmodel.coursemap.CourseMapMainViewModel
import jp.co.fennevo.reserve.score.viewmodel.coursemap.reporterror.SelectedCourseData
import jp.co.fennevo.reserve.score.viewmodel.scorecard.ScoreCardViewModel

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Implements the dialog listener interfaces so dialog fragments call back into this activity with
 * their result codes, and implements CourseMapDownload so CourseMapDownloadController can use its
 * downloading dialog and view model and report download success or failure back here.
 */
class CourseMapActivity : BaseActivity(),
    VerticalButtonDialogClickListener,
    YesNoDialogFragment.YesNoDialogClickListener,
    LoginErrorDialogFragment.BackKeyListener,
    LoginErrorDialogFragment.DialogBtnListener,
    Downloading.AbortDownloadListener,
    CourseMapDownload {

    /**
     * Holds the intent extra keys that callers use to start this screen, plus plain integer IDs
     * for dialogs and menu buttons. The IDs are matched only by the callback that receives them,
     * so the same number can mean different dialogs in onResultVerticalButtonDialog and
     * onClickPositiveButton, for example 6 is a permission button in the first and END_MAP_DIALOG
     * in the second.
     */
    companion object {
        /**
         * When this extra is true, onCreate copies the current carry, pin position, map status and
         * operation status preferences into their score-input counterparts before anything else
         * reads them.
         */
        const val PARAM_IS_KEEP_CARRY_AND_PIN_POSITION = "PARAM_IS_KEEP_CARRY_AND_PIN_POSITION"
        /**
         * Carries a ResetMapResumeInfo.ResetPattern; onCreate applies it once, together with
         * menuKeyType, before the view model is initialized.
         */
        const val PARAM_RESET_RESUME_INFO_PATTERN = "PARAM_RESET_RESUME_INFO_PATTERN"
        /**
         * The front course info is cast with a non-null cast wherever it is read, so a caller that
         * omits it makes onCreate throw; the back and extra course infos use safe casts and may be
         * absent.
         */
        const val PARAM_FRONT_COURSE_INFO = "PARAM_FRONT_COURSE_INFO"
        const val PARAM_BACK_COURSE_INFO = "PARAM_BACK_COURSE_INFO"
        const val PARAM_EXTRA_COURSE_INFO = "PARAM_EXTRA_COURSE_INFO"
        const val PARAM_TEE_NO = "PARAM_TEE_NO"
        /**
         * Decides the finish path: when true, roundFinish goes to Input4Activity and
         * scoreInputFinishProcess saves the score; when false both fall back to the not-input
         * warning dialog.
         */
        const val PARAM_IS_INPUT_COMPLETED = "PARAM_IS_INPUT_COMPLETED"
        /**
         * Set to true on the intent sent to Input2Activity when the user leaves this screen from
         * the mode where the map is used without score input.
         */
        const val PARAM_IS_FROM_COURSE_MAP_UN_USED_INPUT_SCORE =
            "PARAM_IS_FROM_COURSE_MAP_UN_USED_INPUT_SCORE"
        /**
         * An ArrayList of ScoreInputEntity; the save, confirm and round-info paths all use its
         * last element as the current score state.
         */
        const val PARAM_SCORE_ENTITY_LIST = "PARAM_SCORE_ENTITY_LIST"
        /**
         * A serialized Input3Model whose score is deleted or rolled back by the destroy and
         * cancel-edit paths.
         */
        const val PARAM_INPUT3_MODEL = "PARAM_INPUT3_MODEL"
        const val PARAM_MODIFY_DATE = "PARAM_MODIFY_DATE"

        // DialogFragmentのID
        private const val LOCATION_PERMISSION_DIALOG = 0
        private const val DEBUG_PERMISSION_DIALOG = 2
        const val HOLE_NOT_INPUT_WARNING_DIALOG = 1
        /**
         * Button IDs of the GPS mode dialog built in showModeChangeDialog: button 1 turns GPS on
         * in high accuracy mode, button 2 turns it on in the other mode, and button 3 turns GPS
         * off.
         */
        private const val GPS_MODE_CHANGE_DIALOG_BUTTON1 = 0
        private const val GPS_MODE_CHANGE_DIALOG_BUTTON2 = 1
        private const val GPS_MODE_CHANGE_DIALOG_BUTTON3 = 2
        private const val LOCATION_OFF_DIALOG_BUTTON = 3
        private const val GPS_HIGH_ACCURACY_MODE_DIALOG_BUTTON1 = 3
        private const val GPS_HIGH_ACCURACY_MODE_DIALOG_BUTTON2 = 4
        private const val LOCATION_PERMISSION_DENIED_DIALOG_BUTTON = 5
        private const val STORAGE_PERMISSION_DENIED_DIALOG_BUTTON = 6
        private const val SCORE_EDITTING_DIALOG = 4
        private const val NEXT_HOLE_DIALOG = 5
        private const val END_MAP_DIALOG = 6
        private const val UPDATE_COURSE_MAP_DIALOG = 7
        private const val CANCEL_SCORE_EDIT_ERROR_DIALOG = 7

        /**
         * Values of menuKeyType. MENU_DIALOG_UN_USED_INPUT_SCORE (0) selects the map-only mode,
         * which changes where the score input button leads, which resume slot saveResumeInfo
         * writes, whether next-hole prompts appear, and whether onCreate resets other-hole resume
         * info.
         */
        const val MENU_DIALOG_UN_USED_INPUT_SCORE = 0
        const val MENU_DIALOG_INPUT_SCORE_AND_COMPLETE = 1
        const val MENU_DIALOG_INPUT_SCORE_AND_UN_COMPLETE = 2
        const val MENU_DIALOG_MODIFY_SCORE = 3
        /**
         * Result codes of the menu dialog buttons returned by getMenuDialogButtonInfoArray;
         * onResultVerticalButtonDialog dispatches on them, and any code it does not name goes to
         * courseMapDownloadController.
         */
        const val MENU_FINISH_AND_GO_TO_HOME = 8
        const val MENU_MODIFY_COURSE_INFO = 9
        const val MENU_MODIFY_ROUND_INFO = 10
        const val MENU_MAP_DESCRIPTION = 11
        const val MENU_TRANSITION_PREMIUM_PLAN = 12
        const val MENU_FINISH_AND_SAVE = 14
        const val MENU_PAUSE_AND_GO_TO_HOME = 15
        const val MENU_DESTROY_SCORE = 16
        const val MENU_FINISH_MODIFY_SCORE = 17
        const val MENU_CANCEL_EDIT = 18
        const val MENU_UPDATE_COURSE_MAP = 19
        const val MENU_REPORT_COURSE_MAP_ERROR = 20

        /**
         * Highest page index usable without a subscription: pages 0, 1 and 2 are free, so with
         * currentItem 2 GPS can be switched on, while at currentItem 3 an unsubscribed user gets
         * the premium confirm dialog instead.
         */
        const val RESTRICTION_SWITCHING_INDEX = 2

        /**
         * Yes/no dialog ID whose positive button opens the premium plan screen through
         * transitionPremiumPlanActivity.
         */
        private const val DIALOG_RESTRICT_REMOVED_CONFIRM = 12

        /**
         * IDs passed to showConfirmDialog by the menu branches; onClickPositiveButton runs the
         * matching action only after the user confirms.
         */
        private const val CONFIRM_PAUSE_AND_GO_TO_HOME = 8
        private const val CONFIRM_DESTROY_SCORE = 9
        private const val CONFIRM_FINISH_MODIFY_SCORE = 10
        private const val CONFIRM_CANCEL_EDIT = 11

        /**
         * Fraction of the screen width given to each hole tab in setUpTab: on a 1080 px wide
         * screen, 1080 × 0.20048309178743962 ≈ 216.52, which toInt truncates to 216 px.
         */
        const val optimizedTabWidth = 0.20048309178743962

        const val CM_CANCEL = 13
    }

    override val screenTrackingData = Tracking.Coursemap

    /**
     * Read from the view model on every access, so the reported screen name follows the state the
     * view model holds at the time sendCsScreenName is called.
     */
    override val csScreenName: String
        get() = mainViewModel.getCsScreenName()

    /**
     * The single pending job that ends carry editing; keeping one reference lets each new edit
     * cancel the previous countdown.
     */
    private var carryInstrumentationEditTimer: Job? = null

    /**
     * Restarts the countdown on every call, so carry editing ends 5 seconds after the last edit
     * rather than the first. The job runs in GlobalScope, not tied to this activity's lifecycle,
     * which is why the result is sent with postValue instead of setting value on the main thread.
     */
    fun startCarryInstrumentationEditTimer() {
        carryInstrumentationEditTimer?.cancel()
        carryInstrumentationEditTimer = GlobalScope.launch {
            // Carry editing ends after 5 seconds without operation
            delay(5000)
            mainViewModel.carryInstrumentationEditNotice.postValue(false)
        }
    }

    /**
     * Stops a pending countdown; called by the carryInstrumentationEditNotice observer whenever
     * editing is reported as finished.
     */
    fun cancelCarryInstrumentationEditTimer() {
        carryInstrumentationEditTimer?.cancel()
    }

    /**
     * Set by onClickBtnListener or dialogSocialLogin(); while non-null, both yes/no callbacks
     * forward every click to it in addition to this activity's own handling.
     */
    private var dialogSocialLogin: DialogSocialLogin? = null

    /**
     * Lets hosted fragments subscribe to page changes of the course map pager without reaching
     * into the binding.
     */
    fun addOnPageChangeListener(listener: ViewPager.OnPageChangeListener) {
        binding.courseMapPager.addOnPageChangeListener(listener)
    }

    fun removeOnPageChangeListener(listener: ViewPager.OnPageChangeListener) {
        binding.courseMapPager.removeOnPageChangeListener(listener)
    }

    /**
     * Identifier of the score being edited, read from the intent; when it is null the error report
     * screen is opened with only course data instead of score data.
     */
    val localIdOrScoreNo: String? by Extra<String?>(null)

    /**
     * Chooses the end-of-round path in priority order: a completed score goes to Input4Activity,
     * otherwise a screen opened with PARAM_USE_COURSE_MAP gets the end-map confirm dialog, and
     * anything else gets the not-input warning.
     */
    fun roundFinish() {
        if (intent.getBooleanExtra(PARAM_IS_INPUT_COMPLETED, false)) {
            gotoInput4Activity()
        } else if (intent.getBooleanExtra("PARAM_USE_COURSE_MAP", false)) {
            courseMapFinish()
        } else {
            showNotInputWarningDialog()
        }
    }

    /**
     * Shows the hole-not-input warning; its positive button arrives in onClickPositiveButton as
     * HOLE_NOT_INPUT_WARNING_DIALOG and opens the score card.
     */
    private fun showNotInputWarningDialog() {
        showDialog(
            YesNoDialogFragment.newInstance(
                HOLE_NOT_INPUT_WARNING_DIALOG,
                R.string.sc_input_3_hole_input_error_title,
                R.string.sc_input_3_hole_input_error_msg,
                R.string.common_cancel,
                R.string.common_confirm
            )
        )
    }

    /**
     * Defaults to the map-only mode when the caller passes no menu key type.
     */
    val menuKeyType: Int by Extra(MENU_DIALOG_UN_USED_INPUT_SCORE)

    /**
     * Hole page index to open first, defaulting to 0; onCreate also compares it with the saved map
     * status to decide whether resume info belongs to another hole.
     */
    private val firstHoleNo by lazy { intent.getIntExtra("SCORE_BANK_HOLE_ID_NO_EXTRA", 0) }

    private val targetGcIdx by lazy { intent.getIntExtra("SCORE_BANK_GC_IDX_EXTRA", 0) }

    /**
     * Receives location results and passes them to onLocationResult; it is registered in onResume
     * and by the gpsMode observer when GPS is not off, and unregistered in onPause or when GPS is
     * switched off.
     */
    private val locationInfoReceiver = LocationInfoReceiver { locationResult -> onLocationResult(locationResult) }

    /**
     * X coordinate at the first move event of a gesture, used with viewPagerMoveFlg to measure a
     * left swipe on the last page.
     */
    private var prevX = 0f
    private var viewPagerMoveFlg = false

    /**
     * False on the first onResume, so the location mode check is skipped when the screen first
     * appears; set to false again by checkPermission so the resume that follows a permission
     * dialog also skips it.
     */
    private var locationModeCheckFlg = false

    override val premiumPlanViewModel by lazy {
        GeneralAndroidViewModelFactory(
            { PremiumPlanViewModel(application) },
            PremiumPlanViewModel::class
        ).provide(this)
    }

    /**
     * Obtained through ViewModelProvider, so the same view model instance survives configuration
     * changes of this activity.
     */
    internal val mainViewModel by lazy { ViewModelProvider(this).get(CourseMapMainViewModel::class.java) }
    private val validateSaienDialogModel = ValidateSaienDialogModel()

    private val compeModel = CompeModel()

    // Refreshes the premium plan state after returning from the premium plan screen
    private val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // showNow adds the loading dialog synchronously, so it is already attached when the
            // finally block dismisses it; this runs for every result code, including a cancelled
            // premium plan screen.
            loadingDialog.showNow(supportFragmentManager, LoadingDialogFragment.tag)
            launch({
                updatePremiumPlanState()
            }, `finally` = {
                loadingDialog.dismiss()
            })
        }

    /**
     * Opens the premium plan screen through startForResult with backToPreviousScreen set, so
     * returning here always triggers updatePremiumPlanState.
     */
    fun transitionPremiumPlanActivity() {
        startForResult.launch(
            Intent(
                this,
                PremiumPlanActivity::class.java
            ).apply {
                putExtra(PremiumPlanActivity::backToPreviousScreen, true)
            }
        )
    }

    override val loadingDialog: LoadingDialogFragment by lazy {
        LoadingDialogFragment.newInstance()
    }

    private val binding: ActivityCourseMapBinding by lazy {
        ActivityCourseMapBinding.inflate(layoutInflater)
    }

    /**
     * Order matters here: resume preferences are copied and reset before the view model
     * initializes and restores from them, views are built only after hole counts are known, and
     * observers are attached after the view model holds its page list.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.apply {
            lifecycleOwner = this@CourseMapActivity
            viewModel = mainViewModel
        }

        setContentView(binding.root)
        offsetStatusBarAndSystemBarHeight(binding.root)

        mainViewModel.selectedCourseMapEnableUpdate()

        // Copies the four map-mode resume values into the score-input slots so that restoring in
        // score-input mode starts from the same carry, pin and map state.
        if (intent.getBooleanExtra(PARAM_IS_KEEP_CARRY_AND_PIN_POSITION, false)) {
            AppSharedPreferences().COURSE_MAP_RESUME_CARRY_INSTRUMENTATION_INFO_INPUT_SCORE =
                AppSharedPreferences().COURSE_MAP_RESUME_CARRY_INSTRUMENTATION_INFO
            AppSharedPreferences().COURSE_MAP_RESUME_PIN_POSITION_INFO_INPUT_SCORE =
                AppSharedPreferences().COURSE_MAP_RESUME_PIN_POSITION_INFO
            AppSharedPreferences().COURSE_MAP_RESUME_MAP_STATUS_INPUT_SCORE =
                AppSharedPreferences().COURSE_MAP_RESUME_MAP_STATUS
            AppSharedPreferences().COURSE_MAP_OPERATION_STATUS_INPUT_SCORE =
                AppSharedPreferences().COURSE_MAP_OPERATION_STATUS
        }

        (intent.getSerializableExtra(PARAM_RESET_RESUME_INFO_PATTERN) as? ResetMapResumeInfo.ResetPattern)?.let {
            // Applies the caller's reset pattern before initialize and restoreMapOperationStatus
            // read the saved values.
            ResetMapResumeInfo.run(menuKeyType, it)
        }

        // Builds one GcRequiredInfo per mapping entry, in mapping order, all with the main green
        // and the same round date; this list order is the page order, and its size is the page and
        // tab count.
        val courseInfoList: ArrayList<CourseMapMainViewModel.GcRequiredInfo> = arrayListOf()

        val gcId = intent.getIntExtra("SCORE_BANK_GC_ID_EXTRA", 0)
        val model = GCMappingModel(gcId)

        model.gcMappingList.forEach { gc ->
            courseInfoList.add(
                CourseMapMainViewModel.GcRequiredInfo(
                    targetGcIdx,
                    gc.gc_id,
                    gc.course_id_no,
                    gc.inout_type,
                    gc.hole_id_no,
                    HoleModel.GreenSide.MAIN,
                    intent.getLongExtra("SCORE_BANK_ROUND_DATE_EXTRA", 0)
                )
            )
        }

        // Hands the page list, first hole, tee and course selections to the view model; the round
        // date defaults to 0 when the extra is missing.
        mainViewModel.initialize(
            intent.getIntExtra("SCORE_BANK_GC_ID_EXTRA", 0),
            targetGcIdx,
            courseInfoList,
            firstHoleNo,
            intent.getIntExtra(PARAM_TEE_NO, 0),
            intent.getSerializableExtra(PARAM_FRONT_COURSE_INFO) as CourseMapMainViewModel.SelectedCourseInfo,
            intent.getSerializableExtra(PARAM_BACK_COURSE_INFO) as? CourseMapMainViewModel.SelectedCourseInfo,
            intent.getSerializableExtra(PARAM_EXTRA_COURSE_INFO) as? CourseMapMainViewModel.SelectedCourseInfo,
            intent.getLongExtra("SCORE_BANK_ROUND_DATE_EXTRA", 0)
        )

        // Resume info of another hole is partially reset
        val resumeMapStatus = AppSharedPreferences().COURSE_MAP_RESUME_MAP_STATUS_INPUT_SCORE
        // Only score-input modes are reset here. Example: the saved status has holeIndex 4 and
        // firstHoleNo is 7, so the partial reset runs; with no saved status at all it also runs;
        // in map-only mode it never runs.
        if (MENU_DIALOG_UN_USED_INPUT_SCORE != menuKeyType &&
            (resumeMapStatus == null || resumeMapStatus.holeIndex != firstHoleNo)
        ) {
            ResetMapResumeInfo.run(menuKeyType, ResetMapResumeInfo.ResetPattern.OperationPartial)
        }

        // Runs after any reset above so the restored status already reflects it.
        mainViewModel.restoreMapOperationStatus(menuKeyType)

        loadingDialog.showNow(supportFragmentManager, LoadingDialogFragment.tag)
        launch(
            {
                // Hole counts are computed first because CourseMapHeaderFragment is created with
                // them inside setUpView.
                val (frontHoleCount, backHoleCount) = mainViewModel.getRoundHolesCount()
                setUpView(frontHoleCount, backHoleCount)

                // Sends the hole change tracking event at most once, by clearing
                // shouldSendScreenTracking before sending.
                mainViewModel.currentHolePageNumber.value?.let {
                    if (shouldSendScreenTracking) {
                        shouldSendScreenTracking = false
                        mainViewModel.sendHoleChangeTracking(it)
                    }
                }

                // Runs after setUpView so that the pager already sits on the starting page,
                // because the premium state depends on currentItem.
                updatePremiumPlanState()
            },
            `finally` = {
                loadingDialog.dismiss()
            }
        )

        setUpObserver()

        // Restores the saved debug view mode by ordinal; a stored number outside the range of
        // ViewMode values makes values() indexing throw.
        mainViewModel.changeViewModePushNotice.value =
            CourseMapMainViewModel.ViewMode.values()[AppSharedPreferences().COURSEMAP_DEBUG_VIEW_MODE]

        val activity = this
        // Back on a screen opened with PARAM_USE_COURSE_MAP shows the end dialog in its not-input
        // wording; otherwise it returns to score input at the hole from the intent extras, or at
        // the current page when the intent has no extras.
        onBackPressedDispatcher.addCallback(activity, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (intent.getBooleanExtra("PARAM_USE_COURSE_MAP", false)) {
                    courseMapFinish(false)
                } else {
                    val bundle = intent.extras
                    goToInput3(bundle?.getInt("SCORE_BANK_HOLE_ID_NO_EXTRA"))
                }
            }
        })
    }

    /**
     * Clearing the location queue and receive count makes onLocationResult apply its accuracy
     * filter to the first two fixes again after every resume, and the service is started only when
     * fine location permission is granted.
     */
    override fun onResume() {
        super.onResume()
        mainViewModel.userLocationQueue.reset()
        mainViewModel.locationInfoReceiveCount = 0
        if (ActivityCompat.checkSelfPermission(
                this,
                Permissions.ACCESS_FINE_LOCATION.permission
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            LocationService.startLocationService(this)
        }
        if (mainViewModel.gpsMode.value != false) {
            locationInfoReceiver.register(applicationContext)
        }

        if (locationModeCheckFlg) {
            checkGetLocationModeIsEnabled()
        }

        locationModeCheckFlg = true
    }

    /**
     * When the user is going to score input or the score card from the map, isGoToCourseMapContext
     * keeps the location service running across the pause.
     */
    override fun onPause() {
        super.onPause()
        if (!mainViewModel.isGoToCourseMapContext) {
            LocationService.stop()
        }
        locationInfoReceiver.unRegister(applicationContext)
    }

    /**
     * For result codes 6060 and 8080 the result and its data are passed back to this screen's
     * caller and the screen closes; all other results are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 6060 || resultCode == 8080) {
            setResult(resultCode, data)
            finish()
        }
    }

    /**
     * Resume info is written on every stop unless a successful course map download has cleared
     * isSaveResumeInfo.
     */
    override fun onStop() {
        super.onStop()
        if (mainViewModel.isSaveResumeInfo) {
            saveResumeInfo()
        }
    }

    /**
     * Applies the reset pattern chosen by the finishing action, if any, and then either leaves the
     * location service on a timer while GPS is on and the user went to a course map context, or
     * stops it.
     */
    public override fun onDestroy() {
        super.onDestroy()
        resetPattern?.let {
            ResetMapResumeInfo.run(menuKeyType, it)
        }
        if (mainViewModel.gpsMode.value == true && mainViewModel.isGoToCourseMapContext) {
            LocationService.setTimer(mainViewModel.isGpsModeHighAccuracy)
        } else {
            LocationService.stop()
        }
    }

    /**
     * The dialog is dismissed before acting. The first two GPS buttons switch GPS on only when
     * subscribed or on pages 0 to 2, but they record enableGpsMode as true in every case, so GPS
     * turns on later when isAvailableAllFunctionality becomes true. Example: unsubscribed on page
     * 5, button 1 leaves gpsMode unchanged and stores true.
     */
    override fun onResultVerticalButtonDialog(resultCode: Int, dismiss: () -> Unit) {
        dismiss()
        when (resultCode) {
            GPS_MODE_CHANGE_DIALOG_BUTTON1 -> {
                Tracking.CoursemapGPSnaviUpdateSpeedPriority.send()
                if (mainViewModel.isSubScribed || (binding.courseMapPager.currentItem <= RESTRICTION_SWITCHING_INDEX)) {
                    mainViewModel.isGpsModeHighAccuracy = true
                    mainViewModel.gpsMode.value = true
                    validateShowRestrictConfirmDialog()
                }
                mainViewModel.allFunctionalityCustomData.enableGpsMode = true
            }
            GPS_MODE_CHANGE_DIALOG_BUTTON2 -> {
                Tracking.CoursemapGPSnaviBatteryPriority.send()
                if (mainViewModel.isSubScribed || (binding.courseMapPager.currentItem <= RESTRICTION_SWITCHING_INDEX)) {
                    mainViewModel.isGpsModeHighAccuracy = false
                    mainViewModel.gpsMode.value = true
                    validateShowRestrictConfirmDialog()
                }
                mainViewModel.allFunctionalityCustomData.enableGpsMode = true
            }
            GPS_MODE_CHANGE_DIALOG_BUTTON3 -> {
                Tracking.CoursemapGPSnaviDisuse.send()
                mainViewModel.gpsMode.value = false
                mainViewModel.allFunctionalityCustomData.enableGpsMode = false
                validateShowRestrictConfirmDialog()
            }
            // Opens the system location settings so the user can switch location on.
            LOCATION_OFF_DIALOG_BUTTON -> {
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
            GPS_HIGH_ACCURACY_MODE_DIALOG_BUTTON1 -> {
                // do nothing
            }
            GPS_HIGH_ACCURACY_MODE_DIALOG_BUTTON2 -> {
                // do nothing
            }
            // The permission notice buttons need nothing beyond closing, which dismiss() already
            // did.
            LOCATION_PERMISSION_DENIED_DIALOG_BUTTON -> {
                // do nothing
            }
            STORAGE_PERMISSION_DENIED_DIALOG_BUTTON -> {
                // do nothing
            }

            MENU_FINISH_AND_GO_TO_HOME -> {
                transitionHome()
            }
            MENU_MODIFY_COURSE_INFO -> {
                goToCourseMapSetting()
            }
            MENU_MODIFY_ROUND_INFO -> {
                goToInput2()
            }
            MENU_MAP_DESCRIPTION -> {
                TutorialDialogFragment.newInstance()
                    .show(supportFragmentManager, "tutorial")
            }
            MENU_TRANSITION_PREMIUM_PLAN -> {
                transitionPremiumPlanActivity()
            }
            MENU_FINISH_AND_SAVE -> {
                roundFinish()
            }
            MENU_PAUSE_AND_GO_TO_HOME -> {
                transitionHome()
            }
            // Only asks for confirmation here; the score is deleted when the positive button comes
            // back as CONFIRM_DESTROY_SCORE.
            MENU_DESTROY_SCORE -> {
                val message = getString(R.string.sc_menu3_discard_confirm_mess)
                val cancelLabel = getString(R.string.common_cancel)
                val destroyLabel = getString(R.string.common_destruction)
                showConfirmDialog(
                    CONFIRM_DESTROY_SCORE,
                    message,
                    "",
                    cancelLabel,
                    destroyLabel
                )
            }
            // The save runs when the positive button comes back as CONFIRM_FINISH_MODIFY_SCORE.
            MENU_FINISH_MODIFY_SCORE -> {
                val message = getString(R.string.sc_menu3_finish_save_mess_dialog_title)
                val cancelLabel = getString(R.string.common_cancel)
                val saveLabel = getString(R.string.common_save)
                showConfirmDialog(
                    CONFIRM_FINISH_MODIFY_SCORE,
                    message,
                    "",
                    cancelLabel,
                    saveLabel
                )
            }
            // The edit is cancelled when the positive button comes back as CONFIRM_CANCEL_EDIT.
            MENU_CANCEL_EDIT -> {
                val message = getString(R.string.sc_menu1_destroy_and_exit_confirm_title)
                val comment = getString(R.string.sc_menu1_destroy_and_exit_confirm_body)
                val negativeButtonLabel = getString(R.string.common_cancel)
                val positiveButtonLabel = getString(R.string.common_destruction)
                showConfirmDialog(
                    CONFIRM_CANCEL_EDIT,
                    message,
                    comment,
                    negativeButtonLabel,
                    positiveButtonLabel
                )
            }
            MENU_UPDATE_COURSE_MAP -> {
                updateCourseMap()
            }
            // Without a score identifier the report gets the distinct course and in/out pairs of
            // all pages, so 18 holes across two courses give 2 entries; with one it gets the score
            // identifier and bank type. Inside the initializer, intent still refers to the
            // activity's intent because the local val is not yet in scope.
            MENU_REPORT_COURSE_MAP_ERROR -> {
                val gcInfo = mainViewModel.getGcInfo()

                val intent = if (localIdOrScoreNo == null) {
                    CourseMapReportErrorActivity.intentOnlyCourseMap(
                        this,
                        gcInfo.gcId,
                        gcInfo.gcIdx,
                        gcInfo.courseIdNo,
                        gcInfo.inoutType,
                        gcInfo.holeIdNo,
                        mainViewModel.gcRequiredInfoList
                            .map { SelectedCourseData(it.courseIdNo, it.inoutType) }
                            .distinct()
                            .toTypedArray()
                    )
                } else {
                    CourseMapReportErrorActivity.intentWithScoreAndTargetHole(
                        this,
                        gcInfo.gcId,
                        gcInfo.gcIdx,
                        gcInfo.courseIdNo,
                        gcInfo.inoutType,
                        gcInfo.holeIdNo,
                        localIdOrScoreNo!!,
                        intent.getIntExtra("SCORE_BANK_TYPE", 0),
                        true
                    )
                }
                startActivity(intent)
            }
            else -> {
                // Buttons of the course map download dialogs
                courseMapDownloadController.onClickVerticalButtonDialog(resultCode)
            }
        }
    }

    /**
     * Every negative click is passed to the download controller with false and to the social login
     * dialog when one exists; this screen has no negative-button actions of its own.
     */
    override fun onClickNegativeButton(resultCode: Int, dismiss: () -> Unit) {
        dismiss()
        courseMapDownloadController.onClickYesNoDialog(mainViewModel.getGcInfo().gcId, resultCode, false)
        dialogSocialLogin?.onClickNegativeButton(resultCode, dismiss)
    }

    /**
     * Handles positive clicks in a fixed order: screen name tracking, forwarding to the social
     * login dialog, this screen's own action for the ID, and finally the download controller,
     * which receives every positive result code with true.
     */
    override fun onClickPositiveButton(resultCode: Int, dismiss: () -> Unit) {
        dismiss()
        sendCsScreenName()
        dialogSocialLogin?.onClickPositiveButton(resultCode, dismiss)

        when (resultCode) {
            // Starts the app details settings through the application context, which is why
            // FLAG_ACTIVITY_NEW_TASK is set: starting an activity from a non-activity context
            // requires it.
            LOCATION_PERMISSION_DIALOG -> {
                Intent().run {
                    action = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    data = Uri.fromParts("package", applicationContext.packageName, null)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    applicationContext.startActivity(this)
                }
            }
            DEBUG_PERMISSION_DIALOG -> {
                Intent().run {
                    action = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    data = Uri.fromParts("package", applicationContext.packageName, null)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    applicationContext.startActivity(this)
                }
            }

            HOLE_NOT_INPUT_WARNING_DIALOG -> {
                gotoScoreCardActivity()
            }
            LOCATION_OFF_DIALOG_BUTTON -> {
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
            // Moves to the following page with animation; a missing page number is treated as 0,
            // so the pager goes to page 1.
            NEXT_HOLE_DIALOG -> {
                val currentItem = mainViewModel.currentHolePageNumber.value ?: 0
                binding.courseMapPager.setCurrentItem(currentItem + 1, true)
            }
            END_MAP_DIALOG -> {
                transitionHome()
            }
            // Clears the skip-update flag and starts the download; if the coroutine throws, the
            // loading dialog is dismissed, while success and failure are reported through
            // onCourseMapDownloadSuccess and onCourseMapDownloadFailure.
            UPDATE_COURSE_MAP_DIALOG -> {
                mainViewModel.setSkipCourseMapUpdateFlag(false)
                launch({
                    courseMapDownloadController.startCourseMapDownloadProcess(mainViewModel.getGcInfo().gcId, false)
                }, exception = {
                    loadingDialog.dismiss()
                })
            }
            CONFIRM_PAUSE_AND_GO_TO_HOME -> {
                transitionHome()
            }
            CONFIRM_DESTROY_SCORE -> {
                destroyScoreSelected()
            }
            // Sets the full reset after starting the save, so onDestroy clears all resume info
            // when this screen goes away.
            CONFIRM_FINISH_MODIFY_SCORE -> {
                scoreInputFinishProcess()
                resetPattern = ResetMapResumeInfo.ResetPattern.All
            }
            CONFIRM_CANCEL_EDIT -> {
                cancelModifySelected()
            }
            DIALOG_RESTRICT_REMOVED_CONFIRM -> {
                transitionPremiumPlanActivity()
            }
        }

        courseMapDownloadController.onClickYesNoDialog(mainViewModel.getGcInfo().gcId, resultCode, true)
    }

    /**
     * Returns to an existing MainActivity: CLEAR_TOP is set first and REORDER_TO_FRONT is then
     * combined into it with or, so both flags are present when the activity starts; this screen
     * then finishes.
     */
    override fun onHandleActivity() {
        val activity = this@CourseMapActivity
        val mainIntent = Intent(activity, MainActivity::class.java)

        mainIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        mainIntent.flags = mainIntent.flags or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT

        activity.startActivity(mainIntent)

        activity.finish()
    }

    /**
     * Opens the login dialog; when its flow completes, a logged-in user gets the score saved, and
     * otherwise the user is sent home with HOME_BAR_GRAPH_UPDATE set and this screen finishes.
     */
    override fun onClickBtnListener() {
        val activity = this@CourseMapActivity
        dialogSocialLogin = DialogSocialLogin(this)
        dialogSocialLogin
            ?.createLoginDialog(
                LoginInteractor@{
                    if (Utilities.isLogin()) {
                        onInput3SaveTask()
                    } else {
                        val mainIntent = Intent(activity, MainActivity::class.java)

                        mainIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        mainIntent.flags = mainIntent.flags or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                        mainIntent.putExtra("HOME_BAR_GRAPH_UPDATE", true)
                        activity.startActivity(mainIntent)

                        activity.finish()
                    }
                }
            )?.show()
    }

    /**
     * Wires the buttons, places the header and info fragments, sets the adapter with one page per
     * GcRequiredInfo, attaches the page listener and positions the pager; both fragment
     * replacements share one transaction that is committed once at the end.
     */
    private fun setUpView(frontHoleCount: Int, backHoleCount: Int) {
        mainViewModel.setTitle()
        // Menu entries depend on menuKeyType and whether input is completed, and the chosen entry
        // comes back through onResultVerticalButtonDialog.
        binding.menuButton.setOnClickListener {
            val menuButtons = mainViewModel.getMenuDialogButtonInfoArray(
                menuKeyType,
                intent.getBooleanExtra(PARAM_IS_INPUT_COMPLETED, false)
            )
            val verticalDialog = VerticalButtonDialogFragment.newInstance(
                R.string.common_menu,
                0,
                *menuButtons
            )
            verticalDialog.show(supportFragmentManager, "menu")
            CSAnalytics.Screen.CourseMapMenu.send()
        }

        // While functionality is restricted the button only shows the premium confirm dialog;
        // otherwise it turns GPS off directly when on, and when off it shows the mode dialog,
        // where the user picks how to turn it on.
        binding.gpsButton.setOnClickListener {
            if (mainViewModel.isAvailableAllFunctionality.value == false) {
                showRestrictRemovedFromBtnConfirmDialog(true)
                return@setOnClickListener
            }
            if (mainViewModel.gpsMode.value != false) {
                Tracking.CoursemapLocationOn.send()
                mainViewModel.gpsMode.value = false
                mainViewModel.allFunctionalityCustomData.enableGpsMode = false
            } else {
                Tracking.CoursemapLocationOff.send()
                showModeChangeDialog()
            }
        }

        binding.changeViewMode.setOnClickListener {
            mainViewModel.changeViewMode()
        }

        val fragmentTransaction = supportFragmentManager.beginTransaction()

        fragmentTransaction.replace(
            R.id.courseMapHeaderContainer,
            CourseMapHeaderFragment.newInstance(frontHoleCount, backHoleCount)
        )

        // Page count equals the size of gcRequiredInfoList, so the pager, the tabs and the
        // last-hole check all share the same indexing.
        binding.courseMapPager.adapter =
            CourseMapPagerAdapter(
                supportFragmentManager,
                mainViewModel.gcRequiredInfoList.size
            )

        val onPageChangeAction = object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageScrollStateChanged(state: Int) {
                // do nothing
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // do nothing
            }

            // it is the page number before this change. Example: unsubscribed, moving from page 2
            // to 3 with the restriction notice still due shows it once and records that;
            // reselecting the same page shows nothing. While isFirstShow is true the reset and
            // page update are skipped.
            override fun onPageSelected(position: Int) {
                mainViewModel.currentHolePageNumber.value?.let {
                    if (!AppSharedPreferences().COURSE_MAP_SHOW_TUTORIAL_DIALOG &&
                        AppSharedPreferences().IS_SHOW_LOCATION_MODE_CHANGE_DIALOG &&
                        (position <= RESTRICTION_SWITCHING_INDEX || (mainViewModel.isSubScribed)) )
                    {
                        showModeChangeDialog()
                    } else if (RESTRICTION_SWITCHING_INDEX < position &&
                        mainViewModel.isDisplayedOnceRestrictSwitching(menuKeyType) &&
                        !mainViewModel.isSubScribed)
                    {
                        if (it != position) {
                            showRestrictRemovedFromBtnConfirmDialog(false)
                            mainViewModel.updateDisplayedOnceRestrictSwitching(menuKeyType)
                            Tracking.CourseMapPremiumInfoDialog.send()
                        }
                    }
                }
                if(!mainViewModel.isFirstShow){
                    ResetMapResumeInfo.run(menuKeyType, ResetMapResumeInfo.ResetPattern.OperationPartial)

                    mainViewModel.currentHolePageNumber.value = position

                    mainViewModel.changePagingPermissionNotice.value = CourseMapCustomViewPager.PagingPermission.Permit
                    checkGetLocationModeIsEnabled()
                }

                sendCsScreenName()
            }
        }

        binding.courseMapPager.addOnPageChangeListener(onPageChangeAction)

        // Swiping left on the last hole finishes the round
        binding.courseMapPager.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                    }

                    MotionEvent.ACTION_MOVE -> {
                        if (!viewPagerMoveFlg) {
                            prevX = event.x
                            viewPagerMoveFlg = true
                        }
                    }
                    MotionEvent.ACTION_UP -> {
                        if (viewPagerMoveFlg && prevX - event.x > 50 && mainViewModel.isLastHole()) {
                            roundFinish()
                        }
                        viewPagerMoveFlg = false
                    }
                }
                return false
            }
        })

        (mainViewModel.currentHolePageNumber.value
            ?: throw RuntimeException("currentHolePageNumberが初期化されていない。ありえないはず")).run {
            // currentHolePageNumber must already be set by initialize, or this throws. Page 0 gets
            // a manual onPageSelected because the pager already sits on item 0 and does not report
            // selecting its current page; other pages are set without animation and reach the
            // listener through the pager.
            if (this == 0){
                onPageChangeAction.onPageSelected(this)
            } else {
                binding.courseMapPager.setCurrentItem(this, false)
            }
        }

        // Tabs are built after the adapter is set, since setupWithViewPager creates one tab per
        // adapter page.
        setUpTab()

        fragmentTransaction.replace(
            R.id.courseMapInfoContainer,
            CourseMapInfoFragment.newInstance()
        )

        fragmentTransaction.commit()
    }

    // Debug: toggles the bug flag
    private fun onClickBugButton() {
        mainViewModel.bug = !mainViewModel.bug
        if (mainViewModel.bug) {
            binding.bugButton.setBackgroundColor(resources.getColor(R.color.material_red))
        } else {
            binding.bugButton.setBackgroundColor(resources.getColor(R.color.material_blue))
        }
    }

    // Debug: fixes the user location to the latest received location
    private fun onClickLocationToTeeButton() {
        if (GolfCourseModel.debugMode) {
            GolfCourseModel.debugMode = false
            HoleModel.debugLonLat = null
            binding.locationToTeeButton.setBackgroundColor(resources.getColor(R.color.score_card_hole_title_color))
            mainViewModel.debug.value = false
        } else {
            val latestElement: Location? = mainViewModel.userLocationQueue.latestElement
            if (latestElement != null) {
                GolfCourseModel.debugMode = true
                HoleModel.debugLonLat = doubleArrayOf(latestElement.longitude, latestElement.latitude)
                binding.locationToTeeButton.setBackgroundColor(resources.getColor(R.color.C_AB2024))
                mainViewModel.debug.value = true
            } else {
                GolfCourseModel.debugMode = false
                binding.locationToTeeButton.setBackgroundColor(resources.getColor(R.color.score_card_hole_title_color))
                Toast.makeText(
                    this,
                    "一度も位置情報が取得できていません。しばらく待ってから再度実行してください。",
                    Toast.LENGTH_SHORT
                ).show()
                mainViewModel.debug.value = false
            }
        }
    }

    /**
     * Replaces each tab with a custom view showing hole number and par, e.g. hole 7 with par 4
     * shows 7 plus the hole suffix and the par label plus 4; if the hole record is not found both
     * numbers show as 0. Only the last tab carries the round finish button.
     */
    private fun setUpTab() {
        binding.courseMapTab.setupWithViewPager(binding.courseMapPager)

        // This is the repository GolfCourseModel, written fully qualified because the imported
        // GolfCourseModel from the course map model package is a different class.
        val gcType = jp.co.fennevo.reserve.score.repository.GolfCourseModel.getGCType(
            ScoreApplication.getInstance(),
            mainViewModel.getGcInfo().gcId,
            mainViewModel.getGcInfo().gcIdx
        )

        mainViewModel.gcRequiredInfoList.forEachIndexed { index, holeInfo ->
            if (index == mainViewModel.gcRequiredInfoList.size - 1) {
                val courseMapTabBinding =
                    LayoutCourseMapLastTabBinding
                        .inflate(layoutInflater)

                courseMapTabBinding.roundFinish.setOnClickListener {
                    roundFinish()
                }

                jp.co.fennevo.reserve.score.repository.GolfCourseModel.getGCHole(
                    ScoreApplication.getInstance(),
                    holeInfo.courseIdNo,
                    holeInfo.gcId,
                    holeInfo.inoutType,
                    holeInfo.holeIdNo,
                    gcType
                )?.let {
                    courseMapTabBinding.holeName.text = holeInfo.holeIdNo.toString() + getString(R.string.course_map_header_h)
                    courseMapTabBinding.parNumber.text = getString(R.string.course_map_header_par) + it.par_no
                } ?:run {
                    courseMapTabBinding.holeName.text = "0" + getString(R.string.course_map_header_h)
                    courseMapTabBinding.parNumber.text = getString(R.string.course_map_header_par) + "0"
                }

                // The finish tab and the round finish button get the same width and height; the
                // button is constrained to the right of the finish tab with the normal tab padding
                // as left margin.
                val courseMapFinishTab = courseMapTabBinding.courseMapFinishTab
                courseMapFinishTab.layoutParams =
                    ConstraintLayout.LayoutParams(
                        (Utilities.getInstance().getScreenWidth(this@CourseMapActivity) * optimizedTabWidth).toInt(),
                        resources.getDimension(R.dimen.gps_tab_height).toInt()
                    )
                val roundFinishButton = courseMapTabBinding.roundFinish
                val tabParams = ConstraintLayout.LayoutParams(
                    (Utilities.getInstance().getScreenWidth(this@CourseMapActivity) * optimizedTabWidth).toInt(),
                    resources.getDimension(R.dimen.gps_tab_height).toInt()
                )
                tabParams.leftToRight = R.id.courseMapFinishTab
                tabParams.setMargins(resources.getDimension(R.dimen.gps_tab_normal_padding).toInt(), 0, 0, 0)
                roundFinishButton.layoutParams = tabParams

                courseMapTabBinding.root.apply {
                    setTabPadding(index, this)
                }.also {
                    binding.courseMapTab.getTabAt(index)?.customView = courseMapTabBinding.root
                }
            } else {
                val courseMapTabBinding =
                    LayoutCourseMapTabBinding
                        .inflate(layoutInflater)

                jp.co.fennevo.reserve.score.repository.GolfCourseModel.getGCHole(
                    ScoreApplication.getInstance(),
                    holeInfo.courseIdNo,
                    holeInfo.gcId,
                    holeInfo.inoutType,
                    holeInfo.holeIdNo,
                    gcType
                )?.let {
                    courseMapTabBinding.holeName.text = holeInfo.holeIdNo.toString() + getString(R.string.course_map_header_h)
                    courseMapTabBinding.parNumber.text = getString(R.string.course_map_header_par) + it.par_no
                } ?:run {
                    courseMapTabBinding.holeName.text = "0" + getString(R.string.course_map_header_h)
                    courseMapTabBinding.parNumber.text = getString(R.string.course_map_header_par) + "0"
                }

                val courseMapNormalTab = courseMapTabBinding.courseMapNormalTab
                courseMapNormalTab.layoutParams =
                    ConstraintLayout.LayoutParams(
                        (Utilities.getInstance().getScreenWidth(this@CourseMapActivity) * optimizedTabWidth).toInt(),
                        resources.getDimension(R.dimen.gps_tab_height).toInt()
                    )

                courseMapTabBinding.root.apply {
                    setTabPadding(index, this)
                }.also {
                    binding.courseMapTab.getTabAt(index)?.customView = courseMapTabBinding.root
                }
            }
        }
    }

    /**
     * The first tab gets the edge padding on its left, the last tab normal left padding and edge
     * padding on its right, and the rest only normal left padding; with a single page the index 0
     * branch wins because it is checked first.
     */
    private fun setTabPadding(index: Int, tabView: View) {
        when (index) {
            0 -> {
                tabView.setPadding(resources.getDimension(R.dimen.gps_tab_first_or_last_padding).toInt(), 0, 0, 0)
            }
            mainViewModel.gcRequiredInfoList.size - 1 -> {
                tabView.setPadding(
                    resources.getDimension(R.dimen.gps_tab_normal_padding).toInt(), 0,
                    resources.getDimension(R.dimen.gps_tab_first_or_last_padding).toInt(), 0
                )
            }
            else -> {
                tabView.setPadding(resources.getDimension(R.dimen.gps_tab_normal_padding).toInt(), 0, 0, 0)
            }
        }
    }

    /**
     * Connects view model notices to the screen; two separate observers each watch gpsMode and
     * changeViewModePushNotice, and all of them run on every change.
     */
    private fun setUpObserver() {
        // Any value other than false, including null, counts as on: the receiver is registered and
        // the permission check runs, which can go on to the location mode check.
        mainViewModel.gpsMode.observe(
            this
        ) { isGpsModeEnabled ->
            if (isGpsModeEnabled != false) {
                locationInfoReceiver.register(applicationContext)
                checkPermission()
            } else {
                locationInfoReceiver.unRegister(applicationContext)
            }
        }

        // In map-only mode an existing temporary score blocks leaving for round info and shows a
        // notice whose close button uses ID 4, which matches a branch of
        // onResultVerticalButtonDialog that takes no action; otherwise resume info is saved before
        // Input2Activity starts.
        mainViewModel.scoreInputButtonPushNotice.observe(
            this
        ) {
            if (MENU_DIALOG_UN_USED_INPUT_SCORE == menuKeyType) {
                if (AbstractScoreBankModel.checkExistedTemp(this, Constant.TYPE_SCORE_BANK_TEMP) ||
                    AbstractScoreBankModel.checkExistedTemp(this, Constant.TYPE_SCORE_BANK_FREE_TEMP)) {
                    showDialog(VerticalButtonDialogFragment.newInstance(
                        R.string.course_map_to_round_info_error_title,
                        R.string.course_map_to_round_info_error_message,
                        VerticalButtonDialogItem.IdButton(R.string.common_close, 4)
                    ))
                } else {
                    saveResumeInfo()

                    val roundInfoIntent =
                        Intent(this@CourseMapActivity, Input2Activity::class.java)
                    roundInfoIntent.putExtra("SCORE_BANK_GC_ID_EXTRA", mainViewModel.getGcInfo().gcId)
                    roundInfoIntent.putExtra("SCORE_BANK_GC_IDX_EXTRA", mainViewModel.getGcInfo().gcIdx)
                    roundInfoIntent.putExtra(Input2Activity::editScoreLocalId, localIdOrScoreNo)
                    roundInfoIntent.putExtra(
                        "EXTRAS_GOLF_COURSE_NAME",
                        mainViewModel.getGolfCourseName()
                    )

                    roundInfoIntent.putExtra(
                        PARAM_FRONT_COURSE_INFO,
                        intent.getSerializableExtra(PARAM_FRONT_COURSE_INFO) as CourseMapMainViewModel.SelectedCourseInfo
                    )
                    roundInfoIntent.putExtra(
                        PARAM_BACK_COURSE_INFO,
                        intent.getSerializableExtra(PARAM_BACK_COURSE_INFO) as? CourseMapMainViewModel.SelectedCourseInfo
                    )
                    roundInfoIntent.putExtra(
                        PARAM_EXTRA_COURSE_INFO,
                        intent.getSerializableExtra(PARAM_EXTRA_COURSE_INFO) as? CourseMapMainViewModel.SelectedCourseInfo
                    )
                    roundInfoIntent.putExtra(
                        PARAM_TEE_NO,
                        mainViewModel.currentTeeNo
                    )
                    roundInfoIntent.putExtra("PARAM_USE_COURSE_MAP", true)
                    roundInfoIntent.putExtra(
                        PARAM_IS_FROM_COURSE_MAP_UN_USED_INPUT_SCORE,
                        true
                    )

                    startActivity(roundInfoIntent)

                    leaveCourseMap()
                }

            } else {
                // In score-input modes the button returns straight to score input at the current
                // page.
                goToInput3()
            }
        }

        // Suggests moving to the next hole when the user reaches its auto point
        mainViewModel.optimizedLocationInfo.observeOnChanged(this) {
            // Prompts only in map-only mode, once per page, and only when a next page exists.
            // Example: on page 3 of 18 the user's position is tested against page 4's auto point;
            // on a hit autoMoveFlgList[3] is set so the dialog does not repeat, and its positive
            // button moves the pager on.
            if (it == null) {
                return@observeOnChanged
            }

            val currentIndex = mainViewModel.currentHolePageNumber.value ?: 0
            if (menuKeyType == MENU_DIALOG_UN_USED_INPUT_SCORE &&
                !mainViewModel.autoMoveFlgList[currentIndex] &&
                currentIndex + 1 < mainViewModel.gcRequiredInfoList.size
            ) {
                val nextHoleInfo = mainViewModel.gcRequiredInfoList[currentIndex + 1]
                val isInBoundsTargetHoleGreen = mainViewModel.isInboundsAutoPoint(
                    it.latitude,
                    it.longitude,
                    nextHoleInfo.courseIdNo,
                    nextHoleInfo.inoutType,
                    nextHoleInfo.holeIdNo
                )

                if (isInBoundsTargetHoleGreen) {
                    mainViewModel.autoMoveFlgList[currentIndex] = true
                    showDialog(
                        YesNoDialogFragment.newInstance(
                            NEXT_HOLE_DIALOG,
                            R.string.common_confirmation,
                            R.string.auto_hole_move_dialog_description,
                            R.string.common_no_jp,
                            R.string.common_yes_jp
                        )
                    )
                }
            }
        }

        // A null notice is treated as Permit so paging is never left without a permission value.
        mainViewModel.changePagingPermissionNotice.observeOnChanged(this) {
            binding.courseMapPager
                .permission = it ?: CourseMapCustomViewPager.PagingPermission.Permit
        }

        // Clears the tutorial flag so the tutorial does not show again, then offers the GPS mode
        // dialog only if it has not been shown and all functionality is available; otherwise
        // checks for the premium restriction notice.
        mainViewModel.mapTutorialDialogDismiss.observe(this) { isTutorialDialogShown ->
            AppSharedPreferences().COURSE_MAP_SHOW_TUTORIAL_DIALOG = false
            if (AppSharedPreferences().IS_SHOW_LOCATION_MODE_CHANGE_DIALOG &&
                (mainViewModel.isAvailableAllFunctionality.value == true)){
                showModeChangeDialog()
            } else {
                validateShowRestrictConfirmDialog()
            }
        }

        mainViewModel.changeViewModePushNotice.observe(this) { viewMode ->
            binding.debugArea.visibility =
                when (viewMode) {
                    CourseMapMainViewModel.ViewMode.AllShow -> View.VISIBLE
                    CourseMapMainViewModel.ViewMode.DebugHide,
                    CourseMapMainViewModel.ViewMode.DebugAndPointViewHide -> View.GONE
                }
        }

        // True starts or restarts the countdown from startCarryInstrumentationEditTimer, which
        // later posts false, and false cancels any pending countdown.
        mainViewModel.carryInstrumentationEditNotice.observe(this) { isEditing ->
            if (isEditing) {
                startCarryInstrumentationEditTimer()
            } else {
                cancelCarryInstrumentationEditTimer()
            }
        }

        // Every page change sends hole tracking and refreshes the title; the non-null assertion
        // throws if the page number is ever set to null.
        mainViewModel.currentHolePageNumber.observe(
            this
        ) {
            mainViewModel.sendHoleChangeTracking(it!!)
            mainViewModel.setTitle()
        }

        mainViewModel.gpsMode.observe(
            this
        ) {
            if (it) {
                binding.gpsButton.setImageDrawable(
                    ContextCompat.getDrawable(
                        this@CourseMapActivity,
                        R.drawable.button_gps_on_style
                    )
                )
            } else {
                binding.gpsButton.setImageDrawable(
                    ContextCompat.getDrawable(
                        this@CourseMapActivity,
                        R.drawable.button_gps_off_style
                    )
                )
            }
        }

        mainViewModel.changeViewModePushNotice.observe(this) { viewMode ->
            binding.changeViewMode.setBackgroundColor(
                when (viewMode) {
                    CourseMapMainViewModel.ViewMode.AllShow -> ContextCompat.getColor(
                        this, R.color.orange_saien
                    )
                    CourseMapMainViewModel.ViewMode.DebugHide,
                    CourseMapMainViewModel.ViewMode.DebugAndPointViewHide -> ContextCompat.getColor(
                        this, R.color.transparent
                    )
                }
            )
            binding.changeViewMode.setTextColor(
                when (viewMode) {
                    CourseMapMainViewModel.ViewMode.AllShow -> ContextCompat.getColor(
                        this,
                        R.color.white
                    )
                    CourseMapMainViewModel.ViewMode.DebugHide,
                    CourseMapMainViewModel.ViewMode.DebugAndPointViewHide -> ContextCompat.getColor(
                        this,
                        R.color.transparent
                    )
                }
            )
        }

        // Restriction forces gpsMode off without touching enableGpsMode, so lifting it restores
        // the user's last choice. Example: GPS was on, the user moves to page 3 unsubscribed, GPS
        // goes off; after subscribing, enableGpsMode true turns it back on.
        mainViewModel.isAvailableAllFunctionality.observe(
            this
        ) { isAvailableAllFunctionality ->
            if (isAvailableAllFunctionality == false) {
                mainViewModel.gpsMode.value = false
            } else {
                mainViewModel.gpsMode.value = mainViewModel.allFunctionalityCustomData.enableGpsMode
            }
        }

        // Download handling is set up last, after all map observers are in place.
        courseMapDownloadController.setUpCourseMapDownload()
    }
    /**
     * Required by CourseMapDownload; the controller created below uses this dialog and the
     * download view model through this activity.
     */
    override val downloadingDialog: Downloading = Downloading()
    override val courseMapDownloadViewModel: CourseMapDownloadViewModel by lazy { ViewModelProvider(this).get(CourseMapDownloadViewModel::class.java) }
    private val courseMapDownloadController = CourseMapDownloadController(this)

    /**
     * Notice shown when cancelling a competition score edit cannot reach or update the server; its
     * OK ID is not one of the named branches of onResultVerticalButtonDialog, so the click goes to
     * courseMapDownloadController.
     */
    private fun showCancelScoreEditErrorDialog() {
        VerticalButtonDialogFragment.newInstance(
            R.string.course_map_cancel_score_edit_error_dialog_title,
            R.string.course_map_cancel_score_edit_error_dialog_body,
            VerticalButtonDialogItem.IdButton(
                R.string.common_ok,
                CANCEL_SCORE_EDIT_ERROR_DIALOG
            )
        ).show(supportFragmentManager, "course_map_cancel_score_edit_error_dialog")
    }

    /**
     * Deletes the edited score with false as the second argument, showing the loading dialog while
     * it runs and going to the summary screen when it finishes, whatever the result; resume info
     * is fully reset when this screen is destroyed.
     */
    private fun cancelScoreEdit() {
        val score = intent.getSerializableExtra(PARAM_INPUT3_MODEL) as Input3Model

        mainViewModel.deleteScore(
            score, false,
            intent.getIntExtra("SCORE_BANK_TYPE", 0),
            object : Input3Model.RollBackScoreTaskListener {
                override fun onPreExecute() {
                    loadingDialog.showNow(supportFragmentManager, LoadingDialogFragment.tag)
                }

                override fun onPostExecute(result: Boolean) {
                    loadingDialog.dismiss()

                    transitionInput4Summary()
                }
            })
        resetPattern = ResetMapResumeInfo.ResetPattern.All
    }

    /**
     * Clears IS_SHOW_LOCATION_MODE_CHANGE_DIALOG before showing, so the automatic displays from
     * page changes, tutorial dismissal and premium state happen at most once; the GPS button shows
     * it regardless of the flag.
     */
    private fun showModeChangeDialog() {
        Tracking.CoursemapGPSnavi.send()
        AppSharedPreferences().IS_SHOW_LOCATION_MODE_CHANGE_DIALOG = false
        VerticalButtonDialogFragment.newInstance(
            R.string.gps_mode_change_dialog_title,
            R.string.gps_mode_change_dialog_message,
            VerticalButtonDialogItem.IdButton(
                R.string.gps_mode_change_dialog_button1,
                GPS_MODE_CHANGE_DIALOG_BUTTON1
            ),
            VerticalButtonDialogItem.IdButton(
                R.string.gps_mode_change_dialog_button2,
                GPS_MODE_CHANGE_DIALOG_BUTTON2
            ),
            VerticalButtonDialogItem.IdButton(
                R.string.gps_mode_change_dialog_button3,
                GPS_MODE_CHANGE_DIALOG_BUTTON3
            )
        ).showNow(supportFragmentManager, "GPSModeSelectDialog")
        CSAnalytics.Screen.CourseMapDialogGPSNaviOnLocationInfoConfirm.send()
    }


    /**
     * Prompts only when the device location mode is sensors only or battery saving;
     * Settings.Secure.getInt without a default throws SettingNotFoundException if the setting is
     * missing.
     */
    private fun showHighAccuracyModeDialog(){
        val gpsOn = Settings.Secure.getInt(contentResolver, Settings.Secure.LOCATION_MODE)
        if (gpsOn == Settings.Secure.LOCATION_MODE_SENSORS_ONLY
            || gpsOn == Settings.Secure.LOCATION_MODE_BATTERY_SAVING
        ) {
            VerticalButtonDialogFragment.newInstance(R.string.gps_high_accuracy_mode_dialog_title,
                R.string.gps_high_accuracy_mode_dialog_message,
                VerticalButtonDialogItem.IdButton(
                        R.string.gps_high_accuracy_mode_dialog_button1,
                    GPS_HIGH_ACCURACY_MODE_DIALOG_BUTTON1),
                VerticalButtonDialogItem.IdButton(R.string.gps_high_accuracy_mode_dialog_button2,
                    GPS_HIGH_ACCURACY_MODE_DIALOG_BUTTON2)).show(supportFragmentManager, "GPSModeChangeDialog")
        }
    }

    /**
     * A result without a last location is ignored. The count is raised for each of the first two
     * fixes even when dropped; e.g. with threshold 30, a first fix of accuracy 45 is dropped, but
     * from the third fix on accuracy is not checked. A fix older than the newest queued one is
     * dropped, while equal times pass.
     */
    private fun onLocationResult(locationResult: LocationResult?) {
        locationResult?.let {
            val location = it.lastLocation ?: return
            Log.d("位置情報受信回数", "${mainViewModel.locationInfoReceiveCount} 時間 ${location.time} 精度 ${location.accuracy}")
            Log.d("フィルタ閾値", "${mainViewModel.accuracyThreshold}")
            // The first locations are dropped when their accuracy is too low
            if (mainViewModel.locationInfoReceiveCount < 2) {
                mainViewModel.locationInfoReceiveCount++
                if (location.accuracy > mainViewModel.accuracyThreshold) {
                    Log.d("位置情報", "精度フィルタ")
                    return
                }
            }

            if ((mainViewModel.userLocationQueue.latestElement?.time ?: 0) > location.time) {
                Log.d("位置情報", "時間フィルタ")
                return
            }

            // Each accepted fix goes into the queue and triggers a new position calculation, which
            // reaches the optimizedLocationInfo observer.
            mainViewModel.userLocationQueue.enqueue(location)
            mainViewModel.calcOptimizedLocationInfo()
        }
    }

    /**
     * Builds the notice and the settings dialog for the running Android version, with separate
     * texts from API 31 (S); granted leads to the location mode check, denied shows the notice,
     * and a permanent denial shows a yes/no dialog whose positive button opens the app settings.
     */
    private fun checkPermission() {
        val locationDeniedDialog =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                VerticalButtonDialogFragment.newInstance(
                    R.string.permission_error_title_location_31,
                    R.string.permission_error_msg_location_31,
                    VerticalButtonDialogItem.IdButton(
                        R.string.common_ok,
                        LOCATION_PERMISSION_DENIED_DIALOG_BUTTON
                    )
                )
            } else {
                VerticalButtonDialogFragment.newInstance(
                    R.string.permission_error_title_location_30,
                    R.string.permission_error_msg_location_30,
                    VerticalButtonDialogItem.IdButton(
                        R.string.common_ok,
                        LOCATION_PERMISSION_DENIED_DIALOG_BUTTON
                    )
                )
            }
        val confirmationDialog = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            YesNoDialogFragment.newInstance(
                LOCATION_PERMISSION_DIALOG,
                R.string.permission_error_title_location_31,
                R.string.permission_error_strong_msg_location_31,
                R.string.common_close,
                R.string.permission_error_label_setting_change
            )
        } else {
            YesNoDialogFragment.newInstance(
                LOCATION_PERMISSION_DIALOG,
                R.string.permission_error_title_location_30,
                R.string.permission_error_strong_msg_location_30,
                R.string.common_close,
                R.string.permission_error_label_setting_change
            )
        }

        super.checkPermission(
            Permissions.ACCESS_FINE_LOCATION,
            object : CheckedListener<CourseMapActivity> {
                override fun allow() {
                    checkGetLocationModeIsEnabled()
                }

                override fun denied() {
                    showDialog(locationDeniedDialog)
                }

                override fun strongDenied() {
                    showDialog(confirmationDialog)
                }
            }
        )

        // The permission dialog pauses this screen, so skip the location mode check on the next resume
        locationModeCheckFlg = false
    }

    /**
     * Does nothing while GPS is off. With location services off it shows the settings dialog and
     * turns GPS off, also in the saved preference, so GPS stays off until the user turns it on
     * again; with them on it goes on to the accuracy mode prompt.
     */
    internal fun checkGetLocationModeIsEnabled() {
        if (mainViewModel.gpsMode.value != false) {
            if (!MapUtils.isGetLocationInfoEnabled(this)) {
                YesNoDialogFragment.newInstance(
                    LOCATION_OFF_DIALOG_BUTTON,
                    R.string.permission_error_title_location_info,
                    R.string.permission_error_msg_location_info,
                    R.string.common_close,
                    R.string.permission_error_label_setting_change
                ).show(supportFragmentManager, Constant.DialogFragmentTag.COMMON_ALERT.value)

                CSAnalytics.Screen.CourseMapDialogGPSNaviOnLocationInfoSetting.send()

                mainViewModel.gpsMode.value = false
                mainViewModel.allFunctionalityCustomData.enableGpsMode = false
            } else {
                showHighAccuracyModeDialog()
            }
        }
    }

    /**
     * Uses the last score entity as the current state; an empty list makes last() throw
     * NoSuchElementException. Competition extras are copied only when a competition code exists.
     * The screen finishes and leaves a partial reset for onDestroy.
     */
    private fun gotoInput4Activity() {
        val scoreEntities =
            intent.getSerializableExtra(PARAM_SCORE_ENTITY_LIST) as ArrayList<ScoreInputEntity>
        val lastScoreEntity = scoreEntities.last()

        val confirmIntent = Intent(this, Input4Activity::class.java)
        confirmIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        confirmIntent.putExtra("SCORE_BANK_TYPE", intent.getIntExtra("SCORE_BANK_TYPE", 0))
        val compeCode = intent.getStringExtra("SCORE_BANK_COMPE_CODE")
        if (compeCode != null) {
            confirmIntent.putExtra("SCORE_BANK_COMPE_CODE", compeCode)
            confirmIntent.putExtra("SCORE_BANK_COMPE_OWNER", intent.getStringExtra("SCORE_BANK_COMPE_OWNER"))
            confirmIntent.putExtra("LEADER_BOARD_BODY", intent.getStringExtra("LEADER_BOARD_BODY"))
        }
        confirmIntent.putExtra("SCORE_BANK_GC_ID_EXTRA", intent.getIntExtra("SCORE_BANK_GC_ID_EXTRA", 0))
        confirmIntent.putExtra("SCORE_BANK_GC_IDX_EXTRA", targetGcIdx)
        confirmIntent.putExtra(
            "ROUND_PLUS_EVENT_ID",
            intent.getStringExtra("ROUND_PLUS_EVENT_ID")
        )
        confirmIntent.putExtra(
            "ROUND_PLUS_GDO_USER_ID",
            intent.getStringExtra("ROUND_PLUS_GDO_USER_ID")
        )
        confirmIntent.putExtra(
            "SCORE_BANK_ROUND_DATE_EXTRA",
            intent.getLongExtra("SCORE_BANK_ROUND_DATE_EXTRA", 0)
        )
        confirmIntent.putExtra(
            "SCORE_BANK_ROUND_DATE_MASTER_EXTRA",
            intent.getLongExtra("SCORE_BANK_ROUND_DATE_MASTER_EXTRA", 0)
        )
        confirmIntent.putExtra("MODIFY_FLAG", intent.getIntExtra("MODIFY_FLAG", 0))
        confirmIntent.putExtra("SCORE_ENTITY", lastScoreEntity as Serializable)
        confirmIntent.putExtra(
            "SCORE_JPY",
            validateSaienDialogModel.getTotalBirdie(scoreEntities)
        )
        confirmIntent.putExtra(Input4Activity::localIdOrScoreNo, localIdOrScoreNo)
        confirmIntent.putExtra("TEE_NO", mainViewModel.teeNo)

        startActivity(confirmIntent)

        leaveCourseMap()

        resetPattern = ResetMapResumeInfo.ResetPattern.OperationPartial
        finish()
    }

    /**
     * Both variants use END_MAP_DIALOG, whose positive button goes home; isRoundFinish only
     * changes the texts, with false used by the back handler.
     */
    private fun courseMapFinish(isRoundFinish: Boolean = true) {
        showDialog(
            if (isRoundFinish) {
                YesNoDialogFragment.newInstance(
                    END_MAP_DIALOG,
                    R.string.common_finish_round,
                    R.string.gps_dialog_course_map_end_content,
                    R.string.common_no_jp,
                    R.string.gps_dialog_course_map_end_button
                )
            } else {
                YesNoDialogFragment.newInstance(
                    END_MAP_DIALOG,
                    R.string.gps_dialog_course_map_end_title_not_input_score,
                    R.string.gps_dialog_course_map_end_content_not_input_score,
                    R.string.common_cancel,
                    R.string.common_goto_home
                )
            }
        )
        CSAnalytics.Screen.CourseMapDialogRoundEndConfirm.send()
    }

    /**
     * Builds a transaction that removes any fragment under the common alert tag and is added to
     * the back stack, shows the new dialog under that same tag, and then commits the removal
     * transaction.
     */
    private fun showDialog(dialog: DialogFragment) {
        val transaction = supportFragmentManager.beginTransaction()
        supportFragmentManager.findFragmentByTag(Constant.DialogFragmentTag.COMMON_ALERT.value)?.let {
            transaction.remove(it)
        }
        transaction.addToBackStack(null)
        dialog.show(supportFragmentManager, Constant.DialogFragmentTag.COMMON_ALERT.value)
        transaction.commit()
    }

    /**
     * getFlagErrorByWhat returns 0 when the score has no error and otherwise a string resource ID
     * that is shown as the message. A competition score while offline and logged in gets a network
     * notice instead of being saved.
     */
    private fun scoreInputFinishProcess() {
        val isInputCompleted = intent.getBooleanExtra(PARAM_IS_INPUT_COMPLETED, false)
        if (isInputCompleted) {
            if (CustomViewPager.getFlagErrorByWhat() == 0) {
                val isNetworkNotConnected = !Utilities.isNetworkAvailable(this)
                if (intent.getStringExtra("SCORE_BANK_COMPE_CODE") != null
                    && isNetworkNotConnected
                    && LoginSession.getInstance().accessToken != null) {
                    val errorTitle = getString(R.string.common_notice)
                    val errorMessage =
                        getString(R.string.cm_no_internet_connection)
                    ErrorDialogFragment.newInstance(errorTitle, errorMessage)
                        .showNow(
                            supportFragmentManager,
                            ErrorDialogFragment.tag + "ERROR_NETWORK")
                } else {
                    onInput3SaveTask()
                }
            } else {
                val errorTitle = getString(R.string.common_notice)
                val errorMessage = getString(CustomViewPager.getFlagErrorByWhat())
                ErrorDialogFragment.newInstance(errorTitle, errorMessage)
                    .showNow(
                        supportFragmentManager,
                        ErrorDialogFragment.tag + "ERROR_SCORE_RECORD")
            }
        } else {
            showNotInputWarningDialog()
        }
    }

    /**
     * An empty score list returns without saving; otherwise the last entity is saved together with
     * the value from getTotalBirdie, after the view model is marked as syncing.
     */
    private fun onInput3SaveTask() {
        val registerEntities = intent.getSerializableExtra(PARAM_SCORE_ENTITY_LIST) as ArrayList<ScoreInputEntity>
        if (registerEntities.size == 0) {
            return
        }
        val lastScoreEntity = registerEntities[registerEntities.size - 1]

        val scoreJpy = validateSaienDialogModel.getTotalBirdie(registerEntities)
        mainViewModel.activateIsSyncNow()

        Input3SaveScoreTask(
            this@CourseMapActivity,
            localIdOrScoreNo,
            intent.getIntExtra("SCORE_BANK_GC_ID_EXTRA", 0),
            targetGcIdx,
            intent.getLongExtra("SCORE_BANK_ROUND_DATE_EXTRA", 0),
            intent.getLongExtra("SCORE_BANK_ROUND_DATE_MASTER_EXTRA", 0),
            intent.getIntExtra("SCORE_BANK_TYPE", 0),
            lastScoreEntity,
            intent.getStringExtra("ROUND_PLUS_EVENT_ID"),
            intent.getStringExtra("ROUND_PLUS_GDO_USER_ID"),
            intent.getStringExtra("SCORE_BANK_COMPE_CODE"),
            intent.getStringExtra("SCORE_BANK_COMPE_OWNER"),
            intent.getStringExtra("LEADER_BOARD_BODY"),
            scoreJpy,
            null
        ).execute(false)
    }

    /**
     * The literal 0 here is MENU_DIALOG_UN_USED_INPUT_SCORE: map-only mode writes the map resume
     * slot, and the other modes write the score-input slot, which also records menuKeyType; the
     * current page is stored, or 0 when unset.
     */
    private fun saveResumeInfo() {
        mainViewModel.saveMapOperationStatus(menuKeyType)

        if (menuKeyType == 0){
            AppSharedPreferences().COURSE_MAP_RESUME_GOLFCOURSE_INFO =
                ResumeGolfCourseInfo(
                    intent.getIntExtra("SCORE_BANK_GC_ID_EXTRA", 0),
                    targetGcIdx,
                    mainViewModel.currentHolePageNumber.value ?: 0,
                    intent.getIntExtra(PARAM_TEE_NO, 0),
                    intent.getSerializableExtra(PARAM_FRONT_COURSE_INFO) as CourseMapMainViewModel.SelectedCourseInfo,
                    intent.getSerializableExtra(PARAM_BACK_COURSE_INFO) as? CourseMapMainViewModel.SelectedCourseInfo,
                    intent.getSerializableExtra(PARAM_EXTRA_COURSE_INFO) as? CourseMapMainViewModel.SelectedCourseInfo?:null,
                    intent.getLongExtra("SCORE_BANK_ROUND_DATE_EXTRA", 0),
                    DateTimeUtils.epochMsNow()
                )
        } else {
            AppSharedPreferences().COURSE_MAP_RESUME_GOLFCOURSE_INFO_INPUT_SCORE =
                ResumeGolfCourseInfo(
                    intent.getIntExtra("SCORE_BANK_GC_ID_EXTRA", 0),
                    targetGcIdx,
                    mainViewModel.currentHolePageNumber.value ?: 0,
                    intent.getIntExtra(PARAM_TEE_NO, 0),
                    intent.getSerializableExtra(PARAM_FRONT_COURSE_INFO) as CourseMapMainViewModel.SelectedCourseInfo,
                    intent.getSerializableExtra(PARAM_BACK_COURSE_INFO) as? CourseMapMainViewModel.SelectedCourseInfo,
                    intent.getSerializableExtra(PARAM_EXTRA_COURSE_INFO) as? CourseMapMainViewModel.SelectedCourseInfo?:null,
                    intent.getLongExtra("SCORE_BANK_ROUND_DATE_EXTRA", 0),
                    DateTimeUtils.epochMsNow(),
                    menuKeyType
                )
        }
    }

    /**
     * Opens the course map settings with the current course, the caller's course selections and
     * tee, and marks the start as coming from this screen.
     */
    private fun goToCourseMapSetting() {
        val gcInfo = mainViewModel.getGcInfo()
        val courseMapVersionCheckIntent =
            Intent(this@CourseMapActivity, CourseMapSettingActivity::class.java)
        courseMapVersionCheckIntent.putExtra("SCORE_BANK_GC_ID_EXTRA", gcInfo.gcId)
        courseMapVersionCheckIntent.putExtra("SCORE_BANK_GC_IDX_EXTRA", gcInfo.gcIdx)
        courseMapVersionCheckIntent.putExtra("EXTRAS_GOLF_COURSE_NAME", mainViewModel.getGolfCourseName())
        courseMapVersionCheckIntent.putExtra(
            PARAM_FRONT_COURSE_INFO,
            intent.getSerializableExtra(PARAM_FRONT_COURSE_INFO) as CourseMapMainViewModel.SelectedCourseInfo
        )
        courseMapVersionCheckIntent.putExtra(
            PARAM_BACK_COURSE_INFO,
            intent.getSerializableExtra(PARAM_BACK_COURSE_INFO) as? CourseMapMainViewModel.SelectedCourseInfo
        )
        courseMapVersionCheckIntent.putExtra(PARAM_EXTRA_COURSE_INFO,
            intent.getSerializableExtra(PARAM_EXTRA_COURSE_INFO) as? CourseMapMainViewModel.SelectedCourseInfo)
        courseMapVersionCheckIntent.putExtra(
            PARAM_TEE_NO,
            intent.getIntExtra(PARAM_TEE_NO, 0)
        )
        courseMapVersionCheckIntent.putExtra("PARAM_FROM_COURSE_MAP_ACTIIVTY", true)
        startActivity(courseMapVersionCheckIntent)

        leaveCourseMap()
    }

    /**
     * Rebuilds the handicap data from the last score entity, adding a member's handicap only when
     * that member is present, so absent members are passed as null.
     */
    private fun goToInput2() {
        val scoreEntities =
            intent.getSerializableExtra(PARAM_SCORE_ENTITY_LIST) as ArrayList<ScoreInputEntity>
        val lastScoreEntity = scoreEntities.last()

        val confirmIntent = Intent(this, Input2Activity::class.java)
        confirmIntent.putExtra("SCORE_BANK_TYPE", Constant.TYPE_SCORE_BANK_TEMP)
        confirmIntent.putExtra(
            "SCORE_BANK_INPUT_MODE_EXTRA",
            1
        )
        confirmIntent.putExtra(Input2Activity::editScoreLocalId, localIdOrScoreNo)
        confirmIntent.putExtra("SCORE_BANK_COMPE_CODE", intent.getStringExtra("SCORE_BANK_COMPE_CODE"))
        confirmIntent.putExtra(
            "SCORE_BANK_COMPE_OWNER",
            intent.getStringExtra("SCORE_BANK_COMPE_OWNER")
        )
        confirmIntent.putExtra("SCORE_BANK_GC_ID_EXTRA", intent.getIntExtra("SCORE_BANK_GC_ID_EXTRA", 0))
        confirmIntent.putExtra("SCORE_BANK_GC_IDX_EXTRA", targetGcIdx)
        confirmIntent.putExtra(
            "ROUND_PLUS_EVENT_ID",
            intent.getStringExtra("ROUND_PLUS_EVENT_ID")
        )
        confirmIntent.putExtra(
            "ROUND_PLUS_GDO_USER_ID",
            intent.getStringExtra("ROUND_PLUS_GDO_USER_ID")
        )
        confirmIntent.putExtra("START_FROM_INPUT3", true)
        val member1Hdcp = lastScoreEntity.member1?.let {
            CompeMemberData.CompeMemberHdcp(
                lastScoreEntity.compeMember1Id,
                it,
                lastScoreEntity.member1Hdcp.toString()
            )
        }
        val member2Hdcp = lastScoreEntity.member2?.let {
            CompeMemberData.CompeMemberHdcp(
                lastScoreEntity.compeMember2Id,
                it,
                lastScoreEntity.member2Hdcp.toString()
            )
        }
        val member3Hdcp = lastScoreEntity.member3?.let {
            CompeMemberData.CompeMemberHdcp(
                lastScoreEntity.compeMember3Id,
                it,
                lastScoreEntity.member3Hdcp.toString()
            )
        }
        confirmIntent.putExtra(
            Input2Activity::compeMemberHdcpData,
            CompeMemberData(
                lastScoreEntity.userHdcp.toString(),
                member1Hdcp,
                member2Hdcp,
                member3Hdcp
            )
        )
        confirmIntent.putExtra(
            "SCORE_BANK_ROUND_DATE_EXTRA",
            intent.getLongExtra("SCORE_BANK_ROUND_DATE_EXTRA", 0)
        )
        confirmIntent.putExtra(
            "SCORE_BANK_ROUND_DATE_MASTER_EXTRA",
            intent.getLongExtra("SCORE_BANK_ROUND_DATE_MASTER_EXTRA", 0)
        )
        confirmIntent.putExtra("SCORE_BANK_HISTORY", true)
        confirmIntent.putExtra("EXTRAS_ROLLBACK", false)
        confirmIntent.putExtra(
            "SCORE_BANK_ROUNND_COMPLETE",
            Input4SummaryActivity.isScoreTemp()
        )
        confirmIntent.putExtra("PARAM_USE_COURSE_MAP", true)
        confirmIntent.putExtra("FROM_COURSE_MAP_OR_SCORE_INPUT", true)
        startActivity(confirmIntent)

        leaveCourseMap()
    }

    /**
     * Uses the given hole, then the current page, then 0; setting isGoToCourseMapContext first
     * keeps the location service running through onPause and onDestroy.
     */
    private fun goToInput3(hole: Int? = null) {
        mainViewModel.isGoToCourseMapContext = true
        val intentInput3 = Intent(
            this@CourseMapActivity,
            Input3Activity::class.java
        )
        intentInput3.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intentInput3.putExtra(
            "SCORE_BANK_INPUT_MODE_EXTRA",
            1
        )
        intentInput3.putExtra("SCORE_BANK_TYPE", intent.getIntExtra("SCORE_BANK_TYPE", 0))
        intentInput3.putExtra("SCORE_BANK_COMPE_CODE", intent.getStringExtra("SCORE_BANK_COMPE_CODE"))
        intentInput3.putExtra(
            "SCORE_BANK_COMPE_OWNER",
            intent.getStringExtra("SCORE_BANK_COMPE_OWNER")
        )
        intentInput3.putExtra(
            "SCORE_BANK_DUPLICATE_MEMBER",
            intent.getStringExtra("SCORE_BANK_DUPLICATE_MEMBER")
        )
        intentInput3.putExtra(
            "SCORE_BANK_DUPLICATE_MEMBER_SCORES",
            intent.getStringExtra("SCORE_BANK_DUPLICATE_MEMBER_SCORES")
        )
        intentInput3.putExtra("SCORE_BANK_GC_ID_EXTRA", intent.getIntExtra("SCORE_BANK_GC_ID_EXTRA", 0))
        intentInput3.putExtra("SCORE_BANK_GC_IDX_EXTRA", targetGcIdx)

        intentInput3.putExtra(
            "SCORE_BANK_ROUND_DATE_EXTRA",
            intent.getLongExtra("SCORE_BANK_ROUND_DATE_EXTRA", 0)
        )
        intentInput3.putExtra("SCORE_BANK_HOLE_ID_NO_EXTRA", hole ?: mainViewModel.currentHolePageNumber.value ?: 0)
        intentInput3.putExtra("PARAM_USE_COURSE_MAP", true)
        intentInput3.putExtra(Input3Activity::localIdOrScoreNo, localIdOrScoreNo)

        startActivity(intentInput3)
        leaveCourseMap()
    }

    /**
     * Opens the score card in editing status with this class named as the source, and marks the
     * move so the location service keeps running.
     */
    private fun gotoScoreCardActivity() {
        mainViewModel.isGoToCourseMapContext = true
        val intent = Intent(this, ScoreCardActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtra(ScoreCardActivity::localIdOrScoreNo, localIdOrScoreNo)
        intent.putExtra(ScoreCardActivity::dbIndex, targetGcIdx)
        intent.putExtra(ScoreCardActivity::scoreBankType, this.intent.getIntExtra("SCORE_BANK_TYPE", 0))
        intent.putExtra(ScoreCardActivity::compeCode, this.intent.getStringExtra("SCORE_BANK_COMPE_CODE"))
        intent.putExtra(ScoreCardActivity::compeOwner, this.intent.getStringExtra("SCORE_BANK_COMPE_OWNER"))
        intent.putExtra(ScoreCardActivity::editingStatus, ScoreCardViewModel.EditStatus.Editing)
        intent.putExtra(ScoreCardActivity::transitionSourceClassName, CourseMapActivity::class.simpleName)
        startActivity(intent)
        leaveCourseMap()
    }

    /**
     * Only the On pin mode changes, to CourseMapFinish; other pin modes are left as they are.
     */
    private fun leaveCourseMap() {
        if (mainViewModel.pinPositionMode.value == CourseMapMainViewModel.PinPositionMode.On) {
            mainViewModel.pinPositionMode.value = CourseMapMainViewModel.PinPositionMode.CourseMapFinish
        }
    }

    /**
     * The update starts only after the positive button comes back as UPDATE_COURSE_MAP_DIALOG in
     * onClickPositiveButton.
     */
    private fun updateCourseMap() {
        YesNoDialogFragment.newInstance(
            UPDATE_COURSE_MAP_DIALOG,
            R.string.course_map_update_data_confirm_dialog_title,
            R.string.course_map_update_data_confirm_dialog_body,
            R.string.common_cancel,
            R.string.gps_dialog_update_button
        ).show(supportFragmentManager, Constant.DialogFragmentTag.COMMON_ALERT.value)
    }

    /**
     * Deletes the score with true as the second argument and goes home when the task finishes,
     * whatever its result; all resume info is reset on destroy.
     */
    private fun destroyScoreSelected() {
        val score = intent.getSerializableExtra(PARAM_INPUT3_MODEL) as Input3Model

        mainViewModel.deleteScore(
            score, true,
            intent.getIntExtra("SCORE_BANK_TYPE", 0),
            object : Input3Model.RollBackScoreTaskListener {
                override fun onPreExecute() {
                    loadingDialog.showNow(supportFragmentManager, LoadingDialogFragment.tag)
                }

                override fun onPostExecute(result: Boolean) {
                    loadingDialog.dismiss()

                    transitionHome()
                }
            }
        )
        resetPattern = ResetMapResumeInfo.ResetPattern.All
    }

    /**
     * Stays null unless a finishing action sets it, in which case onDestroy applies that reset
     * once.
     */
    private var resetPattern: ResetMapResumeInfo.ResetPattern? = null

    /**
     * CLEAR_TOP finishes the activities above an existing MainActivity in the task, which includes
     * this screen when it sits above it.
     */
    private fun transitionHome() {
        val goToHomeIntent = Intent(this, MainActivity::class.java)
        goToHomeIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        this@CourseMapActivity.startActivity(goToHomeIntent)
        leaveCourseMap()
    }

    /**
     * Logs the transition to Crashlytics, falling back to a short error message if building the
     * log text throws, then opens the summary with the mapped score type and a layout that depends
     * on whether the score is being edited.
     */
    private fun transitionInput4Summary() {
        val memberId = LoginSession.getInstance().userId
        val scoreEntities =
            intent.getSerializableExtra(PARAM_SCORE_ENTITY_LIST) as ArrayList<ScoreInputEntity>

        try {
            val message = "CourseMapActivity.goToInput4Summary : ゴルフ場ID - ${intent.getIntExtra(
                "SCORE_BANK_GC_ID_EXTRA", 0)}, ラウンド日 - ${Date(
                intent.getLongExtra(
                    "SCORE_BANK_ROUND_DATE_EXTRA", 0
                )
            )}, スコアタイプ - ${intent.getIntExtra("SCORE_BANK_TYPE", 0)}"
            FirebaseCrashlyticsLog.send("SCORE_APP-1394", message)
        } catch (e: Exception) {
            FirebaseCrashlyticsLog.send(
                "SCORE_APP-1394",
                "CourseMapActivity.goToInput4Summary : 遷移時ログ出力時に例外 - ${e.localizedMessage}"
            )
        }

        startActivity(
            Input4SummaryActivity.intentFromCourseMap(
                this@CourseMapActivity,
                Input4SummaryActivityParams(
                    // Score types 1 and 5 are shown as types 0 and 4 on the summary screen
                    when (intent.getIntExtra("SCORE_BANK_TYPE", 0)) {
                        Constant.TYPE_SCORE_BANK_TEMP -> Constant.TYPE_SCORE_BANK
                        Constant.TYPE_SCORE_BANK_FREE_TEMP -> Constant.TYPE_SCORE_BANK_FREE
                        else -> intent.getIntExtra("SCORE_BANK_TYPE", 0)
                    },
                    intent.getStringExtra("SCORE_BANK_COMPE_CODE"),
                    intent.getStringExtra("SCORE_BANK_COMPE_OWNER"),
                    intent.getIntExtra("SCORE_BANK_GC_ID_EXTRA", 0),
                    targetGcIdx,
                    intent.getStringExtra("ROUND_PLUS_EVENT_ID"),
                    intent.getStringExtra("ROUND_PLUS_GDO_USER_ID"),
                    memberId,
                    intent.getLongExtra("SCORE_BANK_ROUND_DATE_EXTRA", 0),
                    intent.getLongExtra("SCORE_BANK_ROUND_DATE_MASTER_EXTRA", 0),
                    if (Input4SummaryActivity.isEdit()) Input4SummaryActivity.LayoutPattern.ShowHomeButtonInMenu else Input4SummaryActivity.LayoutPattern.ShowHomeButtonInHeader,
                    localIdOrScoreNo,
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
                ),
                validateSaienDialogModel.getTotalBirdie(scoreEntities)
        )
        )
        leaveCourseMap()
    }

    /**
     * A competition score must reach the server before the edit can be cancelled: offline, a
     * thrown exception, or any failed post result shows the error notice. If no saved score is
     * found for the identifier, the edit is cancelled without posting.
     */
    private fun cancelModifySelected() {
        val scoreBank = (intent.getSerializableExtra(PARAM_INPUT3_MODEL) as Input3Model).scoreBank

        if (scoreBank?.compe_code != null) {
            if (Utilities.isNetworkAvailable()) {
                launch({
                    val savedScoreBank = AbstractScoreBankModel.getScoreBank(localIdOrScoreNo, 0)
                    if (savedScoreBank == null) {
                        cancelScoreEdit()
                        return@launch
                    }
                    val result = compeModel.joinCompeMultiAndPostScore(false, savedScoreBank)
                    when (result.first) {
                        CompeModel.JoinCompeMultiAndPostScoreResult.Success -> {
                            cancelScoreEdit()
                        }
                        CompeModel.JoinCompeMultiAndPostScoreResult.PostCompeScoreError,
                        CompeModel.JoinCompeMultiAndPostScoreResult.JoinMultiError,
                        CompeModel.JoinCompeMultiAndPostScoreResult.Error -> {
                            showCancelScoreEditErrorDialog()
                        }
                    }
                }, exception = {
                    showCancelScoreEditErrorDialog()
                })
            } else {
                showCancelScoreEditErrorDialog()
            }
        } else {
            cancelScoreEdit()
        }
    }

    /**
     * Shows a yes/no dialog whose eventId comes back to onClickPositiveButton or
     * onClickNegativeButton as the result code.
     */
    private fun showConfirmDialog(
        eventId: Int,
        title: String,
        message: String,
        negativeBtn: String,
        positiveBtn: String
    ) {
        YesNoDialogFragment.newInstance(
            eventId,
            title,
            message,
            negativeBtn,
            positiveBtn
        ).show(supportFragmentManager, "confirm_dialog")
    }

    /**
     * Called by the downloading dialog when the user aborts, and passed to the controller.
     */
    override fun abortDownload() {
        courseMapDownloadController.cancelDownload()
    }

    /**
     * Turns off the resume save in onStop and resets all resume info. Starting this activity's own
     * intent with CLEAR_TOP finishes the current instance and creates a new one.
     */
    override fun onCourseMapDownloadSuccess() {
        mainViewModel.isSaveResumeInfo = false
        ResetMapResumeInfo.run(menuKeyType, ResetMapResumeInfo.ResetPattern.All)

        // Restart this screen with the downloaded course map
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
    }

    /**
     * Marks the update as skipped for the view model.
     */
    override fun onCourseMapDownloadFailure() {
        mainViewModel.setSkipCourseMapUpdateFlag(true)
    }

    /**
     * Gives the download controller a login dialog and keeps it so later yes/no clicks are
     * forwarded to it.
     */
    override fun dialogSocialLogin(): DialogSocialLogin {
        val login = DialogSocialLogin(this)
        dialogSocialLogin = login
        return login
    }

    /**
     * Shows the premium restriction notice only beyond page 2, without a subscription, and while
     * the view model still reports it as due for menuKeyType; showing it marks it as shown.
     */
    private fun validateShowRestrictConfirmDialog() {
        if ((binding.courseMapPager.currentItem > RESTRICTION_SWITCHING_INDEX && !mainViewModel.isSubScribed &&
                mainViewModel.isDisplayedOnceRestrictSwitching(menuKeyType) )
        ) {
            showRestrictRemovedFromBtnConfirmDialog(false)
            mainViewModel.updateDisplayedOnceRestrictSwitching(menuKeyType)
            Tracking.CourseMapPremiumInfoDialog.send()
        }
    }

    /**
     * The tap variant changes only the title; both variants use DIALOG_RESTRICT_REMOVED_CONFIRM,
     * whose positive button opens the premium plan screen.
     */
    private fun showRestrictRemovedFromBtnConfirmDialog(isRestrictBtnTap : Boolean) {
        YesNoDialogFragment.newInstance(
            DIALOG_RESTRICT_REMOVED_CONFIRM,
            if(isRestrictBtnTap) R.string.course_map_premium_plan_all_functionality_button_tap_confirm_title
            else R.string.course_map_premium_plan_all_functionality_confirm_title,
            R.string.course_map_premium_plan_all_functionality_confirm_body,
            R.string.common_cancel,
            R.string.common_confirm
        ).show(supportFragmentManager, "DIALOG_RESTRICT_REMOVED_CONFIRM")
    }

    /**
     * Applies the premium plan subscription state and shows the first dialog of the map.
     */
    suspend fun updatePremiumPlanState() {
        // Subscribed users always get all functionality; otherwise it depends on the page, e.g.
        // true on page 2 and false on page 3, and false switches GPS off through the observer. The
        // safe cast skips the assignment if the LiveData is not mutable. The dialog checks then
        // run in order: tutorial, GPS mode dialog, restriction notice.
        mainViewModel.isSubScribed = premiumPlanViewModel.isSubScribedPremiumPlan()
        (mainViewModel.isAvailableAllFunctionality as? MutableLiveData<Boolean>)?.value =
            if (mainViewModel.isSubScribed) true
            else binding.courseMapPager.currentItem <= RESTRICTION_SWITCHING_INDEX
        Log.d(
            "SCORE_APP-4084",
            "isSubscribed Value：${mainViewModel.isSubScribed}, pagerCurrentItem：${binding.courseMapPager.currentItem}"
        )
        if (AppSharedPreferences().COURSE_MAP_SHOW_TUTORIAL_DIALOG) {
            TutorialDialogFragment.newInstance().show(supportFragmentManager, "tutorial")
        } else if (AppSharedPreferences().IS_SHOW_LOCATION_MODE_CHANGE_DIALOG &&
            (binding.courseMapPager.currentItem <= RESTRICTION_SWITCHING_INDEX || mainViewModel.isSubScribed)
        ) {
            showModeChangeDialog()
        } else {
            validateShowRestrictConfirmDialog()
        }
    }
}
