/*
 * Reads and writes golf score-bank rows (a round header, per-nine detail rows with score, putt,
 * par, yard, hole and handicap values, member score rows and fairway rows) in several parallel
 * table variants picked by an integer scoreBankType. Each lookup resolves the entity class for the
 * requested type through PlayScoreUtils and then queries DatabaseManager with a selection string
 * and bound arguments. Rows of one round are linked by a shared local_id and told apart by
 * round_type, which is stored as a RoundType ordinal. The copy helpers turn a record of one
 * variant into a new record of another variant with the same local_id, so related rows stay linked
 * across tables.
 */
package jp.co.fennevo.reserve.score.model;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import jp.co.fennevo.reserve.score.ScoreApplication;
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBank;
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankDetail;
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankDetailMember;
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankParent;
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreFairWay;
import jp.co.fennevo.reserve.score.entity.dto.GCHole;
import jp.co.fennevo.reserve.score.entity.dto.ScoreBank;
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankDetail;
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankDetailMember;
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankDetailMemberSub;
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankDetailMemberSubTemp;
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankDetailMemberTemp;
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankDetailSub;
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankDetailSubTemp;
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankDetailTemp;
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankSub;
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankSubTemp;
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankTemp;
import jp.co.fennevo.reserve.score.entity.dto.ScoreFairWay;
import jp.co.fennevo.reserve.score.entity.dto.ScoreFairWaySub;
import jp.co.fennevo.reserve.score.entity.dto.ScoreFairWaySubTemp;
import jp.co.fennevo.reserve.score.entity.dto.ScoreFairWayTemp;
import jp.co.fennevo.reserve.score.repository.GolfCourseModel;
import jp.co.fennevo.reserve.score.repository.database.DatabaseManager;
import jp.co.fennevo.reserve.score.utils.PlayScoreUtils;
import jp.co.fennevo.reserve.score.utils.RoundType;

/**
 * Holds only static helpers. Public lookups run against the application-wide context, while the
 * create and delete helpers are package-private and are meant for other models in this package.
 */
public class AbstractScoreBankModel {

  /**
   * Outside this package only subclasses can construct it. Nothing here needs an instance.
   */
  protected AbstractScoreBankModel() {
  }

  /**
   * Returns null when context is null. Otherwise it lists every row of the variant table for
   * scoreBankType, with no filter, newest round_date first.
   */
  public static ArrayList<AbstractScoreBank> getScoreBankList(Context context, int scoreBankType) {
    if (context == null) {
      return null;
    }

    String order = "round_date DESC";

    // The entity class decides which table is read, so the same query serves every variant.
    Class clazz = PlayScoreUtils.getScoreBankClassByType(scoreBankType);

    return (ArrayList) DatabaseManager.getSelectionList(context, clazz, null, null, order);
  }

  /**
   * Reads the regular ScoreBank table only. Rows whose modify_flag equals 2 are left out and the
   * rest are sorted newest first. The query itself does no grouping by golf course.
   */
  public static ArrayList<ScoreBank> getScoreBankListGroupByGolfCourse(Context context) {
    if (context == null) {
      return null;
    }

    // The flag value is bound as the string "2" rather than written into the SQL.
    String selection = "modify_flag !=?";
    String[] arguments = new String[]{String.valueOf(2)};
    String order = "round_date DESC";

    return (ArrayList) DatabaseManager.getSelectionList(context, ScoreBank.class, selection, arguments, order);
  }

  /**
   * Finds a round by course and round date. Both numbers are turned into strings for the bound
   * arguments, so roundDate must match the stored round_date exactly, in the same units.
   */
  public static AbstractScoreBank getScoreBank(int gcId, long roundDate, int scoreBankType) {
    String selection = "gc_id=? AND round_date=?";
    String[] arguments = new String[]{String.valueOf(gcId), String.valueOf(roundDate)};

    Class clazz = PlayScoreUtils.getScoreBankClassByType(scoreBankType);

    return (AbstractScoreBank) DatabaseManager.getSelectionItem(ScoreApplication.getInstance(), clazz, selection, arguments, null);
  }

