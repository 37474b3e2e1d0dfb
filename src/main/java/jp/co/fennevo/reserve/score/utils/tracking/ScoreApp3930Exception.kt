/*
 * Exception carrying code SCORE_APP-3930, given to the superclass and returned as typeID.
 */
package jp.co.fennevo.reserve.score.utils.tracking

class ScoreApp3930Exception : FBAnalyticsException("SCORE_APP-3930", null) {
    override val typeID: String
        get() = "SCORE_APP-3930"
}
