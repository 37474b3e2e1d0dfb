/*
 * Runs the round setup screen that comes before score entry. It collects the date, weather, wind,
 * the front, back and extra nine-hole courses, tee, green, putt and map options, the player's name
 * and up to three fellow players with handicaps, then saves through Input2ViewModel and opens the
 * next screen. onCreate restores fields from a saved bundle or the launch intent, builds the
 * views, then loads score and course data in a coroutine that fills the spinners. Member slots
 * flow through the view model's memberGroups LiveData, whose observer redraws the three fellow
 * rows. Dialog and child-screen results come back through the listener overrides and
 * onActivityResult.
 */
package jp.co.fennevo.reserve.score.presentation.view.input.playinfo

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.DatePicker
import android.widget.EditText
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import java.io.Serializable
import java.util.Date
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.databinding.ActivityInput2Binding
import jp.co.fennevo.reserve.score.entity.api.CompeDetailInfo
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBank
import jp.co.fennevo.reserve.score.entity.dto.FellowOrRestoreMember
import jp.co.fennevo.reserve.score.entity.dto.FreeInputMember
import jp.co.fennevo.reserve.score.entity.dto.GCGreenMaster
import jp.co.fennevo.reserve.score.entity.dto.GolfCourseInout
import jp.co.fennevo.reserve.score.entity.dto.GolfFriend
import jp.co.fennevo.reserve.score.entity.dto.RoundMember
import jp.co.fennevo.reserve.score.entity.dto.RoundMembers
import jp.co.fennevo.reserve.score.entity.dto.SelectCompeMember
import jp.co.fennevo.reserve.score.entity.localfile.Ball
import jp.co.fennevo.reserve.score.entity.transitionparams.CompeMemberData
import jp.co.fennevo.reserve.score.extension.DataBindingHandler.visibleOrGone
import jp.co.fennevo.reserve.score.extension.Extra
import jp.co.fennevo.reserve.score.extension.buildGolfCourseDetailLink
import jp.co.fennevo.reserve.score.extension.launch
import jp.co.fennevo.reserve.score.extension.putExtra
import jp.co.fennevo.reserve.score.model.BallModel
import jp.co.fennevo.reserve.score.model.coursemap.GCMappingModel
import jp.co.fennevo.reserve.score.model.social.login.LoginSession
import jp.co.fennevo.reserve.score.presentation.common.BaseActivity
import jp.co.fennevo.reserve.score.presentation.common.coursemap.CourseMapDownload
import jp.co.fennevo.reserve.score.presentation.common.coursemap.UseCourseMapController
import jp.co.fennevo.reserve.score.presentation.common.customview.CustomSpinner
import jp.co.fennevo.reserve.score.presentation.common.customview.CustomSpinnerAdapter
import jp.co.fennevo.reserve.score.presentation.common.customview.CustomSpinnerHdcpAdapter
import jp.co.fennevo.reserve.score.presentation.common.customview.Downloading
import jp.co.fennevo.reserve.score.presentation.common.customview.OnSpinnerEventsListener
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.LoadingDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.SelectDateDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogClickListener
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogItem
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogItem.IdButton
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.YesNoDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.YesNoShowOptionDialogFragment
import jp.co.fennevo.reserve.score.presentation.service.coursemap.ResetMapResumeInfo
import jp.co.fennevo.reserve.score.presentation.view.ball.history.BallHistoryActivity
import jp.co.fennevo.reserve.score.presentation.view.billing.PremiumPlanActivity
import jp.co.fennevo.reserve.score.presentation.view.compe.create.CompeMember
import jp.co.fennevo.reserve.score.presentation.view.compe.handicap.SelectCompeHandicapMemberActivity
import jp.co.fennevo.reserve.score.presentation.view.compe.selectmember.SelectCompeMemberActivity
import jp.co.fennevo.reserve.score.presentation.view.input.done.Input4SummaryActivity
import jp.co.fennevo.reserve.score.presentation.view.input.score.Input3Activity
import jp.co.fennevo.reserve.score.presentation.view.login.DialogSocialLogin
import jp.co.fennevo.reserve.score.presentation.view.selectmember.SelectMemberActivity
import jp.co.fennevo.reserve.score.presentation.view.setting.club.SettingClubActivity
import jp.co.fennevo.reserve.score.repository.GolfCourseModel
import jp.co.fennevo.reserve.score.repository.compe.CompeGuestSession
import jp.co.fennevo.reserve.score.repository.localfile.AppSharedPreferences
import jp.co.fennevo.reserve.score.utils.Constant
import jp.co.fennevo.reserve.score.utils.DateTimeUtils
import jp.co.fennevo.reserve.score.utils.DeviceTimeZoneDateTimeUtils
import jp.co.fennevo.reserve.score.utils.GetInitialTeeIndex
import jp.co.fennevo.reserve.score.utils.Utilities
import jp.co.fennevo.reserve.score.utils.ValidationUtils
import jp.co.fennevo.reserve.score.utils.tracking.Tracking
import jp.co.fennevo.reserve.score.viewmodel.GeneralAndroidViewModelFactory
import jp.co.fennevo.reserve.score.viewmodel.billing.PremiumPlanViewModel
import jp.co.fennevo.reserve.score.viewmodel.coursemap.CourseMapDownloadViewModel
import jp.co.fennevo.reserve.score.viewmodel.coursemap.CourseMapMainViewModel
import jp.co.fennevo.reserve.score.viewmodel.input.playinfo.Input2ViewModel


/**
 * プレー情報入力（ハンデキャップ）
 */
