/*
 * Represents one tee. At construction it takes the tee number, name, optional radius and
 * coordinates. It derives the tee type from the name and turns the elevation-difference entries
 * into nullable float values for the left (main) and right (sub) greens.
 */
package jp.co.fennevo.reserve.score.model.coursemap

import java.util.Locale

import jp.co.fennevo.reserve.score.repository.xmlparser.yupiteru.Elevationdifference

class TeePoint(
    val no: Int,
    val name: String,
    val radius: Double?,
    val point: CoursePoint,
    elevationDifferenceList: List<Elevationdifference>
) {
    /**
     * ティーポイントの種類
     */
    enum class Type(var japanese: String) {
        BACK("バック"),
        REGULAR("レギュラー"),
        FRONT("フロント"),
        CHAMPION("チャンピオン"),
        GOLD("ゴールド"),
        LADIES("レディース")
    }

    /**
     * The Japanese labels have no Latin letters, so uppercasing leaves them unchanged. In practice
     * the name must equal a label exactly, for example "バック" gives BACK. Any other name gives
     * null.
     */
    val type: Type? = Type.values().lastOrNull { it.japanese == name.uppercase(Locale.ROOT) }

    /// 左グリーン（グリーンが1つの場合はそのグリーン）の高低差
    var mainGreenElevationDifference: Float?

    /// 右グリーンの高低差
    var subGreenElevationDifference: Float?

    init {
        var valueLeft: String? = null
        var valueRight: String? = null
        // A list of zero or of more than two entries leaves both values null. A single entry is
        // always taken as the main green.
        if (elevationDifferenceList.size == 1) {
            valueLeft = elevationDifferenceList[0].value
        } else if (elevationDifferenceList.size == 2) {
            // Only an exact lowercase "l" counts as left. For example, [{lr="r", value="3.5"},
            // {lr="l", value="-1.2"}] sets left to "-1.2" and right to "3.5".
            if (elevationDifferenceList[0].lr == "l") {
                valueLeft = elevationDifferenceList[0].value
                valueRight = elevationDifferenceList[1].value
            } else {
                valueLeft = elevationDifferenceList[1].value
                valueRight = elevationDifferenceList[0].value
            }
        }
        // An empty or missing value gives null. A non-numeric value makes toFloat throw
        // NumberFormatException out of the constructor.
        mainGreenElevationDifference = if (valueLeft != null && valueLeft.isNotEmpty()) {
            valueLeft.toFloat()
        } else {
            null
        }
        subGreenElevationDifference = if (valueRight != null && valueRight.isNotEmpty()) {
            valueRight.toFloat()
        } else {
            null
        }
    }
}
