/*
 * Stores one club with its id, name, type and status. Rows are keyed by an autoincrement id.
 */
package jp.co.fennevo.reserve.score.entity.dto;

/**
 * クラブ設定。status 1 が選択中。
 */
public class ClubItem implements Databasable {
    /** テーブル名 */
    public static final String TABLE_NAME = "ClubItem";

    /** テーブル列定義 */
    public static String[][] TABLE_COLS = {
            {"id", "INTEGER PRIMARY KEY AUTOINCREMENT"},
            {"cb_id", "INTEGER"},
            {"cb_name", "TEXT"},
            {"cb_type", "TEXT"},
            {"status", "INTEGER"},
            };

    /**
     * id is the autoincrement row key, and cb_id is a separate club id column.
     */
    public long id;
    public int cb_id;
    public String cb_name;
    public String cb_type;
    public int status;
}
