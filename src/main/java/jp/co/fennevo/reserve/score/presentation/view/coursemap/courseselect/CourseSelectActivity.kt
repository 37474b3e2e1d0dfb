/*
 * Lets the user pick a golf course for the course map, either from a menu (name search,
 * played-score history, reserved bookings, nearby courses), from resume entries read from shared
 * preferences, or from a keyword search that swaps the list's adapter to search results. Tapping a
 * resume entry stores it in the view model as useResumeInfo and hands its gcId to
 * UseCourseMapController, which drives the download and its dialogs. The controller reports back
 * through the dialog callbacks and onCourseMapDownloadSuccess, and success then calls
 * transitionNextActivity. useResumeInfo is written to the saved-instance bundle so it survives
 * recreation.
 */
package jp.co.fennevo.reserve.score.presentation.view.coursemap.courseselect

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.databinding.ActivityCourseSelectBinding
import jp.co.fennevo.reserve.score.databinding.LayoutCourseSelectCourseSearchBinding
import jp.co.fennevo.reserve.score.databinding.LayoutCourseSelectResumeBinding
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBank
import jp.co.fennevo.reserve.score.entity.dto.GCGeneral
import jp.co.fennevo.reserve.score.entity.localfile.ResumeGolfCourseInfo
import jp.co.fennevo.reserve.score.extension.launch
import jp.co.fennevo.reserve.score.extension.putExtra
import jp.co.fennevo.reserve.score.model.AbstractScoreBankModel
import jp.co.fennevo.reserve.score.model.coursemap.GCMappingModel
import jp.co.fennevo.reserve.score.model.recovery.ScoreCourseDataRecovery
import jp.co.fennevo.reserve.score.presentation.common.BaseActivity
import jp.co.fennevo.reserve.score.presentation.common.coursemap.CourseMapDownload
import jp.co.fennevo.reserve.score.presentation.common.coursemap.UseCourseMapController
import jp.co.fennevo.reserve.score.presentation.common.customview.Downloading
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.ErrorDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.LoadingDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogClickListener
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogItem.IdButton
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.YesNoDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.permission.FragmentActivityListener
import jp.co.fennevo.reserve.score.presentation.common.permission.Permissions
import jp.co.fennevo.reserve.score.presentation.view.coursemap.main.CourseMapActivity
import jp.co.fennevo.reserve.score.presentation.view.coursemap.setting.CourseMapSettingActivity
import jp.co.fennevo.reserve.score.presentation.view.input.courseselect.Input1SearchGolfCourseActivity
import jp.co.fennevo.reserve.score.presentation.view.input.courseselect.Input1SearchGolfCourseNearByActivity
import jp.co.fennevo.reserve.score.presentation.view.input.courseselect.Input1SearchPlayedGolfCourseActivity
import jp.co.fennevo.reserve.score.presentation.view.input.courseselect.Input1SearchReservedGolfCourseActivity
import jp.co.fennevo.reserve.score.presentation.view.input.score.Input3Activity
import jp.co.fennevo.reserve.score.presentation.view.login.DialogSocialLogin
import jp.co.fennevo.reserve.score.repository.localfile.AppSharedPreferences
import jp.co.fennevo.reserve.score.utils.Constant
import jp.co.fennevo.reserve.score.utils.MapUtils
import jp.co.fennevo.reserve.score.utils.Utilities
import jp.co.fennevo.reserve.score.utils.tracking.Tracking
import jp.co.fennevo.reserve.score.utils.tracking.solraren.CSAnalytics
import jp.co.fennevo.reserve.score.viewmodel.GeneralAndroidViewModelFactory
import jp.co.fennevo.reserve.score.viewmodel.billing.PremiumPlanViewModel
import jp.co.fennevo.reserve.score.viewmodel.coursemap.CourseMapDownloadViewModel
import jp.co.fennevo.reserve.score.viewmodel.coursemap.courseselect.CourseSelectViewModel

/**
 * The implemented listener interfaces are how the dialog fragments, the downloading view and
 * UseCourseMapController report back to this screen; most of those callbacks end up forwarding to
 * the controller with the stored resume's gcId.
 */
