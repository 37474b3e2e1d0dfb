/*
 * Holds one 9-hole course row of a golf course table, together with the column definitions used to
 * create that table. Two static helpers work on it. One builds a display name by adding an OUT or
 * IN label taken from string resources. The other finds a course's index in a list by course
 * number and inout type.
 */
package jp.co.fennevo.reserve.score.entity.dto;

import android.content.Context;

import java.util.List;

import jp.co.fennevo.reserve.score.R;

/**
 * ゴルフ場のコース(9ホール)。inout_type は "1":前半(OUT) "2":後半(IN)。
 */
public class GolfCourseInout implements Databasable {
    /** テーブル名 */
    public static final String TABLE_NAME = "GolfCourseInout";

    /** テーブル列定義 */
    public static String[][] TABLE_COLS = {
            {"id", "INTEGER PRIMARY KEY AUTOINCREMENT"},
            {"gc_id", "INTEGER NOT NULL"},
            {"course_id_no", "INTEGER"},
            {"inout_type", "TEXT"},
            {"course_name", "TEXT"},
            };

    public long id;
    public int gc_id;
    public int course_id_no;
    public String inout_type;
    public String course_name;

    /** 表示用のコース名。 */
    public static String getHoleName(GolfCourseInout inout, Context context) {
        // Passes on the row's name and type, so inout must not be null.
        return getHoleName(inout.course_name, inout.inout_type, context);
    }

    /**
     * コース名に前半・後半ラベル(common_out_type / common_in_type)が含まれていなければ付け足す。
     * 例: "東コース" と "1" → "東コース OUT"。
     */
    static String getHoleName(String courseName, String inoutType, Context context) {
        // A null name is treated as empty, so the contains check and the concatenation below never
        // see null.
        String name = courseName == null ? "" : courseName;
        String label = null;
        // Only "1" and "2" get a label. Any other type, including null, leaves label null, and the
        // name comes back unchanged.
        if ("1".equals(inoutType)) {
            label = context.getString(R.string.common_out_type);
        } else if ("2".equals(inoutType)) {
            label = context.getString(R.string.common_in_type);
        }
        // The case-insensitive contains check stops the label being added twice when the stored
        // course name already includes it.
        if (label == null || name.toLowerCase().contains(label.toLowerCase())) {
            return name;
        }
        // An empty name yields the label alone, without a leading space.
        return name.isEmpty() ? label : name + " " + label;
    }

    /** course_id_no と inout_type が一致するコースの位置。見つからなければ -1。 */
    public static int getCoursePosition(List<GolfCourseInout> list, int courseIdNo, String inoutType) {
        if (list == null) {
            return -1;
        }
        for (int i = 0; i < list.size(); i++) {
            GolfCourseInout inout = list.get(i);
            // The null check on inout_type keeps equals from throwing, so a null inoutType
            // argument never matches. The first match wins, so duplicates return the lowest index.
            if (inout.course_id_no == courseIdNo && inout.inout_type != null && inout.inout_type.equals(inoutType)) {
                return i;
            }
        }
        return -1;
    }
}
