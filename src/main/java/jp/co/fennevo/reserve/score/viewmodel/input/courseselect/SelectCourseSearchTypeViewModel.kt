/*
 * Checks on the IO dispatcher whether any saved score exists and posts the answer to result. It
 * queries the ScoreBankFree table by score_no first, and queries ScoreBank by gc_id only when that
 * finds nothing.
 */
package jp.co.fennevo.reserve.score.viewmodel.input.courseselect

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import jp.co.fennevo.reserve.score.ScoreApplication
import jp.co.fennevo.reserve.score.entity.dto.ScoreBank
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankFree
import jp.co.fennevo.reserve.score.model.input.courseselect.HasScoreList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SelectCourseSearchTypeViewModel : AndroidViewModel(ScoreApplication.getInstance()) {
    var needTracking:Boolean = false

    val result: LiveData<Boolean> = MutableLiveData()

    fun validSavedScore() {
        viewModelScope.launch(Dispatchers.IO) {
            // The cast lets this code post values while result stays read-only LiveData for
            // observers.
            result as MutableLiveData
            val valid = HasScoreList.run(getApplication(), ScoreBankFree.TABLE_NAME, "score_no")

            // Because || short-circuits, the second query runs only when valid is false.
            result.postValue(valid || HasScoreList.run(getApplication(), ScoreBank.TABLE_NAME, "gc_id"))
        }
    }
}
