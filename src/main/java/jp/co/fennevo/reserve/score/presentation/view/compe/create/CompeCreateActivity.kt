/*
 * Runs the screen for creating a new competition: the user enters a name, play date, weather,
 * wind, golf course and peoria options, and the code submits them. Every input is written into one
 * shared CompeDetailInfo, competitionDetail, which is sent both to the create call and to the
 * hidden-hole screen. Picking a course returns gc_id and idx, which the view model uses to load
 * the course list. Its LiveData then rebuilds the course-select adapter, and the checked count
 * enables the create button. Creating checks the name, then the network, then the detail, and may
 * fill hidden holes before calling the view model.
 */
package jp.co.fennevo.reserve.score.presentation.view.compe.create

import android.app.DatePickerDialog
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.Window
import android.widget.DatePicker
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.databinding.ActivityLeaderBoardCreateBinding
import jp.co.fennevo.reserve.score.entity.api.CompeDetailInfo
import jp.co.fennevo.reserve.score.extension.launch
import jp.co.fennevo.reserve.score.model.compe.CreateHiddenHolesAsyncTask
import jp.co.fennevo.reserve.score.model.datamodel.CreateCompeDataModel
import jp.co.fennevo.reserve.score.model.social.login.LoginSession
import jp.co.fennevo.reserve.score.presentation.common.BaseActivity
import jp.co.fennevo.reserve.score.presentation.common.customview.CustomSpinnerAdapter
import jp.co.fennevo.reserve.score.presentation.common.customview.compe.PeoriaRuleView
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.ErrorDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.LoadingDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.SelectDateDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogClickListener
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogItem
import jp.co.fennevo.reserve.score.presentation.view.compe.hidden.CompeHiddenHolesActivity
import jp.co.fennevo.reserve.score.presentation.view.compe.list.CompeListActivity
import jp.co.fennevo.reserve.score.presentation.view.input.courseselect.SelectCourseSearchTypeActivity
import jp.co.fennevo.reserve.score.utils.Constant
import jp.co.fennevo.reserve.score.utils.DateTimeUtils
import jp.co.fennevo.reserve.score.utils.DeviceTimeZoneDateTimeUtils
import jp.co.fennevo.reserve.score.utils.Utilities
import jp.co.fennevo.reserve.score.utils.ValidationUtils
import jp.co.fennevo.reserve.score.utils.compe.CompeUtils
import jp.co.fennevo.reserve.score.utils.tracking.Tracking
import jp.co.fennevo.reserve.score.utils.tracking.solraren.CSAnalytics
import jp.co.fennevo.reserve.score.viewmodel.GeneralAndroidViewModelFactory
import jp.co.fennevo.reserve.score.viewmodel.compe.create.CompeCreateViewModel
import jp.co.fennevo.reserve.score.viewmodel.compe.create.CompeCreateViewModel.CompeErrorStatus
import java.util.Date

