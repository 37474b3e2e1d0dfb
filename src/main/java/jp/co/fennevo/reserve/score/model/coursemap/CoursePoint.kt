/*
 * Turns a latitude/longitude into a point in a hole's flat x/y frame, and measures distance and
 * direction between points. newInstance measures the azimuth from the hole's standard point and
 * rotates it by the hole's degree. It then splits the distance into x and y with getXYDistance and
 * signs them with signPoint. pixelX and pixelY divide those raw coordinates by the mutable scale.
 * X first passes through GLXManager with the lb point.
 */
package jp.co.fennevo.reserve.score.model.coursemap

import jp.co.fennevo.reserve.score.utils.MapUtils
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

data class CoursePoint(
    val lat: Double,
    val lon: Double,
    val altitude: Double?,
    val pureXY: Pair<Double, Double>,
    private val lb: CoursePoint?,
    var scale: Double = 1.0
) {
    /**
     * Dividing by scale here means a resetScale call changes the pixel position on the next read.
     */
    val pixelX: Double
        get() = noScaledX / scale

    private val noScaledX: Double
        get() = GLXManager.correctXDegreeDiff(pureXY.first, pureXY.second, lb)

    val pixelY: Double
        get() = noScaledY / scale

    private val noScaledY: Double
        get() = pureXY.second

    fun resetScale(scale: Double) {
        require(scale >= 0.0) { "縮尺が正常な値ではありません." }
        this.scale = scale
    }

    fun calcDistanceP2P(point: CoursePoint): Double {
        return MapUtils.getDistanceBetween2Points(lat, lon, point.lat, point.lon)
    }

    fun getDirection(point: CoursePoint): Double {
        return MapUtils.getAzimuth(lat, lon, point.lat, point.lon)
    }

    /**
     * Works on the unscaled pureXY with the default scale of 1.0, so the result is in raw frame
     * units.
     */
    fun calcDistanceP2P(x: Float, y: Float): Double {
        return calcDistance(x, y, pureXY.first.toFloat(), pureXY.second.toFloat())
    }

    /**
     * atan2 gives -180 to 180, so adding baseDegree and 360 and then taking the remainder lands in
     * 0 to 360 only while baseDegree stays above -180.
     */
    fun getDirection(x: Float, y: Float, baseDegree: Float): Double {
        return (Math.toDegrees(atan2((y - pureXY.second), (x - pureXY.first)))
                + baseDegree + 360) % 360
    }

    companion object {
        fun newInstance(lat: Double, lon: Double, altitude: Double?, hole: HoleModel, lb: CoursePoint?): CoursePoint {
            val (latitude, longitude) = hole.standardLat to hole.standardLon
            //緯度経度 2点 角度と距離
            val distanceDegree = (MapUtils.getAzimuth(latitude, longitude, lat, lon) - hole.degree + 90  + 360) % 360

            val distance = MapUtils.getDistanceBetween2Points(latitude, longitude, lat, lon)

            //distanceDegreeをもとにx,y距離計算
            val point = getXYDistance(distanceDegree, distance)
            // signPoint changes the array in place, so it must run before pureXY is built from it.
            signPoint(distanceDegree, point)
            return CoursePoint(
                lat = lat,
                lon = lon,
                altitude = altitude,
                pureXY = point[0] to point[1],
                lb = lb,
                scale = hole.scale)
        }

        fun newInstance(lat: Double, lon: Double, altitude: Double?, hole: HoleModel) =
            newInstance(lat, lon, altitude, hole, hole.lb)

        fun calcDistance(x1: Float, y1: Float, x2: Float, y2: Float, model: HoleModel): Double =
            calcDistance(x1, y1, x2, y2, model.scale)

        private fun calcDistance(x1: Float, y1: Float, x2: Float, y2: Float, scale: Double = 1.0): Double {
            val dX = abs(x1 - x2).toDouble()
            val dY = abs(y1 - y2).toDouble()
            return sqrt(dX.pow(2) + dY.pow(2)) * scale
        }

        /**
         * Flips signs by quadrant and then always negates Y. For example, degree 30 enters with
         * (5, 8.66), takes the NOP branch and ends as (5, -8.66). Degrees of 360 or more match no
         * branch and get only the final flip.
         */
        private fun signPoint(degree: Double, point: DoubleArray) {
            when {
                degree < 90.0 -> {
                    // NOP
                }
                90.0 <= degree && degree < 180.0 -> {
                    // X座標は一定, Y座標はマイナス
                    point[1] = -point[1]
                }
                180.0 <= degree && degree < 270.0 -> {
                    // X, Y はマイナス
                    point[0] = -point[0]
                    point[1] = -point[1]
                }
                270.0 <= degree && degree < 360.0 -> {
                    // Y座標は一定, X座標はマイナス
                    point[0] = -point[0]
                }
            }
            //最後に..まとめて座標をy軸系に変換
            point[1] = -point[1]
        }

        /**
         * 2点間の角度 + 距離を x + y 座標の角度に変換する
         * @param degree 2点間の角度
         * @param radius 2点間の距離
         * @return [x, y] 第一,三象限(0〜90, 180〜270)の場合: (sinΘ, cosΘ) * radius
         *                それ以外: (cosΘ, sinΘ) * radius
         */
        private fun getXYDistance(degree: Double, radius: Double): DoubleArray {
            //set x,y
            val degreeXY = Math.toRadians(degree % 90)
            val answer = DoubleArray(2)
            // An even quadrant index (0–89, 180–269) puts sin on X, and an odd one puts cos on X.
            // For example, 135° with radius 10 gives index 1 and a 45° angle, so the result is
            // (7.07, 7.07).
            if (((degree.toInt() / 90) % 2 == 0)) {
                answer[0] = sin(degreeXY) * radius
                answer[1] = cos(degreeXY) * radius
            } else {
                answer[0] = cos(degreeXY) * radius
                answer[1] = sin(degreeXY) * radius
            }
            return answer
        }
    }
}
