/*
 * Builds a score-upload request from one stored free-score record and the per-course detail,
 * member-score and fairway rows linked to its score_no, all read through ScoreBankFreeModel.
 * generate loads the record, chooses insert or update mode from its modify time, and then takes
 * one of two fill paths. If the record has no back-course detail, the front-course data is sent in
 * the extra-course fields. Otherwise the front, back and optional extra data each go into their
 * own fields. Each path returns a PlayMode, which setFooter writes together with device data.
 */
package jp.co.fennevo.reserve.score.model.sync

import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankFree
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankFreeDetail
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankExt
import jp.co.fennevo.reserve.score.infrastructure.request.PostScoreFreeRequest
import jp.co.fennevo.reserve.score.model.ScoreBankFreeModel
import jp.co.fennevo.reserve.score.utils.DateTimeUtils
import jp.co.fennevo.reserve.score.utils.Utilities

class GeneratePostScoreFreeRequestBody {


  /**
   * Returns null when no record exists for scoreNo. Both the mode and the returned flag come from
   * modify_datetime. For example, 0 gives Insert (value 1) with a true flag, and 1700 gives Update
   * (value 2) with a false flag.
   */
  fun generate(scoreNo: String?, userId: String, scoreBankExt: ScoreBankExt): Pair<PostScoreFreeRequest, Boolean>? {
    val scoreBankFree = ScoreBankFreeModel.getScoreBankFree(scoreNo, 4) ?: return null
    val request = PostScoreFreeRequest(PostScoreFreeRequest.Api())
    val isInsertOrUpdate = if (scoreBankFree.modify_datetime > 0L) {
      InsertOrUpdate.Update
    } else {
      InsertOrUpdate.Insert
    }

    // The fill paths both set the shared header fields but differ in where course data lands. The
    // branch taken also fixes the play mode: R0_5 when there is no back detail, and otherwise R1_0
    // or R1_5.
    val state = if (isOtherScoreBank(scoreBankFree)) {
      setScoreBankOtherOnly(request, isInsertOrUpdate, userId, scoreBankFree)
    } else {
      setScoreBank(request, isInsertOrUpdate, userId, scoreBankFree)
    }
    // This must run after the fill path because it needs the PlayMode that the path returned.
    setFooter(request, scoreBankExt, state)

    val isInsert = scoreBankFree.modify_datetime == 0L
    return Pair(request, isInsert)
  }

  /**
   * Sent as the putt string for a course whenever pat_flag is not 1. It holds nine comma-separated
   * zeros.
   */
  private val defaultPutt = "0,0,0,0,0,0,0,0,0"

  /**
   * Returns true when no detail row exists under Back's code 1. Only the back course is checked. A
   * missing front row still counts as a normal round.
   */
  private fun isOtherScoreBank(scoreBank: AbstractScoreBankFree): Boolean {
    val type = CourseType.Back
    return ScoreBankFreeModel.getScoreBankFreeDetail(scoreBank.score_no.toString(), type.value, 4) == null
  }

