/*
 * Holds one course map point and derives three positions from it: shifted by the left and top
 * offsets, divided by scale, or raw.
 */
package jp.co.fennevo.reserve.score.presentation.common.customview.coursemap

class Point(
    /**
     * X座標
     */
    private val x: Float,
    /**
     * Y座標
     */
    private val y: Float,
    /**
     * 左端からの距離
     */
    private val left: Float,
    /**
     * 最上部からの距離
     */
    private val top: Float,
    /**
     * スケール
     */
    val scale: Float,
    /**
     * 点のベースが緯度経度座標かXY座標か
     */
    private val base: Base
) {
    val displayPoint: PointData
        get() =
            PointData(x + left, y + top)

    /**
     * Uses Float division, so scale 2 turns (10, 4) into (5, 2), and a scale of 0 gives Infinity
     * or NaN without throwing.
     */
    val nonScalePoint: PointData
        get() =
            PointData(x / scale, y / scale)

    val nonCorrectPoint: PointData
        get() =
            PointData(x, y)

    data class PointData(val x: Float, val y: Float)

    enum class Base {
        ScaledDisplayCoordinate,
        DisplayCoordinate,
        LatLon
    }
}
