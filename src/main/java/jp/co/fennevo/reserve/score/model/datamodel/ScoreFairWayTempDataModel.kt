/*
 * Builds front and back ScoreFairWayTemp records from an AbstractScoreBank, tags each with a
 * FairwayUpdateStatus and writes them through an Executor. createScoreFairwayTempList serves a
 * bank with no stored records. buildUpdateScoreFairways compares the records stored for the bank's
 * local_id, fetched with AbstractScoreBankModel.getScoreFairWay, against the bank's current course
 * settings. Either list is then passed with an executor to modifyScoreFairwayTemps. That method
 * turns each tag into an insert, update or delete on Dispatchers.IO.
 */
package jp.co.fennevo.reserve.score.model.datamodel

import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBank
import jp.co.fennevo.reserve.score.entity.dto.ScoreFairWayTemp
import jp.co.fennevo.reserve.score.model.AbstractScoreBankModel
import jp.co.fennevo.reserve.score.repository.database.Executor
import jp.co.fennevo.reserve.score.utils.RoundType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ScoreFairWayTempDataModel {

    /**
     * Tells modifyScoreFairwayTemps which executor call to make: NewHalf inserts, UpdateHalf
     * updates and DeleteHalf deletes.
     */
    enum class FairwayUpdateStatus { NewHalf, UpdateHalf, DeleteHalf }

    /**
     * Always returns two entries, front then back, both tagged NewHalf. A half whose inout type is
     * null gets a null record, which modifyScoreFairwayTemps skips. For example, a bank with front
     * "IN" and back null gives [NewHalf to record, NewHalf to null].
     */
    fun createScoreFairwayTempList(scoreBank: AbstractScoreBank): List<Pair<FairwayUpdateStatus, ScoreFairWayTemp?>> =
        listOf(
            Pair(
                FairwayUpdateStatus.NewHalf,
                createScoreFairwayTempInstance(
                    scoreBank.gc_id,
                    scoreBank.round_date,
                    scoreBank.front_course_id_no,
                    scoreBank.front_inout_type,
                    RoundType.FRONT,
                    scoreBank.local_id
                )
            ),
            Pair(
                FairwayUpdateStatus.NewHalf,
                createScoreFairwayTempInstance(
                    scoreBank.gc_id,
                    scoreBank.round_date,
                    scoreBank.back_course_id_no,
                    scoreBank.back_inout_type,
                    RoundType.BACK,
                    scoreBank.local_id
                )
            ),
        )

    private fun createScoreFairwayTempInstance(
        gcId: Int,
        roundDate: Long,
        courseIdNo: Int,
        inoutType: String?,
        roundType: RoundType,
        localId: String
    ): ScoreFairWayTemp? {
        // A null inout type means that half has no record, so nothing is built for it.
        if (inoutType == null) return null
        val tempFairWay = ScoreFairWayTemp().also {
            it.gc_id = gcId
            it.round_date = roundDate
            it.course_id_no = courseIdNo
            it.inout_type = inoutType
            // Each of these fields starts as nine comma-separated values: zeros for fairway_data
            // and -1 for every flag field. The same defaults are written again whenever a stored
            // half's course changes.
            it.fairway_data = "0,0,0,0,0,0,0,0,0"
            it.fairway_flag = "-1,-1,-1,-1,-1,-1,-1,-1,-1"
            it.bunker_flag = "-1,-1,-1,-1,-1,-1,-1,-1,-1"
            it.OB_flag = "-1,-1,-1,-1,-1,-1,-1,-1,-1"
            it.penalty_flag = "-1,-1,-1,-1,-1,-1,-1,-1,-1"
            // The enum's ordinal is stored, so reordering RoundType would change the meaning of
            // values already saved.
            it.round_type = roundType.ordinal
            it.local_id = localId
        }

        return tempFairWay
    }

    /**
     * These helpers only move the executor call onto the IO dispatcher; the Int returned by update
     * and delete is not used by modifyScoreFairwayTemps.
     */
    private suspend fun insert(executor: Executor, fairway: ScoreFairWayTemp) {
        withContext<Unit>(Dispatchers.IO) {
            executor.insert(fairway)
        }
    }

    private suspend fun update(executor: Executor, fairway: ScoreFairWayTemp): Int =
        withContext(Dispatchers.IO) {
            executor.update(
                fairway
            )
        }

    private suspend fun delete(executor: Executor, fairway: ScoreFairWayTemp): Int =
        withContext(Dispatchers.IO) {
            executor.delete(
                fairway
            )
        }

    /**
     * The front half is always tagged UpdateHalf, so a stored front record must exist; a null from
     * getScoreFairWay fails the cast at the end of this expression.
     */
    suspend fun buildUpdateScoreFairways(scoreBank: AbstractScoreBank): List<Pair<FairwayUpdateStatus, ScoreFairWayTemp>> =
        withContext(Dispatchers.IO) {
            val refArr = mutableListOf<Pair<FairwayUpdateStatus, ScoreFairWayTemp>>()
            refArr.add(FairwayUpdateStatus.UpdateHalf to AbstractScoreBankModel.getScoreFairWay(
                scoreBank.local_id,
                RoundType.FRONT,
                1
            ).also {
                it?.let {
                    it.round_date = scoreBank.round_date
                    // The round date is always copied, but the stored values are reset only when
                    // the inout type or course number differs, because they no longer match the
                    // course being played.
                    if (scoreBank.front_inout_type != it.inout_type
                        || scoreBank.front_course_id_no != it.course_id_no
                    ) {
                        it.fairway_data = "0,0,0,0,0,0,0,0,0"
                        it.fairway_flag = "-1,-1,-1,-1,-1,-1,-1,-1,-1"
                        it.bunker_flag = "-1,-1,-1,-1,-1,-1,-1,-1,-1"
                        it.OB_flag = "-1,-1,-1,-1,-1,-1,-1,-1,-1"
                        it.penalty_flag = "-1,-1,-1,-1,-1,-1,-1,-1,-1"

                    }
                    // The new course values are assigned only after the comparison above, so that
                    // the comparison still sees the stored ones.
                    it.course_id_no = scoreBank.front_course_id_no
                    it.inout_type = scoreBank.front_inout_type
                }
            } as ScoreFairWayTemp)

            // The back half has four cases. A stored record with a null back inout type gives
            // DeleteHalf. A stored record with a set type gives UpdateHalf, using the same reset
            // rule as the front. No stored record with a set type gives NewHalf. No stored record
            // with a null type adds nothing, so the result holds one or two entries.
            AbstractScoreBankModel.getScoreFairWay(
                scoreBank.local_id,
                RoundType.BACK,
                1
            ).let { scoreFairway ->
                if (scoreFairway != null) {
                    // Clearing the back inout type on the bank removes the stored back record
                    // instead of keeping an empty one.
                    if (scoreBank.back_inout_type == null) {
                        // delete scoreFairway
                        refArr.add(FairwayUpdateStatus.DeleteHalf to (scoreFairway as ScoreFairWayTemp))
                    } else {
                        // update scoreFairway
                        scoreFairway.round_date = scoreBank.round_date
                        if (scoreBank.back_inout_type != scoreFairway.inout_type
                            || scoreBank.back_course_id_no != scoreFairway.course_id_no
                        ) {
                            scoreFairway.fairway_data = "0,0,0,0,0,0,0,0,0"
                            scoreFairway.fairway_flag = "-1,-1,-1,-1,-1,-1,-1,-1,-1"
                            scoreFairway.bunker_flag = "-1,-1,-1,-1,-1,-1,-1,-1,-1"
                            scoreFairway.OB_flag = "-1,-1,-1,-1,-1,-1,-1,-1,-1"
                            scoreFairway.penalty_flag = "-1,-1,-1,-1,-1,-1,-1,-1,-1"
                        }
                        scoreFairway.course_id_no = scoreBank.back_course_id_no
                        scoreFairway.inout_type = scoreBank.back_inout_type
                        refArr.add(FairwayUpdateStatus.UpdateHalf to (scoreFairway as ScoreFairWayTemp))
                    }
                } else {
                    // insert scoreFairway
                    if (scoreBank.back_inout_type != null) {
                        // The enclosing null check already guarantees a non-null inout type, so
                        // the let block always adds the new record here.
                        createScoreFairwayTempInstance(
                            scoreBank.gc_id,
                            scoreBank.round_date,
                            scoreBank.back_course_id_no,
                            scoreBank.back_inout_type,
                            RoundType.BACK,
                            scoreBank.local_id
                        )?.let { refArr.add(FairwayUpdateStatus.NewHalf to it) }
                    }
                }
            }
            // The front entry is always first, followed by the back entry, if any.
            refArr
        }

    /**
     * Entries are applied one at a time in list order inside a single IO context; entries whose
     * record is null are passed over without any call.
     */
    suspend fun modifyScoreFairwayTemps(
        exec: Executor,
        fairways: List<Pair<FairwayUpdateStatus, ScoreFairWayTemp?>>
    ) {
        withContext(Dispatchers.IO) {
            fairways.forEach {
                val status = it.first
                val scoreFairway = it.second
                // entries without a fairway are skipped
                if (scoreFairway != null) {
                    when (status) {
                        FairwayUpdateStatus.UpdateHalf -> {
                            this@ScoreFairWayTempDataModel.update(
                                exec,
                                scoreFairway
                            )
                        }
                        FairwayUpdateStatus.DeleteHalf -> {
                            this@ScoreFairWayTempDataModel.delete(
                                exec,
                                scoreFairway
                            )
                        }
                        FairwayUpdateStatus.NewHalf -> {
                            this@ScoreFairWayTempDataModel.insert(
                                exec,
                                scoreFairway
                            )
                        }
                    }
                }
            }
        }
    }
}
