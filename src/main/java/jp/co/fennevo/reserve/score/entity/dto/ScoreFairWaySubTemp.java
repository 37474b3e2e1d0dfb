package jp.co.fennevo.reserve.score.entity.dto;

/**
 * ScoreFairWaySubTempテーブルのDTOクラスです。
 *
 */
public class ScoreFairWaySubTemp extends AbstractScoreFairWay implements Databasable {
    /** テーブル名 */
    public static final String TABLE_NAME = "ScoreFairWaySubTemp";

    /** テーブル列定義 */
    public static String[][] TABLE_COLS = {
            {"id", "INTEGER PRIMARY KEY AUTOINCREMENT"},
            {"gc_id", "INTEGER NOT NULL"},
            {"user_id", "TEXT"},
            {"round_date", "INTEGER"},
            {"course_id_no", "INTEGER"},
            {"inout_type", "TEXT"},
            {"fairway_data", "TEXT"},
            {"fairway_flag", "TEXT"},
            {"bunker_flag", "TEXT"},
            {"OB_flag", "TEXT"},
            {"penalty_flag", "TEXT"},
            {"modify_datetime", "INTEGER"},
            {"create_datetime", "INTEGER"},
            {"round_type", "INTEGER"},
            {"local_id", "TEXT"},
            };
}
