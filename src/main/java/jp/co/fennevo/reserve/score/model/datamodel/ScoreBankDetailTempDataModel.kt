/*
 * Builds and saves the temporary per-half detail records of a scored round. Each record holds nine
 * holes of par, hole number, handicap and yardage read through GolfCourseModel, plus per-hole
 * scores, putts and flag strings. Callers first get a list of status/record pairs, either fresh
 * ones for a new round from createScoreBankDetailsInstance or edits of stored halves from
 * buildUpdateScoreDetails. They then pass that list with an Executor to
 * modifyScoreBankDetailTemps, which inserts, updates or deletes each record. Lookups and writes
 * run on Dispatchers.IO through withContext, and the class keeps no state beyond its Context.
 */
package jp.co.fennevo.reserve.score.model.datamodel

import android.content.Context
import jp.co.fennevo.reserve.score.ScoreApplication
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBank
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankDetail
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankDetailTemp
import jp.co.fennevo.reserve.score.model.AbstractScoreBankModel
import jp.co.fennevo.reserve.score.repository.GolfCourseModel
import jp.co.fennevo.reserve.score.repository.database.Executor
import jp.co.fennevo.reserve.score.utils.RoundType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The context defaults to the application instance and is used only as the first argument of the
 * GolfCourseModel lookups.
 */
