/*
 * Lists the current session's reserved golf courses and, after one is picked, loads its detail and
 * either returns it to the calling screen or opens the next input screen. onCreate registers the
 * LiveData observers, then copies the session user id and token and the launch flags into the view
 * model; initialViews starts the reservation fetch only when a token is present. The
 * reserveGolfCourseResult observer either fills the list or shows the invalid-token, not-found or
 * error dialog. A row tap passes the checks in rowClick before the detail fetch, and the detail
 * observer sends its result to startCompe or startInput2. Dialog ids decide whether the screen
 * closes.
 */
package jp.co.fennevo.reserve.score.presentation.view.input.courseselect

import android.content.Intent
import android.os.Bundle
import android.view.Window
import androidx.recyclerview.widget.LinearLayoutManager
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.ScoreApplication
import jp.co.fennevo.reserve.score.databinding.ActivityInput1SearchReservedGolfCourseBinding
import jp.co.fennevo.reserve.score.infrastructure.response.GetReservedGolfCourseResponse
import jp.co.fennevo.reserve.score.model.AbstractScoreBankModel
import jp.co.fennevo.reserve.score.model.social.login.LoginSession
import jp.co.fennevo.reserve.score.presentation.common.BaseActivity
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.LoadingDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.LoginErrorDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogClickListener
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogItem
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.YesNoDialogFragment
import jp.co.fennevo.reserve.score.presentation.view.coursemap.setting.CourseMapSettingActivity
import jp.co.fennevo.reserve.score.presentation.view.home.MainActivity
import jp.co.fennevo.reserve.score.presentation.view.input.playinfo.Input2Activity
import jp.co.fennevo.reserve.score.presentation.view.login.DialogSocialLogin
import jp.co.fennevo.reserve.score.repository.GolfCourseDetailUtils
import jp.co.fennevo.reserve.score.utils.Utilities
import jp.co.fennevo.reserve.score.utils.tracking.solraren.CSAnalytics
import jp.co.fennevo.reserve.score.viewmodel.GeneralAndroidViewModelFactory
import jp.co.fennevo.reserve.score.viewmodel.input.courseselect.Input1SearchReservedGolfCourseViewModel

