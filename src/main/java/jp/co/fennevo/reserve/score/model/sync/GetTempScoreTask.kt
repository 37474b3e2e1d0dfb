/*
 * Loads a temporary score record on the AsyncTask background thread, wraps it in an Input3Model,
 * and passes the result to the callback in onPostExecute on the main thread.
 */
package jp.co.fennevo.reserve.score.model.sync

import android.os.AsyncTask
import jp.co.fennevo.reserve.score.model.AbstractScoreBankModel
import jp.co.fennevo.reserve.score.model.Input3Model
import jp.co.fennevo.reserve.score.model.ScoreBankFreeModel

class GetTempScoreTask(private val localIdOrScoreNo: String,
                       private val isHistory: Boolean,
                       private val scoreBankType: Int,
                       private val onExecuteProcess: (Input3Model?) -> Unit) : AsyncTask<Void, Void, Input3Model>() {
  override fun doInBackground(vararg params: Void?): Input3Model? {
    // Type 1 reads from AbstractScoreBankModel and type 5 reads from ScoreBankFreeModel. Any other
    // type returns null, and that null reaches the callback.
    return when (scoreBankType) {
      1 -> {
        val tempScore = AbstractScoreBankModel.getScoreBank(localIdOrScoreNo, 1)
        return Input3Model(tempScore, 1, isHistory)
      }
      5 -> {
        val tempScore = ScoreBankFreeModel.getScoreBankFree(localIdOrScoreNo, 5)
        return Input3Model(tempScore, 1, isHistory)
      }
      else -> {
        null
      }
    }
  }

  override fun onPostExecute(result: Input3Model?) {
    super.onPostExecute(result)
    onExecuteProcess.invoke(result)
  }
}
