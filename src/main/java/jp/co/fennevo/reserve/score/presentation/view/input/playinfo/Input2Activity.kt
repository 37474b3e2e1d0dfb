package jp.co.fennevo.reserve.score.presentation.view.input.playinfo

import android.app.DatePickerDialog
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.databinding.ActivityInput2Binding
import jp.co.fennevo.reserve.score.entity.api.CompeDetailInfo
import jp.co.fennevo.reserve.score.entity.dto.RoundMember
import jp.co.fennevo.reserve.score.entity.transitionparams.CompeMemberData
import jp.co.fennevo.reserve.score.extension.Extra
import jp.co.fennevo.reserve.score.extension.launch
import jp.co.fennevo.reserve.score.model.coursemap.GCMappingModel
import jp.co.fennevo.reserve.score.model.social.login.LoginSession
import jp.co.fennevo.reserve.score.presentation.common.BaseActivity
import jp.co.fennevo.reserve.score.presentation.common.coursemap.CourseMapDownload
import jp.co.fennevo.reserve.score.presentation.common.coursemap.UseCourseMapController
import jp.co.fennevo.reserve.score.presentation.common.customview.Downloading
import jp.co.fennevo.reserve.score.presentation.common.customview.OnSpinnerEventsListener
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.LoadingDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogClickListener
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogItem
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.YesNoDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.YesNoShowOptionDialogFragment
import jp.co.fennevo.reserve.score.presentation.view.input.done.Input4SummaryActivity
import jp.co.fennevo.reserve.score.presentation.view.login.DialogSocialLogin
import jp.co.fennevo.reserve.score.repository.compe.CompeGuestSession
import jp.co.fennevo.reserve.score.repository.localfile.AppSharedPreferences
import jp.co.fennevo.reserve.score.utils.Utilities
import jp.co.fennevo.reserve.score.utils.tracking.Tracking
import jp.co.fennevo.reserve.score.viewmodel.GeneralAndroidViewModelFactory
import jp.co.fennevo.reserve.score.viewmodel.billing.PremiumPlanViewModel
import jp.co.fennevo.reserve.score.viewmodel.coursemap.CourseMapDownloadViewModel
import jp.co.fennevo.reserve.score.viewmodel.input.playinfo.Input2ViewModel

/**
 * プレー情報入力（ハンデキャップ）
 */