  /**
   * Fills the header fields, the front, back and extra detail, the member scores and the fairway
   * data. It returns R1_5 when an Extra detail row exists and R1_0 otherwise.
   */
  private fun setScoreBank(request: PostScoreFreeRequest, isInsertOrUpDate: InsertOrUpdate, userId: String,
                           scoreBankFree: AbstractScoreBankFree): PlayMode {
    //in the case with back detail
    request.api.mode = isInsertOrUpDate.value
    request.api.uid = userId

    request.api.scoreId = scoreBankFree.score_no_server
    request.api.course = scoreBankFree.gc_name
    request.api.address = scoreBankFree.course_address ?: ""
    // A rate of 0.0 is treated as unset, so the request keeps its own default value.
    if (scoreBankFree.course_rate != 0.0) {
      request.api.courseRate = scoreBankFree.course_rate
    }
    request.api.roundDate = DateTimeUtils.formatYYYYMMDD3(scoreBankFree.round_date)
    request.api.weather = scoreBankFree.weather_type
    request.api.wind = scoreBankFree.wind_type
    request.api.green = scoreBankFree.green_name
    request.api.tee = scoreBankFree.tee_name
    request.api.patFlg = scoreBankFree.pat_flag

    request.api.ballId = scoreBankFree.ball_id
    request.api.ballmakerId = scoreBankFree.ball_maker_id
    request.api.ballName = scoreBankFree.ball_name
    request.api.ballmakerName = scoreBankFree.ball_maker_name

    // Writes each course's detail fields. Any course whose detail row is missing is skipped.
    setTotalScoreBankDetail(request, scoreBankFree)

    request.api.comment = scoreBankFree.comment

    setMemberName(request, scoreBankFree)

    request.api.userHdcp = scoreBankFree.user_hdcp
    request.api.member1Hdcp = scoreBankFree.member1_hdcp
    request.api.member2Hdcp = scoreBankFree.member2_hdcp
    request.api.member3Hdcp = scoreBankFree.member3_hdcp

    //Set create date (for Update)
    if (isInsertOrUpDate == InsertOrUpdate.Update) {
      // The creation timestamp is sent only in Update mode. An insert leaves createDate at its
      // default.
      request.api.createDate = DateTimeUtils.formatYYYYMMDDHHMMSSSSS(scoreBankFree.create_datetime)
    }

    // Member scores are written only for members whose name is non-null and whose score row
    // exists.
    setMemberByInoutType(scoreBankFree, CourseType.Front,
      { score ->
        request.api.frontMemberScore1 = score
      },
      { score ->
        request.api.frontMemberScore2 = score
      },
      { score ->
        request.api.frontMemberScore3 = score
      }
    )

    setMemberByInoutType(scoreBankFree, CourseType.Back,
      { score ->
        request.api.backMemberScore1 = score
      },
      { score ->
        request.api.backMemberScore2 = score
      },
      { score ->
        request.api.backMemberScore3 = score
      }
    )

    // This lookup only picks the play mode and decides whether extra member scores are sent. The
    // extra detail fields were already written by setTotalScoreBankDetail.
    val extraScore = ScoreBankFreeModel.getScoreBankFreeDetail(scoreBankFree.score_no.toString(), CourseType.Extra.value, 4)

    if (extraScore == null) {
      setScoreFairWay(request, scoreBankFree)
      return PlayMode.R1_0
    } else {
      // Extra member scores are sent only when the Extra detail row exists.
      setMemberByInoutType(scoreBankFree, CourseType.Extra,
        { score ->
          request.api.extraMemberScore1 = score
        },
        { score ->
          request.api.extraMemberScore2 = score
        },
        { score ->
          request.api.extraMemberScore3 = score
        }
      )
      setScoreFairWay(request, scoreBankFree)
      return PlayMode.R1_5
    }


  }

  /**
   * Sets the same header fields as setScoreBank but never calls setTotalScoreBankDetail, so no
   * front or back fields are filled. The single course's data is moved into the extra fields, and
   * the method always reports R0_5.
   */
  private fun setScoreBankOtherOnly(request: PostScoreFreeRequest, isInsertOrUpDate: InsertOrUpdate, userId: String,
                                    scoreBankFree: AbstractScoreBankFree): PlayMode {

    request.api.mode = isInsertOrUpDate.value
    request.api.uid = userId

    request.api.scoreId = scoreBankFree.score_no_server
    request.api.course = scoreBankFree.gc_name
    request.api.address = scoreBankFree.course_address ?: ""
    if (scoreBankFree.course_rate != 0.0) {
      request.api.courseRate = scoreBankFree.course_rate
    }
    request.api.roundDate = DateTimeUtils.formatYYYYMMDD3(scoreBankFree.round_date)
    request.api.weather = scoreBankFree.weather_type
    request.api.wind = scoreBankFree.wind_type
    request.api.green = scoreBankFree.green_name
    request.api.tee = scoreBankFree.tee_name
    request.api.patFlg = scoreBankFree.pat_flag

    request.api.ballId = scoreBankFree.ball_id
    request.api.ballmakerId = scoreBankFree.ball_maker_id
    request.api.ballName = scoreBankFree.ball_name
    request.api.ballmakerName = scoreBankFree.ball_maker_name


    request.api.comment = scoreBankFree.comment

    // Names that are null are sent as empty strings.
    setMemberName(request, scoreBankFree)

    request.api.userHdcp = scoreBankFree.user_hdcp
    request.api.member1Hdcp = scoreBankFree.member1_hdcp
    request.api.member2Hdcp = scoreBankFree.member2_hdcp
    request.api.member3Hdcp = scoreBankFree.member3_hdcp

    //Set create date (for Update)
    if (isInsertOrUpDate == InsertOrUpdate.Update) {
      request.api.createDate = DateTimeUtils.formatYYYYMMDDHHMMSSSSS(scoreBankFree.create_datetime)
    }

    //Bind api same generate by extra course
    setScoreOtherOnlyDetail(request, scoreBankFree)

    return PlayMode.R0_5
  }