  /**
   * Looks a round header up by its local_id, which is the key the detail, member and fairway rows
   * share.
   */
  public static AbstractScoreBank getScoreBank(String localId, int scoreBankType) {
    String selection = "local_id=?";
    String[] arguments = new String[]{localId};

    Class clazz = PlayScoreUtils.getScoreBankClassByType(scoreBankType);

    return (AbstractScoreBank) DatabaseManager.getSelectionItem(ScoreApplication.getInstance(), clazz, selection, arguments, null);
  }

  /**
   * Always searches the regular ScoreBank class, whatever variant the caller works with. It
   * returns a single item even though several rows may share a compe_code.
   */
  public static AbstractScoreBank getScoreBankByCompeCode(String compeCode) {
    String selection = "compe_code=?";
    String[] arguments = new String[]{compeCode};

    return (AbstractScoreBank) DatabaseManager.getSelectionItem(ScoreApplication.getInstance(), ScoreBank.class, selection, arguments, null);
  }

  /**
   * Same compe_code filter as the single-item lookup, but it returns every matching regular row.
   */
  public static List<AbstractScoreBank> getScoreBankListByCompeCode(String compeCode) {
    String selection = "compe_code=?";
    String[] arguments = new String[]{compeCode};

    return (List<AbstractScoreBank>) DatabaseManager.getSelectionList(ScoreApplication.getInstance(), ScoreBank.class, selection, arguments, null);
  }

  /**
   * Searches the ScoreBankTemp class instead of the regular table.
   */
  public static AbstractScoreBank getScoreBankTempByCompeCode(String compeCode) {
    String selection = "compe_code=?";
    String[] arguments = new String[]{compeCode};

    return (AbstractScoreBank) DatabaseManager.getSelectionItem(ScoreApplication.getInstance(), ScoreBankTemp.class, selection, arguments, null);
  }

  /**
   * Returns null for a null context. Otherwise it runs an unfiltered query on the variant table
   * and returns the one row DatabaseManager gives back, or null if the table is empty.
   */
  public static AbstractScoreBankParent getExistedTemp(Context context, int scoreBankType) {
    if (context == null) {
      return null;
    }

    Class clazz = PlayScoreUtils.getScoreBankClassByType(scoreBankType);

    return (AbstractScoreBankParent) DatabaseManager.getSelectionItem(context, clazz, null, null, null);
  }

  /**
   * True when getExistedTemp finds any row. A null context also gives false, because
   * getExistedTemp returns null.
   */
  public static boolean checkExistedTemp(Context context, int scoreBankType) {

    return getExistedTemp(context, scoreBankType) != null;
  }

  /**
   * round_type is compared against RoundType.ordinal(), so reordering the RoundType constants
   * would stop rows that are already stored from matching.
   */
  public static AbstractScoreBankDetail getScoreBankDetail(String localId, RoundType roundType, int scoreBankType) {
    String selection = "local_id=? AND round_type=?";
    String[] arguments = new String[]{localId, String.valueOf(roundType.ordinal())};

    Class clazz = PlayScoreUtils.getScoreBankDetailClassByType(scoreBankType);

    return (AbstractScoreBankDetail) DatabaseManager.getSelectionItem(ScoreApplication.getInstance(), clazz, selection, arguments, null);
  }

  /**
   * Returns every detail row of the round, whatever its round_type, in no set order.
   */
  public static List<AbstractScoreBankDetail> getScoreBankDetailForRound(String localId, int scoreBankType) {
    String selection = "local_id=?";
    String[] arguments = new String[]{localId};

    Class clazz = PlayScoreUtils.getScoreBankDetailClassByType(scoreBankType);

    return (List<AbstractScoreBankDetail>) DatabaseManager.getSelectionList(ScoreApplication.getInstance(), clazz, selection, arguments, null);

  }

  /**
   * A member row is keyed by local_id, member_id and round_type, so each member has at most one
   * row per nine that this lookup can return.
   */
  public static AbstractScoreBankDetailMember getScoreBankDetailMember(String localId, int memberId, RoundType roundType, int scoreBankType) {
    String selection = "local_id=? AND member_id=? AND round_type=?";
    String[] arguments = new String[]{localId, String.valueOf(memberId), String.valueOf(roundType.ordinal())};

    Class clazz = PlayScoreUtils.getScoreBankMemberClassByType(scoreBankType);

    return (AbstractScoreBankDetailMember) DatabaseManager.getSelectionItem(ScoreApplication.getInstance(), clazz, selection, arguments, null);
  }

