/*
 * Holds one hole's par and handicap index. gc_id, course_id_no and inout_type identify the course
 * half, and hole_id_no the hole.
 */
package jp.co.fennevo.reserve.score.entity.dto;

/**
 * ホール情報。hole_id_no は OUT 1～9, IN 10～18。
 */
public class GCHole implements Databasable {
    /** テーブル名 */
    public static final String TABLE_NAME = "GCHole";

    /** テーブル列定義 */
    public static String[][] TABLE_COLS = {
            {"id", "INTEGER PRIMARY KEY AUTOINCREMENT"},
            {"gc_id", "INTEGER NOT NULL"},
            {"course_id_no", "INTEGER"},
            {"inout_type", "TEXT"},
            {"hole_id_no", "INTEGER"},
            {"par_no", "INTEGER"},
            {"hdcp_no", "INTEGER"},
            };

    public long id;
    public int gc_id;
    public int course_id_no;
    public String inout_type;
    public int hole_id_no;
    public int par_no;
    /**
     * hdcp_no is an INTEGER column here, unlike the String hdcp_no fields of score details.
     */
    public int hdcp_no;
}
