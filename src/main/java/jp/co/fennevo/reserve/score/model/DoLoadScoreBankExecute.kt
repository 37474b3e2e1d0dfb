/*
 * Refreshes one locally stored score bank from a parsed download. It first clears the bank's
 * temporary rows, its analysis record and its friend members. It then writes the downloaded data
 * through updateScoreBank and registers friends again when the score has no competition code.
 */
package jp.co.fennevo.reserve.score.model

import jp.co.fennevo.reserve.score.ScoreApplication
import jp.co.fennevo.reserve.score.entity.api.FriendMember
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBank
import jp.co.fennevo.reserve.score.model.analysis.ScoreAnalysisCompute
import jp.co.fennevo.reserve.score.repository.database.Executor
import jp.co.fennevo.reserve.score.repository.xmlparser.sync.SyncScoreDownHandler

/**
 * The caller supplies the uuid that tags both the score bank update and the friend insert. No
 * transaction is opened here, so any rollback depends on the caller.
 */
suspend fun doLoadScoreBankExecute(
        executor: Executor,
        scoreBank: AbstractScoreBank,
        syncScoreModel: SyncScoreModel,
        context: ScoreApplication,
        downHandler: SyncScoreDownHandler,
        uuid: String
) {
    // 一時データを削除
    ScoreBankTempModel.deleteScoreBankByType(scoreBank.local_id, 0)
    // 分析データを削除
    ScoreAnalysisCompute.getScoreBankAnalysis(scoreBank.local_id)?.let {
        executor.delete(it)
    }
    // Old friend rows are removed before the update, so the insert below does not sit alongside
    // earlier entries for the same bank.
    syncScoreModel.friendMemberModel.deleteFriendMember(scoreBank.local_id)

    // ScoreBankを更新
    syncScoreModel.ssm().updateScoreBank(context, downHandler, scoreBank.idx, 0, uuid)

    // friend情報を登録
    val friendlist: List<FriendMember>? = downHandler.scoreFriendMembers
    if (!friendlist.isNullOrEmpty()) {
        // エントリー系のスコアの場合はfriend情報を保存しない。
        if (scoreBank.compe_code.isNullOrEmpty()) {
            syncScoreModel.friendMemberModel.insertFriendMember(downHandler.syncScoreDownInfo.gcId, downHandler.syncScoreDownInfo.roundDate, downHandler.scoreFriendMembers, uuid)
        }
    }

}
