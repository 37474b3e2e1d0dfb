/*
 * Builds the geographic frame of one hole map inside a GLXManager transaction: the lat/lon of the
 * image corners, the bearing from the top-left corner to the top-right corner, the true aspect
 * ratio, the tee and object points, the green headings and an altitude grid clipped to the image.
 * The init block must keep its order, because standardLat, standardLon and direction read square,
 * getGreens reads objList, and square.tee reads tpList. After construction, resetScale, getGreens
 * and calcElevationDiff all read this shared state.
 */
package jp.co.fennevo.reserve.score.model.coursemap

import android.graphics.Bitmap
import com.galtavel.golftech.model.GLHoleGpsPoint
import jp.co.fennevo.reserve.score.model.coursemap.ObjectPoint.Type.*
import jp.co.fennevo.reserve.score.utils.MapUtils
import java.util.EnumMap
import java.util.NoSuchElementException
import kotlin.math.atan2
import kotlin.math.pow
import kotlin.math.sin

/**
 * Construction runs a GLXManager transaction, so it can throw InterruptedException and any
 * exception raised by the GLX record-and-throw helpers.
 */
class HoleModel @Throws(InterruptedException::class) constructor(val gcId: Int, val courseIdNo: Int, val inoutType: String, val holeIdNo: Int, private val glxManager: GLXManager) {

    companion object {
        private const val EARTH_RADIUS = 6378150.0
        /**
         * Matches abbreviations such as "t12", and substring(1) then gives tee number 12.
         */
        private const val TEE_PATTERN = "^t(\\d+)$"
        private const val AUTO_SWITCH_RADIUS = 20

        var debugLonLat: DoubleArray? = null
    }

    /**
     * Identifies this hole to glxManager.startTransaction, both in init and in getHoleImage.
     */
    private val gdoHoleIdentify = GLXManager.GDOHoleIdentify(gcId, courseIdNo, inoutType, holeIdNo)
    lateinit var square: Square // ホール図の左上、右上、左下、右下座標
    /**
     * Ground distance per unit of the drawn width, set by resetScale; it stays 1.0 until then.
     */
    var scale = 1.0
    var degree = 0.0f
    val disableElevation get() = altitudes.isEmpty()
    var holeno: String? = null
    var par: String? = null
    /**
     * Assigned only when a main-green center (CENTER1) exists, so reading it otherwise throws
     * UninitializedPropertyAccessException.
     */
    lateinit var greenHeading: GreenHeading
    private var horizontalDistance = 0.0 // 幾何学的なlt～rtの距離
    var realAspect = 0.0 // 地理座標のアスペクト比
    /**
     * Bottom-left corner point, used as the reference in convert for removeXDegreeDiff and for the
     * CoursePoint it builds.
     */
    lateinit var lb: CoursePoint

    private var tpList = listOf<TeePoint>()
    val tees get() = tpList
    private var objList = listOf<ObjectPoint>()
    private var altitudes = listOf<AltitudePoint>()

