/*
 * Stores one half's per-hole values in numbered public fields (score, pat, par and yard with
 * suffix 1 to 9) and reaches them by name through reflection, so callers pass a hole number
 * instead of picking a field. The static helpers accept any object so the member classes can reuse
 * them, and holeField is the one gate that checks the range and finds the field. Totals, lists and
 * comma strings are all built by looping holes 1 to 9 over these helpers.
 */
package jp.co.fennevo.reserve.score.entity.dto;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 9ホール分のスコア明細(通常・フリー共通)。ホール番号は1～9。
 */
public abstract class AbstractScoreBankDetailParent implements Databasable {
    public static final int HOLE_COUNT = 9;

    public long id;
    public String user_id;
    public String course_name;
    /** ホールごとのフラグ(1ホール1文字) */
    public String fairway_flag;
    public String bunker_flag;
    public String OB_flag;
    public String penalty_flag;
    public int score1, score2, score3, score4, score5, score6, score7, score8, score9;
    public int pat1, pat2, pat3, pat4, pat5, pat6, pat7, pat8, pat9;
    public int par1, par2, par3, par4, par5, par6, par7, par8, par9;
    public int yard1, yard2, yard3, yard4, yard5, yard6, yard7, yard8, yard9;

    /** 列名(prefix + ホール番号)の値を返す。範囲外のホールは0。 */
    static int getHoleValue(Object item, String prefix, int holeNo) {
        // The named field must be int-typed. getInt on a String field such as hdcp_no throws
        // IllegalArgumentException, which is not caught here.
        Field field = holeField(item, prefix, holeNo);
        try {
            return field == null ? 0 : field.getInt(item);
        } catch (IllegalAccessException e) {
            return 0;
        }
    }

    /** 列名(prefix + ホール番号)へ値を設定する。範囲外のホールは無視する。 */
    static void setHoleValue(Object item, String prefix, int holeNo, Object value) {
        Field field = holeField(item, prefix, holeNo);
        try {
            if (field != null) {
                // The value arrives boxed, and Field.set unboxes it into an int field. A type
                // mismatch throws IllegalArgumentException.
                field.set(item, value);
            }
        } catch (IllegalAccessException e) {
            // public フィールドのみ対象
        }
    }

    static Object getHoleObject(Object item, String prefix, int holeNo) {
        Field field = holeField(item, prefix, holeNo);
        try {
            return field == null ? null : field.get(item);
        } catch (IllegalAccessException e) {
            return null;
        }
    }

    private static Field holeField(Object item, String prefix, int holeNo) {
        // The range is checked before lookup, so holes such as 0 or 10 never reach reflection and
        // give null.
        if (holeNo < 1 || holeNo > HOLE_COUNT) {
            return null;
        }
        try {
            // getField finds only public fields, inherited ones included, so a subclass's hole_no
            // or hdcp_no fields resolve from here.
            return item.getClass().getField(prefix + holeNo);
        } catch (NoSuchFieldException e) {
            return null;
        }
    }

    /** 9ホール分の値を "v1,v2,...,v9" にする。 */
    static String joinHoleValues(Object item, String prefix) {
        StringBuilder sb = new StringBuilder();
        for (int i = 1; i <= HOLE_COUNT; i++) {
            // The separator goes before every value after the first, giving exactly eight commas,
            // e.g. "5,4,6,3,5,4,4,5,3".
            if (i > 1) {
                sb.append(',');
            }
            sb.append(getHoleValue(item, prefix, i));
        }
        return sb.toString();
    }

    /** 正の値だけを合計する(未入力の-1は数えない)。 */
    private int sumPositive(String prefix) {
        int total = 0;
        for (int i = 1; i <= HOLE_COUNT; i++) {
            int value = getHoleValue(this, prefix, i);
            // Zero and negative values are skipped, so the -1 unentered marker never lowers a
            // total: 5, -1, 4 and six zeros sum to 9.
            if (value > 0) {
                total += value;
            }
        }
        return total;
    }

    public int getScore(int holeNo) {
        // The prefixes name fields directly: "score" maps to score1 to score9, and getPutt reads
        // pat1 to pat9.
        return getHoleValue(this, "score", holeNo);
    }

    public void setScore(int holeNo, int score) {
        setHoleValue(this, "score", holeNo, score);
    }

    public int getPutt(int holeNo) {
        return getHoleValue(this, "pat", holeNo);
    }

    public void setPutt(int holeNo, int putt) {
        setHoleValue(this, "pat", holeNo, putt);
    }

    public int getPar(int holeNo) {
        return getHoleValue(this, "par", holeNo);
    }

    public void setPar(int holeNo, int par) {
        setHoleValue(this, "par", holeNo, par);
    }

    public int getYard(int holeNo) {
        return getHoleValue(this, "yard", holeNo);
    }

    public void setYard(int holeNo, int yard) {
        setHoleValue(this, "yard", holeNo, yard);
    }

    public int getTotalScores() {
        return sumPositive("score");
    }

    public int getTotalPats() {
        return sumPositive("pat");
    }

    public int getTotalPar() {
        return sumPositive("par");
    }

    public int getTotalYard() {
        return sumPositive("yard");
    }

    /** ホール1～9のパー。 */
    public List<Integer> getParNoList() {
        return holeValues("par");
    }

    /** ホール1～9のスコア(未入力は-1)。 */
    public List<Integer> getStrokeList() {
        return holeValues("score");
    }

    private List<Integer> holeValues(String prefix) {
        List<Integer> result = new ArrayList<>();
        // Gives nine entries in hole order. A missing field gives 0.
        for (int i = 1; i <= HOLE_COUNT; i++) {
            result.add(getHoleValue(this, prefix, i));
        }
        return result;
    }

    /** 入力対象のホール数。フリーは常に9ホール。 */
    public int getActiveHoleCount() {
        // Fixed at nine here. AbstractScoreBankDetail overrides it to count only holes with par
        // above zero.
        return HOLE_COUNT;
    }

    public String getScoreBuffer() {
        return joinHoleValues(this, "score");
    }

    public String getPatBuffer() {
        return joinHoleValues(this, "pat");
    }

    public String getParBuffer() {
        return joinHoleValues(this, "par");
    }

    public String getYardBuffer() {
        return joinHoleValues(this, "yard");
    }
}
