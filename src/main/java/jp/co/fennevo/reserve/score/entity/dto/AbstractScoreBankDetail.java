/*
 * Extends the nine-hole detail with course identity, plus per-hole course hole numbers and
 * handicap indexes. It derives which holes exist from par: a hole counts only when its par is
 * above zero, and this drives getHoleNoList, then getActiveHoleCount, then isNineHoleCourse.
 */
package jp.co.fennevo.reserve.score.entity.dto;

import java.util.ArrayList;
import java.util.List;

import jp.co.fennevo.reserve.score.ScoreApplication;
import jp.co.fennevo.reserve.score.model.ScoreBankFreeModel;

/**
 * ScoreBankDetail, ScoreBankDetailTemp, ScoreBankDetailSub, ScoreBankDetailSubTemp の共通項目。
 * ハーフ(9ホール)1件分。コースに無いホールは par 0, hole_no 0, hdcp_no "" で埋める。
 */
public abstract class AbstractScoreBankDetail extends AbstractScoreBankDetailParent {
    public int gc_id;
    public long round_date;
    public int course_id_no;
    public String inout_type;
    /** RoundType の ordinal */
    public int round_type;
    public String local_id;
    public long modify_datetime;
    public long create_datetime;
    public int hole_no1, hole_no2, hole_no3, hole_no4, hole_no5, hole_no6, hole_no7, hole_no8, hole_no9;
    public String hdcp_no1, hdcp_no2, hdcp_no3, hdcp_no4, hdcp_no5, hdcp_no6, hdcp_no7, hdcp_no8, hdcp_no9;

    public int getHoleNo(int holeNo) {
        // Reads hole_no1 to hole_no9 by reflection. A holeNo outside 1 to 9 gives 0.
        return getHoleValue(this, "hole_no", holeNo);
    }

    public void setHoleNo(int holeNo, int value) {
        setHoleValue(this, "hole_no", holeNo, value);
    }

    public String getHdcpNo(int holeNo) {
        // The hdcp_no fields are Strings, so the object reader is used. Out-of-range holes give
        // null.
        return (String) getHoleObject(this, "hdcp_no", holeNo);
    }

    public void setHdcpNo(int holeNo, String value) {
        setHoleValue(this, "hdcp_no", holeNo, value);
    }

    /** コースに存在するホール(par が設定されたホール)のホール番号。 */
    public List<Integer> getHoleNoList() {
        List<Integer> result = new ArrayList<>();
        for (int i = 1; i <= HOLE_COUNT; i++) {
            // Collects the stored hole_no values, not the index. With pars 4, 3 and 5 followed by
            // six zeros, the result holds only hole_no1 to hole_no3.
            if (getPar(i) > 0) {
                result.add(getHoleNo(i));
            }
        }
        return result;
    }

    @Override
    public int getActiveHoleCount() {
        // Overrides the parent's fixed nine, so halves with missing holes report fewer.
        return getHoleNoList().size();
    }

    /** par・ヤードが全ホール初期値(ScoreBankFreeModel の既定値)のままで、再分析が必要な明細か。 */
    public boolean isValidReAnalysisData() {
        for (int i = 1; i <= HOLE_COUNT; i++) {
            // Returns false at the first hole whose par or yard differs from the defaults. All
            // nine holes must match.
            if (getPar(i) != ScoreBankFreeModel.DEFAULT_HOLE_PAR || getYard(i) != ScoreBankFreeModel.DEFAULT_HOLE_YARD) {
                return false;
            }
        }
        return true;
    }

    /** 9ホールすべてがあるハーフか。 */
    public boolean isNineHoleCourse() {
        return getActiveHoleCount() == HOLE_COUNT;
    }

    /** スコアフォト用のコース名(前半・後半ラベルは別に表示する)。 */
    public String getScorePhotoCourseName() {
        // A null course_name becomes an empty string.
        return course_name == null ? "" : course_name;
    }

    /** 前半・後半ラベルを補ったコース名。 */
    public String getDisplayCourseName() {
        return GolfCourseInout.getHoleName(course_name, inout_type, ScoreApplication.getInstance());
    }
}
