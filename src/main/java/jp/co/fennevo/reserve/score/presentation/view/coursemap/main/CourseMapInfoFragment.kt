/*
 * Drives the course map's info panel. It binds the layout to a fragment-scoped
 * CourseMapInfoViewModel and an activity-scoped CourseMapMainViewModel, then turns button taps
 * into LiveData writes on the main view model. Observers read those LiveData back to swap images,
 * cursors and visibility, so taps never redraw the views directly. While
 * isAvailableAllFunctionality is false, several buttons open a dialog leading to the premium plan
 * screen, and the observer resets settings to defaults. When it turns true, the observer restores
 * them from allFunctionalityCustomData, which the tap handlers fill. Several handlers throw if
 * currentHolePageNumber has no value when they run.
 */
package jp.co.fennevo.reserve.score.presentation.view.coursemap.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import java.util.Calendar
import java.util.Date
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.databinding.FragmentCourseMapInfoBinding
import jp.co.fennevo.reserve.score.model.coursemap.HoleModel
import jp.co.fennevo.reserve.score.presentation.common.BaseFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.YesNoDialogFragment
import jp.co.fennevo.reserve.score.repository.localfile.AppSharedPreferences
import jp.co.fennevo.reserve.score.utils.DateTimeUtils
import jp.co.fennevo.reserve.score.utils.tracking.Tracking
import jp.co.fennevo.reserve.score.viewmodel.coursemap.CourseMapInfoViewModel
import jp.co.fennevo.reserve.score.viewmodel.coursemap.CourseMapMainViewModel

class CourseMapInfoFragment : BaseFragment(), YesNoDialogFragment.YesNoDialogClickListener {

    /**
     * Request codes handed to YesNoDialogFragment. They come back as resultCode in
     * onClickPositiveButton and onClickNegativeButton, so each dialog's answer is routed to its
     * own action.
     */
    companion object {
        private const val DIALOG_NOT_RECEIVED_LOCATION_INFO = 0
        private const val DIALOG_ELEVATION_CONFIRM = 1
        private const val DIALOG_RESTRICT_REMOVED_CONFIRM = 2

        @JvmStatic
        fun newInstance(): CourseMapInfoFragment = CourseMapInfoFragment()
    }

