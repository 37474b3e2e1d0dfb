/*
 * Wraps the asynchronous loading and saving behind a score summary screen and hands each result
 * back through the callback the caller passes in. Each starter method keeps its last task in a
 * field and starts a new one only when there is none yet or the previous one has FINISHED. A call
 * made while a task is pending or running is dropped, and its callback is never invoked.
 * updateRoundMemo writes a score bank straight to the model that matches its subtype, and
 * releaseResources clears the app's saved image folder.
 */
package jp.co.fennevo.reserve.score.model.input.done

import android.os.AsyncTask
import android.os.Environment

import androidx.appcompat.app.AppCompatActivity

import java.io.File

import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBank
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankFree
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankParent
import jp.co.fennevo.reserve.score.model.Input3Model
import jp.co.fennevo.reserve.score.model.ScoreBankFreeModel
import jp.co.fennevo.reserve.score.model.ScoreBankTempModel
import jp.co.fennevo.reserve.score.model.TotalScoreSummaryModel
import jp.co.fennevo.reserve.score.model.compe.LoadCompeDetailTask
import jp.co.fennevo.reserve.score.model.sync.CreateScoreBankTempTask
import jp.co.fennevo.reserve.score.model.sync.GetTempScoreTask
import jp.co.fennevo.reserve.score.model.sync.ScoreLoadTask

class Input4SummaryModel(private val context: AppCompatActivity) {

    /**
     * Each task field holds the most recent task of its kind and acts as the guard against
     * starting a second one while it is still pending or running.
     */
    private var mLoadTask: ScoreLoadTask? = null
    private var mCreateTask: CreateScoreBankTempTask? = null
    private var mGetTempScoreTask: GetTempScoreTask? = null

    private var mLoadCompeDetailTask: LoadCompeDetailTask? = null

    fun fetchScore(localIdOrScoreNo: String, idx: Int, scoreBankType: Int, fetchFinish: (Pair<TotalScoreSummaryModel?, List<AbstractScoreBankParent>>) -> Unit) {
        if (mLoadTask == null || mLoadTask?.status == AsyncTask.Status.FINISHED) {
            // The callback only forwards the task's result, so the caller receives exactly what
            // ScoreLoadTask delivers.
            mLoadTask = ScoreLoadTask(localIdOrScoreNo, idx, scoreBankType){
                fetchFinish.invoke(it)
            }
            mLoadTask?.execute()
        }
    }

    fun saveScoreBankTemp(localIdOrScoreNo: String, scoreBankType: Int, saveFinish: (CreateScoreBankTempTask.CreateResult) -> Unit) {
        if (mCreateTask == null || mCreateTask?.status == AsyncTask.Status.FINISHED) {
            mCreateTask = CreateScoreBankTempTask(localIdOrScoreNo, scoreBankType){
                saveFinish.invoke(it)
            }
            mCreateTask?.execute()
        }
    }

    fun fetchScoreBankTemp(localIdOrScoreNo: String, isHistory: Boolean, scoreBankType: Int, fetchFinish: (Input3Model?) -> Unit) {
        if (mGetTempScoreTask == null || mGetTempScoreTask?.status == AsyncTask.Status.FINISHED) {
            mGetTempScoreTask = GetTempScoreTask(localIdOrScoreNo, isHistory, scoreBankType){
                fetchFinish.invoke(it)
            }
            mGetTempScoreTask?.execute()
        }
    }

    /**
     * Unlike the other starters, this one takes no callback; the task is given the activity
     * itself, and the code here reads no result from it.
     */
    fun fetchCompeDetail(compeCode: String?) {
        if (mLoadCompeDetailTask == null || mLoadCompeDetailTask?.status == AsyncTask.Status.FINISHED) {
            mLoadCompeDetailTask = LoadCompeDetailTask(context, 1, false, 2, false)
            mLoadCompeDetailTask?.execute(compeCode)
        }
    }

    /**
     * A null value or any other subtype of AbstractScoreBankParent falls through both branches and
     * nothing is written.
     */
    fun updateRoundMemo(scoreBank: AbstractScoreBankParent?) {
        if (scoreBank is AbstractScoreBank) {
            ScoreBankTempModel.updateScoreBankTemp(context, scoreBank)
        } else if (scoreBank is AbstractScoreBankFree) {
            ScoreBankFreeModel.updateScoreBankFree(context, scoreBank)
        }
    }

    fun releaseResources() {
        deleteFromSdCard()
    }

    // 保存済み画像を削除し、最後に削除したファイルの結果を返す
    private fun deleteFromSdCard(): Boolean {
        // Stays false when the folder is missing, empty or unreadable.
        var isDeleted = false
        val directory = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val dir = File(directory, "/saved_images")
        if (dir.exists()) {
            // listFiles returns null if the path is not a directory or cannot be read, which the
            // let below skips; the loop does not descend, so a non-empty subfolder would fail to
            // delete.
            val listFile = dir.listFiles()
            listFile?.let {
                listFile.forEach { file ->
                    isDeleted = file.delete()
                }
            }
        }
        return isDeleted
    }
}