  /**
   * Returns the member rows of every member and every round_type for the round.
   */
  public static List<AbstractScoreBankDetailMember> getScoreBankDetailMembers(String localId, int scoreBankType) {
    String selection = "local_id=?";
    String[] arguments = new String[]{localId};

    Class clazz = PlayScoreUtils.getScoreBankMemberClassByType(scoreBankType);

    return (List<AbstractScoreBankDetailMember>) DatabaseManager.getSelectionList(ScoreApplication.getInstance(), clazz, selection, arguments, null);
  }

  /**
   * Fairway rows use the same local_id plus round_type ordinal key as the detail rows.
   */
  public static AbstractScoreFairWay getScoreFairWay(String localId, RoundType roundType, int scoreBankType) {
    String selection = "local_id=? AND round_type=?";
    String[] arguments = new String[]{localId, String.valueOf(roundType.ordinal())};

    Class clazz = PlayScoreUtils.getScoreFairWayClassByType(scoreBankType);

    return (AbstractScoreFairWay) DatabaseManager.getSelectionItem(ScoreApplication.getInstance(), clazz, selection, arguments, null);
  }

  /**
   * Ignores any variant and always resolves the class for type 0.
   */
  public static ArrayList<AbstractScoreFairWay> getScoreFairWayList(String localId) {
    String selection = "local_id=?";
    String[] arguments = new String[]{localId};

    Class clazz = PlayScoreUtils.getScoreFairWayClassByType(0);

    return (ArrayList) DatabaseManager.getSelectionList(ScoreApplication.getInstance(), clazz, selection, arguments, null);
  }

  /**
   * Adds up the strokes of the front, back and extra nines. Front and back are read with type 0
   * and extra with type 2. The front detail has to exist, because it is dereferenced without a
   * null check, while a missing back or extra counts as 0.
   */
  public static int getTotalScore(AbstractScoreBank scoreBank) {

    AbstractScoreBankDetail front = AbstractScoreBankModel.getScoreBankDetail(scoreBank.local_id, RoundType.FRONT, 0);
    AbstractScoreBankDetail back = AbstractScoreBankModel.getScoreBankDetail(scoreBank.local_id, RoundType.BACK, 0);
    AbstractScoreBankDetail extra = AbstractScoreBankModel.getScoreBankDetail(scoreBank.local_id, RoundType.EXTRA, 2);

    // Example: front 45, back 43 and no extra row gives 45 + 43 + 0 = 88.
    int total = front.getTotalScores() +
        (back == null ? 0 : back.getTotalScores()) +
        (extra == null ? 0 : extra.getTotalScores());

    return total;
  }

  /**
   * Same lookups and the same null handling as getTotalScore, but it sums putts through
   * getTotalPats. Example: front 16, back 18, extra 4 gives 38.
   */
  public static int getTotalPutt(AbstractScoreBank scoreBank) {

    AbstractScoreBankDetail front = AbstractScoreBankModel.getScoreBankDetail(scoreBank.local_id, RoundType.FRONT, 0);
    AbstractScoreBankDetail back = AbstractScoreBankModel.getScoreBankDetail(scoreBank.local_id, RoundType.BACK, 0);
    AbstractScoreBankDetail extra = AbstractScoreBankModel.getScoreBankDetail(scoreBank.local_id, RoundType.EXTRA, 2);

    int total = front.getTotalPats() +
        (back == null ? 0 : back.getTotalPats()) +
        (extra == null ? 0 : extra.getTotalPats());

    return total;
  }


