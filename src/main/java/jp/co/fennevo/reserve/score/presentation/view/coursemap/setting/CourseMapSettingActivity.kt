/*
 * Lets the user pick front, back and extra nine-hole courses and a tee for one golf course, then
 * downloads its course map and opens CourseMapActivity with those choices. onCreate reads the
 * course id, index, name and origin flag from the intent, registers observers and spinner
 * listeners, and finally calls viewModel.loadData. The listInout observer rebuilds the course
 * spinners and applies selections from intent extras or saved state, while the listTee observer
 * rebuilds the tee spinner. Choosing a real front course loads its tees and enables the done
 * button, which starts the download through UseCourseMapController. onCourseMapDownloadSuccess
 * then builds the launch intent.
 */
package jp.co.fennevo.reserve.score.presentation.view.coursemap.setting

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.databinding.ActivityCourseMapSettingBinding
import jp.co.fennevo.reserve.score.extension.buildGolfCourseDetailLink
import jp.co.fennevo.reserve.score.extension.launch
import jp.co.fennevo.reserve.score.extension.putExtra
import jp.co.fennevo.reserve.score.presentation.common.BaseActivity
import jp.co.fennevo.reserve.score.presentation.common.coursemap.CourseMapDownload
import jp.co.fennevo.reserve.score.presentation.common.coursemap.UseCourseMapController
import jp.co.fennevo.reserve.score.presentation.common.customview.CustomSpinnerAdapter
import jp.co.fennevo.reserve.score.presentation.common.customview.Downloading
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.ErrorDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.LoadingDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogClickListener
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogItem
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.YesNoDialogFragment
import jp.co.fennevo.reserve.score.presentation.service.coursemap.ResetMapResumeInfo
import jp.co.fennevo.reserve.score.presentation.view.coursemap.main.CourseMapActivity
import jp.co.fennevo.reserve.score.presentation.view.input.playinfo.Input2Activity
import jp.co.fennevo.reserve.score.presentation.view.login.DialogSocialLogin
import jp.co.fennevo.reserve.score.repository.localfile.AppSharedPreferences
import jp.co.fennevo.reserve.score.utils.GetInitialTeeIndex
import jp.co.fennevo.reserve.score.utils.Utilities
import jp.co.fennevo.reserve.score.utils.tracking.Tracking
import jp.co.fennevo.reserve.score.utils.tracking.solraren.CSAnalytics
import jp.co.fennevo.reserve.score.viewmodel.GeneralAndroidViewModelFactory
import jp.co.fennevo.reserve.score.viewmodel.billing.PremiumPlanViewModel
import jp.co.fennevo.reserve.score.viewmodel.coursemap.CourseMapDownloadViewModel
import jp.co.fennevo.reserve.score.viewmodel.coursemap.CourseMapMainViewModel
import jp.co.fennevo.reserve.score.viewmodel.coursemap.setting.CourseMapSettingViewModel

/**
 * Implements the dialog and download listener interfaces so the shared dialogs and
 * UseCourseMapController report back here; most callbacks dismiss, resend the screen name and
 * forward to the controller.
 */
