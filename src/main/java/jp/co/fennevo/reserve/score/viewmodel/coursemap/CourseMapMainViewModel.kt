/*
 * Holds the state of a course map screen that pages through the holes of a round. initialize
 * builds an ordered per-hole list (front, then back, then extra), and currentHolePageNumber
 * indexes that list and the 27-slot pin and carry arrays; most accessors throw when that page has
 * no value. Button toggles are kept in LiveData for the UI to observe and are mirrored into
 * allFunctionalityCustomData. Operation status, carry points and pin points are saved to and
 * restored from AppSharedPreferences under separate keys for menu type 0 and for any other menu
 * type, with the hole data split into three nine-page blocks. GPS fixes are merged into
 * optimizedLocationInfo by accuracy-weighted averaging, and hole changes are sent to Tracking by
 * round block and subscription state.
 */
package jp.co.fennevo.reserve.score.viewmodel.coursemap

import android.app.Application
import android.location.Location
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.io.Serializable
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.ScoreApplication
import jp.co.fennevo.reserve.score.entity.dto.GCGeneral
import jp.co.fennevo.reserve.score.entity.dto.GolfCourseInout
import jp.co.fennevo.reserve.score.entity.localfile.ResumeMapCarryInstrumentation
import jp.co.fennevo.reserve.score.entity.localfile.ResumeMapOperationStatus
import jp.co.fennevo.reserve.score.entity.localfile.ResumeMapPinPosition
import jp.co.fennevo.reserve.score.entity.localfile.ResumeMapPinPositionValue
import jp.co.fennevo.reserve.score.model.Input3Model
import jp.co.fennevo.reserve.score.model.coursemap.GolfCourseModel
import jp.co.fennevo.reserve.score.model.coursemap.HoleModel
import jp.co.fennevo.reserve.score.presentation.common.customview.coursemap.CourseMapCustomViewPager
import jp.co.fennevo.reserve.score.presentation.common.customview.coursemap.Point
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogItem
import jp.co.fennevo.reserve.score.repository.localfile.AppSharedPreferences
import jp.co.fennevo.reserve.score.utils.Queue
import jp.co.fennevo.reserve.score.utils.RoundType
import jp.co.fennevo.reserve.score.utils.Utilities
import jp.co.fennevo.reserve.score.utils.tracking.Tracking
import jp.co.fennevo.reserve.score.utils.tracking.solraren.CSAnalytics
import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * initialize must run before anything that reads gcRequiredInfoList, golfCourseModel or
 * autoMoveFlgList. These are lateinit and throw UninitializedPropertyAccessException until it has
 * run.
 */
class CourseMapMainViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * One chosen course of the round. inoutType must hold a number, because
     * addInfoToGcRequiredInfoList calls toInt on it and compares the result with
     * FRONT_COURSE_INOUT and BACK_COURSE_INOUT.
     */
    data class SelectedCourseInfo(val courseIdNo: Int, val inoutType: String) : Serializable
    /**
     * One hole page of the round. green is mutable, and pinPoint, pinPointNullable and
     * isSetPinPoint read it to choose between the main and the sub pin of that page.
     */
    data class GcRequiredInfo(
        val gcIdx: Int,
        val gcId: Int,
        val courseIdNo: Int,
        val inoutType: String,
        val holeIdNo: Int,
        var green: HoleModel.GreenSide,
        var roundDate: Long
    ) : Serializable

    /** 選択されたコースの情報(前半・後半・追加) */
    private var courseInfoList: List<SelectedCourseInfo?>? = null
    /**
     * Page order of the round: index i is hole page i, built by orderGcRequiredInfoList as the
     * front block, then the back block, then the extra block.
     */
    lateinit var gcRequiredInfoList: ArrayList<GcRequiredInfo>

    /**
     * Built at initialize from the gcId of page 0. Every hole lookup goes through it using the
     * page's course id, inout type and hole id.
     */
    private lateinit var golfCourseModel: GolfCourseModel

    // コースマップの自動移動フラグ
    lateinit var autoMoveFlgList: Array<Boolean>

    /** 選択されたティーの箇所 */
    var teeNo: Int = 0
    var isGoToCourseMapContext = false

    /** デバッグモード */
    val debug = MutableLiveData<Boolean>()

    /** GPSの状態 */
    val gpsMode = MutableLiveData<Boolean>()

    /** スワイプ可能かどうか */
    val changePagingPermissionNotice = MutableLiveData<CourseMapCustomViewPager.PagingPermission>()

    /** DebugInfoViewの表示切り替え */
    val changeViewModePushNotice = MutableLiveData<ViewMode>()

    /** ユーザーの位置とPinPositionの距離 */
    val locationPointToPinPositionYard = MutableLiveData<String>()
    /** ユーザーの位置とGreenBackの距離 */
    val locationPointToBackYard = MutableLiveData<String>()
    /** ユーザーの位置とGreenCenterの距離 */
    val locationPointToCenterYard = MutableLiveData<String>()
    /** ユーザーの位置とGreenFrontの距離 */
    val locationPointToFrontYard = MutableLiveData<String>()
    /** 距離の計算にどのGreenのポイントを利用するか */
    val greenEdge = MutableLiveData<HoleModel.ToGreenType>()

    /** ピン位置がターゲットになっているかどうか */
    val isTargetPinPosition = MutableLiveData<Boolean>()

    /** スコア入力ボタンを押したことを通知する */
    val scoreInputButtonPushNotice = MutableLiveData<Boolean>()

    /** Resetボタンを押したことを通知する */
    val resetButtonPushNotice = MutableLiveData<Boolean>()

    /** GreenChangeボタンを押したことを通知する */
    val greenChangeButtonPushNotice = MutableLiveData<Boolean>()

    /** HazardShowボタンを押したことを通知する */
    val hazardShowButtonPushNotice = MutableLiveData<Boolean>()

    /** Teeボタンを押したことを通知する */
    val teeButtonPushNotice = MutableLiveData<Boolean>()

    /** 持込み計測の状態を通知する */
    val carryInstrumentationState = MutableLiveData<Pair<Int, InstrumentationMode>>()

    /** 持込み計測の編集を通知する */
    val carryInstrumentationEditNotice = MutableLiveData<Boolean>()

    /** 現在のティー色を保持 */
    var currentTeeNo = 1

    /** Lineボタンを押したことを通知する */
    val lineButtonPushNotice = MutableLiveData<CourseMapInfoViewModel.LineButtonEvent>()

    /** 同心円ボタンを押したことを通知する  */
    val concentricallyButtonPushNotice = MutableLiveData<CourseMapInfoViewModel.ConcentricallyButton>()

    /** PinPositionボタンを押したことを通知する  */
    val pinPositionMode = MutableLiveData<PinPositionMode>()

    /** 垂直マップボタンを押したことを通知する  */
    val elevationMode = MutableLiveData(CourseMapInfoViewModel.ElevationMode.Off)

    /** マップのチュートリアルが閉じたことを通知する  */
    val mapTutorialDialogDismiss = MutableLiveData<Boolean>()

    /**
     * Decides whether the premium-plan button is added to the menu, and whether hole changes are
     * sent as paid or free tracking events.
     */
    var isSubScribed = false

    fun activateIsSyncNow() {
        prefs.IS_SYNC_NOW = true
    }

    fun setSkipCourseMapUpdateFlag(value: Boolean) {
        prefs.SKIP_COURSE_MAP_UPDATE = value
    }

    /**
     * menuKeyType 0 reads the map-only flag; any other value, including 1 to 3, reads the
     * score-input flag. The result is the stored should-show value, which stays true until
     * updateDisplayedOnceRestrictSwitching clears it for the same key.
     */
    fun isDisplayedOnceRestrictSwitching(menuKeyType: Int): Boolean {
        return if (menuKeyType == 0) {
            prefs.SHOULD_SHOW_RESTRICT_DIALOG_FOR_MAP_SINGLE
        } else {
            prefs.SHOULD_SHOW_RESTRICT_DIALOG_FOR_INPUT_SCORE
        }
    }

    /**
     * Uses the same key split as isDisplayedOnceRestrictSwitching and only ever writes false.
     * Nothing in this class sets the flag back to true.
     */
    fun updateDisplayedOnceRestrictSwitching(menuKeyType: Int) {
        if (menuKeyType == 0) {
            prefs.SHOULD_SHOW_RESTRICT_DIALOG_FOR_MAP_SINGLE = false
        } else {
            prefs.SHOULD_SHOW_RESTRICT_DIALOG_FOR_INPUT_SCORE = false
        }
    }

    fun selectedCourseMapEnableUpdate() {
        prefs.IS_SELECTED_DEFAULT_ENABLE_COURSE_MAP = true
    }

    /**
     * True only when the page resolves to a HoleModel. An out-of-range page and a missing hole
     * both give false, because getHoleOrNull turns every exception into null.
     */
    fun enableCourseMap(page: Int) = run {
        getHoleOrNull(page) != null
    }

    /**
     * Uses the current page. It throws, rather than returning null, when currentHolePageNumber has
     * no value, so null here means only that the hole lookup failed.
     */
    @Suppress("UNREACHABLE_CODE")
    fun getHoleOrNull(): HoleModel? {
        return getHoleOrNull(currentHolePageNumber.value
            ?: throw RuntimeException("currentHolePageNumber.value\u304cnull\u3000\u610f\u56f3\u7684\u306b\u66f4\u65b0\u3055\u308c\u306a\u3044\u9650\u308a\u3042\u308a\u3048\u306a\u3044"))
    }

    /**
     * Throws IndexOutOfBoundsException for a page outside gcRequiredInfoList, and RuntimeException
     * when golfCourseModel has no matching hole. Callers that want null use getHoleOrNull instead.
     */
    fun getHole(page: Int) = run {
        val gcRequiredInfo = gcRequiredInfoList[page]
        golfCourseModel.selectHole(gcRequiredInfo.courseIdNo, gcRequiredInfo.inoutType, gcRequiredInfo.holeIdNo)
                ?: throw RuntimeException("HoleModel \u304cnul")
    }

    fun getHoleOrNull(page: Int) = run {
        runCatching { getHole(page) }.getOrNull()
    }

    /**
     * Same page-to-hole lookup as getHole, but through selectNewHole. Any exception, including a
     * bad page index, becomes null.
     */
    fun getNewHoleOrNull(page: Int) = run {
        runCatching {
            gcRequiredInfoList[page].let {
                golfCourseModel.selectNewHole(it.courseIdNo, it.inoutType, it.holeIdNo)
            }
        }.getOrNull()
    }

    /** LocationInfo の計算 */
    fun calcOptimizedLocationInfo() {

        // Sorting newest first makes first() the latest timestamp, which the three-second window
        // is measured from. An empty queue makes first() throw NoSuchElementException, so this
        // needs at least one queued fix.
        val sortedQueue = userLocationQueue.all.sortedByDescending { it.time }

        val latestData = sortedQueue.first().time

        // 3秒圏内にある位置情報の抽出
        val filterQueue = sortedQueue.filter { (latestData - it.time) <= 3_000 }

        // 加重計算
        var wX = 0.0
        var wY = 0.0
        var wZ = 0.0
        var wLen = 0.0
        // Each fix becomes a unit vector on the sphere, weighted by 1/accuracy, so a fix with
        // accuracy 5 counts four times as much as one with 20. Averaging vectors instead of raw
        // degrees keeps fixes on both sides of longitude ±180 from averaging toward 0.
        filterQueue.forEach {
            val w = 1 / it.accuracy.toDouble() // 重み
            val latRad = it.latitude * PI / 180
            val lngRad = it.longitude * PI / 180
            wX += w * (cos(latRad) * cos(lngRad))
            wY += w * (cos(latRad) * sin(lngRad))
            wZ += w * (sin(latRad))
            wLen += w
        }

        // 座標とは逆向きに計算を行う
        val wX1 = wX / wLen
        // Dividing by the weight sum gives the weighted mean vector. It can be shorter than 1, but
        // the atan2 calls below use only its direction.
        val wY1 = wY / wLen
        val lng = atan2(wY1, wX1)
        // hyp is the length of the mean vector projected onto the equatorial plane, so atan2(z,
        // hyp) gives a latitude between -90 and 90. Example: two equal-weight fixes at latitude 0
        // with longitudes 10 and 20 give longitude 15 and latitude 0.
        val hyp = sqrt(wX1 * wX1 + wY1 * wY1)
        val lat = atan2(wZ / wLen, hyp)
        // Radians go back to degrees. LocationInfo takes longitude first and then latitude.
        val ret = LocationInfo(lng * 180 / PI, lat * 180 / PI)
        optimizedLocationInfo.value = ret
    }

    /**
     * The default argument is read at each call. An index outside gcRequiredInfoList throws
     * IndexOutOfBoundsException.
     */
    fun getGcInfo(holeIndexNumber: Int = currentHolePageNumber.value
        ?: throw RuntimeException("currentHolePageNumber.value\u304cnull\u3000\u610f\u56f3\u7684\u306b\u66f4\u65b0\u3055\u308c\u306a\u3044\u9650\u308a\u3042\u308a\u3048\u306a\u3044")): GcRequiredInfo {
        return gcRequiredInfoList[holeIndexNumber]
    }

    /** 自動ポイントの範囲内かどうか */
    fun isInboundsAutoPoint(latitude: Double, longitude: Double, courseIdNo: Int, inoutType: String, holeIdNo: Int) =
            runCatching {
                // A failed lookup or a null hole makes the whole expression false, so an unknown
                // hole never counts as in bounds.
                golfCourseModel.selectHole(courseIdNo, inoutType, holeIdNo)
            }.getOrNull()?.isInboundsAutoPoint(latitude, longitude) ?: false

    fun isCurrentHole(position: Int) = run {
        currentHolePageNumber.value == position
    }

    /**
     * True only on the last page. It is false when currentHolePageNumber is unset, because null
     * never equals an Int.
     */
    fun isLastHole() = run { currentHolePageNumber.value == gcRequiredInfoList.size - 1 }

    /**
     * changeViewMode cycles AllShow → DebugHide → DebugAndPointViewHide → AllShow and stores the
     * ordinal, so reordering these constants changes the stored numbers.
     */
    enum class ViewMode {
        AllShow,
        DebugHide,
        DebugAndPointViewHide
    }

    /**
     * isSetPosition is a plain field, so changing it notifies none of the observers of point.
     */
    data class PinPoint(
        val point: MutableLiveData<Point> = MutableLiveData<Point>(),
        var isSetPosition: Boolean = false
    )

    /**
     * Each page has a main and a sub pin. The page's GcRequiredInfo.green decides which one the
     * pin accessors use.
     */
    data class Pin(val main: PinPoint = PinPoint(), val sub: PinPoint = PinPoint())

    /**
     * A null start or finish means that end is unset. carryInstrumentationNextState and
     * carryInstrumentationCurrentState derive the mode from which of the two are null.
     */
    data class CarryInstrumentation(
        val start: MutableLiveData<Point?> = MutableLiveData(),
        val finish: MutableLiveData<Point?> = MutableLiveData()
    )

    /**
     * Off means no point is set, Start means only the start is set, and Finish means a finish
     * exists, as carryInstrumentationCurrentState reports.
     */
    enum class InstrumentationMode { Off, Start, Finish }

    /**
     * Both values are in degrees, as produced by calcOptimizedLocationInfo.
     */
    data class LocationInfo(val longitude: Double, val latitude: Double)

    /** ゴルフ場の名前 */
    val bindGolfCourseName = MutableLiveData<String>()

    /** コースの名前 */
    val bindCourseName = MutableLiveData<String>()

    /**
     * FRONT_COURSE_INOUT and BACK_COURSE_INOUT are compared with inoutType.toInt() when ordering
     * holes, and with page / 9 in getCsScreenName.
     */
    companion object {
        const val FRONT_COURSE_INOUT = 1
        const val BACK_COURSE_INOUT = 2

        /**
         * Maximum yardages returned by getConcentricallyMaxYard for the concentric circles.
         */
        const val CONCENTRICALLY_MAX_YARD = 350
        const val CONCENTRICALLY_LOCATION_MAX_YARD = 250
        const val CONCENTRICALLY_GREEN_MAX_YARD = 150
        /**
         * Used by saveMapOperationStatus when the green-change or hazard LiveData has no value
         * yet.
         */
        const val GREEN_CHANGE_DEFAULT_VALUE = true
        const val HAZARD_SHOW_DEFAULT_VALUE = false
    }

    /**
     * gcRequiredInfoList is reassigned before autoMoveFlgList and golfCourseModel, because both
     * are sized from, or read page 0 of, the reordered list. An empty reordered list makes the
     * golfCourseModel line throw. firstShowHoleNo is stored as given, without a check against the
     * list size.
     */
    fun initialize(
        gcId: Int,
        gcIdx: Int,
        gcRequiredInfoList: ArrayList<GcRequiredInfo>,
        firstShowHoleNo: Int,
        teeNo: Int,
        front: SelectedCourseInfo,
        back: SelectedCourseInfo?,
        extra: SelectedCourseInfo?,
        roundDate: Long
    ) {
        currentHolePageNumber.value = firstShowHoleNo
        // The nulls stay in place, so index 1 always means back and index 2 always means extra,
        // even without a back course. sendHoleChangeTracking and getRoundHolesCount test those
        // slots.
        courseInfoList = listOf(front, back, extra)
        this.gcRequiredInfoList =
                orderGcRequiredInfoList(gcId, gcIdx, gcRequiredInfoList, front, back, extra, roundDate)
        this.teeNo = teeNo
        this.autoMoveFlgList = Array(this.gcRequiredInfoList.size) { false }
        this.golfCourseModel = GolfCourseModel(this.gcRequiredInfoList[0].gcId)
        // Starts with the pin as the distance target. restoreMapOperationStatus may later
        // overwrite this with the saved value.
        isTargetPinPosition.value = true
    }

    /**
     * Treats each nine pages as one block. Page 12 gives number 12 % 9 + 1 = 4 and block 12 / 9 =
     * 1, which uses the CourseMapBack format. Page 20 gives number 3 and block 2, which uses
     * CourseMapAdd. Pages 0 to 8, any page from 27 on, and an unset page all use CourseMapFront.
     */
    fun getCsScreenName(): String {
        val debugScreenPageNumber: Int = (currentHolePageNumber.value ?: 0) % 9 + 1
        val screenType = (currentHolePageNumber.value ?: 0) / 9
        return when (screenType) {
            FRONT_COURSE_INOUT -> String.format(CSAnalytics.Screen.CourseMapBack.japanese, debugScreenPageNumber)
            BACK_COURSE_INOUT -> String.format(CSAnalytics.Screen.CourseMapAdd.japanese, debugScreenPageNumber)
            else -> String.format(CSAnalytics.Screen.CourseMapFront.japanese, debugScreenPageNumber)
        }
    }

    /**
     * Exposed as read-only LiveData that starts as false. changeLineViewMode offers the tap-point
     * line state only when it is true.
     */
    val isAvailableAllFunctionality: LiveData<Boolean> = MutableLiveData(false)

    var isGpsModeHighAccuracy = true
    var isFirstShow = true
    /**
     * Raw fixes that calcOptimizedLocationInfo reads through its all property.
     */
    val userLocationQueue = Queue<Location>(10)
    val optimizedLocationInfo = MutableLiveData<LocationInfo>()
    var locationInfoReceiveCount = 0
    /**
     * Shared index into gcRequiredInfoList, pinPositionList and carryInstrumentationLonLatList.
     * Many methods throw when it has no value, and initialize sets it first.
     */
    var currentHolePageNumber = MutableLiveData<Int>()
    var accuracyThreshold = 1000.0f
    var isShowHighAccuracyModeDialog = true
    /**
     * Copy of the toggle states, written by changeElevationMode, greenEdgeNextState and
     * restoreMapOperationStatus. saveMapOperationStatus takes the GPS flag from here, not from the
     * gpsMode LiveData.
     */
    val allFunctionalityCustomData = CourseMapHoleCustomParams()


    /**
     * The fields are plain vars, so changing them notifies no observer.
     */
    data class CourseMapHoleCustomParams(
        /** GPS モードの On Off */
        var enableGpsMode: Boolean = false,
        /** PIN 表示の ON OFF */
        var pinPositionType: PinPositionMode = PinPositionMode.Off,
        /** グリーンの寄り方 Front Center Back は 順番に変化 */
        var greenEdgeType: HoleModel.ToGreenType = HoleModel.ToGreenType.CENTER,
        /** 同心円の表示状態 */
        var concentricCircleType: CourseMapInfoViewModel.ConcentricallyButton = CourseMapInfoViewModel.ConcentricallyButton.None,
        /** 高低差表示の状態 */
        var elevationMode: CourseMapInfoViewModel.ElevationMode = CourseMapInfoViewModel.ElevationMode.Off,
        /** ティーの位置 */
        var teePosition: Int = 1,
        /** ハザード名表示 */
        var shouldShowHazardInfo: Boolean = false
    )

    /**
     * PinPosition Mode
     */
    enum class PinPositionMode {
        On,
        Off,
        CourseMapFinish
    }

    /** Lineボタンの表示状態を切り替える */
    fun changeLineViewMode() {
        // An unset value counts as LineToVisibleHideUserTapPoint. The cycle is Invisible →
        // HideUserTapPoint → ShowUserTapPoint → Invisible, but without full functionality
        // HideUserTapPoint goes straight to Invisible.
        lineButtonPushNotice.value = when (lineButtonPushNotice.value
            ?: CourseMapInfoViewModel.LineButtonEvent.LineToVisibleHideUserTapPoint) {
            CourseMapInfoViewModel.LineButtonEvent.LineToInvisible ->
                CourseMapInfoViewModel.LineButtonEvent.LineToVisibleHideUserTapPoint
            CourseMapInfoViewModel.LineButtonEvent.LineToVisibleHideUserTapPoint ->
                if (isAvailableAllFunctionality.value == true) {
                    CourseMapInfoViewModel.LineButtonEvent.LineToVisibleShowUserTapPoint
                } else {
                    CourseMapInfoViewModel.LineButtonEvent.LineToInvisible
                }
            CourseMapInfoViewModel.LineButtonEvent.LineToVisibleShowUserTapPoint ->
                CourseMapInfoViewModel.LineButtonEvent.LineToInvisible
        }
    }

    /** 高低差表示の状態を切り替える */
    fun changeElevationMode() {
        // On and Off swap. Disable stays Disable, and the else branch also turns a null value into
        // Disable.
        val mode = when (elevationMode.value) {
            CourseMapInfoViewModel.ElevationMode.On -> CourseMapInfoViewModel.ElevationMode.Off
            CourseMapInfoViewModel.ElevationMode.Off -> CourseMapInfoViewModel.ElevationMode.On
            else -> CourseMapInfoViewModel.ElevationMode.Disable
        }
        elevationMode.value = mode
        allFunctionalityCustomData.elevationMode = mode
    }

    /**
     * With AllView selected, the limit is 250 for the location circle and 150 for the green
     * circle. Every other state, including unset, gives 350.
     */
    fun getConcentricallyMaxYard(isLocation: Boolean): Int {
        if (concentricallyButtonPushNotice.value == CourseMapInfoViewModel.ConcentricallyButton.AllView) {
            return if (isLocation) {
                CONCENTRICALLY_LOCATION_MAX_YARD
            } else {
                CONCENTRICALLY_GREEN_MAX_YARD
            }
        }
        return CONCENTRICALLY_MAX_YARD
    }

    /**
     * An unset value counts as on; only an explicit false means off.
     */
    fun gpsMode() = run { gpsMode.value != false }

    /**
     * menuType 0 reads the map-only keys and any other value reads the score-input keys, matching
     * the split in saveMapOperationStatus. Each of the three saved parts is restored only when it
     * exists.
     */
    fun restoreMapOperationStatus(menuType: Int) {

        // オペレーション状態の復元
        val operationStatus = if (menuType == 0) {
            prefs.COURSE_MAP_OPERATION_STATUS
        } else {
            prefs.COURSE_MAP_OPERATION_STATUS_INPUT_SCORE
        }
        if (operationStatus != null) {
            greenChangeButtonPushNotice.value = operationStatus.selectedGreen
            currentTeeNo = operationStatus.selectedTee
            allFunctionalityCustomData.enableGpsMode = operationStatus.gpsMode
            gpsMode.value = operationStatus.gpsMode
            hazardShowButtonPushNotice.value = operationStatus.hazardShow
            // values()[ordinal] throws ArrayIndexOutOfBoundsException if a saved number is outside
            // the enum. The enum order must therefore match what saveMapOperationStatus stored.
            concentricallyButtonPushNotice.value = CourseMapInfoViewModel.ConcentricallyButton.values()[operationStatus.concentricallyMode]
            // For a saved LineToVisibleShowUserTapPoint, lineButtonPushNotice keeps its current
            // value. If that value is unset, changeLineViewMode later treats it as
            // LineToVisibleHideUserTapPoint.
            when (CourseMapInfoViewModel.LineButtonEvent.values()[operationStatus.lineMode]) {
                CourseMapInfoViewModel.LineButtonEvent.LineToInvisible -> {
                    lineButtonPushNotice.value = CourseMapInfoViewModel.LineButtonEvent.LineToInvisible
                }
                CourseMapInfoViewModel.LineButtonEvent.LineToVisibleHideUserTapPoint -> {
                    lineButtonPushNotice.value = CourseMapInfoViewModel.LineButtonEvent.LineToVisibleHideUserTapPoint
                }
                else -> {
                    // ユーザータップ点の表示状態は復元しない
                }
            }
            // greenEdge is restored only when the pin is not the target. Otherwise it keeps its
            // current value.
            isTargetPinPosition.value = operationStatus.isTargetPinPosition
            if (!operationStatus.isTargetPinPosition) {
                greenEdge.value = HoleModel.ToGreenType.values()[operationStatus.greenArea]
            }
            // A current Disable wins over any saved mode. A saved Disable is restored as Off, so a
            // restore never disables elevation by itself.
            val newElevationModeParam = if (elevationMode.value == CourseMapInfoViewModel.ElevationMode.Disable) { CourseMapInfoViewModel.ElevationMode.Disable } else {
                when (val backupElevationMode = CourseMapInfoViewModel.ElevationMode.values()[operationStatus.elevationMode]) {
                    CourseMapInfoViewModel.ElevationMode.Disable -> CourseMapInfoViewModel.ElevationMode.Off
                    else -> backupElevationMode
                }
            }
            elevationMode.value = newElevationModeParam
        }

        val resumeCarryInstrumentationInfo =
                if (menuType == 0) {
                    prefs.COURSE_MAP_RESUME_CARRY_INSTRUMENTATION_INFO
                } else {
                    prefs.COURSE_MAP_RESUME_CARRY_INSTRUMENTATION_INFO_INPUT_SCORE
                }
        // Saved index i in the front, back and extra lists maps to page i, i + 9 and i + 18. A
        // null pair clears both the start and the finish of that page.
        if (resumeCarryInstrumentationInfo != null) {
            resumeCarryInstrumentationInfo.front?.forEachIndexed { index, pair ->
                carryInstrumentationLonLatList[index].start.value = pair?.first
                carryInstrumentationLonLatList[index].finish.value = pair?.second
            }
            resumeCarryInstrumentationInfo.back?.forEachIndexed { index, pair ->
                carryInstrumentationLonLatList[index + 9].start.value = pair?.first
                carryInstrumentationLonLatList[index + 9].finish.value = pair?.second
            }
            resumeCarryInstrumentationInfo.extra?.forEachIndexed { index, pair ->
                carryInstrumentationLonLatList[index + 18].start.value = pair?.first
                carryInstrumentationLonLatList[index + 18].finish.value = pair?.second
            }
        }

        val resumePinPositionList = if (menuType == 0) {
            prefs.COURSE_MAP_RESUME_PIN_POSITION_INFO
        } else {
            prefs.COURSE_MAP_RESUME_PIN_POSITION_INFO_INPUT_SCORE
        }
        // Same page offsets as the carry data, but null entries are skipped. A page without a
        // saved pin keeps its current points, while a null carry pair clears them.
        if (resumePinPositionList != null) {
            resumePinPositionList.front?.forEachIndexed { index, pinPosition ->
                pinPosition?.let {
                    restorePinPointInfo(index, it)
                }
            }
            resumePinPositionList.back?.forEachIndexed { index, pinPosition ->
                pinPosition?.let {
                    restorePinPointInfo(index + 9, it)
                }
            }
            resumePinPositionList.extra?.forEachIndexed { index, pinPosition ->
                pinPosition?.let {
                    restorePinPointInfo(index + 18, it)
                }
            }
        }
    }

    /**
     * Overwrites both the main and the sub point and flag of the page with the saved values.
     */
    private fun restorePinPointInfo(index: Int, resumeMap: ResumeMapPinPositionValue) {
        pinPositionList[index].main.point.value = resumeMap.mainPoint
        pinPositionList[index].main.isSetPosition = resumeMap.isSetMainPosition
        pinPositionList[index].sub.point.value = resumeMap.subPoint
        pinPositionList[index].sub.isSetPosition = resumeMap.isSetSubPosition
    }

    /**
     * ResumeMapOperationStatus is built by position, so the argument order must match its
     * constructor. Each unset LiveData falls back to the default shown beside it.
     */
    fun saveMapOperationStatus(menuType: Int) {
        val operationStatus = ResumeMapOperationStatus(
            lineButtonPushNotice.value?.ordinal ?: CourseMapInfoViewModel.LineButtonEvent.LineToVisibleHideUserTapPoint.ordinal,
            greenChangeButtonPushNotice.value ?: GREEN_CHANGE_DEFAULT_VALUE,
            currentTeeNo,
            allFunctionalityCustomData.enableGpsMode,
            hazardShowButtonPushNotice.value ?: HAZARD_SHOW_DEFAULT_VALUE,
            concentricallyButtonPushNotice.value?.ordinal ?: CourseMapInfoViewModel.ConcentricallyButton.None.ordinal,
            (greenEdge.value ?: HoleModel.ToGreenType.CENTER).ordinal,
            menuType,
            isTargetPinPosition.value ?: false,
            (elevationMode.value ?: CourseMapInfoViewModel.ElevationMode.Off).ordinal)

        if (menuType == 0) {
            prefs.COURSE_MAP_OPERATION_STATUS = operationStatus
        } else {
            prefs.COURSE_MAP_OPERATION_STATUS_INPUT_SCORE = operationStatus
        }
        // 持込マーカー
        val resumeCarryInstrumentationFront = carryInstrumentationLonLatList.slice(0..8).map { m -> m.start.value?.let { s -> m.finish.value?.let { f -> Pair(s, f) } } }
        // Each slice covers nine pages. A page is saved as a pair only when both start and finish
        // are set, so a measurement with only a start is saved as null, and restoring it clears
        // the start.
        val resumeCarryInstrumentationBack = carryInstrumentationLonLatList.slice(9..17).map { m -> m.start.value?.let { s -> m.finish.value?.let { f -> Pair(s, f) } } }
        val resumeCarryInstrumentationExtra = carryInstrumentationLonLatList.slice(18..26).map { m -> m.start.value?.let { s -> m.finish.value?.let { f -> Pair(s, f) } } }
        val carryInstrumentationInfo = ResumeMapCarryInstrumentation(
            resumeCarryInstrumentationFront,
            resumeCarryInstrumentationBack,
            resumeCarryInstrumentationExtra)
        if (menuType == 0) {
            prefs.COURSE_MAP_RESUME_CARRY_INSTRUMENTATION_INFO = carryInstrumentationInfo
        } else {
            prefs.COURSE_MAP_RESUME_CARRY_INSTRUMENTATION_INFO_INPUT_SCORE = carryInstrumentationInfo
        }

        // PinPosition情報
        val resumePinPositionFront = pinPositionList.slice(0..8).map {
            ResumeMapPinPositionValue(it.main.point.value, it.main.isSetPosition, it.sub.point.value, it.sub.isSetPosition)
        }
        // Every page is saved, including pages with no pin, which store null points together with
        // their set flags.
        val resumePinPositionBack = pinPositionList.slice(9..17).map {
            ResumeMapPinPositionValue(it.main.point.value, it.main.isSetPosition, it.sub.point.value, it.sub.isSetPosition)
        }
        val resumePinPositionExtra = pinPositionList.slice(18..26).map {
            ResumeMapPinPositionValue(it.main.point.value, it.main.isSetPosition, it.sub.point.value, it.sub.isSetPosition)
        }
        val pinPositionInfo = ResumeMapPinPosition(resumePinPositionFront, resumePinPositionBack, resumePinPositionExtra)
        if (menuType == 0) {
            prefs.COURSE_MAP_RESUME_PIN_POSITION_INFO = pinPositionInfo
        } else {
            prefs.COURSE_MAP_RESUME_PIN_POSITION_INFO_INPUT_SCORE = pinPositionInfo
        }
    }

    /**
     * Returns CENTER while greenEdge is unset, the same fallback that saveMapOperationStatus
     * stores.
     */
    fun getGreenType(): HoleModel.ToGreenType {
        return greenEdge.value ?: HoleModel.ToGreenType.CENTER
    }

    /** DebugViewのモード変更 */
    fun changeViewMode() {
        // An unset value moves to DebugHide, the same as AllShow.
        changeViewModePushNotice.value = when (changeViewModePushNotice.value) {
            null -> ViewMode.DebugHide
            ViewMode.AllShow -> ViewMode.DebugHide
            ViewMode.DebugHide -> ViewMode.DebugAndPointViewHide
            ViewMode.DebugAndPointViewHide -> ViewMode.AllShow
        }
        // The new ordinal is stored on every press. The elvis throw cannot be reached, because the
        // line above always assigns a value.
        prefs.COURSEMAP_DEBUG_VIEW_MODE =
            changeViewModePushNotice.value?.ordinal ?: throw IllegalStateException("changeViewModePushNotice\u304cnull")
    }

    /** ホールごとの持込み計測の開始・終了地点 */
    val carryInstrumentationLonLatList = Array(27) { CarryInstrumentation() }

    /**
     * 27 pages form three nine-page blocks, laid out like carryInstrumentationLonLatList. The save
     * and restore offsets 0, 9 and 18 depend on this layout.
     */
    val pinPositionList = Array(27) { Pin() }
    /**
     * Throws IllegalStateException when currentHolePageNumber has no value.
     */
    fun currentPin() = run {
        pinPositionList[currentHolePageNumber.value ?: throw IllegalStateException("currentHolePageNumber.value\u304cnull")]
    }

    // ピンが任意の位置にセットされたかどうか
    fun isSetPinPoint(position: Int = currentHolePageNumber.value
        ?: throw IllegalStateException("currentHolePageNumber.value\u304cnull")): Boolean {
        // Reports the set flag of the side chosen by the page's green, not whether that side's
        // point holds a value.
        val greenSide = getGcInfo(position).green
        return pinPositionList[position].let {
            if (greenSide == HoleModel.GreenSide.MAIN) it.main.isSetPosition else it.sub.isSetPosition
        }
    }

    /**
     * Throws IllegalStateException when the chosen side has no point. pinPointNullable returns
     * null in that case.
     */
    fun pinPoint(position: Int): Point {
        val greenSide = getGcInfo(position).green
        return pinPositionList[position].let {
            (if (greenSide == HoleModel.GreenSide.MAIN) it.main.point.value else it.sub.point.value)
                    ?: throw IllegalStateException("PinPoint\u304cnull green: $greenSide")
        }
    }

    /**
     * Same side choice as pinPoint, but it returns null instead of throwing. A bad position still
     * throws from getGcInfo.
     */
    fun pinPointNullable(position: Int): Point? {
        val greenSide = getGcInfo(position).green
        return pinPositionList[position].let {
            if (greenSide == HoleModel.GreenSide.MAIN) it.main.point.value else it.sub.point.value
        }
    }

    /** Green寄りボタンの状態の管理 */
    fun greenEdgeNextState(aGreenEdge: HoleModel.ToGreenType = greenEdge.value ?: HoleModel.ToGreenType.CENTER) {
        // Sets greenEdge to aGreenEdge and then to its successor, BACK → CENTER → FRONT → BACK;
        // any other value goes to CENTER. Example: with no argument and a current value of CENTER,
        // the result is FRONT, which is also copied to allFunctionalityCustomData.
        greenEdge.value = aGreenEdge
        greenEdge.value = when (aGreenEdge) {
            HoleModel.ToGreenType.BACK -> HoleModel.ToGreenType.CENTER
            HoleModel.ToGreenType.CENTER -> HoleModel.ToGreenType.FRONT
            HoleModel.ToGreenType.FRONT -> HoleModel.ToGreenType.BACK
            else -> HoleModel.ToGreenType.CENTER
        }
        allFunctionalityCustomData.greenEdgeType = greenEdge.value ?: HoleModel.ToGreenType.CENTER
    }

    /**
     * Returns the mode the next tap would set on the current page. With nothing set it returns
     * Start, with only a start it returns Finish, and once a finish exists it returns Start to
     * begin a new measurement.
     */
    fun carryInstrumentationNextState() = run {
        val position = currentHolePageNumber.value
                ?: throw RuntimeException("currentHolePageNumber.value\u304cnull\u3000\u610f\u56f3\u7684\u306b\u66f4\u65b0\u3055\u308c\u306a\u3044\u9650\u308a\u3042\u308a\u3048\u306a\u3044")
        val onStartPoint = carryInstrumentationLonLatList[position].start.value
        val onEndPoint = carryInstrumentationLonLatList[position].finish.value
        if (onStartPoint == null && onEndPoint == null) {
            InstrumentationMode.Start
        } else if (onEndPoint == null) {
            // 開始地点のみ設定済み
            InstrumentationMode.Finish
        } else {
            // 両方設定されている場合は新規作成
            InstrumentationMode.Start
        }
    }

    /**
     * Reports what is already set, one step behind carryInstrumentationNextState: nothing gives
     * Off, a start only gives Start, and any finish gives Finish.
     */
    fun carryInstrumentationCurrentState(position: Int = currentHolePageNumber.value
        ?: throw RuntimeException("currentHolePageNumber.value\u304cnull\u3000\u610f\u56f3\u7684\u306b\u66f4\u65b0\u3055\u308c\u306a\u3044\u9650\u308a\u3042\u308a\u3048\u306a\u3044")) =
        run {

            val onStartPoint = carryInstrumentationLonLatList[position].start.value
            val onEndPoint = carryInstrumentationLonLatList[position].finish.value
            if (onStartPoint == null && onEndPoint == null) {
                InstrumentationMode.Off
            } else if (onEndPoint == null) {
                // 開始地点のみ設定済み
                InstrumentationMode.Start
            } else {
                // 両方設定済み
                InstrumentationMode.Finish
            }
        }

    /**
     * Returns an empty string when the repository has no GCGeneral for the current page.
     */
    fun getGolfCourseName(): String {
        val gcGeneral = getGcGeneral() ?: return ""
        return gcGeneral.gc_name
    }

    /**
     * The !! throws NullPointerException when the inout list lookup returns null. When no entry
     * matches the current page's course id and inout type, the result is an empty string.
     */
    fun getCourseName(): String {
        val gcInfo = getGcInfo()
        val inoutList = jp.co.fennevo.reserve.score.repository.GolfCourseModel.getGCType(ScoreApplication.getInstance(), gcInfo.gcId,  gcInfo.gcIdx).let {
            jp.co.fennevo.reserve.score.repository.GolfCourseModel.getGolfCourseInoutList(ScoreApplication.getInstance(), gcInfo.gcId, it)
        }!!
        val inout = inoutList.find { it.course_id_no == gcInfo.courseIdNo && it.inout_type == gcInfo.inoutType } ?: return ""
        return GolfCourseInout.getHoleName(inout, ScoreApplication.getInstance())
    }

    /**
     * Looks up the course type for the current page's gcId and gcIdx, then the general record. It
     * throws through getGcInfo when the page is unset.
     */
    private fun getGcGeneral(): GCGeneral? {
        val gcInfo = getGcInfo()
        return jp.co.fennevo.reserve.score.repository.GolfCourseModel.getGCType(ScoreApplication.getInstance(), gcInfo.gcId,  gcInfo.gcIdx)
                .let {
                    jp.co.fennevo.reserve.score.repository.GolfCourseModel.getGCGeneralById(ScoreApplication.getInstance(), gcInfo.gcId,  it)
                }
    }

    /**
     * Integer division makes sizes 6, 7 and 8 count as true and sizes 3 to 5 as false. A null hole
     * is false.
     */
    fun existsSubGreen(hole: HoleModel?) = hole != null && hole.greens.size / 3 == 2

    /* 選択されたコース順にホール情報を並べる */
    private fun orderGcRequiredInfoList(
        gcId: Int,
        gcIdx: Int,
        inputGcRequiredInfoList: ArrayList<GcRequiredInfo>,
        courseInfo1: SelectedCourseInfo,
        courseInfo2: SelectedCourseInfo?,
        courseInfo3: SelectedCourseInfo?,
        roundDate: Long
    ): ArrayList<GcRequiredInfo> {
        // Joins the front, back and extra blocks in that order. A null back or extra adds nothing,
        // so without a back course the extra block comes right after the front block.
        return (
            addInfoToGcRequiredInfoList(gcId, gcIdx, courseInfo1, inputGcRequiredInfoList, roundDate)
                    + (courseInfo2?.let { addInfoToGcRequiredInfoList(gcId, gcIdx, it, inputGcRequiredInfoList, roundDate) }
                    ?: listOf()) +
                    (courseInfo3?.let { addInfoToGcRequiredInfoList(gcId, gcIdx, it, inputGcRequiredInfoList, roundDate) }
                            ?: listOf())) as ArrayList<GcRequiredInfo>
    }

    /**
     * Keeps the input holes of this course whose hole id appears in the available list, sorted by
     * hole id. If there are fewer than the available count, it fills a full sequence. If
     * getAvailableGcHoleList returns null, the result is empty.
     */
    private fun addInfoToGcRequiredInfoList(
        gcId: Int,
        gcIdx: Int,
        courseInfo: SelectedCourseInfo,
        inputGcRequiredInfoList: List<GcRequiredInfo>,
        roundDate: Long
    ): ArrayList<GcRequiredInfo> {
        val retList = arrayListOf<GcRequiredInfo>()
        val gcType = jp.co.fennevo.reserve.score.repository.GolfCourseModel.getGCType(ScoreApplication.getInstance(), gcId,  gcIdx)
        jp.co.fennevo.reserve.score.repository.GolfCourseModel.getAvailableGcHoleList(
            getApplication<Application>(), gcId, courseInfo.courseIdNo, courseInfo.inoutType, gcType
        )?.let { gcHoleList ->

            val activityHoleIdNoList = gcHoleList.map { it.hole_id_no }
            // A hole is kept only if its course id and inout type both match this course, so holes
            // from other courses in the input list are ignored.
            val matchHoleList = inputGcRequiredInfoList.filter { it.courseIdNo == courseInfo.courseIdNo
                    && it.inoutType == courseInfo.inoutType
                    && activityHoleIdNoList.contains(it.holeIdNo) }
                .sortedWith(compareBy { it.holeIdNo })

            // n is the number of available holes, for example 1..9 for a nine-hole course.
            val holeRangeOfCourseType = 1..activityHoleIdNoList.size

            // When every available hole already has a match, the matches are used as they are and
            // no entries are filled in.
            if (matchHoleList.size < holeRangeOfCourseType.last) {

                val firstHole = matchHoleList.firstOrNull()

                // 後半のみのケースで holeNoが飛び番にならないように 合わせる
                val calcInGolfHoleNumber = when (courseInfo.inoutType.toInt()) {
                    // Offset for the hole ids: inout 2 with 9 holes expects ids 10 to 18, and
                    // inout 1 expects 1 to 9. Any other inout uses offset n only when the first
                    // match has id n + 1 or higher, for example 12 with n = 9. toInt throws
                    // NumberFormatException for an inout type that is not a number.
                    BACK_COURSE_INOUT -> holeRangeOfCourseType.last
                    FRONT_COURSE_INOUT -> 0
                    else -> if ((firstHole?.holeIdNo
                            ?: 0) >= holeRangeOfCourseType.last + 1) holeRangeOfCourseType.last else 0
                }

                // Each missing id gets a new entry that copies gcIdx, gcId, course, inout type,
                // green and round date from the first match. With no match, it uses the method
                // arguments and the MAIN green.
                for (x in holeRangeOfCourseType) {
                    retList.add(
                        matchHoleList.find { it.holeIdNo == x + calcInGolfHoleNumber } ?: GcRequiredInfo(
                            firstHole?.gcIdx ?: gcIdx,
                            firstHole?.gcId ?: gcId,
                            firstHole?.courseIdNo ?: courseInfo.courseIdNo,
                            firstHole?.inoutType ?: courseInfo.inoutType,
                            x + calcInGolfHoleNumber,
                            firstHole?.green ?: HoleModel.GreenSide.MAIN,
                            firstHole?.roundDate ?: roundDate
                        )
                    )
                }
            } else {
                retList.addAll(matchHoleList)
            }
        }
        return retList
    }

    /**
     * The current-hole preference is reset before the rollback starts, and the outcome is reported
     * to the listener.
     */
    fun deleteScore(
        input3Model: Input3Model,
        isNew: Boolean,
        scoreBunkType: Int,
        listener: Input3Model.RollBackScoreTaskListener
    ) {
        Utilities.getInstance().resetCurrentHolePref(getApplication<Application>())
        input3Model.onRollBackScore(listener, scoreBunkType, true, isNew)
    }

    var isSaveResumeInfo = true

    private val prefs = AppSharedPreferences()

    /**
     * Button order: premium plan when not subscribed, then the buttons for the menu type, then
     * update when the skip flag is set, then difference report, operation description and close.
     * The numbers are the ids passed with each label. Any keyMenuType outside 0 to 3 throws
     * IllegalArgumentException.
     */
    fun getMenuDialogButtonInfoArray(keyMenuType: Int, isScoreInputComplete: Boolean) : Array<VerticalButtonDialogItem> {
        val buttonList = mutableListOf<VerticalButtonDialogItem>()

        if (!isSubScribed) {
            buttonList.add(VerticalButtonDialogItem.IdBoldButton(R.string.course_map_menu_premium_plan,12))
        }

        when (keyMenuType) {
            0 -> {
                buttonList += mutableListOf(
                    VerticalButtonDialogItem.IdButton(
                        R.string.course_map_menu_course_settings,
                        9
                    ),
                    VerticalButtonDialogItem.IdButton(R.string.common_home, 8)
                )
            }
            1, 2 -> {
                buttonList += mutableListOf(
                    VerticalButtonDialogItem.IdButton(
                        R.string.course_map_menu_modify_round_info,
                        10
                    ),
                    if (isScoreInputComplete) {
                        VerticalButtonDialogItem.IdButton(R.string.common_finish_round, 14)
                    } else {
                        VerticalButtonDialogItem.IdColorButton(
                            R.string.common_finish_round,
                            R.color.C_C0C0C0,
                            14
                        )
                    },
                    VerticalButtonDialogItem.IdButton(R.string.course_map_menu_suspend_home, 15),
                    VerticalButtonDialogItem.IdButton(R.string.course_map_menu_destroy_score, 16)
                )
            }
            3 -> {
                buttonList += mutableListOf(
                    VerticalButtonDialogItem.IdButton(R.string.course_map_menu_modify_round_info, 10),
                    VerticalButtonDialogItem.IdButton(R.string.course_map_menu_finish_modify_score, 17),
                    VerticalButtonDialogItem.IdButton(R.string.course_map_menu_suspend_home, 15),
                    VerticalButtonDialogItem.IdButton(R.string.course_map_menu_cancel_edit, 18)
                )
            }
            else -> {throw IllegalArgumentException("想定されていないkeyMenuType: $keyMenuType")}
        }

        // The update button appears only when SKIP_COURSE_MAP_UPDATE is true, which
        // setSkipCourseMapUpdateFlag(true) sets.
        if (prefs.SKIP_COURSE_MAP_UPDATE) {
            buttonList += VerticalButtonDialogItem.IdButton(R.string.course_map_menu_update_course_map, 19)
        }

        buttonList += mutableListOf(
            VerticalButtonDialogItem.IdButton(
            R.string.course_map_menu_difference_report, 20),
            VerticalButtonDialogItem.IdButton(
            R.string.course_map_menu_button_operation_description, 11)
        )

        // Close is always added last.
        buttonList.add(VerticalButtonDialogItem.IdButton(R.string.common_close, 13))

        return buttonList.toTypedArray()
    }

    var bug = false

    // holeIndex から前半・後半・追加のどのラウンドかを判定して送信する
    fun sendHoleChangeTracking(holeIndex: Int) {
        // No tracking is sent until getRoundHolesCount has filled roundHoleCountList.
        roundHoleCountList ?: return

        // Example with counts [9, 9, 9] and all three courses: index 5 gives FRONT 5, index 12
        // gives BACK 3, and index 20 gives EXTRA 20 − 18 = 2. Without a back course but with an
        // extra one, index 12 gives EXTRA 12 − 9 = 3. An index past the back block with no extra
        // course sends nothing.
        val (roundType, index) = if (holeIndex < roundHoleCountList!![0]) {
            Pair(RoundType.FRONT, holeIndex)
        } else {
            if (!(courseInfoList?.getOrNull(1) != null && holeIndex < roundHoleCountList!!.take(2).sum())) {
                if (courseInfoList?.getOrNull(2) == null) {
                    return
                }
                Pair(RoundType.EXTRA, holeIndex - roundHoleCountList!!.take(if (courseInfoList?.getOrNull(1) != null) 2 else 1).sum())
            } else {
                Pair(RoundType.BACK, holeIndex - roundHoleCountList!![0])
            }
        }

        if (isSubScribed) {
            sendHoleChangeEventByPurchased(roundType, index)
        } else {
            sendHoleChangeEventByFree(roundType, index)
        }
    }

    private var roundHoleCountList: List<Int>? = null

    /**
     * Runs the repository lookups on the IO dispatcher and stores all three counts for
     * sendHoleChangeTracking. Only the front and back counts are returned. The course type from
     * page 0 is used for every lookup.
     */
    suspend fun getRoundHolesCount(): Pair<Int, Int> {
        return withContext(Dispatchers.IO) {
            val gcInfo = gcRequiredInfoList[0]
            val gcType = jp.co.fennevo.reserve.score.repository.GolfCourseModel.getGCType(ScoreApplication.getInstance(), gcInfo.gcId,  gcInfo.gcIdx)
            val gcFrontRound = jp.co.fennevo.reserve.score.repository.GolfCourseModel.getAvailableGcHoleList(
                getApplication<Application>().applicationContext,
                gcInfo.gcId,
                gcInfo.courseIdNo,
                gcInfo.inoutType,
                gcType
            )
            val gcFrontRoundCount = gcFrontRound?.size ?: 0

            // The back count comes from the page at index frontCount. Without a back course that
            // page is the first extra page, so the second count then equals the extra block size.
            val gcBackRoundCount = if (gcFrontRoundCount < gcRequiredInfoList.size) {
                val gcBackInfo = gcRequiredInfoList[gcFrontRoundCount]
                val gcBackRound =
                    jp.co.fennevo.reserve.score.repository.GolfCourseModel.getAvailableGcHoleList(
                        getApplication<Application>().applicationContext,
                        gcBackInfo.gcId,
                        gcBackInfo.courseIdNo,
                        gcBackInfo.inoutType,
                        gcType
                    )
                gcBackRound?.size ?: 0
            } else {
                0
            }

            // Uses the gcId of page 0 together with the extra course's id and inout type. With no
            // extra course the count is 0.
            val gcExtraRoundCount = courseInfoList?.getOrNull(2)?.let { gcExtraInfo ->
                val gcExtraRound =
                    jp.co.fennevo.reserve.score.repository.GolfCourseModel.getAvailableGcHoleList(
                        getApplication<Application>().applicationContext,
                        gcInfo.gcId,
                        gcExtraInfo.courseIdNo,
                        gcExtraInfo.inoutType,
                        gcType
                    )
                gcExtraRound?.size ?: 0
            } ?: 0
            // Written on the IO dispatcher and read later by sendHoleChangeTracking.
            roundHoleCountList = listOf(gcFrontRoundCount, gcBackRoundCount, gcExtraRoundCount)

            Pair(gcFrontRoundCount, gcBackRoundCount)
        }
    }

    /**
     * Only indexes 0 to 8 send an event, so any index from 9 up in a block sends nothing.
     */
    private fun sendHoleChangeEventByPurchased(roundType: RoundType, holeIndex: Int) {
        when (roundType) {
            RoundType.FRONT -> {
                when (holeIndex) {
                    0 -> Tracking.CourseMapFront1Screen.send()
                    1 -> Tracking.CourseMapFront2Screen.send()
                    2 -> Tracking.CourseMapFront3Screen.send()
                    3 -> Tracking.CourseMapFront4Screen.send()
                    4 -> Tracking.CourseMapFront5Screen.send()
                    5 -> Tracking.CourseMapFront6Screen.send()
                    6 -> Tracking.CourseMapFront7Screen.send()
                    7 -> Tracking.CourseMapFront8Screen.send()
                    8 -> Tracking.CourseMapFront9Screen.send()
                }
            }
            RoundType.BACK -> {
                when (holeIndex) {
                    0 -> Tracking.CourseMapBack1Screen.send()
                    1 -> Tracking.CourseMapBack2Screen.send()
                    2 -> Tracking.CourseMapBack3Screen.send()
                    3 -> Tracking.CourseMapBack4Screen.send()
                    4 -> Tracking.CourseMapBack5Screen.send()
                    5 -> Tracking.CourseMapBack6Screen.send()
                    6 -> Tracking.CourseMapBack7Screen.send()
                    7 -> Tracking.CourseMapBack8Screen.send()
                    8 -> Tracking.CourseMapBack9Screen.send()
                }
            }
            RoundType.EXTRA -> {
                when (holeIndex) {
                    0 -> Tracking.CourseMapAdd1Screen.send()
                    1 -> Tracking.CourseMapAdd2Screen.send()
                    2 -> Tracking.CourseMapAdd3Screen.send()
                    3 -> Tracking.CourseMapAdd4Screen.send()
                    4 -> Tracking.CourseMapAdd5Screen.send()
                    5 -> Tracking.CourseMapAdd6Screen.send()
                    6 -> Tracking.CourseMapAdd7Screen.send()
                    7 -> Tracking.CourseMapAdd8Screen.send()
                    8 -> Tracking.CourseMapAdd9Screen.send()
                }
            }
        }
    }

    /**
     * Same mapping as sendHoleChangeEventByPurchased, using the free events. Indexes from 9 up
     * send nothing.
     */
    private fun sendHoleChangeEventByFree(roundType: RoundType, holeIndex: Int) {
        when (roundType) {
            RoundType.FRONT -> {
                when (holeIndex) {
                    0 -> Tracking.CourseMapFront1FreeScreen.send()
                    1 -> Tracking.CourseMapFront2FreeScreen.send()
                    2 -> Tracking.CourseMapFront3FreeScreen.send()
                    3 -> Tracking.CourseMapFront4FreeScreen.send()
                    4 -> Tracking.CourseMapFront5FreeScreen.send()
                    5 -> Tracking.CourseMapFront6FreeScreen.send()
                    6 -> Tracking.CourseMapFront7FreeScreen.send()
                    7 -> Tracking.CourseMapFront8FreeScreen.send()
                    8 -> Tracking.CourseMapFront9FreeScreen.send()
                }
            }
            RoundType.BACK -> {
                when (holeIndex) {
                    0 -> Tracking.CourseMapBack1FreeScreen.send()
                    1 -> Tracking.CourseMapBack2FreeScreen.send()
                    2 -> Tracking.CourseMapBack3FreeScreen.send()
                    3 -> Tracking.CourseMapBack4FreeScreen.send()
                    4 -> Tracking.CourseMapBack5FreeScreen.send()
                    5 -> Tracking.CourseMapBack6FreeScreen.send()
                    6 -> Tracking.CourseMapBack7FreeScreen.send()
                    7 -> Tracking.CourseMapBack8FreeScreen.send()
                    8 -> Tracking.CourseMapBack9FreeScreen.send()
                }
            }
            RoundType.EXTRA -> {
                when (holeIndex) {
                    0 -> Tracking.CourseMapAdd1FreeScreen.send()
                    1 -> Tracking.CourseMapAdd2FreeScreen.send()
                    2 -> Tracking.CourseMapAdd3FreeScreen.send()
                    3 -> Tracking.CourseMapAdd4FreeScreen.send()
                    4 -> Tracking.CourseMapAdd5FreeScreen.send()
                    5 -> Tracking.CourseMapAdd6FreeScreen.send()
                    6 -> Tracking.CourseMapAdd7FreeScreen.send()
                    7 -> Tracking.CourseMapAdd8FreeScreen.send()
                    8 -> Tracking.CourseMapAdd9FreeScreen.send()
                }
            }
        }
    }

    /**
     * Both names are read for the current page through synchronous repository calls. This needs
     * initialize to have run and currentHolePageNumber to be set.
     */
    fun setTitle() {
        bindGolfCourseName.value = getGolfCourseName()
        bindCourseName.value = getCourseName()
    }
}