  private fun setMemberName(request: PostScoreFreeRequest, scoreBankFree: AbstractScoreBankFree) {
    request.api.member1 = scoreBankFree.member1 ?: ""
    request.api.member2 = scoreBankFree.member2 ?: ""
    request.api.member3 = scoreBankFree.member3 ?: ""
  }

  /**
   * Copies the Front detail, the Front fairway row and the Front member scores into the extra*
   * fields. Because setScoreBankDetail is called with Extra, extraInout becomes 2 even though the
   * data came from the Front row.
   */
  private fun setScoreOtherOnlyDetail(request: PostScoreFreeRequest, scoreBankFree: AbstractScoreBankFree) {

    val frontScore = ScoreBankFreeModel.getScoreBankFreeDetail(scoreBankFree.score_no.toString(), CourseType.Front.value, 4)

    setScoreBankDetail(request, frontScore, CourseType.Extra, scoreBankFree.pat_flag)

    ScoreBankFreeModel.getScoreFairwayFree(scoreBankFree.score_no.toString(), CourseType.Front.value, 4)?.let {
      request.api.extraClub = it.fairway_data
      request.api.extraFairwayDetail = it.fairway_flag
      request.api.extraObDetail = it.OB_flag
      request.api.extraBunkerDetail = it.bunker_flag
      request.api.extraPenaltyDetail = it.penalty_flag
    }

    setMemberByInoutType(scoreBankFree, CourseType.Front,
      { score ->
        request.api.extraMemberScore1 = score
      },
      { score ->
        request.api.extraMemberScore2 = score
      },
      { score ->
        request.api.extraMemberScore3 = score
      }
    )
  }

  private fun setTotalScoreBankDetail(request: PostScoreFreeRequest, scoreBankFree: AbstractScoreBankFree) {

    // Each course is queried and written independently, so a missing Back row leaves only the back
    // fields unset.
    val frontScore = ScoreBankFreeModel.getScoreBankFreeDetail(scoreBankFree.score_no.toString(), CourseType.Front.value, 4)
    setScoreBankDetail(request, frontScore, CourseType.Front, scoreBankFree.pat_flag)
    val backScore = ScoreBankFreeModel.getScoreBankFreeDetail(scoreBankFree.score_no.toString(), CourseType.Back.value, 4)
    setScoreBankDetail(request, backScore, CourseType.Back, scoreBankFree.pat_flag)
    val extraScore = ScoreBankFreeModel.getScoreBankFreeDetail(scoreBankFree.score_no.toString(), CourseType.Extra.value, 4)
    setScoreBankDetail(request, extraScore, CourseType.Extra, scoreBankFree.pat_flag)
  }

  /**
   * A null detail returns at once and leaves that course's fields untouched. The real putt buffer
   * is sent only when patFlag is exactly 1. For example, patFlag 0 sends defaultPutt instead.
   */
  private fun setScoreBankDetail(request: PostScoreFreeRequest, scoreDetail: AbstractScoreBankFreeDetail?, courseType: CourseType, patFlag: Int) {
    if (scoreDetail == null)
      return

    when (courseType) {
      CourseType.Front -> {
        request.api.frontInout = courseType.value
        request.api.frontCourse = scoreDetail.course_name
        request.api.frontYard = scoreDetail.yardBuffer
        request.api.frontPar = scoreDetail.parBuffer
        request.api.frontScore = scoreDetail.scoreBuffer
        request.api.frontPat = if (patFlag == 1) scoreDetail.patBuffer else defaultPutt
      }
      CourseType.Back -> {
        request.api.backInout = courseType.value
        request.api.backCourse = scoreDetail.course_name
        request.api.backYard = scoreDetail.yardBuffer
        request.api.backPar = scoreDetail.parBuffer
        request.api.backScore = scoreDetail.scoreBuffer
        request.api.backPat = if (patFlag == 1) scoreDetail.patBuffer else defaultPutt
      }
      CourseType.Extra -> {
        request.api.extraInout = courseType.value
        request.api.extraCourse = scoreDetail.course_name
        request.api.extraYard = scoreDetail.yardBuffer
        request.api.extraPar = scoreDetail.parBuffer
        request.api.extraScore = scoreDetail.scoreBuffer
        request.api.extraPat = if (patFlag == 1) scoreDetail.patBuffer else defaultPutt
      }
    }
  }