class CompeCreateActivity : BaseActivity(), VerticalButtonDialogClickListener,
    DatePickerDialog.OnDateSetListener, ErrorDialogFragment.DismissListener {

    override val csScreenName: String = CSAnalytics.Screen.CompeCreateScreen.japanese
    override val screenTrackingData = Tracking.CompeCreateScreen

    /**
     * Read from the BACK_TO_COMPE_LIST extra in onCreate; when true, back navigation reopens the
     * competition list before this screen closes.
     */
    private var backToCompetitionList = false
    /**
     * Null until a course list arrives and again after resetSelectGc; every reader treats null as
     * zero checked courses or invalid input.
     */
    private var competitionCourseAdapter: CompeCourseSelectAdapter? = null

    /**
     * Kept so that a hidden-hole task still running is not started a second time.
     */
    private var gCHoleListAsyncTask: CreateHiddenHolesAsyncTask? = null
    private val binding by lazy { ActivityLeaderBoardCreateBinding.inflate(layoutInflater) }
    private val viewModel by lazy {
        GeneralAndroidViewModelFactory({
            CompeCreateViewModel()
        }, CompeCreateViewModel::class).provide(this@CompeCreateActivity)
    }
    /**
     * Single mutable record shared by every handler on this screen; the owner is filled from the
     * login session when the activity is built.
     */
    private val competitionDetail = CompeDetailInfo().apply {
        compe_owner = LoginSession.getInstance().userId
    }
    private val peoriaRuleView by lazy { PeoriaRuleView(this, 0) }
    /**
     * The course search screen returns gc_id and idx; both are stored and the course list is
     * requested. If the result has no extras, nothing changes.
     */
    private val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result?.data?.extras?.let {
                competitionDetail.gc_id = it.getInt("SCORE_BANK_GC_ID_EXTRA")
                competitionDetail.idx = it.getInt("SCORE_BANK_GC_IDX_EXTRA")
                viewModel.getCourseList(competitionDetail.gc_id, competitionDetail.idx)
            }
        }

    /**
     * One loading dialog instance, shown and dismissed around each create request.
     */
    private val loading = LoadingDialogFragment.newInstance(false)

    /**
     * Example: no adapter gives 0; three checked courses give 3. The value 2 is the threshold used
     * for the create button and for isSelectedPlayCourses.
     */
    private fun getSelectedCourseNum() = competitionCourseAdapter?.getCheckedList()?.size ?: 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        // The lifecycle owner and view model are set on the binding before setContentView, so
        // data-bound views observe LiveData from the first layout.
        binding.lifecycleOwner = this
        binding.vm = viewModel
        setContentView(binding.root)

        offsetStatusBarAndSystemBarHeight(binding.root)

        intent.extras?.let {
            backToCompetitionList = it.getBoolean("BACK_TO_COMPE_LIST", false)
        }
        initViews()
        // Handles both the system back press and the header's back button, which calls
        // onBackPressed.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (backToCompetitionList) {
                    startActivity(
                        Intent(
                            this@CompeCreateActivity,
                            CompeListActivity::class.java
                        )
                    )
                }
                finish()
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // HIDDEN_HOLE_ACTIVITY_RESULT is the request code of the hidden-hole screen. The returned list
        // replaces the current hidden holes. If the extras are missing, the holes become null
        // again.
        if (requestCode == CompeDetailActivity.HIDDEN_HOLE_ACTIVITY_RESULT && resultCode == RESULT_OK && data != null) {
            val bundle = data.extras
            competitionDetail.mCourseHiddenHoles =
                bundle?.getParcelableArrayList("COMPE_COURSES_HIDDEN_HOLES")
        } else if (requestCode == 99 && resultCode == RESULT_OK || resultCode == Constant.RESULT_CODE_CLOSED_ALL) {
            setResult(RESULT_OK)
            finish()
        }
    }

    /**
     * Every button of the vertical-button dialogs only closes the dialog; no result code leads to
     * another action.
     */
    override fun onResultVerticalButtonDialog(resultCode: Int, dismiss: () -> Unit) {
        dismiss()
    }

    override fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // Valid dates run from calendarStartDate to max. max is the last date of next year, except
        // when that falls before the start date, where calendarStartDate2 is used.
        val min = DeviceTimeZoneDateTimeUtils.lastDateOfNextYear()
        val startDate = DateTimeUtils.calendarStartDate()
        val max =
            if (min.before(startDate)) DateTimeUtils.calendarStartDate2() else min
        val date = Date(DateTimeUtils.epochMs(year, monthOfYear, dayOfMonth))
        // Out-of-range dates leave play_date unchanged and show a notice whose text includes the
        // formatted max date.
        if (date >= startDate && date <= max) {
            competitionDetail.play_date = date.time
            binding.lbCreatePlayDate.text =
                DateTimeUtils.formatYYYYMDE(competitionDetail.play_date)
        } else {
            supportFragmentManager.beginTransaction().add(
                VerticalButtonDialogFragment.newInstance(
                    getString(R.string.common_notice),
                    resources.getString(R.string.sc_input_2_error_round_date)
                        .format(DateTimeUtils.formatYYYYMD(max)),
                    VerticalButtonDialogItem.IdButton(R.string.common_ok, 0)
                ), Constant.DialogFragmentTag.COMMON_ALERT.value
            ).commitAllowingStateLoss()
        }
    }

    /**
     * Closing the error dialog shown after a failed create also closes this screen; isFinishing
     * avoids a second finish.
     */
    override fun onDismissDialog() {
        if (!isFinishing) {
            finish()
        }
    }

    /**
     * Public entry point that sends the filled detail to the view model. The first block runs the
     * request; the second block passed to launch also dismisses the loading dialog.
     */
    fun onCreateCompe(compeDetailInfo: CompeDetailInfo) {
        launch({
            loading.showNow(supportFragmentManager, LoadingDialogFragment.tag)
            val res = viewModel.createCompe(this, compeDetailInfo)
            loading.dismiss()

            // An error result shows the error dialog and stops here, so the screen stays open
            // until onDismissDialog closes it.
            if (res is CreateCompeDataModel.CreateCompeResult.AbstractError) {
                val title = getString(R.string.common_error)
                val message = getString(res.errorMessageStringId)
                ErrorDialogFragment.newInstance(title, message)
                    .showNow(
                        supportFragmentManager,
                        ErrorDialogFragment.tag + "ERROR_CREATE"
                    )
                return@launch
            }

            // On success the login screen is closed if an instance is held, and the
            // upcoming-competition check is set from the play date before moving on.
            CompeLoginActivity.compeLoginActivity?.finish()
            CompeUtils.setCheckUpcomingCompeOn(compeDetailInfo.play_date)

            // go compe detail screen
            val intent = Intent(
                this@CompeCreateActivity,
                CompeDetailActivity::class.java
            )
            intent.putExtra("COMPE_DETAIL_INFO_EXTRA", compeDetailInfo)
            intent.putExtra("START_FROM_COMPE_CREATE", true)
            intent.putExtra("BACK_TO_COMPE_LIST", compeDetailInfo)
            startActivityForResult(intent, 99)
            // RESULT_OK is set before finish so that the screen which opened this one sees the
            // creation as successful.
            setResult(RESULT_OK)
            finish()
        }, {
            loading.dismiss()
        })
    }

    private fun initViews() {
        initHeader(getResources().getString(R.string.leader_board_create_title), true, false)
        with(binding.headerView) {
            setLeftButtonOnClick {
                onBackPressed()
            }
            setLeftBackGround(R.drawable.button_back_selector)
        }
        with(binding.lbCreateCourseSelectListview) {
            addItemDecoration(DividerItemDecoration(this@CompeCreateActivity, DividerItemDecoration.VERTICAL))
            layoutManager = LinearLayoutManager(this@CompeCreateActivity)
        }

        // Play date is set to today first, so competitionDetail always has a date before the
        // picker is opened.
        initDisplayPlayDate()
        // Called once here with no adapter, so the create button starts disabled.
        setViewStatus()
        val adapter =
            CustomSpinnerAdapter(this, resources.getStringArray(R.array.compe_wind_list).toList())
        binding.buttonCompeWindChange.adapter = adapter

        // A null name means no course is selected, and the course section is hidden again.
        viewModel.gcName.observe(this) { gcName ->
            if (gcName == null) {
                resetSelectGc()
            } else {
                binding.lbCreateCourseSelect.text = gcName
                competitionDetail.gc_name = gcName
            }
        }

        // Each new course list replaces the adapter, so earlier checks are lost.
        viewModel.coursesAndErrorStatus.observe(this) { (courses, errorStatus) ->
            if (courses.isEmpty()) {
                resetSelectGc()
            }

            when (errorStatus) {
                CompeErrorStatus.CompeNotAvailable -> {
                    Log.d("gdo", "コースが2件未満のためコンペ対象外")
                    showDialog(
                        R.string.compe_create_choose_golf_course_error,
                        R.string.compe_create_choose_golf_course_txt,
                        VerticalButtonDialogItem.IdButton(R.string.common_ok, 0)
                    )
                    // Returns before the adapter is built, so the course list views keep their
                    // current visibility and content.
                    return@observe
                }
                // This status and the next show a notice only; the list is still built and shown.
                CompeErrorStatus.NewPeoriaNotAvailable -> {
                    showDialog(
                        R.string.leader_board_select_gc_title,
                        R.string.leader_board_select_gc_peoria_not_available_txt,
                        VerticalButtonDialogItem.IdButton(R.string.common_ok, 0)
                    )
                }
                CompeErrorStatus.NotOnlyAvailable -> {
                    showDialog(
                        R.string.leader_board_select_gc_title,
                        R.string.leader_board_select_gc_not_only_available_txt,
                        VerticalButtonDialogItem.IdButton(R.string.common_ok, 0)
                    )
                }
                else -> Unit
            }

            competitionCourseAdapter = CompeCourseSelectAdapter(
                this,
                courses,
                viewModel.newPeoriaMode.value ?: false,
                {
                    // Called when checks change: isSelectedPlayCourses becomes true from two
                    // checked courses upward, which in turn refreshes the peoria view and the
                    // create button.
                    viewModel.isSelectedPlayCourses.value = getSelectedCourseNum() >= 2
                },
                {
                    showDialog(
                        R.string.leader_board_peoria_mode_on_error,
                        R.string.leader_board_peoria_mode_on_error_txt,
                        VerticalButtonDialogItem.IdButton(R.string.common_ok, 0)
                    )
                }
            )
            // Hidden holes from an earlier course would not match the new list, so they are
            // cleared and later refilled from the checked courses.
            competitionDetail.mCourseHiddenHoles = null
            binding.lbCreateCourseSelectListview.adapter = competitionCourseAdapter
            binding.lbCreateCourseSelectListview.visibility = VISIBLE
            binding.layoutCourseMapTitle.visibility = VISIBLE
            binding.courseTopBorder.visibility = VISIBLE
            binding.courseBottomBorder.visibility = VISIBLE
        }

        // Keeps the adapter and the peoria rule view in step with the mode; notifyDataSetChanged
        // redraws every row for the new mode.
        viewModel.newPeoriaMode.observe(this) { isNewPeoria ->
            competitionCourseAdapter?.newPeoriaMode = isNewPeoria
            competitionCourseAdapter?.notifyDataSetChanged()
            peoriaRuleView.setNewPeoriaButtonCheck(isNewPeoria)
            peoriaRuleView.setPeoriaChangeStatus()
        }

        viewModel.isSelectedPlayCourses.observe(this) { isSelectedPlayCourses ->
            peoriaRuleView.isSelectedPlayCourses = isSelectedPlayCourses
            setViewStatus()
        }

        binding.lbCreateCompeName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // The button state is refreshed from the live field text, while the stored name is
                // trimmed of leading and trailing characters up to space and then standardized.
                setViewStatus()
                competitionDetail.compe_name = ValidationUtils.standardizedMemberName(
                    charSequence.toString().trim { it <= ' ' })
            }

            override fun afterTextChanged(s: Editable) {}
        })
        // 対戦日選択
        binding.lbCreatePlayDate.setOnClickListener {
            // The picker opens on the current play_date; the chosen date comes back through
            // onDateSet.
            SelectDateDialogFragment.newInstance(Date(competitionDetail.play_date))
                .show(supportFragmentManager, SelectDateDialogFragment.tag)
        }
        // コース選択
        binding.lbCreateCourseSelect.setOnClickListener {
            val intent = Intent(this, SelectCourseSearchTypeActivity::class.java)
            intent.putExtra("isFromCompe", true)
            // Handled by startForResult, which loads the courses of the returned gc_id and idx.
            startForResult.launch(intent)
        }
        // 天候選択
        binding.radioButtonFine.setOnClickListener {
            // The weather is stored as the enum's ordinal, so the stored number depends on the
            // order of the WEATHER constants.
            competitionDetail.weather = Constant.WEATHER.FINE.ordinal
        }
        binding.radioButtonCloud.setOnClickListener {
            competitionDetail.weather = Constant.WEATHER.CLOUD.ordinal
        }
        binding.radioButtonRain.setOnClickListener {
            competitionDetail.weather = Constant.WEATHER.RAIN.ordinal
        }
        binding.radioButtonSnow.setOnClickListener {
            competitionDetail.weather = Constant.WEATHER.SNOW.ordinal
        }
        // コンペ新規作成
        binding.leaderBoardCreateBtn.setOnClickListener { createCompetition() }
        // ルール詳細
        with(binding.lbCompeRuleLayout) {
            // 隠しホール設定
            lbSettingHoleBtn.setOnClickListener { transitionHiddenCourseSetting() }
            // ペオリア設定
            lbPeoriaRuleBtn.setOnCheckedChangeListener { _, isChecked ->
                changeCompetitionPeoriaStatus(isChecked)
            }
        }
        // Registers the name field with the analytics mask call.
        CSAnalytics.mask(binding.lbCreateCompeName)
    }

    /**
     * Hides every course-list view and drops the adapter, so the button and the checks afterwards
     * see zero courses.
     */
    private fun resetSelectGc() {
        competitionCourseAdapter = null
        binding.lbCreateCourseSelect.text =
            getString(R.string.leader_board_create_no_course)
        binding.layoutCourseMapTitle.visibility = GONE
        binding.courseTopBorder.visibility = GONE
        binding.courseBottomBorder.visibility = GONE
        binding.lbCreateCourseSelectListview.visibility = GONE
    }

    private fun initDisplayPlayDate() {
        competitionDetail.play_date = DeviceTimeZoneDateTimeUtils.epochMsToday()
        binding.lbCreatePlayDate.text = DateTimeUtils.formatYYYYMDE(competitionDetail.play_date)
    }

    /**
     * 入力情報を整理
     */
    private fun adjustCompetitionDetailInfo() {
        // Copies the rule settings from the peoria view into the detail; peoria, double cut and
        // the 36 cap are copied only in new peoria mode.
        competitionDetail.net_ranking = peoriaRuleView.netRanking

        if (viewModel.newPeoriaMode.value == true) {
            competitionDetail.let {
                it.peoria_rule = peoriaRuleView.peoria
                it.double_cut = peoriaRuleView.doubleCut
                it.handicap_max36 = peoriaRuleView.hdcpMax36
            }
        }

        // The wind is stored as the spinner position, so it follows the order of the
        // compe_wind_list array.
        competitionDetail.wind = binding.buttonCompeWindChange.selectedItemPosition
        if (isValidationInputCompetitionDetail()) {
            // Hidden holes are only filled from the checked courses when none are set, so a list
            // returned by the hidden-hole screen is kept.
            if (competitionDetail!!.mCourseHiddenHoles == null) {
                competitionDetail!!.mCourseHiddenHoles =
                    competitionCourseAdapter?.getCheckedList()
            }
        }
    }

    /**
     * False without an adapter; otherwise true unless new peoria mode is on with fewer than two
     * checked courses. Example: peoria on with 1 checked gives false; peoria off with 1 checked
     * gives true.
     */
    private fun isValidationInputCompetitionDetail(): Boolean {
        val adapter = competitionCourseAdapter ?: return false

        return viewModel.newPeoriaMode.value != true || adapter.getCheckedList().size >= 2
    }

    private fun onGetRandomHiddenHoles() {
        // A new task starts only when none exists or the last one has FINISHED; a tap while it is
        // pending or running does nothing.
        if (gCHoleListAsyncTask == null || gCHoleListAsyncTask!!.status == AsyncTask.Status.FINISHED) {
            @Suppress("DEPRECATION")
            gCHoleListAsyncTask = CreateHiddenHolesAsyncTask(
                this,
                competitionDetail.gc_id,
                competitionDetail.idx,
                competitionDetail,
                this@CompeCreateActivity,
                null
            ).execute() as CreateHiddenHolesAsyncTask
        }
    }

    /**
     * The detail is adjusted before validation, so both the rule values and the hidden holes are
     * current when checked.
     */
    private fun onStartCreate() {
        adjustCompetitionDetailInfo()
        if (!isValidationInputCompetitionDetail()) {
            return
        }

        // In new peoria mode with blank hidden holes, the hidden-hole task runs instead of
        // onCreateCompe being called here.
        if (viewModel.newPeoriaMode.value == true && CompeUtils.getInstance()
                .isHiddenHoleBlank(competitionDetail)
        ) {
            onGetRandomHiddenHoles()
        } else {
            Log.i(
                "gdo",
                "onCreateCompe name=" + competitionDetail.compe_name + " come_code=" + competitionDetail.compe_code
            )
            onCreateCompe(competitionDetail)
        }
    }

    /**
     * Enabled only with at least two checked courses and a trimmed name that standardizes to
     * non-null. Example: two courses and an all-space name stay disabled.
     */
    private fun setViewStatus() {
        binding.leaderBoardCreateBtn.isEnabled =
            getSelectedCourseNum() >= 2 && binding.lbCreateCompeName.text.toString().trim { it <= ' ' }
                .let { ValidationUtils.standardizedMemberName(it) != null }
    }

    private fun showDialog(title: Int, message: Int, button: VerticalButtonDialogItem) {
        val dialog =
            VerticalButtonDialogFragment.newInstance(title, message, arrayOf(button))
        // commitAllowingStateLoss lets the dialog be added even after the activity state has been
        // saved.
        supportFragmentManager.beginTransaction().add(
            dialog,
            Constant.DialogFragmentTag.COMMON_ALERT.value
        ).commitAllowingStateLoss()
    }

    /**
     * コンペ新規作成
     */
    private fun createCompetition() {
        // The order of checks is the stored name's text, then network access, then the detail
        // checks in onStartCreate; each failure shows its own notice.
        if (!ValidationUtils.validateText(competitionDetail.compe_name)) {
            showDialog(
                R.string.common_notice,
                R.string.sc_input_2_error_syntax_invalid_xml,
                VerticalButtonDialogItem.IdButton(R.string.common_ok, 0)
            )
            return
        } else {
            if (Utilities.isNetworkAvailable(this)) {
                onStartCreate()
            } else {
                showDialog(
                    R.string.common_notice,
                    R.string.cm_no_internet_connection,
                    VerticalButtonDialogItem.IdButton(R.string.common_ok, 0)
                )
            }
        }
    }

    /**
     * 隠しホール設定に遷移
     */
    private fun transitionHiddenCourseSetting() {
        // Adjusting first fills hidden holes from the checked courses when none are set, so the
        // hidden-hole screen receives a list.
        adjustCompetitionDetailInfo()
        if (isValidationInputCompetitionDetail()) {
            intent = Intent(this, CompeHiddenHolesActivity::class.java)
            intent.putExtra("COMPE_DETAIL_INFO_EXTRA", competitionDetail)
            // The result comes back in onActivityResult under HIDDEN_HOLE_ACTIVITY_RESULT and
            // replaces the hidden holes.
            startActivityForResult(
                intent,
                CompeDetailActivity.HIDDEN_HOLE_ACTIVITY_RESULT
            )
        }
    }

    /**
     * ペオリア設定状態の変更
     * @param isChecked ペオリアボタンのチェック状態
     */
    private fun changeCompetitionPeoriaStatus(isChecked: Boolean) {
        // The checks run only when turning the mode on with an adapter present; turning it off, or
        // having no adapter, sets the value directly.
        competitionCourseAdapter?.let { adapter ->
            if (isChecked) {
                when (viewModel.checkNewPeoriaModeOn(adapter.courseList)) {
                    CompeErrorStatus.NewPeoriaNotAvailable -> {
                        showDialog(
                            R.string.leader_board_not_available_peoria_title,
                            R.string.leader_board_peoria_mode_not_available_gc_txt,
                            VerticalButtonDialogItem.IdButton(R.string.common_ok, 0)
                        )
                        // This return and the next skip setting the mode, so newPeoriaMode keeps
                        // its earlier value.
                        return
                    }
                    CompeErrorStatus.SelectedNotAvailable -> {
                        showDialog(
                            R.string.leader_board_not_available_peoria_title,
                            R.string.leader_board_peoria_mode_not_available_course_txt,
                            VerticalButtonDialogItem.IdButton(R.string.common_ok, 0)
                        )
                        return
                    }
                    // This status only shows a notice; the mode is still turned on below.
                    CompeErrorStatus.NotOnlyAvailable -> {
                        showDialog(
                            R.string.leader_board_peoria_mode_title,
                            R.string.leader_board_peoria_mode_txt,
                            VerticalButtonDialogItem.IdButton(R.string.common_ok, 0)
                        )
                    }
                    else -> Unit
                }
            }
        }

        // Setting the value triggers the newPeoriaMode observer, which updates the adapter and the
        // peoria rule view.
        viewModel.newPeoriaMode.value = isChecked
    }

    companion object {
        const val RESULT_CODE_FROM_CREATE_COMPE = 1
    }
}