  /**
   * Builds a new, unsaved header of the variant chosen by scoreBankType from an existing header.
   * It returns null for a null source, and the caller has to insert the result.
   */
  public static AbstractScoreBank getScoreBankFromScoreBank(AbstractScoreBank scorebank, int scoreBankType) {
    if (scorebank == null) {
      return null;
    }
    // Any scoreBankType other than 0, 2 or 3, for example 1, keeps this temp instance.
    AbstractScoreBank scoreBankTable = new ScoreBankTemp();

    // 3: sub temp, 0: regular, 2: sub, anything else: temp
    if (scoreBankType == 3) {
      scoreBankTable = new ScoreBankSubTemp();
    } else if (scoreBankType == 0) {
      scoreBankTable = new ScoreBank();
    } else if (scoreBankType == 2) {
      scoreBankTable = new ScoreBankSub();
    }

// Check modify_flag , neu la 3 hoac 0 thi set thanh 1, khong thi giu nguyen
    if (scorebank.modify_flag == 3 ||
        scorebank.modify_flag == 0) {
      // Example: a source flag of 0 or 3 gives the copy 1, while a source flag of 2 is copied as
      // 2.
      scoreBankTable.modify_flag = 1;
    } else {
      scoreBankTable.modify_flag = scorebank.modify_flag;
    }

    // The competition fields are copied together with the rest, so a copied header still matches
    // getScoreBankByCompeCode-style lookups if it lands in the regular table.
    scoreBankTable.compe_code = scorebank.compe_code;
    scoreBankTable.compe_owner = scorebank.compe_owner;
    scoreBankTable.compe_inout_types = scorebank.compe_inout_types;
    scoreBankTable.compe_course_ids = scorebank.compe_course_ids;
    scoreBankTable.compe_members = scorebank.compe_members;

    scoreBankTable.score_id = scorebank.score_id;
    scoreBankTable.gc_id = scorebank.gc_id;
    scoreBankTable.gc_name = scorebank.gc_name;
    scoreBankTable.idx = scorebank.idx;
    scoreBankTable.user_id = scorebank.user_id;
    scoreBankTable.user_name = scorebank.user_name;
    scoreBankTable.round_date = scorebank.round_date;
    scoreBankTable.round_date_sync = scorebank.round_date_sync;
    scoreBankTable.weather_type = scorebank.weather_type;
    scoreBankTable.wind_type = scorebank.wind_type;
    scoreBankTable.green_no = scorebank.green_no;
    scoreBankTable.tee_no = scorebank.tee_no;
    scoreBankTable.pat_flag = scorebank.pat_flag;
    scoreBankTable.fairway_flag = scorebank.fairway_flag;
    scoreBankTable.bunker_flag = scorebank.bunker_flag;
    scoreBankTable.OB_flag = scorebank.OB_flag;
    scoreBankTable.penalty_flag = scorebank.penalty_flag;
    scoreBankTable.ball_id = scorebank.ball_id;
    scoreBankTable.ball_maker_id = scorebank.ball_maker_id;
    scoreBankTable.ball_name = scorebank.ball_name;
    scoreBankTable.ball_maker_name = scorebank.ball_maker_name;
    scoreBankTable.comment = scorebank.comment;
    scoreBankTable.member1 = scorebank.member1;
    scoreBankTable.member2 = scorebank.member2;
    scoreBankTable.member3 = scorebank.member3;
    scoreBankTable.member1_email = scorebank.member1_email;
    scoreBankTable.member2_email = scorebank.member2_email;
    scoreBankTable.member3_email = scorebank.member3_email;
    scoreBankTable.input_course_rate = scorebank.input_course_rate;
    scoreBankTable.modify_datetime = scorebank.modify_datetime;
    scoreBankTable.modify_datetime_client = scorebank.modify_datetime_client;
    scoreBankTable.create_datetime = scorebank.create_datetime;
    scoreBankTable.event_id = scorebank.event_id;
    scoreBankTable.gdo_user_id = scorebank.gdo_user_id;
    scoreBankTable.member1_id = scorebank.member1_id;
    scoreBankTable.member2_id = scorebank.member2_id;
    scoreBankTable.member3_id = scorebank.member3_id;
    scoreBankTable.user_hdcp = scorebank.user_hdcp;
    scoreBankTable.member1_hdcp = scorebank.member1_hdcp;
    scoreBankTable.member2_hdcp = scorebank.member2_hdcp;
    scoreBankTable.member3_hdcp = scorebank.member3_hdcp;
    // Keeping local_id unchanged lets the copy find the detail, member and fairway rows copied by
    // the helpers below.
    scoreBankTable.local_id = scorebank.local_id;
    return scoreBankTable;
  }