    init {
        glxManager.startTransaction(gdoHoleIdentify) {
            // requireNotNull throws IllegalArgumentException when no hole image is available.
            val image = requireNotNull(glxManager.getHoleImage())
            // The order is top-left, top-right, bottom-left, bottom-right, because Square takes
            // the pairs positionally; each pair is (lat, lon).
            square = listOf(
                glxManager.getHoleLocation(0f, 0f), // 左上
                glxManager.getHoleLocation(image.width.toFloat(), 0f), // 右上
                glxManager.getHoleLocation(0f, image.height.toFloat()), // 左下
                glxManager.getHoleLocation(image.width.toFloat(), image.height.toFloat()) // 右下
            ).run {
                Square(this[0], this[1], this[2], this[3])
            }
            // 座標補正値（地理座標で方角を示す）
            degree = direction
            // 左上～右上の距離
            horizontalDistance = MapUtils.getDistanceBetween2Points(square.lt.first, square.lt.second, square.rt.first, square.rt.second)
            // 左上～右上の距離と基準点～左下の距離の比から、地理座標のアスペクト比を算出する
            realAspect = horizontalDistance / MapUtils.getDistanceBetween2Points(standardLat, standardLon, square.lb.first, square.lb.second)
            lb = square.createLbPoint(this@HoleModel)

            val allObjGpsPoints = glxManager.getGpsData()
            // Fills tpList and objList and returns the 'r' point, which serves as the origin for
            // the green heading.
            val hsp = getHoleAllObjects(allObjGpsPoints)
            getGreens(GreenSide.MAIN)[ToGreenType.CENTER]?.let { mgp ->
                val sgpo = getGreens(GreenSide.SUB)[ToGreenType.CENTER]
                val mgh = GreenHeading.calcGreenHeading(hsp, mgp)
                val sgh = sgpo?.let { GreenHeading.calcGreenHeading(hsp, it) }
                greenHeading = GreenHeading(mgh, sgh)
            }
            // ティーがある前提
            square.tee = tpList[0]
            // 標高情報を取得する
            glxManager.getElevationData()?.coordinates?.run {
                val rb = square.createRbPoint(this@HoleModel)
                // 右下点を対角とする正方形の範囲に含まれるデータのみを抽出
                val distance = (rb.lat - standardLat).pow(2) + (rb.lon - standardLon).pow(2)
                altitudes = filter {
                    // 左上点(左側の基準点)からの距離
                    val d2 = (it[0] - standardLat).pow(2) + (it[1] - standardLon).pow(2)
                    d2 <= distance
                }.map {
                    AltitudePoint(it[0], it[1], it[2])
                }
                // Second pass keeps only points whose hole XY lies between 0 and the bottom-right
                // corner's XY on both axes, which trims the circle to the image rectangle.
                altitudes = altitudes.filter {
                    val p = CoursePoint.newInstance(it.lat, it.lon, it.altitude, this@HoleModel)
                    (0.0 <= p.pureXY.first && p.pureXY.first <= rb.pureXY.first) &&
                            (0.0 <= p.pureXY.second && p.pureXY.second <= rb.pureXY.second)
                }.map {
                    AltitudePoint(it.lat, it.lon, it.altitude)
                }

            }
        }
    }

    /** Glxの基準点 */
    val standardLon get() = square.debugLt.second
    val standardLat get() = square.debugLt.first

    /**
     * ホールの方位を算出する
     *
     * @return 方位
     */
    private val direction: Float
        get() = MapUtils.getAzimuth(standardLat, standardLon, square.rt.first, square.rt.second).toFloat()

    /**
     * Example: horizontalDistance 300 with horizontalSize 600 gives scale 0.5, which is pushed to
     * every tee and object point. Holding the lock on this keeps the scale and the point updates
     * consistent with each other.
     */
    fun resetScale(horizontalSize: Float) {
        synchronized(this) {
            scale = horizontalDistance / horizontalSize
            tpList.forEach {
                it.point.resetScale(scale)
            }
            objList.forEach {
                it.point.resetScale(scale)
            }
        }
    }

    /**
     * Returns true when the position is within 20 distance units of any tee. It returns false for
     * an empty tee list and always returns false in debug mode.
     */
    fun isInboundsAutoPoint(lat: Double, lon: Double): Boolean = if (GolfCourseModel.debugMode) false else
        tees.any {
            MapUtils.getDistanceBetween2Points(lat, lon, it.point.lat, it.point.lon) <= 20
        }

    /**
     * @ ホール座標上の点の生成
     *
     * @param lat 緯度
     * @param lon 経度
     * @return
     */
    fun createPoint(lat: Double, lon: Double): CoursePoint {
        return CoursePoint.newInstance(lat, lon, null, this)
    }

    fun getTee(no: Int): TeePoint? = tees.find { no == it.no }
    fun getTee(type: TeePoint.Type): TeePoint? = tees.find { type == it.type }
    /**
     * Covers only the front, center and back types of both greens; LEFT and RIGHT are excluded,
     * unlike in getGreens.
     */
    val greens get() = objects.filter { null != it.type && listOf(EDGE1, CENTER1, END1, EDGE2, CENTER2, END2).contains(it.type) }
    /**
     * Maps each object's type to a ToGreenType for the chosen side. If two objects share a key,
     * the later one wins. A null side yields an empty map.
     */
    fun getGreens(gSide: GreenSide?): Map<ToGreenType, ObjectPoint> {
        val result = EnumMap<ToGreenType, ObjectPoint>(ToGreenType::class.java)
        objects.forEach { op ->
            op.type?.let { type ->
                when (gSide) {
                    GreenSide.MAIN -> when (type) {
                        EDGE1 -> ToGreenType.FRONT
                        CENTER1 -> ToGreenType.CENTER
                        END1 -> ToGreenType.BACK
                        LEFT1 -> ToGreenType.LEFT
                        RIGHT1 -> ToGreenType.RIGHT
                        else -> null
                    }
                    GreenSide.SUB -> when (type) {
                        EDGE2 -> ToGreenType.FRONT
                        CENTER2 -> ToGreenType.CENTER
                        END2 -> ToGreenType.BACK
                        LEFT2 -> ToGreenType.LEFT
                        RIGHT2 -> ToGreenType.RIGHT
                        else -> null
                    }
                    null -> null
                }?.also {
                    result[it] = op
                }
            }
        }
        return result
    }
    val objects get() = objList
    fun getObject(type: ObjectPoint.Type): ObjectPoint? = objects.find { type == it.type }

