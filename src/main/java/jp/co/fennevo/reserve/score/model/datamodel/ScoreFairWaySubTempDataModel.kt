/*
 * Builds and persists the extra-round fairway record for a score bank. buildUpdateScoreFairways
 * loads the bank's existing record and, when asked, syncs it to the bank's date, course and in/out
 * type. If no usable record exists, it falls back to createScoreFairwayTempInstance for a fresh
 * default one. Neither method writes to the database; the caller passes the result to insert,
 * update or delete, each running its executor call on the IO dispatcher.
 */
package jp.co.fennevo.reserve.score.model.datamodel

import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBank
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreFairWay
import jp.co.fennevo.reserve.score.entity.dto.ScoreFairWaySubTemp
import jp.co.fennevo.reserve.score.model.AbstractScoreBankModel
import jp.co.fennevo.reserve.score.repository.database.Executor
import jp.co.fennevo.reserve.score.utils.RoundType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ScoreFairWaySubTempDataModel {
    /**
     * Returns null when inoutType is null, so a bank without an in/out type yields no record. Each
     * of the five strings holds nine comma-separated entries: zeros for fairway_data and -1 for
     * every flag.
     */
    fun createScoreFairwayTempInstance(
        gcId: Int,
        roundDate: Long,
        courseIdNo: Int,
        inoutType: String?,
        localId: String?
    ): ScoreFairWaySubTemp? = inoutType?.let {
        ScoreFairWaySubTemp().apply {
            this.gc_id = gcId
            this.round_date = roundDate
            this.course_id_no = courseIdNo
            this.inout_type = it
            this.fairway_data = "0,0,0,0,0,0,0,0,0"
            this.fairway_flag = "-1,-1,-1,-1,-1,-1,-1,-1,-1"
            this.bunker_flag = "-1,-1,-1,-1,-1,-1,-1,-1,-1"
            this.OB_flag = "-1,-1,-1,-1,-1,-1,-1,-1,-1"
            this.penalty_flag = "-1,-1,-1,-1,-1,-1,-1,-1,-1"
            this.round_type = RoundType.EXTRA.ordinal
            this.local_id = localId
        }
    }

    suspend fun buildUpdateScoreFairways(
        scoreBank: AbstractScoreBank,
        isUpdateExtraFairway: Boolean
    ): ScoreFairWaySubTemp? {
        return withContext(Dispatchers.IO) {
            // A found record is changed in place only. If it is not a ScoreFairWaySubTemp, those
            // changes are dropped and a new default record is returned instead, which is null when
            // the bank's inout_type is null.
            var scorefairway: AbstractScoreFairWay? =
                AbstractScoreBankModel.getScoreFairWay(scoreBank.local_id, RoundType.EXTRA, 3)
            if (scorefairway != null) {
                // if isUpdateExtraFairway is false, don't do anything with the existing fair ways
                if (isUpdateExtraFairway) {
                    // The date is refreshed on every update, while the stored entries are kept
                    // when course and in/out type are unchanged.
                    scorefairway.round_date = scoreBank.round_date
                    // if inout type or course changes, reset extra fairway, course id and inout type
                    if (scoreBank.inout_type != scorefairway.inout_type || scoreBank.course_id_no != scorefairway.course_id_no) {
                        // These reset values match the defaults set in
                        // createScoreFairwayTempInstance.
                        scorefairway.fairway_data = "0,0,0,0,0,0,0,0,0"
                        scorefairway.fairway_flag = "-1,-1,-1,-1,-1,-1,-1,-1,-1"
                        scorefairway.bunker_flag = "-1,-1,-1,-1,-1,-1,-1,-1,-1"
                        scorefairway.OB_flag = "-1,-1,-1,-1,-1,-1,-1,-1,-1"
                        scorefairway.penalty_flag = "-1,-1,-1,-1,-1,-1,-1,-1,-1"
                    }
                    // Copied only after the comparison above; assigning first would mean the reset
                    // never fires.
                    scorefairway.course_id_no = scoreBank.course_id_no
                    scorefairway.inout_type = scoreBank.inout_type
                }
            }
            (scorefairway as? ScoreFairWaySubTemp)
                ?: createScoreFairwayTempInstance(
                    scoreBank.gc_id,
                    scoreBank.round_date,
                    scoreBank.course_id_no,
                    scoreBank.inout_type,
                    scoreBank.local_id
                )
        }
    }

    /**
     * Takes a non-null record, unlike update and delete, so a null from buildUpdateScoreFairways
     * must be handled before calling.
     */
    suspend fun insert(executor: Executor, fairway: ScoreFairWaySubTemp) {
        withContext(Dispatchers.IO) {
            executor.insert(fairway)
        }
    }

    /**
     * Returns null without touching the executor when fairway is null; otherwise returns the
     * executor's Int result.
     */
    suspend fun update(executor: Executor, fairway: ScoreFairWaySubTemp?): Int? {
        return withContext(Dispatchers.IO) {
            fairway?.let { executor.update(it) }
        }
    }

    /**
     * Same null handling as update.
     */
    suspend fun delete(executor: Executor, fairway: ScoreFairWaySubTemp?): Int? {
        return withContext(Dispatchers.IO) {
            fairway?.let { executor.delete(it) }
        }
    }
}