class Input2Activity : BaseActivity(), ViewTreeObserver.OnGlobalLayoutListener, OnSpinnerEventsListener, VerticalButtonDialogClickListener,
    Downloading.AbortDownloadListener, YesNoShowOptionDialogFragment.YesNoShowOptionDialogClickListener, YesNoDialogFragment.YesNoDialogClickListener,
    DatePickerDialog.OnDateSetListener, CourseMapDownload {

    companion object {
        const val PARAM_ROUND_INFO = "PARAM_ROUND_INFO"
        /**
         * These codes tell apart the dialogs this screen shows and must stay distinct.
         */
        private val HOLE_TYPE_FRONT = 1
        private val HOLE_TYPE_BACK = 2
        private val HOLE_TYPE_SUB = 3
        private val ERROR_DIALOG = 1
        private val ACTIVITY_FINISH_ERROR_DIALOG = 0
        private val LOGOUT_ERROR_DIALOG_RESULT = 2
        private val FETCH_COMPE_MEMBER_FAILURE_DIALOG = 3
        private val GOLF_FRIEND_DELETE_DIALOG_RESULT_CODE = 4
        const val FROM_COURSE_MAP_OR_SCORE_INPUT = "FROM_COURSE_MAP_OR_SCORE_INPUT"
        const val PUTT_ON = 1
        const val PUTT_OFF = 0
        const val EXTRAS_GOLF_COURSE_NAME = "EXTRAS_GOLF_COURSE_NAME"
        const val EXTRAS_ROLLBACK = "EXTRAS_ROLLBACK"
        const val START_FROM_INPUT3 = "START_FROM_INPUT3"
        const val EXTRAS_COURSE_ID_DEFAULT = "EXTRAS_COURSE_ID_DEFAULT"
        const val EXTRAS_IN_OUT_TYPE_DEFAULT = "EXTRAS_IN_OUT_TYPE_DEFAULT"
    }

    enum class RoundType {
        Normal,
        Compe,
        CompeNewPeoria
    }

    override val screenTrackingData = Tracking.RoundInfo
    private var roundType: RoundType = RoundType.Normal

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
     * The factory reads editScoreLocalId and currentCompeDetail only when the view model is first
     * accessed.
     */
    private val viewModel by lazy {
        GeneralAndroidViewModelFactory({ Input2ViewModel(editScoreLocalId, currentCompeDetail) }, Input2ViewModel::class)
            .provide(this)
    }
    override val courseMapDownloadViewModel by lazy {
        ViewModelProvider(this).get(CourseMapDownloadViewModel::class.java)
    }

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
    private var selectedScoreMembers: List<RoundMember>? = null

    override val downloadingDialog: Downloading = Downloading()

    /**
     * Returning false lets the key event carry on to the field's own handling; Enter on key-down
     * only hides the keyboard and drops focus from all four member fields.
     */
    private val mOkListener = View.OnKeyListener { v, keyCode, event ->
        if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.action == KeyEvent.ACTION_DOWN)) {
            val mIm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            mIm.hideSoftInputFromWindow(v.windowToken, 0)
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
            if (AppSharedPreferences().IS_SHOW_TOOLTIP_INPUT2HDCP == 0) {
                binding.includeMemberLayout.imvTutorial.visibility = View.VISIBLE
                binding.includeMemberLayout.imvTutorial.setOnClickListener {
                    binding.includeMemberLayout.imvTutorial.visibility = View.INVISIBLE
                }
                AppSharedPreferences().IS_SHOW_TOOLTIP_INPUT2HDCP = 1
            }
        }
    }

    private var roundInfo: Input2ViewModel.RoundInfo? = null

    /**
     * アクティビティを生成する
     * @param savedInstanceState 保存されたインスタンス情報
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getSerializable(key, Class) exists only from API 33; older versions use the deprecated
        // form, and the safe cast leaves roundInfo null rather than throwing. On a first launch
        // savedInstanceState is null, so roundInfo is null too.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            roundInfo =
                savedInstanceState?.getSerializable(PARAM_ROUND_INFO, Input2ViewModel.RoundInfo::class.java)
        } else {
            @Suppress("DEPRECATION")
            roundInfo = savedInstanceState?.getSerializable(PARAM_ROUND_INFO) as? Input2ViewModel.RoundInfo
        }
        setUpObserve(roundInfo)

        // Android requires window features to be requested before content is set, so this must
        // stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        offsetStatusBarAndSystemBarHeight(binding.root)
        intent.extras?.let { bundle ->

            if ("" != bundle.getString("SCORE_BANK_COMPE_CODE", "")) {
                viewModel.mCompeCode = bundle.getString("SCORE_BANK_COMPE_CODE", "")
            }

            viewModel.mStartFromInput3 = bundle.getBoolean(START_FROM_INPUT3, false)

            // On a first launch the intent extras are the source and the user name comes from the
            // login session, or from the guest session when not logged in. After recreation the
            // saved state is read instead, and the user name is not set here.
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

        // This copy must follow getInfo, so the current date starts equal to whichever round date
        // was just loaded.
        viewModel.mCurrentRoundDate = viewModel.mRoundDate

        initialViews()

        // onFinally dismisses the progress dialog whether loading succeeds or fails.
        launch(this@Input2Activity, {
            showProgressDialog()
            onLoadScoreData()
        }, onFinally = {
            loadingDialog.dismiss()
        })

        clearMemberTextFocus()

        if (GCMappingModel(viewModel.mGcId).isAvailableGc()) {
            //コースマップが利用可能ならコースマップを使うをデフォルトで使う状態にする
            binding.personalSetting.input2CourseMapUnavalable.visibility = View.INVISIBLE
            binding.personalSetting.checkBoxUseMap.isChecked = viewModel.isSelectedCourseMapEnableDefault()
        } else {
            binding.personalSetting.checkBoxUseMap.isEnabled = false //利用不可の場合
            // Alpha 50 of 255 black with MULTIPLY dims the course map row to mark it unavailable.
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

        sDialogLogin = DialogSocialLogin(this)
        // This check runs after the default set above and can override it: when subscribed and the
        // course map is available, the checkbox is forced on unless coming from Input3, which
        // keeps the saved default.
        launch(this@Input2Activity, {
            val isSubscribed: Boolean = premiumPlanViewModel.isSubScribedPremiumPlan()
            if (isSubscribed &&
                GCMappingModel(viewModel.mGcId).isAvailableGc()
            ) {
                binding.personalSetting.buttonInput2PremiumPlan.isVisible = false

                if (viewModel.mStartFromInput3) {
                    binding.personalSetting.checkBoxUseMap.isChecked = viewModel.isSelectedCourseMapEnableDefault()
                } else {
                    binding.personalSetting.checkBoxUseMap.isChecked = true
                }
            }
        }, onError = {
            //nop
        })

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // A rollback runs only when mIsRollBack is set and Input4SummaryActivity is not
                // editing; this branch does not call finish itself.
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

}
