/*
 * Records a deleted competition by its code and owner, one row per deletion, keyed by an
 * autoincrement id.
 */
package jp.co.fennevo.reserve.score.entity.dto;

/**
 * 削除したコンペスコアの履歴。
 */
public class CompeDeleteHistory implements Databasable {
    /** テーブル名 */
    public static final String TABLE_NAME = "CompeDeleteHistory";

    /** テーブル列定義 */
    public static String[][] TABLE_COLS = {
            {"id", "INTEGER PRIMARY KEY AUTOINCREMENT"},
            {"compe_code", "TEXT"},
            {"compe_owner", "TEXT"},
            };

    public long id;
    public String compe_code;
    public String compe_owner;
}
