/*
 * Holds the yardage of one hole from one tee. gc_id, course_id_no, inout_type and hole_id_no
 * identify the hole, and tee_no and tee_pos_type the tee.
 */
package jp.co.fennevo.reserve.score.entity.dto;

/**
 * ホールのティー別ヤード。
 */
public class GCHoleTeePosition implements Databasable {
    /** テーブル名 */
    public static final String TABLE_NAME = "GCHoleTeePosition";

    /** テーブル列定義 */
    public static String[][] TABLE_COLS = {
            {"id", "INTEGER PRIMARY KEY AUTOINCREMENT"},
            {"gc_id", "INTEGER NOT NULL"},
            {"course_id_no", "INTEGER"},
            {"inout_type", "TEXT"},
            {"hole_id_no", "INTEGER"},
            {"tee_no", "INTEGER"},
            {"tee_pos_type", "TEXT"},
            {"yard_no", "INTEGER"},
            };

    public long id;
    public int gc_id;
    public int course_id_no;
    public String inout_type;
    public int hole_id_no;
    public int tee_no;
    public String tee_pos_type;
    /**
     * yard_no holds the distance as an INTEGER column.
     */
    public int yard_no;
}
