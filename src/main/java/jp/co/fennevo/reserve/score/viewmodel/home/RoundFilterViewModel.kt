/*
 * Reads and stores the chosen round filter condition through AppSharedPreferences, and holds a
 * cancel callback supplied by whoever creates it.
 */
package jp.co.fennevo.reserve.score.viewmodel.home

import androidx.lifecycle.AndroidViewModel
import jp.co.fennevo.reserve.score.ScoreApplication
import jp.co.fennevo.reserve.score.entity.dto.RoundFilterCondition
import jp.co.fennevo.reserve.score.repository.localfile.AppSharedPreferences

class RoundFilterViewModel(
    val onCancelClick: () -> Unit
) : AndroidViewModel(ScoreApplication.getInstance()) {

    /**
     * Falls back to the default filter data when nothing is stored.
     */
    fun getSelectedCondition(): RoundFilterCondition.FilterData =
        AppSharedPreferences().ROUND_FILTER_CONDITION ?: RoundFilterCondition.getDefaultFilterData()

    fun updateSelectedRoundFilter(type: RoundFilterCondition.FilterData) {
        AppSharedPreferences().ROUND_FILTER_CONDITION = type
    }
}
