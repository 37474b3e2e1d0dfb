/*
 * Creates a free score bank through ScoreBankFreeModel, using the application context of the given
 * ScoreCardViewModel, and returns the parent record, or null, that the model gives back.
 */
package jp.co.fennevo.reserve.score.viewmodel.scorecard

import android.app.Application
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankFree
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankParent
import jp.co.fennevo.reserve.score.model.ScoreBankFreeModel
import jp.co.fennevo.reserve.score.repository.database.Executor

internal suspend fun Executor.createScoreBankFree(
    viewModel: ScoreCardViewModel,
    score: AbstractScoreBankFree
): AbstractScoreBankParent? {
    return ScoreBankFreeModel.createScoreBankFree(
        viewModel.getApplication<Application>(),
        score,
        4,
        5
    )
}