    /**
     * from and to are hole coordinates (x, y). Each is converted to lat/lon and snapped to its
     * nearest altitude point, and the result is to minus from in yards. For example, 10 m at from
     * and 13 m at to gives meter2yard(3.0), so a positive value means to is higher.
     */
    fun calcElevationDiff(from: Pair<Double, Double>, to: Pair<Double, Double>): Double? = if (disableElevation) {
        null
    } else {
        val lt = square.createLtPoint(this)
        val p1 = convert(lt, from.first, from.second).let { findAltitudePoint(altitudes, it) }
        val p2 = convert(lt, to.first, to.second).let { findAltitudePoint(altitudes, it) }
        MapUtils.meter2yard(p2.altitude - p1.altitude)
    }

    /**
     * ホール上の座標(x, y)をCoursePointに変換する
     *
     * @param lt
     * @param x
     * @param y
     * @return
     */
    private fun convert(lt: CoursePoint, x: Double, y: Double): CoursePoint {
        // Corrects x against lb, then moves from lt by the derived azimuth and distance; the
        // returned point keeps (diff, y) as its hole XY.
        val diff = GLXManager.removeXDegreeDiff(x, y, lb)
        val distance = lt.calcDistanceP2P(diff.toFloat(), y.toFloat())
        val azimuth = lt.getDirection(diff.toFloat(), y.toFloat(), degree)
        val p = MapUtils.move(lt.lat, lt.lon, azimuth, distance)

        return CoursePoint(p.first, p.second, null, Pair(diff, y), lb, scale)
    }

    /**
     * ティー、その他のオブジェクト情報リストを生成する
     *
     * @param allObjGpsPoints
     * @return
     */
    private fun getHoleAllObjects(allObjGpsPoints: List<GLHoleGpsPoint>): ObjectPoint {
        // Only abbreviations that match TEE_PATTERN and carry a gpsPoint become tees, with
        // altitude taken from the GPS record.
        tpList = allObjGpsPoints
                .filter { TEE_PATTERN.toRegex().matches(it.abbreviation) }
                .mapNotNull {
                    it.gpsPoint?.run {
                        TeePoint(it.abbreviation.substring(1).toInt(), it.abbreviation, null, CoursePoint.newInstance(this[0], this[1], it.altitude, this@HoleModel), emptyList())
                    }
                }
        // getObjectPoints already raises an error when 'r' is missing, so objList is built before
        // 'r' is looked up here.
        objList = getObjectPoints(allObjGpsPoints)
        // The altitude is null here, whereas the 'r' point built in getObjectPoints carries one.
        val r: ObjectPoint = allObjGpsPoints.find { it.abbreviation == "r" }?.gpsPoint?.run {
            ObjectPoint(0, BANKER_CF, CoursePoint.newInstance(this[0], this[1], null, this@HoleModel))
        } ?: glxManager.recordAndThrowGLXException("'r'が存在しない.", 0, "")

        return r
    }

