/*
 * Builds, copies, reads and deletes a free-entry golf score in the local database. A score is a
 * header row with one detail row, one fairway row and up to three member rows for each course of
 * nine holes. An instance collects the new or edited rows in memory, one CourseDetail per course
 * with inout_type 0, 1 and 2 in that order. It is filled by createScoreBankFreeTemp or
 * getScoreBankFreeForUpdate, then takes par and yard from asignScoreDetailValues, and then insert
 * writes it. The static helpers copy a stored score from one table set to another, with type 4
 * choosing the ScoreBankFree classes and any other type the Temp classes. They also query rows by
 * score_no, delete a whole score and total strokes and putts over its courses.
 */
package jp.co.fennevo.reserve.score.model;

import android.content.Context;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.ScoreApplication;
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankFree;
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankFreeDetail;
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankFreeDetailMember;
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankParent;
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreFairWayFree;
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankFree;
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankFreeDetail;
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankFreeDetailMember;
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankFreeDetailMemberTemp;
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankFreeDetailTemp;
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankFreeTemp;
import jp.co.fennevo.reserve.score.entity.dto.ScoreFairWayFree;
import jp.co.fennevo.reserve.score.entity.dto.ScoreFairWayFreeTemp;
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.ErrorDialogFragment;
import jp.co.fennevo.reserve.score.repository.database.DatabaseManager;
import jp.co.fennevo.reserve.score.utils.DateTimeUtils;
import jp.co.fennevo.reserve.score.utils.PlayScoreUtils;
import jp.co.fennevo.reserve.score.utils.Utilities;
import jp.co.fennevo.reserve.score.utils.tracking.ScoreDeleteConfirmException;
import jp.co.fennevo.reserve.score.viewmodel.input.score.HoleItem;

/**
 * Free model
 */
public class ScoreBankFreeModel implements Serializable {
    /**
     * Header row that every CourseDetail of this instance is built from; CourseDetail reads its
     * score_no and member names when it is constructed.
     */
    public AbstractScoreBankFree scoreBankFree;
    /**
     * One entry per course, filled by createScoreDetailTemp in inout_type order 0, 1, 2; list
     * position i matches the i-th hole list in asignScoreDetailValues and the i-th stored detail
     * in getScoreBankFreeForUpdate.
     */
    public final List<CourseDetail> courseDetailList = new ArrayList<>();
    public final List<String> parlList = new ArrayList<>();
    public final List<String> yardlList = new ArrayList<>();

    /**
     * Create a temp free score together with its course details
     *
     * @param score_no           int
     * @param gc_name            String
     * @param round_date         long
     * @param weather_type       int
     * @param wind_type          int
     * @param green_name         String
     * @param tee_name           String
     * @param course_rate        float
     * @param course_address     String
     * @param pat_flag           int
     * @param ball_id            int (local ball id)
     * @param ball_maker_id      int
     * @param ball_name          String
     * @param ball_maker_ame     String
     * @param total_pat          int
     * @param total_score        int
     * @param comment            String
     * @param member1            String
     * @param member2            String
     * @param member3            String
     * @param member1_email      String
     * @param member2_email      String
     * @param member3_email      String
     * @param local_create_epoch long
     * @param courseNameFront    String, name of the first course
     * @param courseNameOut      String, name of the second course or null
     * @param isPlayBack9        boolean
     * @param courseNameBackRef  String, name of the additional course or null
     */
    public static ScoreBankFreeModel createScoreBankFreeTemp(int score_no, String gc_name, long round_date, int weather_type, int wind_type, String green_name, String tee_name, float course_rate, String course_address, int pat_flag, int ball_id, int ball_maker_id, String ball_name, String ball_maker_ame, int total_pat, int total_score, String comment, String member1, String member2, String member3, String member1_email, String member2_email, String member3_email, long local_create_epoch, String courseNameFront, String courseNameOut, boolean isPlayBack9,
                                                          String courseNameBackRef, int userHdcp, int member1Hdcp, int member2Hdcp, int member3Hdcp) {
        Log.i("gdo", "FREE ballName=" + ball_name);
        // The header must be fully filled before createScoreDetailTemp runs, because each
        // CourseDetail takes score_no and the member names from it to decide which member rows to
        // create.
        ScoreBankFreeModel scoreBankFreeModel = new ScoreBankFreeModel();
        AbstractScoreBankFree scoreBankFree = new ScoreBankFreeTemp();
        scoreBankFreeModel.scoreBankFree = scoreBankFree;
        scoreBankFree.gc_name = gc_name;
        scoreBankFree.score_no = score_no;
        scoreBankFree.round_date = round_date;
        scoreBankFree.weather_type = weather_type;
        scoreBankFree.wind_type = wind_type;
        scoreBankFree.green_name = green_name;
        scoreBankFree.tee_name = tee_name;
        scoreBankFree.course_rate = course_rate;
        scoreBankFree.course_address = course_address;

        scoreBankFree.pat_flag = pat_flag;
        scoreBankFree.ball_id = ball_id;
        scoreBankFree.ball_maker_id = ball_maker_id;
        scoreBankFree.ball_name = ball_name;
        scoreBankFree.ball_maker_name = ball_maker_ame;
        scoreBankFree.total_pat = total_pat;
        scoreBankFree.total_score = total_score;
        scoreBankFree.comment = comment;
        scoreBankFree.member1 = member1;
        scoreBankFree.member2 = member2;
        scoreBankFree.member3 = member3;
        scoreBankFree.member1_email = member1_email;
        scoreBankFree.member2_email = member2_email;
        scoreBankFree.member3_email = member3_email;
        scoreBankFree.user_hdcp = userHdcp;
        scoreBankFree.member1_hdcp = member1Hdcp;
        scoreBankFree.member2_hdcp = member2Hdcp;
        scoreBankFree.member3_hdcp = member3Hdcp;

        // The client modify time is taken now, while create_datetime comes from the caller, so an
        // edited copy can keep its first creation time.
        scoreBankFree.modify_datetime_client = DateTimeUtils.epochMsNow();
        scoreBankFree.create_datetime = local_create_epoch;
        // A flag of 0 is later mapped to 1 by createScoreBankFree, which gives both 0 and 3 the
        // same treatment when copying.
        scoreBankFree.modify_flag = 0;
        // Runs last so the course entries see the member fields set above; a null front course
        // name is stored as given, and a null out name means a single course.
        scoreBankFreeModel.createScoreDetailTemp(courseNameFront, courseNameOut, courseNameBackRef);
        return scoreBankFreeModel;
    }

