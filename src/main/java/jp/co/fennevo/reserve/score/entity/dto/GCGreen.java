/*
 * One row per green number known for a golf course, keyed by an autoincrement id. gc_id is NOT
 * NULL.
 */
package jp.co.fennevo.reserve.score.entity.dto;

/**
 * ゴルフ場のグリーン(予約情報から端末に保存したもの)。
 */
public class GCGreen implements Databasable {
    /** テーブル名 */
    public static final String TABLE_NAME = "GCGreen";

    /** テーブル列定義 */
    public static String[][] TABLE_COLS = {
            {"id", "INTEGER PRIMARY KEY AUTOINCREMENT"},
            {"gc_id", "INTEGER NOT NULL"},
            {"green_no", "INTEGER"},
            };

    public long id;
    public int gc_id;
    public int green_no;
}
