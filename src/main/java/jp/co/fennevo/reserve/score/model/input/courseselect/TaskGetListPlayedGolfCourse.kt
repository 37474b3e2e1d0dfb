/*
 * Loads the score list for startTime and endTime on a background thread, sorts it, and passes it
 * to onPostProcess, with onPreProcess called first. A null list from the query is passed through
 * as null.
 */
package jp.co.fennevo.reserve.score.model.input.courseselect

import android.content.Context
import android.os.AsyncTask

import jp.co.fennevo.reserve.score.model.ScoreListModel

class TaskGetListPlayedGolfCourse(
    private val context: Context,
    private val startTime: Long,
    private val endTime: Long,
    private val isFromCompe: Boolean,
    private val onPreProcess: () -> Unit,
    private val onPostProcess: (data: ArrayList<ScoreListModel>?) -> Unit
) : AsyncTask<String, Void, ArrayList<ScoreListModel>?>() {

    override fun onPreExecute() {
        super.onPreExecute()
        onPreProcess()
    }

    override fun doInBackground(vararg params: String): ArrayList<ScoreListModel>? {
        val scoreListModel = ScoreListModel(0, 0)
        val scoreList = scoreListModel.getNoLimitScoreList(
            context, startTime, endTime, !isFromCompe, false
        )
            ?: return null
        // 創設日とプレー日でソート
        scoreList.sortWith { lhs, rhs ->
            var ret = -1
            // Orders entries by newest round date first, then by newest createDate when dates are
            // equal. For example, round dates 10 and 20 put the 20 entry first, and with equal
            // dates, createDates 5 and 3 put the 5 entry first.
            if (lhs.roundDate <= rhs.roundDate) {
                ret = 1
                if (lhs.roundDate == rhs.roundDate) {
                    if (lhs.createDate > rhs.createDate) ret = -1
                    else if (lhs.createDate >= rhs.createDate) ret = 0
                }
            }
            ret
        }
        return scoreList
    }

    override fun onPostExecute(data: ArrayList<ScoreListModel>?) {
        super.onPostExecute(data)
        onPostProcess(data)
    }
}