    /**
     * Create a temp detail with empty scores and default par and yard for 9 holes
     *
     * @param score_no    int
     * @param inout_type  int
     * @param course_name String
     */
    private static AbstractScoreBankFreeDetail createScoreBankFreeDetail(int score_no, int inout_type, String course_name) {
        // Each of the nine holes starts with score and putt -1 and the default par and yard, so a
        // new course shows par 4 and 300 yards until the user changes them. Hole numbers given to
        // the setters run from 1 to 9.
        AbstractScoreBankFreeDetail scoreBankFreeDetail = new ScoreBankFreeDetailTemp();
        scoreBankFreeDetail.score_no = score_no;
        scoreBankFreeDetail.inout_type = inout_type;
        scoreBankFreeDetail.course_name = course_name;
        for (int i = 0; i < 9; i++) {
            scoreBankFreeDetail.setScore(i + 1, -1);
            scoreBankFreeDetail.setPutt(i + 1, -1);
            scoreBankFreeDetail.setPar(i + 1, DEFAULT_HOLE_PAR);
            scoreBankFreeDetail.setYard(i + 1, DEFAULT_HOLE_YARD);
        }
        return scoreBankFreeDetail;
    }

    /**
     * Insert free
     *
     */
    public void insert() {
        // Rows are written course by course, detail first, then fairway, then the member rows; the
        // header is written last, after all its child rows.
        for (CourseDetail courseDetail : courseDetailList) {
            DatabaseManager.insert(Utilities.getContext(), courseDetail.scoreBankFreeDetail);
            DatabaseManager.insert(Utilities.getContext(), courseDetail.fairway);
            for (AbstractScoreBankFreeDetailMember detailMember : courseDetail.memberList) {
                // Null slots stand for members with no name, which CourseDetail keeps to hold
                // positions 1 to 3; they are skipped rather than inserted.
                if (detailMember != null) {
                    DatabaseManager.insert(Utilities.getContext(), detailMember);
                }
            }
        }
        DatabaseManager.insert(Utilities.getContext(), scoreBankFree);
    }

    /**
     * Create detail free temp
     *
     * @param courseNameFront course_name
     * @param courseNameBack  course_name
     * @param courseNameAdd course_name
     */
    private void createScoreDetailTemp(String courseNameFront, String courseNameBack, String courseNameAdd) {
        // Courses get inout_type 0, 1 and 2 by position; the third course is added only when the
        // second is present, so a non-null courseNameAdd with a null courseNameBack gives a single
        // course.
        courseDetailList.add(new CourseDetail(scoreBankFree, 0, courseNameFront));
        if (courseNameBack != null) {
            courseDetailList.add(new CourseDetail(scoreBankFree, 1, courseNameBack));
            if (courseNameAdd !=null ) {
                courseDetailList.add(new CourseDetail(scoreBankFree, 2, courseNameAdd));
            }
        }
    }

    /**
     * Checks the holes of one course in order and stops at the first hole with yard 0 or par 0,
     * showing an error dialog for it and returning false. Yard is tested before par, so a hole
     * with both at 0 reports the missing yard. For example, if the third item has holeYard 0, the
     * message is formatted with the hole number "3" and the yard label. A null activity skips
     * every check and returns true, so callers without a screen get no validation.
     */
    private static boolean isHoleValidate(AppCompatActivity mContext, List<HoleItem> listHoleItem) {
        // Without an activity there is no fragment manager to show the dialog on.
        if (mContext == null) return true;
        int holeSize = listHoleItem.size();
        for (int i = 0; i < holeSize; i++) {
            if (listHoleItem.get(i).holeYard == 0) {
                String message = String.format(mContext.getResources().getString(R.string.sc_input_2_free_error_missing_hole), String.valueOf(i + 1), mContext.getResources().getString(R.string.sc_input_2_free_yard_no_ten));
                // showNow attaches the dialog at once; the tag is built from the dialog's own tag
                // plus a fixed suffix.
                ErrorDialogFragment.newInstance(mContext.getString(R.string.common_error), message).showNow(mContext.getSupportFragmentManager(),ErrorDialogFragment.Companion.getTag() + "ERROR_HOLE");
              return false;
            } else if (listHoleItem.get(i).holePar == 0) {
                String message = String.format(mContext.getResources().getString(R.string.sc_input_2_free_error_missing_hole), String.valueOf(i + 1), mContext.getResources().getString(R.string.sc_input_2_free_par_no_ten));
                ErrorDialogFragment.newInstance(mContext.getString(R.string.common_error), message).showNow(mContext.getSupportFragmentManager(),ErrorDialogFragment.Companion.getTag() + "ERROR_HOLE");
                return false;
            }
        }
        return true;
    }