class Input1SearchReservedGolfCourseActivity : BaseActivity(), VerticalButtonDialogClickListener,
    LoginErrorDialogFragment.BackKeyListener, LoginErrorDialogFragment.DialogBtnListener,
    YesNoDialogFragment.YesNoDialogClickListener {

    /**
     * Inflated lazily on first access, which is setContentView in onCreate; the list observer and
     * initialViews reuse the same instance.
     */
    private val binding: ActivityInput1SearchReservedGolfCourseBinding by lazy {
        ActivityInput1SearchReservedGolfCourseBinding.inflate(layoutInflater)
    }
    /**
     * Created lazily through the factory with the application instance; the first access is
     * setUpObserve in onCreate.
     */
    private val viewModel: Input1SearchReservedGolfCourseViewModel by lazy {
        GeneralAndroidViewModelFactory<Input1SearchReservedGolfCourseViewModel>(
            { Input1SearchReservedGolfCourseViewModel(ScoreApplication.getInstance()) },
            Input1SearchReservedGolfCourseViewModel::class
        ).provide(this)
    }

    /**
     * One loading dialog is shared by both fetches and is dismissed by whichever observer receives
     * the result.
     */
    private val mLoading : LoadingDialogFragment by lazy {
        LoadingDialogFragment.newInstance()
    }

    /**
     * Assigned only in onClickBtnListener, so until then the Yes/No callbacks have nothing to
     * forward to.
     */
    private var dialogSocialLogin: DialogSocialLogin? = null

    /**
     * Depends on fromCourseMap, which onCreate only sets after the view model is created, so any
     * read before that returns the view model's default.
     */
    override val csScreenName: String get() {
        return if (viewModel.fromCourseMap) {
            CSAnalytics.Screen.CourseMapGolfCourseSelectMenuYoyakuList.japanese
        } else {
            CSAnalytics.Screen.ScoreInputGolfCourseSelectMenuYoyakuList.japanese
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observers are registered before initialViews triggers the reservation fetch.
        setUpObserve()
        // Android requires requestWindowFeature to run before setContentView, so these two calls
        // must keep this order.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        offsetStatusBarAndSystemBarHeight(binding.root)
        // The token is read once here; if it is null, initialViews skips the fetch and the list
        // stays empty.
        viewModel.mUserId = LoginSession.getInstance().userId
        viewModel.mAccessToken = LoginSession.getInstance().accessToken
        val extras = intent.extras
        if (extras != null) {
            // When the key is missing, getBoolean returns false, so a plain launch takes the
            // startInput2 path in the detail observer.
            viewModel.mIsFromCompe = extras.getBoolean(START_FROM_COMPE)
            viewModel.fromCourseMap =
                extras.getBoolean("PARAM_FROM_COURSE_MAP")
        }
        initialViews()
    }

    /**
     * Only DIALOG_NO_EXISTS and DIALOG_SEARCH_ERROR close the screen. DIALOG_ERROR_COMMON (0) just
     * dismisses the dialog and leaves the list usable.
     */
    override fun onResultVerticalButtonDialog(resultCode: Int, dismiss: () -> Unit) {
        dismiss.invoke()
        when (resultCode) {
            DIALOG_NO_EXISTS -> finish()
            DIALOG_SEARCH_ERROR -> finish()
            else -> {}
        }
    }

    /**
     * Clears the activities above MainActivity without animation, then closes this screen so it is
     * not left behind.
     */
    override fun onHandleActivity() {
        val intent = Intent(this@Input1SearchReservedGolfCourseActivity, MainActivity::class.java)
            .also {
                it.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                it.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                startActivity(it)
            }
        finish()
    }

    /**
     * Opens the social login dialog. When its callback runs and login succeeded, a fresh copy of
     * this screen starts with request code 100 and no compe or course-map extras; otherwise
     * MainActivity is brought back to the top. Either way, this instance finishes.
     */
    override fun onClickBtnListener() {
        dialogSocialLogin = DialogSocialLogin(this)
        dialogSocialLogin?.createLoginDialog {
            if (Utilities.isLogin()) {
                startActivityForResult(
                    Intent(
                        this@Input1SearchReservedGolfCourseActivity,
                        Input1SearchReservedGolfCourseActivity::class.java
                    ), 100
                )
            } else {
                val intent = Intent(
                    this@Input1SearchReservedGolfCourseActivity,
                    MainActivity::class.java
                ).also {
                    it.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    it.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                    startActivity(it)
                }
            }
            finish()

        }?.show()
    }

    private fun setUpObserve() {
        // On success, a compe launch hands the course back through startCompe, and any other
        // launch opens the next screen with up to three member names. On failure, a no-data dialog
        // with DIALOG_ERROR_COMMON appears and the screen stays open.
        viewModel.detail.observe(this) {
            mLoading.dismiss()
            if (it.result) {
                if (viewModel.mIsFromCompe) {
                    startCompe(it.reservedGolfCourse)
                } else {
                    startInput2(
                        it.reservedGolfCourse,
                        it.member1,
                        it.member2,
                        it.member3
                    )
                }
            } else {
                val dialog: VerticalButtonDialogFragment =
                    VerticalButtonDialogFragment.newInstance(
                        R.string.common_error,
                        R.string.sc_input_1_no_data_found_error,
                        VerticalButtonDialogItem.IdButton(R.string.common_ok, DIALOG_ERROR_COMMON)
                    )
                dialog.show(this@Input1SearchReservedGolfCourseActivity.supportFragmentManager, "no_data_found_dialog")
            }
        }
        viewModel.reserveGolfCourseResult.observe(this) {
            // Skips the dialog and adapter work while the activity is finishing, so nothing is
            // shown on a closing screen.
            if (!isFinishing) {
                mLoading.dismiss()
                when (it) {
                    // Access token is no longer valid
                    Input1SearchReservedGolfCourseViewModel.RESULT_INVALID_TOKEN -> {
                        // Clears the stored token in both the session and GolfCourseDetailUtils
                        // before showing the login error dialog. That dialog's callbacks arrive at
                        // onHandleActivity and onClickBtnListener. showNow attaches it at once.
                        LoginSession.getInstance()
                            .also { loginSession ->
                                loginSession.resetAccessToken(false)
                                GolfCourseDetailUtils.resetToken()
                                LoginErrorDialogFragment.newInstance().showNow(
                                    this@Input1SearchReservedGolfCourseActivity.supportFragmentManager,
                                    LoginErrorDialogFragment.tag
                                )
                            }
                    }
                    // No reserved golf course exists
                    Input1SearchReservedGolfCourseViewModel.RESULT_NOT_FOUND -> {
                        (VerticalButtonDialogFragment.newInstance(
                            R.string.common_notice,
                            R.string.api_gdobooking_no_existed_mess,
                            VerticalButtonDialogItem.IdButton(R.string.common_ok, DIALOG_NO_EXISTS)
                        )).show(
                            this@Input1SearchReservedGolfCourseActivity.supportFragmentManager,
                            "no_exists_error_dialog"
                        )

                    }
                    // Search failed
                    Input1SearchReservedGolfCourseViewModel.RESULT_ERROR -> {
                        // Falls back to a generic message when the view model supplies none. The
                        // fallback is written back into mErrorText, so later errors reuse it.
                        if (viewModel.mErrorText.isEmpty()) {
                            viewModel.mErrorText = getString(R.string.api_gdobooking_error_mess)
                        }
                        val string = getString(R.string.common_error)
                        (VerticalButtonDialogFragment.newInstance(
                            string,
                            viewModel.mErrorText,
                            VerticalButtonDialogItem.IdButton(R.string.common_ok, DIALOG_SEARCH_ERROR)
                        )).show(
                            this@Input1SearchReservedGolfCourseActivity.supportFragmentManager,
                            "search_error_dialog"
                        )
                    }
                    else -> binding?.listViewInput1ReservedGolfCourse?.adapter =
                        Input1SearchReservedGolfCourseAdapter(
                            viewModel.mReservedGolfCourseList ?: listOf(),
                            viewModel
                        ) { reservedGolfCourse: GetReservedGolfCourseResponse.Api ->
                            rowClick(reservedGolfCourse)
                        }
                }
            }
        }
    }

    private fun initialViews() {
        // Initial Header
        initHeader(
            resources.getString(R.string.sc_input_1_search_booked_title),
            true, false
        )
        // The header's left button only closes this screen and does not set a result.
        binding.headerView.setLeftButtonOnClick { finish() }
        binding.listViewInput1ReservedGolfCourse.layoutManager = LinearLayoutManager(this)
        // Without a token, no loading dialog is shown and no request is made.
        if (viewModel.mAccessToken != null) {
            onGetReserveCourseTask()
        }
    }

    private fun rowClick(reservedGolfCourse: GetReservedGolfCourseResponse.Api) {
        // The unsupported-course-map check runs first and returns early, so the stored-data check
        // and the detail fetch are skipped.
        if (viewModel.isUnSupportedCourseMap(reservedGolfCourse)) {
            val dialog =
                VerticalButtonDialogFragment.newInstance(
                    R.string.gps_dialog_unsupported_title,
                    R.string.gps_dialog_unsupported_content,
                    VerticalButtonDialogItem.IdButton(R.string.common_ok, DIALOG_ERROR_COMMON)
                )
            dialog.show(
                this@Input1SearchReservedGolfCourseActivity.supportFragmentManager,
                "unsupported_coursemap_dialog"
            )
            return
        }
        // check stored
        val roundHasSaved = AbstractScoreBankModel.checkExistedTemp(this, 1)

        // Both checks read stored temp data through AbstractScoreBankModel; because of ||, the
        // second check runs only when the first finds nothing.
        val hasUnsyncData = roundHasSaved || AbstractScoreBankModel.checkExistedTemp(this, 5)

        // Compe and course-map launches always fetch the detail. A plain launch fetches only when
        // no stored data exists; for example, a saved round on a plain launch shows the notice
        // dialog, and no request is sent.
        if (viewModel.mIsFromCompe || viewModel.fromCourseMap || !hasUnsyncData) {
            onGetGolfCourseDetail(reservedGolfCourse)
        } else {
            val dialog = VerticalButtonDialogFragment.newInstance(
                R.string.common_notice,
                R.string.common_error_registering_msg,
                VerticalButtonDialogItem.IdButton(R.string.common_ok, DIALOG_ERROR_COMMON)
            )
            dialog.show(this@Input1SearchReservedGolfCourseActivity.supportFragmentManager, "exists_temp_dialog")
        }
    }

    private fun onGetReserveCourseTask() {
        // showNow commits synchronously, so the dialog is already attached when the observer later
        // calls dismiss.
        mLoading.showNow(supportFragmentManager, LoadingDialogFragment.tag)
        viewModel.getReserveGolfCourse()
    }

    /**
     * Handle API retrieval of Golf Course Detail
     */
    private fun onGetGolfCourseDetail(reservedGolfCourse: GetReservedGolfCourseResponse.Api) {
        // Uses the same shared loading dialog as the list fetch; the detail observer dismisses it.
        mLoading.showNow(supportFragmentManager, LoadingDialogFragment.tag)
        viewModel.getGolfCourseDetail(reservedGolfCourse)
    }

    private fun startInput2(
        mReservedGolfCourse: GetReservedGolfCourseResponse.Api,
        mMember1: String?,
        mMember2: String?,
        mMember3: String?
    ) {
        // Both targets receive the same extras; only the destination depends on fromCourseMap.
        val intent = if (viewModel.fromCourseMap) {
            Intent(this, CourseMapSettingActivity::class.java)
        } else { Intent(
            this, Input2Activity::class.java
        )}.also { it ->
            it.putExtra(
                "SCORE_BANK_TYPE",
                1
            )
            it.putExtra(
                "EXTRAS_GOLF_COURSE_NAME",
                mReservedGolfCourse.golfCourse
            )
            it.putExtra("SCORE_BANK_GC_ID_EXTRA", mReservedGolfCourse.gcId)
            it.putExtra("SCORE_BANK_GC_IDX_EXTRA", mReservedGolfCourse.idx)
            it.putExtra(
                "SCORE_BANK_ROUND_DATE_EXTRA",
                mReservedGolfCourse.roundDate
            )
            it.putExtra(
                "EXTRAS_COURSE_ID_DEFAULT",
                mReservedGolfCourse.courseIdNo
            )
            it.putExtra(
                "EXTRAS_IN_OUT_TYPE_DEFAULT",
                mReservedGolfCourse.inoutType
            )
            it.putExtra("EXTRAS_MEMBER1", mMember1)
            it.putExtra("EXTRAS_MEMBER2", mMember2)
            it.putExtra("EXTRAS_MEMBER3", mMember3)
            // Started for a result with request code 100, the same code used when the login flow
            // restarts this screen. This screen stays beneath the new one.
            startActivityForResult(it, 100)
        }
    }

    /**
     * Returns only gcId and idx to the caller, with result code 1, and then closes; the intent
     * carries result data and is never started.
     */
    private fun startCompe(mReservedGolfCourse: GetReservedGolfCourseResponse.Api) {
        val intent = Intent()
        intent.setPackage(packageName)
        intent.putExtra("SCORE_BANK_GC_ID_EXTRA", mReservedGolfCourse.gcId)
        intent.putExtra(
            "SCORE_BANK_GC_IDX_EXTRA", mReservedGolfCourse.idx
        )
        setResult(1, intent)
        finish()
    }

    /**
     * The dialog ids are matched in onResultVerticalButtonDialog: 0 keeps the screen open, while 1
     * and 2 close it.
     */
    companion object {
        const val START_FROM_COMPE = "START_FROM_COMPE"
        const val DIALOG_ERROR_COMMON = 0
        const val DIALOG_NO_EXISTS = 1
        const val DIALOG_SEARCH_ERROR = 2
    }

    /**
     * Dismisses the dialog first, then forwards the same code and dismiss callback to the social
     * login dialog if one was created.
     */
    override fun onClickNegativeButton(resultCode: Int, dismiss: () -> Unit) {
        dismiss.invoke()
        dialogSocialLogin?.onClickNegativeButton(resultCode, dismiss)
    }

    /**
     * Same order as the negative button: dismiss first, then forward only when dialogSocialLogin
     * exists.
     */
    override fun onClickPositiveButton(resultCode: Int, dismiss: () -> Unit) {
        dismiss.invoke()
        dialogSocialLogin?.onClickPositiveButton(resultCode, dismiss)
    }
}