class CourseSelectActivity : BaseActivity(),
    VerticalButtonDialogClickListener, Downloading.AbortDownloadListener,
    YesNoDialogFragment.YesNoDialogClickListener, ErrorDialogFragment.DismissListener, CourseMapDownload {
    companion object {
        /**
         * Extra key that this screen sets to true on every search activity it starts, so the
         * target can tell it was opened from the course map flow.
         */
        const val PARAM_FROM_COURSE_MAP = "PARAM_FROM_COURSE_MAP"

        /**
         * Result codes that tell the Yes/No and vertical-button dialogs apart in the click
         * callbacks; PERMISSION_STRONG_DIALOG opens the app's settings page and
         * DIALOG_LOCATION_OFF opens the system location settings in onClickPositiveButton.
         */
        private const val LOGOUT_ERROR_DIALOG_RESULT = 2
        private const val DIALOG_LOCATION_OFF = 1
        private const val PERMISSION_STRONG_DIALOG = 0

        /** 最後に使用したゴルフ場情報  */
        private const val PARAM_SELECTED_RESUME = "PARAM_SELECTED_RESUME"
    }

    /**
     * Holds the most recently created social login dialog, set both by the booking button and by
     * dialogSocialLogin(), so the Yes/No callbacks can forward the same result to it.
     */
    private var mDialogLogin: DialogSocialLogin? = null
    override val csScreenName: String = CSAnalytics.Screen.CourseMapGolfCourseSelectMenuTop.japanese
    override val screenTrackingData: Tracking = Tracking.CourseMapGolfCourseSelectMenuTopScreen
    /**
     * Built lazily through the factory on first access; onCreate touches it in setUpObserve, so it
     * exists before any listener fires.
     */
    private val viewModel: CourseSelectViewModel by lazy {
        GeneralAndroidViewModelFactory(
            { CourseSelectViewModel() },
            CourseSelectViewModel::class)
            .provide(this)
    }

    override val premiumPlanViewModel: PremiumPlanViewModel by lazy {
        GeneralAndroidViewModelFactory(
            { PremiumPlanViewModel(application) },
            PremiumPlanViewModel::class
        )
            .provide(this)
    }
    override val courseMapDownloadViewModel: CourseMapDownloadViewModel by lazy {
        ViewModelProvider(this)[CourseMapDownloadViewModel::class.java]
    }
    override val loadingDialog: LoadingDialogFragment by lazy { LoadingDialogFragment.newInstance() }
    /**
     * Created eagerly, unlike loadingDialog, which is only built the first time it is shown or
     * dismissed.
     */
    override val downloadingDialog: Downloading = Downloading()

    /**
     * Receives the two binding methods below as callbacks, which attach click handlers to the menu
     * layout and the resume layout.
     */
    private val courseSelectAdapter: CourseSelectAdapter by lazy {
        CourseSelectAdapter(
            layoutInflater,
            ::layoutCourseSelectEventListener,
            ::layoutCourseSelectResumeEventListener)
    }
    /**
     * Starts with an empty list; the searchResultList observer replaces its contents after each
     * keyword search.
     */
    private val courseSearchResultAdapter: CourseSearchResultAdapter by lazy {
        CourseSearchResultAdapter(
            layoutInflater, viewModel, listOf(),
            ::courseClickEvent)
    }
    /**
     * Inflated on first access, which happens in onCreate's setContentView, so all later uses
     * share this one binding.
     */
    private val binding: ActivityCourseSelectBinding by lazy {
        ActivityCourseSelectBinding.inflate(layoutInflater)
    }
    /**
     * Constructed during property initialization with this screen as its host; its
     * setUpUseCourseMap is run from setUpObserve.
     */
    private val useCourseMapController = UseCourseMapController(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        offsetStatusBarAndSystemBarHeight(binding.root)

        // Observers must be registered before the search box or menu buttons can trigger a view
        // model call, otherwise the first result would have no receiver.
        setUpObserve()

        // The first layout pass records the container height; every later pass compares against
        // the previous pass. For example, if the height drops from 1800 to 1100 when the keyboard
        // opens, the cancel button is shown. Growing back does not hide it; only the cancel click
        // does.
        binding.container.viewTreeObserver.addOnGlobalLayoutListener {
            if (viewModel.loadViewIsFirst) {
                viewModel.rootViewHeight = binding.container.height
                viewModel.loadViewIsFirst = false
            }

            // キーボードが出たときのみに呼ばれる
            if (viewModel.rootViewHeight > binding.container.height) binding.cancel.visibility =
                View.VISIBLE
            // Updated on every pass, so the comparison is always against the last height seen, not
            // the first one.
            viewModel.rootViewHeight = binding.container.height
        }

        initHeader("ゴルフ場選択", true, false)
        // Acts only on the ENTER key-up event: with non-empty text it hides the keyboard, swaps
        // the list to the search-result adapter and starts the search. ENTER up is consumed even
        // when the text is empty; every other event returns false and passes through.
        binding.searchEditTextKeyWord.setOnKeyListener { v, keyCode, event ->
            if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.action == KeyEvent.ACTION_UP)) {
                val keyWord = (v as EditText).text.toString()
                if (keyWord.isNotEmpty()) {
                    Utilities.getInstance()
                        .hideSoftKeyBoard(this@CourseSelectActivity)
                    binding.mainContentsArea.adapter = courseSearchResultAdapter
                    viewModel.searchGolfCourse(keyWord)
                }
                return@setOnKeyListener true
            }
            false
        }

        // Undoes a search: hides the button, clears the query, hides the keyboard and puts the
        // menu adapter back.
        binding.cancel.setOnClickListener { _ ->
            binding.cancel.visibility = View.GONE
            binding.searchEditTextKeyWord.editableText.clear()
            Utilities
                .getInstance()
                .hideSoftKeyBoard(
                    this@CourseSelectActivity
                )
            changeLayoutToCourseSelect()
        }

        // The menu adapter is the default list content until a search replaces it.
        changeLayoutToCourseSelect()
        // From API 33 (TIRAMISU) the typed getSerializable is used; older versions use the untyped
        // call and keep the value only if it is a ResumeGolfCourseInfo, so anything else becomes
        // null.
        val selectedResume: ResumeGolfCourseInfo? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                savedInstanceState?.getSerializable(
                    PARAM_SELECTED_RESUME,
                    ResumeGolfCourseInfo::class.java)
            } else {
                @Suppress("DEPRECATION")
                val serializable = savedInstanceState?.getSerializable(PARAM_SELECTED_RESUME)
                when (serializable) {
                    is ResumeGolfCourseInfo -> serializable
                    else -> null
                }
            }
        // A null value leaves whatever the view model already holds untouched.
        if (selectedResume != null) {
            viewModel.useResumeInfo = selectedResume
        }
    }

    /**
     * Every vertical-button dialog shown here reports through this method. The result is forwarded
     * to the controller only when a resume entry has been chosen; check throws
     * IllegalStateException if that entry has no gcId.
     */
    override fun onResultVerticalButtonDialog(result: Int, dismiss: () -> Unit) {
        dismiss()
        viewModel.useResumeInfo?.let { resume ->
            check(resume.gcId != null)
            useCourseMapController.onClickVerticalButtonDialog(result)
        }
    }

    override fun abortDownload() {
        useCourseMapController.cancelDownload()
    }

    /**
     * Dismisses first, resends the screen name, lets any login dialog handle the result, then
     * passes the result to the controller with false for the negative button. Both branches of the
     * when make the same call.
     */
    override fun onClickNegativeButton(result: Int, dismiss: () -> Unit) {
        dismiss()
        sendCsScreenName()
        mDialogLogin?.onClickNegativeButton(result, dismiss)
        viewModel.useResumeInfo?.let { resume ->
            check(resume.gcId != null)
            when (result) {
                LOGOUT_ERROR_DIALOG_RESULT -> useCourseMapController.onClickYesNoDialogButton(
                    resume.gcId,
                    result,
                    false)
                else -> useCourseMapController.onClickYesNoDialogButton(
                    resume.gcId,
                    result,
                    false)
            }
            return
        }
    }

    /**
     * App-settings and location-settings results open the matching system screen. Afterwards, if a
     * resume entry is set, the same result is still passed on to the controller with true for the
     * positive button.
     */
    override fun onClickPositiveButton(result: Int, dismiss: () -> Unit) {
        dismiss()
        sendCsScreenName()
        mDialogLogin?.onClickPositiveButton(result, dismiss)
        when (result) {
            PERMISSION_STRONG_DIALOG -> {
                // Opens this app's details page in system settings, identified by a package: URI
                // built from packageName, as a new task.
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                val uri = Uri.fromParts("package", packageName, null)
                intent.data = uri
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }

            DIALOG_LOCATION_OFF -> startActivity(Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            else -> {}
        }
        viewModel.useResumeInfo?.let { resume ->
            check(resume.gcId != null)
            useCourseMapController.onClickYesNoDialogButton(
                resume.gcId, result,
                true)
        }
    }

    /**
     * Only written when a resume entry exists; onCreate treats a missing key as nothing to
     * restore.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        viewModel.useResumeInfo?.let {
            outState.putSerializable(PARAM_SELECTED_RESUME, it)
        }
    }

    /**
     * Resets the shared RecyclerView to the menu adapter; notifyDataSetChanged makes the resume
     * rows rebind from preferences.
     */
    private fun changeLayoutToCourseSelect() {
        binding.mainContentsArea.adapter = courseSelectAdapter
        courseSelectAdapter.notifyDataSetChanged()
    }

    private fun setUpObserve() {
        // Answers onSyncGetting: the loading dialog it showed is dismissed here. true opens the
        // played-course search with request code 100; false shows an error dialog and sends an
        // analytics screen event.
        viewModel.result.observe(this) {
            loadingDialog.dismiss()
            if (it) startActivityForResult(
                Intent(
                    this,
                    Input1SearchPlayedGolfCourseActivity::class.java
                ).apply {
                    putExtra("START_FROM_COMPE", false)
                    putExtra(PARAM_FROM_COURSE_MAP , true)
                }, 100
            )
            else {
                ErrorDialogFragment.newInstance(
                    getString(R.string.common_notice),
                    getString(
                        R.string
                            .sc_input_1_not_registered_score
                    )
                ).apply {
                    showNow(supportFragmentManager, ErrorDialogFragment.tag)
                }
                CSAnalytics.Screen.CourseMapGolfCourseSelectMenuOldScoreDialogNoScore.send()
            }
        }
        // Each new search result replaces the adapter's list wholesale and redraws it.
        viewModel.searchResultList.observe(
            this@CourseSelectActivity
        ) { list ->
            courseSearchResultAdapter.searchResult = list
            courseSearchResultAdapter.notifyDataSetChanged()
            sendCsScreenName()
        }
        useCourseMapController.setUpUseCourseMap()
    }

    /** 同期処理  */
    private fun onSyncGetting() {
        loadingDialog.showNow(supportFragmentManager, LoadingDialogFragment.tag)
        viewModel.checkScoreList()
    }

    /**
     * Wording depends on the OS level: API 31 (S) and above use the _31 strings, older versions
     * the _30 strings. Both dialogs use PERMISSION_STRONG_DIALOG as their result code, so the
     * strong dialog's positive button opens the app settings page via onClickPositiveButton.
     */
    private fun checkLocationPermission() {
        val weakDialog: VerticalButtonDialogFragment
        val strongDialog: YesNoDialogFragment

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            weakDialog = VerticalButtonDialogFragment.newInstance(
                R.string.permission_error_title_location_31,
                R.string.permission_error_msg_location_31,
                arrayOf(IdButton(R.string.common_ok, PERMISSION_STRONG_DIALOG))
            )
            strongDialog = YesNoDialogFragment.newInstance(
                PERMISSION_STRONG_DIALOG,
                R.string.permission_error_title_location_31,
                R.string.permission_error_strong_msg_location_31,
                R.string.common_close,
                R.string.permission_error_label_setting_change
            )
        } else {
            weakDialog = VerticalButtonDialogFragment.newInstance(
                R.string.permission_error_title_location_30,
                R.string.permission_error_msg_location_30,
                arrayOf(IdButton(R.string.common_ok, PERMISSION_STRONG_DIALOG))
            )
            strongDialog = YesNoDialogFragment.newInstance(
                PERMISSION_STRONG_DIALOG,
                R.string.permission_error_title_location_30,
                R.string.permission_error_strong_msg_location_30,
                R.string.common_close,
                R.string.permission_error_label_setting_change
            )
        }
        // checkPermission decides which of the two dialogs to show; allow() runs only once fine
        // location access is granted and then opens the nearby-course search.
        checkPermission(
            Permissions.ACCESS_FINE_LOCATION,
            object :
                FragmentActivityListener<CourseSelectActivity>(this, weakDialog, strongDialog) {
                override fun allow() {
                    startActivityForResult(
                        Intent(
                            this@CourseSelectActivity, Input1SearchGolfCourseNearByActivity::class.java
                        ).apply {
                            putExtra("START_FROM_COMPE", false)
                            putExtra(PARAM_FROM_COURSE_MAP , true)
                        },100)
                }
            }
        )
    }

    /**
     * Called after a course map download succeeds. menuType 0 goes straight to CourseMapActivity;
     * any other value first restores the temporary score and then opens score input with the
     * course map shown directly.
     */
    private fun transitionNextActivity(resumeGolfCourseInfo: ResumeGolfCourseInfo) {
        // The flag is set only when extras exist and the key is absent or false; with no extras at
        // all, the safe call yields null, not false, and the preference is left as it is.
        if (intent.extras?.getBoolean("PARAM_FROM_COURSE_MAP_ACTIIVTY", false) == false) {
            AppSharedPreferences().IS_SHOW_LOCATION_MODE_CHANGE_DIALOG = true
        }
        if (resumeGolfCourseInfo.menuType == 0) {
            Intent(this@CourseSelectActivity, CourseMapActivity::class.java).apply {
                // CLEAR_TOP clears activities above an existing CourseMapActivity instance instead
                // of stacking a second one.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                putExtra("PARAM_TEE_NO", resumeGolfCourseInfo.teeNo)
                putExtra(
                    "PARAM_FRONT_COURSE_INFO", resumeGolfCourseInfo.frontCourseInfo)
                putExtra(
                    "PARAM_BACK_COURSE_INFO", resumeGolfCourseInfo.backCourseInfo)
                putExtra(
                    "PARAM_EXTRA_COURSE_INFO", resumeGolfCourseInfo.extraCourseInfo)
                putExtra("DISABLE_NEXT_ACTIVITY", true)
                putExtra("SCORE_BANK_GC_ID_EXTRA", resumeGolfCourseInfo.gcId)
                putExtra("SCORE_BANK_GC_IDX_EXTRA", resumeGolfCourseInfo.gcIdx)
                putExtra(
                    "SCORE_BANK_HOLE_ID_NO_EXTRA", resumeGolfCourseInfo.holeIdNo)
                putExtra("PARAM_USE_COURSE_MAP", true)
                putExtra(CourseMapActivity::menuKeyType, resumeGolfCourseInfo.menuType)
            }.let {
                startActivityForResult(it, 100)
            }
        } else {
            // Looks up temp score bank 1; if none exists, nothing is started and only the tracking
            // event at the end is sent.
            AbstractScoreBankModel.getExistedTemp(this@CourseSelectActivity, 1)?.let { scoreTemp ->
                loadingDialog.showNow(supportFragmentManager, LoadingDialogFragment.tag)
                launch(
                    {
                        val scoreBank = scoreTemp as AbstractScoreBank
                        // Recovery decides the path: success also restores tee yardage and
                        // continues to the intent; failure or no network shows a dialog whose
                        // result code is status.code, dismisses the loading dialog and stops.
                        val status = viewModel.recoveryScoreData(scoreBank.local_id)
                        when (status) {
                            ScoreCourseDataRecovery.RecoveryWS403Status.RecoveryWS403Success -> {
                                viewModel.recoveryTeeYard(scoreBank.local_id)
                            }

                            ScoreCourseDataRecovery.RecoveryWS403Status.RecoveryWS403Failure -> {
                                VerticalButtonDialogFragment.newInstance(
                                    R.string.recovery_3307_dialog_failure_title,
                                    R.string.recovery_3307_dialog_failure_message,
                                    arrayOf(IdButton(R.string.common_ok, status.code))
                                ).show(supportFragmentManager, status.name)
                                loadingDialog.dismiss()
                                return@launch
                            }

                            ScoreCourseDataRecovery.RecoveryWS403Status.RecoveryWS403OffNetwork -> {
                                VerticalButtonDialogFragment.newInstance(
                                    R.string.recovery_3307_dialog_network_off_title,
                                    R.string.recovery_3307_dialog_network_off_message,
                                    arrayOf(IdButton(R.string.common_ok, status.code))
                                ).show(supportFragmentManager, status.name)
                                loadingDialog.dismiss()
                                return@launch
                            }
                        }
                        // Several keys are written twice (SCORE_BANK_GC_ID_EXTRA,
                        // SCORE_BANK_GC_IDX_EXTRA); a later putExtra on the same key replaces the
                        // earlier value, so the resume entry's gcId and gcIdx are the ones
                        // delivered.
                        Intent(
                            this@CourseSelectActivity,
                            Input3Activity::class.java
                        ).apply {
                            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                            putExtra(
                                "NEXT_ACTIVITY_NAME", Input3Activity::class.java.name)
                            putExtra(
                                "SCORE_BANK_GC_ID_EXTRA", scoreBank.gc_id)
                            putExtra(
                                Input3Activity::localIdOrScoreNo,
                                scoreBank.local_id
                            )
                            putExtra("TEE_NO", scoreBank.tee_no)
                            putExtra(
                                "SCORE_BANK_TYPE", Constant.TYPE_SCORE_BANK_TEMP
                            )
                            putExtra(
                                "SCORE_BANK_INPUT_MODE_EXTRA", 1
                            )
                            putExtra(
                                "SCORE_BANK_COMPE_CODE", scoreTemp.compe_code
                            )
                            putExtra(
                                "SCORE_BANK_COMPE_OWNER",
                                scoreTemp.compe_owner
                            )
                            putExtra("SCORE_BANK_GC_IDX_EXTRA", scoreTemp.idx)
                            putExtra("SCORE_BANK_HISTORY", true)
                            putExtra(
                                "SCORE_BANK_ROUND_DATE_EXTRA",
                                scoreTemp.round_date
                            )
                            putExtra(
                                "SCORE_BANK_DUPLICATE_MEMBER",
                                AppSharedPreferences().CURRENT_PLAYING_DUPLICATE_NAME
                            )
                            putExtra(
                                "SCORE_BANK_DUPLICATE_MEMBER_SCORES",
                                AppSharedPreferences().CURRENT_PLAYING_DUPLICATE_SCORES
                            )
                            putExtra("PARAM_DIRECT_DISP_COURSE_MAP", true)
                            putExtra("PARAM_TEE_NO", resumeGolfCourseInfo.teeNo)
                            putExtra("PARAM_FRONT_COURSE_INFO", resumeGolfCourseInfo.frontCourseInfo)
                            putExtra("PARAM_BACK_COURSE_INFO", resumeGolfCourseInfo.backCourseInfo)
                            putExtra("PARAM_EXTRA_COURSE_INFO", resumeGolfCourseInfo.extraCourseInfo)
                            putExtra("DISABLE_NEXT_ACTIVITY", true)
                            putExtra("SCORE_BANK_GC_ID_EXTRA", resumeGolfCourseInfo.gcId)
                            putExtra("SCORE_BANK_GC_IDX_EXTRA", resumeGolfCourseInfo.gcIdx)
                            putExtra("SCORE_BANK_HOLE_ID_NO_EXTRA", resumeGolfCourseInfo.holeIdNo)
                            putExtra("PARAM_USE_COURSE_MAP", true)
                            putExtra(CourseMapActivity::menuKeyType, resumeGolfCourseInfo.menuType)
                        }.let {
                            // Started without a request code; RESULT_OK is set for whichever
                            // activity started this screen, and the loading dialog shown before
                            // launch is closed.
                            startActivity(it)
                            setResult(Activity.RESULT_OK)
                            loadingDialog.dismiss()
                        }
                    },
                    {
                        // The error callback rethrows, so an exception in the block above is not
                        // swallowed here.
                        throw it
                    })
            }
        }

        // Sent on every call, right after the async work is launched, not after it completes and
        // not only on the CourseMapActivity path.
        Tracking.CoursemapInfoCoursemapView.send()
    }

    /**
     * コースマップ情報を利用したスコア入力メニュー
     */
    internal  fun layoutCourseSelectEventListener(binding: LayoutCourseSelectCourseSearchBinding) {
        binding.buttonInput1SearchByName.setOnClickListener {
            startActivityForResult(
                Intent(
                    this@CourseSelectActivity,
                    Input1SearchGolfCourseActivity::class.java
                ).apply {
                    putExtra("START_FROM_COMPE", false)
                    putExtra(PARAM_FROM_COURSE_MAP, true)
                },100)
        }
        binding.buttonInput1SearchHistory.setOnClickListener {
            onSyncGetting()
        }
        // Four cases: logged in with network opens reserved-course search; logged in without
        // network shows a notice with result code 0; logged out with network shows the social
        // login dialog; logged out without network shows the logout error with
        // LOGOUT_ERROR_DIALOG_RESULT.
        binding.buttonGdoBooking.setOnClickListener {
            // Gdoログイン状態か
            if (Utilities.isLogin()) {
                if (Utilities.isNetworkAvailable()) {
                    startActivityForResult(
                        Intent(
                            this@CourseSelectActivity,
                            Input1SearchReservedGolfCourseActivity::class.java
                        ).apply {
                            putExtra("START_FROM_COMPE", false)
                            putExtra(PARAM_FROM_COURSE_MAP, true)
                        },100)
                } else {
                    VerticalButtonDialogFragment.newInstance(
                        R.string.common_notice,
                        R.string.cm_no_internet_connection,
                        arrayOf(IdButton(R.string.common_ok, 0))
                    ).show(supportFragmentManager, "network_error_dialog")
                }
            } else if (Utilities.isNetworkAvailable()) {
                val dialog = DialogSocialLogin(this@CourseSelectActivity)
                mDialogLogin = dialog
                // Login is checked again inside the callback, so the reserved search opens only if
                // the dialog actually ended in a logged-in state.
                dialog.createLoginDialog {
                    if (Utilities.isLogin()) {
                        startActivityForResult(
                            Intent(
                                this@CourseSelectActivity,
                                Input1SearchReservedGolfCourseActivity::class.java
                            ).apply {
                                putExtra("START_FROM_COMPE", false)
                                putExtra(PARAM_FROM_COURSE_MAP, true)
                            },100)
                    }
                }?.show()
                CSAnalytics.Screen.Login.send()
            } else {
                VerticalButtonDialogFragment.newInstance(
                    R.string.logout_error_dialog_title,
                    R.string.logout_error_dialog_body,
                    arrayOf(IdButton(R.string.common_ok, LOGOUT_ERROR_DIALOG_RESULT))
                ).show(supportFragmentManager, "logout_error_dialog")
            }
        }
        binding.buttonInput1NearBy.setOnClickListener {
            // With location services off, a Yes/No dialog tagged DIALOG_LOCATION_OFF appears, and
            // its positive button opens location settings; the permission check is skipped until
            // services are on.
            if (!MapUtils.isGetLocationInfoEnabled(this@CourseSelectActivity)) {
                YesNoDialogFragment.newInstance(
                    DIALOG_LOCATION_OFF,
                    R.string.permission_error_title_location_info,
                    R.string.permission_error_msg_location_info,
                    R.string.common_close,
                    R.string.permission_error_label_setting_change
                ).show(supportFragmentManager, Constant.DialogFragmentTag.COMMON_ALERT.value)
                CSAnalytics.Screen.CourseMapGolfCourseSelectMenuTopDialogNearByGolfCourseLocationInfoOff.send()
                return@setOnClickListener
            }
            checkLocationPermission()
        }

        // Both tracking events fire on every bind of the menu layout, not on a user tap.
        Tracking.GolfCourseSelectMenu.send()
        Tracking.GolfCourseSelectMenuOld.send()
    }

    internal  fun layoutCourseSelectResumeEventListener(binding: LayoutCourseSelectResumeBinding) {
        // Two resume sources: the input-score entry is kept only if it is non-null and
        // GCMappingModel reports its gcId as an available course; the plain course map entry is
        // used as stored.
        val resumeGolfCourseInfoInputScore: ResumeGolfCourseInfo? =
            AppSharedPreferences().COURSE_MAP_RESUME_GOLFCOURSE_INFO_INPUT_SCORE.takeIf { resumeInfo ->
                resumeInfo != null && GCMappingModel(resumeInfo.gcId).isAvailableGc
            }
        val resumeInputScoreGolfCourseInfo = AppSharedPreferences().COURSE_MAP_RESUME_GOLFCOURSE_INFO

        // The header and its border are hidden only when both entries are missing; one entry is
        // enough to show them.
        binding.resumeSectionHeader.visibility =
            if (resumeGolfCourseInfoInputScore == null && resumeInputScoreGolfCourseInfo == null        )
            {
                View.GONE
            } else {
                View.VISIBLE
            }
        binding.resumeSectionHeaderBorder.visibility =
            if (resumeGolfCourseInfoInputScore == null && resumeInputScoreGolfCourseInfo == null
                )            {
                View.GONE
            } else {
                View.VISIBLE
            }
        if (resumeGolfCourseInfoInputScore != null) {
            val resume = resumeGolfCourseInfoInputScore
            val viewBinding = binding.courseMapResumeInputScore
            viewBinding.root.visibility = View.VISIBLE
            // A tap stores the entry as useResumeInfo before asking the controller to use it,
            // because later dialog and download callbacks read it from the view model. The error
            // callback only closes the loading dialog.
            viewBinding.root.setOnClickListener {
                launch(
                    {
                        viewModel.useResumeInfo = resume
                        check(resume.gcId != null)
                        useCourseMapController
                            .useCourseMap(resume.gcId)
                    },
                    {
                        loadingDialog.dismiss()
                    })
            }
            val prevShowDate = viewModel.prevShowDate(resume)
            viewBinding.prevShowDate.text = prevShowDate
            viewBinding.inputScoreLabel.visibility = View.VISIBLE
            viewBinding.golfCourse.text = viewModel.golfCourseName(resume)
            viewBinding.front.text = viewModel.frontCourseName(resume)
            viewBinding.back.text = viewModel.backCourseName(resume)
            // A separator is hidden when the name after it is empty; for example, a back course
            // name of "" hides separator1 so no dangling divider follows the front name.
            viewBinding.separator1.visibility =
                if (viewBinding.back.text.isEmpty()
                )
                {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            viewBinding.extra.text = viewModel.extraCourseName(resume)
            viewBinding.separator2.visibility =
                if (viewBinding.extra.text.isEmpty()
                )
                {
                    View.GONE
                } else {
                    View.VISIBLE
                }
        }

        // Same binding as the input-score row but on the course map resume row, without the
        // input-score label.
        if (resumeInputScoreGolfCourseInfo != null) {
            val resume = resumeInputScoreGolfCourseInfo
            val viewBinding = binding.courseMapResume
            viewBinding.root.visibility = View.VISIBLE
            // Same tap handling as the input-score row: the entry becomes useResumeInfo and its
            // gcId goes to the controller.
            viewBinding.root.setOnClickListener {
                launch(
                    {
                        viewModel.useResumeInfo = resume
                        check(resume.gcId != null)
                        useCourseMapController
                            .useCourseMap(resume.gcId)
                    },
                    {
                        loadingDialog.dismiss()
                    })
            }
            viewBinding.prevShowDate.text = viewModel.prevShowDate(resume)
            viewBinding.golfCourse.text = viewModel.golfCourseName(resume)
            viewBinding.front.text = viewModel.frontCourseName(resume)
            viewBinding.back.text = viewModel.backCourseName(resume)
            viewBinding.separator1.visibility =
                if (viewBinding.back.text.isEmpty()
                ) { View.GONE } else {
                    View.VISIBLE
                }
            viewBinding.extra.text = viewModel.extraCourseName(resume)
            viewBinding.separator2.visibility =
                if (viewBinding.extra.text.isEmpty())
                {
                    View.GONE
                } else {
                    View.VISIBLE
                }

        }
    }

    /**
     * ゴルフ場名検索時の、検索結果画面
     */
    internal  fun courseClickEvent(ggcGeneral: GCGeneral) {
        // Courses that isSupport accepts open the course map settings screen with their id, index
        // and name; any other course gets an unsupported notice with result code 0.
        if (viewModel.isSupport(ggcGeneral)) {
            Intent(this@CourseSelectActivity, CourseMapSettingActivity::class.java).apply {
                putExtra("SCORE_BANK_GC_ID_EXTRA", ggcGeneral.gc_id)
                putExtra("SCORE_BANK_GC_IDX_EXTRA", ggcGeneral.idx)
                putExtra("EXTRAS_GOLF_COURSE_NAME", ggcGeneral.gc_name)
            }.also { startActivity(it) }
        } else {
            VerticalButtonDialogFragment.newInstance(
                R.string.gps_dialog_unsupported_title,
                R.string.gps_dialog_unsupported_content,
                arrayOf(IdButton(R.string.common_ok, 0))
            ).show(supportFragmentManager, "unsupported_dialog")
        }
    }

    /**
     * ErrorDialogFragmentが消化されたらCSへscreenを送るための設定
     * */
    override fun onDismissDialog() {
        // Resends the screen name once the error dialog closes, so analytics return to this
        // screen.
        sendCsScreenName()
    }

    /**
     * Uses the entry stored when the resume row was tapped; if none is set, the success is
     * ignored.
     */
    override fun onCourseMapDownloadSuccess() {
        viewModel.useResumeInfo?.let {
            transitionNextActivity(it)
        }
    }

    override fun onCourseMapDownloadFailure() {}

    /**
     * Each call creates a new login dialog and records it in mDialogLogin, so the Yes/No callbacks
     * forward their results to the newest one.
     */
    override fun dialogSocialLogin(): DialogSocialLogin {
        val dialog = DialogSocialLogin(this@CourseSelectActivity)
        mDialogLogin = dialog
        return dialog
    }
}
