/*
 * Groups the given score inputs by course and round, then saves each group through
 * Input3SaveScoreUtils, built from the view model's application, bank type and id.
 */
package jp.co.fennevo.reserve.score.viewmodel.input.score

import jp.co.fennevo.reserve.score.entity.localfile.ScoreInputEntity
import jp.co.fennevo.reserve.score.model.Input3SaveScoreUtils

internal class Input3SaveScoreTask(
    private val listScoreInputEntity: List<ScoreInputEntity>,
    private val viewModel: Input3ViewModel
) {
    suspend operator fun invoke() {
        // one list of inputs per course and round
        val listInputInGroupByRound = listScoreInputEntity.groupBy { it.courseIdNo to it.roundType }.toList().map { it.second }.toList()
        // With no inputs there is nothing to save, so the utils object is never created.
        if (listInputInGroupByRound.isEmpty()) return

        val saveScoreUtils = Input3SaveScoreUtils(
            viewModel.getApplication(),
            viewModel.mScoreBankType,
            viewModel.localIdOrScoreNo
        )

        // Bank type 5 takes the free-holes save path, and every other type uses the hole-based
        // save.
        if (viewModel.mScoreBankType == 5) {
            saveScoreUtils.saveScoreForFreeHoles(listInputInGroupByRound)
        } else {
            saveScoreUtils.saveScoreHoles(listInputInGroupByRound)
        }
    }
}