    /**
     * ホールオブジェクトのGPS情報リストを生成する
     *
     * @param gpsPoints
     * @return
     */
    private fun getObjectPoints(gpsPoints: List<GLHoleGpsPoint>?): List<ObjectPoint> {
        // 主グリーン中央、副グリーン中央、ASP
        var mGreen: ObjectPoint? = null
        var sGreen: ObjectPoint? = null
        var params: ObjectPoint? = null
        val result = mutableListOf<ObjectPoint>()
        // Abbreviation checks come before isHazard, so a hazard named "g" is treated as a green.
        // Both "gL" and "gR" set sGreen, so the later of the two wins. 'r' is kept aside and never
        // added to result.
        gpsPoints?.forEach { holePoint ->
            holePoint.gpsPoint?.also {
                when {
                    holePoint.abbreviation == "g" -> ObjectPoint(0, CENTER1, CoursePoint.newInstance(it[0], it[1], holePoint.altitude, this)).also {
                        result.add(it)
                        mGreen = it
                    }
                    holePoint.abbreviation == "gL" -> ObjectPoint(0, CENTER2, CoursePoint.newInstance(it[0], it[1], holePoint.altitude, this)).also {
                        result.add(it)
                        sGreen = it
                    }
                    holePoint.abbreviation == "gR" -> ObjectPoint(0, CENTER2, CoursePoint.newInstance(it[0], it[1], holePoint.altitude, this)).also {
                        result.add(it)
                        sGreen = it
                    }
                    holePoint.abbreviation == "r" -> {
                        params = ObjectPoint(0, BANKER_CF, CoursePoint.newInstance(it[0], it[1], holePoint.altitude, this)) // TODO r以外のhillは暫定BANKER_CF
                    }
                    holePoint.isHazard -> {
                        result.add(ObjectPoint(0, BANKER_CF, CoursePoint.newInstance(it[0], it[1], holePoint.altitude, this))) // TODO r以外のhillは暫定BANKER_CF
                    }
                }
            }
        }
        val edges = mutableListOf<CoursePoint>()
        val aedges = mutableListOf<CoursePoint>()
        val greenGps = mutableListOf<ObjectPoint>()
        val hole = glxManager.glxHole
        // Green edges are derived only when 'r' exists, because 'r' defines the approach
        // direction; without it the elvis branch raises an error.
        params?.also { p ->
            if (null == mGreen && null == sGreen) glxManager.recordAndThrowException<Unit>("'g','gR','gL'が存在しない. [${hole.glxCourseId}, ${hole.glxHoleId}]")
            mGreen?.let { mgp ->
                // 主グリーンエッジをCoursePointのリストに変換する
                glxManager.getGreenEdges()?.forEach {
                    edges.add(CoursePoint.newInstance(it[0], it[1], null, this))
                }
                // eps is [front, back, left, right]. With a single edge point all four are that
                // point, and with no edge points eps[0] throws IndexOutOfBoundsException.
                val eps = calcGreenEdge(p, mgp, edges)
                greenGps.add(ObjectPoint(0, EDGE1, eps[0]))
                greenGps.add(ObjectPoint(0, END1, eps[1]))
                greenGps.add(ObjectPoint(0, LEFT1, eps[2]))
                greenGps.add(ObjectPoint(0, RIGHT1, eps[3]))
            }
            sGreen?.let { sgp ->
                // 副グリーンエッジをCoursePointのリストに変換する
                glxManager.getAltGreenEdges()?.forEach {
                    aedges.add(CoursePoint.newInstance(it[0], it[1], null, this))
                }
                val eps = calcGreenEdge(p, sgp, aedges)
                // When only a sub green exists, its edges take the main-side types EDGE1 to
                // RIGHT1, while its center stays CENTER2.
                if (greenGps.isEmpty()) {
                    greenGps.add(ObjectPoint(0, EDGE1, eps[0]))
                    greenGps.add(ObjectPoint(0, END1, eps[1]))
                    greenGps.add(ObjectPoint(0, LEFT1, eps[2]))
                    greenGps.add(ObjectPoint(0, RIGHT1, eps[3]))
                } else {
                    greenGps.add(ObjectPoint(0, EDGE2, eps[0]))
                    greenGps.add(ObjectPoint(0, END2, eps[1]))
                    greenGps.add(ObjectPoint(0, LEFT2, eps[2]))
                    greenGps.add(ObjectPoint(0, RIGHT2, eps[3]))
                }
            }
            if (greenGps.isEmpty()) glxManager.recordAndThrowException<Unit>("グリーンGPS情報が存在しない. [${hole.glxCourseId}, ${hole.glxHoleId}]")
            result.addAll(greenGps)
        } ?: glxManager.recordAndThrowException("'r'が存在しない. [${hole.glxCourseId}, ${hole.glxHoleId}]")

        return result
    }