  /**
   * Copies a detail row into a new row of the chosen variant and inserts it right away. A null
   * detail is ignored. The variant choice matches getScoreBankFromScoreBank, with the temp class
   * as the default.
   */
  static void createScoreBankDetail(Context context, AbstractScoreBankDetail detail, int scoreBankType) {
    if (detail == null) {
      return;
    }

    AbstractScoreBankDetail detailTable = new ScoreBankDetailTemp();

    if (scoreBankType == 3) {
      detailTable = new ScoreBankDetailSubTemp();
    } else if (scoreBankType == 0) {
      detailTable = new ScoreBankDetail();
    } else if (scoreBankType == 2) {
      detailTable = new ScoreBankDetailSub();
    }

    // round_type and local_id are taken from the source, so the inserted row keeps the same nine
    // and the same round link.
    detailTable.gc_id = detail.gc_id;
    detailTable.user_id = detail.user_id;
    detailTable.round_date = detail.round_date;
    detailTable.course_id_no = detail.course_id_no;
    detailTable.inout_type = detail.inout_type;
    detailTable.score1 = detail.score1;
    detailTable.score2 = detail.score2;
    detailTable.score3 = detail.score3;
    detailTable.score4 = detail.score4;
    detailTable.score5 = detail.score5;
    detailTable.score6 = detail.score6;
    detailTable.score7 = detail.score7;
    detailTable.score8 = detail.score8;
    detailTable.score9 = detail.score9;
    detailTable.pat1 = detail.pat1;
    detailTable.pat2 = detail.pat2;
    detailTable.pat3 = detail.pat3;
    detailTable.pat4 = detail.pat4;
    detailTable.pat5 = detail.pat5;
    detailTable.pat6 = detail.pat6;
    detailTable.pat7 = detail.pat7;
    detailTable.pat8 = detail.pat8;
    detailTable.pat9 = detail.pat9;
    detailTable.fairway_flag = detail.fairway_flag;
    detailTable.bunker_flag = detail.bunker_flag;
    detailTable.OB_flag = detail.OB_flag;
    detailTable.penalty_flag = detail.penalty_flag;
    detailTable.par1 = detail.par1;
    detailTable.par2 = detail.par2;
    detailTable.par3 = detail.par3;
    detailTable.par4 = detail.par4;
    detailTable.par5 = detail.par5;
    detailTable.par6 = detail.par6;
    detailTable.par7 = detail.par7;
    detailTable.par8 = detail.par8;
    detailTable.par9 = detail.par9;
    detailTable.yard1 = detail.yard1;
    detailTable.yard2 = detail.yard2;
    detailTable.yard3 = detail.yard3;
    detailTable.yard4 = detail.yard4;
    detailTable.yard5 = detail.yard5;
    detailTable.yard6 = detail.yard6;
    detailTable.yard7 = detail.yard7;
    detailTable.yard8 = detail.yard8;
    detailTable.yard9 = detail.yard9;
    detailTable.round_type = detail.round_type;
    detailTable.local_id = detail.local_id;
    detailTable.course_name = detail.course_name;
    detailTable.hole_no1 = detail.hole_no1;
    detailTable.hole_no2 = detail.hole_no2;
    detailTable.hole_no3 = detail.hole_no3;
    detailTable.hole_no4 = detail.hole_no4;
    detailTable.hole_no5 = detail.hole_no5;
    detailTable.hole_no6 = detail.hole_no6;
    detailTable.hole_no7 = detail.hole_no7;
    detailTable.hole_no8 = detail.hole_no8;
    detailTable.hole_no9 = detail.hole_no9;
    detailTable.hdcp_no1 = detail.hdcp_no1;
    detailTable.hdcp_no2 = detail.hdcp_no2;
    detailTable.hdcp_no3 = detail.hdcp_no3;
    detailTable.hdcp_no4 = detail.hdcp_no4;
    detailTable.hdcp_no5 = detail.hdcp_no5;
    detailTable.hdcp_no6 = detail.hdcp_no6;
    detailTable.hdcp_no7 = detail.hdcp_no7;
    detailTable.hdcp_no8 = detail.hdcp_no8;
    detailTable.hdcp_no9 = detail.hdcp_no9;
    // Inserts instead of updating, so calling this twice for the same detail leaves two rows with
    // the same key.
    DatabaseManager.insert(context, detailTable);
  }

