/*
 * Keeps the chosen ball in shared preferences and turns it back into a Ball. settingBall reads the
 * stored id: a positive id is looked up in the repository's ball list, otherwise a Ball with ids 0
 * is built from the stored ball and maker names. finishSelectBall saves a selection and then
 * clears the repository cache.
 */
package jp.co.fennevo.reserve.score.model

import android.util.Log
import jp.co.fennevo.reserve.score.entity.localfile.Ball
import jp.co.fennevo.reserve.score.repository.BallRepository
import jp.co.fennevo.reserve.score.repository.localfile.AppSharedPreferences

object BallModel {
    val settingBall: Ball?
        get() {
            val id = AppSharedPreferences().PREF_SETTING_BALL_ID
            // Only a positive id counts as set; a positive id missing from the list returns null
            // instead of using the stored names.
            return if (id > 0) {
                getBall(id)
            } else {
                // IDが未設定の場合は保存済みの名前からボールを組み立てる
                val pref = AppSharedPreferences()
                val ball = Ball()
                ball.ballId = 0
                ball.ballName = pref.PREF_SETTING_BALL_NAME
                ball.makerId = 0
                ball.makerName = pref.PREF_SETTING_BALL_MAKER_NAME
                ball
            }
        }

    fun finishSelectBall(ball: Ball) {
        //選択したボールを設定として使う
        updateSettingBall(ball)
        // Runs after the preferences are written, so saving is done before the cache is dropped.
        BallRepository.clearCache()
    }

    /**
     * ボール設定画面がどこからきたかのステータスをセットする
     */
    fun setFrom(from: Int) {
        AppSharedPreferences().PREF_BALL_EXTRA_FROM = from
    }

    fun getBall(ballId: Int): Ball? {
        // Linear scan that returns the first match; a null list or no match returns null.
        val ballList = BallRepository.loadData()
        if (ballList != null) {
            for (ball in ballList) {
                if (ball.ballId == ballId) {
                    return ball
                }
            }
        }
        return null
    }

    /**
     * 設定ボールとして使用されているボールであるか判定する
     *
     * @return true: 設定ボール
     */
    @JvmStatic
    fun isSettingByBallName(name: String?): Boolean {
        if (name == null) return false
        // Trimming drops every character up to space, including control characters, so " 0 "
        // becomes "0" and returns false.
        val s = name.trim { it <= ' ' }
        // The literal texts "null" and "0" count as no setting, just like blank input.
        return s.isNotEmpty() && s != "null" && s != "0"
    }

    /**
     * 引数から`Ball`を作成して返却する
     *
     * @return 生成したBallインスタンス
     */
    fun createBall(ball_id: Int, ball_name: String?, maker_id: Int, maker_name: String?): Ball {
        val ball = Ball()
        ball.ballId = ball_id
        ball.ballName = ball_name
        ball.makerId = maker_id
        ball.makerName = maker_name
        return ball
    }

    /**
     * 設定ボール情報を更新する
     */
    fun updateSettingBall(ball: Ball) {
        val pref = AppSharedPreferences()
        // makerId is not stored, so a Ball rebuilt from names in settingBall always has makerId 0.
        pref.PREF_SETTING_BALL_ID = ball.ballId
        pref.PREF_SETTING_BALL_NAME = ball.ballName
        pref.PREF_SETTING_BALL_MAKER_NAME = ball.makerName
        Log.d("gdo", "設定ボール更新 id=" + ball.ballId + " name=" + ball.ballName + " makerId=" + ball.makerId + " maker=" + ball.makerName)
    }
}