    /**
     * The rotate -90 pass gives the extremes along the center-to-'r' axis (front, then back), and
     * the rotate 0 pass gives the lateral extremes, labeled left and right in that order.
     */
    private fun calcGreenEdge(r: ObjectPoint, center: ObjectPoint, edges: List<CoursePoint>): List<CoursePoint> =
            calcGreenEdge(r, center, edges, -90).toMutableList().apply {
                addAll(calcGreenEdge(r, center, edges, 0))
            }

    private fun calcGreenEdge(r: ObjectPoint, center: ObjectPoint, edges: List<CoursePoint>, rotate: Int): List<CoursePoint> {
        val heading = center.point.getDirection(r.point) + rotate
        val result = mutableListOf<CoursePoint>()
        val calcEdges = mutableListOf<Pair<Double, CoursePoint>>()
        edges.forEach {
            // sin of the angle between the edge and the heading, multiplied by the distance, is
            // the edge's signed offset across the heading line. For example, an edge 10 away at 30
            // degrees scores 5.
            calcEdges.add(Pair(sin(Math.toRadians(center.point.getDirection(it) - heading)) * center.point.calcDistanceP2P(it), it))
        }
        // The maximum is added first and the minimum second. On ties the earlier edge wins, and an
        // empty list adds nothing.
        calcEdges.maxByOrNull { it.first }?.also { result.add(it.second) }
        calcEdges.minByOrNull { (res, _) -> res }?.also { result.add(it.second) }

        return result
    }

    /**
     * 生成済みのホール画像を取得する
     *
     * @return
     */
    @Throws(InterruptedException::class)
    fun getHoleImage(): Bitmap? {
        // The image is captured inside the transaction and stays null if the callback never
        // assigns it.
        var image: Bitmap? = null
        glxManager.startTransaction(gdoHoleIdentify) {
            image = glxManager.getHoleImage()
        }
        return image
    }

    /**
     * Picks the nearest point by squared raw-degree distance, with no latitude correction. An
     * empty list throws, but calcElevationDiff only calls this when altitudes is non-empty.
     */
    private fun findAltitudePoint(list: List<AltitudePoint>, cp: CoursePoint) = list.minByOrNull {
        val dLat = cp.lat - it.lat
        val dLon = cp.lon - it.lon
        dLat * dLat + dLon * dLon
    } ?: throw NoSuchElementException()

    data class Square(val lt: Pair<Double, Double>, val rt: Pair<Double, Double>, val lb: Pair<Double, Double>, val rb: Pair<Double, Double>) {
        var tee: TeePoint? = null

        fun createLtPoint(hole: HoleModel): CoursePoint = createCoursePoint(debugLt, hole)
        fun createRtPoint(hole: HoleModel): CoursePoint = createCoursePoint(rt, hole)
        // Unlike the other corners, this one uses the five-argument newInstance with a trailing
        // null.
        fun createLbPoint(hole: HoleModel): CoursePoint = CoursePoint.newInstance(lb.first, lb.second, null, hole, null)
        fun createRbPoint(hole: HoleModel): CoursePoint = createCoursePoint(rb, hole)

        private fun createCoursePoint(latLon: Pair<Double, Double>, hole: HoleModel) = CoursePoint.newInstance(latLon.first, latLon.second, null, hole)

        /**
         * 基準点
         */
        val debugLt: Pair<Double, Double> get() = if (GolfCourseModel.debugMode) {
            Pair(lt.first, lt.second)
        } else {
            Pair(lt.first, lt.second)
        }
    }

    enum class GreenSide {
        MAIN,
        SUB
    }

    enum class ToGreenType {
        FRONT,
        CENTER,
        BACK,
        LEFT,
        RIGHT;
    }

    data class GreenHeading(
            val main: Double,
            val sub: Double?
    ) {
        companion object {
            fun calcGreenHeading(from: ObjectPoint, to: ObjectPoint): Double {
                // Arguments are (dx, dy) from the green toward 'from', in pixels, giving radians
                // from the pixel Y axis. For example, dx 0 with dy positive gives 0, and dx
                // positive with dy 0 gives pi/2.
                return atan2((from.point.pixelX - to.point.pixelX), (from.point.pixelY - to.point.pixelY))
            }
        }
    }

    /**
     * One entry from the elevation data, built from the lat, lon and altitude values of one
     * coordinate row.
     */
    data class AltitudePoint(val lat: Double, val lon: Double, val altitude: Double)
}
