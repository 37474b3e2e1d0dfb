package jp.co.fennevo.reserve.score.entity.dto;

/**
 * ScoreFairWayFreeTempテーブルのDTOクラスです。
 *
 */
public class ScoreFairWayFreeTemp extends AbstractScoreFairWayFree {
    /** テーブル名 */
    public static final String TABLE_NAME = "ScoreFairWayFreeTemp";

    /** テーブル列定義 */
    public static String[][] TABLE_COLS = {
            {"id", "INTEGER PRIMARY KEY AUTOINCREMENT"},
            {"score_no", "INTEGER NOT NULL"},
            {"score_no_server", "INTEGER"},
            {"user_id", "TEXT"},
            {"inout_type", "INTEGER"},
            {"fairway_data", "TEXT"},
            {"fairway_flag", "TEXT"},
            {"bunker_flag", "TEXT"},
            {"OB_flag", "TEXT"},
            {"penalty_flag", "TEXT"},
            {"modify_datetime", "INTEGER"},
            {"create_datetime", "INTEGER"},
            };
}