class ScoreBankDetailTempDataModel(
    private val context: Context = ScoreApplication.getInstance()
) {

    /**
     * Returns exactly two pairs, front first and then back, both marked NewHalf. A half whose
     * inout type on the score bank is null yields a null record, so a round with no back half
     * gives a second pair of (NewHalf, null), which modifyScoreBankDetailTemps skips. dbType is
     * passed through as touchGc to the course lookups.
     */
    suspend fun createScoreBankDetailsInstance(
        scoreBank: AbstractScoreBank,
        dbType: Int
    ) = listOf(
        Pair(
            DetailUpdateStatus.NewHalf,
            createScoreBankDetailInstance(
                scoreBank.gc_id,
                scoreBank.round_date,
                scoreBank.front_course_id_no,
                scoreBank.front_inout_type,
                RoundType.FRONT,
                dbType,
                scoreBank.tee_no,
                scoreBank.local_id
            )
        ),
        Pair(
            DetailUpdateStatus.NewHalf,
            createScoreBankDetailInstance(
                scoreBank.gc_id,
                scoreBank.round_date,
                scoreBank.back_course_id_no,
                scoreBank.back_inout_type,
                RoundType.BACK,
                dbType,
                scoreBank.tee_no,
                scoreBank.local_id
            )
        )
    )

    /**
     * Builds one half's record in memory on the IO dispatcher without writing it; teeNo selects
     * which yardage list is read.
     */
    private suspend fun createScoreBankDetailInstance(
        gcId: Int,
        roundDate: Long,
        courseIdNo: Int,
        inoutType: String?,
        roundType: RoundType,
        touchGc: Int,
        teeNo: Int,
        localId: String
    ): ScoreBankDetailTemp? = withContext(Dispatchers.IO) {
        // With no inout type there is no half to describe, so no record is made.
        if (inoutType == null) return@withContext null

        val record = ScoreBankDetailTemp().also { detail ->
            detail.gc_id = gcId
            detail.round_date = roundDate
            detail.course_id_no = courseIdNo
            detail.inout_type = inoutType
            // The enum ordinal is stored, so the order of the RoundType constants is part of the
            // saved value.
            detail.round_type = roundType.ordinal

            // Scores and putts start at -1 and every per-hole flag string starts as nine zeros
            // before the course data is filled in.
            courseChangeInitialize(detail)

            // Takes the name from the first inout entry that matches both course id and inout
            // type; if none matches, course_name keeps whatever the new object holds.
            for (inout in GolfCourseModel.getGolfCourseInoutList(context, gcId, touchGc)) {
                if (inout.course_id_no == courseIdNo && inout.inout_type == inoutType) {
                    detail.course_name = inout.course_name
                    break
                }
            }
            GolfCourseModel.getAvailableGcHoleList(
                context,
                gcId,
                courseIdNo,
                inoutType,
                touchGc
            ).let { holeList ->
                for (index in 0..8) {
                    // Holes are filled by list position into slots 1 to 9. A null or short list
                    // leaves the remaining slots as par 0, hole number 0 and an empty handicap, so
                    // a list of seven holes gives zeros for slots 8 and 9. Entries past the ninth
                    // are ignored.
                    if (holeList != null && holeList.size > index) {
                        detail.setPar(index + 1, holeList[index].par_no)
                        detail.setHoleNo(index + 1, holeList[index].hole_id_no)
                        // The handicap is stored as text built with a string template, so a value
                        // of 5 becomes "5".
                        detail.setHdcpNo(index + 1, "${holeList[index].hdcp_no}")
                    } else {
                        detail.setPar(index + 1, 0)
                        detail.setHoleNo(index + 1, 0)
                        detail.setHdcpNo(index + 1, "")
                    }
                }
            }

            GolfCourseModel.getYardList(
                context,
                courseIdNo,
                gcId,
                inoutType,
                teeNo,
                touchGc
            ).let { yard ->
                for (index in 0..8) {
                    // Yardages are also taken by position, with 0 for each slot past the end of
                    // the list.
                    val ydNo = if (yard.size > index) yard[index] else 0
                    detail.setYard(index + 1, ydNo)
                }
            }

            // The score bank's local id links this half to its round; buildUpdateScoreDetails
            // later looks the half up by this id together with the RoundType.
            detail.local_id = localId
        }
        return@withContext record
    }

    /**
     * Clears a half's entered data after a course change: the nine scores, the nine putts through
     * initializedPutt, and the four flag strings of nine characters, one per hole. Par, hole
     * number and yardage are not touched here.
     */
    private fun courseChangeInitialize(scoreBankDetail: AbstractScoreBankDetail) {
        scoreBankDetail.score1 = -1
        scoreBankDetail.score2 = -1
        scoreBankDetail.score3 = -1
        scoreBankDetail.score4 = -1
        scoreBankDetail.score5 = -1
        scoreBankDetail.score6 = -1
        scoreBankDetail.score7 = -1
        scoreBankDetail.score8 = -1
        scoreBankDetail.score9 = -1

        initializedPutt(scoreBankDetail)

        scoreBankDetail.fairway_flag = "000000000"
        scoreBankDetail.bunker_flag = "000000000"
        scoreBankDetail.OB_flag = "000000000"
        scoreBankDetail.penalty_flag = "000000000"
    }

    /**
     * Sets the nine putt counts to -1; it is also called on its own when the score bank's pat_flag
     * is 0.
     */
    private fun initializedPutt(scoreBankDetail: AbstractScoreBankDetail) {
        scoreBankDetail.pat1 = -1
        scoreBankDetail.pat2 = -1
        scoreBankDetail.pat3 = -1
        scoreBankDetail.pat4 = -1
        scoreBankDetail.pat5 = -1
        scoreBankDetail.pat6 = -1
        scoreBankDetail.pat7 = -1
        scoreBankDetail.pat8 = -1
        scoreBankDetail.pat9 = -1
    }

    /**
     * コースが変更されていたら対象ハーフ部分のデータを初期化する
     */
    suspend fun buildUpdateScoreDetails(
        scoreBank: AbstractScoreBank,
        isChangedTeeNo: Boolean,
        dbType: Int
    ) = withContext(Dispatchers.IO) {
        // Reads the stored front and back halves for the score bank's local id and turns them into
        // status pairs. The front gives at most one UpdateHalf. The back gives UpdateHalf or
        // DeleteHalf, or NewHalf when the score bank has a back half but none is stored. Records
        // change only in memory; nothing is written here.
        return@withContext mutableListOf<Pair<DetailUpdateStatus, ScoreBankDetailTemp>>().also {
            // If no front half is stored, no front pair is added.
            AbstractScoreBankModel.getScoreBankDetail(
                scoreBank.local_id,
                RoundType.FRONT,
                1
            )?.also { detail ->
                detail.round_date = scoreBank.round_date
                // Scores, putts and flags are wiped only when the course id or inout type differs
                // from the stored values; the round date is copied in either case.
                if (scoreBank.front_inout_type != detail.inout_type || scoreBank.front_course_id_no != detail.course_id_no) {
                    courseChangeInitialize(detail)
                }
                // With pat_flag 0, putts are reset to -1 even when the course is unchanged.
                if (scoreBank.pat_flag == 0) {
                    initializedPutt(detail)
                }
                // The previous course id and inout type are saved so the change check below can
                // still run after the new values are written; it uses the same comparison as the
                // wipe above.
                val front_course_id_no = detail.course_id_no
                val front_inout_type = detail.inout_type
                detail.course_id_no = scoreBank.front_course_id_no
                detail.inout_type = scoreBank.front_inout_type
                // A course change reloads the name, holes and yardage. Otherwise only a tee change
                // reloads yardage, and an unchanged course and tee leave the lookup data as
                // stored.
                if (front_course_id_no != detail.course_id_no || front_inout_type != detail.inout_type) {
                    for (inout in GolfCourseModel.getGolfCourseInoutList(context, scoreBank.gc_id, dbType)) {
                        if (inout.course_id_no == detail.course_id_no && inout.inout_type == detail.inout_type) {
                            detail.course_name = inout.course_name
                            break
                        }
                    }
                    GolfCourseModel.getAvailableGcHoleList(
                        context,
                        detail.gc_id,
                        detail.course_id_no,
                        detail.inout_type,
                        dbType
                    ).let { holeList ->
                        for (index in 0..8) {
                            if (holeList != null && holeList.size > index) {
                                detail.setPar(index + 1, holeList[index].par_no)
                                detail.setHoleNo(index + 1, holeList[index].hole_id_no)
                                detail.setHdcpNo(index + 1, "${holeList[index].hdcp_no}")
                            } else {
                                detail.setPar(index + 1, 0)
                                detail.setHoleNo(index + 1, 0)
                                detail.setHdcpNo(index + 1, "")
                            }
                        }
                    }
                    updateYardageData(detail, scoreBank.tee_no, dbType)
                } else if (isChangedTeeNo) {
                    updateYardageData(detail, scoreBank.tee_no, dbType)
                }

                // The front half is always marked for update when it exists, even when nothing
                // changed.
                it.add(Pair(DetailUpdateStatus.UpdateHalf, detail as ScoreBankDetailTemp))
            }
            // The back half goes through the same steps as the front, except that a null back
            // inout type on the score bank marks the stored half for deletion.
            AbstractScoreBankModel.getScoreBankDetail(scoreBank.local_id, RoundType.BACK, 1)
                ?.also { detail ->
                    if (scoreBank.back_inout_type != null) {
                        detail.round_date = scoreBank.round_date
                        if (scoreBank.back_inout_type != detail.inout_type || scoreBank.back_course_id_no != detail.course_id_no) {
                            courseChangeInitialize(detail)
                        }
                        if (scoreBank.pat_flag == 0) {
                            initializedPutt(detail)
                        }
                        // Despite their names, these two values hold the stored back half's
                        // previous course id and inout type.
                        val front_course_id_no = detail.course_id_no
                        val front_inout_type = detail.inout_type
                        detail.course_id_no = scoreBank.back_course_id_no
                        detail.inout_type = scoreBank.back_inout_type
                        if (front_course_id_no != detail.course_id_no || front_inout_type != detail.inout_type) {
                            for (inout in GolfCourseModel.getGolfCourseInoutList(context, scoreBank.gc_id, dbType)) {
                                if (inout.course_id_no == detail.course_id_no && inout.inout_type == detail.inout_type) {
                                    detail.course_name = inout.course_name
                                    break
                                }
                            }
                            GolfCourseModel.getAvailableGcHoleList(
                                context,
                                detail.gc_id,
                                detail.course_id_no,
                                detail.inout_type,
                                dbType
                            ).let { holeList ->
                                for (index in 0..8) {
                                    if (holeList != null && holeList.size > index) {
                                        detail.setPar(
                                            index + 1,
                                            holeList[index].par_no
                                        )
                                        detail.setHoleNo(
                                            index + 1,
                                            holeList[index].hole_id_no
                                        )
                                        detail.setHdcpNo(
                                            index + 1,
                                            "${holeList[index].hdcp_no}"
                                        )
                                    } else {
                                        detail.setPar(index + 1, 0)
                                        detail.setHoleNo(index + 1, 0)
                                        detail.setHdcpNo(index + 1, "")
                                    }
                                }
                            }
                            updateYardageData(detail, scoreBank.tee_no, dbType)
                        } else if (isChangedTeeNo) {
                            updateYardageData(detail, scoreBank.tee_no, dbType)
                        }
                    } else {
                        // A stored back half is deleted as it is, with no reset, when the score
                        // bank has no back inout type.
                        it.add(
                            Pair(DetailUpdateStatus.DeleteHalf, detail as ScoreBankDetailTemp)
                        )
                    }

                    // This add sits after the branch, so each stored back half yields exactly one
                    // pair: UpdateHalf while it still has an inout type and DeleteHalf otherwise.
                    if (scoreBank.back_inout_type != null) it.add(
                        Pair(DetailUpdateStatus.UpdateHalf, detail as ScoreBankDetailTemp)
                    )
                } ?: kotlin.run {
                // When no back half is stored, a new one is built only if the score bank now has a
                // back inout type; otherwise no back pair is added.
                scoreBank.back_inout_type?.also { inoutType ->
                    createScoreBankDetailInstance(
                        scoreBank.gc_id,
                        scoreBank.round_date,
                        scoreBank.back_course_id_no,
                        inoutType,
                        RoundType.BACK,
                        dbType,
                        scoreBank.tee_no,
                        scoreBank.local_id
                    )?.also { detailTemp ->
                        it.add(
                            Pair(DetailUpdateStatus.NewHalf, detailTemp)
                        )
                    }
                }
            }
        }
    }

    private suspend fun updateYardageData(
        scoreBankDetail: AbstractScoreBankDetail,
        tee_no: Int,
        touchGc: Int
    ) = withContext(Dispatchers.IO) {
        // Reloads only the nine yardages for the record's own course, gc and inout type at the
        // given tee; any position missing from the list is set to 0.
        GolfCourseModel.getYardList(
            context,
            scoreBankDetail.course_id_no,
            scoreBankDetail.gc_id,
            scoreBankDetail.inout_type,
            tee_no,
            touchGc
        ).let {
            for (index in 0..8) {
                val ydNo = if (it.size > index) it[index] else 0
                scoreBankDetail.setYard(index + 1, ydNo)
            }
        }
    }

    /**
     * Applies each pair through exec in list order, so with lists from this class the front half
     * is written before the back. Pairs whose record is null are skipped.
     */
    suspend fun modifyScoreBankDetailTemps(
        exec: Executor,
        details: List<Pair<DetailUpdateStatus, ScoreBankDetailTemp?>>
    ) = withContext(Dispatchers.IO) {
        details.forEach { record ->
            record.second?.also { detail ->
                when (record.first) {
                    DetailUpdateStatus.NewHalf -> {
                        insert(exec, detail)
                    }
                    DetailUpdateStatus.UpdateHalf -> {
                        update(exec, detail)
                    }
                    DetailUpdateStatus.DeleteHalf -> {
                        delete(exec, detail)
                    }
                }
            }
        }
    }

    /**
     * Each of these three wrappers only moves the matching Executor call onto the IO dispatcher.
     */
    private suspend fun insert(exec: Executor, scoreBankDetail: ScoreBankDetailTemp): Unit =
        withContext(Dispatchers.IO) {
            exec.insert(scoreBankDetail)
        }

    private suspend fun update(exec: Executor, scoreBankDetail: ScoreBankDetailTemp) =
        withContext(Dispatchers.IO) {
            exec.update(scoreBankDetail)
        }

    private suspend fun delete(exec: Executor, scoreBankDetail: ScoreBankDetailTemp) =
        withContext(Dispatchers.IO) {
            exec.delete(scoreBankDetail)
        }

    /**
     * Tells modifyScoreBankDetailTemps which write a half needs: insert, update or delete.
     */
    enum class DetailUpdateStatus {
        NewHalf,
        UpdateHalf,
        DeleteHalf
    }
}