    /**
     * Holds a binding only between onCreateView and onDestroyView. The binding getter uses !!, so
     * touching it outside that window throws a NullPointerException.
     */
    private var _binding: FragmentCourseMapInfoBinding? = null
    private val binding: FragmentCourseMapInfoBinding get() = _binding!!
    /**
     * Scoped to the activity, so this fragment shares state with whatever else uses
     * CourseMapMainViewModel in that activity, and the state survives this fragment's view being
     * recreated.
     */
    private val mainViewModel: CourseMapMainViewModel by lazy {
        ViewModelProvider(requireActivity()).get(CourseMapMainViewModel::class.java)
    }
    /**
     * Scoped to this fragment, so it holds only the panel's own display values, such as the tee
     * list and the copied distances.
     */
    private val courseMapInfoViewModel: CourseMapInfoViewModel by lazy {
        ViewModelProvider(this).get(CourseMapInfoViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCourseMapInfoBinding.inflate(layoutInflater, container, false)
            .apply {
                // Setting the lifecycle owner lets the layout's binding expressions on viewModel
                // and mainVM follow LiveData changes automatically.
                lifecycleOwner = this@CourseMapInfoFragment
                viewModel = courseMapInfoViewModel
                mainVM = mainViewModel
            }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are initialised and listeners attached before observers are registered. LiveData
        // that already hold values deliver them once the observers become active, which then
        // overrides the initial images.
        setUpView()
        setUpListener()
        setUpObserver()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference releases the view hierarchy while the fragment instance itself
        // may live on, for example on the back stack.
        _binding = null
    }

    override fun onClickNegativeButton(resultCode: Int, dismiss: () -> Unit) {
        dismiss()
        when (resultCode) {
            // Cancelling the elevation dialog still stores the current time, so the dialog stays
            // hidden until the next midnight, whichever button was pressed.
            DIALOG_ELEVATION_CONFIRM -> AppSharedPreferences().COURSE_MAP_ELEVATION_CONFIRM = DateTimeUtils.epochMsNow()
            else -> {}
        }
    }

    override fun onClickPositiveButton(resultCode: Int, dismiss: () -> Unit) {
        dismiss()
        when (resultCode) {
            // The user chose to continue without a location fix. The carry state is advanced
            // exactly as the carry button's last branch does, keyed by the current hole page.
            DIALOG_NOT_RECEIVED_LOCATION_INFO -> {
                val holePageNumberOrNull = mainViewModel.currentHolePageNumber.value
                    ?: throw RuntimeException("currentHolePageNumber.valueがnull　意図的に更新されない限りありえない")
                mainViewModel.carryInstrumentationState.value =
                    Pair(holePageNumberOrNull, mainViewModel.carryInstrumentationNextState())
            }
            DIALOG_ELEVATION_CONFIRM -> {
                // Confirming stores the time, which suppresses the dialog until the next midnight,
                // and then turns elevation on.
                AppSharedPreferences().COURSE_MAP_ELEVATION_CONFIRM = DateTimeUtils.epochMsNow()
                mainViewModel.changeElevationMode()
            }
            DIALOG_RESTRICT_REMOVED_CONFIRM -> {
                (activity as? CourseMapActivity)?.transitionPremiumPlanActivity()
            }
        }
    }

    private fun setUpView() {
        // Builds the tee list from the current hole, which may be null, and selects the tee
        // already held by the main view model.
        courseMapInfoViewModel.initializeTeeNoList(courseMapInfoViewModel.getTeeNoList(mainViewModel.getHoleOrNull()), mainViewModel.currentTeeNo)
        setCarryInstrumentationButton()
    }

    private fun setUpListener() {
        binding.selectedGreenType.setOnClickListener {
            // Toggles only when the hole has a sub green. The boolean is flipped in place, and the
            // handler throws if it was never given a value.
            if (mainViewModel.existsSubGreen(mainViewModel.getHoleOrNull())) {
                mainViewModel.greenChangeButtonPushNotice.value = !(mainViewModel.greenChangeButtonPushNotice.value
                    ?: throw RuntimeException("greenChangeButtonPushNoticeが設定されていない"))
                Tracking.CourseMapGreenSwitchEvent.send()
            }
        }

        binding.greenArea.setOnClickListener {
            // Unlike the other restricted buttons, this check also blocks when the value is null,
            // and it shows no upgrade dialog.
            if (mainViewModel.isAvailableAllFunctionality.value != true) {
                return@setOnClickListener
            }
            changeGreenEdge()
            Tracking.CourseMapGreenTargetSwitchEvent.send()
        }

        binding.setPinPositionRealButton.setOnClickListener {
            // Only an explicit false opens the upgrade dialog, so a null value lets the tap
            // through.
            if (mainViewModel.isAvailableAllFunctionality.value == false) {
                showRestrictRemovedConfirmDialog()
                return@setOnClickListener
            }
            Tracking.CoursemapPinPosition.send()
            // Any value other than On, including null, becomes On. The result is copied into
            // allFunctionalityCustomData so the restore path can bring it back after a
            // restriction.
            mainViewModel.pinPositionMode.value = if (mainViewModel.pinPositionMode.value != CourseMapMainViewModel.PinPositionMode.On) {
                CourseMapMainViewModel.PinPositionMode.On
            } else {
                CourseMapMainViewModel.PinPositionMode.Off
            }
            mainViewModel.allFunctionalityCustomData.pinPositionType = mainViewModel.pinPositionMode.value ?: CourseMapMainViewModel.PinPositionMode.Off
        }

        binding.concentricallyRealButton.setOnClickListener {
            if (mainViewModel.isAvailableAllFunctionality.value == false) {
                showRestrictRemovedConfirmDialog()
                return@setOnClickListener
            }
            Tracking.CoursemapConcentricCircleDistance.send()
            // Cycles None → CurrentPosition → Green → AllView → None, with null treated as None.
            // For example, a tap while the value is Green sets AllView, which is also saved for
            // restoring.
            mainViewModel.concentricallyButtonPushNotice.value = when (mainViewModel.concentricallyButtonPushNotice.value ?: CourseMapInfoViewModel.ConcentricallyButton.None) {
                CourseMapInfoViewModel.ConcentricallyButton.None -> CourseMapInfoViewModel.ConcentricallyButton.CurrentPosition
                CourseMapInfoViewModel.ConcentricallyButton.CurrentPosition -> CourseMapInfoViewModel.ConcentricallyButton.Green
                CourseMapInfoViewModel.ConcentricallyButton.Green -> CourseMapInfoViewModel.ConcentricallyButton.AllView
                CourseMapInfoViewModel.ConcentricallyButton.AllView -> CourseMapInfoViewModel.ConcentricallyButton.None
            }
            mainViewModel.allFunctionalityCustomData.concentricCircleType = mainViewModel.concentricallyButtonPushNotice.value ?: CourseMapInfoViewModel.ConcentricallyButton.None
        }

        binding.lineShowRealButton.setOnClickListener {
            // This button has no restriction check, so it works in both modes.
            Tracking.CoursemapStraightLine.send()
            mainViewModel.changeLineViewMode()
        }

        binding.elevationButton.setOnClickListener {
            if (mainViewModel.isAvailableAllFunctionality.value == false) {
                showRestrictRemovedConfirmDialog()
                return@setOnClickListener
            }
            Tracking.CoursemapElevation.send()

            // The dialog appears only when turning elevation on, that is while the mode is Off,
            // and only if it has not been confirmed since the last midnight. Otherwise, including
            // when the mode is null or another value, the mode is toggled directly.
            if (isShowElevationConfirm() && (mainViewModel.elevationMode.value == CourseMapInfoViewModel.ElevationMode.Off)) {
                YesNoDialogFragment.newInstance(
                    DIALOG_ELEVATION_CONFIRM,
                    R.string.gps_dialog_elevation_title,
                    R.string.gps_dialog_elevation_content,
                    R.string.common_cancel,
                    R.string.gps_dialog_elevation_button
                ).show(childFragmentManager, "DIALOG_ELEVATION_CONFIRM")
            } else {
                mainViewModel.changeElevationMode()
            }
        }

        binding.hazardShowRealButton.setOnClickListener {
            if (mainViewModel.isAvailableAllFunctionality.value == false) {
                showRestrictRemovedConfirmDialog()
                return@setOnClickListener
            }
            Tracking.CoursemapHazardDistance.send()
            // A null value counts as not pushed, so the first tap turns hazard display on. The new
            // state is saved for restoring.
            val isOldPush = mainViewModel.hazardShowButtonPushNotice.value ?: false
            mainViewModel.hazardShowButtonPushNotice.value = !isOldPush
            mainViewModel.allFunctionalityCustomData.shouldShowHazardInfo = !isOldPush
        }

        binding.teeRealButton.setOnClickListener {
            Tracking.CoursemapChangeTeeNo.send()
            // With full functionality, next() advances the tee and its position is used, falling
            // back to 1. Under restriction the tee is forced to 1 and is not saved to
            // allFunctionalityCustomData.
            mainViewModel.currentTeeNo = if (mainViewModel.isAvailableAllFunctionality.value == true) {
                courseMapInfoViewModel.next()
                courseMapInfoViewModel.teePosition.value ?: 1
            } else {
                1
            }
            if (mainViewModel.isAvailableAllFunctionality.value == true) {
                mainViewModel.allFunctionalityCustomData.teePosition = mainViewModel.currentTeeNo
            }
            // Writing true on every tap notifies observers even though the value does not change.
            // That lets the observer further down copy currentTeeNo into teePosition each time.
            mainViewModel.teeButtonPushNotice.value = true
        }

        binding.resetRealButton.setOnClickListener {
            Tracking.CoursemapMapReset.send()
            // Only raises a notice on the main view model; whatever listens to
            // resetButtonPushNotice does the reset.
            mainViewModel.resetButtonPushNotice.value = true
        }

        binding.scoreInputAreaRealButton.setOnClickListener {
            Tracking.CoursemapScoreInput.send()
            // Like reset, this only raises scoreInputButtonPushNotice for another observer to act
            // on.
            mainViewModel.scoreInputButtonPushNotice.value = true
        }

        binding.carryInstrumentationRealButton.setOnClickListener {
            if (mainViewModel.isAvailableAllFunctionality.value == false) {
                showRestrictRemovedConfirmDialog()
                return@setOnClickListener
            }
            Tracking.CoursemapFlyingDistance.send()
            // The branches are checked in order. An active edit is closed first. In GPS mode
            // without a location, a dialog is shown for the next state and nothing changes.
            // Otherwise the state advances and is paired with the hole page.
            when {
                mainViewModel.carryInstrumentationEditNotice.value == true -> {
                    mainViewModel.carryInstrumentationEditNotice.value = false
                }
                mainViewModel.gpsMode() && mainViewModel.optimizedLocationInfo.value == null -> {
                    showNotReceivedLocationDialog(mainViewModel.carryInstrumentationNextState())
                    return@setOnClickListener
                }
                else -> {
                    val holePageNumberOrNull = mainViewModel.currentHolePageNumber.value
                        ?: throw RuntimeException("currentHolePageNumber.valueがnull　意図的に更新されない限りありえない")
                    mainViewModel.carryInstrumentationState.value =
                        Pair(holePageNumberOrNull, mainViewModel.carryInstrumentationNextState())
                }
            }
        }
    }

    /**
     * Picks the dialog text for the state the carry measurement would move to. Only Start and
     * Finish have texts; any other mode throws IllegalArgumentException.
     */
    private fun showNotReceivedLocationDialog(mode: CourseMapMainViewModel.InstrumentationMode) {
        YesNoDialogFragment.newInstance(
            DIALOG_NOT_RECEIVED_LOCATION_INFO,
            R.string.dialog_not_received_location_info_title,
            when (mode) {
                CourseMapMainViewModel.InstrumentationMode.Start -> R.string.dialog_not_received_location_info_body1
                CourseMapMainViewModel.InstrumentationMode.Finish -> R.string.dialog_not_received_location_info_body2
                else -> throw IllegalArgumentException("想定していないmode $mode")
            },
            R.string.common_cancel,
            when (mode) {
                CourseMapMainViewModel.InstrumentationMode.Start -> R.string.dialog_not_received_location_info_ok1
                CourseMapMainViewModel.InstrumentationMode.Finish -> R.string.dialog_not_received_location_info_ok2
                else -> throw IllegalArgumentException("想定していないmode $mode")
            }
        ).show(childFragmentManager, "DIALOG_NOT_RECEIVED_LOCATION_INFO")
    }

    private fun setUpObserver() {
        // 選択したホールが切り替わる
        mainViewModel.currentHolePageNumber.observe(viewLifecycleOwner) {
            // When a hole exists, refreshes the green label, the tee list and the green target.
            // mapOnOff below runs either way.
            if (mainViewModel.getHoleOrNull() != null) {
                setGreenLabel()
                // ティー順
                courseMapInfoViewModel.initializeTeeNoList(courseMapInfoViewModel.getTeeNoList(mainViewModel.getHoleOrNull()), mainViewModel.currentTeeNo)
                // グリーンゾーン変更
                val pinPosition =
                    if (mainViewModel.getGcInfo().green === HoleModel.GreenSide.MAIN) mainViewModel.currentPin().main else mainViewModel.currentPin().sub
                // The pin is taken from the main or sub green, whichever is current. If the pin is
                // being targeted but is not set on the new hole, the target falls back to CENTER.
                // Re-assigning true in the other case re-runs the isTargetPinPosition observer,
                // which shows the pin cursor again.
                if (mainViewModel.isTargetPinPosition.value == true && !pinPosition.isSetPosition) {
                    mainViewModel.greenEdge.value = HoleModel.ToGreenType.CENTER
                } else if (mainViewModel.isTargetPinPosition.value == true && pinPosition.isSetPosition) {
                    mainViewModel.isTargetPinPosition.value = true
                }
                setCarryInstrumentationButton()
            }
            // Runs even without a hole, so the buttons hide and the distances are cleared.
            mapOnOff()
        }
        // ホール変更しなくてもグリーン自体の表示変化はある
        mainViewModel.greenEdge.observe(viewLifecycleOwner) { toGreenType ->
            val holePageNumberOrNull = mainViewModel.currentHolePageNumber.value
                ?: throw RuntimeException("currentHolePageNumber.valueがnull　意図的に更新されない限りありえない")
            // A non-subscriber gets no green cursor past hole page 2. For example, page 3 hides
            // all four cursors, while page 2 goes on to the switch below.
            if (!mainViewModel.isSubScribed && holePageNumberOrNull > 2) {
                binding.pinPositionCursor.visibility = View.INVISIBLE
                binding.backCursor.visibility = View.INVISIBLE
                binding.centerCursor.visibility = View.INVISIBLE
                binding.frontCursor.visibility = View.INVISIBLE
                return@observe
            }

            // Null or any other ToGreenType matches the empty else and leaves the cursors as they
            // are. The pin cursor is shown by the isTargetPinPosition observer.
            when (toGreenType) {
                HoleModel.ToGreenType.BACK -> {
                    binding.pinPositionCursor.visibility = View.INVISIBLE
                    binding.backCursor.visibility = View.VISIBLE
                    binding.centerCursor.visibility = View.INVISIBLE
                    binding.frontCursor.visibility = View.INVISIBLE
                }
                HoleModel.ToGreenType.CENTER -> {
                    binding.pinPositionCursor.visibility = View.INVISIBLE
                    binding.backCursor.visibility = View.INVISIBLE
                    binding.centerCursor.visibility = View.VISIBLE
                    binding.frontCursor.visibility = View.INVISIBLE
                }
                HoleModel.ToGreenType.FRONT -> {
                    binding.pinPositionCursor.visibility = View.INVISIBLE
                    binding.backCursor.visibility = View.INVISIBLE
                    binding.centerCursor.visibility = View.INVISIBLE
                    binding.frontCursor.visibility = View.VISIBLE
                }
                else -> {}
            }
        }

        // 各距離をこのFragmentのViewModelへ反映する
        // 目標位置との距離
        mainViewModel.locationPointToPinPositionYard.observe(viewLifecycleOwner) {
            // This equality guard, repeated for each distance, skips writes of an unchanged value.
            // Without it, setValue would notify the layout again even with nothing new.
            if (courseMapInfoViewModel.pinPositionYard.value != it) {
                courseMapInfoViewModel.pinPositionYard.value = it
            }
        }
        // グリーンエッジと現在地との距離
        mainViewModel.locationPointToBackYard.observe(viewLifecycleOwner) {
            if (courseMapInfoViewModel.backYard.value != it) {
                courseMapInfoViewModel.backYard.value = it
            }
        }
        mainViewModel.locationPointToCenterYard.observe(viewLifecycleOwner) {
            if (courseMapInfoViewModel.centerYard.value != it) {
                courseMapInfoViewModel.centerYard.value = it
            }
        }
        mainViewModel.locationPointToFrontYard.observe(viewLifecycleOwner) {
            if (courseMapInfoViewModel.frontYard.value != it) {
                courseMapInfoViewModel.frontYard.value = it
            }
        }

        // ＧＰＳモードの切り替わり更新
        mainViewModel.gpsMode.observe(viewLifecycleOwner) {
            // The tee button is enabled only when gpsMode is exactly false, so null also disables
            // it, and its tap area is removed from the layout whenever it is disabled.
            binding.teeButton.isEnabled = it == false
            binding.teeRealButton.visibility = if (!binding.teeButton.isEnabled) View.GONE else View.VISIBLE
        }

        // ボタン押下通知の反映
        mainViewModel.teeButtonPushNotice.observe(viewLifecycleOwner) {
            // Keeps the displayed tee in step with currentTeeNo after each tee notice, including
            // those written by the restriction observer.
            courseMapInfoViewModel.teePosition.value = mainViewModel.currentTeeNo
        }
        mainViewModel.greenChangeButtonPushNotice.observe(viewLifecycleOwner) {
            setGreenLabel()
        }
        // ボタンタイプによる変化をデザインに適応
        mainViewModel.pinPositionMode.observe(viewLifecycleOwner) {
            // Pin position mode hides the other tool buttons and switches the pin button between
            // its on and off images.
            hideUnUsedButton(it == CourseMapMainViewModel.PinPositionMode.On)
            binding.setPinPositionButton.setImageDrawable(
                ContextCompat.getDrawable(requireContext(), if (it == CourseMapMainViewModel.PinPositionMode.On) R.drawable.button_map_pin_position_on_style else R.drawable.button_map_pin_position_off_style)
            )
        }
        // Each of the four circle states has its own image, mirroring the cycle in the tap
        // handler.
        mainViewModel.concentricallyButtonPushNotice.observe(viewLifecycleOwner) {
            when (it) {
                CourseMapInfoViewModel.ConcentricallyButton.None -> binding.concentricallyButton.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.button_map_circle_off_style
                    )
                )
                CourseMapInfoViewModel.ConcentricallyButton.CurrentPosition -> binding.concentricallyButton.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.button_map_circle_on_style
                    )
                )
                CourseMapInfoViewModel.ConcentricallyButton.Green -> binding.concentricallyButton.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.button_map_circle2_on_style
                    )
                )
                CourseMapInfoViewModel.ConcentricallyButton.AllView -> binding.concentricallyButton.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.button_map_circle3_on_style
                    )
                )
            }
        }

        mainViewModel.hazardShowButtonPushNotice.observe(viewLifecycleOwner) {
            // Any value other than false, including null, shows the hazard-on image.
            if (it != false) {
                binding.hazardShowButton.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.button_hazard_on_style
                    )
                )
            } else {
                binding.hazardShowButton.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.button_hazard_off_style
                    )
                )
            }
        }

        mainViewModel.lineButtonPushNotice.observe(viewLifecycleOwner) {
            // Each of the three line states has its own image.
            when (it) {
                CourseMapInfoViewModel.LineButtonEvent.LineToInvisible -> binding.lineShowButton.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.button_map_line_off_style
                    )
                )
                CourseMapInfoViewModel.LineButtonEvent.LineToVisibleHideUserTapPoint -> binding.lineShowButton.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.button_map_line_on_style
                    )
                )
                CourseMapInfoViewModel.LineButtonEvent.LineToVisibleShowUserTapPoint -> binding.lineShowButton.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.button_map_line_on_3_style
                    )
                )
            }
        }

        mainViewModel.elevationMode.observe(viewLifecycleOwner) {
            // Null or any value other than On and Off shows the gray image.
            when (it) {
                CourseMapInfoViewModel.ElevationMode.On -> binding.elevationIcon.setImageResource(R.drawable.button_map_elevation_on_style)
                CourseMapInfoViewModel.ElevationMode.Off -> binding.elevationIcon.setImageResource(R.drawable.button_map_elevation_off_style)
                else -> binding.elevationIcon.setImageResource(R.drawable.btn_elevation_gray)
            }
        }

        // キャリー計測ボタンの表示更新
        mainViewModel.carryInstrumentationState.observe(viewLifecycleOwner) { setCarryInstrumentationButton(it.second) }
        mainViewModel.carryInstrumentationEditNotice.observe(viewLifecycleOwner) {
            // Edit mode has its own image. Leaving edit mode redraws the button from the current
            // measurement state.
            if (it) {
                binding.carryInstrumentationButton.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.btn_map_dist_on2
                    )
                )
            } else {
                setCarryInstrumentationButton()
            }
        }
        mainViewModel.optimizedLocationInfo.observe(viewLifecycleOwner) {
            // A new location can switch between the waiting and normal images, but it is ignored
            // while editing so the edit image stays.
            if (mainViewModel.carryInstrumentationEditNotice.value != true) {
                setCarryInstrumentationButton()
            }
        }
        // A second gpsMode observer. Both run on each change, so the tee button and the carry
        // image update together.
        mainViewModel.gpsMode.observe(viewLifecycleOwner) { setCarryInstrumentationButton() }

        // ボタンタイプによる変化をデザインに適応
        mainViewModel.isTargetPinPosition.observe(viewLifecycleOwner) {
            // Only true is handled here; false leaves the cursors to the greenEdge observer.
            if (it) {
                binding.pinPositionCursor.visibility = View.VISIBLE
                binding.backCursor.visibility = View.INVISIBLE
                binding.centerCursor.visibility = View.INVISIBLE
                binding.frontCursor.visibility = View.INVISIBLE
            }
        }

        mainViewModel.isAvailableAllFunctionality.observe(viewLifecycleOwner) {
            // Restriction on: display settings drop to defaults. pinPositionMode uses postValue,
            // so its observer runs later on the main thread, after the direct setValue writes
            // below have been delivered.
            if (it == false) {
                // 機能制限モードの初期化
                mainViewModel.pinPositionMode.postValue(CourseMapMainViewModel.PinPositionMode.Off)
                mainViewModel.greenEdge.value = HoleModel.ToGreenType.CENTER
                // teePosition is set to 1 first and then read back into currentTeeNo, so both hold
                // 1 before the tee notice fires.
                courseMapInfoViewModel.teePosition.value = 1
                mainViewModel.currentTeeNo = courseMapInfoViewModel.teePosition.value ?: 1
                mainViewModel.teeButtonPushNotice.value = true
                mainViewModel.concentricallyButtonPushNotice.value = CourseMapInfoViewModel.ConcentricallyButton.None
                mainViewModel.elevationMode.value = CourseMapInfoViewModel.ElevationMode.Off
                mainViewModel.hazardShowButtonPushNotice.value = false
            } else {
                // 機能制限モードが外された時の復元
                mainViewModel.pinPositionMode.postValue(mainViewModel.allFunctionalityCustomData.pinPositionType)
                mainViewModel.greenEdge.value = mainViewModel.allFunctionalityCustomData.greenEdgeType
                courseMapInfoViewModel.teePosition.value = mainViewModel.allFunctionalityCustomData.teePosition
                mainViewModel.currentTeeNo = mainViewModel.allFunctionalityCustomData.teePosition
                mainViewModel.teeButtonPushNotice.value = true
                mainViewModel.concentricallyButtonPushNotice.value = mainViewModel.allFunctionalityCustomData.concentricCircleType
                mainViewModel.elevationMode.value = mainViewModel.allFunctionalityCustomData.elevationMode
                mainViewModel.hazardShowButtonPushNotice.value = mainViewModel.allFunctionalityCustomData.shouldShowHazardInfo
            }
        }
    }

    /**
     * 計測状態とGPSの受信状況に応じてキャリー計測ボタンの画像を切り替える。
     * 未契約でホールページ番号が2を超える場合はOffとして扱う。
     * */
    private fun setCarryInstrumentationButton(
        mode: CourseMapMainViewModel.InstrumentationMode = mainViewModel.carryInstrumentationCurrentState()
    ) {
        // The default argument reads the current measurement state at call time. Callers that
        // already know the new state, such as the carryInstrumentationState observer, pass it in
        // instead.
        val holePageNumber = mainViewModel.currentHolePageNumber.value
            ?: throw RuntimeException("currentHolePageNumber.valueがnull　意図的に更新されない限りありえない")
        // This local shadows the parameter, forcing Off for a non-subscriber past hole page 2
        // whatever state was passed.
        val mode = if (!mainViewModel.isSubScribed && holePageNumber > 2
        ) CourseMapMainViewModel.InstrumentationMode.Off else mode

        binding.carryInstrumentationButton.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                when (mode) {
                    // Start uses the on image, while Finish and Off share the off image. Each has
                    // a waiting variant for GPS mode without a location. For example, Start in GPS
                    // mode with no location shows btn_map_dist_on_wait.
                    CourseMapMainViewModel.InstrumentationMode.Start -> {
                        if (mainViewModel.gpsMode() && mainViewModel.optimizedLocationInfo.value == null) {
                            R.drawable.btn_map_dist_on_wait
                        } else {
                            R.drawable.btn_map_dist_on
                        }
                    }
                    CourseMapMainViewModel.InstrumentationMode.Finish,
                    CourseMapMainViewModel.InstrumentationMode.Off -> {
                        if (mainViewModel.gpsMode() && mainViewModel.optimizedLocationInfo.value == null) {
                            R.drawable.btn_map_dist_off_wait
                        } else {
                            R.drawable.btn_map_dist_off
                        }
                    }
                }
            )
        )
    }

    /**
     * ホール情報の有無に応じてボタンの有効化・表示を切り替える。
     * ホール情報が無い場合は各距離もクリアする。
     * */
    private fun mapOnOff() {
        // Button visibility hinges on whether a hole exists. The pin button is shown in both
        // branches of the pin-mode check because it is the control that leaves that mode.
        if (mainViewModel.getHoleOrNull() != null) {
            binding.selectedGreenType.isEnabled = true
            binding.greenArea.isEnabled = true

            // ピン位置設定モード中は不要なボタンを隠す
            if (mainViewModel.pinPositionMode.value == CourseMapMainViewModel.PinPositionMode.On) {
                hideUnUsedButton(true)
            } else {
                binding.concentricallyRealButton.visibility = View.VISIBLE
                binding.lineShowRealButton.visibility = View.VISIBLE
                binding.hazardShowRealButton.visibility = View.VISIBLE
                binding.teeRealButton.visibility = View.VISIBLE
                binding.resetRealButton.visibility = View.VISIBLE
                binding.carryInstrumentationRealButton.visibility = View.VISIBLE
                binding.elevationButton.visibility = View.VISIBLE
            }

            // 共通
            binding.setPinPositionRealButton.visibility = View.VISIBLE
        } else {
            // Nulling the distances makes the distance observers above copy null into this
            // fragment's view model, clearing the shown yardages.
            mainViewModel.locationPointToPinPositionYard.value = null
            mainViewModel.locationPointToBackYard.value = null
            mainViewModel.locationPointToCenterYard.value = null
            mainViewModel.locationPointToFrontYard.value = null
            binding.selectedGreenType.isEnabled = false
            binding.greenArea.isEnabled = false
            binding.concentricallyRealButton.visibility = View.GONE
            binding.lineShowRealButton.visibility = View.GONE
            binding.hazardShowRealButton.visibility = View.GONE
            binding.teeRealButton.visibility = View.GONE
            binding.resetRealButton.visibility = View.GONE
            binding.carryInstrumentationRealButton.visibility = View.GONE
            binding.setPinPositionRealButton.visibility = View.GONE
            binding.elevationButton.visibility = View.GONE
        }
    }

    /**
     * グリーン切替ボタンの表示変更処理
     */
    private fun setGreenLabel() {
        // The cases are checked in order. With no sub green, the info icon is shown. Otherwise a
        // true or null notice shows the main-green image and only false shows the sub-green image.
        when {
            !mainViewModel.existsSubGreen(mainViewModel.getHoleOrNull()) -> {
                binding.greenChange.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.icn_map_greeninfo))
            }
            mainViewModel.greenChangeButtonPushNotice.value != false -> {
                binding.greenChange.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.button_main_green_style))
            }
            else -> binding.greenChange.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.button_sub_green_style))
        }
    }

    /**
     * グリーンエリアをタップした時の処理。
     * ピン位置が設定されている場合は、FRONTの次にピン位置を、ピン位置の次にBACKを対象にする。
     * それ以外はグリーンエッジを次の状態に進める。
     */
    private fun changeGreenEdge() {
        when {
            // Tap cycle with a pin set: edge FRONT → pin target → BACK. From the pin target, the
            // edge jumps to BACK and only this branch saves greenEdgeType. For example, FRONT with
            // a set pin gives a pin target, and the next tap gives BACK.
            mainViewModel.isTargetPinPosition.value ?: false && mainViewModel.isSetPinPoint() -> {
                mainViewModel.isTargetPinPosition.value = false
                mainViewModel.greenEdge.value = HoleModel.ToGreenType.BACK
                // 機能制限対象外機能保存
                mainViewModel.allFunctionalityCustomData.greenEdgeType = HoleModel.ToGreenType.BACK
            }
            // Targeting the pin when no pin is set just drops the target and advances the edge.
            mainViewModel.isTargetPinPosition.value ?: false -> {
                mainViewModel.isTargetPinPosition.value = false
                mainViewModel.greenEdgeNextState()
            }
            else -> {
                // With no target active, a null edge counts as CENTER. Only FRONT with a set pin
                // moves to the pin target; everything else advances the edge.
                val greenEdge = mainViewModel.greenEdge.value ?: HoleModel.ToGreenType.CENTER
                when {
                    mainViewModel.isSetPinPoint() && greenEdge == HoleModel.ToGreenType.FRONT -> {
                        mainViewModel.isTargetPinPosition.value = true
                    }
                    else -> mainViewModel.greenEdgeNextState()
                }
            }
        }
    }

    /**
     * ピン位置の選択モードで、不要なボタンを非表示にする処理。
     * ピン位置の選択モードが解除された時は表示に戻す。
     */
    private fun hideUnUsedButton(pinPositionMode: Boolean) {
        // INVISIBLE keeps the hidden buttons' space in the layout, so other views do not shift
        // while pin mode is on.
        val visibility = if (pinPositionMode) View.INVISIBLE else View.VISIBLE
        binding.concentricallyRealButton.visibility = visibility
        binding.lineShowRealButton.visibility = visibility
        binding.hazardShowRealButton.visibility = visibility
        binding.teeRealButton.visibility = visibility
        binding.resetRealButton.visibility = visibility
        binding.carryInstrumentationRealButton.visibility = visibility
        binding.elevationButton.visibility = visibility
    }

    /**
     * 前回確認した日の翌日0時を過ぎるまではダイアログを表示しない処理。
     * SharedPreferencesに保持している前回確認時間に1日足して0時にした時刻が、今の時刻より前なら表示する。
     */
    private fun isShowElevationConfirm(): Boolean {
        // Takes the stored confirm time, moves it one day forward and truncates it to midnight.
        // For example, a confirm at 22:15 yields 00:00 of the next day, and the dialog shows again
        // only once that moment has passed.
        val prevEpochMills = Date(AppSharedPreferences().COURSE_MAP_ELEVATION_CONFIRM)
        val prevConformDateTime = DateTimeUtils.calendar(DateTimeUtils.CalendarType.NOW).apply {
            time = prevEpochMills
            add(Calendar.DATE, 1)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

        // The comparison is strict, so at exactly midnight the dialog is still suppressed.
        return prevConformDateTime.time.time < DateTimeUtils.epochMsNow()
    }

    private fun showRestrictRemovedConfirmDialog() {
        // Offers the premium plan while functions are restricted. The positive button reaches
        // transitionPremiumPlanActivity through onClickPositiveButton.
        YesNoDialogFragment.newInstance(
            DIALOG_RESTRICT_REMOVED_CONFIRM,
            R.string.course_map_premium_plan_all_functionality_button_tap_confirm_title,
            R.string.course_map_premium_plan_all_functionality_confirm_body,
            R.string.common_cancel,
            R.string.common_confirm
        ).show(childFragmentManager, "DIALOG_RESTRICT_REMOVED_CONFIRM")
    }

}
