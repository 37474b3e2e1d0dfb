/*
 * Keeps a stack of overlay views in line with the zoomable hole image: points, distance labels,
 * hazards, pin rulers and concentric circles. Once the image is shown, setUpView sets isMapReady,
 * and setUpObserver routes LiveData changes to redraw. Every zoom, pan or rotation goes through
 * onMatrixChanged: updateViewTranslate rescales the points, then one redraw moves each overlay to
 * the points' screen positions. isMapReady, isPinPositionMode and lastTouch gate drawing, touch
 * handling and pager permission. Only the hole shown in the pager writes paging, reset and
 * distance state into the shared view model.
 */
package jp.co.fennevo.reserve.score.presentation.view.coursemap.main

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.doOnLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.databinding.FragmentCourseMapBinding
import jp.co.fennevo.reserve.score.extension.Arg
import jp.co.fennevo.reserve.score.extension.putInt
import jp.co.fennevo.reserve.score.model.coursemap.HoleModel
import jp.co.fennevo.reserve.score.presentation.common.BaseFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.DrawingView
import jp.co.fennevo.reserve.score.presentation.common.customview.coursemap.CourseMapCustomViewPager.PagingPermission
import jp.co.fennevo.reserve.score.presentation.common.customview.coursemap.HazardPointView
import jp.co.fennevo.reserve.score.presentation.common.customview.coursemap.HazardYardView
import jp.co.fennevo.reserve.score.presentation.common.customview.coursemap.Point
import jp.co.fennevo.reserve.score.presentation.common.customview.coursemap.point.PointView
import jp.co.fennevo.reserve.score.presentation.common.customview.gdophotoview.animation.AnimatedScaleRotationDragRunnable
import jp.co.fennevo.reserve.score.utils.DateTimeUtils
import jp.co.fennevo.reserve.score.utils.PointConverter
import jp.co.fennevo.reserve.score.viewmodel.coursemap.CourseMapInfoViewModel.ConcentricallyButton
import jp.co.fennevo.reserve.score.viewmodel.coursemap.CourseMapInfoViewModel.LineButtonEvent
import jp.co.fennevo.reserve.score.viewmodel.coursemap.CourseMapMainViewModel
import jp.co.fennevo.reserve.score.viewmodel.coursemap.CourseMapMainViewModel.InstrumentationMode
import jp.co.fennevo.reserve.score.viewmodel.coursemap.CourseMapMainViewModel.PinPositionMode
import jp.co.fennevo.reserve.score.viewmodel.coursemap.CourseMapViewModel
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * One hole of the course map (a page of CourseMapActivity's pager). The map image is a zoomable
 * GdoPhotoView; tee, green, user location, tap points and hazards are laid over it and follow its
 * matrix. State shared between the holes lives in the activity-scoped CourseMapMainViewModel.
 */
class CourseMapFragment : BaseFragment() {

    /** ページ位置（ホールのインデックス） */
    val position: Int by Arg()

    /**
     * Nulled in onDestroyView. Routines that callbacks can reach late (updateHazard, placeHazards,
     * getDragXY, onMatrixChanged, redraw) check it before touching any view.
     */
    private var _binding: FragmentCourseMapBinding? = null

    /** Valid only between onCreateView and onDestroyView. */
    internal val binding: FragmentCourseMapBinding get() = _binding!!

    /** This hole's own map state. */
    internal val viewModel: CourseMapViewModel by lazy {
        // Scoped to this fragment, so each hole page gets its own instance.
        ViewModelProvider(this).get(CourseMapViewModel::class.java)
    }

    /** Shared by every hole of the activity. */
    internal val mainViewModel: CourseMapMainViewModel by lazy {
        // Scoped to the activity, so every page gets the same instance.
        ViewModelProvider(requireActivity()).get(CourseMapMainViewModel::class.java)
    }

    /** True once setUpView has shown the hole image: the map property and the green edges exist from then on. */
    private var isMapReady = false

    /** True while the map is turned towards the green to set the pin position. */
    private var isPinPositionMode = false

    /** The point that getDragXY brings to the centre of the map (null: no drag). */
    private var dragTarget: (() -> Point?)? = null

    /** Set while updateViewTranslate rescales every point, so the layers are redrawn once afterwards. */
    private var isTranslating = false

    /** Last finger position while a point is dragged, and when the finger went down. */
    private var lastTouch: Pair<Float, Float>? = null
    /**
     * touchDownTime is set on ACTION_DOWN in dragTo and compared with TAP_REMOVE_TIME by isDrag
     * when a tap point is released.
     */
    private var touchDownTime = 0L

    /** Hazard markers and their yard labels, in the order of viewModel.sortedHazardPointList. */
    private val hazardViews = arrayListOf<Pair<HazardPointView, HazardYardView>>()

    /** The point each point-to-point label belongs to, for the under line layer. */
    private val labelAnchors = arrayListOf<Point.PointData>()

    /**
     * Both getters go through binding, so they work only while the view exists.
     */
    private val pointLayout get() = binding.layoutCourseMapPoint
    private val attacher get() = binding.golfCourseMap.attacher

    /**
     * The bound layout gets the lifecycle owner and this hole's view model, so its binding
     * expressions follow the LiveData.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCourseMapBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = this@CourseMapFragment
            viewModel = this@CourseMapFragment.viewModel
        }
        // Created here on the main thread; the map itself is loaded in the background.
        mainViewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The map size is known only after layout. Reading the hole image is slow, so it runs off
        // the main thread; loadCourseMap switches back for the views.
        binding.golfCourseMap.doOnLayout {
            // The view lifecycle scope cancels the load when the view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) { loadCourseMap(it) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops a running scale, rotation or drag animation, whose steps would otherwise keep
        // driving the map.
        attacher.cancelAnimationScaleRotationDrag()
        // Late callbacks (onMatrixChanged, redraw, updateGreenPoints) return early until setUpView
        // runs again for a new view.
        isMapReady = false
        // The listed views belong to the old layout; keeping them would make placeHazards move
        // detached views.
        hazardViews.clear()
        _binding = null
    }

    /**
     * Null when the shared view model has no hole for this page. Nearly every routine below stops
     * then.
     */
    private fun hole(): HoleModel? = mainViewModel.getHoleOrNull(position)

    private fun greenSide() = mainViewModel.getGcInfo(position).green

    /** このホールの選択中グリーンのピン */
    private fun pin() = mainViewModel.pinPositionList[position].let {
        // Each hole keeps a main and a sub pin; the selected green side picks which one is read,
        // edited and drawn.
        if (greenSide() == HoleModel.GreenSide.MAIN) it.main else it.sub
    }

    /** 現在地（GPSモード時）またはティーの地点 */
    private fun basePoint(): Point? = viewModel.getLocationPointFromNowGpsMode(mainViewModel.gpsMode())

    /**
     * Before any line button notice, lines are shown and tap points hidden.
     */
    private fun lineMode() = mainViewModel.lineButtonPushNotice.value ?: LineButtonEvent.LineToVisibleHideUserTapPoint

    /**
     * 読み込んだホール画像を表示し、操作と各レイヤーを設定して初期表示位置へ移動する
     */
    internal fun setUpView(maximumScale: Float, bitmap: Bitmap) = with(binding.golfCourseMap) {
        setImageBitmap(bitmap)
        setMaximumScale(maximumScale)
        setZoomable(true)
        setDoubleTap(true)
        // displayRect can be null before the image has bounds; the property then keeps its earlier
        // rect.
        displayRect?.let { viewModel.golfCourseMapProperty.rect = it }
        // Every zoom, pan or rotation of the map reaches onMatrixChanged, which keeps the overlays
        // in line.
        setOnMatrixChangeListener { onMatrixChanged(it) }
        setOnViewTapListener { _, x, y -> onMapTap(x, y) }
        setUpLayers()
        // The opening page is shown: page selections from now on are the user's (CourseMapActivity.onPageSelected).
        if (mainViewModel.isCurrentHole(position)) mainViewModel.isFirstShow = false
        // With no hole the image and layers stay up but isMapReady stays false, so redraw and the
        // point updates do nothing.
        val hole = hole() ?: return@with
        // Set before the point updates, because updateGreenPoints returns early while it is false.
        isMapReady = true
        viewModel.updateTeePoint(hole, mainViewModel.currentTeeNo)
        viewModel.updateUserLocationPoint(hole, mainViewModel.optimizedLocationInfo.value)
        updateGreenPoints(hole)
        // resetMap needs the tee or location point and the green point set just above to choose
        // its scale and centre.
        resetMap()
    }

    private fun setUpLayers() {
        pointLayout.pointToPointYardArea.viewModel = viewModel
        // The line ends at the green; carry points that follow it get their own segment.
        pointLayout.greenEdgePoint.isDrawLine = false
        // A lambda, so the line view asks for the current points each time it draws.
        pointLayout.drawPointToPointYardLineView.setPoints { linePoints() }
        // The draw listeners hand each canvas to a fragment method, so every layer draws from the
        // same live state.
        pointLayout.drawPointToPointUnderLineView.setListener(drawListener { drawLabelUnderLines(it) })
        pointLayout.drawHazardLineView.setListener(drawListener { drawHazardLines(it) })
        pointLayout.pinPointLayout.drawPinPositionLineView.setListener(drawListener { drawPinRulers(it) })
        with(binding.concentrically.layoutCourseMapConcentricallyBinding) {
            concentricallyLocationDrawingView.setListener(drawListener { drawConcentrically(it, true) })
            concentricallyGreenDrawingView.setListener(drawListener { drawConcentrically(it, false) })
        }
        // Pin dragging is handled only in pin position mode; onPinTouch passes other touches on.
        pointLayout.pinPoint.setOnTouchListener { _, event -> onPinTouch(event) }
    }

    private fun drawListener(block: (Canvas) -> Unit) = object : DrawingView.DrawListener {
        // The context argument is dropped; only the canvas reaches the block.
        override fun draw(context: Context, canvas: Canvas) = block(canvas)
    }

    /**
     * 地点の LiveData とボタンの通知を画面上のビューに反映する
     */
    internal fun setUpObserver() {
        // One observer for all the point and button sources: any change causes a full redraw.
        // Early emissions are harmless because redraw returns until the map is ready.
        val redrawObserver = Observer<Any?> { redraw() }
        listOf<LiveData<*>>(
            viewModel.teePoint, viewModel.userLocationPoint, viewModel.greenEdgePoint,
            viewModel.userTapPoint1, viewModel.userTapPoint2, viewModel.userTapPoint3,
            viewModel.greenEdgeBackPoint, viewModel.greenEdgeCenterPoint, viewModel.greenEdgeFrontPoint,
            viewModel.greenEdgeLeftPoint, viewModel.greenEdgeRightPoint, viewModel.sortedHazardPointList,
            mainViewModel.pinPositionList[position].main.point, mainViewModel.pinPositionList[position].sub.point,
            mainViewModel.elevationMode, mainViewModel.concentricallyButtonPushNotice,
            mainViewModel.carryInstrumentationEditNotice
        ).forEach { it.observe(viewLifecycleOwner, redrawObserver) }

        // The carry points are kept per hole in the main view model, which restores and saves them.
        viewModel.carryInstrumentationStartPoint.observe(viewLifecycleOwner) {
            mainViewModel.carryInstrumentationLonLatList[position].start.value = it
            redraw()
        }
        viewModel.carryInstrumentationFinishPoint.observe(viewLifecycleOwner) {
            mainViewModel.carryInstrumentationLonLatList[position].finish.value = it
            redraw()
        }

        // Debug values refresh on every fix. The location point follows only in GPS mode, since
        // otherwise the base point is the tee.
        mainViewModel.optimizedLocationInfo.observe(viewLifecycleOwner) { location ->
            viewModel.updateDebuggableValue(mainViewModel.userLocationQueue.latestElement, null)
            if (mainViewModel.gpsMode()) viewModel.updateUserLocationPoint(hole(), location)
        }
        mainViewModel.gpsMode.observe(viewLifecycleOwner) {
            // Switching GPS mode recomputes the location point, then redraws so the tee and
            // location markers swap.
            viewModel.updateUserLocationPoint(hole(), mainViewModel.optimizedLocationInfo.value)
            redraw()
        }
        mainViewModel.teeButtonPushNotice.observe(viewLifecycleOwner) {
            hole()?.let { viewModel.updateTeePoint(it, mainViewModel.currentTeeNo) }
        }
        // A change of the green edge choice or of the target-pin switch recomputes the point aimed
        // at.
        mainViewModel.greenEdge.observe(viewLifecycleOwner) { hole()?.let { updateGreenPoints(it) } }
        mainViewModel.isTargetPinPosition.observe(viewLifecycleOwner) { hole()?.let { updateGreenPoints(it) } }
        // Only a press switches the green, and only on the hole shown; the stored side is kept otherwise.
        mainViewModel.greenChangeButtonPushNotice.observeNew { isMain ->
            val hole = hole() ?: return@observeNew
            // A hole without a sub green always stays on MAIN.
            if (mainViewModel.isCurrentHole(position) && mainViewModel.existsSubGreen(hole)) {
                // A null value counts as main, as the test is isMain != false.
                mainViewModel.getGcInfo(position).green =
                    if (isMain != false) HoleModel.GreenSide.MAIN else HoleModel.GreenSide.SUB
                updateGreenPoints(hole)
                // The hazards are rebuilt because their yards are measured from the same base
                // point and belong to the selected side.
                updateHazard()
            }
        }
        mainViewModel.hazardShowButtonPushNotice.observe(viewLifecycleOwner) {
            // UpdateHazardAction runs on the root view's message queue, after this observer
            // returns, and not inline.
            binding.root.post(UpdateHazardAction(this))
        }
        mainViewModel.lineButtonPushNotice.observe(viewLifecycleOwner) { mode ->
            // Showing the tap points without any puts the first one halfway to the green.
            if (mode == LineButtonEvent.LineToVisibleShowUserTapPoint && pointLayout.userTapPointArea.childCount == 0) {
                val base = basePoint()
                val green = viewModel.greenEdgePoint.value
                // The halfway point needs a base point and a target. Without either no point is
                // added, but redraw still runs.
                if (isMapReady && base != null && green != null) {
                    viewModel.calcPointBetweenViewTranslate(base, green, CourseMapViewModel.PointBetweenViewType.Half)
                        .displayPoint.let { addUserTapPoint(it.x, it.y) }
                }
            }
            redraw()
        }
        // Only the hole shown reacts. In pin position mode the reset ends the mode through the
        // shared LiveData, and onPinPositionModeChanged then restores the map; otherwise resetMap
        // runs directly.
        mainViewModel.resetButtonPushNotice.observeNew {
            if (!mainViewModel.isCurrentHole(position)) return@observeNew
            pointLayout.userTapPointArea.removeAllViews()
            listOf(viewModel.userTapPoint1, viewModel.userTapPoint2, viewModel.userTapPoint3).forEach { it.value = null }
            if (isPinPositionMode) mainViewModel.pinPositionMode.value = PinPositionMode.Off else resetMap()
        }
        // The pair gives the page and mode; onCarryInstrumentation ignores events for other pages.
        mainViewModel.carryInstrumentationState.observeNew { (page, mode) -> onCarryInstrumentation(page, mode) }
        mainViewModel.pinPositionMode.observeNew { onPinPositionModeChanged(it) }
        // Every page observes the page number, but only the page now shown acts on it.
        mainViewModel.currentHolePageNumber.observe(viewLifecycleOwner) {
            if (!mainViewModel.isCurrentHole(position)) return@observe
            // Holes after the premium gate offer everything only to a subscriber (as updatePremiumPlanState at start).
            (mainViewModel.isAvailableAllFunctionality as MutableLiveData<Boolean>).value =
                mainViewModel.isSubScribed || position <= CourseMapActivity.RESTRICTION_SWITCHING_INDEX
            viewModel.updateUserLocationPoint(hole(), mainViewModel.optimizedLocationInfo.value)
            val hole = hole()
            // Paging onto a hole while pin mode is on for the app turns this hole to its green as
            // well, using the alternative drag source.
            if (hole != null && isMapReady && !isPinPositionMode && mainViewModel.pinPositionMode.value == PinPositionMode.On) {
                startPinPositionMode(hole, PinPositionModeStartDragXyAlt(this))
            }
            // The page shown now drives the pager, so its paging permission is published again.
            updatePagingPermission()
            redraw()
        }
        // The debug area shows only in AllShow; the point layer hides only in
        // DebugAndPointViewHide.
        mainViewModel.changeViewModePushNotice.observe(viewLifecycleOwner) { viewMode ->
            binding.layoutCourseMapDebug.debugArea.visibility =
                if (viewMode == CourseMapMainViewModel.ViewMode.AllShow) View.VISIBLE else View.GONE
            pointLayout.root.visibility =
                if (viewMode == CourseMapMainViewModel.ViewMode.DebugAndPointViewHide) View.GONE else View.VISIBLE
        }
        viewModel.accuracy.observe(viewLifecycleOwner) { binding.layoutCourseMapDebug.accuracy.text = it }
        viewModel.datetime.observe(viewLifecycleOwner) { binding.layoutCourseMapDebug.datetime.text = it }
        viewModel.userLatitudeValue.observe(viewLifecycleOwner) { binding.layoutCourseMapDebug.userLatitude.text = it }
        viewModel.userLongitudeValue.observe(viewLifecycleOwner) { binding.layoutCourseMapDebug.userLongitude.text = it }
        viewModel.maxScaleValue.observe(viewLifecycleOwner) { binding.layoutCourseMapDebug.maxScale.text = it }
        viewModel.nowScaleValue.observe(viewLifecycleOwner) { binding.layoutCourseMapDebug.nowScale.text = it }
        viewModel.getPointTimeValue.observe(viewLifecycleOwner) { binding.layoutCourseMapDebug.getPointTime.text = it }
    }

    /** Observes only values set after this call; the value already held is not replayed. */
    private fun <T> LiveData<T>.observeNew(block: (T) -> Unit) {
        // isInitialized is true once any value, even null, has been set. The first delivery then
        // only replays that value and is skipped. If nothing was set yet, the first delivery is a
        // genuine new value and goes through.
        var skip = isInitialized
        observe(viewLifecycleOwner) { if (skip) skip = false else block(it) }
    }

    /**
     * 前回の操作状態（このホールのピン位置・持込み計測）を復元する
     */
    internal fun restoreMapOperationStatus() {
        val hole = hole() ?: return
        mainViewModel.carryInstrumentationLonLatList[position].let { carry ->
            val start = carry.start.value
            val finish = carry.finish.value
            // Stored unscaled positions come back in display coordinates, so the carry points land
            // where they were at any zoom.
            start?.nonScalePoint?.let { viewModel.updateCarryInstrumentationStartPoint(it.x, it.y, Point.Base.DisplayCoordinate) }
            finish?.nonScalePoint?.let { viewModel.updateCarryInstrumentationFinishPoint(it.x, it.y, Point.Base.DisplayCoordinate) }
        }
        // Saved pins hold the scale they were saved at; this rebuilds them for the current one.
        viewModel.updateViewTranslate(mainViewModel.pinPositionList[position])
        updateGreenPoints(hole)
        // Pin mode is entered only on the hole now shown; other pages wait for the page change
        // observer.
        if (mainViewModel.pinPositionMode.value == PinPositionMode.On && mainViewModel.isCurrentHole(position)) {
            startPinPositionMode(hole, PinPositionModeStartDragXyAlt(this))
        }
        redraw()
    }

    /**
     * ハザード表示ボタンが ON の間、ハザード地点とそこまでのヤードを表示する
     */
    internal fun updateHazard() {
        // Can run from a posted action after the view has gone.
        if (_binding == null) return
        val hazardLayout = pointLayout.hazardLayout
        // Removes the old markers and labels before rebuilding. hazardViews always mirrors exactly
        // the views in the layout.
        hazardViews.forEach { (point, label) ->
            hazardLayout.removeView(point)
            hazardLayout.removeView(label)
        }
        hazardViews.clear()
        val hole = hole() ?: return
        // Hazards stay hidden in pin position mode and before the map is ready, even with the
        // button on.
        val show = isMapReady && !isPinPositionMode && mainViewModel.hazardShowButtonPushNotice.value == true
        listOf(pointLayout.wrapHazardLayout, hazardLayout, pointLayout.drawHazardLineView)
            .forEach { it.visibility = if (show) View.VISIBLE else View.GONE }
        if (!show) return
        // One marker and one label per hazard. placeHazards places them only while this count
        // matches sortedHazardPointList.
        viewModel.getHazardAll(hole).forEach { _ ->
            val pointView = HazardPointView(requireContext())
            // The labels are placed again once their size is known.
            val label = HazardYardView(requireContext()).apply { doOnLayout { placeHazards(hole) } }
            hazardLayout.addView(pointView)
            hazardLayout.addView(label)
            hazardViews += pointView to label
        }
        placeHazards(hole)
    }

    private fun placeHazards(hole: HoleModel) {
        if (_binding == null) return
        val points = viewModel.sortedHazardPointList.value ?: return
        // The counts differ while the sorted list has not caught up with a rebuild; placing waits
        // for the next call.
        if (hazardViews.size != points.size) return
        val base = basePoint()
        // Half the marker size, so each marker is centred on its point.
        val half = resources.getDimension(R.dimen.gps_hazard_point_size) / 2
        // Labels already positioned in this pass; later labels are pushed down past them.
        val placed = arrayListOf<HazardYardView>()
        // Labels go towards the middle of the map, the outermost hazards first on each side.
        val (right, left) = points.partition { viewModel.isViewOverBorderLine(it.displayPoint.x) }
        (left.sortedWith(PointXAscendingComparator()) + right.sortedWith(PointXDescendingComparator())).forEach { point ->
            val (pointView, label) = hazardViews[points.indexOf(point)]
            val p = point.displayPoint
            pointView.translationX = p.x - half
            pointView.translationY = p.y - half
            // The yard is left blank when there is no base point to measure from.
            label.viewHazardBinding.yard.text = base?.let { viewModel.calcPointToPointYard(it, point, hole).toString() } ?: ""
            label.viewArea = if (right.contains(point)) HazardYardView.ViewArea.Right else HazardYardView.ViewArea.Left
            // Labels on the left side go right of their marker and right-side labels go left, each
            // starting half a marker from the point.
            val x = if (label.viewArea == HazardYardView.ViewArea.Left) p.x + half else p.x - half - label.width
            var y = p.y - label.height / 2f
            // Each overlap moves the label down one label height, for example by 40 px twice to
            // clear two labels stacked above. The height test stops an endless loop for a label
            // not yet measured, whose step would be 0.
            while (label.height > 0 && placed.any {
                    viewModel.isViewHit(x, y, label.width, label.height, it.translationX, it.translationY, it.width, it.height)
                }) y += label.height
            label.translationX = x
            label.translationY = y
            placed += label
        }
        // The leader lines read the new label positions.
        pointLayout.drawHazardLineView.invalidate()
    }

    private fun drawHazardLines(canvas: Canvas) {
        val points = viewModel.sortedHazardPointList.value ?: return
        val paint = linePaint(R.color.red)
        // Indexes match because hazardViews was built in the order of the sorted list.
        hazardViews.forEachIndexed { index, (_, label) ->
            val p = points.getOrNull(index)?.displayPoint ?: return@forEachIndexed
            // Each line ends at the label edge facing its marker, at half the label height.
            val x = if (label.viewArea == HazardYardView.ViewArea.Left) label.translationX else label.translationX + label.width
            canvas.drawLine(p.x, p.y, x, label.translationY + label.height / 2f, paint)
        }
    }

    /**
     * ピン位置モードのアニメーションでマップ中央へ寄せる移動量（描画中の位置から毎回求める）
     */
    internal fun getDragXY(): Pair<Float, Float> {
        val map = _binding?.golfCourseMap ?: return 0f to 0f
        // The target is read when called, so during an animation each step uses the point's
        // current, rotated screen position.
        val (x, y) = dragTarget?.invoke()?.let { display(it) } ?: return 0f to 0f
        // Offset that brings the target to the map centre: on a 1000 x 800 map, a target at (700,
        // 300) gives (-200, 100).
        return (map.width / 2f - x) to (map.height / 2f - y)
    }

    private fun onMatrixChanged(rect: RectF) {
        if (_binding == null || !isMapReady) return
        viewModel.golfCourseMapProperty.rect = rect
        viewModel.golfCourseMapProperty.scale = binding.golfCourseMap.getScale()
        // Blocks the redraws that LiveData updates inside updateViewTranslate would trigger.
        // finally clears the flag even if the update throws, and one redraw follows.
        isTranslating = true
        try {
            viewModel.updateViewTranslate(mainViewModel.pinPositionList[position])
        } finally {
            isTranslating = false
        }
        viewModel.updateDebuggableValue(null, null)
        updatePagingPermission()
        redraw()
    }

    /**
     * 拡大中はマップのスクロールを優先し、端に達した方向だけページ送りを許可する
     */
    private fun updatePagingPermission() {
        // Only the hole shown controls the pager.
        if (_binding == null || !isMapReady || !mainViewModel.isCurrentHole(position)) return
        val left = viewModel.isTouchLeftEdge()
        val right = viewModel.isTouchRightEdge()
        mainViewModel.changePagingPermissionNotice.value = when {
            // No paging while the map is turned to the green or while a point is being dragged.
            isPinPositionMode || lastTouch != null -> PagingPermission.AllProhibit
            // Both edges touched gives Permit, one edge gives that side's Prohibit value, and
            // neither gives AllProhibit.
            left && right -> PagingPermission.Permit
            left -> PagingPermission.LeftProhibit
            right -> PagingPermission.RightProhibit
            else -> PagingPermission.AllProhibit
        }
    }

    /**
     * 狙う地点（ピンまたはグリーンの奥・中央・手前）と距離表示用のグリーン地点を更新する
     */
    private fun updateGreenPoints(hole: HoleModel) {
        // Before the map is ready there are no green edge points to set.
        if (!isMapReady) return
        val side = greenSide()
        val pinPoint = pin().point.value
        // The pin is the target only when the switch is on, the pin was placed and it has a point.
        // Otherwise the green edge from getGreenType is used.
        if (mainViewModel.isTargetPinPosition.value == true && pin().isSetPosition && pinPoint != null) {
            viewModel.greenEdgePoint.value = pinPoint
        } else {
            viewModel.updateGreenEdgePoint(hole, side, mainViewModel.getGreenType())
        }
        viewModel.setPinPositionFrontCenterBack(hole, side)
        viewModel.setGreenHorizontalEdge(side)
    }

    /**
     * 縮尺と回転を戻し、現在地（ティー）から 230 ヤード地点（短いホールは中間点）までが入る倍率で中央に表示する
     */
    private fun resetMap() {
        val hole = hole() ?: return
        if (!isMapReady) return
        val map = binding.golfCourseMap
        // Cancelled first, so a running animation cannot override the reset scale and rotation.
        attacher.cancelAnimationScaleRotationDrag()
        // Rotation 0 and scale 1 come first, so the points read below start from the unturned,
        // unzoomed map.
        attacher.setRotationTo(0f)
        map.setScale(1f)
        val base = basePoint() ?: return
        if (viewModel.greenEdgePoint.value == null) return
        val (farX, farY) = viewModel.calc230or260YardPoint(base, hole)
        val far = viewModel.getNewUserTapPoint(farX, farY)
        // The scale comes from the map size and the unscaled positions of the base and far points.
        map.setScale(
            viewModel.calcAutoScale(
                map.width to map.height,
                base.nonScalePoint.x to base.nonScalePoint.y,
                far.nonScalePoint.x to far.nonScalePoint.y
            )
        )
        // Passed as a lambda, so getDragXY reads the midpoint after the new scale has been
        // applied.
        dragTarget = { basePoint()?.let { viewModel.calcPointBetweenViewTranslate(it, far, CourseMapViewModel.PointBetweenViewType.Half) } }
        val (dx, dy) = getDragXY()
        attacher.onDrag(dx, dy)
        // Cleared so later calls to getDragXY return no offset.
        dragTarget = null
    }

    private fun onPinPositionModeChanged(mode: PinPositionMode?) {
        val hole = hole() ?: return
        if (!isMapReady) return
        when {
            mode == PinPositionMode.On && mainViewModel.isCurrentHole(position) ->
                startPinPositionMode(hole, PinPositionModeStartDragXy(this))
            // The animated return happens only for Off on the hole shown. Other values, or other
            // holes, reset without animation.
            mode != PinPositionMode.On && isPinPositionMode ->
                finishPinPositionMode(mode == PinPositionMode.Off && mainViewModel.isCurrentHole(position))
        }
    }

    /**
     * グリーンが上を向くようにマップを回し、グリーン中央を寄せて拡大する
     */
    private fun startPinPositionMode(hole: HoleModel, getDragXY: () -> Pair<Float, Float>) {
        val side = greenSide()
        // The zoom is computed from the root view's size.
        val scale = viewModel.calcScalePinPositionMode(hole, side, binding.root.width to binding.root.height)
        // An unset pin starts at the green centre.
        if (pin().point.value == null) {
            viewModel.updatePinPoint(hole, side, HoleModel.ToGreenType.CENTER, mainViewModel.pinPositionList[position])
        }
        // Set before the animation starts, so its redraws already show the pin layer and paging is
        // blocked.
        isPinPositionMode = true
        // The animation keeps pulling the green centre towards the middle of the map.
        dragTarget = { viewModel.greenEdgeCenterPoint.value }
        // The map turns by greenRadian converted to degrees and redraws on every animation step.
        attacher.startAnimation(
            AnimatedScaleRotationDragRunnable(attacher, scale, Math.toDegrees(viewModel.greenRadian(side)).toFloat(), getDragXY) {
                redraw()
            }
        )
        updatePagingPermission()
        updateHazard()
        redraw()
    }

    private fun finishPinPositionMode(animate: Boolean) {
        isPinPositionMode = false
        // Animates back to scale 1 and rotation 0 and calls resetMap at the end; without animation
        // resetMap runs at once.
        if (animate) {
            dragTarget = null
            attacher.startAnimation(
                AnimatedScaleRotationDragRunnable(attacher, 1f, 0f, PinPositionModeFinishDragXy(this)) { resetMap() }
            )
        } else {
            resetMap()
        }
        updatePagingPermission()
        updateHazard()
        redraw()
    }

    /**
     * ピン位置モード中、ピンをグリーン周辺の範囲内でドラッグする
     */
    private fun onPinTouch(event: MotionEvent): Boolean {
        val hole = hole() ?: return false
        // Returning false passes the touch on when pin mode is off or there is no hole.
        if (!isPinPositionMode) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> lastTouch = event.rawX to event.rawY
            MotionEvent.ACTION_MOVE -> {
                // A move without a recorded ACTION_DOWN is consumed but ignored.
                val (lastX, lastY) = lastTouch ?: return true
                val (pinX, pinY) = pin().point.value?.let { display(it) } ?: return true
                lastTouch = event.rawX to event.rawY
                val rect = viewModel.pinTranslateValidRect(hole, greenSide())
                // min and max put the rect edges in order, so coerceIn always gets a valid range.
                val x = (pinX + event.rawX - lastX).coerceIn(min(rect.left, rect.right), max(rect.left, rect.right))
                val y = (pinY + event.rawY - lastY).coerceIn(min(rect.top, rect.bottom), max(rect.top, rect.bottom))
                // Stored unturned, like every other point.
                val radian = Math.toRadians(attacher.currentDegree().toDouble())
                // The finger moves in the turned view, so the clamped position is turned back by
                // the map's current angle before updatePinPoint.
                val (unturnedX, unturnedY) = viewModel.rotatedPoint(x, y, radian, -radian)
                viewModel.updatePinPoint(pin().point, unturnedX, unturnedY)
                // Marks the pin as placed, so placePoints keeps showing it outside the mode and
                // updateGreenPoints may aim at it.
                pin().isSetPosition = true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> lastTouch = null
        }
        return true
    }

    /**
     * 持込み計測：開始は現在地（なければティー）、終了は現在地（なければマップ中央）に置く
     */
    private fun onCarryInstrumentation(page: Int, mode: InstrumentationMode) {
        // Acts only for the page named in the event, and only once the map is ready.
        if (page != position || !isMapReady) return
        // The live location counts only in GPS mode with a fix.
        val location = viewModel.userLocationPoint.value
            .takeIf { mainViewModel.gpsMode() && mainViewModel.optimizedLocationInfo.value != null }
        when (mode) {
            InstrumentationMode.Start -> {
                // A new start clears the old finish, so a measurement begins with only its start.
                viewModel.carryInstrumentationFinishPoint.value = null
                (location ?: basePoint())?.nonScalePoint?.let {
                    viewModel.updateCarryInstrumentationStartPoint(it.x, it.y, Point.Base.DisplayCoordinate)
                }
            }
            // Without a live location the finish goes to the map centre, given in screen
            // coordinates, hence ScaledDisplayCoordinate.
            InstrumentationMode.Finish -> location?.nonScalePoint?.let {
                viewModel.updateCarryInstrumentationFinishPoint(it.x, it.y, Point.Base.DisplayCoordinate)
            } ?: viewModel.updateCarryInstrumentationFinishPoint(
                binding.golfCourseMap.width / 2f, binding.golfCourseMap.height / 2f, Point.Base.ScaledDisplayCoordinate
            )
            InstrumentationMode.Off -> {
                viewModel.carryInstrumentationFinishPoint.value = null
                viewModel.carryInstrumentationStartPoint.value = null
            }
        }
    }

    /** 持込み計測の地点：タップで編集モードにし、編集中はドラッグで動かす */
    private fun carryTouchListener(isStart: Boolean) = View.OnTouchListener { _, event ->
        if (mainViewModel.carryInstrumentationEditNotice.value != true) {
            // The first tap-up only enters edit mode; touches until then move nothing.
            if (event.actionMasked == MotionEvent.ACTION_UP) mainViewModel.carryInstrumentationEditNotice.value = true
            return@OnTouchListener true
        }
        val liveData = if (isStart) viewModel.carryInstrumentationStartPoint else viewModel.carryInstrumentationFinishPoint
        // dragTo gives a target only on ACTION_MOVE; other actions just update touch state.
        dragTo(event, liveData.value)?.let { (x, y) ->
            if (isStart) viewModel.updateCarryInstrumentationStartPoint(x, y, Point.Base.ScaledDisplayCoordinate)
            else viewModel.updateCarryInstrumentationFinishPoint(x, y, Point.Base.ScaledDisplayCoordinate)
        }
        true
    }

    /**
     * ドラッグ中の地点の移動先（画面座標）を返す。ドラッグ中はページ送りを止める
     */
    private fun dragTo(event: MotionEvent, point: Point?): Pair<Float, Float>? {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastTouch = event.rawX to event.rawY
                // The time is kept so a release can tell a short tap from a drag.
                touchDownTime = DateTimeUtils.epochMsNow()
                // lastTouch is set first, so this yields AllProhibit while the finger is down.
                updatePagingPermission()
            }
            MotionEvent.ACTION_MOVE -> {
                val (lastX, lastY) = lastTouch ?: return null
                val p = point?.displayPoint ?: return null
                lastTouch = event.rawX to event.rawY
                // Adds the finger movement to the point: point (100, 200) with the finger moving
                // from (50, 50) to (60, 45) gives (110, 195).
                return (p.x + event.rawX - lastX) to (p.y + event.rawY - lastY)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Release clears the touch and recomputes the paging permission, which can allow
                // paging again.
                lastTouch = null
                updatePagingPermission()
            }
        }
        return null
    }

    private fun onMapTap(x: Float, y: Float) {
        // Map taps add a point only while tap points are shown and pin mode is off.
        if (!isPinPositionMode && lineMode() == LineButtonEvent.LineToVisibleShowUserTapPoint) addUserTapPoint(x, y)
    }

    /**
     * タップした地点に距離計測用のポイントを置く（最大3点）。短くタッチすると消え、ドラッグで動く
     */
    private fun addUserTapPoint(x: Float, y: Float) {
        val area = pointLayout.userTapPointArea
        // The first free of the three slots. When all three are taken, index is -1 and nothing is
        // added.
        val index = listOf(area.userTapPoint1, area.userTapPoint2, area.userTapPoint3).indexOfFirst { it == null }
        if (index < 0 || !isMapReady) return
        area.addUserTapPoint(area.childCount) { _, event, remove ->
            dragTo(event, tapPoint(index).value)?.let { (newX, newY) -> moveTapPoint(index, newX, newY) }
            // A touch that isDrag does not treat as a drag, measured from touchDownTime against
            // TAP_REMOVE_TIME, removes the view and clears its LiveData.
            if (event.actionMasked == MotionEvent.ACTION_UP && !viewModel.isDrag(touchDownTime, TAP_REMOVE_TIME)) {
                remove()
                tapPoint(index).value = null
            }
        }
        // Puts the new point where the tap was.
        moveTapPoint(index, x, y)
    }

    /**
     * Index 0 and 1 map to the first two points; any other value maps to the third.
     */
    private fun tapPoint(index: Int) = when (index) {
        0 -> viewModel.userTapPoint1
        1 -> viewModel.userTapPoint2
        else -> viewModel.userTapPoint3
    }

    private fun moveTapPoint(index: Int, x: Float, y: Float) {
        when (index) {
            0 -> viewModel.updateUserTapPoint1(x, y)
            1 -> viewModel.updateUserTapPoint2(x, y)
            else -> viewModel.updateUserTapPoint3(x, y)
        }
    }

    /**
     * 距離の線で結ぶ地点：持込み計測の開始と終了、または現在地（ティー）からタップポイントを経てグリーンまで
     */
    private fun linePoints(): List<Pair<PointView, Point>> {
        // No distance line in pin mode.
        if (isPinPositionMode) return emptyList()
        val carryArea = pointLayout.carryInstrumentationPointArea
        val start = viewModel.carryInstrumentationStartPoint.value
        val finish = viewModel.carryInstrumentationFinishPoint.value
        // A complete carry measurement replaces the normal line.
        if (start != null && finish != null) {
            // A missing view drops its pair, which can leave fewer than two points and no labels.
            return listOfNotNull(carryArea.carryInstrumentationStart?.to(start), carryArea.carryInstrumentationFinish?.to(finish))
        }
        if (lineMode() == LineButtonEvent.LineToInvisible) return emptyList()
        val area = pointLayout.currentLocationPointArea
        val base = basePoint() ?: return emptyList()
        // The view must match the mode: the location marker in GPS mode, the tee marker otherwise.
        val baseView = (if (mainViewModel.gpsMode()) area.userLocationPoint else area.teePoint) ?: return emptyList()
        val green = viewModel.greenEdgePoint.value ?: return emptyList()
        val tapPoints = if (lineMode() == LineButtonEvent.LineToVisibleShowUserTapPoint) {
            val tapArea = pointLayout.userTapPointArea
            listOf(tapArea.userTapPoint1, tapArea.userTapPoint2, tapArea.userTapPoint3).mapIndexedNotNull { index, view ->
                tapPoint(index).value?.let { point -> view?.to(point) }
            }
        } else {
            emptyList()
        }
        // Order is base, tap points in slot order, then the green. With slots 1 and 3 filled:
        // base, tap 1, tap 3, green.
        return listOf<Pair<PointView, Point>>(baseView to base) + tapPoints + (pointLayout.greenEdgePoint to green)
    }

    /**
     * ビュー・線・距離・ハザード・同心円を現在の地点と倍率に合わせて描き直す
     */
    private fun redraw() {
        // Skipped during updateViewTranslate; onMatrixChanged redraws once afterwards.
        if (_binding == null || !isMapReady || isTranslating) return
        val hole = hole() ?: return
        // Runs first because it adds or removes the tee and location views that linePoints picks
        // up.
        placePoints()
        updateDistanceLabels(hole)
        updatePinLayer(hole)
        updateConcentrically(hole)
        placeHazards(hole)
        publishGreenDistances(hole)
        // The lines are invalidated last, after labelAnchors has been rebuilt for
        // drawLabelUnderLines.
        pointLayout.drawPointToPointYardLineView.invalidate()
        pointLayout.drawPointToPointUnderLineView.invalidate()
    }

    private fun placePoints() {
        val area = pointLayout.currentLocationPointArea
        // Only one of the tee and location markers is kept, matching the mode.
        if (mainViewModel.gpsMode()) {
            area.removeTeePoint()
            area.addUserLocationPoint(null) { redraw() }
        } else {
            area.removeUserLocationPoint()
            area.addTeePoint(null) { redraw() }
        }
        place(area.teePoint, viewModel.teePoint.value)
        place(area.userLocationPoint, viewModel.userLocationPoint.value)
        // The green marker is hidden in pin mode, where the pin layer shows the green points.
        place(pointLayout.greenEdgePoint, viewModel.greenEdgePoint.value.takeIf { !isPinPositionMode })
        val pin = pin()
        // The pin shows during pin mode, or afterwards once it has been placed.
        place(pointLayout.pinPoint, pin.point.value.takeIf { isPinPositionMode || pin.isSetPosition })

        val tapArea = pointLayout.userTapPointArea
        tapArea.visibility =
            if (!isPinPositionMode && lineMode() == LineButtonEvent.LineToVisibleShowUserTapPoint) View.VISIBLE else View.GONE
        listOf(tapArea.userTapPoint1, tapArea.userTapPoint2, tapArea.userTapPoint3)
            .forEachIndexed { index, view -> place(view, tapPoint(index).value) }

        val carryArea = pointLayout.carryInstrumentationPointArea
        val start = viewModel.carryInstrumentationStartPoint.value
        val finish = viewModel.carryInstrumentationFinishPoint.value
        if (start == null) carryArea.removeStartPoint() else carryArea.addStartPoint(carryTouchListener(true))
        // A finish point shows only together with a start.
        if (finish == null || start == null) carryArea.removeFinishPoint() else carryArea.addFinishPoint(carryTouchListener(false))
        carryArea.visibility = if (isPinPositionMode) View.GONE else View.VISIBLE
        place(carryArea.carryInstrumentationStart, start)
        place(carryArea.carryInstrumentationFinish, finish)
    }

    /**
     * 線の区間ごとの距離（と高低差）のラベル。持込み計測中はその距離だけを表示する
     */
    private fun updateDistanceLabels(hole: HoleModel) {
        val area = pointLayout.pointToPointYardArea
        val points = linePoints().map { it.second }
        val isCarry = viewModel.carryInstrumentationStartPoint.value != null && viewModel.carryInstrumentationFinishPoint.value != null
        // Anchors and labels are cleared before rebuilding, so no stale segment stays on screen.
        labelAnchors.clear()
        area.deactivate()
        // With fewer than two points there is no segment, so the list is emptied.
        if (points.size < 2) {
            viewModel.distanceAndElevation.set(listOf())
            return
        }
        val isElevationVisible = mainViewModel.elevationMode.value?.isVisible() == true
        val emptyStr = getString(R.string.course_map_not_calc_yard)
        // n points give n - 1 segments: base, one tap point and green give 2 labels.
        val list = points.zipWithNext { from, to ->
            val distance = viewModel.calcPointToPointYardDouble(from, to, hole)
            // calcPointToPointYardDouble leaves the hole at the unzoomed scale that removeOffset needs.
            val elevation = hole.calcElevationDiff(viewModel.removeOffset(from, hole.scale), viewModel.removeOffset(to, hole.scale))
            // A negative distance becomes null and uses the not-calculated text; a missing
            // elevation counts as 0.
            CourseMapViewModel.DistanceAndElevation(isElevationVisible, distance.takeIf { it >= 0 }, elevation ?: 0.0, emptyStr, "")
        }
        list.indices.forEach { if (isCarry) area.createCarryOf(it) else area.createDistanceAndElevation(it, viewModel) }
        viewModel.distanceAndElevation.set(list)
        // Each anchor is the midpoint of its segment; its index lines up with activeViews.
        points.zipWithNext().forEachIndexed { index, (from, to) ->
            val anchor = viewModel.calcPointBetweenViewTranslate(from, to, CourseMapViewModel.PointBetweenViewType.Half).displayPoint
            labelAnchors += anchor
            val deView = area.activeViews.getOrNull(index) ?: return@forEachIndexed
            // A label is moved beside its point once it has been measured.
            if (deView.view.width > 0) deView.shift(anchor.x, anchor.y)
            else deView.view.addOnLayoutChangeListener(PointDistanceLayoutListener(deView, anchor))
        }
    }

    private fun drawLabelUnderLines(canvas: Canvas) {
        pointLayout.pointToPointYardArea.activeViews.forEachIndexed { index, label ->
            val anchor = labelAnchors.getOrNull(index) ?: return@forEachIndexed
            // The yellow resource only seeds the paint; the label's baseLineColor overrides it.
            val paint = linePaint(R.color.yellow).apply { color = label.fuchidoriText.baseLineColor }
            // The underline runs from the segment midpoint to the label's near edge.
            val end = if (label.fuchidoriText.getFuchidoriTextView().isShiftRight) label.view.x + label.view.width else label.view.x
            canvas.drawLine(anchor.x, anchor.y, end, anchor.y, paint)
        }
    }

    /**
     * ピン位置モード：グリーンの奥・中央・手前と、ピンからグリーン端までの目盛り（メートル）
     */
    private fun updatePinLayer(hole: HoleModel) {
        val layer = pointLayout.pinPointLayout
        layer.root.visibility = if (isPinPositionMode) View.VISIBLE else View.GONE
        if (!isPinPositionMode) return
        place(layer.greenEdgeBack, viewModel.greenEdgeBackPoint.value)
        place(layer.greenEdgeCenter, viewModel.greenEdgeCenterPoint.value)
        place(layer.greenEdgeFront, viewModel.greenEdgeFrontPoint.value)
        val ends = pinRulerEnds() ?: return
        val (pinX, pinY) = pin().point.value?.let { display(it) } ?: return
        // Pixels per metre turn ruler lengths into metres: 150 px at 10 px/m reads 15.
        val pixelPerMeter = viewModel.dpPerMeter(hole)
        listOf(layer.pinPositionTop, layer.pinPositionRight, layer.pinPositionBottom, layer.pinPositionLeft)
            .zip(listOf(layer.topToPinMeterView, layer.rightToPinMeterView, layer.bottomToPinMeterView, layer.leftToPinMeterView))
            .forEachIndexed { index, (pointView, meterView) ->
                val (x, y) = ends[index]
                pointView.translationX = x - pointView.correctX()
                pointView.translationY = y - pointView.correctY()
                meterView.text = (hypot(x - pinX, y - pinY) / pixelPerMeter).roundToInt().toString()
                // Each metre label sits halfway between the pin and its ruler end.
                meterView.translationX = (x + pinX) / 2
                meterView.translationY = (y + pinY) / 2
            }
        layer.drawPinPositionLineView.invalidate()
    }

    /** ピンを通る縦横の線がグリーンの奥・右・手前・左の端に届く点（回転後の画面座標） */
    private fun pinRulerEnds(): List<Pair<Float, Float>>? {
        // Returns null if any point is missing, so no partial ruler is drawn.
        val (pinX, pinY) = pin().point.value?.let { display(it) } ?: return null
        val top = viewModel.greenEdgeBackPoint.value?.let { display(it) } ?: return null
        val right = viewModel.greenEdgeRightPoint.value?.let { display(it) } ?: return null
        val bottom = viewModel.greenEdgeFrontPoint.value?.let { display(it) } ?: return null
        val left = viewModel.greenEdgeLeftPoint.value?.let { display(it) } ?: return null
        // Ends are top, right, bottom, left. Top and bottom keep the pin's x, and right and left
        // keep its y, in turned screen coordinates.
        return listOf(pinX to top.second, right.first to pinY, pinX to bottom.second, left.first to pinY)
    }

    private fun drawPinRulers(canvas: Canvas) {
        // The ruler layer draws nothing outside pin mode.
        if (!isPinPositionMode) return
        val (pinX, pinY) = pin().point.value?.let { display(it) } ?: return
        val paint = linePaint(R.color.white)
        pinRulerEnds()?.forEach { (x, y) -> canvas.drawLine(pinX, pinY, x, y, paint) }
    }

    /**
     * 同心円：現在地（ティー）と狙う地点を中心に 50 ヤードごと
     */
    private fun updateConcentrically(hole: HoleModel) {
        // Without a button notice no circles are shown.
        val mode = mainViewModel.concentricallyButtonPushNotice.value ?: ConcentricallyButton.None
        // Both circle sets are hidden in pin mode.
        val showLocation = !isPinPositionMode && (mode == ConcentricallyButton.CurrentPosition || mode == ConcentricallyButton.AllView)
        val showGreen = !isPinPositionMode && (mode == ConcentricallyButton.Green || mode == ConcentricallyButton.AllView)
        binding.concentrically.visibility = if (showLocation || showGreen) View.VISIBLE else View.GONE
        with(binding.concentrically.layoutCourseMapConcentricallyBinding) {
            listOf(
                concentricallyLocationDrawingView, concentricallyLocationYard11, concentricallyLocationYard12,
                concentricallyLocationYard13, concentricallyLocationYard14, concentricallyLocationYard21,
                concentricallyLocationYard22, concentricallyLocationYard23, concentricallyLocationYard24,
                concentricallyLocationYard31, concentricallyLocationYard32, concentricallyLocationYard33,
                concentricallyLocationYard34
            ).forEach { it.visibility = if (showLocation) View.VISIBLE else View.INVISIBLE }
            listOf(
                concentricallyGreenDrawingView, concentricallyGreenYard11, concentricallyGreenYard12,
                concentricallyGreenYard13, concentricallyGreenYard14, concentricallyGreenYard21,
                concentricallyGreenYard22, concentricallyGreenYard23, concentricallyGreenYard24,
                concentricallyGreenYard31, concentricallyGreenYard32, concentricallyGreenYard33,
                concentricallyGreenYard34
            ).forEach { it.visibility = if (showGreen) View.VISIBLE else View.INVISIBLE }
            // resetScale runs before hole.scale is read, here and in drawConcentrically.
            viewModel.resetScale(hole)
            if (showLocation) basePoint()?.let { binding.concentrically.translateConcentricallyLocationYard(it, hole.scale) }
            if (showGreen) viewModel.greenEdgePoint.value?.let { binding.concentrically.translateConcentricallyGreenYard(it, hole.scale) }
            concentricallyLocationDrawingView.invalidate()
            concentricallyGreenDrawingView.invalidate()
        }
    }

    private fun drawConcentrically(canvas: Canvas, isLocation: Boolean) {
        val hole = hole() ?: return
        val point = (if (isLocation) basePoint() else viewModel.greenEdgePoint.value) ?: return
        viewModel.resetScale(hole)
        // The largest circle comes from the shared view model, separately for location and green.
        val maxYard = mainViewModel.getConcentricallyMaxYard(isLocation)
        if (isLocation) binding.concentrically.drawLocationConcentrically(point, canvas, maxYard, hole.scale)
        else binding.concentrically.drawGreenConcentrically(point, canvas, maxYard, hole.scale)
    }

    /**
     * 表示中のホールなら、現在地（ティー）からピン・グリーン奥・中央・手前までのヤードを情報欄へ渡す
     */
    private fun publishGreenDistances(hole: HoleModel) {
        // Only the hole shown writes the shared green distances.
        if (!mainViewModel.isCurrentHole(position)) return
        val base = basePoint()
        // The yard is null when either the base point or the target point is missing.
        fun yard(point: Point?) = if (base == null || point == null) null else viewModel.calcPointToPointYard(base, point, hole).toString()
        mainViewModel.locationPointToBackYard.value = yard(viewModel.greenEdgeBackPoint.value)
        mainViewModel.locationPointToCenterYard.value = yard(viewModel.greenEdgeCenterPoint.value)
        mainViewModel.locationPointToFrontYard.value = yard(viewModel.greenEdgeFrontPoint.value)
        // The pin yard is published only once the pin has been placed.
        mainViewModel.locationPointToPinPositionYard.value =
            if (mainViewModel.isSetPinPoint(position)) yard(mainViewModel.pinPointNullable(position)) else null
    }

    /** 地点の画面上の位置（マップが回転していればその分も回す） */
    private fun display(point: Point): Pair<Float, Float> {
        val degree = attacher.currentDegree()
        // With no rotation the display point is used as is; otherwise it is turned by the map's
        // current angle.
        return if (degree == 0f) point.displayPoint.x to point.displayPoint.y
        else viewModel.rotatedPoint(point.displayPoint.x, point.displayPoint.y, 0.0, Math.toRadians(degree.toDouble()))
    }

    /**
     * ポイントのビューを地点に合わせて移動する（ビューの中心補正込み）。地点がなければ隠す
     */
    private fun place(view: PointView?, point: Point?) {
        // A marker that has not been added yet is ignored.
        view ?: return
        if (point == null) {
            // INVISIBLE keeps the view laid out for when its point returns.
            view.visibility = View.INVISIBLE
            return
        }
        view.visibility = View.VISIBLE
        val (x, y) = display(point)
        // correctX and correctY offset the view so its anchor sits on the point.
        view.translationX = x - view.correctX()
        view.translationY = y - view.correctY()
    }

    /**
     * Makes a new 1 dp stroke paint on every call.
     */
    private fun linePaint(colorId: Int) = Paint().apply {
        color = ContextCompat.getColor(requireContext(), colorId)
        strokeWidth = PointConverter.dp2Px(1f)
        style = Paint.Style.STROKE
    }

    companion object {
        /** これより短いタッチはポイントの削除とみなす（ミリ秒） */
        private const val TAP_REMOVE_TIME = 200

        /**
         * Stores position in the arguments with putInt, the counterpart of the Arg delegate on
         * position.
         */
        @JvmStatic
        fun newInstance(position: Int) = CourseMapFragment().apply { putInt(::position, position) }
    }
}