class Input2Activity : BaseActivity(), ViewTreeObserver.OnGlobalLayoutListener, OnSpinnerEventsListener, VerticalButtonDialogClickListener,
    Downloading.AbortDownloadListener, YesNoShowOptionDialogFragment.YesNoShowOptionDialogClickListener, YesNoDialogFragment.YesNoDialogClickListener,
    DatePickerDialog.OnDateSetListener, CourseMapDownload {

    /**
     * HOLE_TYPE_* values only choose which missing-course message checkGcHoleValidate shows. The
     * dialog values are result codes handed back by VerticalButtonDialogFragment:
     * ACTIVITY_FINISH_ERROR_DIALOG (0) makes onResultVerticalButtonDialog finish the screen, and
     * every other code is forwarded to the course map controller.
     * GOLF_FRIEND_DELETE_DIALOG_RESULT_CODE (4) is the YesNoDialog code that confirms removing a
     * golf friend from a member slot.
     */
    companion object {
        const val PARAM_ROUND_INFO = "PARAM_ROUND_INFO"
        private val HOLE_TYPE_FRONT = 1
        private val HOLE_TYPE_BACK = 2
        private val HOLE_TYPE_SUB = 3
        private val ERROR_DIALOG = 1
        private val ACTIVITY_FINISH_ERROR_DIALOG = 0
        private val LOGOUT_ERROR_DIALOG_RESULT = 2
        private val FETCH_COMPE_MEMBER_FAILURE_DIALOG = 3
        private val GOLF_FRIEND_DELETE_DIALOG_RESULT_CODE = 4
        const val FROM_COURSE_MAP_OR_SCORE_INPUT = "FROM_COURSE_MAP_OR_SCORE_INPUT"
        /**
         * PUTT_ON and PUTT_OFF turn the putt checkbox into the value passed to
         * buildRoundScoreData. When a saved score is loaded, the box is checked only if its
         * pat_flag equals PUTT_ON.
         */
        const val PUTT_ON = 1
        const val PUTT_OFF = 0
        const val EXTRAS_GOLF_COURSE_NAME = "EXTRAS_GOLF_COURSE_NAME"
        const val EXTRAS_ROLLBACK = "EXTRAS_ROLLBACK"
        const val START_FROM_INPUT3 = "START_FROM_INPUT3"
        const val EXTRAS_COURSE_ID_DEFAULT = "EXTRAS_COURSE_ID_DEFAULT"
        const val EXTRAS_IN_OUT_TYPE_DEFAULT = "EXTRAS_IN_OUT_TYPE_DEFAULT"
        /**
         * Request code for the ball history screen. A RESULT_OK reply makes onActivityResult
         * reload the ball from BallModel.settingBall.
         */
        private const val REQUEST_CODE_INPUT_BALL = 109
    }

    /**
     * getCompeMember picks the value from the competition code and peoria_rule: no code gives
     * Normal, peoria_rule 0 gives Compe, and anything else gives CompeNewPeoria. The memberGroups
     * observer uses it to decide how an emptied member slot looks. It stays Normal until
     * getCompeMember runs, and onLoadScoreData calls that only for rounds with a non-empty
     * competition code.
     */
    enum class RoundType {
        Normal,
        Compe,
        CompeNewPeoria
    }

    override val screenTrackingData = Tracking.RoundInfo
    private var roundType: RoundType = RoundType.Normal

    /**
     * editScoreLocalId and currentCompeDetail are the two values passed to the Input2ViewModel
     * constructor. compeMemberHdcpData holds the competition handicaps and member picks; results
     * from the competition member screens replace it, and it is written into the instance state
     * bundle.
     */
    val editScoreLocalId by Extra<String?>(null)
    var currentCompeDetail by Extra<CompeDetailInfo?>(null)
    var compeMemberHdcpData by Extra<CompeMemberData?>(null)

    internal val binding: ActivityInput2Binding by lazy {
        ActivityInput2Binding.inflate(layoutInflater)
    }

    override val loadingDialog: LoadingDialogFragment by lazy {
        LoadingDialogFragment.newInstance()
    }

    /**
     * The view model is built lazily, so the constructor lambda sees editScoreLocalId and
     * currentCompeDetail as they are at first access. That first access is setUpObserve in
     * onCreate, which runs before getInfo assigns currentCompeDetail from a bundle.
     */
    private val viewModel by lazy {
        GeneralAndroidViewModelFactory({ Input2ViewModel(editScoreLocalId, currentCompeDetail) }, Input2ViewModel::class)
            .provide(this)
    }
    override val courseMapDownloadViewModel by lazy {
        ViewModelProvider(this).get(CourseMapDownloadViewModel::class.java)
    }

    /**
     * Receives the course map start from preparedCourseMap, every vertical button dialog result
     * except code 0, and every yes/no dialog answer.
     */
    private val useCourseMapController = UseCourseMapController(this)

    override val premiumPlanViewModel by lazy {
        GeneralAndroidViewModelFactory({ PremiumPlanViewModel(application) }, PremiumPlanViewModel::class)
            .provide(this)
    }

    /**
     * ソーシャルログインダイアログ
     */
    private var sDialogLogin: DialogSocialLogin? = null

    /**
     * メンバー削除用選択されたindex
     */
    private var deleteMemberIndex: Int? = null

    /**
     * 計測選択されたメンバー
     */
    private var selectedScoreMembers: List<RoundMember?>? = null

    /**
     * 直前に表示したメンバー一覧
     */
    private var previousMemberGroups: List<RoundMember?>? = null

    /**
     * Download progress dialog required by CourseMapDownload. Its cancel comes back through
     * abortDownload, which this activity implements as Downloading.AbortDownloadListener and
     * forwards to the controller.
     */
    override val downloadingDialog: Downloading = Downloading()

    /**
     * Shared key listener for the four name fields. On an Enter key-down it closes the soft
     * keyboard and drops focus from every name field, not only the one being typed in. It always
     * returns false, so the key event still reaches the field's own handling.
     */
    private val mOkListener = View.OnKeyListener { v, keyCode, event ->
        if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.action == KeyEvent.ACTION_DOWN)) {
            val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(v.windowToken, 0)
            binding.includeMemberLayout.editTextMember0.clearFocus()
            binding.includeMemberLayout.editTextMember1.clearFocus()
            binding.includeMemberLayout.editTextMember2.clearFocus()
            binding.includeMemberLayout.editTextMember3.clearFocus()
        }
        false
    }

    /**
     * HDCP入力のチュートリアルを未表示の場合のみ表示する
     */
    private val mHandle: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            // The preference flag is 0 until the tooltip has been shown once. Setting it to 1
            // right away means later showLoginMode calls leave the tutorial hidden, even if this
            // one was never tapped away.
            if (AppSharedPreferences().IS_SHOW_TOOLTIP_INPUT2HDCP == 0) {
                binding.includeMemberLayout.imvTutorial.visibility = View.VISIBLE
                binding.includeMemberLayout.imvTutorial.setOnClickListener {
                    binding.includeMemberLayout.imvTutorial.visibility = View.INVISIBLE
                }
                AppSharedPreferences().IS_SHOW_TOOLTIP_INPUT2HDCP = 1
            }
        }
    }

    /**
     * Snapshot of the form that onSaveInstanceState writes and onCreate reads back. When it is
     * non-null, the end of setScoreDataView uses it to override the date, weather, wind, courses,
     * green, putt, members, handicaps and memo. The tee observer takes its tee position from it,
     * and setScoreGeneralInformation takes its user name.
     */
    private var roundInfo: Input2ViewModel.RoundInfo? = null

    /**
     * アクティビティを生成する
     * @param savedInstanceState 保存されたインスタンス情報
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // From API 33 the typed getSerializable overload is used. Older releases use the untyped
        // call with a safe cast, so a missing value or one of another type gives null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            roundInfo =
                savedInstanceState?.getSerializable(PARAM_ROUND_INFO, Input2ViewModel.RoundInfo::class.java)
        } else {
            @Suppress("DEPRECATION")
            roundInfo = savedInstanceState?.getSerializable(PARAM_ROUND_INFO) as? Input2ViewModel.RoundInfo
        }
        // roundInfo must be restored before this call, because the tee observer captures the value
        // passed here, not the field.
        setUpObserve(roundInfo)

        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        offsetStatusBarAndSystemBarHeight(binding.root)
        // When the launch intent has extras, a fresh start reads the round from the intent. It
        // takes the user name from the login session, or from the guest competition session when
        // not logged in. A recreated activity reads the same keys from its saved bundle instead.
        // Without extras, only the saved bundle is used, if there is one.
        intent.extras?.let { bundle ->

            if ("" != bundle.getString("SCORE_BANK_COMPE_CODE", "")) {
                viewModel.mCompeCode = bundle.getString("SCORE_BANK_COMPE_CODE", "")
            }

            // Records whether the screen was opened from score input. This gates the course change
            // alert in canShowAlert, the map checkbox default, the competition user handicap
            // lookup and the reset pattern chosen in moveToNextActivity.
            viewModel.mStartFromInput3 = bundle.getBoolean(START_FROM_INPUT3, false)

            if (savedInstanceState == null) {
                getInfo(bundle)
                viewModel.mUserName = if (Utilities.isLogin()) {
                    LoginSession.getInstance().userName
                } else {
                    CompeGuestSession.getInstance().guestName
                }
            } else {
                getInfo(savedInstanceState)
            }

        } ?: savedInstanceState?.let { bundle ->
            getInfo(bundle)
        }

        // Records the round date the screen started with, before the date picker can change
        // mRoundDate.
        viewModel.mCurrentRoundDate = viewModel.mRoundDate

        // Views and listeners are set up before the load coroutine starts, because
        // setScoreDataView, reached from onLoadScoreData, fills spinners that initialSpinner has
        // already wired.
        initialViews()

        // Loads competition, score and course data behind the progress dialog. The block passed as
        // finally dismisses the dialog once loading ends.
        launch({
            showProgressDialog()
            onLoadScoreData()
        }, `finally` = {
            loadingDialog.dismiss()
        })

        clearMemberTextFocus()

        // Map availability for the course sets the checkbox default here. The premium check
        // launched below can later switch the box on.
        if (GCMappingModel(viewModel.mGcId).isAvailableGc) {
            //コースマップが利用可能ならコースマップを使うをデフォルトで使う状態にする
            binding.personalSetting.input2CourseMapUnavalable.visibility = View.INVISIBLE
            binding.personalSetting.checkBoxUseMap.isChecked = viewModel.isSelectedCourseMapEnableDefault()
        } else {
            binding.personalSetting.checkBoxUseMap.isEnabled = false //利用不可の場合
            // When the map is unavailable, the box is disabled, its row is darkened with a
            // translucent black multiply filter, and the premium plan button is hidden.
            binding.personalSetting.layoutCourseMap.background.setColorFilter(
                Color.argb(
                    50,
                    0,
                    0,
                    0
                ), PorterDuff.Mode.MULTIPLY
            )

            binding.personalSetting.buttonInput2PremiumPlan.isVisible = false
        }
        binding.personalSetting.input2CourseMapHelp.setOnClickListener {

            VerticalButtonDialogFragment
                .newInstance(
                    R.string.sc_input_2_course_map_info_dialog_title,
                    R.string.sc_input_2_course_map_info_dialog_msg,
                    arrayOf(
                        VerticalButtonDialogItem.IdButton(R.string.common_ok, 1),
                    )

                ).show(supportFragmentManager, "coursemap_help_dialog")
        }

        // Creates a login dialog up front, so the yes/no callbacks have something to forward to
        // even before any login flow starts.
        sDialogLogin = DialogSocialLogin(this)
        // For a subscriber at a course with map data, the premium button is hidden and the box is
        // set. When opened from score input it keeps the stored default; otherwise it is switched
        // on. The premiumPlan observer in setUpObserve applies the same rule whenever the plan
        // LiveData emits.
        launch({
            val isSubscribed: Boolean = premiumPlanViewModel.isSubScribedPremiumPlan()
            if (isSubscribed &&
                GCMappingModel(viewModel.mGcId).isAvailableGc
            ) {
                binding.personalSetting.buttonInput2PremiumPlan.isVisible = false

                if (viewModel.mStartFromInput3) {
                    binding.personalSetting.checkBoxUseMap.isChecked = viewModel.isSelectedCourseMapEnableDefault()
                } else {
                    binding.personalSetting.checkBoxUseMap.isChecked = true
                }
            }
        }, {
            //nop
        })

        // Back goes through a rollback only while mIsRollBack is set and Input4SummaryActivity is
        // not in edit mode; the rollBackFinish observer then dismisses the progress dialog and
        // finishes. In every other case the screen finishes at once. The header cancel button
        // calls onBackPressed, so it takes this path too.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                when {
                    (viewModel.mIsRollBack && !Input4SummaryActivity.isEdit()) -> {
                        showProgressDialog()
                        viewModel.onRollBackScore()
                    }

                    else -> finish()
                }
            }
        })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // A fixed marker pair is written before the superclass call. getInfo never reads it back.
        outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE")

        super.onSaveInstanceState(outState)
        // Most keys match the ones getInfo reads, so a recreated activity restores view model
        // fields the same way a launch intent sets them.
        viewModel.apply {
            outState.apply {
                putParcelable("COMPE_DETAIL_INFO_EXTRA", this@Input2Activity.viewModel.activeCompeDetail)
                putInt("SCORE_BANK_GC_ID_EXTRA", mGcId)
                putInt("SCORE_BANK_GC_IDX_EXTRA", mIdx)
                putInt("SCORE_BANK_INPUT_MODE_EXTRA", mInputMode)
                putLong("SCORE_BANK_ROUND_DATE_EXTRA", mRoundDate)
                putString("SCORE_BANK_USER_NAME_EXTRA", mUserName)
                putLong("SCORE_BANK_ROUND_DATE_MASTER_EXTRA", mRoundDateMaster)
                putString("EXTRAS_GOLF_COURSE_NAME", mGcName)
                putString("ROUND_PLUS_EVENT_ID", mEventId)
                putString("ROUND_PLUS_GDO_USER_ID", mGdoUserId)
                putBoolean("SCORE_BANK_HISTORY", mIsHistory)
                putBoolean("EXTRAS_ROLLBACK", mIsRollBack)
                putBoolean("SCORE_BANK_ROUNND_COMPLETE", mIsRoundComplete)
                putBoolean("PARAM_IS_FROM_COURSE_MAP_UN_USED_INPUT_SCORE", fromCourseMapUnusedInputScore)

                // Only names are saved for the three member slots. getInfo rebuilds each saved
                // name as a FreeInputMember with order number 1 to 3, whatever type the member had
                // before.
                putString("EXTRAS_MEMBER1", memberGroups.value?.getOrNull(0)?.name)
                putString("EXTRAS_MEMBER2", memberGroups.value?.getOrNull(1)?.name)
                putString("EXTRAS_MEMBER3", memberGroups.value?.getOrNull(2)?.name)

                putParcelable(
                    "currentCompeDetail",

                    this@Input2Activity.currentCompeDetail
                )
                putSerializable(
                    "compeMemberHdcpData",

                    this@Input2Activity.compeMemberHdcpData
                )

                // setHdcp copies the current handicap widgets into the view model fields, so the
                // RoundInfo below captures what is on screen.
                setHdcp()

                val roundMembers = this@Input2Activity.viewModel.memberGroups.value.orEmpty()
                // A fellow's handicap is kept only while a member with that order number is set
                val roundInfo = Input2ViewModel.RoundInfo(
                    mRoundDate,
                    binding.radioGroupWeather.checkedRadioButtonId,
                    binding.buttonInput2WindChange.selectedItemPosition,
                    binding.button9HoleFrontChange.selectedItemPosition,
                    binding.button9HoleBackChange.selectedItemPosition,
                    binding.button9HoleAdded.selectedItemPosition,
                    binding.buttonInput2TeeChange.selectedItemPosition,
                    binding.buttonInput2GreenChange.selectedItemPosition,
                    binding.personalSetting.checkBoxDataPatting.isChecked,
                    binding.personalSetting.checkBoxUseMap.isChecked,
                    binding.includeMemberLayout.editTextMember0.text.toString(),
                    roundMembers,
                    this@Input2Activity.viewModel.mUserHDCP,
                    if (roundMembers.any { it?.orderNo == 1 }) this@Input2Activity.viewModel.mMember1Hdcp else 0,
                    if (roundMembers.any { it?.orderNo == 2 }) this@Input2Activity.viewModel.mMember2Hdcp else 0,
                    if (roundMembers.any { it?.orderNo == 3 }) this@Input2Activity.viewModel.mMember3Hdcp else 0,
                    binding.editTextComment.text.toString()
                )
                // RoundInfo stores spinner positions for wind, courses, tee and green, so
                // restoring it only works while the lists are rebuilt in the same order. onCreate
                // reads it back under PARAM_ROUND_INFO.
                putSerializable("PARAM_ROUND_INFO", roundInfo)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 100 is used both by the premium plan screen and by the next round screen
        // started in moveToNextActivity. RESULT_OK or 9999 from either one becomes this screen's
        // result and closes this screen; any other result code leaves it open.
        if (requestCode == 100) {
            val isUnknownSucceed = resultCode == RESULT_OK || resultCode == 9999

            if (isUnknownSucceed) {
                setResult(resultCode)
                finish()
            }
        } else if (data != null && requestCode == 102 && resultCode == RESULT_OK) {
            // メンバー選択からもどってきた場合
            // 選択されたスコア登録メンバー
            (data.extras?.get("SELECT_MEMBERS") as? RoundMembers)?.run {
                // The picked members are also kept in selectedScoreMembers, so setScoreDataView
                // prefers them over the members in a restored RoundInfo.
                this@Input2Activity.selectedScoreMembers = members
                (this@Input2Activity.viewModel.memberGroups as? MutableLiveData)?.value = members
            }

            // アイコンを x に切り替える
            resetIconX()
        } else if (data != null && resultCode == RESULT_OK && (requestCode == 103 || requestCode == 105)) {
            (data.getSerializableExtra("compeMemberHdcpData") as? CompeMemberData)?.run {
                // Codes 103 and 105 come from the two competition member screens opened by
                // transitionSelectCompeMemberActivity. Each returned value replaces the local one
                // only when it is present and of the expected type. updateFellowAndHdcpView then
                // rebuilds the member slots from compeMemberHdcpData.
                this@Input2Activity.compeMemberHdcpData = this
            }
            (data.getParcelableExtra<Parcelable>("currentCompeDetail") as? CompeDetailInfo)?.run {
                this@Input2Activity.currentCompeDetail = this
            }
            if (data.getBooleanExtra(
                    "IS_UPDATE_LOGIN_BY_SELECT_COMPE_MEMBER",
                    false
                )
            ) {
                // The member screen can log the user in; when it reports that, the user name
                // switches to the login session name.
                this@Input2Activity.viewModel.mUserName = LoginSession.getInstance().userName
            }
            // 選択されたスコア登録メンバー
            updateFellowAndHdcpView()
            // アイコンを x に切り替える
            resetIconX()
        } else if (data != null && requestCode == 106 && resultCode == RESULT_OK) {
            resetIconX()
        } else if (requestCode == REQUEST_CODE_INPUT_BALL && resultCode == RESULT_OK) {
            // The chosen ball is read from BallModel, not from the result intent.
            viewModel.mBall = BallModel.settingBall
            setBallView(viewModel.mBall)
        }
        // For non-competition rounds, the handicap controls are shown or hidden again after every
        // result, so they match the login state as it is when the child screen returns.
        if (viewModel.mCompeCode == null) {
            checkShowHdcp()
        }
    }

    override fun onGlobalLayout() {
        val r = Rect()

        //r will be populated with the coordinates of your view that area still visible.
        binding.activityRoot.getWindowVisibleDisplayFrame(r)
    }

    /**
     * A negative answer to the course change confirmation calls afterConfirmChangeCourseLayout
     * with false. No spinner is reopened; only close events are sent.
     */
    override fun onClickNegativeButton(
        resultCode: Int,
        showOption: Boolean,
        dismiss: () -> Unit
    ) {
        afterConfirmChangeCourseLayout(false)
        dismiss()
    }

    /**
     * A positive answer reopens each spinner that had been opened. showOption is stored in the
     * preference flag; once it is true, canShowAlert returns false and the confirmation never
     * appears again.
     */
    override fun onClickPositiveButton(
        resultCode: Int,
        showOption: Boolean,
        dismiss: () -> Unit
    ) {
        afterConfirmChangeCourseLayout(true)
        AppSharedPreferences()
            .PREF_FLAG_ALERT_CONFIRM_COURSE_CHANGE = showOption
        dismiss()
    }

    /**
     * Result code 0 is passed to the dialog, but the YesNoShowOption callbacks above ignore
     * resultCode.
     */
    private fun showNoticeChangeCourseDialog() {
        val fragment = YesNoShowOptionDialogFragment
            .newInstance(
                0,
                R.string.common_confirmation,
                R.string.change_course_content,
                R.string.common_no_jp,
                R.string.common_yes_jp
            )
        fragment.show(supportFragmentManager, "score_reset_dialog")
    }

    /**
     * Checks the three course spinners in turn. A spinner the user has opened is held closed and
     * the confirmation shown instead when canShowAlert allows it and no confirmation is in
     * progress; otherwise the spinner may open. mIsClickOk is true only while
     * afterConfirmChangeCourseLayout reopens spinners, which stops the dialog from appearing a
     * second time.
     */
    override fun onSpinnerOpened() {
        if (canShowAlert(0) && binding.button9HoleFrontChange.hasBeenOpened() && !viewModel.mIsClickOk) {
            binding.button9HoleFrontChange.setIsCanShow(false)
            showNoticeChangeCourseDialog()
        } else {
            binding.button9HoleFrontChange.setIsCanShow(true)
        }

        if (canShowAlert(1) && binding.button9HoleBackChange.hasBeenOpened() && !viewModel.mIsClickOk) {
            binding.button9HoleBackChange.setIsCanShow(false)
            showNoticeChangeCourseDialog()
        } else {
            binding.button9HoleBackChange.setIsCanShow(true)
        }

        if (canShowAlert(2) && binding.button9HoleAdded.hasBeenOpened() && !viewModel.mIsClickOk) {
            binding.button9HoleAdded.setIsCanShow(false)
            showNoticeChangeCourseDialog()
        } else {
            binding.button9HoleAdded.setIsCanShow(true)
        }
    }

    /**
     * The back spinner becomes usable only after a real front course is picked. The front prompt
     * entry is matched case-insensitively against the resource string.
     */
    override fun onSpinnerClosed() {
        binding.button9HoleFrontChange.isEnabled = true
        val select = viewModel.mList9HoleFront
            .getOrNull(binding.button9HoleFrontChange.selectedItemPosition)

        if (select != null) {
            viewModel.run {
                val isEnabled = !select.equals(
                    resources.getString(R.string.sc_input_2_select_promt),
                    true
                )
                binding.button9HoleBackChange.isEnabled = isEnabled
            }
        }
    }

    /**
     * [VerticalButtonDialogFragment]の結果コールバック
     *
     * @param resultCode
     */
    override fun onResultVerticalButtonDialog(
        resultCode: Int,
        dismiss: () -> Unit
    ) {
        dismiss()
        // Code 0 comes from initialDataError, raised when the course or green data could not be
        // loaded, so the screen closes. All other codes, including 1, 2, 3, 2001 and 2002 used by
        // this class, go to the course map controller.
        when (resultCode) {
            ACTIVITY_FINISH_ERROR_DIALOG -> {
                finish()
            }
            else -> {
                useCourseMapController.onClickVerticalButtonDialog(resultCode)
            }
        }
    }

    /**
     * [YesNoDialogFragment]からの通知
     *
     * @param resultCode
     */
    override fun onClickNegativeButton(resultCode: Int, dismiss: () -> Unit) {
        // Each yes/no answer is forwarded to the current login dialog, if any, and to the course
        // map controller, so both see every code. On a negative answer to the golf friend removal,
        // deleteMemberIndex stays set and the dialog flag stays off. The next X tap on a golf
        // friend therefore removes the member without asking.
        dismiss()
        sDialogLogin?.onClickNegativeButton(resultCode, dismiss)
        useCourseMapController.onClickYesNoDialogButton(
            viewModel.mGcId,
            resultCode, false
        )
    }

    /**
     * [YesNoDialogFragment]からの通知
     *
     * @param resultCode
     */
    override fun onClickPositiveButton(resultCode: Int, dismiss: () -> Unit) {
        dismiss()
        sDialogLogin?.onClickPositiveButton(resultCode, dismiss)
        useCourseMapController.onClickYesNoDialogButton(
            viewModel.mGcId,
            resultCode, true
        )
        // A confirmed golf friend removal clears the slot saved by memberDeleteByMemberGroups; the
        // observer then empties that row.
        if(resultCode == GOLF_FRIEND_DELETE_DIALOG_RESULT_CODE){
            (viewModel.memberGroups as? MutableLiveData)?.value = viewModel.memberGroups.value?.mapIndexed { index, member ->
                if(index == deleteMemberIndex) null else member
            }

            deleteMemberIndex = null
        }
    }

    /**
     * コースマップダウンロード中のキャンセルコールバック
     */
    override fun abortDownload() {
        useCourseMapController.cancelDownload()
    }

    /**
     * 日付選択 OK
     *
     * @param view
     * @param year
     * @param month
     * @param dayOfMonth
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // Valid round dates run from calendarStartDate to the last date of next year, with both
        // ends included.
        var upperLimitDate = DeviceTimeZoneDateTimeUtils.lastDateOfNextYear()
        val lowerLimitDate = DateTimeUtils.calendarStartDate()
        // Keep the upper limit from falling before the start date
        if (upperLimitDate.before(lowerLimitDate)) {
            upperLimitDate = DateTimeUtils.calendarStartDate2()
        }

        // The picker's year, month and day go through DateTimeUtils.epochMs to give epoch
        // milliseconds. A date outside the range leaves mRoundDate unchanged and shows a notice
        // that names the upper limit.
        val tmpDate = Date(DateTimeUtils.epochMs(year, month, dayOfMonth))
        if (tmpDate >= lowerLimitDate &&
            tmpDate <= upperLimitDate) {
            this@Input2Activity.viewModel.mRoundDate = tmpDate.time
            binding.buttonInput2PlayedDateChange.text = DateTimeUtils.formatYYYYMDE(this@Input2Activity.viewModel.mRoundDate)
        } else {
            VerticalButtonDialogFragment.newInstance(
                getString(R.string.common_notice),
                String.format(
                    this@Input2Activity.resources.getString(R.string.sc_input_2_error_round_date),
                    DateTimeUtils.formatYYYYMD(upperLimitDate)
                ),
                arrayOf(
                    VerticalButtonDialogItem.IdButton(R.string.common_ok,
                        1)
                )
            ).run {
                show(supportFragmentManager, "error_round_date_dialog")
            }
        }

    }

    /**
     * Copies the round fields from either the launch extras or a saved bundle. Missing values get
     * defaults: course id and index 0, round date -1 (setScoreDataView later replaces it with
     * today), round complete and rollback true, history false. The member list always keeps three
     * slots: a FreeInputMember for each name present and null for each one absent.
     */
    private fun getInfo(savedInstanceState: Bundle) {
        viewModel.mGcId = savedInstanceState.getInt("SCORE_BANK_GC_ID_EXTRA", 0)
        viewModel.mIdx = savedInstanceState.getInt("SCORE_BANK_GC_IDX_EXTRA", 0)
        viewModel.mGcName = savedInstanceState.getString("EXTRAS_GOLF_COURSE_NAME")
        viewModel.mEventId = savedInstanceState.getString("ROUND_PLUS_EVENT_ID")
        viewModel.mGdoUserId = savedInstanceState.getString("ROUND_PLUS_GDO_USER_ID")
        viewModel.mInputMode = savedInstanceState.getInt("SCORE_BANK_INPUT_MODE_EXTRA")
        viewModel.mRoundDate =
            savedInstanceState.getLong("SCORE_BANK_ROUND_DATE_EXTRA", -1L)
        viewModel.mUserName =
            savedInstanceState.getString("SCORE_BANK_USER_NAME_EXTRA")
        viewModel.mIsHistory =
            savedInstanceState.getBoolean("SCORE_BANK_HISTORY", false)
        viewModel.mIsRoundComplete =
            savedInstanceState.getBoolean("SCORE_BANK_ROUNND_COMPLETE", true)
        viewModel.mIsRollBack =
            savedInstanceState.getBoolean("EXTRAS_ROLLBACK", true)
        viewModel.fromCourseMapUnusedInputScore =
            savedInstanceState.getBoolean("PARAM_IS_FROM_COURSE_MAP_UN_USED_INPUT_SCORE")
        currentCompeDetail = savedInstanceState.getParcelable<Parcelable>("currentCompeDetail") as? CompeDetailInfo
        compeMemberHdcpData = savedInstanceState.getSerializable("compeMemberHdcpData") as? CompeMemberData
        viewModel.memberGroups.let { liveData ->
            if (liveData is MutableLiveData) {
                liveData.value = listOf(
                    savedInstanceState.getString("EXTRAS_MEMBER1")?.run {
                        FreeInputMember(this, 1)
                    },
                    savedInstanceState.getString("EXTRAS_MEMBER2")?.run {
                        FreeInputMember(this, 2)
                    },
                    savedInstanceState.getString("EXTRAS_MEMBER3")?.run {
                        FreeInputMember(this, 3)
                    }
                )
            }
        }
    }


    /**
     * Links the three course spinners to each other. Until a front course is picked, back and tee
     * are disabled, and this method always starts the extra nine disabled. Only the user's
     * handicap spinner starts enabled; each member spinner is enabled later by its name field's
     * watcher.
     */
    private fun initialSpinner() {
        binding.button9HoleAdded.isEnabled = false
        binding.button9HoleBackChange.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    adapterView: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // The front list holds the course names with the prompt at the end. The back
                    // list holds the names, then an escaped literal entry (outside competitions
                    // only), then NO_SELECT. The sub list holds the names, the escaped entry and
                    // NO_SELECT. Choosing the escaped entry or NO_SELECT for the back course turns
                    // the extra nine off and moves it to its last entry, NO_SELECT.
                    val isNotNoSelect =
                        !viewModel.mList9HoleBack[position].equals(BaseActivity.NO_SELECT, true)
                    val isNotNasi =
                        !viewModel.mList9HoleBack[position].equals("\u306a\u3057", true)
                    if (isNotNoSelect && isNotNasi) {
                        binding.input2HoleAddLayout.setBackgroundColor(
                            Color.rgb(255, 255, 255)
                        )
                    } else {
                        viewModel.mIsAdded9MoreHole = false
                        binding.button9HoleAdded.setSelection(
                            viewModel.mList9HoleSub.size - 1)
                        (binding.button9HoleAdded.adapter as? CustomSpinnerAdapter)?.resetSelectedItem()
                        binding.input2HoleAddLayout.setBackgroundColor(
                            Color.rgb(229, 229, 229)
                        )
                    }
                    binding.button9HoleAdded.isEnabled = isNotNoSelect && isNotNasi
                }

                override fun onNothingSelected(adapterView: AdapterView<*>?) {}
            }
        binding.button9HoleFrontChange.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    adapterView: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Auto-pick for the back course: when back is still on NO_SELECT and the
                    // course has exactly two nine-hole courses (a back list of 4 with the escaped
                    // entry, or 3 without it), back moves to position 0 and setCourseIndex moves
                    // it again if it clashes. Example: front 0 puts back at 0, which
                    // setCourseIndex then moves to 1; front 1 leaves back at 0.
                    if (!viewModel.mList9HoleFront[position].equals(
                            resources.getString(R.string.sc_input_2_select_promt),
                            true
                        )
                    ) {
                        val selectedItemPosition =
                            binding.button9HoleBackChange.selectedItemPosition
                        if (viewModel.mList9HoleBack[selectedItemPosition].equals(
                                BaseActivity.NO_SELECT,
                                true
                            ) && (viewModel.mList9HoleBack.contains("\u306a\u3057") && viewModel.mList9HoleBack.size == 4 || !viewModel.mList9HoleBack.contains(
                                "\u306a\u3057"
                            ) && viewModel.mList9HoleBack.size == 3)
                        ) {
                            binding.button9HoleBackChange.setSelection(0)
                            (binding.button9HoleBackChange.adapter as CustomSpinnerAdapter).notifySelectionPosition(
                                0
                            )
                            setCourseIndex(position)
                        }
                        // Reloads tees for the chosen front course; the teeInfoList observer then
                        // rebuilds the tee spinner.
                        viewModel.teeLoad(
                            viewModel.listInout[position],
                            viewModel.mIdx
                        )
                        binding.buttonInput2TeeChange.isEnabled = true
                        binding.button9HoleBackChange.isEnabled = true
                        binding.input2BackCourseLayout.setBackgroundColor(
                            Color.rgb(255, 255, 255)
                        )
                        binding.input2TeeLayout.setBackgroundColor(
                            Color.rgb(255, 255, 255)
                        )
                    }else{
                        // When the prompt entry is chosen, only its shown text is recoloured; the
                        // dependent spinners keep their state.
                        val tv = view as? TextView
                        tv?.setTextColor(Color.rgb(235, 13, 135))
                    }

                }

                override fun onNothingSelected(adapterView: AdapterView<*>?) {}
            }
        binding.button9HoleAdded.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    adapterView: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // The extra nine counts as added when the sub entry at this position is not
                    // the escaped literal and the back list entry at the same position is not
                    // NO_SELECT.
                    viewModel.mIsAdded9MoreHole =
                        !viewModel.mList9HoleSub[position].equals(
                            "\u306a\u3057",
                            true
                        ) && !viewModel.mList9HoleBack[position].equals(
                            BaseActivity.NO_SELECT,
                            true
                        )
                }

                override fun onNothingSelected(adapterView: AdapterView<*>?) {}
            }
        // All three spinners report their open and close events here, feeding onSpinnerOpened and
        // onSpinnerClosed.
        binding.button9HoleFrontChange.setSpinnerEventsListener(this)
        binding.button9HoleBackChange.setSpinnerEventsListener(this)
        binding.button9HoleAdded.setSpinnerEventsListener(this)
        binding.button9HoleBackChange.isEnabled = false
        binding.buttonInput2TeeChange.isEnabled = false
        binding.includeMemberLayout.spinnerUserHdcpSelector.isEnabled = true
        binding.includeMemberLayout.spinnerMember1HdcpSelector.isEnabled = false
        binding.includeMemberLayout.spinnerMember2HdcpSelector.isEnabled = false
        binding.includeMemberLayout.spinnerMember3HdcpSelector.isEnabled = false
    }

    /**
     * Loading User Name
     * If Name is null, do nothing
     */
    private fun initMemberNameView() {
        val userName = viewModel.mUserName
        if (userName != null) {
            binding.includeMemberLayout.editTextMember0.setText(userName)
        }
        clearMemberTextFocus()
    }

    // Keeps the back course from matching the chosen front course.
    private fun setCourseIndex(position: Int) {
        if (binding.button9HoleBackChange.selectedItemPosition == position) {
            // Example: front 0 with back also at 0 moves back to 1; a clash at any other position
            // moves back to 0.
            val newPosition = if (position == 0) 1 else 0
            binding.button9HoleBackChange.setSelection(newPosition)
            (binding.button9HoleBackChange.adapter as CustomSpinnerAdapter).notifySelectionPosition(
                newPosition
            )
        }
    }

    /**
     * Rebuilds every spinner list from the view model's course and green data, then binds the
     * lists. Weather and wind come from the competition when there is one; otherwise weather is
     * FINE and wind is the STORM ordinal. The course and green helpers run before the placeholder
     * entries are appended, so each list ends with its prompt or NO_SELECT.
     */
    private fun initialSpinnerData() {
        viewModel.mListGreen.clear()
        viewModel.mListGreenNo.clear()
        viewModel.mList9HoleGC.clear()
        viewModel.mList9Hole.clear()
        viewModel.mList9HoleFront.clear()
        viewModel.mList9HoleBack.clear()
        viewModel.mList9HoleSub.clear()
        viewModel.mListWind = resources.getStringArray(R.array.input_2_wind_list)
        viewModel.mWeather =
            viewModel.activeCompeDetail?.weather ?: Constant.WEATHER.FINE.ordinal
        viewModel.mWind =
            viewModel.compeWindPosition() ?: Constant.WIND.STORM.ordinal
        initialSpinnerDataForGreen()
        initialSpinnerDataForGolfCourseInoutType()
        viewModel.mList9HoleFront.add(resources.getString(R.string.sc_input_2_select_promt))
        viewModel.mList9HoleBack.add(BaseActivity.NO_SELECT)
        viewModel.mList9HoleSub.add(BaseActivity.NO_SELECT)
        viewModel.mListGreen.add(BaseActivity.NO_SELECT)
        notifySpinnerDataSetChanged()
    }

    /**
     * A missing or empty course list shows the load error, whose code 0 dialog closes the screen.
     * Each course adds one entry to the parallel lists, so position i in front, back and sub
     * refers to mList9HoleGC[i]. The escaped literal goes into back only outside competitions,
     * where the extra nine row is also shown, and always into sub.
     */
    private fun initialSpinnerDataForGolfCourseInoutType() {
        if (viewModel.mListGolfCourseInouts == null || viewModel.mListGolfCourseInouts?.size == 0) {
            initialDataError(R.string.sc_input_2_error_initial_hole)
            return
        }
        viewModel.mList9HoleGC.clear()
        viewModel.mList9HoleFront.clear()
        viewModel.mList9HoleBack.clear()
        viewModel.mList9HoleSub.clear()
        for (i in 0 until viewModel.mListGolfCourseInouts!!.size) {
            viewModel.mList9HoleGC.add(viewModel.mListGolfCourseInouts!![i])
            val holeName = GolfCourseInout.getHoleName(viewModel.mListGolfCourseInouts!![i], this)
            viewModel.mList9Hole.add(holeName)
            viewModel.mList9HoleFront.add(holeName)
            viewModel.mList9HoleBack.add(holeName)
            viewModel.mList9HoleSub.add(holeName)
        }
        if (viewModel.mCompeCode == null) {
            binding.input2HoleAddLayout.visibility = View.VISIBLE
            viewModel.mList9HoleBack.add("\u306a\u3057")
        }
        viewModel.mList9HoleSub.add("\u306a\u3057")
    }

    /**
     * Green numbers and names are filled side by side. A number is added for every green, but a
     * name only when the master lookup succeeds. createScore reads mListGreenNo at the green
     * spinner's position, so the positions agree only while every lookup finds a master.
     */
    private fun initialSpinnerDataForGreen() {
        if (viewModel.mListGcGreen == null || viewModel.mListGcGreen!!.size == 0) {
            initialDataError(R.string.sc_input_2_error_initial_green)
            return
        }
        for (i in viewModel.mListGcGreen!!.indices) {
            viewModel.mListGreenNo.add(viewModel.mListGcGreen!![i].green_no)
            val gCGreenMaster: GCGreenMaster? =
                GolfCourseModel.getGCGreenMaster(
                    this, viewModel.mListGcGreen!![i].green_no,
                    viewModel.mDbType
                )
            if (gCGreenMaster != null) {
                viewModel.mListGreen.add(gCGreenMaster.green_name)
            }
        }
    }

    /**
     * Result codes of the friend limit and network notices. onResultVerticalButtonDialog forwards
     * both to the course map controller.
     */
    enum class DialogResultType(val resultCode: Int) {
        SetFriendLimit(2001),
        NetworkOff(2002)
    }

    /**
     * Notify data for the spinner
     */
    private fun notifySpinnerDataSetChanged() {

        //Wind
        if (viewModel.mListWind == null) {
            return
        }
        // The wind spinner uses the resource array. The tee spinner starts with only NO_SELECT
        // until the teeInfoList observer replaces its adapter. The green spinner is bound only
        // when there are green names to show.
        val adapterWind = CustomSpinnerAdapter(
            this,
            viewModel.mListWind?.toList() ?: emptyList()
        )
        binding.buttonInput2WindChange.setAdapter(adapterWind)

        //tee
        val adapterTee = CustomSpinnerAdapter(
            this,
            listOf(NO_SELECT)
        )
        binding.buttonInput2TeeChange.setAdapter(adapterTee)

        //Green
        if (!viewModel.mListGreen.isEmpty()) {
            val adapterGreen = CustomSpinnerAdapter(this, viewModel.mListGreen, true)
            binding.buttonInput2GreenChange.setAdapter(adapterGreen)
        }
        // mWind is used directly as the wind spinner position.
        binding.buttonInput2WindChange.setSelection(viewModel.mWind)

        Utilities.getInstance().setCurrentWeather(
            viewModel.mWeather, this
        )
        binding.buttonInput2TeeChange.setSelection(0)
        val teeAdapter =
            binding.buttonInput2TeeChange.getAdapter() as CustomSpinnerAdapter
        teeAdapter.notifySelectionPosition(0)
        binding.buttonInput2GreenChange.setSelection(0)
        val greenAdapter =
            binding.buttonInput2GreenChange.getAdapter() as CustomSpinnerAdapter
        greenAdapter.notifySelectionPosition(0)
        //前半
        intent.getSerializableExtra("PARAM_FRONT_COURSE_INFO").let{ info ->
            viewModel.mFrontCourseIndexExisted =
                setSelectedCourseSpinner(
                    binding.button9HoleFrontChange,
                    CustomSpinnerAdapter(this, viewModel.mList9HoleFront, true),
                    viewModel.mList9HoleFront,
                    viewModel.getHoleIndex(if(info is CourseMapMainViewModel.SelectedCourseInfo) info else viewModel.compeCourseInfo(0))
                )
        }

        //後半
        intent.getSerializableExtra("PARAM_BACK_COURSE_INFO").let{ info ->
            viewModel.mBackCourseIndexExisted =
                setSelectedCourseSpinner(
                    binding.button9HoleBackChange,
                    CustomSpinnerAdapter(this, viewModel.mList9HoleBack, true),
                    viewModel.mList9HoleBack,
                    viewModel.getHoleIndex(if(info is CourseMapMainViewModel.SelectedCourseInfo) info else viewModel.compeCourseInfo(1))
                )
        }

        //追加
        intent.getSerializableExtra("PARAM_EXTRA_COURSE_INFO").let{ info ->
            viewModel.mSubCourseIndexExisted =
                setSelectedCourseSpinner(
                    binding.button9HoleAdded,
                    CustomSpinnerAdapter(this, viewModel.mList9HoleSub, true),
                    viewModel.mList9HoleSub,
                    viewModel.getHoleIndex(if(info is CourseMapMainViewModel.SelectedCourseInfo) info else null)
                )
        }
    }


    /**
     * Binds the adapter and sets the starting position, then returns that position so the caller
     * can keep it as the course index canShowAlert compares against. A holeIndex of -1 falls back
     * to the last entry, the prompt or NO_SELECT; that path calls setSelection but not
     * notifySelectionPosition. Callers take the front and back indexes from a SelectedCourseInfo
     * intent extra when present, otherwise from the competition's course info. The extra course
     * uses the intent value or -1.
     */
    private fun setSelectedCourseSpinner(
        spinner: CustomSpinner,
        adapter: CustomSpinnerAdapter,
        courseList: List<String>,
        holeIndex: Int,
    ): Int {
        spinner.adapter = adapter
        if (holeIndex != -1) {
            spinner.setSelection(holeIndex)
            adapter.notifySelectionPosition(holeIndex)
            return holeIndex
        } else {
            var defaultIndex: Int = courseList.size - 1
            spinner.setSelection(defaultIndex)
            return defaultIndex
        }
    }

    /**
     * Sets up the header, buttons and input filters, then wires the spinners and the user name
     * field. When launched with FROM_COURSE_MAP_OR_SCORE_INPUT, the header shows a cancel button
     * that calls onBackPressed, which goes through the back callback registered in onCreate.
     */
    private fun initialViews() {
        binding.activityRoot.viewTreeObserver
            ?.addOnGlobalLayoutListener(this)
        //Header
        intent.extras?.let{ extra ->
            if(extra.getBoolean("FROM_COURSE_MAP_OR_SCORE_INPUT", false)){
                initHeader(
                    resources.getString(R.string.sc_input_2_header),
                    false,
                    true
                )
                binding.headerView.setRightBackGround(R.drawable.btn_cancel_selector)
                binding.headerView.setRightButtonOnClick { onBackPressed() }
            }else{
                initHeader(resources.getString(R.string.sc_input_2_header), true, false)
            }
        }?:run{
            initHeader(resources.getString(R.string.sc_input_2_header), true, false)
        }

        //Golf course set click
        binding.input2DetailBtn.setOnClickListener{
            if (Utilities.isNetworkAvailable()) {
                openGolfCourseDetailToBrowser()
            } else {
                showNetworkErrorDialog()
            }
        }
        binding.includeMemberLayout.imvTutorial.visibility = View.INVISIBLE
        // The button reads as a start for new input (mode 0) or a completed round, and as an edit
        // otherwise.
        if (viewModel.mInputMode == 0 || viewModel.mIsRoundComplete) {
            binding.buttonInput2RoundStartTextview
                .setText(R.string.sc_input_2_start_round)
        } else {
            binding.buttonInput2RoundStartTextview.setText(R.string.sc_input_2_edit_round)
        }
        binding.buttonInput2RoundStart.setOnClickListener {
            launch({
                InitialViewsRoundStartAction(this@Input2Activity)()
            }, { })
        }

        binding.buttonInput2PlayedDateChange.setOnClickListener {
            SelectDateDialogFragment.newInstance(Date(viewModel.mRoundDate)).show(supportFragmentManager, SelectDateDialogFragment.tag)
        }
        binding.textViewInput2GolfCourseName.setText(viewModel.mGcName)

        binding.includeMemberLayout.friendListInput2Button.setOnClickListener(View.OnClickListener {
            Utilities.getInstance().hideSoftKeyBoard(this)
            // For normal rounds, the friend picker opens only while at least one of the three
            // member fields is empty; with all three filled, a limit notice is shown and tracked.
            // Competitions go to the competition member flow instead.
            if (viewModel.mCompeCode == null) {
                if (binding.includeMemberLayout.editTextMember1.getText() == null || binding.includeMemberLayout.editTextMember1.getText().length == 0 || binding.includeMemberLayout.editTextMember2.getText() == null || binding.includeMemberLayout.editTextMember2.getText().length == 0 || binding.includeMemberLayout.editTextMember3.getText() == null || binding.includeMemberLayout.editTextMember3.getText().length == 0) {
                    startFriendListActivity()
                } else {
                    val notice = VerticalButtonDialogFragment.newInstance(
                        R.string.sc_input_2_set_friend_limit_dialog_title,
                        R.string.sc_input_2_set_friend_limit_dialog_body,
                        VerticalButtonDialogItem.IdButton(R.string.common_ok,
                            DialogResultType.SetFriendLimit.resultCode))
                    notice.show(supportFragmentManager, "SetFriendLimit")
                    Tracking.AndroidDialogRoundInfoCompetitoeDone.send()
                }
            } else {
                onMemberCompeButtonClick()
            }
        })

        binding.personalSetting.input2SetClubLink.setOnClickListener(View.OnClickListener {
            val intent = Intent(this, SettingClubActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra(SettingClubActivity::prevScreenName, "Input2Activity")
            startActivity(intent)
        })

        setFilterTextViewMember()
        initIconXView()
        // 1023 is the same limit checkLengthInput applies to the comment.
        binding.editTextComment
            .setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(1023)))

        binding.linearBtnHandicap.setOnClickListener(View.OnClickListener { onHdcpButtonClick() })
        initialSpinner()
        initMemberNameView()
        viewModel.mCompeCode?.let{ compe_code ->
            if(
                compe_code.trim { it <= ' ' }.length > 0
            ){
                binding.input2BackIcon.setImageResource(R.drawable.icn_08back_h)
            }
        }
        //pop up premium
        binding.personalSetting.buttonInput2PremiumPlan.setOnClickListener(View.OnClickListener {
            val intent = Intent(this, PremiumPlanActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // Request code 100: if the plan screen returns RESULT_OK or 9999, onActivityResult
            // passes that result on and closes this screen.
            startActivityForResult(intent, 100)
            Tracking.RoundInfoPremiumInfo.send()
        })
    }

    /**
     * Allows 25 characters per name field, the same maximum checkLengthInput applies to members 1
     * to 3.
     */
    private fun setFilterTextViewMember() {
        val filter = InputFilter.LengthFilter(25)
        binding.includeMemberLayout.editTextMember0.setFilters(arrayOf(filter))
        binding.includeMemberLayout.editTextMember1.setFilters(arrayOf(filter))
        binding.includeMemberLayout.editTextMember2.setFilters(arrayOf(filter))
        binding.includeMemberLayout.editTextMember3.setFilters(arrayOf(filter))
    }

    /**
     * Clears focus from the three fellow name fields only; the user name field keeps its focus
     * state.
     */
    private fun resetIconX() {
        binding.includeMemberLayout.editTextMember1.clearFocus()
        binding.includeMemberLayout.editTextMember2.clearFocus()
        binding.includeMemberLayout.editTextMember3.clearFocus()
    }

    /**
     * Adds text watchers to the name fields. The user field's watcher does nothing. For members 1
     * to 3, non-empty trimmed text enables that member's handicap spinner and X button; empty text
     * disables the spinner and resets it to position 0. Either way the name is then copied into
     * memberGroups. Focus changes on the user field switch its hint through Utilities.setTextHint.
     */
    private fun initIconXView() {

        //メンバー０
        binding.includeMemberLayout.editTextMember0.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        //メンバー１
        binding.includeMemberLayout.editTextMember1.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Trimming with it <= ' ' strips spaces and control characters at both ends, so a
                // name made only of blanks counts as empty.
                val updateName = binding.includeMemberLayout.editTextMember1.text.toString().trim { it <= ' ' }
                if (updateName.isNotEmpty()) {
                    binding.includeMemberLayout.spinnerMember1HdcpSelector.isEnabled = true
                    binding.includeMemberLayout.hdcpIconXMem1.visibility = View.VISIBLE
                } else {
                    binding.includeMemberLayout.spinnerMember1HdcpSelector.isEnabled = false
                    // Position 0 is the none label, which setHdcp turns into handicap 0.
                    binding.includeMemberLayout.spinnerMember1HdcpSelector.setSelection(0)
                    binding.includeMemberLayout.hdcpIconXMem1.visibility = View.GONE
                }

                updateMemberGroupsByEditText(updateName, 1)
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        //メンバー２
        binding.includeMemberLayout.editTextMember2.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val updateName = binding.includeMemberLayout.editTextMember2.text.toString().trim { it <= ' ' }
                if (updateName.isNotEmpty()) {
                    binding.includeMemberLayout.spinnerMember2HdcpSelector.isEnabled = true
                    binding.includeMemberLayout.hdcpIconXMem2.visibility = View.VISIBLE
                } else {
                    binding.includeMemberLayout.spinnerMember2HdcpSelector.isEnabled = false
                    binding.includeMemberLayout.spinnerMember2HdcpSelector.setSelection(0)
                    binding.includeMemberLayout.hdcpIconXMem2.visibility = View.GONE
                }
                updateMemberGroupsByEditText(updateName, 2)
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        //メンバー３
        binding.includeMemberLayout.editTextMember3.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val updateName = binding.includeMemberLayout.editTextMember3.text.toString().trim { it <= ' ' }
                if (updateName.isNotEmpty()) {
                    binding.includeMemberLayout.spinnerMember3HdcpSelector.isEnabled = true
                    binding.includeMemberLayout.hdcpIconXMem3.visibility = View.VISIBLE
                } else {
                    binding.includeMemberLayout.spinnerMember3HdcpSelector.isEnabled = false
                    binding.includeMemberLayout.spinnerMember3HdcpSelector.setSelection(0)
                    binding.includeMemberLayout.hdcpIconXMem3.visibility = View.GONE
                }

                updateMemberGroupsByEditText(updateName, 3)
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        //メンバー名編集事の動作
        binding.includeMemberLayout.editTextMember0.setOnKeyListener(mOkListener)
        binding.includeMemberLayout.editTextMember0.setOnFocusChangeListener { _, b ->
            Utilities.getInstance()
                .setTextHint(
                    this,
                    binding.includeMemberLayout.editTextMember0, b,
                    getString(R.string.common_self)
                )
        }
        binding.includeMemberLayout.editTextMember1.setOnKeyListener(mOkListener)
        binding.includeMemberLayout.editTextMember2.setOnKeyListener(mOkListener)
        binding.includeMemberLayout.editTextMember3.setOnKeyListener(mOkListener)

        //バツボタンをクリックで、該当メンバーのクリア
        binding.includeMemberLayout.hdcpIconXMem1.setOnClickListener {
            // The X buttons pass list indexes 0 to 2, one less than the orderNo the watchers use.
            memberDeleteByMemberGroups(0)

        }
        binding.includeMemberLayout.hdcpIconXMem2.setOnClickListener {
            memberDeleteByMemberGroups(1)

        }
        binding.includeMemberLayout.hdcpIconXMem3.setOnClickListener {

            memberDeleteByMemberGroups(2)

        }

    }

    /**
     * Keeps memberGroups in step with the typed text. The name check matters: the memberGroups
     * observer calls setText, which fires onTextChanged again, and an unchanged name stops the
     * list from being written a second time. A blank name sets the slot to null. A null list, or
     * one shorter than orderNo, is left as it is.
     */
    private fun updateMemberGroupsByEditText(updateName: String, orderNo: Int) {

        val currentMember = viewModel.memberGroups.value?.getOrNull(orderNo - 1)
        if (currentMember?.name != updateName) {
            viewModel.memberGroups.value?.let { currentMembers ->
                (viewModel.memberGroups as? MutableLiveData<List<RoundMember?>>)?.value =
                    currentMembers.mapIndexed { index, member ->
                        if (index == orderNo - 1) {
                            if (updateName.isNotEmpty()) FreeInputMember(
                                updateName,
                                orderNo
                            ) else null
                        } else {
                            member
                        }
                    }
            }
        }

    }

    /**
     * Removes a fellow by list index. For a GolfFriend in an existing score (input mode not 0),
     * confirmation is asked only the first time, because the dialog flag is cleared before the
     * dialog shows. The dialog text depends on whether the saved score has a positive score_id and
     * is a cooperation score. Other members are removed at once; in a competition the matching
     * slot of compeMemberHdcpData is cleared too.
     */
    private fun memberDeleteByMemberGroups(deleteMemberIndex: Int) {
        val backUpMember = viewModel.memberGroups.value?.getOrNull(deleteMemberIndex)

        if (backUpMember is GolfFriend && viewModel.mInputMode != 0 && viewModel.isShouldShowMemberDeleteDialog) {
            this.deleteMemberIndex = deleteMemberIndex
            viewModel.isShouldShowMemberDeleteDialog = false
            val currentScoreBankTemp = viewModel.currentScoreBankTemp

            if (currentScoreBankTemp != null && currentScoreBankTemp.score_id > 0 && viewModel.isCooperationScore) {
                val yesNoDialogFragment: YesNoDialogFragment = YesNoDialogFragment.newInstance(
                    GOLF_FRIEND_DELETE_DIALOG_RESULT_CODE,
                    R.string.sc_input_2_remove_friend_group_dialog_title_linked,
                    R.string.sc_input_2_remove_friend_group_dialog_body_linked,
                    R.string.common_cancel, R.string.common_delete
                );

                yesNoDialogFragment.showNow(
                    supportFragmentManager,
                    "GOLF_FRIEND_DELETE_DIALOG_RESULT_CODE"
                );
            } else {
                val yesNoDialogFragment: YesNoDialogFragment = YesNoDialogFragment.newInstance(
                    GOLF_FRIEND_DELETE_DIALOG_RESULT_CODE,
                    R.string.sc_input_2_remove_friend_group_dialog_title_unlinked,
                    R.string.sc_input_2_remove_friend_group_dialog_body_unlinked,
                    R.string.common_cancel, R.string.common_delete
                );
                yesNoDialogFragment.showNow(
                    supportFragmentManager,
                    "GOLF_FRIEND_DELETE_DIALOG_RESULT_CODE"
                );
            }

        } else {
            // index counts list positions as map walks the list, so only the entry at
            // deleteMemberIndex becomes null.
            var index = 0
            (viewModel.memberGroups as? MutableLiveData<List<RoundMember?>>)?.value =
                viewModel.memberGroups.value?.map {
                    if (index++ == deleteMemberIndex) null else it
                }

            viewModel.mCompeCode?.let {
                if (it.isNotEmpty()) {

                    when (deleteMemberIndex) {
                        0 -> {
                            //メンバー名１
                            compeMemberHdcpData?.memberFirst = null
                        }
                        1 -> {
                            //メンバー名２
                            compeMemberHdcpData?.memberSecond = null
                        }
                        2 -> {
                            //メンバー名３
                            compeMemberHdcpData?.memberThird = null
                        }
                    }

                }
            }

        }
    }

    /**
     * If the earlier competition detail request succeeded, the data already fetched is used.
     * Otherwise the details are fetched behind the progress dialog; a network error shows the
     * network notice, and other failures only close the progress dialog.
     */
    private fun onMemberCompeButtonClick() {

        Utilities.getInstance().hideSoftKeyBoard(this)
        //既に取得済みのデータを渡す。
        if (viewModel.isSucceededGetCompeDetailRequest) {

            transitionSelectCompeMemberActivity()
        } else {
            showProgressDialog()
            launch({
                getCompeDetail(
                    ::transitionSelectCompeMemberActivity,
                    { showNetworkErrorDialog() },
                    { loadingDialog.dismiss() }
                )
            }, {
                loadingDialog.dismiss()
            })
        }
    }

    /**
     * Shows the load failure notice with result code 0, which makes onResultVerticalButtonDialog
     * finish the screen. The start button is disabled until then.
     */
    private fun initialDataError(messageId: Int) {
        VerticalButtonDialogFragment.newInstance(
            R.string.common_notice, messageId,
            arrayOf(
                VerticalButtonDialogItem.IdButton(R.string.common_ok, ACTIVITY_FINISH_ERROR_DIALOG)
            )
        ).show(supportFragmentManager, "initial_error")

        binding.buttonInput2RoundStart.isEnabled = false
    }

    /**
     * Result code 2002 goes to the course map controller, like every non-zero code.
     */
    internal fun showNetworkErrorDialog() {
        VerticalButtonDialogFragment.newInstance(
            R.string.common_network_off_dialog_title,
            R.string.common_network_off_dialog_body,
            arrayOf(VerticalButtonDialogItem.IdButton(R.string.common_ok, DialogResultType.NetworkOff.resultCode)
            )
        ).show(supportFragmentManager, "NetworkOff")

    }

    /**
     * Checks run in a fixed order and stop at the first failure, each showing its own notice. The
     * order is: mandatory wind, front, tee and green; the extra nine when it is marked as added;
     * field lengths; member name syntax; then whether hole data exists for the front, back and
     * extra courses.
     */
    internal fun checkRoundValidate(): Boolean {
        return if (checkMandatoryField()) {
            if (viewModel.mIsAdded9MoreHole && !viewModel.checkSpinnerValidate(viewModel.mList9HoleSub[binding.button9HoleAdded.selectedItemPosition])) {
                VerticalButtonDialogFragment.newInstance(
                        R.string.common_notice,
                        R.string.sc_input_2_error_missing_field_9_hole_sub,
                        arrayOf(IdButton(R.string.common_ok, 1))
                ).also {
                    it.show(supportFragmentManager, "hole_sub_error_dialog")
                }
                false
            } else if (checkLengthInput()) {
                if (!syntaxCheckXML()) {
                    VerticalButtonDialogFragment.newInstance(
                            R.string.common_notice,
                            R.string.sc_input_2_error_syntax_invalid_xml,
                            arrayOf(IdButton(R.string.common_ok, 1))
                    ).also {
                        it.show(supportFragmentManager, "syntax_invalid_error_dialog")
                    }
                    false
                } else if (viewModel.checkSpinnerValidate(viewModel.mList9HoleFront[binding.button9HoleFrontChange.selectedItemPosition])) {
                    var ret = checkGcHoleValidate(binding.button9HoleFrontChange.selectedItemPosition, HOLE_TYPE_FRONT)
                    if (ret && viewModel.checkSpinnerValidate(viewModel.mList9HoleBack[binding.button9HoleBackChange.selectedItemPosition])) {
                        ret = checkGcHoleValidate(binding.button9HoleBackChange.selectedItemPosition, HOLE_TYPE_BACK)
                        if (ret) {
                            if (viewModel.mIsAdded9MoreHole && !viewModel.checkSpinnerValidate(viewModel.mList9HoleSub[binding.button9HoleAdded.selectedItemPosition])) {
                                VerticalButtonDialogFragment.newInstance(
                                        R.string.common_notice,
                                        R.string.sc_input_2_error_hole_9add_missing_info,
                                        arrayOf(IdButton(R.string.common_ok, 1))
                                ).also {
                                    it.show(supportFragmentManager, "hole_9add_missing_info_dialog")
                                }
                                return false
                            }
                            //Fe 1st time, 9HoleAdded spinner not selected yet => don't check
                            if (viewModel.checkSpinnerValidate(viewModel.mList9HoleSub[binding.button9HoleAdded.selectedItemPosition])) {
                                ret = checkGcHoleValidate(binding.button9HoleAdded.selectedItemPosition, HOLE_TYPE_SUB)
                            }
                        }
                    }
                    ret
                } else {
                    return true
                }
            } else {
                false
            }
        } else {
            false
        }
    }

    /**
     * The user name is checked with validateText and the three fellow names with
     * validateMemberText; empty fields are skipped. The last branch returns true unless member 3
     * is non-empty and fails validation.
     */
    private fun syntaxCheckXML(): Boolean {
        return if (binding.includeMemberLayout.editTextMember0.text.toString().isNotEmpty() && !(ValidationUtils.validateText(binding.includeMemberLayout.editTextMember0.text.toString()))) {
            false
        } else if (binding.includeMemberLayout.editTextMember1.text.toString().isNotEmpty() && !(ValidationUtils.validateMemberText(binding.includeMemberLayout.editTextMember1.text.toString()))) {
            false
        } else if (binding.includeMemberLayout.editTextMember2.text.toString().isNotEmpty() && !(ValidationUtils.validateMemberText(binding.includeMemberLayout.editTextMember2.text.toString()))) {
            false
        } else {
            !(binding.includeMemberLayout.editTextMember3.text.toString().isNotEmpty() && !(ValidationUtils.validateMemberText(binding.includeMemberLayout.editTextMember3.text.toString())))
        }
    }

    /**
     * Checks the comment (up to 1023 characters) and then each fellow name (up to 25) in that
     * order. The first failure shows its dialog and stops the checks.
     */
    private fun checkLengthInput(): Boolean {
        return if (checkLengthInput(binding.editTextComment, 1023, getString(R.string.sc_input_2_comment))) {
            if (checkLengthInput(binding.includeMemberLayout.editTextMember1, 25, getString(R.string.common_member) + "1")) {
                if (checkLengthInput(binding.includeMemberLayout.editTextMember2, 25, getString(R.string.common_member) + "2")) {
                    checkLengthInput(binding.includeMemberLayout.editTextMember3, 25, getString(R.string.common_member) + "3")
                } else {
                    false
                }
            } else {
                false
            }
        } else {
            false
        }
    }

    /**
     * checkValidateEditText is called with a range of 0 to the maximum, and only a result of 2
     * counts as a failure; the notice then names the field and the range. Any other result passes.
     */
    private fun checkLengthInput(text: EditText, maxInputGolfCourse: Int, strFieldName: String): Boolean {
        return if (ValidationUtils().checkValidateEditText(text, 0, maxInputGolfCourse) == 2) {
            val strMax = String.format(getString(R.string.sc_input_2_error_input_field_out_of_range_for_field), strFieldName, 0, maxInputGolfCourse)
            val title = getString(R.string.common_notice)
            VerticalButtonDialogFragment.newInstance(
                    title,
                    strMax,
                    arrayOf(IdButton(R.string.common_ok, 1))
            ).also {
                it.show(supportFragmentManager, "out_of_range_dialog")
            }
            false
        } else {
            true
        }
    }

    /**
     * Each check reads a list at its spinner's position and shows a notice on the first failure.
     * The wind list and the teeInfoList value are dereferenced with !!, so both must be loaded
     * before validation runs.
     */
    private fun checkMandatoryField(): Boolean {
        if (!viewModel.checkSpinnerValidate(viewModel.mListWind!![binding.buttonInput2WindChange.selectedItemPosition])) {
            VerticalButtonDialogFragment.newInstance(
                    R.string.common_notice,
                    R.string.sc_input_2_error_missing_field_wind,
                    arrayOf(IdButton(R.string.common_ok, 1))
            ).also {
                it.show(supportFragmentManager, "missing_field_wind_dialog")
            }
            return false
        }
        if (!viewModel.checkFrontSpinnerValidate(viewModel.mList9HoleFront[binding.button9HoleFrontChange.selectedItemPosition])) {
            VerticalButtonDialogFragment.newInstance(
                    R.string.common_error,
                    R.string.sc_input_2_error_missing_field_9_hole_front,
                    arrayOf(IdButton(R.string.common_ok, 1))
            ).also {
                it.show(supportFragmentManager, "missing_field_front_hole_dialog")
            }
            return false
        }
        if (!viewModel.checkSpinnerValidate(viewModel.teeInfoList.value!![binding.buttonInput2TeeChange.selectedItemPosition].tee_pos_type)) {
            VerticalButtonDialogFragment.newInstance(
                    R.string.common_notice,
                    R.string.sc_input_2_error_missing_field_tee,
                    arrayOf(IdButton(R.string.common_ok, 1))
            ).also {
                it.show(supportFragmentManager, "missing_field_tee_dialog")
            }
            return false
        }
        if (!viewModel.checkSpinnerValidate(viewModel.mListGreen[binding.buttonInput2GreenChange.selectedItemPosition])) {
            VerticalButtonDialogFragment.newInstance(
                    R.string.common_notice,
                    R.string.sc_input_2_error_missing_field_green,
                    arrayOf(IdButton(R.string.common_ok, 1))
            ).also {
                it.show(supportFragmentManager, "missing_field_green_dialog")
            }
            return false
        }
        return true
    }

    /**
     * Looks up the holes for the course id and inout type at this spinner position. A null or
     * empty hole list fails. The return inside forEach is a non-local return from this method, so
     * the first null hole shows one notice and ends the check. The message is chosen by whichHole,
     * with anything other than front or back getting the extra nine text.
     */
    private fun checkGcHoleValidate(position: Int, whichHole: Int): Boolean {
        val inout = viewModel.mList9HoleGC[position]

        val holes = GolfCourseModel.getAvailableGcHoleList(
                this,
                viewModel.mGcId,
                inout.course_id_no,
                inout.inout_type,
                viewModel.mDbType
        )
        val errorStr: Int = when (whichHole) {
            HOLE_TYPE_FRONT -> R.string.sc_input_2_error_hole_9front_missing_info
            HOLE_TYPE_BACK -> R.string.sc_input_2_error_hole_9back_missing_info
            else -> R.string.sc_input_2_error_hole_9add_missing_info
        }
        if (holes.isNullOrEmpty()) {
            VerticalButtonDialogFragment.newInstance(
                    R.string.common_notice,
                    errorStr,
                    arrayOf(IdButton(R.string.common_ok, 1))
            ).also {
                it.show(supportFragmentManager, "course_not_found_dialog")
            }
            return false
        } else {
            holes.forEach {
                if (it == null) {
                    VerticalButtonDialogFragment.newInstance(
                            R.string.common_notice,
                            errorStr,
                            arrayOf(IdButton(R.string.common_ok, 1))
                    ).also {
                        it.show(supportFragmentManager, "course_not_found_dialog")
                    }

                    return false
                }
            }
            return true
        }
    }

    /**
     * Shows the handicap spinners when logged in, and the handicap login button otherwise.
     */
    private fun checkShowHdcp() {
        if (Utilities.isLogin()) {
            showLoginMode()
        } else {
            showNoLoginMode()
        }
    }

    private fun clearMemberTextFocus() {
        binding.includeMemberLayout.editTextMember0.clearFocus()
        binding.includeMemberLayout.editTextMember1.clearFocus()
        binding.includeMemberLayout.editTextMember2.clearFocus()
        binding.includeMemberLayout.editTextMember3.clearFocus()
    }

    /**
     * In a competition, the back course must pass checkSpinner9HoleBackValidate; if it fails, a
     * notice is shown and the start button is re-enabled. With the map box checked, control goes
     * to preparedCourseMap and createScore is not called here; the download callbacks below are
     * the ones that call it with true or false. Otherwise the score is created with a null
     * download result.
     */
    internal suspend fun onStartRound() {
        if (viewModel.mCompeCode != null && !viewModel.checkSpinner9HoleBackValidate(viewModel.mList9HoleBack[binding.button9HoleBackChange.selectedItemPosition])) {
            VerticalButtonDialogFragment.newInstance(
                    R.string.common_error,
                    R.string.sc_input_2_compe_back_course_warning,
                    arrayOf(IdButton(R.string.common_ok, 1))
            ).also {
                it.show(supportFragmentManager, "back_course_warning_dialog")
            }
            binding.buttonInput2RoundStart.isEnabled = true
            return
        }

        if (binding.personalSetting.checkBoxUseMap.isChecked) {
            preparedCourseMap()
            return
        }
        createScore(null)
    }

    /**
     * Reads the checkbox again: if it is checked the course id goes to the course map controller,
     * otherwise the score is created directly.
     */
    private suspend fun preparedCourseMap() {
        if (binding.personalSetting.checkBoxUseMap.isChecked) {
            useCourseMapController.useCourseMap(viewModel.mGcId)
            return
        }

        createScore(null)
    }

    /**
     * Builds and saves the round. The user name is read from the field again and trimmed, and
     * handicaps are refreshed from the widgets. Back and extra course ids stay 0, with null inout
     * types, unless the back entry is valid; the extra course also needs mIsAdded9MoreHole.
     * buildRoundScoreData returns the save status and local id, which postCreateScoreProcess turns
     * into a dialog or the next screen.
     */
    private suspend fun createScore(isCourseMapDownloadSuccess: Boolean?) {
        showProgressDialog()
        viewModel.mUserName = binding.includeMemberLayout.editTextMember0.text.toString().trim { it <= ' ' }
        Utilities.getInstance().setMyName(viewModel.mUserName)
        setHdcp()

        val spinnerFIndex: Int = binding.button9HoleFrontChange.selectedItemPosition
        val spinnerBIndex: Int = binding.button9HoleBackChange.selectedItemPosition
        val spinnerAIndex: Int = binding.button9HoleAdded.selectedItemPosition

        var backCourseIdNo = 0
        var backInoutType: String? = null
        var extraCourseIdNo = 0
        var extraInoutType: String? = null
        if (viewModel.checkSpinner9HoleBackValidate(viewModel.mList9HoleBack[binding.button9HoleBackChange.selectedItemPosition])) {
            // Spinner positions index mList9HoleGC directly, so its entries must line up with the
            // spinner lists.
            backCourseIdNo = viewModel.mList9HoleGC[spinnerBIndex].course_id_no
            backInoutType = viewModel.mList9HoleGC[spinnerBIndex].inout_type
            if (viewModel.mIsAdded9MoreHole && viewModel.checkSpinner9HoleBackValidate(viewModel.mList9HoleSub[binding.button9HoleAdded.selectedItemPosition])) {
                extraCourseIdNo = viewModel.mList9HoleGC[spinnerAIndex].course_id_no
                extraInoutType = viewModel.mList9HoleGC[spinnerAIndex].inout_type
            }
        }

        val pair = viewModel.buildRoundScoreData(
            Utilities.getInstance().getCurrentWeather(binding.radioGroupWeather),
            Utilities.getInstance().getWindByPosition(binding.buttonInput2WindChange.selectedItemPosition),
            viewModel.mListGreenNo[binding.buttonInput2GreenChange.selectedItemPosition],
            viewModel.teeInfoList.value!![binding.buttonInput2TeeChange.selectedItemPosition].tee_no,
            if (binding.personalSetting.checkBoxDataPatting.isChecked) PUTT_ON else PUTT_OFF,
            binding.editTextComment.text.toString().trim { it <= ' ' },
            viewModel.mList9HoleGC[spinnerFIndex].course_id_no,
            viewModel.mList9HoleGC[spinnerFIndex].inout_type,
            backCourseIdNo,
            backInoutType,
            extraCourseIdNo,
            extraInoutType
        )

        val saveState = pair.first
        val localId = pair.second

        postCreateScoreProcess(saveState, localId, isCourseMapDownloadSuccess)

    }

    /**
     * 登録　：　ハンディ設定
     */
    private fun setHdcp() {
        // スコア（＝コンペでないコンペもどき）の場合
        if (viewModel.mCompeCode == null) {
            // 入力フォーム: ハンディによる制御あり　(false)　=> ハンディ強制入力　(true)
            if (binding.includeMemberLayout.spinnerUserHdcpSelector.isEnabled) {
                // ハンディ選択状態による制御（--：０）
                viewModel.mUserHDCP = if ( binding.includeMemberLayout.spinnerUserHdcpSelector.getSelectedItemPosition() == 0 ) 0 else binding.includeMemberLayout.spinnerUserHdcpSelector.getSelectedItemPosition() - 1
                // A member spinner counts only while it is enabled, which the text watchers tie to
                // a non-empty name. A position p above 0 means handicap p − 1: position 12 shows
                // "11" and stores 11, while positions 0 and 1 both store 0.
                viewModel.mMember1Hdcp = if ( binding.includeMemberLayout.spinnerMember1HdcpSelector.isEnabled && binding.includeMemberLayout.spinnerMember1HdcpSelector.getSelectedItemPosition() != 0 ) binding.includeMemberLayout.spinnerMember1HdcpSelector.getSelectedItemPosition()-1 else 0
                viewModel.mMember2Hdcp = if ( binding.includeMemberLayout.spinnerMember2HdcpSelector.isEnabled && binding.includeMemberLayout.spinnerMember2HdcpSelector.getSelectedItemPosition() != 0 ) binding.includeMemberLayout.spinnerMember2HdcpSelector.getSelectedItemPosition()-1 else 0
                viewModel.mMember3Hdcp = if ( binding.includeMemberLayout.spinnerMember3HdcpSelector.isEnabled && binding.includeMemberLayout.spinnerMember3HdcpSelector.getSelectedItemPosition() != 0 ) binding.includeMemberLayout.spinnerMember3HdcpSelector.getSelectedItemPosition()-1 else 0
            } else {
                // ハンディ０
                viewModel.mUserHDCP = 0
                viewModel.mMember1Hdcp = 0
                viewModel.mMember2Hdcp = 0
                viewModel.mMember3Hdcp = 0
            }
        } else {
            // コンペの場合
            //ハンディ手動入力区分
            viewModel.mUserHDCP = if ( binding.includeMemberLayout.txtCompeUserHdcp.getText().length == 0 || "--" == binding.includeMemberLayout.txtCompeUserHdcp.getText() ) 0 else binding.includeMemberLayout.txtCompeUserHdcp.getText().toString().toInt()
            // Competition handicaps come from the text views. Empty text or "--" stores 0; any
            // other text is parsed with toInt, which throws NumberFormatException on non-numeric
            // text.
            viewModel.mMember1Hdcp = if ( binding.includeMemberLayout.txtCompeMember1Hdcp.getText().length == 0 || "--" == binding.includeMemberLayout.txtCompeMember1Hdcp.getText() ) 0 else binding.includeMemberLayout.txtCompeMember1Hdcp.getText().toString().toInt()
            viewModel.mMember2Hdcp = if ( binding.includeMemberLayout.txtCompeMember2Hdcp.getText().length == 0 || "--" == binding.includeMemberLayout.txtCompeMember2Hdcp.getText() ) 0 else binding.includeMemberLayout.txtCompeMember2Hdcp.getText().toString().toInt()
            viewModel.mMember3Hdcp = if ( binding.includeMemberLayout.txtCompeMember3Hdcp.getText().length == 0 || "--" == binding.includeMemberLayout.txtCompeMember3Hdcp.getText() ) 0 else binding.includeMemberLayout.txtCompeMember3Hdcp.getText().toString().toInt()
        }
    }

    /**
     * Fills the intent for the next screen and starts it with request code 100. The honor-setting
     * branch goes to Input2Select1stPlayerActivity with the cleaned user name, member names,
     * rollback flag and serialized round data. The other branch goes to Input3Activity and, in new
     * mode, first updates the score input restriction dialog state.
     */
    private suspend fun moveToNextActivity(localId: String?, isCourseMapDownloadSuccess: Boolean?) {
        // 次の画面に渡すデータをViewModel に更新
        viewModel.selectedCourseMapEnableUpdate(binding.personalSetting.checkBoxUseMap.isChecked)

        if (viewModel.mInputMode == 0) {
            // 新規登録モードだった場合、SharedPreferencesにマップ使用時、位置情報変化ダイアログ表示した事を記録する
            AppSharedPreferences().IS_SHOW_LOCATION_MODE_CHANGE_DIALOG = true
        }

        val editTextMember = binding.includeMemberLayout.editTextMember0
        viewModel.mUserName = editTextMember.text.toString().trim { it <= ' ' }

        // The subscription only affects the map extras below: a non-subscriber with the box
        // checked always gets map mode, while a subscriber gets it only after a successful
        // download.
        val isSubscribedPremiumPlan = premiumPlanViewModel.isSubScribedPremiumPlan()

        // 次に進む遷移先Activity
        val nextActivity: Class<*>? = when {
            viewModel.shouldGoHonorSetting() -> Input2Select1stPlayerActivity::class.java
            else -> {
                // 新規登録モードの場合、スコア入力画面の制限ダイアログ状態を更新
                if (viewModel.mInputMode == 0) {
                    if (viewModel.isFromCourseMapUnusedInputScore()) {
                        viewModel.handOverRestrictDialogStatus()
                    } else {
                        viewModel.restrictDialogForInputScoreStateUpdate()
                    }
                }
                // 入力ネクスト画面
                Input3Activity::class.java
            }
        }

        val intent = Intent(this, nextActivity)
        // Assigning flags replaces any set before, so FLAG_ACTIVITY_CLEAR_TOP is the only flag on
        // this intent.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        // This early true is overwritten by the later PARAM_DIRECT_DISP_COURSE_MAP put, so the
        // final extra equals isCourseMapUseMode.
        if (binding.personalSetting.checkBoxUseMap.isChecked) {
            intent.putExtra("PARAM_DIRECT_DISP_COURSE_MAP", true)
        }
        if (viewModel.shouldGoHonorSetting()) {
            // ユーザ名の空白除去
            viewModel.mUserName = ValidationUtils.standardizedMemberName(viewModel.mUserName)
            intent.putExtra("NEXT_ACTIVITY_NAME", Input2Select1stPlayerActivity::class.java.name)
            intent.putExtra("SCORE_BANK_USER_NAME_EXTRA", viewModel.mUserName)
            val member1 = viewModel.memberGroups.value?.getOrNull(0)?.name
            intent.putExtra("EXTRAS_MEMBER1", member1)
            val member2 = viewModel.memberGroups.value?.getOrNull(1)?.name
            intent.putExtra("EXTRAS_MEMBER2", member2)
            val member3 = viewModel.memberGroups.value?.getOrNull(2)?.name
            intent.putExtra("EXTRAS_MEMBER3", member3)
            intent.putExtra("EXTRAS_ROLLBACK", viewModel.mIsRollBack)
            intent.putExtra(SerializerKey.scoreRoundDataKey, viewModel.scoreRoundData as Serializable)
            intent.putExtra(SerializerKey.added9MoreHoleKey, viewModel.mIsAdded9MoreHole)
        } else {
            intent.putExtra("NEXT_ACTIVITY_NAME", Input3Activity::class.java.name)
        }
        intent.putExtra("DB_TYPE", viewModel.mDbType)
        intent.putExtra("TEE_NO", viewModel.teeInfoList.value!![binding.buttonInput2TeeChange.selectedItemPosition].tee_no)
        intent.putExtra("SCORE_BANK_INPUT_MODE_EXTRA", viewModel.mInputMode)
        intent.putExtra("SCORE_BANK_TYPE", 1)
        intent.putExtra("SCORE_BANK_COMPE_CODE", viewModel.mCompeCode)
        intent.putExtra("SCORE_BANK_COMPE_OWNER", viewModel.mCompeOwner)
        intent.putExtra("SCORE_BANK_GC_ID_EXTRA", viewModel.mGcId)
        intent.putExtra("SCORE_BANK_GC_IDX_EXTRA", viewModel.mIdx)
        intent.putExtra("ROUND_PLUS_EVENT_ID", viewModel.mEventId)
        intent.putExtra("ROUND_PLUS_GDO_USER_ID", viewModel.mGdoUserId)
        intent.putExtra("SCORE_BANK_HOLE_ID_NO_EXTRA", 0)
        intent.putExtra("SCORE_BANK_ROUND_DATE_EXTRA", viewModel.mRoundDate)
        intent.putExtra("SCORE_BANK_ROUND_DATE_MASTER_EXTRA", viewModel.mRoundDateMaster)
        intent.putExtra("SCORE_BANK_HISTORY", viewModel.mIsHistory)

        // CourseMap download
        val isCourseMapUseMode = binding.personalSetting.checkBoxUseMap.isChecked &&
            (!isSubscribedPremiumPlan || isSubscribedPremiumPlan && isCourseMapDownloadSuccess == true)
        // Example: box checked and subscribed but the download reported false gives false; box
        // checked and not subscribed gives true whatever the download result; box unchecked always
        // gives false.
        intent.putExtra("PARAM_USE_COURSE_MAP", isCourseMapUseMode)
        intent.putExtra("PARAM_DIRECT_DISP_COURSE_MAP", isCourseMapUseMode)
        // Post Course Map Service Params
        intent.putExtra(SerializerKey.localIdKey, localId)
        // isChangedCourse decides from the three current spinner positions whether the course
        // differs. An unchanged course, when coming from unused-map score input, keeps carry and
        // pin positions.
        val isChangeCourse = viewModel.isChangedCourse(
            binding.button9HoleFrontChange.selectedItemPosition,
            binding.button9HoleBackChange.selectedItemPosition,
            binding.button9HoleAdded.selectedItemPosition,
        )
        val isKeepCarryAndPosition = viewModel.isFromCourseMapUnusedInputScore() && !isChangeCourse
        if (isKeepCarryAndPosition) {
            intent.putExtra("PARAM_IS_KEEP_CARRY_AND_PIN_POSITION", true)
        }
        // Reset pattern: when started from score input, a partial reset, marked as caused by a
        // changed course when it changed. Otherwise a full reset, unless coming from unused-map
        // score input, in which case no pattern extra is added.
        val pattern = when {
            viewModel.mStartFromInput3 -> {
                if (isChangeCourse) {
                    ResetMapResumeInfo.ResetPattern.OperationPartialByChangedCourse
                } else {
                    ResetMapResumeInfo.ResetPattern.OperationPartial
                }
            }
            !viewModel.isFromCourseMapUnusedInputScore() -> ResetMapResumeInfo.ResetPattern.All
            else -> null
        }
        if (pattern != null) intent.putExtra("PARAM_RESET_RESUME_INFO_PATTERN", pattern as Serializable)

        startActivityForResult(intent, 100)
    }

    /**
     * Fills the form after the data load. The order matters: spinner data first, then the saved
     * score's values, then the member rows and handicap adapters through updateFellowAndHdcpView,
     * then the restored RoundInfo, and last the normal round handicap selections. The handicap
     * selections must come last because updateFellowAndHdcpView resets every handicap spinner to
     * 0.
     */
    private fun setScoreDataView() {
        // -1 is getInfo's default for a missing date. It becomes today, raised to
        // calendarStartDate if today is earlier.
        if (viewModel.mRoundDate == -1L) {
            viewModel.mRoundDate = DeviceTimeZoneDateTimeUtils.epochMsToday()
            val dateTime = Date(viewModel.mRoundDate)

            val startDate = DateTimeUtils.calendarStartDate()
            if (dateTime.before(startDate)) {
                viewModel.mRoundDate = startDate.time
            }
        }
        binding.buttonInput2PlayedDateChange.text = DateTimeUtils.formatYYYYMDE(viewModel.mRoundDate)

        val scoreBankTemp = viewModel.currentScoreBankTemp
        setBallView(viewModel.mBall)

        initialSpinnerData()

        // With no saved score the screen is in new input mode 0. A saved score switches to edit
        // mode 1, after first copying its event id, user id and master date.
        when {
            scoreBankTemp == null -> // 新規
                viewModel.mInputMode = 0
            else -> { // 更新
                viewModel.mEventId = scoreBankTemp.event_id
                viewModel.mGdoUserId = scoreBankTemp.gdo_user_id
                viewModel.mRoundDateMaster = scoreBankTemp.round_date_master
                viewModel.mInputMode = 1

                setScoreInformation(scoreBankTemp)

                // 変更した時間を保存しておく
                viewModel.mLocalModifyDate = scoreBankTemp.modify_datetime_client
            }
        }

        // フリー入力メンバーの入力欄を設定
        viewModel.memberGroups.value?.forEachIndexed { index, roundMember ->
            if (roundMember is FreeInputMember) {
                when (index) {
                    0 -> binding.includeMemberLayout.editTextMember1
                    1 -> binding.includeMemberLayout.editTextMember2
                    2 -> binding.includeMemberLayout.editTextMember3
                    else -> null
                }?.apply {
                    // Free-input names stay editable only for a new round.
                    this.isEnabled = viewModel.mInputMode == 0
                    this.setBackgroundResource(R.drawable.bg_e8e8e8_frame_editor)
                }
            }
        }
        updateFellowAndHdcpView()

        // A restored snapshot overrides the saved score's values. Outside competitions, members
        // come from selectedScoreMembers when a member screen returned them, otherwise from the
        // snapshot.
        roundInfo?.also {
            viewModel.mRoundDate = it.date
            binding.buttonInput2PlayedDateChange.text = DateTimeUtils.formatYYYYMDE(viewModel.mRoundDate)
            binding.radioGroupWeather.check(it.weatherType)
            binding.buttonInput2WindChange.setSelection(it.windType)
            (binding.buttonInput2WindChange.adapter as CustomSpinnerAdapter).notifySelectionPosition(it.windType)
            binding.button9HoleFrontChange.setSelection(it.frontSelectedIndex)
            (binding.button9HoleFrontChange.adapter as CustomSpinnerAdapter).notifySelectionPosition(it.frontSelectedIndex)
            binding.button9HoleBackChange.setSelection(it.backSelectedIndex)
            (binding.button9HoleBackChange.adapter as CustomSpinnerAdapter).notifySelectionPosition(it.backSelectedIndex)
            binding.button9HoleAdded.setSelection(it.extraSelectedIndex)
            (binding.button9HoleAdded.adapter as CustomSpinnerAdapter).notifySelectionPosition(it.extraSelectedIndex)
            binding.buttonInput2GreenChange.setSelection(it.greenNo)
            (binding.buttonInput2GreenChange.adapter as CustomSpinnerAdapter).notifySelectionPosition(it.greenNo)
            binding.personalSetting.checkBoxDataPatting.isChecked = it.putt
            if (viewModel.mCompeCode.isNullOrEmpty()) {
                (viewModel.memberGroups as MutableLiveData<List<RoundMember?>>).value = selectedScoreMembers ?: it.members
            }
            viewModel.mUserHDCP = it.userHdcp
            viewModel.mMember1Hdcp = it.member1Hdcp
            viewModel.mMember2Hdcp = it.member2Hdcp
            viewModel.mMember3Hdcp = it.member3Hdcp
            binding.editTextComment.setText(it.memo)
        }

        // Normal Round always allow hdcp change
        if (viewModel.mCompeCode.isNullOrEmpty()) {
            updateNormalScoreHdcpSpinner()
        }
    }

    /**
     * スコア情報の設定を行う
     */
    private fun setScoreInformation(scoreBankTemp: AbstractScoreBank) {
        // A score that was never synced has modify_datetime 0.
        viewModel.mNotSynced = scoreBankTemp.modify_datetime == 0L

        setScoreGeneralInformation(scoreBankTemp)

        // ホール情報をスコアバンクテンポから設定
        setScoreHoleInformation(scoreBankTemp)
    }

    /**
     * Turns the saved course ids and inout types back into spinner positions and keeps them as the
     * course indexes canShowAlert compares. If the back course is not found, position size − 2 is
     * used. Example: with three courses outside a competition, the back list is A, B, C, escaped
     * entry, NO_SELECT, so index 3, the escaped entry, is chosen. A saved extra nine switches the
     * sub spinner on and selects its course when found.
     */
    private fun setScoreHoleInformation(scoreBankTemp: AbstractScoreBank) {
        viewModel.mFrontCourseIndexExisted = GolfCourseInout.getCoursePosition(
            viewModel.mListGolfCourseInouts, scoreBankTemp.front_course_id_no, scoreBankTemp.front_inout_type
        )
        binding.button9HoleFrontChange.setSelection(viewModel.mFrontCourseIndexExisted)
        (binding.button9HoleFrontChange.getAdapter() as CustomSpinnerAdapter).notifySelectionPosition(viewModel.mFrontCourseIndexExisted)

        viewModel.mBackCourseIndexExisted = GolfCourseInout.getCoursePosition(
            viewModel.mListGolfCourseInouts, scoreBankTemp.back_course_id_no, scoreBankTemp.back_inout_type
        )
        if (viewModel.mBackCourseIndexExisted > -1) {
            binding.button9HoleBackChange.setSelection(viewModel.mBackCourseIndexExisted)
            (binding.button9HoleBackChange.getAdapter() as CustomSpinnerAdapter).notifySelectionPosition(viewModel.mBackCourseIndexExisted)
        } else {
            binding.button9HoleBackChange.setSelection(viewModel.mList9HoleBack.size - 2)
            (binding.button9HoleBackChange.getAdapter() as CustomSpinnerAdapter).notifySelectionPosition(viewModel.mList9HoleBack.size - 2)
        }

        val mScoreBankSubTemp = viewModel.mScoreBankSubTemp
        mScoreBankSubTemp?.let {
            viewModel.mIsAdded9MoreHole = true
            binding.button9HoleAdded.isEnabled = true
            binding.button9HoleAdded.visibility = View.VISIBLE
            viewModel.mIsAdded9MoreHole = true
            viewModel.mSubCourseIndexExisted = GolfCourseInout.getCoursePosition(
                viewModel.mListGolfCourseInouts, it.course_id_no, it.inout_type
            )
            if (viewModel.mSubCourseIndexExisted > -1) {
                binding.button9HoleAdded.setSelection(viewModel.mSubCourseIndexExisted)
                (binding.button9HoleAdded.getAdapter() as CustomSpinnerAdapter).notifySelectionPosition(viewModel.mSubCourseIndexExisted)
            }
        }
    }

    /**
     * Copies weather, green, wind, putt flag, comment, user name and handicaps from the saved
     * score. A null comment or the text "null" shows as empty. A green number with no match leaves
     * the green selection as it was. The user name from a restored RoundInfo is used instead of
     * the saved one when present.
     */
    private fun setScoreGeneralInformation(scoreBankTemp: AbstractScoreBank) {
        binding.textViewInput2GolfCourseName.text = viewModel.mGcName
        Utilities.getInstance().setCurrentWeather(scoreBankTemp.weather_type, this)
        for (i in viewModel.mListGreenNo.indices) {
            if (viewModel.mListGreenNo[i] == scoreBankTemp.green_no) {
                binding.buttonInput2GreenChange.setSelection(i)
                (binding.buttonInput2GreenChange.getAdapter() as CustomSpinnerAdapter).notifySelectionPosition(i)
                break
            }
        }
        val windPosition = Utilities.getInstance().getWindByPosition(scoreBankTemp.wind_type)
        binding.buttonInput2WindChange.setSelection(windPosition)
        (binding.buttonInput2WindChange.getAdapter() as CustomSpinnerAdapter).notifySelectionPosition(windPosition)

        binding.personalSetting.checkBoxDataPatting.isChecked = scoreBankTemp.pat_flag == PUTT_ON
        if (scoreBankTemp.comment == null || scoreBankTemp.comment == "null") {
            scoreBankTemp.comment = ""
        }
        binding.editTextComment.setText(scoreBankTemp.comment)

        binding.includeMemberLayout.editTextMember0.setText(
            if (roundInfo?.userName != null) roundInfo?.userName
            else scoreBankTemp.user_name
        )
        viewModel.mUserHDCP = scoreBankTemp.user_hdcp
        viewModel.mMember1Hdcp = scoreBankTemp.member1_hdcp
        viewModel.mMember2Hdcp = scoreBankTemp.member2_hdcp
        viewModel.mMember3Hdcp = scoreBankTemp.member3_hdcp
    }

    /**
     * Show Hdcp field for normal live score mode
     */
    private fun updateNormalScoreHdcpSpinner() {
        // A stored handicap v above 0 selects position v + 1; for example, 18 selects position 19,
        // labelled "18". A value of 0 leaves the spinner on the none label.
        if (viewModel.mUserHDCP > 0) {
            binding.includeMemberLayout.spinnerUserHdcpSelector.setSelection(viewModel.mUserHDCP + 1)
            (binding.includeMemberLayout.spinnerUserHdcpSelector.getAdapter() as CustomSpinnerHdcpAdapter).notifySelectionPosition(viewModel.mUserHDCP + 1)
        }
        if (viewModel.mMember1Hdcp > 0) {
            binding.includeMemberLayout.spinnerMember1HdcpSelector.setSelection(viewModel.mMember1Hdcp + 1)
            (binding.includeMemberLayout.spinnerMember1HdcpSelector.getAdapter() as CustomSpinnerHdcpAdapter).notifySelectionPosition(viewModel.mMember1Hdcp + 1)
        }
        if (viewModel.mMember2Hdcp > 0) {
            binding.includeMemberLayout.spinnerMember2HdcpSelector.setSelection(viewModel.mMember2Hdcp + 1)
            (binding.includeMemberLayout.spinnerMember2HdcpSelector.getAdapter() as CustomSpinnerHdcpAdapter).notifySelectionPosition(viewModel.mMember2Hdcp + 1)
        }
        if (viewModel.mMember3Hdcp > 0) {
            binding.includeMemberLayout.spinnerMember3HdcpSelector.setSelection(viewModel.mMember3Hdcp + 1)
            (binding.includeMemberLayout.spinnerMember3HdcpSelector.getAdapter() as CustomSpinnerHdcpAdapter).notifySelectionPosition(viewModel.mMember3Hdcp + 1)
        }
    }

    /**
     * Decides whether opening course spinner 0, 1 or 2 needs the confirmation. There is no alert
     * once the user ticked the option, when the screen was not started from score input, or when
     * the saved front index is -1. Otherwise result is true when the spinner already differs from
     * its saved position, or that position is -1, and the method returns the negation. Example:
     * saved front 2 with the spinner still at 2 gives result false, so the alert shows; after
     * changing to 3 there is no alert.
     */
    private fun canShowAlert(spinner: Int): Boolean {
        if (AppSharedPreferences().PREF_FLAG_ALERT_CONFIRM_COURSE_CHANGE || !viewModel.mStartFromInput3) {
            return false
        }

        var result = false
        if (viewModel.mFrontCourseIndexExisted == -1) {
            return false
        } else {
            result = if (spinner == 0) {
                binding.button9HoleFrontChange.getSelectedItemPosition() != viewModel.mFrontCourseIndexExisted
            } else if (spinner == 1) {
                binding.button9HoleBackChange.getSelectedItemPosition() != viewModel.mBackCourseIndexExisted
                        || viewModel.mBackCourseIndexExisted == -1
            } else if (spinner == 2) {
                binding.button9HoleAdded.getSelectedItemPosition() != viewModel.mSubCourseIndexExisted
                        || viewModel.mSubCourseIndexExisted == -1
            } else {
                !viewModel.mIsAdded9MoreHole
                        || binding.button9HoleAdded.getSelectedItemPosition() != viewModel.mSubCourseIndexExisted
                        || viewModel.mSubCourseIndexExisted == -1
            }
        }
        return !result
    }

    /**
     * With isCanShow true, mIsClickOk stays true while performClick reopens each opened spinner,
     * so onSpinnerOpened lets them open; it is cleared right after. Every path ends by sending
     * close events to front and back, and to the extra spinner only when the extra nine is added.
     */
    private fun afterConfirmChangeCourseLayout(isCanShow: Boolean) {
        if (isCanShow) {
            viewModel.mIsClickOk = true

            if (binding.button9HoleFrontChange.hasBeenOpened()) {
                binding.button9HoleFrontChange.setIsCanShow(true)
                binding.button9HoleFrontChange.performClick()
            }
            if (binding.button9HoleBackChange.hasBeenOpened()) {
                binding.button9HoleBackChange.setIsCanShow(true)
                binding.button9HoleBackChange.performClick()
            }
            if (binding.button9HoleAdded.hasBeenOpened()) {
                binding.button9HoleAdded.setIsCanShow(true)
                binding.button9HoleAdded.performClick()
            }
        }
        viewModel.mIsClickOk = false
        binding.button9HoleFrontChange.performClosedEvent()
        binding.button9HoleBackChange.performClosedEvent()
        if (viewModel.mIsAdded9MoreHole) {
            binding.button9HoleAdded.performClosedEvent()
        }
    }

    /**
     * Login mode shows the four handicap spinners and the title, hides the login button, and posts
     * the one-time tutorial message to mHandle.
     */
    private fun showLoginMode() {
        binding.includeMemberLayout.spinnerUserHdcpSelector.setVisibility(View.VISIBLE)
        binding.includeMemberLayout.spinnerMember1HdcpSelector.setVisibility(View.VISIBLE)
        binding.includeMemberLayout.spinnerMember2HdcpSelector.setVisibility(View.VISIBLE)
        binding.includeMemberLayout.spinnerMember3HdcpSelector.setVisibility(View.VISIBLE)
        binding.tvTitleHdcp.setVisibility(View.VISIBLE)
        binding.linearBtnHandicap.setVisibility(View.GONE)

        mHandle.sendEmptyMessage(0)
    }

    private fun showNoLoginMode() {
        binding.includeMemberLayout.spinnerUserHdcpSelector.setVisibility(View.GONE)
        binding.includeMemberLayout.spinnerMember1HdcpSelector.setVisibility(View.GONE)
        binding.includeMemberLayout.spinnerMember2HdcpSelector.setVisibility(View.GONE)
        binding.includeMemberLayout.spinnerMember3HdcpSelector.setVisibility(View.GONE)
        binding.tvTitleHdcp.setVisibility(View.GONE)
        binding.linearBtnHandicap.setVisibility(View.VISIBLE)
    }

    /**
     * Sets handicap visibility by login state, then rebuilds the member rows. Normal rounds get
     * fresh handicap spinners; competitions get read-only rows filled from compeMemberHdcpData.
     */
    private fun updateFellowAndHdcpView() {
        if (Utilities.isLogin()) {
            showLoginMode()
        } else {
            showNoLoginMode()
        }
        if (viewModel.mCompeCode == null) {
            updateNormalScoreFellowView()
        } else {
            updateCompeScoreFellowView()
        }
    }

    private fun updateNormalScoreFellowView() {
        viewModel.mListHdcp.clear()
        viewModel.mListHdcp.add(getString(R.string.common_none_double))
        // Index 0 holds the "none" label and index 1..100 hold "0".."99", so a handicap value v
        // sits at position v + 1. All four handicap spinners share this one list, and it is
        // rebuilt on every call.
        for (i in 0..99) {
            viewModel.mListHdcp.add("" + i)
        }
        binding.includeMemberLayout.friendListInput2Button.text = getString(R.string.sc_input_2_normal_friend_button)
        binding.includeMemberLayout.spinnerUserHdcpSelector.setAdapter(
            CustomSpinnerHdcpAdapter(
                this,
                R.layout.item_select_from_hdcp_spin, viewModel.mListHdcp
            )
        )
        binding.includeMemberLayout.spinnerMember1HdcpSelector.setAdapter(
            CustomSpinnerHdcpAdapter(
                this,
                R.layout.item_select_from_hdcp_spin, viewModel.mListHdcp
            )
        )
        binding.includeMemberLayout.spinnerMember2HdcpSelector.setAdapter(
            CustomSpinnerHdcpAdapter(
                this,
                R.layout.item_select_from_hdcp_spin, viewModel.mListHdcp
            )
        )
        binding.includeMemberLayout.spinnerMember3HdcpSelector.setAdapter(
            CustomSpinnerHdcpAdapter(
                this,
                R.layout.item_select_from_hdcp_spin, viewModel.mListHdcp
            )
        )

        // Every handicap selection goes back to 0 here. setScoreDataView reapplies saved values
        // afterwards through updateNormalScoreHdcpSpinner.
        binding.includeMemberLayout.spinnerUserHdcpSelector.setSelection(0)
        binding.includeMemberLayout.spinnerMember1HdcpSelector.setSelection(0)
        binding.includeMemberLayout.spinnerMember2HdcpSelector.setSelection(0)
        binding.includeMemberLayout.spinnerMember3HdcpSelector.setSelection(0)
        binding.includeMemberLayout.spinnerUserHdcpSelector.setOnItemSelectedListener(object :
            AdapterView.OnItemSelectedListener {
            // Picking position 1 (the "0" entry) jumps back to position 0. Both mean handicap 0 in
            // setHdcp, so a zero handicap always shows as the none label. Any other position is
            // reselected and marked in the adapter.
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (position == 1) {
                    binding.includeMemberLayout.spinnerUserHdcpSelector.setSelection(0)
                    (binding.includeMemberLayout.spinnerUserHdcpSelector.getAdapter() as CustomSpinnerHdcpAdapter).notifySelectionPosition(
                        0
                    )
                } else {
                    binding.includeMemberLayout.spinnerUserHdcpSelector.setSelection(position)
                    (binding.includeMemberLayout.spinnerUserHdcpSelector.getAdapter() as CustomSpinnerHdcpAdapter).notifySelectionPosition(
                        position
                    )
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        })

        binding.includeMemberLayout.spinnerMember1HdcpSelector.setOnItemSelectedListener(object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (position == 1) {
                    binding.includeMemberLayout.spinnerMember1HdcpSelector.setSelection(0)
                    (binding.includeMemberLayout.spinnerMember1HdcpSelector.getAdapter() as CustomSpinnerHdcpAdapter).notifySelectionPosition(
                        0
                    )
                } else {
                    binding.includeMemberLayout.spinnerMember1HdcpSelector.setSelection(position)
                    (binding.includeMemberLayout.spinnerMember1HdcpSelector.getAdapter() as CustomSpinnerHdcpAdapter).notifySelectionPosition(
                        position
                    )
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        })

        binding.includeMemberLayout.spinnerMember2HdcpSelector.setOnItemSelectedListener(object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (position == 1) {
                    binding.includeMemberLayout.spinnerMember2HdcpSelector.setSelection(0)
                    (binding.includeMemberLayout.spinnerMember2HdcpSelector.getAdapter() as CustomSpinnerHdcpAdapter).notifySelectionPosition(
                        0
                    )
                } else {
                    binding.includeMemberLayout.spinnerMember2HdcpSelector.setSelection(position)
                    (binding.includeMemberLayout.spinnerMember2HdcpSelector.getAdapter() as CustomSpinnerHdcpAdapter).notifySelectionPosition(
                        position
                    )
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        })

        binding.includeMemberLayout.spinnerMember3HdcpSelector.setOnItemSelectedListener(object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (position == 1) {
                    binding.includeMemberLayout.spinnerMember3HdcpSelector.setSelection(0)
                    (binding.includeMemberLayout.spinnerMember3HdcpSelector.getAdapter() as CustomSpinnerHdcpAdapter).notifySelectionPosition(
                        0
                    )
                } else {
                    binding.includeMemberLayout.spinnerMember3HdcpSelector.setSelection(position)
                    (binding.includeMemberLayout.spinnerMember3HdcpSelector.getAdapter() as CustomSpinnerHdcpAdapter).notifySelectionPosition(
                        position
                    )
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        })
    }

    /**
     * Makes competition rows read-only: the date cannot be tapped, the extra nine row is hidden,
     * all name fields are disabled and the normal handicap spinners are hidden. The handicap text
     * columns show only when peoria_rule is 0; a missing competition detail counts as not 0.
     */
    private fun updateCompeScoreFellowView() {
        binding.buttonInput2PlayedDateChange.isClickable = false
        binding.input2HoleAddLayout.visibility = View.GONE
        binding.includeMemberLayout.editTextMember1.visibility = View.VISIBLE
        binding.includeMemberLayout.editTextMember2.visibility = View.VISIBLE
        binding.includeMemberLayout.editTextMember3.visibility = View.VISIBLE
        binding.includeMemberLayout.editTextMember0.isEnabled = false
        binding.includeMemberLayout.editTextMember1.isEnabled = false
        binding.includeMemberLayout.editTextMember2.isEnabled = false
        binding.includeMemberLayout.editTextMember3.isEnabled = false
        binding.includeMemberLayout.spinnerUserHdcpSelector.visibility = View.GONE
        binding.includeMemberLayout.spinnerMember1HdcpSelector.visibility = View.GONE
        binding.includeMemberLayout.spinnerMember2HdcpSelector.visibility = View.GONE
        binding.includeMemberLayout.spinnerMember3HdcpSelector.visibility = View.GONE
        binding.includeMemberLayout.editTextMember0.setText(viewModel.mUserName)
        binding.includeMemberLayout.friendListInput2Button.text =
            getString(R.string.sc_input_2_compe_friend_select_button)

        // ぺリア方式でない場合はハンディキャップ欄を表示する
        if (viewModel.activeCompeDetail?.peoria_rule == 0) {
            binding.tvTitleHdcp.visibility = View.VISIBLE
            binding.includeMemberLayout.txtCompeUserHdcp.visibility = View.VISIBLE
            binding.includeMemberLayout.txtCompeMember1Hdcp.visibility = View.VISIBLE
            binding.includeMemberLayout.txtCompeMember2Hdcp.visibility = View.VISIBLE
            binding.includeMemberLayout.txtCompeMember3Hdcp.visibility = View.VISIBLE
            binding.includeMemberLayout.llHdcp0.visibility = View.VISIBLE
            binding.includeMemberLayout.llHdcp1.visibility = View.VISIBLE
            binding.includeMemberLayout.llHdcp2.visibility = View.VISIBLE
            binding.includeMemberLayout.llHdcp3.visibility = View.VISIBLE
        } else {
            binding.tvTitleHdcp.visibility = View.GONE
            binding.linearBtnHandicap.visibility = View.GONE
            binding.includeMemberLayout.txtCompeUserHdcp.visibility = View.GONE
            binding.includeMemberLayout.txtCompeMember1Hdcp.visibility = View.GONE
            binding.includeMemberLayout.txtCompeMember2Hdcp.visibility = View.GONE
            binding.includeMemberLayout.txtCompeMember3Hdcp.visibility = View.GONE
            binding.includeMemberLayout.llHdcp0.visibility = View.GONE
            binding.includeMemberLayout.llHdcp1.visibility = View.GONE
            binding.includeMemberLayout.llHdcp2.visibility = View.GONE
            binding.includeMemberLayout.llHdcp3.visibility = View.GONE
        }

        // The user handicap shows the none label when it is null or empty. Member handicaps show
        // it only for an empty string; a null memberHdcp, or a null slot, leaves the text null.
        binding.includeMemberLayout.txtCompeUserHdcp.text =
            if (!compeMemberHdcpData?.userHdcp.isNullOrEmpty()) {
                compeMemberHdcpData?.userHdcp
            } else {
                getString(R.string.common_none_double)
            }

        binding.includeMemberLayout.txtCompeMember1Hdcp.text =
            if (compeMemberHdcpData?.memberFirst?.memberHdcp?.isEmpty() == true) {
                getString(R.string.common_none_double)
            } else {
                compeMemberHdcpData?.memberFirst?.memberHdcp
            }
        // Each picked member becomes a SelectCompeMember with order 1 to 3, and id "-1" when it
        // has none. The three slots then replace memberGroups, so the observer redraws the rows.
        val firstMember = compeMemberHdcpData?.memberFirst?.let {
            SelectCompeMember(null, it.memberId ?: "-1", it.memberName, 1)
        }

        binding.includeMemberLayout.txtCompeMember2Hdcp.text =
            if (compeMemberHdcpData?.memberSecond?.memberHdcp?.isEmpty() == true) {
                getString(R.string.common_none_double)
            } else {
                compeMemberHdcpData?.memberSecond?.memberHdcp
            }
        val secondMember = compeMemberHdcpData?.memberSecond?.let {
            SelectCompeMember(null, it.memberId ?: "-1", it.memberName, 2)
        }

        binding.includeMemberLayout.txtCompeMember3Hdcp.text =
            if (compeMemberHdcpData?.memberThird?.memberHdcp?.isEmpty() == true) {
                getString(R.string.common_none_double)
            } else {
                compeMemberHdcpData?.memberThird?.memberHdcp
            }
        val thirdMember = compeMemberHdcpData?.memberThird?.let {
            SelectCompeMember(null, it.memberId ?: "-1", it.memberName, 3)
        }

        @Suppress("UNCHECKED_CAST")
        (viewModel.memberGroups as? MutableLiveData<List<RoundMember?>>)?.value =
            listOf(firstMember, secondMember, thirdMember)
        clearMemberTextFocus()
    }

    /**
     * When logged in, this only shows the handicap spinners. When online but logged out, it shows
     * a new login dialog and, when that closes, refreshes the rows if login succeeded. When
     * offline, it shows the logout error notice.
     */
    private fun onHdcpButtonClick() {
        if (Utilities.isLogin()) {
            showLoginMode()
        } else if (Utilities.isNetworkAvailable()) {
            if (sDialogLogin != null) {
                sDialogLogin = null
            }
            sDialogLogin = DialogSocialLogin(this)
            val dialog = sDialogLogin!!.createLoginDialog {
                if (Utilities.isLogin()) {
                    updateFellowAndHdcpView()
                }
                sDialogLogin = null
            }
            if (dialog != null) {
                dialog.show()
            }
        } else {
            showLogoutErrorDialog()
        }
    }

    /**
     * showNow adds the fragment synchronously. It is skipped once the activity is finishing.
     */
    private fun showProgressDialog() {
        if (!isFinishing) {
            loadingDialog.showNow(supportFragmentManager, LoadingDialogFragment.tag)
        }
    }

    /**
     * Rebinds the ball controls on every call. Delete stores an empty Ball, saves it through
     * BallModel and redraws. The ball link acts only while no ball is set: it opens ball history
     * when logged in, goes through a login dialog when online, or shows the logout notice when
     * offline. ball must be non-null; its details show only for a set ball with the user logged
     * in.
     */
    private fun setBallView(ball: Ball?) {
        binding.personalSetting.input2SetBallDelete.setOnClickListener {
            // 登録済だった場合に表示される、「×」ボタン（設定の削除）
            viewModel.mBall = Ball()
            BallModel.updateSettingBall(viewModel.mBall!!)
            setBallView(viewModel.mBall)
        }

        binding.personalSetting.input2SetBallLink.setOnClickListener {
            if (!viewModel.mBall!!.isSetting) {
                if (Utilities.isLogin()) {
                    BallModel.setFrom(1)
                    val intent = Intent(this, BallHistoryActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent.putExtra(BallHistoryActivity::prevScreenName, "Input2Activity")
                    this.startActivityForResult(intent, REQUEST_CODE_INPUT_BALL)
                } else if (Utilities.isNetworkAvailable()) {
                    sDialogLogin = DialogSocialLogin(this)
                    val dialog = sDialogLogin!!.createLoginDialog { dialogInterface ->
                        if (Utilities.isLogin()) {
                            BallModel.setFrom(1)
                            // 愛用ボール履歴へ遷移
                            val intent =
                                Intent(this@Input2Activity, BallHistoryActivity::class.java)
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            intent.putExtra(BallHistoryActivity::prevScreenName, "Input2Activity")
                            startActivityForResult(intent, REQUEST_CODE_INPUT_BALL)
                        }
                        sDialogLogin = null
                    }
                    if (dialog != null) {
                        dialog.show()
                    }

                } else {
                    // 未接続の場合
                    showLogoutErrorDialog()
                }
            }
        }


        binding.personalSetting.input2BallHelp.setOnClickListener {
            // ヘルプボタン（設定されていない場合に表示）
            // ダイアログの生成
            val dialogFragment: VerticalButtonDialogFragment =
                VerticalButtonDialogFragment.newInstance(
                    0,
                    R.string.ball_help_msg,
                    VerticalButtonDialogItem.IdButton(R.string.common_close, 1)
                )
            // ダイアログの表示
            dialogFragment.show(supportFragmentManager, "ball_help_dialog")
        }

        if (ball!!.isSetting && Utilities.isLogin()) {
            binding.personalSetting.input2SetBallMaker.text = ball.makerName
            binding.personalSetting.input2SetBallNameLayer.visibility = View.VISIBLE
            binding.personalSetting.input2SetBallName.text = ball.ballName
            binding.personalSetting.input2SetBallArrow.visibility = View.GONE
            binding.personalSetting.input2SetBallDelete.visibility = View.VISIBLE
            binding.personalSetting.input2BallHelp.visibility = View.GONE
        } else {
            binding.personalSetting.input2SetBallMaker.text = "未登録"
            binding.personalSetting.input2SetBallNameLayer.visibility = View.GONE
            binding.personalSetting.input2SetBallArrow.visibility = View.VISIBLE
            binding.personalSetting.input2SetBallDelete.visibility = View.GONE
            binding.personalSetting.input2BallHelp.visibility = View.VISIBLE
        }
    }

    /**
     * Dismisses the progress dialog, then acts on the save status. Error closes the screen. The
     * join, post and other errors share one error notice, and NetworkError and Existed each get
     * their own notice. Any other status calls ResetMapResumeInfo.run with the All pattern and
     * opens the next screen. The start button is re-enabled in every case.
     */
    private suspend fun postCreateScoreProcess(
        saveState: Input2ViewModel.SaveDataStatus,
        localId: String?,
        isCourseMapDownloadSuccess: Boolean?
    ) {
        loadingDialog.dismiss()
        when (saveState) {
            Input2ViewModel.SaveDataStatus.Error -> {
                finish()
            }
            Input2ViewModel.SaveDataStatus.JoinMultiError,
            Input2ViewModel.SaveDataStatus.PostCompeScoreError,
            Input2ViewModel.SaveDataStatus.OtherError -> {
                (VerticalButtonDialogFragment.newInstance(
                    R.string.common_error,
                    R.string.common_occurrence_error,
                    VerticalButtonDialogItem.IdButton(R.string.common_ok, 1)
                )).show(
                    supportFragmentManager,
                    "error_dialog"
                )
            }
            Input2ViewModel.SaveDataStatus.NetworkError -> {
                VerticalButtonDialogFragment.newInstance(
                    R.string.common_network_off_dialog_title,
                    R.string.sc_input_2_fellow_network_error_dialog_body,
                    VerticalButtonDialogItem.IdButton(R.string.common_ok, 1)
                ).show(supportFragmentManager, "networl_error_dialog")
            }

            Input2ViewModel.SaveDataStatus.Existed -> {
                VerticalButtonDialogFragment.newInstance(
                    R.string.common_notice,
                    R.string.sc_input_2_create_duplicate_score,
                    VerticalButtonDialogItem.IdButton(R.string.common_ok, 1)
                ).show(supportFragmentManager, "create_duplicate_score_dialog")
            }

            else -> {
                ResetMapResumeInfo.run(
                    1,
                    ResetMapResumeInfo.ResetPattern.All
                )
                moveToNextActivity(localId, isCourseMapDownloadSuccess)
            }
        }
        binding.buttonInput2RoundStart.isEnabled = true
    }

    /**
     * Registers observers before the views are built in onCreate. rollBackFinish closes the screen
     * after a rollback. The tee observer rebuilds the tee adapter from tee_pos_type names and
     * picks a position in this order: the restored snapshot's position, the PARAM_TEE_NO intent
     * extra, the saved score's tee_no, the previously shown name, then GetInitialTeeIndex.
     */
    private fun setUpObserve(roundInfo: Input2ViewModel.RoundInfo?) {
        viewModel.rollBackFinish.observe(
            this,
            {
                loadingDialog.dismiss()
                finish()
            }
        )

        viewModel.teeInfoList.observe(
            this,
            Observer { teeList ->
                if (teeList.isNotEmpty()) {
                    // Read before the adapter is replaced, so the later fallback can find the same
                    // name in the new list.
                    val savedSelectedItem =
                        binding.buttonInput2TeeChange.selectedItem as String
                    val teeNames = ArrayList<String>()
                    for (tee in teeList) {
                        teeNames.add(tee.tee_pos_type)
                    }
                    binding.buttonInput2TeeChange.adapter =
                        CustomSpinnerAdapter(this, teeNames)

                    // roundInfo is the value captured when setUpObserve ran. Its teeNo is used as
                    // a position in the new list.
                    if (roundInfo != null) {
                        // 設定したティーをセット
                        binding.buttonInput2TeeChange.setSelection(roundInfo.teeNo)
                        (binding.buttonInput2TeeChange.adapter as CustomSpinnerAdapter)
                            .notifySelectionPosition(roundInfo.teeNo)
                        return@Observer
                    }

                    // 指定されたティーをセット
                    val index = viewModel.getTeeIndex(
                        intent.getIntExtra(
                            "PARAM_TEE_NO",
                            -1
                        ),
                        teeList
                    )
                    if (index != -1) {
                        binding.buttonInput2TeeChange.setSelection(index)
                        (binding.buttonInput2TeeChange.adapter as CustomSpinnerAdapter)
                            .notifySelectionPosition(index)
                        return@Observer
                    }

                    // 前回選択したティをセット
                    val currentScoreBankTemp = viewModel.currentScoreBankTemp
                    if (currentScoreBankTemp != null) {
                        val teeNo = currentScoreBankTemp.tee_no
                        for (i in teeList.indices) {
                            if (teeList[i].tee_no == teeNo) {
                                binding.buttonInput2TeeChange.setSelection(i)
                                (binding.buttonInput2TeeChange.adapter as CustomSpinnerAdapter)
                                    .notifySelectionPosition(i)
                                return@Observer
                            }
                        }
                    }

                    // 選択中のティーを維持
                    for (i in teeNames.indices) {
                        if (teeNames[i] == savedSelectedItem) {
                            binding.buttonInput2TeeChange.setSelection(i)
                            (binding.buttonInput2TeeChange.adapter as CustomSpinnerAdapter)
                                .notifySelectionPosition(i)
                            return@Observer
                        }
                    }

                    // 初期ティーをセット
                    val initialIndex = GetInitialTeeIndex.run(teeList)
                    binding.buttonInput2TeeChange.setSelection(initialIndex)
                    (binding.buttonInput2TeeChange.adapter as CustomSpinnerAdapter)
                        .notifySelectionPosition(initialIndex)
                }
            }
        )

        useCourseMapController.setUpUseCourseMap()

        // Redraws the three fellow rows. Non-null members go in the row given by orderNo: golf
        // friends, fellow or restore members, and competition members are locked with their own
        // backgrounds and an X button, while free-input members are only restyled while their
        // field is enabled. Null slots, matched by list index, clear the field and follow the
        // round type rules. In competitions, a slot that held a SelectCompeMember with an id adds
        // that id to removeCompeMemberIds.
        viewModel.memberGroups.observe(
            this,
            { groups ->
                groups.forEachIndexed { index, roundMember ->
                    roundMember?.let { member ->
                        when (member.orderNo) {
                            1 -> Pair(
                                binding.includeMemberLayout.editTextMember1,
                                binding.includeMemberLayout.hdcpIconXMem1
                            )
                            2 -> Pair(
                                binding.includeMemberLayout.editTextMember2,
                                binding.includeMemberLayout.hdcpIconXMem2
                            )
                            3 -> Pair(
                                binding.includeMemberLayout.editTextMember3,
                                binding.includeMemberLayout.hdcpIconXMem3
                            )
                            else -> null
                        }?.let { (editorText, hdcpButton) ->
                            if (editorText.text.toString() != member.name) {
                                // setText runs only when the text differs. Together with the name
                                // check in updateMemberGroupsByEditText, this stops the watcher
                                // and observer from triggering each other.
                                editorText.setText(member.name)
                            }
                            when (member) {
                                is GolfFriend -> {
                                    editorText.isEnabled = false
                                    editorText.setBackgroundResource(R.drawable.bg_e8f0f8_frame_editor)
                                    hdcpButton.visibleOrGone(true)
                                }
                                is FellowOrRestoreMember, is SelectCompeMember -> {
                                    editorText.isEnabled = false
                                    editorText.visibleOrGone(true)
                                    editorText.setBackgroundResource(R.drawable.bg_e8e8e8_frame_editor)
                                    hdcpButton.visibleOrGone(true)
                                }
                                is FreeInputMember -> if (editorText.isEnabled) {
                                    editorText.setBackgroundResource(R.drawable.bg_white_frame_border_editor)
                                    hdcpButton.visibleOrGone(!editorText.text.isNullOrEmpty())
                                }
                            }
                        }
                    } ?: when (index) {
                        0 -> Pair(
                            binding.includeMemberLayout.editTextMember1,
                            binding.includeMemberLayout.hdcpIconXMem1
                        )
                        1 -> Pair(
                            binding.includeMemberLayout.editTextMember2,
                            binding.includeMemberLayout.hdcpIconXMem2
                        )
                        2 -> Pair(
                            binding.includeMemberLayout.editTextMember3,
                            binding.includeMemberLayout.hdcpIconXMem3
                        )
                        else -> null
                    }?.let { (editorText, hdcpButton) ->
                        if (editorText.text.toString().isNotEmpty()) {
                            editorText.setText("")
                        }
                        // An empty row is editable only in normal rounds and hidden whenever there
                        // is a competition code. Normal rounds also disable that row's handicap
                        // spinner, old-style competitions reset its handicap text to the none
                        // label, and the new peoria type hides the field.
                        editorText.isEnabled = roundType == RoundType.Normal
                        editorText.setBackgroundResource(R.drawable.bg_white_frame_border_editor)
                        // 大会コードがある場合は入力欄を表示しない
                        editorText.visibleOrGone(viewModel.mCompeCode == null)
                        hdcpButton.visibleOrGone(false)
                        when (roundType) {
                            RoundType.Normal ->
                                when (index) {
                                    0 -> binding.includeMemberLayout.spinnerMember1HdcpSelector.isEnabled =
                                        false
                                    1 -> binding.includeMemberLayout.spinnerMember2HdcpSelector.isEnabled =
                                        false
                                    2 -> binding.includeMemberLayout.spinnerMember3HdcpSelector.isEnabled =
                                        false
                                }
                            RoundType.Compe ->
                                when (index) {
                                    0 -> binding.includeMemberLayout.txtCompeMember1Hdcp.text = getString(
                                        R.string.common_none_double
                                    )
                                    1 -> binding.includeMemberLayout.txtCompeMember2Hdcp.text = getString(
                                        R.string.common_none_double
                                    )
                                    2 -> binding.includeMemberLayout.txtCompeMember3Hdcp.text = getString(
                                        R.string.common_none_double
                                    )
                                }
                            RoundType.CompeNewPeoria ->
                                editorText.visibleOrGone(false)
                        }
                        if (viewModel.mCompeCode != null) {
                            (
                                previousMemberGroups?.getOrNull(index) as? SelectCompeMember
                                )?.let {
                                it.compeMemberId?.let { removeCompeMemberId ->
                                    viewModel.removeCompeMemberIds.add(removeCompeMemberId)
                                }
                            }
                        }
                    }
                }
                // Stored after every update, so the next emission can tell which competition
                // members were removed.
                previousMemberGroups = groups
            }
        )

        // Applies the same subscriber rule as onCreate each time the plan LiveData emits a
        // non-null plan.
        premiumPlanViewModel.premiumPlan().observe(
            this,
            { plan ->
                if (plan != null) {
                    if (plan.isAvailable() && GCMappingModel(viewModel.mGcId).isAvailableGc) {
                        binding.personalSetting.buttonInput2PremiumPlan.visibility = View.GONE
                        binding.personalSetting.checkBoxUseMap.isChecked =
                            if (viewModel.mStartFromInput3) {
                                viewModel.isSelectedCourseMapEnableDefault()
                            } else {
                                true
                            }
                    }
                }
            }
        )
    }

    /**
     * メンバー選択画面へ遷移
     */
    internal fun transitionSelectCompeMemberActivity() {
        // peoria_rule 0 opens the handicap member screen with the current compeMemberHdcpData
        // under request 105; any other value opens the plain member screen under request 103.
        // onActivityResult handles both codes the same way.
        if (viewModel.activeCompeDetail?.peoria_rule == 0) {
            val intent = Intent(this, SelectCompeHandicapMemberActivity::class.java)
            intent.putExtra("FROM_SCORE", true)
            intent.putExtra("SCORE_BANK_COMPE_CODE", viewModel.activeCompeDetail?.compe_code)
            intent.putExtra(
                "SCORE_BANK_COMPE_OWNER",
                viewModel.activeCompeDetail?.compe_owner
            )

            intent.putExtra(SelectCompeHandicapMemberActivity::currentCompeMemberData, compeMemberHdcpData)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivityForResult(intent, 105)
        } else {
            val intent = Intent(this, SelectCompeMemberActivity::class.java)
            intent.putExtra("SCORE_BANK_COMPE_CODE", viewModel.mCompeCode)
            intent.putExtra("SCORE_BANK_COMPE_OWNER", viewModel.mCompeOwner)
            startActivityForResult(intent, 103)
        }
    }

    /**
     * メンバー選択画面へ遷移
     */
    private fun transitionSelectMemberActivity() {
        // Passes the current slots, nulls included, as RoundMembers. The picked list comes back
        // under SELECT_MEMBERS with request 102.
        val intent = Intent(this, SelectMemberActivity::class.java)
        viewModel.memberGroups.value?.let {
            intent.putExtra(SelectMemberActivity::initialRoundMembers, RoundMembers(it))
        }
        startActivityForResult(intent, 102)
    }

    /**
     * ゴルフフレンドリストの呼び出し処理
     *
     */
    private fun startFriendListActivity() {
        // When logged in, this goes straight to member selection. When online but logged out, it
        // opens a login dialog and continues only if login succeeded. When offline, it shows the
        // logout notice.
        if (Utilities.isLogin()) {
            // 一緒にまわった人選択画面へ遷移
            transitionSelectMemberActivity()
        } else if (Utilities.isNetworkAvailable()) {
            sDialogLogin = DialogSocialLogin(this).apply {
                val dialog = createLoginDialog {
                    // 一緒にまわった人選択画面へ遷移
                    if (Utilities.isLogin()) {
                        transitionSelectMemberActivity()
                    }
                }
                dialog?.show()
            }
        } else showLogoutErrorDialog()
    }

    /**
     * ゴルフ場詳細（スコア）画面へ遷移
     */
    private fun openGolfCourseDetailToBrowser() {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(viewModel.buildGolfCourseDetailLink(viewModel.mGcId))
        }
        startActivity(intent)
    }

    /**
     * ログアウトエラーダイアログを表示する
     */
    private fun showLogoutErrorDialog() {
        // Result code 2 is not 0, so onResultVerticalButtonDialog forwards it to the course map
        // controller.
        VerticalButtonDialogFragment.newInstance(
            R.string.logout_error_dialog_title,
            R.string.logout_error_dialog_body,
            arrayOf(
                VerticalButtonDialogItem.IdButton(
                    R.string.common_ok,
                    LOGOUT_ERROR_DIALOG_RESULT
                )
            )
        ).show(supportFragmentManager, "logout_error_dialog")
    }

    /**
     * Called when download map successfully
     * */
    override fun onCourseMapDownloadSuccess() {
        // On download success the map box stays checked and the score is created with true;
        // together these make isCourseMapUseMode true in moveToNextActivity.
        binding.personalSetting.checkBoxUseMap.isChecked = true
        launch({
            createScore(true)
        }, {

        })
    }

    /**
     * Called when download map fail
     * */
    override fun onCourseMapDownloadFailure() {
        // On download failure the box is unchecked and the score is still created with false. With
        // the box unchecked, the next screen starts without map mode.
        binding.personalSetting.checkBoxUseMap.isChecked = false
        binding.buttonInput2RoundStart.isEnabled = true
        launch({
            createScore(false)
        }, {

        })
    }

    /**
     * Each call builds a new login dialog and keeps it in sDialogLogin, so yes/no answers reach
     * the latest one.
     */
    override fun dialogSocialLogin(): DialogSocialLogin = DialogSocialLogin(this).also { sDialogLogin = it }

    /**
     * Uses the function's own name as the fragment tag, and result code 3, which
     * onResultVerticalButtonDialog forwards to the course map controller.
     */
    internal fun showGetCompeInfoFailureDialog(): Unit = VerticalButtonDialogFragment.newInstance(
        R.string.compe_member_fetch_failure_dialog_title,
        R.string.compe_member_fetch_failure_dialog_message,
        arrayOf(
            VerticalButtonDialogItem.IdButton(R.string.common_ok, FETCH_COMPE_MEMBER_FAILURE_DIALOG)
        )
    ).showNow(supportFragmentManager, ::showGetCompeInfoFailureDialog.name)

    /**
     * Load order: competition detail first when there is a competition code (followed by its
     * members only if that request succeeds), then score and course data, then default members,
     * then the form itself.
     */
    private suspend fun onLoadScoreData() {
        if (!viewModel.mCompeCode.isNullOrEmpty()) {
            getCompeDetail(::getCompeMember)
        }

        // The member check after this call treats a null list like one holding only null slots,
        // because any on a null list gives null, which is not true.
        viewModel.loadScoreAndCourseInfo()

        // Without any member yet, fill the members with golf friends and fellows
        if (viewModel.memberGroups.value?.any { member -> member != null } != true) {
            (viewModel.memberGroups as? MutableLiveData<List<RoundMember?>>)?.value = viewModel.getGolfFriendAndFellow()
        }

        setScoreDataView()
    }

    /**
     * Runs one callback for the detail request status: success, network error, or the error
     * callback for any other status. The last two are optional and do nothing when null.
     */
    private suspend fun getCompeDetail(success: suspend () -> Unit, networkError: (() -> Unit)? = null, error: (() -> Unit)? = null) {
        when (viewModel.getCompeDetail()) {
            Input2ViewModel.ApiResultStatus.Success -> success.invoke()
            Input2ViewModel.ApiResultStatus.NetworkError -> networkError?.invoke()
            else -> error?.invoke()
        }
    }

    /**
     * Sets roundType from the competition detail. Then, on success and when not started from score
     * input, it looks up the logged-in user among the members. Existing handicap data keeps its
     * user handicap; if that is null, it takes the restored snapshot's value as text, or else the
     * member's handicap. With no data, a new CompeMemberData is made holding only the user
     * handicap. Example: userHdcp null and snapshot value 12 stores "12".
     */
    internal suspend fun getCompeMember() {
        val (status, list) = viewModel.getCompeMember()
        roundType = when {
            viewModel.mCompeCode.isNullOrEmpty() -> {
                // Normal
                RoundType.Normal
            }
            viewModel.activeCompeDetail?.peoria_rule == 0 -> {
                // Old peoria type
                RoundType.Compe
            }
            else -> {
                // New peoria type
                RoundType.CompeNewPeoria
            }
        }

        if (status == Input2ViewModel.ApiResultStatus.Success) {
            val userId = LoginSession.getInstance().userId
            if (!viewModel.mStartFromInput3) {
                list.find { member: CompeMember -> member.id == userId }?.let { member ->
                    compeMemberHdcpData?.let { compeMemberData ->
                        compeMemberData.userHdcp = compeMemberData.userHdcp ?: roundInfo?.let { it.userHdcp.toString() } ?: member.handicap
                    } ?: run { compeMemberHdcpData = CompeMemberData(member.handicap, null, null, null) }
                }
            }
        }
    }
}
