/*
 * Reported exception for a 30000 ms timeout during DL processing, with a fixed type ID.
 */
package jp.co.fennevo.reserve.score.utils.tracking

class ScoreApp2854Exception : FBAnalyticsException("DL処理中にタイムアウト時間を経過しました. [30000 ms]") {

    override val typeID: String
        get() = "SCORE_APP-2854"

}
