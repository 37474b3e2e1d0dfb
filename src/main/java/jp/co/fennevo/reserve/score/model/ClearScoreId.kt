/*
 * Finds score records whose user_id differs from the current session's user, clears their user_id
 * and zeroes their score_id, then writes each one back to the database.
 */
package jp.co.fennevo.reserve.score.model

import jp.co.fennevo.reserve.score.ScoreApplication
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBank
import jp.co.fennevo.reserve.score.model.social.login.LoginSession
import jp.co.fennevo.reserve.score.repository.database.DatabaseManager

// Detaches scores that do not belong to the logged-in user.
suspend fun clearScoreId(scoreList: List<AbstractScoreBank>) {
    val myUserId = LoginSession.getInstance().getUserId()
    scoreList.filter { it.user_id != myUserId }.forEach { abstractScoreBank ->
        abstractScoreBank.user_id = null
        // Both fields change before the single update call, so each record is saved once.
        abstractScoreBank.score_id = 0
        DatabaseManager.update(ScoreApplication.getInstance(), abstractScoreBank)
    }
}