  /**
   * Checks members 1 to 3 in order. A member's score row is looked up only when that member's name
   * is non-null. The setter runs only if the row is found, so a missing member or row leaves the
   * target field at its default.
   */
  private fun setMemberByInoutType(scoreBankFree: AbstractScoreBankFree, courseType: CourseType,
                                   setMember1Score: (String) -> Unit,
                                   setMember2Score: (String) -> Unit,
                                   setMember3Score: (String) -> Unit) {
    if (scoreBankFree.member1 != null) {
      val member1Score = ScoreBankFreeModel.getScoreBankFreeDetailMember(scoreBankFree.score_no.toString(), 1, courseType.value, 4)

      if (member1Score != null) {
        setMember1Score.invoke(member1Score.scoreBuffer)
      }
    }

    if (scoreBankFree.member2 != null) {
      val member2Score = ScoreBankFreeModel.getScoreBankFreeDetailMember(scoreBankFree.score_no.toString(), 2, courseType.value, 4)

      if (member2Score != null) {
        setMember2Score.invoke(member2Score.scoreBuffer)
      }
    }

    if (scoreBankFree.member3 != null) {
      val member3Score = ScoreBankFreeModel.getScoreBankFreeDetailMember(scoreBankFree.score_no.toString(), 3, courseType.value, 4)

      if (member3Score != null) {
        setMember3Score.invoke(member3Score.scoreBuffer)
      }
    }
  }

  /**
   * The Front and Back fairway rows are read independently.
   */
  private fun setScoreFairWay(request: PostScoreFreeRequest, scoreBankFree: AbstractScoreBankFree) {
    ScoreBankFreeModel.getScoreFairwayFree(scoreBankFree.score_no.toString(), CourseType.Front.value, 4)?.let {
      request.api.frontClub = it.fairway_data
      request.api.frontFairwayDetail = it.fairway_flag
      request.api.frontObDetail = it.OB_flag
      request.api.frontBunkerDetail = it.bunker_flag
      request.api.frontPenaltyDetail = it.penalty_flag
    }

    ScoreBankFreeModel.getScoreFairwayFree(scoreBankFree.score_no.toString(), CourseType.Back.value, 4)?.let {
      request.api.backClub = it.fairway_data
      request.api.backFairwayDetail = it.fairway_flag
      request.api.backObDetail = it.OB_flag
      request.api.backBunkerDetail = it.bunker_flag
      request.api.backPenaltyDetail = it.penalty_flag

      // Extra fairway data is read only inside the Back block. It is therefore sent only when a
      // Back fairway row also exists.
      ScoreBankFreeModel.getScoreFairwayFree(scoreBankFree.score_no.toString(), CourseType.Extra.value, 4)?.let {
        request.api.extraClub = it.fairway_data
        request.api.extraFairwayDetail = it.fairway_flag
        request.api.extraObDetail = it.OB_flag
        request.api.extraBunkerDetail = it.bunker_flag
        request.api.extraPenaltyDetail = it.penalty_flag
      }
    }
  }

  /**
   * The IP address and device type come from scoreBankExt, and the user agent comes from
   * Utilities.
   */
  private fun setFooter(request: PostScoreFreeRequest, scoreBankExt: ScoreBankExt, playMode: PlayMode) {

    request.api.playMode = playMode.value
    request.api.ipAddress = scoreBankExt.ipAddress
    request.api.userAgent = Utilities.getUserAgent()
    request.api.deviceType = scoreBankExt.deviceType
  }

  /**
   * value is the course code passed to the detail, member and fairway queries. It is also the
   * number written into the *Inout fields.
   */
  private enum class CourseType constructor(val value: Int) {
    Front(0),
    Back(1),
    Extra(2)
  }

  /**
   * value is written to the request mode field.
   */
  private enum class InsertOrUpdate constructor(val value: Int) {
    Insert(1),
    Update(2)
  }

  /**
   * The declaration order does not follow value: R0_5 sends 3, R1_0 sends 1 and R1_5 sends 2.
   */
  private enum class PlayMode(val value: Int) {
    R0_5(3), R1_0(1), R1_5(2)
  }
}
