/*
 * Exception carrying error code SCORE_APP-3307, given to the superclass and returned as typeID.
 */
package jp.co.fennevo.reserve.score.utils.tracking

class ScoreApp3307Exception : FBAnalyticsException("SCORE_APP-3307", null) {
    /**
     * ログを出力する側の処理を踏まえて、オーバーライドして下さい。
     */
    override val typeID: String
        get() = "SCORE_APP-3307"
}
