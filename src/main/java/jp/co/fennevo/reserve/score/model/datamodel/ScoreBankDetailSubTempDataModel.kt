/*
 * Builds and keeps up to date the nine-hole extra-round detail record tied to a score bank entry,
 * filling course name, par, hole number, handicap and yardage from GolfCourseModel lookups.
 * createScoreBankDetailInstance makes a fresh record with scores and putts at -1 and all four flag
 * strings set to nine zeros. buildUpdateScoreDetail loads the stored extra detail, brings it in
 * line with the entry's date, course, side and tee, and falls back to a fresh instance when no
 * matching detail exists. insert, update and delete pass the record to a caller-supplied Executor
 * on the IO dispatcher.
 */
package jp.co.fennevo.reserve.score.model.datamodel

import android.content.Context
import jp.co.fennevo.reserve.score.ScoreApplication
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankDetail
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankDetailSubTemp
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankSubTemp
import jp.co.fennevo.reserve.score.model.AbstractScoreBankModel
import jp.co.fennevo.reserve.score.repository.GolfCourseModel
import jp.co.fennevo.reserve.score.repository.database.Executor
import jp.co.fennevo.reserve.score.utils.RoundType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ScoreBankDetailSubTempDataModel(private val context: Context = ScoreApplication.getInstance()) {

    fun createScoreBankDetailInstance(gcId: Int, roundDate: Long, courseIdNo: Int, inoutType: String?, dbType: Int, teeNo: Int, localId: String): ScoreBankDetailSubTemp? {
        // Without an inout type no record is built and the caller gets null, because the
        // course-name match and the hole and yard lookups all need it.
        inoutType ?: return null
        val scoreBankDetailSub = ScoreBankDetailSubTemp().apply {
            this.gc_id = gcId
            this.round_date = roundDate
            this.course_id_no = courseIdNo
            this.inout_type = inoutType
            // Marks the record as an extra round, the same round type buildUpdateScoreDetail uses
            // to read it back.
            this.round_type = RoundType.EXTRA.ordinal
            // Nine '0' characters, the same length as the nine-hole loops below; the update path
            // writes the same value when the course changes.
            this.fairway_flag = "000000000"
            this.bunker_flag = "000000000"
            this.OB_flag = "000000000"
            this.penalty_flag = "000000000"
            // -1 is the value the update path also writes when it clears putts and scores.
            this.pat1 = -1
            this.pat2 = -1
            this.pat3 = -1
            this.pat4 = -1
            this.pat5 = -1
            this.pat6 = -1
            this.pat7 = -1
            this.pat8 = -1
            this.pat9 = -1
            this.score1 = -1
            this.score2 = -1
            this.score3 = -1
            this.score4 = -1
            this.score5 = -1
            this.score6 = -1
            this.score7 = -1
            this.score8 = -1
            this.score9 = -1
        }

        // The first entry matching both course id and inout type wins; if none matches,
        // course_name is left unset.
        val courseNames = GolfCourseModel.getGolfCourseInoutList(context, gcId, dbType)
        for (courseName in courseNames) {
            if (courseName.course_id_no == courseIdNo && inoutType == courseName.inout_type) {
                scoreBankDetailSub.course_name = courseName.course_name
                break
            }
        }
        //par,hdcpのセット
        val courseHoleList = GolfCourseModel.getAvailableGcHoleList(context, gcId, courseIdNo, inoutType, dbType)
        // Index i fills hole slot i + 1. Slots past the end of the list, or all nine when the list
        // is null, get par 0, hole 0 and an empty handicap; a seven-entry list leaves slots 8 and
        // 9 zeroed.
        for (i in 0 until 9) {
            if (courseHoleList != null && courseHoleList.size > i) {
                scoreBankDetailSub.setPar(i + 1, courseHoleList[i].par_no)
                scoreBankDetailSub.setHoleNo(i + 1, courseHoleList[i].hole_id_no)
                // The handicap number is stored as text by concatenating it onto an empty string.
                scoreBankDetailSub.setHdcpNo(i + 1, "" + courseHoleList[i].hdcp_no)
            } else {
                scoreBankDetailSub.setPar(i + 1, 0)
                scoreBankDetailSub.setHoleNo(i + 1, 0)
                scoreBankDetailSub.setHdcpNo(i + 1, "")
            }

        }
        //yardのセット
        val yardList = GolfCourseModel.getYardList(context, courseIdNo, gcId, inoutType, teeNo, dbType)
        // Yard entries past the end of the list become 0.
        for (i in 0 until 9) {
            scoreBankDetailSub.setYard(i + 1, if (yardList.size > i) yardList[i] else 0)
        }
        // The local id is the key buildUpdateScoreDetail later uses to find this detail again.
        scoreBankDetailSub.local_id = localId
        return scoreBankDetailSub
    }

    /**
     * Returns the stored detail (changed only when isUpdateExtraDetail is true) if it is a
     * ScoreBankDetailSubTemp. Otherwise it returns a newly built one, which is null when the entry
     * has no inout type. The returned record is not saved here.
     */
    suspend fun buildUpdateScoreDetail(
            scoreBank: ScoreBankSubTemp,
            isUpdateExtraDetail: Boolean,
            isChangedTeeNo: Boolean,
            dbType: Int
    ) = withContext(Dispatchers.IO) {
        val detail = AbstractScoreBankModel.getScoreBankDetail(scoreBank.local_id, RoundType.EXTRA, 3)
        if (detail != null && isUpdateExtraDetail) {
            detail.round_date = scoreBank.round_date
            // A new course or side means different holes, so scores, putts and all four flags are
            // reset.
            if (scoreBank.inout_type != detail.inout_type || scoreBank.course_id_no != detail.course_id_no) {//表と裏の違い
                //スコアを-1にする
                detail.score1 = -1
                detail.score2 = -1
                detail.score3 = -1
                detail.score4 = -1
                detail.score5 = -1
                detail.score6 = -1
                detail.score7 = -1
                detail.score8 = -1
                detail.score9 = -1
                initializedPutt(detail)

                detail.fairway_flag = "000000000"
                detail.bunker_flag = "000000000"
                detail.OB_flag = "000000000"
                detail.penalty_flag = "000000000"
            }
            // A pat_flag of 0 clears putts even when the course is unchanged.
            if (scoreBank.pat_flag == 0) {//パットを-1にする
                initializedPutt(detail)
            }

            // The old values are saved before they are overwritten so the check below can still
            // see whether the course or side changed.
            val prevCourseId = detail.course_id_no
            val prevInoutType = detail.inout_type
            detail.course_id_no = scoreBank.course_id_no
            detail.inout_type = scoreBank.inout_type

            // Course name, hole data and yardage are fetched again only after a course or side
            // change; a tee-only change refreshes yardage alone.
            if (prevCourseId != scoreBank.course_id_no || prevInoutType != scoreBank.inout_type) {

                val courses = GolfCourseModel.getGolfCourseInoutList(context, scoreBank.gc_id, dbType)
                for (course in courses) {
                    if (course.course_id_no == detail.course_id_no && course.inout_type == detail.inout_type) {
                        detail.course_name = course.course_name
                        break
                    }
                }
                //Hole変更
                val courseHoleList = GolfCourseModel.getAvailableGcHoleList(context, detail.gc_id, detail.course_id_no, detail.inout_type, dbType)
                for (i in 0 until 9) {
                    if (courseHoleList != null && courseHoleList.size > i) {
                        detail.setPar(i + 1, courseHoleList[i].par_no)
                        detail.setHoleNo(i + 1, courseHoleList[i].hole_id_no)
                        detail.setHdcpNo(i + 1, "" + courseHoleList[i].hdcp_no)
                    } else {
                        detail.setPar(i + 1, 0)
                        detail.setHoleNo(i + 1, 0)
                        detail.setHdcpNo(i + 1, "")
                    }
                }

                //ホールが変更されたらyardも変更されているはずなのでyardを取得して更新
                updateYardageData(detail, scoreBank.tee_no, dbType)
            } else if (isChangedTeeNo) {
                updateYardageData(detail, scoreBank.tee_no, dbType)
            }
        }
        (detail as? ScoreBankDetailSubTemp) ?: createScoreBankDetailInstance(
                scoreBank.gc_id,
                scoreBank.round_date,
                scoreBank.course_id_no,
                scoreBank.inout_type,
                dbType,
                scoreBank.tee_no,
                scoreBank.local_id
        )
    }

    /**
     * Sets all nine putt fields to -1; used both when the course changes and when putts are
     * switched off.
     */
    private fun initializedPutt(detail: AbstractScoreBankDetail) {
        detail.pat1 = -1
        detail.pat2 = -1
        detail.pat3 = -1
        detail.pat4 = -1
        detail.pat5 = -1
        detail.pat6 = -1
        detail.pat7 = -1
        detail.pat8 = -1
        detail.pat9 = -1
    }

    /**
     * Reads the detail's current course id, side and gc id, so it must run after these have been
     * copied from the score bank entry.
     */
    private suspend fun updateYardageData(detail: AbstractScoreBankDetail, teeNo: Int, dbType: Int) {
        withContext(Dispatchers.IO) {
            val yardList = GolfCourseModel.getYardList(context, detail.course_id_no, detail.gc_id, detail.inout_type, teeNo, dbType)
            for (i in 0 until 9) {
                detail.setYard(i + 1, if (yardList.size > i) yardList[i] else 0)
            }
        }
    }

    /**
     * Passes the detail to the executor on the IO dispatcher and returns whatever the executor's
     * insert returns.
     */
    suspend fun insert(executor: Executor, detail: ScoreBankDetailSubTemp) = withContext(Dispatchers.IO) {
        executor.insert(detail)
    }

    /**
     * A null detail skips the executor call and yields null.
     */
    suspend fun update(executor: Executor, detail: ScoreBankDetailSubTemp?) = withContext(Dispatchers.IO) {
        detail?.let {
            executor.update(it)
        }
    }

    /**
     * A null detail skips the executor call and yields null.
     */
    suspend fun delete(executor: Executor, detail: ScoreBankDetailSubTemp?) = withContext(Dispatchers.IO) {
        detail?.let {
            executor.delete(it)
        }
    }
}
