/*
 * Loads Ball records from ScoreListModel off the main thread and publishes them in
 * ballHistoryList, which observers read after calling getBallHistory.
 */
package jp.co.fennevo.reserve.score.viewmodel.ball.history

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.co.fennevo.reserve.score.entity.localfile.Ball
import jp.co.fennevo.reserve.score.model.ScoreListModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BallHistoryViewModel : ViewModel() {

    val ballHistoryList = MutableLiveData<ArrayList<Ball>>()

    fun getBallHistory() {
        viewModelScope.launch(Dispatchers.IO) {
            val scoreModel = ScoreListModel(0, 0)
            // postValue is needed here because this code runs on an IO thread, not the main
            // thread.
            ballHistoryList.postValue(scoreModel.getScoreListForBall())
        }
    }
}
