/*
 * Reported exception for a par/yard initial-value re-analysis notice, with a fixed type ID.
 */
package jp.co.fennevo.reserve.score.utils.tracking

class ScoreApp2398Exception: FBAnalyticsException("SCORE_APP-2398：par/yard 初期値再分析通知") {
    override val typeID: String
        get() = "SCORE_APP-2398"
}
