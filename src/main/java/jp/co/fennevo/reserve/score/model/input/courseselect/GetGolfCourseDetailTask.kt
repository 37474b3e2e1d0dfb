/*
 * Looks up a score's golf course on a background thread and hands the result back through
 * callbacks. onPreProcess runs before the work, doInBackground resolves the course index and name,
 * and onPostProcess receives them in a ResultData. When the score has no stored course name, the
 * name that was found is written back to its score bank record.
 */
package jp.co.fennevo.reserve.score.model.input.courseselect

import android.content.Context
import android.os.AsyncTask

import jp.co.fennevo.reserve.score.model.AbstractScoreBankModel
import jp.co.fennevo.reserve.score.model.ScoreListModel
import jp.co.fennevo.reserve.score.repository.GolfCourseModel
import jp.co.fennevo.reserve.score.repository.database.DatabaseManager

class GetGolfCourseDetailTask(
    private val context: Context,
    private val onPreProcess: () -> Unit,
    private val onPostProcess: (resultData: ResultData) -> Unit
) : AsyncTask<ScoreListModel, Void, Int>() {
    /**
     * This is set from the first execute argument in doInBackground and read in onPostExecute, so
     * execute must be called with at least one ScoreListModel.
     */
    private lateinit var mScoreListModelData: ScoreListModel
    private var mGcName: String = ""

    override fun onPreExecute() {
        super.onPreExecute()
        onPreProcess()
    }

    override fun doInBackground(vararg params: ScoreListModel): Int {
        mScoreListModelData = params[0]
        // Scores of type 4 or 5 skip the lookup and yield -1 with an empty name.
        if (mScoreListModelData.scoreType != 5 && mScoreListModelData.scoreType != 4) {
            val golfCourseModel =
                GolfCourseModel.getGCGeneralById(context, mScoreListModelData.gcId, 0)
            if (golfCourseModel != null) {
                mGcName = golfCourseModel.gc_name
                if (mScoreListModelData.gcName == null) {
                    updateScoreBankName(
                        context,
                        mScoreListModelData.localIdOrScoreNo,
                        mScoreListModelData.scoreType,
                        mGcName
                    )
                }
                return golfCourseModel.idx
            }
        }
        // A result of -1 signals that no course was resolved, and mGcName then stays empty.
        return -1
    }

    override fun onPostExecute(result: Int) {
        super.onPostExecute(result)
        onPostProcess(ResultData(result, mScoreListModelData, mGcName))
    }

    private fun updateScoreBankName(context: Context, localIdOrScoreNo: String, scoreBankType: Int, gcName: String) {
        val abstractScoreBank =
            AbstractScoreBankModel.getScoreBank(localIdOrScoreNo, scoreBankType) ?: return
        abstractScoreBank.gc_name = gcName
        DatabaseManager.update(context, abstractScoreBank)
    }

    data class ResultData(
        val result: Int,
        val scoreListModelData: ScoreListModel,
        val gcName: String
    )
}
