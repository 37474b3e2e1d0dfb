package jp.co.fennevo.reserve.score.entity.dto;

/**
 * ScoreBankFreeテーブルのDTOクラスです。
 *
 */
public class ScoreBankFree extends AbstractScoreBankFree implements Databasable {
    /** テーブル名 */
    public static final String TABLE_NAME = "ScoreBankFree";

    /** テーブル列定義 */
    public static String[][] TABLE_COLS = {
            {"id", "INTEGER PRIMARY KEY AUTOINCREMENT"},
            {"score_no", "INTEGER NOT NULL"},
            {"score_no_server", "INTEGER"},
            {"user_id", "TEXT"},
            {"gc_name", "TEXT"},
            {"round_date", "INTEGER"},
            {"round_date_sync", "INTEGER"},
            {"round_date_master", "INTEGER"},
            {"weather_type", "INTEGER"},
            {"wind_type", "INTEGER"},
            {"green_name", "TEXT"},
            {"tee_name", "TEXT"},
            {"course_rate", "REAL"},
            {"course_address", "TEXT"},
            {"pat_flag", "INTEGER"},
            {"total_pat", "INTEGER"},
            {"total_score", "INTEGER"},
            {"comment", "TEXT"},
            {"member1", "TEXT"},
            {"member2", "TEXT"},
            {"member3", "TEXT"},
            {"owner_priority", "TEXT"},
            {"modify_datetime", "INTEGER"},
            {"modify_datetime_client", "INTEGER"},
            {"create_datetime", "INTEGER"},
            {"modify_flag", "INTEGER"},
            {"member1_email", "TEXT"},
            {"member2_email", "TEXT"},
            {"member3_email", "TEXT"},
            {"user_hdcp", "INTEGER"},
            {"member1_hdcp", "INTEGER"},
            {"member2_hdcp", "INTEGER"},
            {"member3_hdcp", "INTEGER"},
            {"ball_id", "INTEGER"},
            {"ball_maker_id", "INTEGER"},
            {"ball_name", "TEXT"},
            {"ball_maker_name", "TEXT"},
    };
}
