package jp.co.fennevo.reserve.score.model.history

import android.content.Context
import android.os.AsyncTask
import jp.co.fennevo.reserve.score.ScoreApplication
import jp.co.fennevo.reserve.score.model.ScoreBankFreeModel
import jp.co.fennevo.reserve.score.model.ScoreBankTempModel
import jp.co.fennevo.reserve.score.model.ScoreListModel
import jp.co.fennevo.reserve.score.model.analysis.ScoreAnalysisCompute
import jp.co.fennevo.reserve.score.model.datamodel.ScoreFriendMemberDataModel
import jp.co.fennevo.reserve.score.presentation.service.coursemap.ResetMapResumeInfo
import jp.co.fennevo.reserve.score.repository.database.DataBaseTransactionManager
import jp.co.fennevo.reserve.score.utils.Utilities
import jp.co.fennevo.reserve.score.utils.compe.CompeUtils

/**
 * Delete all score master and datas
 *
 * @property context the context of the application
 * @property onPreProcess function on handle before delete score
 * @property onPostProcess function on handle after delete score
 */
@Suppress("NonAsciiCharacters")
internal class DeleteScoreListTask(private val context: Context, private val onPreProcess: () -> Unit, private val onPostProcess: (scoreListModelArray: ArrayList<ScoreListModel>?) -> Unit) : AsyncTask<ArrayList<ScoreListModel>, String?, ArrayList<ScoreListModel>?>() {

    // Check score temp is exist or not
    private var hasScoreTemp: Boolean = false

    // Get score dynamic data information
    private val scoreFriendMemberDataModel = ScoreFriendMemberDataModel()

    /**
     * Perform before execute the delete process in background
     */
    override fun onPreExecute() {
        super.onPreExecute()
        // Runs on the main thread before doInBackground starts.
        onPreProcess()
    }

    /**
     * Perform a computation in a background thread
     *
     * @param params Parameter of the background task
     * in this case we have a array with information of score master need to delete
     *
     * @return Array with score master information which is removed from database
     */
    override fun doInBackground(vararg params: ArrayList<ScoreListModel>): ArrayList<ScoreListModel>? {
        // Only the first list passed to execute is processed.
        val list = params[0]
        // An empty list yields null rather than an empty list, so onPostProcess must accept null.
        if (list.size == 0) {
            return null
        }

        // Execute database transaction manager
        DataBaseTransactionManager.execute(ScoreApplication.getInstance()) {

            // Delete score master
            for (data in list) {
                // All deletions share one transaction. Types 0 and 4 only get their master flag
                // set; any other type also has temp data, and setting hasScoreTemp triggers the
                // resets in onPostExecute.
                deleteScoreModel(data)
            }
        }

        // The input list is returned unchanged as the set of deleted scores.
        return list
    }

    /**
     * Perform after execute delete during process
     *
     * @param result Parameter of the background task
     * in this case we have a array with information of score master was deleted
     */
    override fun onPostExecute(result: ArrayList<ScoreListModel>?) {
        // hasScoreTemp was set in doInBackground; the hole preference and map resume are reset
        // before onPostProcess sees the result.
        super.onPostExecute(result)

        // Check need to update current hole or not
        if (hasScoreTemp) {

            // Reset current hole
            resetCurrentHolePref()

            // Reset resume course map if temp is removed
            ResetMapResumeInfo.run(3, ResetMapResumeInfo.ResetPattern.All)
        }

        // Call post process
        onPostProcess(result)
    }

    /**
     * Reset current hole data in shared preferences
     */
    private fun resetCurrentHolePref() {
        Utilities.getInstance().resetCurrentHolePref(context)
    }

    /**
     * Delete a score
     *
     * @param scoreItem the score will be delete
     * @see deleteMasterOffline
     */
    private fun deleteScoreModel(scoreItem: ScoreListModel) {
        // insert data compe 表示中
        if (scoreItem.compeCode != null &&
                scoreItem.compeOwner != null) {
            // Competition history is recorded for any score with both code and owner, before its
            // type-specific deletion.
            CompeUtils.getInstance().insertCompeHistory(context,
                    scoreItem.compeCode, scoreItem.compeOwner)
        }

        // Check score item is temporary or not
        if (scoreItem.scoreType == 0
            || scoreItem.scoreType == 4) {
            // Set trigger flag on score master
            deleteMasterOffline(scoreItem.scoreType, scoreItem.localIdOrScoreNo)
        } else {

            // Change has score temp value to true
            hasScoreTemp = true

            // Check score item is stableford or not
            if (scoreItem.scoreType == 1) {
                // Delete data dynamic data and score temp
                ScoreBankTempModel.deleteScoreBankByType(scoreItem.localIdOrScoreNo, 1)

                // Set trigger flag on score master
                deleteMasterOffline(0, scoreItem.localIdOrScoreNo)

                // Delete score friend member infomation
                scoreFriendMemberDataModel.deleteFriendMemberTempForJava(scoreItem.localIdOrScoreNo)

                // Reset course map if score has removed
                ResetMapResumeInfo.run(1, ResetMapResumeInfo.ResetPattern.All)
            } else {
                // Delete data dynamic data and score temp
                ScoreBankFreeModel.deleteScoreBankFree(scoreItem.localIdOrScoreNo, 5)

                // Set trigger flag on score master
                deleteMasterOffline(4, scoreItem.localIdOrScoreNo)
            }
        }
    }

    /**
     * Set delete score master flag with the score want to delete
     *
     * @param scoreType the score type of score will be delete
     * @param localIdOrScoreNo the local id of the score wanted to delete
     */
    private fun deleteMasterOffline(scoreType: Int, localIdOrScoreNo: String) {
        // Update delete flag on score master
        ScoreListModel.getInstance().setFlagDeleteScoreList(scoreType, localIdOrScoreNo)

        // Check score type need to remove score analysis
        if (scoreType == 0) {
            // Delete score analysis with local id of the score
            ScoreAnalysisCompute.deleteScoreBankAnalysis(localIdOrScoreNo)
        }
    }
}
