/*
 * Reported exception for a NaN result, with a fixed type ID.
 */
package jp.co.fennevo.reserve.score.utils.tracking

class ScoreApp1660Exception : FBAnalyticsException("SCORE_APP-1660: result is NaN value.") {

    override val typeID: String
        get() = "SCORE_APP-1660"

}
