/*
 * Reattaches server score ids to locally stored score banks saved with modify flag 3 and a score
 * id of 0. The server score list is fetched once with the logged-in user id. Each target is then
 * matched against the normal rounds by course id, round date and creation time, and a match has
 * its user id and score id written back to the database. Nothing is fetched when no target exists,
 * and nothing is written unless the fetch returns a success.
 */
package jp.co.fennevo.reserve.score.model

import java.util.Calendar
import java.util.Date

import jp.co.fennevo.reserve.score.ScoreApplication
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBank
import jp.co.fennevo.reserve.score.model.social.login.LoginSession
import jp.co.fennevo.reserve.score.repository.database.DatabaseManager
import jp.co.fennevo.reserve.score.utils.DateTimeUtils

/**
 * 取得用リスト
 *    APIでスコアの取得行う
 * @param scoreList
 */
suspend fun recoverScoreId(scoreList: List<AbstractScoreBank>) {
    // リカバリ処理のため、ログインセッションに格納されている id を取得する
    val loginId = LoginSession.getInstance().userId

    // リカバリ対象のスコアバンクを取得する（score_id==0, modify_flag==3 のもの）
    val recoveryTargets: List<AbstractScoreBank> = scoreList.filter { element -> element.modify_flag == 3 && element.score_id == 0L }

    // リカバリ対象のデータが無い場合は処理しない
    if (recoveryTargets.isEmpty()) {
        return
    }

    // リカバリ対象からラウンドを探すため、サーバーのラウンド一覧を取得する
    val syncScoreModel = SyncScoreModel()
    // The `!!` throws when the session holds no user id, but this line runs only if at least one
    // target was found.
    val result = syncScoreModel.syncGettingScoreList(loginId!!)

    if (result is SyncGettingScoreListSuccess) {
        // リカバリ対象のスコアバンクを処理する
        for (recoveryTarget in recoveryTargets) {
            // サーバーのラウンド一覧からリカバリ可能か確認する
            val values = DateTimeUtils.calendar(DateTimeUtils.CalendarType.NOW)
            // Milliseconds are dropped from the local creation time before comparing, so a local
            // value of 1000789 ms becomes 1000000 and matches only a server time of exactly
            // 1000000.
            values.time = Date(recoveryTarget.create_datetime)
            values[Calendar.MILLISECOND] = 0
            // 通常ラウンドの中から、ゴルフ場・ラウンド日・作成日時が一致するもの
            val foundRound = result.serverScoreList
                .filterIsInstance<GetScoreListModel.NormalScoreRound>()
                .firstOrNull {
                    it.gcId == recoveryTarget.gc_id &&
                            it.roundDate == recoveryTarget.round_date &&
                            it.createDateTime == values.time.time
                }
            // Targets with no matching server round keep score id 0 and are not written.
            if (foundRound != null) {
                // リカバリ可能であればID付加する
                recoveryTarget.user_id = loginId
                recoveryTarget.score_id = foundRound.scoreId
                // The filter keeps the same objects that `scoreList` holds, so callers also see
                // the new ids in memory.
                DatabaseManager.update(ScoreApplication.getInstance(), recoveryTarget)
            }
        }
    }
}
