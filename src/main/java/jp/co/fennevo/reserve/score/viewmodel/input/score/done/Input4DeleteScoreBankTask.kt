/*
 * Deletes a score bank's temp entry and its friend members in one coroutine database transaction,
 * returning the Int that executeCoroutine yields.
 */
package jp.co.fennevo.reserve.score.viewmodel.input.score.done

import jp.co.fennevo.reserve.score.ScoreApplication
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBank
import jp.co.fennevo.reserve.score.model.ScoreBankTempModel
import jp.co.fennevo.reserve.score.repository.database.DataBaseTransactionManager

internal class Input4DeleteScoreBankTask(
    private val scoreBank: AbstractScoreBank,
    private val viewModel: Input4SummaryViewModel
) {
    suspend operator fun invoke(): Int {
        // Both deletions share this transaction block and are keyed by the bank's local_id.
        return DataBaseTransactionManager.executeCoroutine(ScoreApplication.getInstance()) {
            // The type argument is fixed at 0 here, whatever the bank's own type.
            ScoreBankTempModel.deleteScoreBankByType(
                scoreBank.local_id,
                0
            )
            viewModel.scoreFriendMemberDataModel.deleteFriendMember(scoreBank.local_id)
        }
    }
}
