/*
 * Re-analyses a list of score-bank records on a background coroutine, one record at a time in list
 * order. For each record it decides whether the par and yard detail must be rebuilt; if so, it
 * first runs the recovery model, then rewrites the front, back and extra detail before recomputing
 * the analysis. Progress and finish reach the EventListener on the main thread, and finish fires
 * once the count of completed records equals the list size. A failed or offline recovery reports
 * failure and cancels the shared job, which ends the loop and drops callbacks that have not
 * started yet.
 */
package jp.co.fennevo.reserve.score.model.analysis

import android.content.Context

import java.util.ArrayList

import jp.co.fennevo.reserve.score.entity.dto.ScoreBankAnalysis
import jp.co.fennevo.reserve.score.model.AbstractScoreBankModel
import jp.co.fennevo.reserve.score.model.recovery.ScoreCourseDataRecovery
import jp.co.fennevo.reserve.score.repository.GolfCourseModel
import jp.co.fennevo.reserve.score.utils.RoundType
import jp.co.fennevo.reserve.score.utils.tracking.FirebaseCrashlyticsLog
import jp.co.fennevo.reserve.score.utils.tracking.ScoreApp2398Exception

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class UpGradeScoreAnalysisJob(
    private val context: Context,
    private val scoreBankList: ArrayList<ScoreBankAnalysis>,
    private val eventListener: EventListener,
    private val recoveryWS403Model: ScoreCourseDataRecovery = ScoreCourseDataRecovery()
) {

    interface EventListener {
        fun progress(processed: Int)
        fun finish()
        fun failure()
    }

    private val job: CompletableJob = Job()

    /**
     * Counts records that have been fully processed; checkFinish compares it with the list size.
     */
    private var postedTaskCount = 0

    fun run() {
        // Every coroutine here except the failure callback runs as a child of job, so
        // cancel() also drops progress and finish callbacks that have not started yet.
        CoroutineScope(Dispatchers.Default + job).launch {
            scoreBankList.forEachIndexed { index, it ->
                if (!isActive) return@launch
                when {
                    judgementUpdateScoreBankDetail(it) -> {
                        when (recoveryWS403Model.recovery(it.local_id)) {
                            ScoreCourseDataRecovery.RecoveryWS403Status.RecoveryWS403Success -> {
                                updateScoreBankDetail(it)
                                scoreAnalysisCompute(it)
                                // Receives the zero-based index, so for a three-record list the
                                // last progress value is 2.
                                progress(index)
                                checkFinish()
                            }
                            ScoreCourseDataRecovery.RecoveryWS403Status.RecoveryWS403Failure,
                            ScoreCourseDataRecovery.RecoveryWS403Status.RecoveryWS403OffNetwork -> {
                                // Skips the failure report if the job was already cancelled, for
                                // example through an outside call to cancel().
                                if (!job.isCancelled) {
                                    failure()
                                }
                                cancel()
                            }
                        }
                    }
                    else -> {
                        scoreAnalysisCompute(it)
                        progress(index)
                        checkFinish()
                    }
                }
            }
        }
    }

    @Synchronized
    fun cancel() {
        job.cancel()
    }

    private fun checkFinish() {
        postedTaskCount()
        // With three records, finish fires after the third increment. An empty list never gets
        // here, and a failed recovery stops the count short, so neither case calls finish.
        if (postedTaskCount == scoreBankList.size) {
            finish()
        }
    }

    @Synchronized
    private fun postedTaskCount() {
        postedTaskCount++
    }

    private fun scoreAnalysisCompute(scoreBank: ScoreBankAnalysis) {
        ScoreAnalysisCompute(
            context,
            scoreBank.gc_id,
            scoreBank.idx,
            scoreBank.round_date,
            scoreBank.local_id
        ).computeWhenUpdate(scoreBank.id)
    }

    /**
     * Reads the front detail of round 0. If it is flagged as valid re-analysis data, the method
     * logs a non-critical alert with the course id and name and returns true. Otherwise it returns
     * true only when par1 is 0.
     */
    private fun judgementUpdateScoreBankDetail(scoreBankAnalysis: ScoreBankAnalysis): Boolean {
        val scoreBankRawData =
            AbstractScoreBankModel.getScoreBank(scoreBankAnalysis.local_id, 0)
        val scoreBankDetailRawData = AbstractScoreBankModel.getScoreBankDetail(
            scoreBankRawData.local_id,
            RoundType.FRONT,
            0
        )
        return if (scoreBankDetailRawData.isValidReAnalysisData) {
            FirebaseCrashlyticsLog.sendNotCriticalAlert(
                ScoreApp2398Exception(),
                mapOf(
                    "golf_course_id" to "${scoreBankAnalysis.gc_id}",
                    "golf_course_name" to scoreBankRawData.gc_name
                )
            )
            true
        } else scoreBankDetailRawData.par1 == 0
    }

    /**
     * Rewrites par and yard for the front and back rounds from the round 0 record. The extra round
     * is rewritten only when getScoreBank with 2 returns a record, and then that record's course
     * id and inout type are used.
     */
    private fun updateScoreBankDetail(scoreBankAnalysis: ScoreBankAnalysis) {
        val scoreBankRawData =
            AbstractScoreBankModel.getScoreBank(scoreBankAnalysis.local_id, 0)
        val gcType = GolfCourseModel.getGCType(context, scoreBankRawData.gc_id, scoreBankRawData.idx)

        AbstractScoreBankModel.updateDetailParAndYard(
            scoreBankRawData.local_id,
            scoreBankRawData.gc_id,
            scoreBankRawData.front_course_id_no,
            scoreBankRawData.front_inout_type,
            scoreBankRawData.tee_no,
            RoundType.FRONT,
            0,
            gcType
        )
        AbstractScoreBankModel.updateDetailParAndYard(
            scoreBankRawData.local_id,
            scoreBankRawData.gc_id,
            scoreBankRawData.back_course_id_no,
            scoreBankRawData.back_inout_type,
            scoreBankRawData.tee_no,
            RoundType.BACK,
            0,
            gcType
        )

        AbstractScoreBankModel.getScoreBank(
            scoreBankRawData.local_id,
            2
        )?.run {
            AbstractScoreBankModel.updateDetailParAndYard(
                scoreBankRawData.local_id,
                scoreBankRawData.gc_id,
                course_id_no,
                inout_type,
                scoreBankRawData.tee_no,
                RoundType.EXTRA,
                2,
                gcType
            )
        }
    }

    private fun progress(processed: Int) {
        // Runs as a child of job, so a progress callback that has not started yet is dropped after
        // cancel().
        CoroutineScope(Dispatchers.Main + job).launch {
            eventListener.progress(processed)
        }
    }

    private fun finish() {
        CoroutineScope(Dispatchers.Main + job).launch {
            eventListener.finish()
        }
    }

    private fun failure() {
        // Launched without job, so the failure callback still runs even though cancel() follows
        // straight after.
        CoroutineScope(Dispatchers.Main).launch {
            eventListener.failure()
        }
    }
}
