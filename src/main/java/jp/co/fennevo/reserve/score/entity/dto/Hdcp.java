/*
 * Maps the Hdcp table. TABLE_NAME and TABLE_COLS describe the table and its columns in order, and
 * the public fields carry one row's values under the same names.
 */
package jp.co.fennevo.reserve.score.entity.dto;

/**
 * ユーザーのハンディキャップ。
 */
public class Hdcp implements Databasable {
    /** テーブル名 */
    public static final String TABLE_NAME = "Hdcp";

    /** テーブル列定義 */
    public static String[][] TABLE_COLS = {
            {"id", "INTEGER PRIMARY KEY AUTOINCREMENT"},
            {"user_id", "TEXT"},
            {"real_hdcp", "REAL"},
            {"show_hdcp", "INTEGER"},
            {"show_hdcp_detail", "TEXT"},
            };

    public long id;
    public String user_id;
    public float real_hdcp;
    public int show_hdcp;
    public float show_hdcp_detail;
}
