package jp.co.fennevo.reserve.score.entity.dto;

/**
 * ScoreBankSubTempテーブルのDTOクラスです。
 *
 */
public class ScoreBankSubTemp extends AbstractScoreBank implements Databasable {
    /** テーブル名 */
    public static final String TABLE_NAME = "ScoreBankSubTemp";

    /** テーブル列定義 */
    public static String[][] TABLE_COLS = {
            {"id", "INTEGER PRIMARY KEY AUTOINCREMENT"},
            {"gc_id", "INTEGER NOT NULL"},
            {"idx", "INTEGER"},
            {"user_id", "TEXT"},
            {"user_name", "TEXT"},
            {"round_date", "INTEGER"},
            {"weather_type", "INTEGER"},
            {"wind_type", "INTEGER"},
            {"green_no", "INTEGER"},
            {"tee_no", "INTEGER"},
            {"course_id_no", "INTEGER"},
            {"inout_type", "TEXT"},
            {"pat_flag", "INTEGER "},
            {"fairway_flag", "INTEGER"},
            {"bunker_flag", "INTEGER"},
            {"OB_flag", "INTEGER"},
            {"penalty_flag", "INTEGER"},
            {"comment", "TEXT"},
            {"member1", "TEXT"},
            {"member2", "TEXT"},
            {"member3", "TEXT"},
            {"input_course_rate", "REAL"},
            {"modify_datetime", "INTEGER"},
            {"create_datetime", "INTEGER"},
            {"ball_id", "INTEGER"},
            {"ball_maker_id", "INTEGER"},
            {"ball_name", "TEXT"},
            {"ball_maker_name", "TEXT"},
            {"member0", "TEXT"},
            {"local_id", "TEXT"},
            };
}
