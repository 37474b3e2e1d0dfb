package jp.co.fennevo.reserve.score.model.sync

import android.os.AsyncTask
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankParent
import jp.co.fennevo.reserve.score.model.AbstractScoreBankModel
import jp.co.fennevo.reserve.score.model.ScoreBankFreeModel
import jp.co.fennevo.reserve.score.model.TotalScoreSummaryModel

/**
 * Loads one score (types 0/1: score bank and its sub bank, types 4/5: free score) with its total
 * summary. [idx] is the golf course index of the score.
 */
class ScoreLoadTask(private val localIdOrScoreNo: String,
                    private val idx: Int,
                    private val scoreBankType: Int,
                    private val onExecuteProcess: (Pair<TotalScoreSummaryModel?, List<AbstractScoreBankParent>>) -> Unit)
  : AsyncTask<Void, Void, Pair<TotalScoreSummaryModel?, List<AbstractScoreBankParent>>>() {

  override fun doInBackground(vararg params: Void?): Pair<TotalScoreSummaryModel?, List<AbstractScoreBankParent>> {
    return when (scoreBankType) {
      0, 1 -> {
        val scoreBank = AbstractScoreBankModel.getScoreBank(localIdOrScoreNo, scoreBankType)
        // The sub bank (types 2/3) holds the extra nine holes.
        val scoreBankSub = scoreBank?.let { AbstractScoreBankModel.getScoreBank(it.local_id, scoreBankType + 2) }
        val summary = scoreBank?.let { TotalScoreSummaryModel.getTotalAbstractScoreBank(it, scoreBankType) }
        summary to listOfNotNull<AbstractScoreBankParent>(scoreBank, scoreBankSub)
      }
      4, 5 -> {
        val scoreBankFree = ScoreBankFreeModel.getScoreBankFree(localIdOrScoreNo, scoreBankType)
        val summary = scoreBankFree?.let { TotalScoreSummaryModel.getTotalScoreBankFree(it, scoreBankType) }
        summary to listOfNotNull<AbstractScoreBankParent>(scoreBankFree)
      }
      else -> null to emptyList()
    }
  }

  /**
   * AsyncTask calls this on the main thread, so the callback may update the UI.
   */
  override fun onPostExecute(result: Pair<TotalScoreSummaryModel?, List<AbstractScoreBankParent>>) {
    super.onPostExecute(result)
    onExecuteProcess.invoke(result)
  }
}
