/*
 * Maps a green number to its name. green_no is NOT NULL, and rows are keyed by an autoincrement
 * id.
 */
package jp.co.fennevo.reserve.score.entity.dto;

/**
 * グリーンマスター。green_no ごとの名称。
 */
public class GCGreenMaster implements Databasable {
    /** テーブル名 */
    public static final String TABLE_NAME = "GCGreenMaster";

    /** テーブル列定義 */
    public static String[][] TABLE_COLS = {
            {"id", "INTEGER PRIMARY KEY AUTOINCREMENT"},
            {"green_no", "INTEGER NOT NULL"},
            {"green_name", "TEXT"},
            };

    public long id;
    public int green_no;
    public String green_name;
}
