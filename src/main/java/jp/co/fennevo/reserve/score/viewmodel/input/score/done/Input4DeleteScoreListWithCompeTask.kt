/*
 * When invoked, it delegates to ScoreListModel.deleteScoreListWithCompe with the bank type and id
 * stored at construction.
 */
package jp.co.fennevo.reserve.score.viewmodel.input.score.done

import jp.co.fennevo.reserve.score.model.ScoreListModel

internal class Input4DeleteScoreListWithCompeTask(
    private val mScoreBankType: Int,
    private val localIdOrScoreNo: String
) {
    suspend operator fun invoke() {
        ScoreListModel.getInstance().deleteScoreListWithCompe(mScoreBankType, localIdOrScoreNo)
    }
}