  /**
   * Works like createScoreBankDetail for fairway rows: null is ignored, the same variant rule
   * applies and the new row is inserted immediately.
   */
  static void createScoreFairway(Context mContext, AbstractScoreFairWay fairway, int scoreBankType) {
    if (fairway == null) {
      return;
    }

    AbstractScoreFairWay fairwayTable = new ScoreFairWayTemp();

    if (scoreBankType == 3) {
      fairwayTable = new ScoreFairWaySubTemp();
    } else if (scoreBankType == 0) {
      fairwayTable = new ScoreFairWay();
    } else if (scoreBankType == 2) {
      fairwayTable = new ScoreFairWaySub();
    }

    fairwayTable.gc_id = fairway.gc_id;
    fairwayTable.user_id = fairway.user_id;
    fairwayTable.round_date = fairway.round_date;
    fairwayTable.course_id_no = fairway.course_id_no;
    fairwayTable.inout_type = fairway.inout_type;
    fairwayTable.fairway_data = fairway.fairway_data;
    fairwayTable.fairway_flag = fairway.fairway_flag;
    fairwayTable.bunker_flag = fairway.bunker_flag;
    fairwayTable.OB_flag = fairway.OB_flag;
    fairwayTable.penalty_flag = fairway.penalty_flag;
    fairwayTable.round_type = fairway.round_type;
    fairwayTable.local_id = fairway.local_id;
    DatabaseManager.insert(mContext, fairwayTable);
  }

  /**
   * Copies a member score row into the chosen variant and inserts it. A null member is ignored.
   */
  static void createScoreBankDetailMember(Context context, AbstractScoreBankDetailMember member, RoundType roundType, int scoreBankType) {
    if (member == null) {
      return;
    }
    AbstractScoreBankDetailMember memberTable = new ScoreBankDetailMemberTemp();

    if (scoreBankType == 3) {
      memberTable = new ScoreBankDetailMemberSubTemp();
    } else if (scoreBankType == 0) {
      memberTable = new ScoreBankDetailMember();
    } else if (scoreBankType == 2) {
      memberTable = new ScoreBankDetailMemberSub();
    }

    memberTable.gc_id = member.gc_id;
    memberTable.user_id = member.user_id;
    memberTable.member_id = member.member_id;
    memberTable.round_date = member.round_date;
    memberTable.course_id_no = member.course_id_no;
    memberTable.inout_type = member.inout_type;
    memberTable.score1 = member.score1;
    memberTable.score2 = member.score2;
    memberTable.score3 = member.score3;
    memberTable.score4 = member.score4;
    memberTable.score5 = member.score5;
    memberTable.score6 = member.score6;
    memberTable.score7 = member.score7;
    memberTable.score8 = member.score8;
    memberTable.score9 = member.score9;
    // Unlike the other copy helpers, the round type comes from the roundType parameter rather than
    // from the source row, so a member row can be stored under a different nine.
    memberTable.round_type = roundType.ordinal();
    memberTable.local_id = member.local_id;
    DatabaseManager.insert(context, memberTable);
  }

  /**
   * Deletes the detail row of one nine and, only when that detail exists, the matching fairway
   * row. A missing detail leaves any fairway row in place.
   */
  static void deleteScoreBankDetail(String localId, RoundType roundType, int scoreBankType) {
    AbstractScoreBankDetail detail = getScoreBankDetail(localId, roundType, scoreBankType);
    if (detail != null) {
      // Check fairway
      AbstractScoreFairWay fairWay = getScoreFairWay(localId, roundType, scoreBankType);
      // DELETE
      DatabaseManager.delete(ScoreApplication.getInstance(), detail);
      if (fairWay != null) {
        DatabaseManager.delete(ScoreApplication.getInstance(), fairWay);
      }
    }
  }

  /**
   * Deletes the single member row matching the key, if one exists. Otherwise it does nothing.
   */
  static void deleteScoreBankDetailMemberById(String localId, int memberId, RoundType roundType, int scoreBankType) {
    AbstractScoreBankDetailMember member = getScoreBankDetailMember(localId, memberId, roundType, scoreBankType);
    if (member != null) {
      DatabaseManager.delete(ScoreApplication.getInstance(), member);
    }
  }