class CourseMapSettingActivity : BaseActivity(), Downloading.AbortDownloadListener,
    ErrorDialogFragment.DismissListener, VerticalButtonDialogClickListener,
    YesNoDialogFragment.YesNoDialogClickListener, CourseMapDownload {

    /**
     * Dismissed in the second block of downloadCourseMapData.
     */
    override val loadingDialog by lazy { LoadingDialogFragment.newInstance() }

    /**
     * Activity-scoped, so gcId, idx, the origin flag and the spinner lists stay in the same
     * instance across configuration changes.
     */
    private val viewModel: CourseMapSettingViewModel by lazy {
        ViewModelProvider(this)[CourseMapSettingViewModel::class.java]
    }

    override val courseMapDownloadViewModel: CourseMapDownloadViewModel by lazy {
        ViewModelProvider(this)[CourseMapDownloadViewModel::class.java]
    }

    /**
     * Built through the factory because PremiumPlanViewModel takes the application as a
     * constructor argument.
     */
    override val premiumPlanViewModel: PremiumPlanViewModel by lazy {
        GeneralAndroidViewModelFactory({ PremiumPlanViewModel(application) }, PremiumPlanViewModel::class).provide(this)
    }

    private val binding: ActivityCourseMapSettingBinding by lazy {
        ActivityCourseMapSettingBinding.inflate(layoutInflater)
    }

    /**
     * These adapters are assigned in notifySpinnerDataSetChanged only when the matching list is
     * non-empty, and reading one before that throws UninitializedPropertyAccessException.
     */
    lateinit var adapterCEx: CustomSpinnerAdapter
    lateinit var adapterCBack: CustomSpinnerAdapter
    private lateinit var adapterCFront: CustomSpinnerAdapter
    private lateinit var adapterTee: CustomSpinnerAdapter

    /**
     * Created on demand by dialogSocialLogin() and reused; the yes/no callbacks forward to it only
     * once it exists.
     */
    private var dialogSocialLogin: DialogSocialLogin? = null
    override val downloadingDialog = Downloading()

    /**
     * Download, abort and dialog-result callbacks in this class are all forwarded to this
     * controller.
     */
    private val useCourseMapController = UseCourseMapController(this)

    override val csScreenName: String = CSAnalytics.Screen.CourseMapCourseInfo.japanese

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        offsetStatusBarAndSystemBarHeight(binding.root)

        // Holds the spinner positions written by onSaveInstanceState, or null on a fresh launch.
        // API 33 and later use the typed getSerializable overload, while older versions cast the
        // untyped result.
        val restoreCourseInfo =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                savedInstanceState?.getSerializable(
                    PARAM_COURSE_INFO,
                    CourseMapSettingViewModel.CourseInfo::class.java
                )
            } else {
                savedInstanceState?.getSerializable(PARAM_COURSE_INFO) as? CourseMapSettingViewModel.CourseInfo
            }
        // Registered before loadData runs at the end of onCreate, and the restored positions are
        // captured for the observers to apply.
        setUpObserve(restoreCourseInfo)

        // A missing extras bundle throws IllegalArgumentException carrying the message below.
        requireNotNull(intent.extras) { "intent.extrasが設定されていない" }.let { bundle ->
            viewModel.run {
                // This flag selects the header style here and the reset pattern later in
                // transitionCourseMap.
                isFromCourseMapActivity = bundle.getBoolean(PARAM_FROM_COURSE_MAP_ACTIVITY, false)
                // ヘッダー表示作成
                if (isFromCourseMapActivity) {
                    initHeader(getString(R.string.common_course_settings), false, true)
                    binding.headerView.setRightBackGround(R.drawable.btn_cancel_selector)
                    // onBackPressed goes through the dispatcher to the callback registered below,
                    // so this cancel button just finishes the screen.
                    binding.headerView.setRightButtonOnClick {
                        onBackPressed()
                    }
                } else {
                    initHeader(getString(R.string.common_course_settings), true, false)
                }
                gcId = bundle.getInt("SCORE_BANK_GC_ID_EXTRA")
                // getInt returns 0 when the key is absent, so a missing course id stops the screen
                // here.
                if (gcId == 0) {
                    throw RuntimeException("gcIdが設定されていない。ありえないはず")
                }
                // Defaults to 0 when absent and is passed unchanged to CourseMapActivity.
                idx = bundle.getInt("SCORE_BANK_GC_IDX_EXTRA")

                binding.textViewInput2GolfCourseName.text = requireNotNull(
                    bundle.getString(
                        "EXTRAS_GOLF_COURSE_NAME"
                    )
                ) { "gcNameがnull" }
            }
        }

        // The browser opens only while a network is available; otherwise a dialog is shown.
        binding.input2DetailBtn.setOnClickListener {
            when (Utilities.isNetworkAvailable()) {
                true -> openGolfCourseDetailToBrowser()
                false -> showNetworkErrorDialog()
            }
        }

        // Only installs listeners and disables the dependent spinners; the adapters arrive later
        // from the listInout observer.
        initialSpinner()

        binding.buttonCourseMapSettingDone.setOnClickListener {
            downloadCourseMapData()
        }
        // Stays disabled until a non-prompt front course is chosen, since the front listener is
        // the only place that enables it.
        binding.buttonCourseMapSettingDone.isEnabled = false

        // Back just finishes, with no confirmation and no result set.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                this@CourseMapSettingActivity.finish()
            }
        })

        // Called last so the header, listeners and observers are all in place before its data
        // arrives.
        viewModel.loadData()
    }

    /**
     * Called from the Downloading dialog; cancellation is delegated to the controller.
     */
    override fun abortDownload() {
        useCourseMapController.cancelDownload()
    }

    /**
     * Dismissing the error dialog from initialDataError closes the screen. The isFinishing check
     * avoids calling finish twice.
     */
    override fun onDismissDialog() {
        if (!isFinishing) {
            finish()
        }
    }

    /**
     * Dismisses, resends the screen name, and passes the same result code to the social login
     * dialog if one exists and to the controller as a "no" answer.
     */
    override fun onClickNegativeButton(resultCode: Int, dismiss: () -> Unit) {
        dismiss()
        sendCsScreenName()
        dialogSocialLogin?.onClickNegativeButton(resultCode, dismiss)

        useCourseMapController.onClickYesNoDialogButton(viewModel.gcId, resultCode, false)
    }

    override fun onClickPositiveButton(resultCode: Int, dismiss: () -> Unit) {
        dismiss()
        sendCsScreenName()
        dialogSocialLogin?.onClickPositiveButton(resultCode, dismiss)

        useCourseMapController.onClickYesNoDialogButton(viewModel.gcId, resultCode, true)
    }

    /**
     * Saves the four spinner positions in the order front, back, extra, tee, which is the order
     * setUpObserve reads them back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(
            PARAM_COURSE_INFO,
            CourseMapSettingViewModel.CourseInfo(
                binding.button9HoleFrontChange.selectedItemPosition,
                binding.button9HoleBackChange.selectedItemPosition,
                binding.button9HoleAdded.selectedItemPosition,
                binding.buttonInput2TeeChange.selectedItemPosition,
            )
        )
    }

    /**
     * Wires the front and back spinners so the later controls unlock step by step, then disables
     * back, extra and tee until the first real front choice.
     */
    private fun initialSpinner() {
        binding.button9HoleFrontChange.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {

                    // The prompt is the entry appended last in notifySpinnerDataSetChanged,
                    // compared ignoring case. Leaving the front on it only turns the text pink and
                    // changes nothing else.
                    if (viewModel.listCFront[position].equals(
                            this@CourseMapSettingActivity.resources.getString(R.string.sc_input_2_select_promt),
                            true
                        )
                    ) {
                        // spinnerがプロンプトの状態を選択
                        (view as? TextView)?.setTextColor(
                            ContextCompat.getColor(
                                this@CourseMapSettingActivity,
                                R.color.pink
                            )
                        )
                    } else {
                        // spinnerがプロンプト以外を選択
                        binding.button9HoleBackChange.isEnabled = true

                        // 前半を選択したら後半が未選択状態なら
                        val inOutIndexBack = binding.button9HoleBackChange.selectedItemPosition
                        // When back still shows NO_SELECT and its list has exactly 4 entries, back
                        // jumps to 0 and setCourseIndex keeps it off the front position. For
                        // example, front 0 moves back from 0 to 1, while front 2 leaves back on 0.
                        if (viewModel.listCBack[inOutIndexBack].equals(NO_SELECT, true)) {
                            if (viewModel.listCBack.size == 4) {
                                binding.button9HoleBackChange.setSelection(0)
                                adapterCBack.notifySelectionPosition(0)
                                setCourseIndex(
                                    binding.button9HoleBackChange,
                                    adapterCBack,
                                    position
                                )
                            }
                        }
                        // Whitening these sections marks back and tee as active once a front
                        // course exists.
                        binding.backCourseLayout.setBackgroundColor(
                            ContextCompat.getColor(
                                this@CourseMapSettingActivity,
                                R.color.white
                            )
                        )
                        binding.teeLayout.setBackgroundColor(
                            ContextCompat.getColor(
                                this@CourseMapSettingActivity,
                                R.color.white
                            )
                        )

                        // Asks for the tees of the course at the same position in unwrapListInout;
                        // the listTee observer then rebuilds the tee spinner.
                        viewModel.loadTeeData(viewModel.unwrapListInout()[position])
                        binding.buttonInput2TeeChange.isEnabled = true
                        binding.buttonCourseMapSettingDone.isEnabled = true
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>) {
                    // 処理無し
                }
            }

        binding.button9HoleBackChange.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // isBackSelected decides whether the extra course can be chosen at all.
                    if (viewModel.isBackSelected(position)) {
                        binding.button9HoleAdded.isEnabled = true
                        binding.extraCourseLayout.setBackgroundColor(
                            ContextCompat.getColor(
                                this@CourseMapSettingActivity,
                                R.color.white
                            )
                        )

                    } else {
                        binding.button9HoleAdded.isEnabled = false
                        // The last extra entry is the NO_SELECT appended in
                        // notifySpinnerDataSetChanged, so a back spinner left unselected forces
                        // extra back to "none" and clears its highlight.
                        binding.button9HoleAdded.setSelection(viewModel.listCEx.size - 1)
                        adapterCEx.resetSelectedItem()
                        binding.extraCourseLayout.setBackgroundColor(
                            ContextCompat.getColor(
                                this@CourseMapSettingActivity,
                                R.color.input1_search_section_bg
                            )
                        )
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    // 処理無し
                }
            }

        // 初回は後半以降とTEEの選択を無効にする
        binding.button9HoleBackChange.isEnabled = false
        // Back, extra and tee stay locked until the front listener sees a real course.
        binding.button9HoleAdded.isEnabled = false
        binding.buttonInput2TeeChange.isEnabled = false
    }

    // スピナーデータを初期化する
    private fun initialSpinnerData() {
        // Runs on each listInout emission: clear the lists, refill them, then rebuild the adapters
        // and selections.
        viewModel.clearSpinnerData()
        initialSpinnerDataForGolfCourseInoutType()
        notifySpinnerDataSetChanged()
    }

    private fun initialSpinnerDataForGolfCourseInoutType() {
        // An empty course list shows an error dialog, and dismissing it finishes the activity
        // through onDismissDialog.
        if (viewModel.unwrapListInout().isEmpty()) {
            initialDataError(R.string.sc_input_2_error_initial_hole)
        } else {
            viewModel.setSpinnerData()
        }
    }

    private fun notifySpinnerDataSetChanged() {
        // The tee spinner shows a single NO_SELECT entry until the listTee observer replaces its
        // adapter.
        adapterTee = CustomSpinnerAdapter(this, arrayListOf(NO_SELECT)).apply {
            binding.buttonInput2TeeChange.adapter = this
        }
        binding.buttonInput2TeeChange.setSelection(0)

        if (viewModel.listCFront.isNotEmpty()) {
            // The prompt goes last, so index size - 1 is the default front selection whenever the
            // intent carries no front course.
            viewModel.listCFront += this.resources.getString(R.string.sc_input_2_select_promt)
            adapterCFront = CustomSpinnerAdapter(this, viewModel.listCFront, true).apply {
                binding.button9HoleFrontChange.adapter = this
            }
            // getInOutIndex maps the SelectedCourseInfo passed by the caller to a spinner
            // position; -1 means no position, and the prompt is selected instead.
            val inOutIndex: Int = viewModel.getInOutIndex(
                intent.getSerializableExtra(
                    "PARAM_FRONT_COURSE_INFO"
                ) as? CourseMapMainViewModel.SelectedCourseInfo
            )
            if (inOutIndex != -1) {
                binding.button9HoleFrontChange.setSelection(inOutIndex)
                adapterCFront.notifySelectionPosition(inOutIndex)
            } else {
                // 保持するデータがないとき
                binding.button9HoleFrontChange.setSelection(viewModel.listCFront.size - 1)
            }
        }

        if (viewModel.listCBack.isNotEmpty()) {
            // NO_SELECT goes last, so size - 1 is the "no back course" position used when the
            // intent gives none.
            viewModel.listCBack += NO_SELECT
            adapterCBack = CustomSpinnerAdapter(this, viewModel.listCBack, true).apply {
                binding.button9HoleBackChange.adapter = this
            }
            val inOutIndex: Int = viewModel.getInOutIndex(
                intent.getSerializableExtra(
                    "PARAM_BACK_COURSE_INFO"
                ) as? CourseMapMainViewModel.SelectedCourseInfo
            )
            if (inOutIndex != -1) {
                binding.button9HoleBackChange.setSelection(inOutIndex)
                adapterCBack.notifySelectionPosition(inOutIndex)
            } else {
                // 保持するデータがないとき
                binding.button9HoleBackChange.setSelection(viewModel.listCBack.size - 1)
            }
        }

        if (viewModel.listCEx.isNotEmpty()) {
            // The same pattern as back: NO_SELECT is appended, and it is the fallback position
            // when no extra course was passed.
            viewModel.listCEx += NO_SELECT
            adapterCEx = CustomSpinnerAdapter(this, viewModel.listCEx, true).apply {
                binding.button9HoleAdded.adapter = this
            }
            val inOutIndex: Int = viewModel.getInOutIndex(
                intent.getSerializableExtra("PARAM_EXTRA_COURSE_INFO")
                        as? CourseMapMainViewModel.SelectedCourseInfo
            )
            if (inOutIndex != -1) {
                binding.button9HoleAdded.setSelection(inOutIndex)
                adapterCEx.notifySelectionPosition(inOutIndex)
            } else {
                // 保持するデータがないとき
                binding.button9HoleAdded.setSelection(viewModel.listCEx.size - 1)
            }
        }
    }

    /**
     * Shows a notice with the given message and keeps the done button disabled; dismissing it
     * finishes the screen.
     */
    private fun initialDataError(stringRes: Int) {
        ErrorDialogFragment.newInstance(
            getString(R.string.common_notice),
            getString(stringRes)
        ).run {
            showNow(supportFragmentManager, ErrorDialogFragment.tag)
        }
        binding.buttonCourseMapSettingDone.isEnabled = false
    }

    /**
     * Moves the spinner off removeIndex only when it currently sits there, to 1 if removeIndex is
     * 0 and otherwise to 0, so front and back never start on the same position.
     */
    private fun setCourseIndex(
        spinner: Spinner,
        targetAdapter: CustomSpinnerAdapter,
        removeIndex: Int
    ) {
        if (spinner.selectedItemPosition == removeIndex) {
            if (removeIndex == 0) {
                spinner.setSelection(1)
                targetAdapter.notifySelectionPosition(1)
            } else {
                spinner.setSelection(0)
                targetAdapter.notifySelectionPosition(0)
            }
        }
    }

    /**
     * The detail URL is built by the view model from gcId and opened with ACTION_VIEW in whatever
     * app handles it.
     */
    private fun openGolfCourseDetailToBrowser() {
        val browserRequest = Intent(Intent.ACTION_VIEW).also { request ->
            request.data = Uri.parse(viewModel.buildGolfCourseDetailLink(viewModel.gcId))
        }
        startActivity(browserRequest)
    }

    /**
     * Builds the CourseMapActivity intent from the current spinner choices and starts it; this
     * runs only after a successful download.
     */
    private fun transitionCourseMap() {
        val courseMapIntent = Intent(this, CourseMapActivity::class.java).also {
            val bundle: Bundle? = intent.extras // GCID GCIDX

            // The location-mode dialog flag is set only when this screen was not opened from the
            // course map.
            if (bundle != null && !bundle.getBoolean(PARAM_FROM_COURSE_MAP_ACTIVITY, false)) {
                AppSharedPreferences().IS_SHOW_LOCATION_MODE_CHANGE_DIALOG = true
            }

            viewModel.restrictDialogForCourseMapSingleStateUpdate()

            // FLAG_ACTIVITY_CLEAR_TOP brings back an existing CourseMapActivity in the task and
            // clears the screens above it, instead of stacking a new one.
            it.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            it.putExtra(
                CourseMapActivity::menuKeyType,
                0
            )
            // Takes tee_no from the tee list at the spinner's position, which relies on the
            // adapter having been built from that same list.
            it.putExtra(
                "PARAM_TEE_NO",
                viewModel.unwrapTeeList()[binding.buttonInput2TeeChange.selectedItemPosition].tee_no
            )
            // A position past the last index of unwrapListInout adds no extra. For example, with
            // three courses and the appended prompt at position 3, the check 3 <= 2 fails and no
            // front info is sent.
            if (binding.button9HoleFrontChange.selectedItemPosition <= viewModel.unwrapListInout().size - 1) {
                it.putExtra(
                    "PARAM_FRONT_COURSE_INFO",
                    CourseMapMainViewModel.SelectedCourseInfo(
                        viewModel.unwrapListInout()[binding.button9HoleFrontChange.selectedItemPosition].course_id_no,
                        viewModel.unwrapListInout()[binding.button9HoleFrontChange.selectedItemPosition].inout_type
                    )
                )
            }
            if (binding.button9HoleBackChange.selectedItemPosition <= viewModel.unwrapListInout().size - 1) {
                it.putExtra(
                    "PARAM_BACK_COURSE_INFO",
                    CourseMapMainViewModel.SelectedCourseInfo(
                        viewModel.unwrapListInout()[binding.button9HoleBackChange.selectedItemPosition].course_id_no,
                        viewModel.unwrapListInout()[binding.button9HoleBackChange.selectedItemPosition].inout_type
                    )
                )
            }
            if (binding.button9HoleAdded.selectedItemPosition <= viewModel.unwrapListInout().size - 1) {
                it.putExtra(
                    "PARAM_EXTRA_COURSE_INFO",
                    CourseMapMainViewModel.SelectedCourseInfo(
                        viewModel.unwrapListInout()[binding.button9HoleAdded.selectedItemPosition].course_id_no,
                        viewModel.unwrapListInout()[binding.button9HoleAdded.selectedItemPosition].inout_type
                    )
                )
            }
            it.putExtra("SCORE_BANK_GC_ID_EXTRA", viewModel.gcId)
            it.putExtra("SCORE_BANK_GC_IDX_EXTRA", viewModel.idx)

            it.putExtra(PARAM_USE_COURSE_MAP, true)
            // The reset pattern tells the course map how much saved resume state to discard:
            // partial when coming from the map, with the course-change variant if isChangedCourse
            // is true, and everything otherwise.
            if (viewModel.isFromCourseMapActivity) {
                // コースマップからコースマップ設定へ遷移した場合
                // isChangedCourseがtureの場合はコース(p/h/e)の変更ありなのでコース(p/h/e)情報をリセット
                // falseはコース(p/h/e)から変更がないのでオペレーション情報のみリセット
                if (isChangedCourse()) {
                    it.putExtra(
                        "PARAM_RESET_RESUME_INFO_PATTERN",
                        ResetMapResumeInfo.ResetPattern.OperationPartialByChangedCourse
                    )
                } else {
                    it.putExtra(
                        "PARAM_RESET_RESUME_INFO_PATTERN",
                        ResetMapResumeInfo.ResetPattern.OperationPartial
                    )
                }
            } else {
                // コースマップ以外から遷移した場合は全てリセット
                it.putExtra(
                    "PARAM_RESET_RESUME_INFO_PATTERN",
                    ResetMapResumeInfo.ResetPattern.All
                )
            }
        }
        // Started for result with request code 100, and the tracking event is sent right after.
        startActivityForResult(courseMapIntent, 100)
        Tracking.CoursemapInfoCoursemapView.send()
    }

    /**
     * Registers the course and tee list observers that rebuild the spinners, then sets up the
     * controller once.
     */
    private fun setUpObserve(restoreCourseInfo: CourseMapSettingViewModel.CourseInfo?) {

        viewModel.listInout.observe(this) {
            initialSpinnerData()

            // The saved positions are reapplied on every listInout emission, unlike the saved tee
            // below, which is cleared after its first use.
            restoreCourseInfo?.let {
                binding.button9HoleFrontChange.setSelection(it.front)
                adapterCFront.notifySelectionPosition(it.front)

                binding.button9HoleBackChange.setSelection(it.back)
                adapterCBack.notifySelectionPosition(it.back)

                binding.button9HoleAdded.setSelection(it.extra)
                adapterCEx.notifySelectionPosition(it.extra)
            }
        }

        // Tee selection is applied in layers, and each later step overrides the earlier one. The
        // order is GetInitialTeeIndex, then the tee text shown before the list was replaced, then
        // PARAM_TEE_NO from the intent, then the saved state, which is applied to the first list only.
        var restoreTee = restoreCourseInfo?.tee
        viewModel.listTee.observe(this) {
            // 次のコースマップ画面に渡すTEEポジション.TEEエリア内の選択を処理
            if (it.isNotEmpty()) {
                // 選択していたTEEを初期選択にするため保持する
                val selectedTeePos = binding.buttonInput2TeeChange.selectedItem
                val teePosTypes = it.map { teePos -> teePos.tee_pos_type }

                adapterTee = CustomSpinnerAdapter(
                    this,
                    teePosTypes,
                    false
                ).apply {
                    binding.buttonInput2TeeChange.adapter = this
                }
                val initialTeeIndex = GetInitialTeeIndex.run(it)
                binding.buttonInput2TeeChange.setSelection(initialTeeIndex)
                //スピナー選択時の 色指定
                adapterTee.notifySelectionPosition(initialTeeIndex)

                // Each equal label overrides the previous selection, so the last matching entry
                // wins.
                teePosTypes.forEachIndexed { index, teePosType ->
                    if (teePosType == selectedTeePos) {
                        // 遷移前のTEEが変わっていない場合
                        binding.buttonInput2TeeChange.setSelection(index)
                        //スピナー選択時の 色指定
                        adapterTee.notifySelectionPosition(index)
                    }
                }
            }

            // 遷移元から渡されたTEEを選択する
            val selectTeeIndex =
                it.indexOfFirst { holeTeePos -> holeTeePos.tee_no == intent.getIntExtra("PARAM_TEE_NO", -1) }
            if (selectTeeIndex != -1) {
                binding.buttonInput2TeeChange.setSelection(selectTeeIndex)
                //スピナー選択時の 色指定
                adapterTee.notifySelectionPosition(selectTeeIndex)
            }

            restoreTee?.let { tee ->
                binding.buttonInput2TeeChange.setSelection(tee)
                //スピナー選択時の 色指定
                adapterTee.notifySelectionPosition(tee)
                // Cleared so later tee lists, for example after choosing another front course, do
                // not reapply the saved position.
                restoreTee = null
            }
        }
        // Called once during setup, after both observers are registered.
        useCourseMapController.setUpUseCourseMap()
    }

    /**
     * スピナー（選択されたコース）の値と、遷移元から渡された値を比較する
     * @return 変更があればtrue
     */
    private fun isChangedCourse(): Boolean {
        // Compares each spinner against the position the caller passed in. For example, if the
        // front was passed as 1 and still shows 1, and back was passed as -1 with isBackSelected
        // false, back counts as unchanged.
        var isChangeFlg = false
        val inIndex: Int = viewModel.getInOutIndex(
            intent.getSerializableExtra(
                "PARAM_FRONT_COURSE_INFO"
            ) as? CourseMapMainViewModel.SelectedCourseInfo
        );
        val outIndex: Int = viewModel.getInOutIndex(
            intent.getSerializableExtra("PARAM_BACK_COURSE_INFO")
                    as? CourseMapMainViewModel.SelectedCourseInfo
        );
        val exIndex: Int = viewModel.getInOutIndex(
            intent.getSerializableExtra("PARAM_EXTRA_COURSE_INFO")
                    as? CourseMapMainViewModel.SelectedCourseInfo
        );

        // 前半部選択値変更の判定
        isChangeFlg = binding.button9HoleFrontChange.selectedItemPosition != inIndex
        // Back is checked only while the front is unchanged; once a change is found the later
        // checks are skipped.
        if (!isChangeFlg) {
            // 前半部選択値変更なし
            if (-1 == outIndex && !viewModel.isBackSelected(binding.button9HoleBackChange.selectedItemPosition)) {
                //後半部選択値変更なし
                // 初期値(-1)選択かつプロンプトもなし
            } else {
                // Any back position other than the passed one counts as a change, including a real
                // course picked when -1 was passed.
                if (binding.button9HoleBackChange.selectedItemPosition != outIndex) {
                    // 後半部選択値変更あり
                    isChangeFlg = true
                }
            }
        }
        // The extra spinner follows the same rule, using isExtraSelected for the case where no
        // extra course was passed.
        if (!isChangeFlg) {
            // 前半部・後半部選択値変更なし
            if (-1 == exIndex && !viewModel.isExtraSelected(binding.button9HoleAdded.selectedItemPosition)) {
                //追加部選択値変更なし
                // 初期値(-1)選択かつプロンプトもなし
            } else {
                if (binding.button9HoleAdded.selectedItemPosition != exIndex) {
                    // 追加部選択値変更あり
                    isChangeFlg = true
                }
            }
        }
        return isChangeFlg
    }

    /**
     * Reuses Input2Activity's NetworkOff result code; the OK press comes back through
     * onResultVerticalButtonDialog, which forwards it to the controller.
     */
    private fun showNetworkErrorDialog() {
        VerticalButtonDialogFragment.newInstance(
            R.string.common_network_off_dialog_title,
            R.string.common_network_off_dialog_body,
            arrayOf(
                VerticalButtonDialogItem.IdButton(
                    R.string.common_ok,
                    Input2Activity.DialogResultType.NetworkOff.resultCode
                )
            )
        ).show(supportFragmentManager, "NetworkErrorDialog")
    }

    /**
     * Runs the controller's useCourseMap for this course through the launch extension, passing a
     * second block that dismisses loadingDialog.
     */
    private fun downloadCourseMapData() {
        launch(
            {
                useCourseMapController.useCourseMap(viewModel.gcId)
            },
            {
                loadingDialog.dismiss()
            }
        )
    }

    override fun onResultVerticalButtonDialog(resultCode: Int, dismiss: () -> Unit) {
        dismiss()
        sendCsScreenName()
        useCourseMapController.onClickVerticalButtonDialog(resultCode)
    }

    /**
     * Download success is the only path to transitionCourseMap in this class.
     */
    override fun onCourseMapDownloadSuccess() {
        transitionCourseMap()
    }

    override fun onCourseMapDownloadFailure() {
        // NOP
    }

    /**
     * Creates the social login dialog once and stores it, so the yes/no callbacks can forward to
     * the same instance.
     */
    override fun dialogSocialLogin(): DialogSocialLogin {
        return dialogSocialLogin ?: DialogSocialLogin(this).also { dialogSocialLogin = it }
    }

    companion object {
        /**
         * The key string differs from the constant name; onCreate and onSaveInstanceState must
         * both use this constant so the saved positions are found again.
         */
        const val PARAM_COURSE_INFO = "PARAM_SELECTED_PROPERTY"

        /**
         * The key is compared as exact text, so senders should use this constant rather than
         * typing the string.
         */
        const val PARAM_FROM_COURSE_MAP_ACTIVITY = "PARAM_FROM_COURSE_MAP_ACTIIVTY"

        const val PARAM_USE_COURSE_MAP = "PARAM_USE_COURSE_MAP"

        const val PARAM_DIRECT_DISP_COURSE_MAP = "PARAM_DIRECT_DISP_COURSE_MAP"
    }
}
