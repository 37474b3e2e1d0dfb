/*
 * Builds and stores ScoreBankTemp rows, which hold the settings, fellow members and handicaps of
 * one round. createScoreBankTemp makes a new row in memory with a fresh local_id.
 * buildUpdateScoreBankTemp loads the row stored under a score bank's local_id and overwrites its
 * editable fields. insert and update then write the row through a caller-supplied Executor on the
 * IO dispatcher, and update finds the row by local_id, so a row must keep the local_id it was
 * built or loaded with.
 */
package jp.co.fennevo.reserve.score.model.datamodel

import java.util.UUID

import jp.co.fennevo.reserve.score.entity.api.CompeDetailInfo
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBank
import jp.co.fennevo.reserve.score.entity.dto.FellowOrRestoreMember
import jp.co.fennevo.reserve.score.entity.dto.RoundMember
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankTemp
import jp.co.fennevo.reserve.score.entity.localfile.Ball
import jp.co.fennevo.reserve.score.model.AbstractScoreBankModel
import jp.co.fennevo.reserve.score.repository.database.Executor
import jp.co.fennevo.reserve.score.utils.DateTimeUtils
import jp.co.fennevo.reserve.score.utils.ValidationUtils
import jp.co.fennevo.reserve.score.utils.compe.CompeUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ScoreBankTempDataModel {
    companion object {
        /**
         * Written only into fairway_flag of new rows. The bunker, OB and penalty flags get the
         * same literal 1 without this constant, so changing it alters only the fairway flag.
         */
        private const val FAIRWAY_FLAG_ON = 1
    }

    /**
     * Reads and writes no storage: the row exists only in memory until insert is called. Member
     * slots map by position, so memberGroups[0..2] become member1..3, and a null list, short list
     * or null entry gives a null source value for that slot.
     */
    fun createScoreBankTemp(
        gcId: Int,
        gcName: String?,
        idx: Int,
        userName: String?,
        roundDate: Long,
        weatherType: Int,
        windType: Int,
        greenNo: Int,
        teeNo: Int,
        ball: Ball,
        hole9FrontID: Int,
        hole9FrontValue: String,
        hole9BackID: Int,
        hole9BackValue: String?,
        puttFlag: Int,
        memberGroups: List<RoundMember?>?,
        eventId: String?,
        gdoUserId: String?,
        member1Id: String?,
        member2Id: String?,
        member3Id: String?,
        userHdcp: Int,
        member1Hdcp: Int,
        member2Hdcp: Int,
        member3Hdcp: Int,
        comment: String,
        compeCode: String?,
        compeOwner: String?,
        compeDetailInfo: CompeDetailInfo?,
    ): ScoreBankTemp {
        val scoreBankTemp = ScoreBankTemp()
        scoreBankTemp.compe_code = compeCode
        scoreBankTemp.compe_owner = compeOwner
        scoreBankTemp.gc_id = gcId
        scoreBankTemp.gc_name = gcName
        scoreBankTemp.idx = idx
        scoreBankTemp.user_name = userName
        scoreBankTemp.round_date = roundDate
        scoreBankTemp.weather_type = weatherType
        scoreBankTemp.wind_type = windType
        scoreBankTemp.green_no = greenNo
        scoreBankTemp.tee_no = teeNo
        scoreBankTemp.front_course_id_no = hole9FrontID
        scoreBankTemp.front_inout_type = hole9FrontValue
        scoreBankTemp.back_course_id_no = hole9BackID
        scoreBankTemp.back_inout_type = hole9BackValue
        scoreBankTemp.pat_flag = puttFlag
        scoreBankTemp.fairway_flag = FAIRWAY_FLAG_ON
        scoreBankTemp.bunker_flag = 1
        scoreBankTemp.OB_flag = 1
        scoreBankTemp.penalty_flag = 1
        scoreBankTemp.ball_id = ball.ballId
        scoreBankTemp.ball_maker_id = ball.makerId
        scoreBankTemp.ball_name = ball.ballName
        scoreBankTemp.ball_maker_name = ball.makerName
        scoreBankTemp.comment = comment
        // The name is normalised by ValidationUtils.standardizedMemberName, including when it is
        // null. For example, a two-entry list leaves member3 as that function's result for null.
        scoreBankTemp.member1 =
            ValidationUtils.standardizedMemberName(memberGroups?.getOrNull(0)?.name)
        scoreBankTemp.member2 =
            ValidationUtils.standardizedMemberName(memberGroups?.getOrNull(1)?.name)
        scoreBankTemp.member3 =
            ValidationUtils.standardizedMemberName(memberGroups?.getOrNull(2)?.name)
        // The email is set only when the entry is a FellowOrRestoreMember. Other RoundMember kinds
        // leave it null even if their name is filled, so [fellow, other] gives member1_email =
        // fellow.mail and member2_email = null.
        scoreBankTemp.member1_email = (memberGroups?.getOrNull(0) as? FellowOrRestoreMember)?.mail
        scoreBankTemp.member2_email = (memberGroups?.getOrNull(1) as? FellowOrRestoreMember)?.mail
        scoreBankTemp.member3_email = (memberGroups?.getOrNull(2) as? FellowOrRestoreMember)?.mail
        scoreBankTemp.input_course_rate = 0.0 // DBデフォルト値
        // Client-side wall-clock time in epoch milliseconds, taken when the row is built rather
        // than when it is inserted.
        scoreBankTemp.modify_datetime_client = DateTimeUtils.epochMsNow()
        scoreBankTemp.create_datetime = 0 // DB にINSERT するまでは 0
        scoreBankTemp.modify_flag = 0 // DBデフォルト値
        scoreBankTemp.event_id = eventId
        scoreBankTemp.gdo_user_id = gdoUserId
        scoreBankTemp.member1_id = member1Id
        scoreBankTemp.member2_id = member2Id
        scoreBankTemp.member3_id = member3Id
        scoreBankTemp.user_hdcp = userHdcp
        scoreBankTemp.member1_hdcp = member1Hdcp
        scoreBankTemp.member2_hdcp = member2Hdcp
        scoreBankTemp.member3_hdcp = member3Hdcp
        // A new random UUID is generated on every call, so two calls with identical inputs still
        // produce rows with different identities. update later matches on this value.
        scoreBankTemp.local_id = UUID.randomUUID().toString()
        // Competition course fields are filled only when compeCode, compeDetailInfo and the
        // CompeUtils result are all non-null. Index 0 of that result goes to compe_course_ids and
        // index 1 to compe_inout_types. Otherwise these fields keep the ScoreBankTemp defaults.
        if (compeCode != null && compeDetailInfo != null) {
            val compeCourseInfo = CompeUtils.getInstance().getCompeCourseInfo(compeDetailInfo)
            if (compeCourseInfo != null) {
                scoreBankTemp.compe_course_ids = compeCourseInfo[0]
                scoreBankTemp.compe_inout_types = compeCourseInfo[1]
            }
        }
        return scoreBankTemp
    }

    /***
     * Builder for ScoreBankTemp object to insert/update into temporary table
     * @param scoreBank
     * @param userName
     * @param roundDate
     * @param weatherType
     * @param windType
     * @param greenNo
     * @param teeNo
     * @param ball
     * @param hole9FrontID
     * @param hole9FrontValue
     * @param hole9BackID
     * @param hole9BackValue
     * @param puttFlag
     * @param memberGroups
     * @param gdoUserId
     * @param member1Id
     * @param member2Id
     * @param member3Id
     * @param userHdcp
     * @param member1Hdcp
     * @param member2Hdcp
     * @param member3Hdcp
     * @param comment
     */
    suspend fun buildUpdateScoreBankTemp(
        scoreBank: AbstractScoreBank,
        userName: String?,
        roundDate: Long,
        weatherType: Int,
        windType: Int,
        greenNo: Int,
        teeNo: Int,
        ball: Ball,
        hole9FrontID: Int,
        hole9FrontValue: String?,
        hole9BackID: Int,
        hole9BackValue: String?,
        puttFlag: Int,
        memberGroups: List<RoundMember?>?,
        gdoUserId: String?,
        member1Id: String?,
        member2Id: String?,
        member3Id: String?,
        userHdcp: Int,
        member1Hdcp: Int,
        member2Hdcp: Int,
        member3Hdcp: Int,
        comment: String?,
        isFellowChanged: Boolean,
    ): ScoreBankTemp = withContext(Dispatchers.IO) {
        // The whole body runs on Dispatchers.IO. The row is loaded by the score bank's local_id
        // with 1 as the second argument. Fields not reassigned below, such as gc_id, idx,
        // event_id, local_id, the compe fields and the fairway, bunker, OB and penalty flags, keep
        // their loaded values.
        val scoreBankTemp = AbstractScoreBankModel.getScoreBank(
            scoreBank.local_id,
            1
        )
        scoreBankTemp.round_date = roundDate
        // プレー者のID,ユーザネーム同期
        scoreBankTemp.user_name = userName
        scoreBankTemp.weather_type = weatherType
        scoreBankTemp.wind_type = windType
        scoreBankTemp.green_no = greenNo
        scoreBankTemp.tee_no = teeNo
        scoreBankTemp.front_course_id_no = hole9FrontID
        scoreBankTemp.front_inout_type = hole9FrontValue
        scoreBankTemp.back_course_id_no = hole9BackID
        scoreBankTemp.back_inout_type = hole9BackValue
        scoreBankTemp.pat_flag = puttFlag
        scoreBankTemp.ball_id = ball.ballId
        scoreBankTemp.ball_maker_id = ball.makerId
        scoreBankTemp.ball_name = ball.ballName
        scoreBankTemp.ball_maker_name = ball.makerName
        scoreBankTemp.comment = comment
        // 同行メンバーのIDや名前を同期する
        scoreBankTemp.member1 =
            ValidationUtils.standardizedMemberName(memberGroups?.getOrNull(0)?.name)
        scoreBankTemp.member2 =
            ValidationUtils.standardizedMemberName(memberGroups?.getOrNull(1)?.name)
        scoreBankTemp.member3 =
            ValidationUtils.standardizedMemberName(memberGroups?.getOrNull(2)?.name)
        scoreBankTemp.member1_email = (memberGroups?.getOrNull(0) as? FellowOrRestoreMember)?.mail
        scoreBankTemp.member2_email = (memberGroups?.getOrNull(1) as? FellowOrRestoreMember)?.mail
        scoreBankTemp.member3_email = (memberGroups?.getOrNull(2) as? FellowOrRestoreMember)?.mail
        // These two values come from the scoreBank argument, not from the loaded row, so the
        // caller's object takes precedence for input_course_rate and modify_flag.
        scoreBankTemp.input_course_rate = scoreBank.input_course_rate
        scoreBankTemp.modify_flag = scoreBank.modify_flag
        scoreBankTemp.gdo_user_id = gdoUserId
        scoreBankTemp.member1_id = member1Id
        scoreBankTemp.member2_id = member2Id
        scoreBankTemp.member3_id = member3Id
        scoreBankTemp.user_hdcp = userHdcp
        scoreBankTemp.member1_hdcp = member1Hdcp
        scoreBankTemp.member2_hdcp = member2Hdcp
        scoreBankTemp.member3_hdcp = member3Hdcp
        // owner_priority is cleared only when the fellow members changed. Otherwise it keeps its
        // loaded value, even if names or IDs above were rewritten to the same people.
        if (isFellowChanged) {
            // 同行メンバーが変更された場合、owner_priority = null に設定する
            scoreBankTemp.owner_priority = null
        }
        // The cast uses as, so it throws ClassCastException if the loaded object is not a
        // ScoreBankTemp, and the exception propagates out of withContext to the caller.
        scoreBankTemp as ScoreBankTemp
    }

    /**
     * The !! throws NullPointerException for a null row before the executor is touched. Rows from
     * createScoreBankTemp arrive here with create_datetime still 0.
     */
    suspend fun insert(executor: Executor, scoreBankTemp: ScoreBankTemp?) {
        withContext<Unit>(Dispatchers.IO) {
            executor.insert(scoreBankTemp!!)
        }
    }

    /**
     * The row is matched on the local_id column using the row's own local_id, so a row whose
     * local_id was changed after loading updates a different row or none. The result of
     * executor.update is returned as-is; a null argument throws at the !! before any write.
     */
    suspend fun update(executor: Executor, scoreBankTemp: ScoreBankTemp?) =
        withContext(Dispatchers.IO) {
            executor.update(
                scoreBankTemp!!,
                listOf("local_id"),
                arrayOf(scoreBankTemp.local_id)
            )
        }
}
