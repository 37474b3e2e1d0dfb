/*
 * Creates a temporary score bank for a score, then copies that score's friend members from master
 * into temp storage and returns the Int from that copy.
 */
package jp.co.fennevo.reserve.score.viewmodel.scorecard

import android.app.Application
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBank
import jp.co.fennevo.reserve.score.model.ScoreBankTempModel
import jp.co.fennevo.reserve.score.repository.database.Executor

suspend fun Executor.createScoreBankTemp(
    viewModel: ScoreCardViewModel,
    score: AbstractScoreBank?
): Int {
    ScoreBankTempModel.createScoreBankTemp(viewModel.getApplication<Application>(), score, 1, 0)
    // A null score throws NullPointerException here, but only after the temp score bank call above
    // has already run.
    return viewModel.scoreFriendMemberDataModel.insertFriendMemberTempForJavaFromMaster(score!!)
}
