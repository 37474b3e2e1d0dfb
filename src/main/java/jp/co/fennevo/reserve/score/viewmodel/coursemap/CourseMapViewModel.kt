/*
 * Holds the state behind a zoomable, rotatable golf hole map and converts positions between hole
 * pixels, unscaled map coordinates and on-screen coordinates. setDocumentSizePixel must run before
 * any method that reads svgSizeToPixel, and golfCourseMapProperty must be assigned before
 * createPoint, rotation or padding are used. initializeGreenEdgeMaxMin must run for the main green
 * before updateViewTranslate or any main green-edge lookup. Hole positions come from
 * hole.createPoint or the hole's object points, which depend on the scale last set through
 * resetScale; they then pass through createPoint into LiveData fields the view observes. When zoom
 * or pan changes, updateViewTranslate rebuilds every held point from its unscaled coordinates so
 * display positions follow the new scale and rect.
 */
package jp.co.fennevo.reserve.score.viewmodel.coursemap

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import android.location.Location
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.model.coursemap.CoursePoint
import jp.co.fennevo.reserve.score.model.coursemap.HoleModel
import jp.co.fennevo.reserve.score.model.coursemap.ObjectPoint
import jp.co.fennevo.reserve.score.presentation.common.customview.coursemap.Point
import jp.co.fennevo.reserve.score.presentation.common.customview.coursemap.pointarea.PointToPointYardArea
import jp.co.fennevo.reserve.score.utils.DateTimeUtils
import jp.co.fennevo.reserve.score.utils.MapUtils
import jp.co.fennevo.reserve.score.utils.PointConverter
import jp.co.fennevo.reserve.score.utils.tracking.FirebaseCrashlyticsLog
import jp.co.fennevo.reserve.score.utils.tracking.ScoreApp1660Exception
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sin

class CourseMapViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Size of the map image as drawn on screen before zoom, set by setDocumentSizePixel; it is
     * lateinit, so any read before that call throws, and padding, bitmap resizing, hole scale
     * resets and border checks all depend on it.
     */
    private lateinit var svgSizeToPixel: Size
    /**
     * Bounding edge points of the main green, filled by initializeGreenEdgeMaxMin and rebuilt at
     * the current scale by updateViewTranslate, which reads it without a guard.
     */
    private lateinit var mainGreenEdgePoint: GreenEdge
    /**
     * Edge points of the sub green; stays null until initializeGreenEdgeMaxMin runs for the sub
     * side, and greenEdge(SUB) throws while it is null.
     */
    private var subGreenEdgePoint: GreenEdge? = null
    /**
     * Stored unscaled; getPaddingLeft multiplies it by the current scale when a LatLon point is
     * placed.
     */
    private var paddingLeft = 0f  // 画面サイズに対して画像サイズが小さい時に生まれる padding
    /**
     * Besides the centring slack, this includes the height gap between the map property and the
     * render area, as worked out in calcMapPadding.
     */
    private var paddingTop = 0f // 画面サイズに対して画像サイズが小さい時に生まれる padding

    // 現在何ラジアン回転しているか
    private var mainGreenRadian = 0.0
    /**
     * Both headings are copied from the hole by setGreenRadian; the sub value keeps its previous
     * value when the hole has no sub heading.
     */
    private var subGreenRadian = 0.0
    var isPinPositionModeOn = false
    /**
     * Shared map size, visible rect and zoom; createPoint, rotation and padding read its scale and
     * rect at call time, so a point built before a change keeps the old scale until
     * updateViewTranslate or updatePointScale rebuilds it.
     */
    lateinit var golfCourseMapProperty: GolfCourseMapProperty

    var isInitialized = false             // 初期化済みかどうか
    var isFirstUpdateTeePoint = true      // 初めてTeePoint
    /**
     * Hazard positions sorted top to bottom by unscaled y, published by getHazardAll.
     */
    val sortedHazardPointList = MutableLiveData<ArrayList<Point>>()

    // LiveData
    // ユーザー位置
    val userLocationPoint = MutableLiveData<Point>()

    /**
     * Target green point set by updateGreenEdgePoint; calc230or260YardPoint throws while it is
     * unset.
     */
    val greenEdgePoint = MutableLiveData<Point>()
    /**
     * Set from the hole's tee data by updateTeePoint(hole, no), or from a screen touch by
     * updateTeePoint(x, y).
     */
    val teePoint = MutableLiveData<Point>()

    // タップ位置
    val userTapPoint1 = MutableLiveData<Point>()
    val userTapPoint2 = MutableLiveData<Point>()
    val userTapPoint3 = MutableLiveData<Point>()
    // 距離計測開始位置
    val carryInstrumentationStartPoint = MutableLiveData<Point>()
    val carryInstrumentationFinishPoint = MutableLiveData<Point>()
    /**
     * Back, centre and front green points are filled together by setPinPositionFrontCenterBack.
     */
    val greenEdgeBackPoint = MutableLiveData<Point>()
    val greenEdgeCenterPoint = MutableLiveData<Point>()
    val greenEdgeFrontPoint = MutableLiveData<Point>()
    /**
     * Left and right green points are copied from the stored GreenEdge by setGreenHorizontalEdge.
     */
    val greenEdgeLeftPoint = MutableLiveData<Point>()
    val greenEdgeRightPoint = MutableLiveData<Point>()
    /**
     * Rows of distance and elevation figures exposed through data binding; starts as an empty
     * list.
     */
    val distanceAndElevation = ObservableField<List<DistanceAndElevation>>(listOf())

    // 以下debug用value
    val userLatitudeValue = MutableLiveData<String>()
    val userLongitudeValue = MutableLiveData<String>()
    val accuracy = MutableLiveData<String>()
    val datetime = MutableLiveData<String>()
    val maxScaleValue = MutableLiveData<String>()
    val nowScaleValue = MutableLiveData<String>()
    val getPointTimeValue = MutableLiveData<String>()

    /**
     * Works out the padding that centres the rendered map, using svgSizeToPixel, so
     * setDocumentSizePixel must run first.
     */
    fun calcMapPadding(realRenderArea: Size, fixedPadding: Float) {
        // Example: property height 2000 and render height 1800 give 200; with render height 1800
        // and svg height 1600, another 100 is added, so paddingTop is 300.
        var yPadding = golfCourseMapProperty.height - realRenderArea.height
        // Example: render width 1080 and svg width 1000 give xPadding 40; a render area no wider
        // than the svg adds nothing beyond fixedPadding.
        val xPadding = if (realRenderArea.width > svgSizeToPixel.width)
            (realRenderArea.width - svgSizeToPixel.width) / 2
        else
            0f
        paddingLeft = fixedPadding + xPadding
        if (realRenderArea.height > svgSizeToPixel.height)
            yPadding += (realRenderArea.height - svgSizeToPixel.height) / 2
        paddingTop = yPadding
    }

    /**
     * A null hole leaves the user point unchanged; a null location places the user on tee 1
     * instead.
     */
    fun updateUserLocationPoint(hole: HoleModel?, userLocationOptimizedPoint: CourseMapMainViewModel.LocationInfo?) {
        if (hole != null) {
            // Sets the hole scale to the current zoom so hole.createPoint returns pixels that
            // match the LatLon branch of createPoint.
            resetScale(hole)
            if (userLocationOptimizedPoint != null) {
                val newPoint = hole.createPoint(userLocationOptimizedPoint.latitude, userLocationOptimizedPoint.longitude)
                userLocationPoint.value = createPoint(
                    newPoint.pixelX.toFloat(),
                    newPoint.pixelY.toFloat(),
                    Point.Base.LatLon
                )
            } else {
                // Without a location, a hole lacking tee number 1 throws instead of leaving the
                // point empty.
                val tee = hole.getTee(1) ?: throw RuntimeException("1番のTeeが存在しない")
                val point = tee.point
                userLocationPoint.value = createPoint(
                    point.pixelX.toFloat(),
                    point.pixelY.toFloat(),
                    Point.Base.LatLon
                )
            }
        }
    }

    /**
     * Example: if the hole scale comes out at 0.5 and the screen is 405 dp wide, widthRatio is 5
     * and the result is 2.5; anything under 1 is raised to 1.
     */
    fun calcMaximumScale(screenWidth: Int, hole: HoleModel): Float {
        // Leaves the hole scaled to the unzoomed width in dp, so later code that needs zoomed
        // pixels must call resetScale again.
        hole.resetScale(PointConverter.px2Dp(svgSizeToPixel.width))
        val widthRatio = PointConverter.px2Dp(screenWidth.toDouble()) / 81
        val maximumScale = hole.scale * widthRatio
        return (if (maximumScale < 1) 1.0 else maximumScale).toFloat()
    }

    /**
     * Fits the map into the render area at realRatio (width over height); example: area 1000x2000
     * (ratio 0.5) with realRatio 0.8 is width-bound and gives 1000x1250.
     */
    fun setDocumentSizePixel(realRatio: Float, realRenderArea: Size, bottomPadding: Float) {
        svgSizeToPixel = if (realRenderArea.ratio < realRatio) {
            // 画面とsvgのアスペクト比を見比べて上下に余白が出ます
            Size(realRenderArea.width, (realRenderArea.width / realRatio))
        } else {
            // Height-bound case: the bottom padding is removed first, then the width follows from
            // the ratio.
            Size(((realRenderArea.height - bottomPadding) * realRatio), (realRenderArea.height - bottomPadding))
        }
    }

    // 距離計測中のタッチごとに値を変える
    fun getNewUserTapPoint(inputX: Float, inputY: Float) = createPoint(inputX, inputY, Point.Base.ScaledDisplayCoordinate)
    /**
     * Tap points take raw screen touches; ScaledDisplayCoordinate removes the rect offset so the
     * point stays tied to the map while panning.
     */
    fun updateUserTapPoint1(inputX: Float, inputY: Float) {
        userTapPoint1.value = createPoint(inputX, inputY, Point.Base.ScaledDisplayCoordinate)
    }
    fun updateUserTapPoint2(inputX: Float, inputY: Float) {
        userTapPoint2.value = createPoint(inputX, inputY, Point.Base.ScaledDisplayCoordinate)
    }
    fun updateUserTapPoint3(inputX: Float, inputY: Float) {
        userTapPoint3.value = createPoint(inputX, inputY, Point.Base.ScaledDisplayCoordinate)
    }
    // TeePoint変更
    fun updateTeePoint(inputX: Float, inputY: Float) {
        teePoint.value = createPoint(inputX, inputY, Point.Base.ScaledDisplayCoordinate)
    }
    // 距離計測
    fun updatePinPoint(pinPoint: MutableLiveData<Point>, inputX: Float, inputY: Float) {
        // Writes into whichever pin LiveData the caller passes, so the same path serves the main
        // and sub pins.
        pinPoint.value = createPoint(inputX, inputY, Point.Base.ScaledDisplayCoordinate)
    }
    // 距離計測
    fun updateCarryInstrumentationStartPoint(inputX: Float, inputY: Float, base: Point.Base) {
        // The caller chooses the base, so a start point can come from a touch or from hole pixel
        // data.
        carryInstrumentationStartPoint.value = createPoint(inputX, inputY, base)
    }
    // 距離計測：終了位置を変える
    fun updateCarryInstrumentationFinishPoint(inputX: Float, inputY: Float, base: Point.Base) {
        carryInstrumentationFinishPoint.value = createPoint(inputX, inputY, base)
    }
    // 表示中の各ポイントを現在のスケールで再計算する
    fun updateViewTranslate(pin: CourseMapMainViewModel.Pin) {


        // ユーザー位置更新
        userLocationPoint.value?.let {
            // Every held point is rebuilt from its unscaled coordinates with DisplayCoordinate,
            // which multiplies by the current scale and records the current rect offset; call this
            // after each change to golfCourseMapProperty scale or rect. Reassigning value also
            // notifies observers.
            userLocationPoint.value = createPoint(
                it.nonScalePoint.x,
                it.nonScalePoint.y,
                Point.Base.DisplayCoordinate
            )
        }
        // ピン更新
        pin.main.point.value?.let {
            pin.main.point.value = createPoint(
                it.nonScalePoint.x,
                it.nonScalePoint.y,
                Point.Base.DisplayCoordinate
            )
        }
        pin.sub.point.value?.let {
            pin.sub.point.value = createPoint(
                it.nonScalePoint.x,
                it.nonScalePoint.y,
                Point.Base.DisplayCoordinate
            )
        }
        // グリーン更新
        greenEdgePoint.value?.let {
            greenEdgePoint.value = createPoint(
                it.nonScalePoint.x,
                it.nonScalePoint.y,
                Point.Base.DisplayCoordinate
            )
        }
        // ティー位置更新
        teePoint.value?.let {
            teePoint.value = createPoint(
                it.nonScalePoint.x,
                it.nonScalePoint.y,
                Point.Base.DisplayCoordinate
            )
        }

        //  タップポイント位置更新
        userTapPoint1.value?.let {
            userTapPoint1.value = createPoint(
                it.nonScalePoint.x,
                it.nonScalePoint.y,
                Point.Base.DisplayCoordinate
            )
        }
        userTapPoint2.value?.let {
            userTapPoint2.value = createPoint(
                it.nonScalePoint.x,
                it.nonScalePoint.y,
                Point.Base.DisplayCoordinate
            )
        }
        userTapPoint3.value?.let {
            userTapPoint3.value = createPoint(
                it.nonScalePoint.x,
                it.nonScalePoint.y,
                Point.Base.DisplayCoordinate
            )
        }
        // ハザード更新
        sortedHazardPointList.value?.let {
            // Maps into a new list and reassigns it, so observers get one update for the whole
            // hazard set.
            sortedHazardPointList.value = ArrayList(it.map { point ->
                createPoint(
                    point.nonScalePoint.x,
                    point.nonScalePoint.y,
                    Point.Base.DisplayCoordinate
                )
            })
        }


        // Carry measurement points are rescaled like the others so the measured line stays on the
        // map after zoom.
        carryInstrumentationStartPoint.value?.let {
            carryInstrumentationStartPoint.value =
                createPoint(
                    it.nonScalePoint.x,
                    it.nonScalePoint.y,
                    Point.Base.DisplayCoordinate
                )
        }
        carryInstrumentationFinishPoint.value?.let {
            carryInstrumentationFinishPoint.value =
                createPoint(
                    it.nonScalePoint.x,
                    it.nonScalePoint.y,
                    Point.Base.DisplayCoordinate
                )
        }
        greenEdgeLeftPoint.value?.let {
            greenEdgeLeftPoint.value = createPoint(
                it.nonScalePoint.x,
                it.nonScalePoint.y,
                Point.Base.DisplayCoordinate
            )
        }
        greenEdgeRightPoint.value?.let {
            greenEdgeRightPoint.value = createPoint(
                it.nonScalePoint.x,
                it.nonScalePoint.y,
                Point.Base.DisplayCoordinate
            )
        }
        greenEdgeBackPoint.value?.let {
            greenEdgeBackPoint.value = createPoint(
                it.nonScalePoint.x,
                it.nonScalePoint.y,
                Point.Base.DisplayCoordinate
            )
        }
        greenEdgeCenterPoint.value?.let {
            greenEdgeCenterPoint.value = createPoint(
                it.nonScalePoint.x,
                it.nonScalePoint.y,
                Point.Base.DisplayCoordinate
            )
        }
        greenEdgeFrontPoint.value?.let {
            greenEdgeFrontPoint.value = createPoint(
                it.nonScalePoint.x,
                it.nonScalePoint.y,
                Point.Base.DisplayCoordinate
            )
        }

        //  main グリーンの GreenEdge を計算
        val mainLeftGreenEdge = createPoint(
            mainGreenEdgePoint.left.nonScalePoint.x,
            mainGreenEdgePoint.left.nonScalePoint.y,
            Point.Base.DisplayCoordinate
        )
        val mainTopGreenEdge = createPoint(
            mainGreenEdgePoint.top.nonScalePoint.x,
            mainGreenEdgePoint.top.nonScalePoint.y,
            Point.Base.DisplayCoordinate
        )
        val mainRightGreenEdge = createPoint(
            mainGreenEdgePoint.right.nonScalePoint.x,
            mainGreenEdgePoint.right.nonScalePoint.y,
            Point.Base.DisplayCoordinate
        )
        val mainBottomGreenEdge = createPoint(
            mainGreenEdgePoint.bottom.nonScalePoint.x,
            mainGreenEdgePoint.bottom.nonScalePoint.y,
            Point.Base.DisplayCoordinate
        )
        // Reading mainGreenEdgePoint here throws if initializeGreenEdgeMaxMin has not run for the
        // main green.
        mainGreenEdgePoint = GreenEdge(mainLeftGreenEdge, mainTopGreenEdge, mainRightGreenEdge, mainBottomGreenEdge)
        // Sub edges are rebuilt only when a sub green was initialised.
        subGreenEdgePoint?.let { sub ->
            val subLeftGreenEdge = createPoint(
                sub.left.nonScalePoint.x,
                sub.left.nonScalePoint.y,
                Point.Base.DisplayCoordinate
            )
            val subTopGreenEdge = createPoint(
                sub.top.nonScalePoint.x,
                sub.top.nonScalePoint.y,
                Point.Base.DisplayCoordinate
            )
            val subRightGreenEdge = createPoint(
                sub.right.nonScalePoint.x,
                sub.right.nonScalePoint.y,
                Point.Base.DisplayCoordinate
            )
            val subBottomGreenEdge = createPoint(
                sub.bottom.nonScalePoint.x,
                sub.bottom.nonScalePoint.y,
                Point.Base.DisplayCoordinate
            )
            subGreenEdgePoint = GreenEdge(subLeftGreenEdge, subTopGreenEdge, subRightGreenEdge, subBottomGreenEdge)
        }
    }

    /**
     * Rotates a point's on-screen position by that green's heading, starting from an unrotated map
     * (current angle 0).
     */
    fun rotatedPoint(point: Point, greenSide: HoleModel.GreenSide): Pair<Float, Float> {
        return rotatedPoint(point.displayPoint.x, point.displayPoint.y, greenSide)
    }

    /**
     * Must run before rotation for a hole, since greenRadian returns whatever was stored last.
     */
    fun setGreenRadian(hole: HoleModel) {
        mainGreenRadian = hole.greenHeading.main
        hole.greenHeading.sub?.let { subGreenRadian = it }
    }

    /**
     * @param displayPointX canvasに合わせたX position
     * @param displayPointY canvasに合わせたY position
     */
    private fun rotatedPoint(displayPointX: Float, displayPointY: Float, greenSide: HoleModel.GreenSide): Pair<Float, Float> {
        // Current angle 0 means the input is treated as a position on the unrotated map.
        return rotatedPoint(displayPointX, displayPointY, 0.0, greenRadian(greenSide))
    }

    /**
     * displayPointX, displayPointYが画面上にあるとき
     * 現在の radian度回転させた x, y を出力する
     *
     * @param displayPointX canvasに合わせたX position
     * @param displayPointY canvasに合わせたY position
     * @param currentRadian 回転ラジアン
     * @param radian 上に向けたい方向を現在のラジアン度いくつで表すか
     * @return rotated x, y
     */
    fun rotatedPoint(displayPointX: Float, displayPointY: Float, currentRadian: Double, radian: Double): Pair<Float, Float> {
        // Removes the rect offset and zoom to get unscaled map coordinates, subtracts the shift
        // that kept the map at currentRadian in positive space, applies the standard 2D rotation
        // (y grows downward, so positive angles turn clockwise on screen), adds the shift for the
        // total angle, then restores zoom and rect offset.
        val left = golfCourseMapProperty.rect?.left ?: 0f
        val top = golfCourseMapProperty.rect?.top ?: 0f
        val (sourceOffsetX, sourceOffsetY) = offsetXY(currentRadian)
        val x = (displayPointX - left) / golfCourseMapProperty.scale - sourceOffsetX
        val y = (displayPointY - top) / golfCourseMapProperty.scale - sourceOffsetY
        val (destinationOffsetX, destinationOffsetY) = offsetXY(currentRadian + radian)

        // Example with scale 1, no rect, map 100 wide and 200 high, radian π/2: point (10, 0)
        // rotates to (0, 10), and the 90° offset (200, 0) moves it to (200, 10).
        return Pair(
            (((x * cos(radian)) - (y * sin(radian)) + destinationOffsetX).toFloat()) * golfCourseMapProperty.scale + left,
            (((y * cos(radian)) + (x * sin(radian)) + destinationOffsetY).toFloat()) * golfCourseMapProperty.scale + top
        )
    }

    /**
     * Returns the shift that puts the bounding box of the map, rotated by radian, back at zero,
     * using the property width and height; example: at 90° offsetX is the height (rotated x runs
     * from -height to 0) and offsetY is 0; at 180° the offsets are width and height.
     */
    private fun offsetXY(radian: Double): Pair<Double, Double> {
        val degree = (Math.toDegrees(radian) + 360) % 360
        val offsetX = when {
            degree <= 90 -> golfCourseMapProperty.height * cos(Math.toRadians(90 - degree))
            degree <= 180 -> degree.let { golfCourseMapProperty.height * cos(Math.toRadians(it - 90)) + golfCourseMapProperty.width * sin(Math.toRadians(it - 90)) }
            degree <= 270 -> degree.let { golfCourseMapProperty.width * cos(Math.toRadians(it - 180)) }
            else -> 0.0
        }
        val offsetY = when {
            degree <= 90 -> 0.0
            degree <= 180 -> degree.let { golfCourseMapProperty.height * sin(Math.toRadians(it - 90)) }
            degree <= 270 -> degree.let { golfCourseMapProperty.height * cos(Math.toRadians(it - 180)) + golfCourseMapProperty.width * sin(Math.toRadians(it - 180)) }
            else -> golfCourseMapProperty.width * cos(Math.toRadians(degree - 270))
        }
        return Pair(offsetX, offsetY)
    }

    // Bitmapと比率からピクセルに合わせ直す
    fun resizeBitmap(bitmap: Bitmap, realAspect: Double): Bitmap {
        // The output always has the property width and height; the source is first stretched to
        // realAspect, then drawn scaled to the rendered map size and shifted by the padding.
        val originalBitmap = Bitmap.createBitmap(golfCourseMapProperty.width, golfCourseMapProperty.height, Bitmap.Config.ARGB_8888)
        // Example: a 500x500 bitmap with realAspect 0.5 and svg ratio 0.4 keeps its width and
        // becomes 500x1000; otherwise it keeps its height and the width follows.
        val resizedBitmap = if (svgSizeToPixel.ratio < realAspect) {
            // 画面とsvgのアスペクト比を見比べて余白が出る場合の処理
            val resizedBitmapHeight = (bitmap.width / realAspect).toInt()
            Bitmap.createScaledBitmap(bitmap, bitmap.width, resizedBitmapHeight, true)
        } else {
            val resizedBitmapWidth = (bitmap.height * realAspect).toInt()
            Bitmap.createScaledBitmap(bitmap, resizedBitmapWidth, bitmap.height, true)
        }
        val scaledBitmap = svgSizeToPixel.let {
            // Scale factor from the resized bitmap to svgSizeToPixel, taken along the same axis
            // that was kept when resizing.
            if (it.ratio < realAspect) { it.width / resizedBitmap.width } else { it.height / resizedBitmap.height }
        }

        val canvas = Canvas(originalBitmap)
        canvas.scale(scaledBitmap, scaledBitmap)
        // Padding is divided by the scale because the canvas is already scaled, so the image lands
        // paddingLeft and paddingTop output pixels in.
        canvas.drawBitmap(resizedBitmap, paddingLeft / scaledBitmap, paddingTop / scaledBitmap, null)
        return originalBitmap
    }

    /**
     * from と to の間の点 (中点または三等分点) を求める
     */
    fun calcPointBetweenViewTranslate(from: Point, to: Point, type: PointBetweenViewType): Point {
        // Works on unscaled coordinates and returns a DisplayCoordinate point, so the result is
        // placed at the current zoom.
        val fromPoint = from.nonScalePoint
        val toPoint = to.nonScalePoint

        val point =
            if (type == PointBetweenViewType.Half) {
                createPoint((fromPoint.x + toPoint.x) / 2, (fromPoint.y + toPoint.y) / 2, Point.Base.DisplayCoordinate)
            } else {
                val betweenX =
                    (abs(fromPoint.x - toPoint.x) / 3) * (if (type == PointBetweenViewType.ThirdTop) 2 else 1) * (if (fromPoint.x < toPoint.x) 1 else -1)
                val betweenY =
                    (abs(fromPoint.y - toPoint.y) / 3) * (if (type == PointBetweenViewType.ThirdTop) 2 else 1) * (if (fromPoint.y < toPoint.y) 1 else -1)
                createPoint(fromPoint.x + betweenX, fromPoint.y + betweenY, Point.Base.DisplayCoordinate)
            }
        return point
    }

    /**
     * Resets the hole scale first so object pixels match the current zoom, then publishes and
     * returns the same sorted list.
     */
    fun getHazardAll(hole: HoleModel) : ArrayList<Point> {
        resetScale(hole)
        // Drops the ten EDGE, CENTER, END, LEFT and RIGHT types for sides 1 and 2 and keeps every
        // other object as a hazard.
        val sortedHazardPointList = hole.objects.filter {
            it.type != ObjectPoint.Type.EDGE1 &&
                    it.type != ObjectPoint.Type.CENTER1 &&
                    it.type != ObjectPoint.Type.END1 &&
                    it.type != ObjectPoint.Type.LEFT1 &&
                    it.type != ObjectPoint.Type.RIGHT1 &&
                    it.type != ObjectPoint.Type.EDGE2 &&
                    it.type != ObjectPoint.Type.CENTER2 &&
                    it.type != ObjectPoint.Type.END2 &&
                    it.type != ObjectPoint.Type.LEFT2 &&
                    it.type != ObjectPoint.Type.RIGHT2
        }.toMutableList().map {
            createPoint(it.point.pixelX.toFloat(), it.point.pixelY.toFloat(), Point.Base.LatLon)
        }.sortedWith(compareBy { it.nonScalePoint.y }).let { ArrayList(it) }
        this.sortedHazardPointList.value = sortedHazardPointList
        return sortedHazardPointList
    }

    /**
     * bestPinScale 自動ピン合わせ
     * ピンネーム無しの ピンとピンの一番遠い位置 (画面に対しどちらが遠いかを比較) が、GreenEdge程の大きさに収まる最大の倍率
     * @return 倍率
     */
    fun calcAutoScale(rootViewSize: Pair<Int, Int>, baseView1CenterPoint: Pair<Float, Float>, baseView2CenterPoint: Pair<Float, Float>): Float {
        // pin付近を中心に 表示1/3 以上をgreenEdgeの範囲とする
        val viewRatio = 3
        // Integer division: a 1000 px view gives 333, so the distance limit is 667, about two
        // thirds of the view.
        val moveLimitX = rootViewSize.first / viewRatio
        val moveLimitY = rootViewSize.second / viewRatio
        var bestPinScale = 1f
        // Steps the scale up from 1 in 0.01 increments until the two points would be too far apart
        // on screen or the maximum scale is passed.
        while (true) {
            val baseView1 = createPoint(baseView1CenterPoint.first, baseView1CenterPoint.second, Point.Base.DisplayCoordinate)
            val baseView2 = createPoint(baseView2CenterPoint.first, baseView2CenterPoint.second, Point.Base.DisplayCoordinate)
            // Example: a 200 px horizontal gap in a 900 px view (limit 600) stops just after the
            // scale passes 3.0.
            if (abs(baseView1.nonCorrectPoint.x - baseView2.nonCorrectPoint.x) * bestPinScale > rootViewSize.first - moveLimitX ||
                abs(baseView1.nonCorrectPoint.y - baseView2.nonCorrectPoint.y) * bestPinScale > rootViewSize.second - moveLimitY
            ) {
                // pin先端 pin終端の距離
                break
            } else if (bestPinScale > golfCourseMapProperty.maximumScale) {
                // The scale can overshoot the maximum by one step before this check, so it is
                // clamped back to maximumScale.
                bestPinScale = golfCourseMapProperty.maximumScale
                break
            }
            // Float steps of 0.01 accumulate rounding error, which the hundredths comparison below
            // tolerates.
            bestPinScale += 0.01f
        }
        val floatScale = bestPinScale
        // Compares truncated hundredths; a match returns the current scale exactly so callers see
        // no change.
        if ((floatScale * 100).toInt() == (golfCourseMapProperty.scale * 100).toInt()) {
            // 小数点第2位までで同じ値なら何もしない
            return golfCourseMapProperty.scale
        }
        return floatScale
    }

    /**
     * 1フレームの移動量を計算する
     * @param moveAmount ユーザーがスライドした距離
     * @return 加速度減速度が適用された実際の移動量
     */
    fun calc1FrameMoveAmount(
        moveAmount: Float
    ): Float {
        // Moves above 4 pass through at full size; smaller moves are damped quadratically, and
        // both cases keep the sign.
        val moveAmountMax = 4f
        val perMinusMoveAmount =
            if (abs(moveAmount) > moveAmountMax) {
                moveAmount
            } else {
                // Example: 2 becomes 2*2/4 = 1 and then 0.4 after the final factor; at exactly 4
                // both branches give 4, so the curve has no jump.
                abs(moveAmount) * moveAmount / moveAmountMax
            }
        // Example: a slide of 10 moves the map 4 in one frame.
        return 0.4f * perMinusMoveAmount
    }

    /**
     * True when x is right of the map's horizontal middle (half svg width plus left padding),
     * scaled by zoom and shifted by the rect offset.
     */
    fun isViewOverBorderLine(x: Float): Boolean {
        val left = golfCourseMapProperty.rect?.left ?: 0f
        return x > (svgSizeToPixel.width / 2 + paddingLeft) * golfCourseMapProperty.scale + left
    }

    /**
     * Uses the requested tee if it exists; otherwise picks the tee whose number is nearest to no.
     */
    fun updateTeePoint(hole: HoleModel, no: Int) {
        resetScale(hole)
        var tee = hole.getTee(no)
        if (tee == null) {
            val arrayList = ArrayList<Int>()
            for (teeNo in hole.tees.map { it.no }.sortedBy { it }) {
                arrayList.add(teeNo)
            }

            // An empty tee list makes this index access throw.
            var nearTee = arrayList[0]
            var nearTeeNumberDiff = abs(nearTee - no)

            // Ties keep the lower number because the comparison is strict; example: tees 1, 3 and
            // 5 with no 4 give 3.
            for (teeNo in arrayList) {
                val diff = teeNo - no
                if (nearTeeNumberDiff > abs(diff)) {
                    nearTeeNumberDiff = abs(diff)
                    nearTee = teeNo
                }
            }
            tee = hole.getTee(nearTee)
        }

        tee?.let {
            val point = it.point
            teePoint.value = createPoint(
                point.pixelX.toFloat(),
                point.pixelY.toFloat(),
                Point.Base.LatLon
            )
        }
    }

    /**
     * 距離計算を行う 2点のサイズ感
     * @param from Point
     * @param to Point
     * @param hole HoleModel
     * @return yard
     */
    fun calcPointToPointYard(from: Point?, to: Point?, hole: HoleModel): Int {
        // Rounds to whole yards; a missing point comes back as -1.
        return calcPointToPointYardDouble(from, to, hole).roundToInt()
    }
    /**
     * Uses the unscaled coordinates of both points, so the result does not depend on zoom.
     */
    fun calcPointToPointYardDouble(from: Point?, to: Point?, hole: HoleModel): Double {
        if (from == null) return -1.0
        if (to == null) return -1.0
        val fromX = from.nonScalePoint.x
        val fromY = from.nonScalePoint.y
        val toX = to.nonScalePoint.x
        val toY = to.nonScalePoint.y

        // Sets the hole to the unzoomed width to match nonScalePoint; this leaves the hole at that
        // scale for later callers.
        hole.resetScale(svgSizeToPixel.width)
        val distance = MapUtils.meter2yard(CoursePoint.calcDistance(fromX, fromY, toX, toY, hole))
        // A NaN distance is logged with the inputs and then returned, since the 999 cap comparison
        // is false for NaN.
        if (distance.isNaN()) {
            FirebaseCrashlyticsLog.sendNotCriticalAlert(ScoreApp1660Exception(), mapOf(
                "fromX" to fromX.toString(),
                "fromY" to fromY.toString(),
                "toX" to toX.toString(),
                "toY" to toY.toString(),
                "scale" to hole.scale.toString()
            ))
        }
        // Distances above 999 yards are capped at 999.
        return (if (distance > 999) 999.0 else distance)
    }

    /**
     * Throws RuntimeException with the green type name when the hole lacks that green point.
     */
    fun getGreenEdgePoint(hole: HoleModel, greenSide: HoleModel.GreenSide, greenType: HoleModel.ToGreenType): Point {
        resetScale(hole)
        return hole.getGreens(greenSide)[greenType]?.point?.let {
            createPoint(
                it.pixelX.toFloat(),
                it.pixelY.toFloat(),
                Point.Base.LatLon
            )
        } ?: throw RuntimeException("データ不備：${greenType.name}が設定されていない。")
    }

    /**
     * Counts a touch as a drag once more than baseTime milliseconds have passed since touch down.
     */
    fun isDrag(touchDownTime: Long, baseTime: Int): Boolean {
        return DateTimeUtils.epochMsNow() - touchDownTime > baseTime
    }

    /**
     * A null rect makes both edge checks false.
     */
    fun isTouchLeftEdge() = golfCourseMapProperty.rect?.left == 0f
    fun isTouchRightEdge() = golfCourseMapProperty.rect?.right == golfCourseMapProperty.width.toFloat()

    /**
     * Writes the chosen green point into the main or sub pin, depending on greenSide.
     */
    fun updatePinPoint(hole: HoleModel, greenSide: HoleModel.GreenSide, green: HoleModel.ToGreenType, pin: CourseMapMainViewModel.Pin) {
        val objectPoint = getGreenEdge(hole, greenSide, green)
        val point = objectPoint.point
        if (greenSide == HoleModel.GreenSide.MAIN)
            pin.main.point.value = createPoint(
                 point.pixelX.toFloat(),
                 point.pixelY.toFloat(),
                 Point.Base.LatLon
             )
         else
             pin.sub.point.value = createPoint(
                 point.pixelX.toFloat(),
                 point.pixelY.toFloat(),
                 Point.Base.LatLon
             )
     }

     /**
      * The point type comes from the hole data, so greenEdgePoint stays at a surveyed green
      * position until the next call.
      */
     fun updateGreenEdgePoint(hole: HoleModel, greenSide: HoleModel.GreenSide,  green: HoleModel.ToGreenType ) {
         val objectPoint = getGreenEdge(hole, greenSide, green)
         val point = objectPoint.point
         greenEdgePoint.value = createPoint(
             point.pixelX.toFloat(),
             point.pixelY.toFloat(),
             Point.Base.LatLon
         )
     }

    /**
     * The hole keeps this scale as shared state; methods that read hole pixels call this first,
     * while calcPointToPointYardDouble and calcMaximumScale set other scales.
     */
    fun resetScale(hole: HoleModel) {
        hole.resetScale(svgSizeToPixel.width * golfCourseMapProperty.scale)
    }

    /**
     * Returns the squared distance from pt to the segment between the two points, in display
     * coordinates; example: segment (0,0)-(10,0) and pt (5,3) give 9.
     */
    fun distanceToLine(pt: Point, startPt: Point, endPt: Point): Double {
        val ptPoint = pt.displayPoint
        val startPoint = startPt.displayPoint
        val endPoint = endPt.displayPoint

        val x = (endPoint.x - startPoint.x).toDouble()
        val y = (endPoint.y - startPoint.y).toDouble()
        val l2 = x.pow(2.0) + y.pow(2.0)

        // Dot product of (pt - start) with the segment direction; below 0 the nearest point is
        // start, above l2 it is end.
        val scaledProjection = -((startPoint.x - ptPoint.x) * x + (startPoint.y - ptPoint.y) * y)

        return when {
            scaledProjection < 0 -> (startPoint.x.toDouble() - ptPoint.x).pow(2.0) + (startPoint.y.toDouble() - ptPoint.y).pow(2.0)
            scaledProjection > l2 -> (endPoint.x.toDouble() - ptPoint.x).pow(2.0) + (endPoint.y.toDouble() - ptPoint.y).pow(2.0)
            else -> {
                val a = y * (startPoint.x - ptPoint.x)
                val b = x * (startPoint.y - ptPoint.y)
                (a - b).pow(2.0) / l2
            }
        }
    }

    /**
     * Picks an on-screen point between the green and the tee or user: 230 yards from the tee
     * toward the green when the hole is 260 yards or more, else the midpoint.
     */
    fun calc230or260YardPoint(
        teeOrLocationPoint: Point,
        hole: HoleModel
    ): Pair<Float, Float> {
        val green = greenEdgePoint.value ?: throw RuntimeException("greenEdgePointがnull")
        val distance = calcPointToPointYard(green, teeOrLocationPoint, hole).toFloat()
        val ratio =
            if (distance >= 260f) {
                // 230 まで移動.
                val reduceYardFrom = 230f / distance
                // Example: at 300 yards the green weight is 230/300 and the tee weight 70/300, so
                // the point is 230 yards from the tee and 70 from the green.
                val reduceYardTo = (distance - 230f) / distance
                // The two weights always add up to 1, so dividing by their sum leaves the weighted
                // point unchanged.
                val ratioSum = reduceYardFrom + reduceYardTo
                Pair(
                    (green.displayPoint.x * reduceYardFrom + teeOrLocationPoint.displayPoint.x * reduceYardTo) / ratioSum,
                    (green.displayPoint.y * reduceYardFrom + teeOrLocationPoint.displayPoint.y * reduceYardTo) / ratioSum
                )
            } else {
                Pair(
                    (green.displayPoint.x + teeOrLocationPoint.displayPoint.x) / 2,
                    (green.displayPoint.y + teeOrLocationPoint.displayPoint.y) / 2
                )
            }
        return Pair(ratio.first, ratio.second)
    }

    /**
     * 現在のモードによって、サイズを自動合わせするための基準となる Point を選択するために使う
     */
    fun getLocationPointFromNowGpsMode(gpsMode: Boolean): Point? {
        // GPS mode uses the user's location; otherwise the tee point is the reference, and either
        // may be null.
        return if (gpsMode) userLocationPoint.value else teePoint.value
    }


    /**
     * Each lookup throws if the hole lacks that green type.
     */
    fun setPinPositionFrontCenterBack(hole: HoleModel, greenSide: HoleModel.GreenSide) {
        greenEdgeBackPoint.value = getGreenEdgePoint(hole, greenSide, HoleModel.ToGreenType.BACK)

        greenEdgeCenterPoint.value = getGreenEdgePoint(hole, greenSide, HoleModel.ToGreenType.CENTER)

        greenEdgeFrontPoint.value = getGreenEdgePoint(hole, greenSide, HoleModel.ToGreenType.FRONT)
    }

    /**
     * Stores back as top and front as bottom, so later GreenEdge top and bottom mean back and
     * front of the green.
     */
    fun initializeGreenEdgeMaxMin(hole: HoleModel, green: HoleModel.GreenSide) {
        val backGreenEdgePoint = getGreenEdgePoint(hole, green, HoleModel.ToGreenType.BACK)
        val frontGreenEdgePoint = getGreenEdgePoint(hole, green,  HoleModel.ToGreenType.FRONT)
        val leftGreenEdgePoint = getGreenEdgePoint(hole, green,  HoleModel.ToGreenType.LEFT)
        val rightGreenEdgePoint = getGreenEdgePoint(hole, green,  HoleModel.ToGreenType.RIGHT)

        if (green == HoleModel.GreenSide.MAIN) {
            mainGreenEdgePoint = GreenEdge(
                leftGreenEdgePoint,
                backGreenEdgePoint,
                rightGreenEdgePoint,
                frontGreenEdgePoint
            )
        } else {
            subGreenEdgePoint = GreenEdge(
                leftGreenEdgePoint,
                backGreenEdgePoint,
                rightGreenEdgePoint,
                frontGreenEdgePoint
            )
        }
    }

    /**
     * Any side other than MAIN uses the sub heading.
     */
    fun greenRadian(green: HoleModel.GreenSide) = if (green == HoleModel.GreenSide.MAIN) mainGreenRadian else subGreenRadian

    /**
     * Throws through greenEdge when the sub side is asked for before it was initialised.
     */
    fun setGreenHorizontalEdge(green: HoleModel.GreenSide) {
        val greenEdge = greenEdge(green)
        greenEdgeLeftPoint.value = greenEdge.left
        greenEdgeRightPoint.value = greenEdge.right
    }

    /**
     * The main edge is lateinit and throws on access until initializeGreenEdgeMaxMin has run for
     * MAIN.
     */
    private fun greenEdge(greenSide: HoleModel.GreenSide): GreenEdge {
        return if (greenSide == HoleModel.GreenSide.MAIN) {
            mainGreenEdgePoint
        } else {
            subGreenEdgePoint ?: throw IllegalStateException("rightGreenEdgePointが設定されていない")
        }
    }

    /**
     * Builds the area a pin may be moved in: the green's edges rotated to its heading, widened on
     * every side.
     */
    fun pinTranslateValidRect(hole: HoleModel, greenSide: HoleModel.GreenSide): RectF {
        val greenEdge = greenEdge(greenSide)
        // Five times the reciprocal of the zoomed hole scale, so the margin grows on screen as the
        // map zooms in.
        val pinPadding = 5f * dpPerMeter(hole).toFloat()
        val leftPoint = rotatedPoint(greenEdge.left, greenSide)
        val topPoint = rotatedPoint(greenEdge.top, greenSide)
        val rightPoint = rotatedPoint(greenEdge.right, greenSide)
        val bottomPoint = rotatedPoint(greenEdge.bottom, greenSide)
        // Takes only x from the left and right edges and only y from the top and bottom edges
        // after rotation.
        return RectF(
            leftPoint.first - pinPadding,
            topPoint.second - pinPadding,
            rightPoint.first + pinPadding,
            bottomPoint.second + pinPadding
        )
    }

    /**
     * Ruler length from back to front of the green; horizontalMaxRulerLength does the same from
     * left to right.
     */
    fun verticalMaxRulerLength(hole: HoleModel, greenSide: HoleModel.GreenSide) : Int {
        val greenEdge = greenEdge(greenSide)
        return calcMaxRulerLength(hole, greenEdge.top, greenEdge.bottom)
    }

    fun horizontalMaxRulerLength(hole: HoleModel, greenSide: HoleModel.GreenSide) : Int {
        val greenEdge = greenEdge(greenSide)
        return calcMaxRulerLength(hole, greenEdge.left, greenEdge.right)
    }
    /**
     * Resets the hole to the current zoom because the edge points are read in display coordinates.
     */
    private fun calcMaxRulerLength(hole: HoleModel, startPoint: Point, endPoint: Point): Int {
        resetScale(hole)
        val length = CoursePoint.calcDistance(
            startPoint.displayPoint.x,
            startPoint.displayPoint.y,
            endPoint.displayPoint.x,
            endPoint.displayPoint.y,
            hole
        ) + 10
        // Adds 10 and rounds up to the next multiple of 10; example: 43 becomes 53 and then 60.
        return floor(ceil(length / 10) * 10).toInt()
    }

    /**
     * Reciprocal of the hole scale at the current zoom.
     */
    fun dpPerMeter(hole: HoleModel): Double {
        resetScale(hole)
        val scale = hole.scale
        return 1 / scale
    }

    /**
     * PinPositionMode 専用の自動ピン合わせ
     * ピンネーム無しの ピンとピンの一番遠い位置 (画面に対しどちらが遠いかを比較) が、 pinPositionActivityのPadding分画面幅から減算したところ以下に収まる最大の倍率
     * @param hole 現在のHole
     * @param greenSide 現在のGreenSide
     * @param rootViewSize キャンバスのサイズ
     * @return 倍率
     */
    fun calcScalePinPositionMode(hole: HoleModel, greenSide: HoleModel.GreenSide, rootViewSize: Pair<Int, Int>): Float {
       // Also refreshes the back, centre and front green points as a side effect before the scale
       // is worked out.
       setPinPositionFrontCenterBack(hole, greenSide)
        val greenEdge = greenEdge(greenSide)

        // Straight-line distances across the green (left to right, then top to bottom), divided by
        // the current scale to remove zoom.
        val xDistance = kotlin.math.sqrt(abs(greenEdge.right.displayPoint.x - greenEdge.left.displayPoint.x).toDouble().pow(2.0).toFloat() +  abs(greenEdge.right.displayPoint.y - greenEdge.left.displayPoint.y).toDouble().pow(2.0).toFloat()).toFloat() / golfCourseMapProperty.scale
        val yDistance = kotlin.math.sqrt( abs(greenEdge.bottom.displayPoint.x - greenEdge.top.displayPoint.x).toDouble().pow(2.0).toFloat() + abs(greenEdge.bottom.displayPoint.y - greenEdge.top.displayPoint.y).toDouble().pow(2.0).toFloat()).toFloat() / golfCourseMapProperty.scale

        val resources = getApplication<Application>().resources
        // Margins are doubled to cover both sides of the view.
        val marginX = resources.getDimension(R.dimen.gps_pin_position_margin_x) * 2
        val marginY = resources.getDimension(R.dimen.gps_pin_position_margin_y) * 2
        val scaleX = (rootViewSize.first - marginX) / xDistance
        val scaleY = (rootViewSize.second - marginY) / yDistance
        // Example: width 1000, margins 100 and xDistance 300 give 3.0; if the vertical fit is 2.5,
        // the smaller 2.5 is returned so both axes fit.
        return if (scaleY > scaleX) scaleX else scaleY
    }

    /**
     * Returns null for a null point; otherwise rebuilds it at the current scale and rect offset.
     */
    fun updatePointScale(point: Point?): Point? {
       return point?.let {
           createPoint(
               it.nonScalePoint.x,
               it.nonScalePoint.y,
               Point.Base.ScaledDisplayCoordinate
           )
       }
    }

    /**
     * Uses the unscaled padding, then multiplies by the given hole scale.
     */
    fun removeOffset(point: Point, holeScale: Double): Pair<Double, Double> =
        OffsetRemover(getPaddingLeft(false), getPaddingTop(false)).remove(point, holeScale)

    /**
     * ScaledDisplayCoordinate takes screen positions and subtracts the rect offset;
     * DisplayCoordinate takes unscaled positions and multiplies by scale; LatLon takes hole pixels
     * already at the current zoom and adds the padding scaled to that zoom. A null rect counts as
     * offset 0.
     */
    private fun createPoint(x: Float, y: Float, pointType: Point.Base): Point {
        val left = golfCourseMapProperty.rect?.left ?: 0f
        val top = golfCourseMapProperty.rect?.top ?: 0f
        val point = when (pointType) {
            Point.Base.ScaledDisplayCoordinate -> Point(
                x - left,
                y - top,
                left,
                top,
                golfCourseMapProperty.scale,
                pointType
            )
            Point.Base.DisplayCoordinate -> Point(
                x * golfCourseMapProperty.scale,
                y * golfCourseMapProperty.scale,
                left,
                top,
                golfCourseMapProperty.scale,
                pointType
            )
            Point.Base.LatLon -> Point(
                x + getPaddingLeft(),
                y + getPaddingTop(),
                left,
                top,
                golfCourseMapProperty.scale,
                pointType
            )
        }
        return point
    }

    /**
     * Resets the hole scale first so the returned object's pixels match the current zoom; throws
     * RuntimeException when the requested green type is absent.
     */
    private fun getGreenEdge(hole: HoleModel, greenSide: HoleModel.GreenSide, green: HoleModel.ToGreenType): ObjectPoint {
        resetScale(hole)
        return hole.getGreens(greenSide)[green] ?: throw RuntimeException("データ不備：CENTERが設定されていません。")
    }

    /**
     * The default returns padding at the current zoom, which is what LatLon points need;
     * removeOffset asks for the raw value.
     */
    private fun getPaddingLeft(
        isOptimizeScale: Boolean = true
    ): Float {
        return if (isOptimizeScale) {
            paddingLeft * golfCourseMapProperty.scale
        } else {
            paddingLeft
        }
    }

    private fun getPaddingTop(
        isOptimizeScale: Boolean = true
    ): Float {
        return if (isOptimizeScale) {
            paddingTop * golfCourseMapProperty.scale
        } else {
            paddingTop
        }
    }

    /**
     * Each group is updated only when its input is present, so missing data keeps the previous
     * text.
     */
    fun updateDebuggableValue(latestLocation : Location?, time : Float?) {
        latestLocation?.let { location ->
            userLatitudeValue.value = "緯度：${location.latitude.toString()}"
            userLongitudeValue.value = "経度：${location.longitude.toString()}"
            accuracy.value = "精度：${location.accuracy.toString()}"
            datetime.value = "時間：${DateTimeUtils.formatHHMMSSSSS(location.time)}"
        }

        time?.let {
            getPointTimeValue.value = "取得間隔：${it.toString()}秒"
        }

        // The guard avoids reading the lateinit property before it is assigned.
        if (::golfCourseMapProperty.isInitialized) {
            maxScaleValue.value = "最大スケール：${golfCourseMapProperty.maximumScale}"
            nowScaleValue.value = "現在スケール：${golfCourseMapProperty.scale}"
        }
    }

    // 2つの矩形が重なっているかどうか
    fun isViewHit(x1: Float, y1: Float, w1: Int, h1: Int, x2: Float, y2: Float, w2: Int, h2: Int): Boolean {
        // Strict overlap test; rectangles that only share an edge, such as x1 0 w1 10 and x2 10,
        // do not count as a hit.
        return x1 < w2 + x2 && y1 < h2 + y2 && x1 + w1 > x2 && y1 + h1 > y2
    }

    /**
     * Subtracts fixed offsets from a point's unscaled position and scales the result by the hole
     * scale.
     */
    data class OffsetRemover(private val leftOffset: Float, private val topOffset: Float) {
        fun remove(point: Point, holeScale: Double): Pair<Double, Double> {
            return Pair(
                (point.nonScalePoint.x - leftOffset) * holeScale,
                (point.nonScalePoint.y - topOffset) * holeScale
            )
        }
    }

    /**
     * @param width: マージン除いたMapViewの幅
     * @param height: マージン除いたMapViewの高さ
     */
    data class Size(val width: Float, val height: Float) {
        /**
         * Width divided by height; a zero height gives Infinity or NaN instead of throwing,
         * because this is float division.
         */
        val ratio: Float = width / height
    }

    data class Transition(val x: Float, val y: Float)

    data class GreenEdge(val left: Point, val top: Point, val right: Point, val bottom: Point)

    /**
     * Mutable properties, so any holder of this instance sees scale and rect changes right away.
     */
    data class GolfCourseMapProperty(
        var width: Int,
        var height: Int,
        var rect: RectF?,
        var scale: Float,
        var maximumScale: Float,
        var minimumScale: Float,
    )

    /**
     * Selects the midpoint or the point one third or two thirds of the way from from to to.
     */
    enum class PointBetweenViewType {
        Half, // 中点
        ThirdBottom, // left|top or right|bottom
        ThirdTop, // right|top or left|bottom
    }

    /**
     * @param distance emptyStr: distanceは島判定や、距離判定不能なとき 今はnull
     */
    data class DistanceAndElevation(
        val visible: Boolean,
        val distance: Double?,
        val elevation: Double,
        val emptyStr: String,
        val unitStr: String
    ) {
        // 0: 下り, 1: 平坦, 2: 上り
        private val lowHighId: Int = elevation.roundToInt().compareTo(0) + 1

        /**
         * A null distance shows emptyStr in place of the number.
         */
        val distanceText: String = "${distance?.roundToInt() ?: emptyStr}$unitStr"
        /**
         * lowHighId is the sign of the rounded elevation plus 1 (0 down, 1 flat, 2 up), so
         * elevation 0.4 counts as flat; only uphill values get a plus, since negative numbers
         * already carry a minus.
         */
        val elevationText: String = "${if (lowHighId > 1) "+" else ""}${elevation.roundToInt()}$unitStr"
        /**
         * Adds distance (capped at LIMIT) times an elevation factor times 0.005; uphill weighs
         * elevation by about 1.7 and downhill by about 0.9. Example: 200 with elevation 10 gives
         * 217, with -10 gives 191, and 400 with 10 gives 426 because the cap is 300.
         */
        val carryOfText: String =
            if (distance == null)
                "$emptyStr$unitStr"
            else "${(distance + ((if (distance > LIMIT) LIMIT else distance) *
                    (1.2999999999999998 * elevation + abs(elevation) * 0.4) * 0.005)).roundToInt()}$unitStr"

        /**
         * lowHighId indexes these arrays, so each needs at least three entries.
         */
        val color: Int = PointToPointYardArea.COLORS_ELEVATION[lowHighId]
        val iconElevation: Int = PointToPointYardArea.ICONS_ELEVATION[lowHighId]
        val iconCarryOf: Int = PointToPointYardArea.ICONS_CARRY_OF[lowHighId]

        companion object {
            /**
             * Upper bound on the distance used in the carry adjustment.
             */
            const val LIMIT = 300.0
        }
    }
}