    /**
     * Set par and yard of every course detail
     *
     * @return false if the holes are missing or invalid
     */
    public boolean asignScoreDetailValues(AppCompatActivity mContext, List<List<HoleItem>> listHoleItem) {
        // A null list of hole lists is refused outright, before any course is touched.
        if (listHoleItem == null) {
            return false;
        }
        // Index into listHoleItem that moves in step with the courses, so course i takes hole list
        // i.
        int i = 0;

        for (CourseDetail courseDetail : courseDetailList) {
            // The loop stops at the first course that fails, leaving earlier courses already
            // updated and later ones untouched. An empty outer list fails on the first course,
            // while a model with no courses returns true at once. Example: two courses and two
            // valid hole lists assign both and return true.
            if (listHoleItem.size() > 0 && isHoleValidate(mContext, listHoleItem.get(i))) {
                asignScoreDetailValue(courseDetail.scoreBankFreeDetail, listHoleItem.get(i));
                i++;
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * Copies par and yard for holes 1 to 9 from the hole list into the detail. A list shorter than
     * nine leaves the remaining holes at -1 for both; a list of seven, for example, sets holes 8
     * and 9 to par -1 and yard -1. Items past the ninth are ignored. Null arguments return with no
     * change.
     */
    public static void asignScoreDetailValue(AbstractScoreBankFreeDetail scoreBankFreeDetail, List<HoleItem> listHoleItem) {
        if (listHoleItem == null || scoreBankFreeDetail == null)
            return;
        int strYard;
        int strPar;
        for (int i = 0; i < 9; i++) {
            if (listHoleItem.size() > i) {
                strPar = listHoleItem.get(i).holePar;
                strYard = listHoleItem.get(i).holeYard;
            } else {
                strPar = -1;
                strYard = -1;
            }
            // Hole numbers start at 1
            scoreBankFreeDetail.setPar(i + 1, strPar);
            scoreBankFreeDetail.setYard(i + 1, strYard);

        }
    }

    /**
     * New fairway row for one course, holding nine comma-separated values per field: fairway_data
     * starts at 0 for each hole and the four flag fields at -1.
     */
    private static AbstractScoreFairWayFree createScoreFairwayFreeTemp(int score_no, int inout_type) {
        AbstractScoreFairWayFree scoreFairwayFree = new ScoreFairWayFreeTemp();
        scoreFairwayFree.score_no = score_no;
        scoreFairwayFree.inout_type = inout_type;
        scoreFairwayFree.fairway_data = "0,0,0,0,0,0,0,0,0";
        scoreFairwayFree.fairway_flag = "-1,-1,-1,-1,-1,-1,-1,-1,-1";
        scoreFairwayFree.bunker_flag = "-1,-1,-1,-1,-1,-1,-1,-1,-1";
        scoreFairwayFree.OB_flag = "-1,-1,-1,-1,-1,-1,-1,-1,-1";
        scoreFairwayFree.penalty_flag = "-1,-1,-1,-1,-1,-1,-1,-1,-1";
        return scoreFairwayFree;
    }

    /**
     * Copies a stored score from the tables for inType into the tables for outyType and returns
     * the new header, or null when the context or source header is null. Details are read from the
     * source, copied with their fairway rows, and the fairway is first passed through
     * validateFairway. Member rows are copied only for member slots whose name is not null. The
     * header is inserted last, after all its child rows.
     */
    public static AbstractScoreBankParent createScoreBankFree(Context mContext, AbstractScoreBankFree scoreBankFreeTemp, int inType, int outyType) {
        if (mContext == null || scoreBankFreeTemp == null) return null;
        AbstractScoreBankFree scoreBankFreeModel = new ScoreBankFreeTemp();
        // Type 4 writes a ScoreBankFree; any other type writes a ScoreBankFreeTemp, and only that
        // case records the round date into round_date_master.
        if (outyType == 4) {
            scoreBankFreeModel = new ScoreBankFree();
        } else {
            scoreBankFreeModel.round_date_master = scoreBankFreeTemp.round_date;
        }
        // A flag of 0 or 3 becomes 1 and any other value is kept. For example 0 gives 1, 3 gives
        // 1, 2 gives 2.
        if (scoreBankFreeTemp.modify_flag != 3 && scoreBankFreeTemp.modify_flag != 0)
            scoreBankFreeModel.modify_flag = scoreBankFreeTemp.modify_flag;
        else scoreBankFreeModel.modify_flag = 1;

        scoreBankFreeModel.score_no = scoreBankFreeTemp.score_no;
        scoreBankFreeModel.score_no_server = scoreBankFreeTemp.score_no_server;
        scoreBankFreeModel.gc_name = scoreBankFreeTemp.gc_name;
        scoreBankFreeModel.user_id = scoreBankFreeTemp.user_id;
        scoreBankFreeModel.round_date = scoreBankFreeTemp.round_date;

        scoreBankFreeModel.round_date_sync = scoreBankFreeTemp.round_date_sync;
        scoreBankFreeModel.weather_type = scoreBankFreeTemp.weather_type;
        scoreBankFreeModel.wind_type = scoreBankFreeTemp.wind_type;
        scoreBankFreeModel.score_id = scoreBankFreeTemp.score_id;
        scoreBankFreeModel.green_name = scoreBankFreeTemp.green_name;
        scoreBankFreeModel.tee_name = scoreBankFreeTemp.tee_name;
        scoreBankFreeModel.course_rate = scoreBankFreeTemp.course_rate;
        scoreBankFreeModel.course_address = scoreBankFreeTemp.course_address;
        scoreBankFreeModel.pat_flag = scoreBankFreeTemp.pat_flag;
        scoreBankFreeModel.ball_id = scoreBankFreeTemp.ball_id;
        scoreBankFreeModel.ball_maker_id = scoreBankFreeTemp.ball_maker_id;
        scoreBankFreeModel.ball_name = scoreBankFreeTemp.ball_name;
        scoreBankFreeModel.ball_maker_name = scoreBankFreeTemp.ball_maker_name;
        scoreBankFreeModel.total_pat = scoreBankFreeTemp.total_pat;
        scoreBankFreeModel.total_score = scoreBankFreeTemp.total_score;
        scoreBankFreeModel.comment = scoreBankFreeTemp.comment;
        scoreBankFreeModel.member1 = scoreBankFreeTemp.member1;
        scoreBankFreeModel.member2 = scoreBankFreeTemp.member2;
        scoreBankFreeModel.member3 = scoreBankFreeTemp.member3;

        scoreBankFreeModel.member1_email = scoreBankFreeTemp.member1_email;
        scoreBankFreeModel.member2_email = scoreBankFreeTemp.member2_email;
        scoreBankFreeModel.member3_email = scoreBankFreeTemp.member3_email;
        scoreBankFreeModel.owner_priority = scoreBankFreeTemp.owner_priority;

        scoreBankFreeModel.modify_datetime = scoreBankFreeTemp.modify_datetime;
        scoreBankFreeModel.modify_datetime_client = scoreBankFreeTemp.modify_datetime_client;
        scoreBankFreeModel.create_datetime = scoreBankFreeTemp.create_datetime;
        scoreBankFreeModel.user_hdcp = scoreBankFreeTemp.user_hdcp;
        scoreBankFreeModel.member1_hdcp = scoreBankFreeTemp.member1_hdcp;
        scoreBankFreeModel.member2_hdcp = scoreBankFreeTemp.member2_hdcp;
        scoreBankFreeModel.member3_hdcp = scoreBankFreeTemp.member3_hdcp;

        // Each source detail is copied with its own score_no and inout_type, so the number of
        // courses in the copy matches the stored rows.
        ArrayList<AbstractScoreBankFreeDetail> scoreBankFreeDetailList = getScoreBankFreeDetailList(String.valueOf(scoreBankFreeTemp.score_no), inType);
        if (scoreBankFreeDetailList != null) {
            for (AbstractScoreBankFreeDetail scoreBankDetail : scoreBankFreeDetailList) {
                createScoreBankFreeDetail(scoreBankDetail, outyType);
                // The fairway is looked up by the detail's score_no and inout_type in the source
                // table and adjusted against that detail's par before being copied.
                AbstractScoreFairWayFree scoreFairWayFree = validateFairway(scoreBankDetail, getScoreFairwayFree(String.valueOf(scoreBankDetail.score_no), scoreBankDetail.inout_type, inType));
                createScoreFairWay(scoreFairWayFree, outyType);
            }
        }
        // Here only a null name skips a member, so an empty name still triggers a lookup, which
        // copies nothing when no rows exist.
        if (scoreBankFreeTemp.member1 != null) {
            createMemberById(mContext, scoreBankFreeTemp, 1, inType, outyType);
        }
        if (scoreBankFreeTemp.member2 != null) {
            createMemberById(mContext, scoreBankFreeTemp, 2, inType, outyType);
        }
        if (scoreBankFreeTemp.member3 != null) {
            createMemberById(mContext, scoreBankFreeTemp, 3, inType, outyType);
        }
        // Only the header is inserted here; details, fairways and members were inserted by the
        // helpers above.
        DatabaseManager.insert(mContext, scoreBankFreeModel);
        return scoreBankFreeModel;
    }

    /**
     * For holes with par above 3, a fairway flag of 1 or 5 is cleared: both the flag and the
     * fairway data for that hole become -1. Example: par 4, flag "5" and data "2" become "-1" and
     * "-1", while a par 3 hole with the same values keeps them. The check runs only when both
     * strings split into exactly nine parts; otherwise the values are only re-joined. An empty
     * flag part is skipped, and a part that is not a number makes Integer.parseInt throw
     * NumberFormatException.
     */
    private static AbstractScoreFairWayFree validateFairway(AbstractScoreBankFreeDetail scoreBankDetail, AbstractScoreFairWayFree scoreFairWayFree) {
        String[] arrFlag = scoreFairWayFree.fairway_flag.split(",");
        String[] arrData = scoreFairWayFree.fairway_data.split(",");
        if (arrFlag.length == arrData.length && arrFlag.length == 9) {
            for (int i = 0; i < 9; i++) {
                int par = scoreBankDetail.getPar(i + 1);
                if (par > 3 && !arrFlag[i].isEmpty()) {
                    int flag = Integer.parseInt(arrFlag[i]);
                    if (flag == 1 || flag == 5) {
                        arrData[i] = String.valueOf(-1);
                        arrFlag[i] = String.valueOf(-1);
                    }
                }
            }
        }
        // The arrays are joined back even when nothing changed, so the stored strings come back
        // through appendValues in both cases.
        scoreFairWayFree.fairway_data = appendValues(arrData, ",");
        scoreFairWayFree.fairway_flag = appendValues(arrFlag, ",");
        return scoreFairWayFree;
    }

    /**
     * Joins the parts with the separator after each one, then deletes one character at the last
     * separator position to drop the trailing one. Example: {"1","2"} builds "1,2," and the last
     * comma is at index 3, giving "1,2". An empty array gives "". A single empty part builds ","
     * with its separator at index 0, which the greater-than-zero test keeps. Only one character is
     * removed, so this suits one-character separators such as ",".
     */
    private static String appendValues(String[] mArr, String stringSeparator) {
        StringBuffer mBuffer = new StringBuffer();
        for (String score : mArr) {
            mBuffer.append(score).append(stringSeparator);
        }
        if (mBuffer.lastIndexOf(stringSeparator) > 0) {
            mBuffer.deleteCharAt(mBuffer.lastIndexOf(stringSeparator));
        }
        return mBuffer.toString();
    }

    /**
     * Reads every row of one member (1, 2 or 3) for the score from the initype table and copies
     * each into the table for type.
     */
    private static void createMemberById(Context mContext, AbstractScoreBankFree scoreBankFreeTemp, int member_id, int initype, int type) {
        if (mContext == null || scoreBankFreeTemp == null) return;
        ArrayList<AbstractScoreBankFreeDetailMember> scoreBankFreeDetailMemberList = getScoreBankFreeDetailMemberList(String.valueOf(scoreBankFreeTemp.score_no), member_id, initype);
        if (scoreBankFreeDetailMemberList != null && scoreBankFreeDetailMemberList.size() > 0) {
            for (AbstractScoreBankFreeDetailMember member : scoreBankFreeDetailMemberList) {
                createScoreBankDetailFreeMember(mContext, member, type);
            }
        }
    }

    /**
     * Copies one detail, including par, yard, score and putt for all nine holes, into a new row
     * for the given type and inserts it at once. Type 4 gives a ScoreBankFreeDetail, any other
     * type a ScoreBankFreeDetailTemp.
     */
    private static void createScoreBankFreeDetail(AbstractScoreBankFreeDetail scoreBankFreeDetailTemp, int type) {
        if (scoreBankFreeDetailTemp == null) return;
        AbstractScoreBankFreeDetail result = new ScoreBankFreeDetailTemp();
        if (type == 4) {
            result = new ScoreBankFreeDetail();
        }
        result.score_no = scoreBankFreeDetailTemp.score_no;
        result.score_no_server = scoreBankFreeDetailTemp.score_no_server;
        result.user_id = scoreBankFreeDetailTemp.user_id;
        result.inout_type = scoreBankFreeDetailTemp.inout_type;
        result.course_name = scoreBankFreeDetailTemp.course_name;
        asignYardAndPar(result, scoreBankFreeDetailTemp);
        asignScoreAndPat(result, scoreBankFreeDetailTemp);
        result.modify_datetime = scoreBankFreeDetailTemp.modify_datetime;
        result.create_datetime = scoreBankFreeDetailTemp.create_datetime;
        DatabaseManager.insert(Utilities.getContext(), result);
    }

    /**
     * Copies par and yard hole by hole for holes 1 to 9, doing nothing if either side is null.
     */
    private static void asignYardAndPar(AbstractScoreBankFreeDetail mScoreBankFreeDetail, AbstractScoreBankFreeDetail scoreBankFreeDetailTemp) {
        if (mScoreBankFreeDetail == null || scoreBankFreeDetailTemp == null) return;
        for (int i = 0; i < 9; i++) {
            mScoreBankFreeDetail.setPar(i + 1, scoreBankFreeDetailTemp.getPar(i + 1));
            mScoreBankFreeDetail.setYard(i + 1, scoreBankFreeDetailTemp.getYard(i + 1));
        }
    }

    /**
     * Copies strokes and putts hole by hole for holes 1 to 9, doing nothing if either side is
     * null.
     */
    private static void asignScoreAndPat(AbstractScoreBankFreeDetail scoreBankFreeDetail, AbstractScoreBankFreeDetail scoreBankFreeDetailTemp) {
        if (scoreBankFreeDetail == null || scoreBankFreeDetailTemp == null) return;
        for (int i = 0; i < 9; i++) {
            scoreBankFreeDetail.setScore(i + 1, scoreBankFreeDetailTemp.getScore(i + 1));
            scoreBankFreeDetail.setPutt(i + 1, scoreBankFreeDetailTemp.getPutt(i + 1));
        }
    }

    /**
     * Copies all five comma-separated strings as they are, so any change made by validateFairway
     * is what gets stored.
     */
    private static void createScoreFairWay(AbstractScoreFairWayFree scoreFairwayFreeTemp, int type) {
        if (scoreFairwayFreeTemp == null) return;
        AbstractScoreFairWayFree scoreFairWayFree = new ScoreFairWayFreeTemp();
        if (type == 4)
            scoreFairWayFree = new ScoreFairWayFree();

        scoreFairWayFree.score_no = scoreFairwayFreeTemp.score_no;
        scoreFairWayFree.score_no_server = scoreFairwayFreeTemp.score_no_server;
        scoreFairWayFree.user_id = scoreFairwayFreeTemp.user_id;
        scoreFairWayFree.inout_type = scoreFairwayFreeTemp.inout_type;

        scoreFairWayFree.fairway_data = scoreFairwayFreeTemp.fairway_data;
        scoreFairWayFree.fairway_flag = scoreFairwayFreeTemp.fairway_flag;
        scoreFairWayFree.bunker_flag = scoreFairwayFreeTemp.bunker_flag;
        scoreFairWayFree.OB_flag = scoreFairwayFreeTemp.OB_flag;
        scoreFairWayFree.penalty_flag = scoreFairwayFreeTemp.penalty_flag;
        DatabaseManager.insert(Utilities.getContext(), scoreFairWayFree);
    }

    /**
     * Copy a detail member into the table for the given type
     *
     * @param mContext   Context
     * @param memberTemp AbstractScoreBankFreeDetailMember
     * @param type       int
     */
    private static void createScoreBankDetailFreeMember(Context mContext, AbstractScoreBankFreeDetailMember memberTemp, int type) {
        if (mContext == null || memberTemp == null) return;
        // Only the nine hole scores are copied per hole; along with the keys, round date and the
        // two timestamps, that is all a member row carries over.
        AbstractScoreBankFreeDetailMember member = new ScoreBankFreeDetailMemberTemp();
        if (type == 4)
            member = new ScoreBankFreeDetailMember();

        member.score_no = memberTemp.score_no;
        member.score_no_server = memberTemp.score_no_server;
        member.user_id = memberTemp.user_id;
        member.member_id = memberTemp.member_id;
        member.round_date = memberTemp.round_date;
        member.inout_type = memberTemp.inout_type;

        for (int i = 0; i < 9; i++) {
            member.setScore(i + 1, memberTemp.getScore(i + 1));
        }

        member.modify_datetime = memberTemp.modify_datetime;
        member.create_datetime = memberTemp.create_datetime;
        DatabaseManager.insert(mContext, member);
    }

    /**
     * createScoreBankFreeDetailMemberTemp
     *
     * @param score_no   int
     * @param inout_type int
     * @param member_id  int
     */
    private static AbstractScoreBankFreeDetailMember createScoreBankFreeDetailMemberTemp(int score_no, int inout_type, int member_id) {
        // Empty member row for one course; the two timestamps come from separate clock reads and
        // can differ by a millisecond.
        AbstractScoreBankFreeDetailMember member = new ScoreBankFreeDetailMemberTemp();
        member.score_no = score_no;
        member.inout_type = inout_type;
        member.member_id = member_id;
        member.modify_datetime =DateTimeUtils.epochMsNow();
        member.create_datetime = DateTimeUtils.epochMsNow();
       return member;
    }

    /**
     * GetScoreBankFreeList
     *
     * @param mContext  Context
     * @param scoreType int, the type of table
     */
    public static ArrayList<AbstractScoreBankFree> getScoreBankFreeList(Context mContext, int scoreType) {
        // Returns the whole table chosen by scoreType, with no filter or order, or null without a
        // context.
        if(mContext == null)
            return null;
        return (ArrayList<AbstractScoreBankFree>) DatabaseManager.getSelectionList(mContext, PlayScoreUtils.getScoreBankClassByType(scoreType), null, null, null);
    }

    /**
     * Get scoreBankFree
     *
     * @param score_no String
     * @param type     int, the type of table
     * @return AbstractScoreBankFree
     */
    public static AbstractScoreBankFree getScoreBankFree(String score_no, int type) {
        // Uses the application context, so this can be called without an activity; the table comes
        // from the type.
        Context mContext = ScoreApplication.getInstance();
        String where = "score_no=?";
        String[] args = {score_no};
        Class<?> model = PlayScoreUtils.getScoreBankClassByType(type);
        return (AbstractScoreBankFree) DatabaseManager.getSelectionItem(mContext, model, where, args, null);
    }

    /**
     * Get scoreBankFree by score no server
     *
     * @param mContext     Context
     * @param score_no_server int
     * @return ScoreBankFree
     */
    public static ScoreBankFree getScoreBankFreeByScoreNoServer(Context mContext, int score_no_server) {
        // A server number of 0 is taken as none and returns null. This lookup always reads the
        // ScoreBankFree table, whatever type other calls use.
        if (score_no_server == 0 || mContext == null)
            return null;
        String where = "score_no_server=?";
        String[] whereArgs = {String.valueOf(score_no_server)};
        return (ScoreBankFree) DatabaseManager.getSelectionItem(mContext, ScoreBankFree.class, where, whereArgs, null);
    }

    /**
     * Get ScoreBankFreeDetailList
     *
     * @param score_no String
     * @param scoreType      int
     * @return ArrayList<AbstractScoreBankFreeDetail>
     */
    public static ArrayList<AbstractScoreBankFreeDetail> getScoreBankFreeDetailList(String score_no, int scoreType) {
        Class<?> model = PlayScoreUtils.getScoreBankDetailClassByType(scoreType);
        String where = "score_no=?";
        String[] whereArgs = {score_no};
        // DatabaseManager reads the rows last to first, so with inout_type DESC index 0 holds the
        // lowest inout_type present, the first course.
        return (ArrayList<AbstractScoreBankFreeDetail>) DatabaseManager.getSelectionList(ScoreApplication.getInstance(), model, where, whereArgs, "inout_type DESC");
    }

    /**
     * Every row of one member for the score, ordered the same way as getScoreBankFreeDetailList so
     * the first course comes first.
     */
    public static ArrayList<AbstractScoreBankFreeDetailMember> getScoreBankFreeDetailMemberList(String score_no, int member_id, int type) {
        Class<?> model = PlayScoreUtils.getScoreBankMemberClassByType(type);
        String where = "score_no=? AND member_id=?";
        String[] whereArgs = {score_no, String.valueOf(member_id)};
        return (ArrayList<AbstractScoreBankFreeDetailMember>) DatabaseManager.getSelectionList(ScoreApplication.getInstance(), model, where, whereArgs, "inout_type DESC");
    }

    /**
     * this method: get detail member
     * @param score_no   String
     * @param member_id  int
     * @param inout_type int
     * @param type       int
     * @return AbstractScoreBankFreeDetailMember
     */
    public static AbstractScoreBankFreeDetailMember getScoreBankFreeDetailMember(String score_no, int member_id,int inout_type, int type) {
        // Matches on score, member and course together, so at most the one row for that member and
        // course is meant.
        Class<?> model = PlayScoreUtils.getScoreBankMemberClassByType(type);
        String where = "score_no=? AND member_id=? AND inout_type=?";
        String[] whereArgs = {score_no, String.valueOf(member_id), String.valueOf(inout_type)};
        return (AbstractScoreBankFreeDetailMember) DatabaseManager.getSelectionItem(ScoreApplication.getInstance(), model, where, whereArgs, null);
    }


    /**
     * All member rows of the score for every member and course, with no order requested.
     */
    public static List<AbstractScoreBankFreeDetailMember> getScoreBankDetailMembers(String score_no, int type) {
        Class<?> clazz = PlayScoreUtils.getScoreBankMemberClassByType(type);
        String[] params = new String[]{score_no};
        String whereClause = "score_no=?";
        return (List<AbstractScoreBankFreeDetailMember>) DatabaseManager.getSelectionList(ScoreApplication.getInstance(), clazz, whereClause, params, null);
    }

    /**
     * Get scoreBankFreeDetail
     *
     * @param score_no   String
     * @param inout_type int
     * @param type       int
     * @return AbstractScoreBankFreeDetail
     */
    public static AbstractScoreBankFreeDetail getScoreBankFreeDetail(String score_no, int inout_type, int type) {
        // Looks up the detail of one course; getTotalScore and getTotalPutt use inout_type 0, 1
        // and 2 here.
        Class<?> model = PlayScoreUtils.getScoreBankDetailClassByType(type);
        String where = "score_no=? AND inout_type=?";
        String[] whereArgs = {score_no, String.valueOf(inout_type)};
        return (AbstractScoreBankFreeDetail) DatabaseManager.getSelectionItem(ScoreApplication.getInstance(), model, where, whereArgs, null);
    }

    /**
     * Get getScoreFairwayFree
     *
     * @param score_no   String
     * @param inout_type int
     * @param type       int
     * @return AbstractScoreFairWayFree
     */
    public static AbstractScoreFairWayFree getScoreFairwayFree(String score_no, int inout_type, int type) {
        // Fairway rows are keyed like details, by score_no and inout_type, so one fairway row goes
        // with each course detail.
        Class<?> model = PlayScoreUtils.getScoreFairWayClassByType(type);
        String where = "score_no=? AND inout_type=?";
        String[] whereArgs = {score_no, String.valueOf(inout_type)};
        return (AbstractScoreFairWayFree) DatabaseManager.getSelectionItem(ScoreApplication.getInstance(), model, where, whereArgs, null);
    }

    /**
     * Deletes a whole score from the tables for type and returns 0, or -1 when no header matches
     * score_no. For each stored detail, the detail and the fairway with the same inout_type are
     * deleted, then the member rows for each non-empty member name, then the header last. The
     * score number must parse as an int for the report sent to Crashlytics after the delete.
     */
    public static long deleteScoreBankFree(String score_no, int type) {
        Context mContext = ScoreApplication.getInstance();
        AbstractScoreBankFree scoreBankFree = getScoreBankFree(score_no, type);
        if (scoreBankFree == null) return -1;
        ArrayList<AbstractScoreBankFreeDetail> scoreBankFreeDetailList = getScoreBankFreeDetailList(score_no, type);
        if (scoreBankFreeDetailList != null && scoreBankFreeDetailList.size() > 0) {
            for (AbstractScoreBankFreeDetail item : scoreBankFreeDetailList) {
                DatabaseManager.delete(mContext, item);
                // The fairway key uses the header's score_no and the detail's inout_type; a
                // missing fairway row is skipped.
                AbstractScoreFairWayFree scoreFairWayFree = getScoreFairwayFree(String.valueOf(scoreBankFree.score_no), item.inout_type, type);
                if (scoreFairWayFree != null)
                    DatabaseManager.delete(mContext, scoreFairWayFree);
            }
        }
        // Member rows are deleted only for names that are set and not empty, in the same way
        // CourseDetail decides which members get rows.
        if (scoreBankFree.member1 != null && !scoreBankFree.member1.equalsIgnoreCase("")) {
            deleteScoreBankFreeDetailMember(score_no, 1, type);
        }
        if (scoreBankFree.member2 != null  && !scoreBankFree.member2.equalsIgnoreCase("")) {
            deleteScoreBankFreeDetailMember(score_no, 2, type);
        }
        if (scoreBankFree.member3 != null && !scoreBankFree.member3.equalsIgnoreCase("")) {
            deleteScoreBankFreeDetailMember(score_no, 3, type);
        }
        DatabaseManager.delete(mContext, scoreBankFree);
        // Records a non-fatal report with the score number, the round date formatted by
        // DateTimeUtils and the type name, after the rows are gone.
        FirebaseCrashlytics.getInstance().recordException(
                new ScoreDeleteConfirmException(
                        Integer.parseInt(score_no),
                        DateTimeUtils.formatYYYYMD(scoreBankFree.round_date),
                        ScoreDeleteConfirmException.Companion.getScoreTypeName(type)
                )
        );
        return 0;
    }

    /**
     * Deletes every row of one member for the score, for all courses; an empty or null result
     * deletes nothing.
     */
    private static void deleteScoreBankFreeDetailMember(String score_no, int member_id, int type) {
        ArrayList<AbstractScoreBankFreeDetailMember> scoreBankFreeDetailMemberList = getScoreBankFreeDetailMemberList(score_no, member_id, type);
        if (scoreBankFreeDetailMemberList != null && scoreBankFreeDetailMemberList.size() > 0) {
            for (AbstractScoreBankFreeDetailMember item : scoreBankFreeDetailMemberList) {
                DatabaseManager.delete(ScoreApplication.getInstance(), item);
            }
        }
    }


    /**
     * getScoreBankFreeForUpdate
     *
     * @param scoreBankFreeTemp  AbstractScoreBankFree
     * @param gc_name            String
     * @param round_date         long
     * @param weather_type       int
     * @param wind_type          int
     * @param green_name         String
     * @param tee_name           String
     * @param pat_flag           int
     * @param ball_id            int
     * @param ball_maker_id      int
     * @param ball_name          String
     * @param ball_maker_ame     String
     * @param comment            String
     * @param member1            String
     * @param member2            String
     * @param member3            String
     * @param member1_email      String
     * @param member2_email      String
     * @param member3_email      String
     * @param courseNameFront    String
     * @param courseNameOut      String
     * @param isPlayBack9        boolean
     * @param courseNameBackRef  String
     * @param isFellowShipChange boolean, clears the owner priority when true
     * @return ScoreBankFreeModel
     */
    public static ScoreBankFreeModel getScoreBankFreeForUpdate(AbstractScoreBankFree scoreBankFreeTemp, String gc_name,
                                                               long round_date, int weather_type, int wind_type,
                                                               String green_name, String tee_name, int pat_flag,
                                                               int ball_id, int ball_maker_id, String ball_name, String ball_maker_ame,
                                                               String comment, String member1,
                                                               String member2, String member3, String member1_email,
                                                               String member2_email, String member3_email, String courseNameFront,
                                                               String courseNameOut, boolean isPlayBack9, String courseNameBackRef,
                                                               int user_hdcp, int member1_hdcp, int member2_hdcp, int member3_hdcp,
                                                               boolean isFellowShipChange) {
        // The model holds the same object that was passed in, so the edits below change the
        // caller's header as well. Course rate, address, totals and score_no are not touched here.
        ScoreBankFreeModel scoreBankFreeModel = new ScoreBankFreeModel();
        scoreBankFreeModel.scoreBankFree = scoreBankFreeTemp;
        if (scoreBankFreeTemp != null) {
            scoreBankFreeTemp.gc_name = gc_name;
            scoreBankFreeTemp.round_date = round_date;
            scoreBankFreeTemp.weather_type = weather_type;
            scoreBankFreeTemp.wind_type = wind_type;
            scoreBankFreeTemp.green_name = green_name;
            scoreBankFreeTemp.tee_name = tee_name;
            scoreBankFreeTemp.pat_flag = pat_flag;
            scoreBankFreeTemp.ball_id = ball_id;
            scoreBankFreeTemp.ball_maker_id = ball_maker_id;
            scoreBankFreeTemp.ball_name = ball_name;
            scoreBankFreeTemp.ball_maker_name = ball_maker_ame;
            scoreBankFreeTemp.comment = comment;
            // The owner priority is cleared only when the flag is true; otherwise its stored value
            // stays.
            if(isFellowShipChange){
                scoreBankFreeTemp.owner_priority = null;
            }
            scoreBankFreeTemp.member1 = member1;
            scoreBankFreeTemp.member2 = member2;
            scoreBankFreeTemp.member3 = member3;
            scoreBankFreeTemp.member1_email = member1_email;
            scoreBankFreeTemp.member2_email = member2_email;
            scoreBankFreeTemp.member3_email = member3_email;
            scoreBankFreeTemp.user_hdcp = user_hdcp;
            scoreBankFreeTemp.member1_hdcp = member1_hdcp;
            scoreBankFreeTemp.member2_hdcp = member2_hdcp;
            scoreBankFreeTemp.member3_hdcp = member3_hdcp;
        }
        // Built after the member names are replaced, so each fresh course gets member rows for the
        // new set of names.
        scoreBankFreeModel.createScoreDetailTemp(courseNameFront, courseNameOut, courseNameBackRef);
        // Stored details come back lowest inout_type first (see above). Each one replaces the fresh
        // temp detail at the same list position, and takes that position's course name from the
        // arguments. A course with no stored row at its position keeps its fresh default detail
        // and fairway. Stored rows beyond the course count are ignored.
        ArrayList<AbstractScoreBankFreeDetail> scoreBankFreeDetailList = getScoreBankFreeDetailList(String.valueOf(scoreBankFreeTemp.score_no), 5);
        if (scoreBankFreeDetailList != null) {
            int i = 0;
            for(CourseDetail courseDetail : scoreBankFreeModel.courseDetailList) {
                // Example: stored rows for inout_type 0 and 1 with three course names replace
                // positions 0 and 1, and position 2 keeps its fresh detail and default fairway.
                if(i < scoreBankFreeDetailList.size()) {
                    scoreBankFreeDetailList.get(i).course_name = courseDetail.scoreBankFreeDetail.course_name;
                    courseDetail.scoreBankFreeDetail = scoreBankFreeDetailList.get(i);
                    // The fairway is reloaded from table type 5 for the stored detail's
                    // inout_type; the fresh member rows of this course are kept.
                    courseDetail.fairway = getScoreFairwayFree(String.valueOf(courseDetail.scoreBankFreeDetail.score_no), courseDetail.scoreBankFreeDetail.inout_type, 5);
                }
                i++;
            }
        }
        return scoreBankFreeModel;
    }

    /**
     * UpdateScoreBankFree
     *
     * @param mContext              Context
     * @param upScoreBankFreeTemp AbstractScoreBankFree
     * @return long
     */
    public static long updateScoreBankFree(Context mContext, AbstractScoreBankFree upScoreBankFreeTemp) {
        // Writes the header object as it is and returns what DatabaseManager.update returns.
        return DatabaseManager.update(mContext, upScoreBankFreeTemp);
    }


    /**
     * CalculateTotalScoreOfFree
     *
     * @param scoreBankFree AbstractScoreBankFree
     * @return int
     */
    public static int getTotalScore(AbstractScoreBankFree scoreBankFree) {
        // Strokes come from table type 4: course 0 is read directly, and courses 1 and 2 count as
        // 0 when their row is missing. Example: 40 on the first course and 42 on the second with
        // no third gives 82.
        int totalScore = 0;
        String scoreNO = String.valueOf(scoreBankFree.score_no);
        AbstractScoreBankFreeDetail outScore = getScoreBankFreeDetail(scoreNO, 0, 4);
        AbstractScoreBankFreeDetail inScore = getScoreBankFreeDetail(scoreNO, 1, 4);
        AbstractScoreBankFreeDetail addScore = getScoreBankFreeDetail(scoreNO, 2, 4);
        totalScore = outScore.getTotalScores() + (inScore == null ? 0 : inScore.getTotalScores()) + (addScore == null ? 0 :addScore.getTotalScores());
        return totalScore;
    }

    /**
     * CalculateTotalPuttOfFree
     *
     * @param scoreBankFree AbstractScoreBankFree
     * @return int
     */
    public static int getTotalPutt(AbstractScoreBankFree scoreBankFree) {
        // Same lookup as getTotalScore, summing putts instead; a missing second or third course
        // adds 0.
        int totalPuts = 0;
        String scoreNO = String.valueOf(scoreBankFree.score_no);
        AbstractScoreBankFreeDetail outScore = getScoreBankFreeDetail(scoreNO, 0, 4);
        AbstractScoreBankFreeDetail inScore = getScoreBankFreeDetail(scoreNO, 1, 4);
        AbstractScoreBankFreeDetail addScore = getScoreBankFreeDetail(scoreNO, 2, 4);
        totalPuts = outScore.getTotalPats() + (inScore == null ? 0 : inScore.getTotalPats()) + (addScore == null ? 0 :addScore.getTotalPats());
        return totalPuts;
    }
    /**
     * Par and yard given to every hole of a newly created course detail.
     */
    public static final int DEFAULT_HOLE_PAR = 4;
    public static final int DEFAULT_HOLE_YARD = 300;

    /**
     * The rows for one course of nine holes: its detail, its fairway and one slot for each member
     * 1 to 3.
     */
    public static class CourseDetail implements Serializable {
        /**
         * Member slots keep positions 1 to 3 in order, so memberList.get(0) is member 1; members
         * without a name hold null.
         */
        public final List<AbstractScoreBankFreeDetailMember> memberList = new ArrayList<>();
        public AbstractScoreBankFreeDetail scoreBankFreeDetail;
        public AbstractScoreFairWayFree fairway;

        /**
         * Creates a fresh detail with default holes and a fresh fairway for the given course, both
         * keyed by the header's score_no and the given inOutType.
         */
        public CourseDetail(AbstractScoreBankFree scoreBankFree, int inOutType, String courseName) {
            scoreBankFreeDetail = ScoreBankFreeModel.createScoreBankFreeDetail(scoreBankFree.score_no, inOutType, courseName);
            fairway = ScoreBankFreeModel.createScoreFairwayFreeTemp(scoreBankFree.score_no, inOutType);
            if (scoreBankFree != null) {
                // A member gets a row only when its name is set and not empty; an empty string is
                // treated like null.
                if (scoreBankFree.member1 != null  && !scoreBankFree.member1.equalsIgnoreCase("")) {
                    memberList.add(ScoreBankFreeModel.createScoreBankFreeDetailMemberTemp(scoreBankFree.score_no, inOutType, 1));
                } else {
                    memberList.add(null);
                }
                if (scoreBankFree.member2 != null  && !scoreBankFree.member2.equalsIgnoreCase("")) {
                    memberList.add(ScoreBankFreeModel.createScoreBankFreeDetailMemberTemp(scoreBankFree.score_no, inOutType, 2));
                } else {
                    memberList.add(null);
                }
                if (scoreBankFree.member3 != null && !scoreBankFree.member3.equalsIgnoreCase("")) {
                    memberList.add(ScoreBankFreeModel.createScoreBankFreeDetailMemberTemp(scoreBankFree.score_no, inOutType, 3));
                } else {
                    memberList.add(null);
                }
            }
        }
    }
}
