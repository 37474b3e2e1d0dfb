/*
 * Records a competition history entry when both code and owner are present, then deletes master
 * data and, for some bank types, the score list.
 */
package jp.co.fennevo.reserve.score.viewmodel.input.score.done

import jp.co.fennevo.reserve.score.model.ScoreListModel
import jp.co.fennevo.reserve.score.utils.compe.CompeUtils

internal class Input4DeleteScoreTask(
    private val compeCode: String?,
    private val compeOwner: String?,
    private val viewModel: Input4SummaryViewModel,
    private val localIdOrScoreNo: String
) {
    suspend operator fun invoke() {
        compeCode?.let { compekey ->
            compeOwner?.let { owner ->
                CompeUtils.getInstance().insertCompeHistory(
                    viewModel.getApplication(),
                    compekey, owner
                )
            }
        }

        // Types 0 and 4 delete only the master of their own type.
        if (viewModel.scoreBankType == 0 || viewModel.scoreBankType == 4) {
            viewModel.deleteMaster(viewModel.scoreBankType, localIdOrScoreNo)
        } else {
            ScoreListModel.getInstance()
                .deleteScoreListWithCompe(viewModel.scoreBankType, localIdOrScoreNo)
            // After the list delete, type 1 maps to master type 0 and any other type maps to 4.
            // For example, type 2 deletes master 4.
            if (viewModel.scoreBankType == 1) {
                viewModel.deleteMaster(0, localIdOrScoreNo)
            } else {
                viewModel.deleteMaster(4, localIdOrScoreNo)
            }
        }
    }
}