  /**
   * Refreshes par, hole number, handicap and yardage on an existing detail row from course data
   * and saves it. Returns false, with nothing written, when no detail row exists for the key.
   * Otherwise it returns true after the update.
   */
  public static boolean updateDetailParAndYard(String localId, int gcId, int courseIdNo, String usageType, int teeNo, RoundType roundType, int scorebankType, int referenceCourseType) {
    AbstractScoreBankDetail detail = getScoreBankDetail(localId, roundType, scorebankType);
    ScoreApplication context = ScoreApplication.getInstance();
    if (detail == null) {
      return false;
    }
    // The hole list is filtered by course, usage type and reference course type inside
    // GolfCourseModel, and its order decides which hole goes into which slot.
    List gcHoles = GolfCourseModel.getAvailableGcHoleList(context, gcId, courseIdNo, usageType, referenceCourseType);

    // Always fills all nine slots. Example: with 7 holes returned, slots 8 and 9 get par 0, hole
    // number 0 and an empty handicap, so leftover values from an earlier course are cleared.
    for (int i = 0; i < 9; i++) {
      if (gcHoles.size() > i) {
        detail.setPar(i + 1, ((GCHole) gcHoles.get(i)).par_no);
        detail.setHoleNo(i + 1, ((GCHole) gcHoles.get(i)).hole_id_no);
        // The handicap number is stored as a string, which is why empty slots get "" instead of 0.
        detail.setHdcpNo(i + 1, ((GCHole) gcHoles.get(i)).hdcp_no + "");
      } else {
        detail.setPar(i + 1, 0);
        detail.setHoleNo(i + 1, 0);
        detail.setHdcpNo(i + 1, "");
      }
    }

    // Yardages depend on the tee as well, and are read separately from the hole list.
    ArrayList<Integer> yardList = GolfCourseModel.getYardList(context, courseIdNo, gcId, usageType, teeNo, referenceCourseType);

    for (int i = 0; i < 9; i++) {
      // Slots past the end of the yard list are set to 0, the same way missing holes are handled.
      int yard =  yardList.size() > i ? yardList.get(i).intValue() : 0;
      detail.setYard(i + 1, yard);
    }

    // Only the in-memory detail was changed up to this point. This update is what writes the new
    // values to the database.
    DatabaseManager.update(context, detail);
    return true;
  }

  /**
   * Removes the extra-nine data of a round and then the round header itself. Nothing happens when
   * no header exists for localId.
   */
  static void deleteScoreBankSub(String localId, int scoreBankType) {
    AbstractScoreBank scoreBank = AbstractScoreBankModel.getScoreBank(localId, scoreBankType);
    ScoreApplication context = ScoreApplication.getInstance();

    // Only the EXTRA round type is touched here. Front and back detail and member rows are not
    // deleted by this method.
    if (scoreBank != null) {
      AbstractScoreBankDetail extraDetail = AbstractScoreBankModel.getScoreBankDetail(localId,
          RoundType.EXTRA, scoreBankType);
      if (extraDetail != null) {
        // DELETE
        DatabaseManager.delete(context, extraDetail);
      }
      AbstractScoreFairWay extraFairWay = AbstractScoreBankModel.getScoreFairWay(localId, RoundType
          .EXTRA, scoreBankType);
      if (extraFairWay != null) {
        DatabaseManager.delete(context, extraFairWay);
      }
      // Member rows are removed only for slots 1 to 3 whose member name is non-empty. A slot with
      // a null or empty name is skipped even if a row exists for it.
      if (scoreBank.member1 != null && !scoreBank.member1.equalsIgnoreCase("")) {
        AbstractScoreBankModel.deleteScoreBankDetailMemberById(localId,
            1,
            RoundType.EXTRA, scoreBankType);
      }
      if (scoreBank.member2 != null && !scoreBank.member2.equalsIgnoreCase("")) {
        AbstractScoreBankModel.deleteScoreBankDetailMemberById(localId,
            2,
            RoundType.EXTRA, scoreBankType);
      }
      if (scoreBank.member3 != null && !scoreBank.member3.equalsIgnoreCase("")) {
        AbstractScoreBankModel.deleteScoreBankDetailMemberById(localId,
            3,
            RoundType.EXTRA, scoreBankType);
      }
      // The header is deleted last, after its extra-nine rows.
      DatabaseManager.delete(context, scoreBank);
    }
  }
}
