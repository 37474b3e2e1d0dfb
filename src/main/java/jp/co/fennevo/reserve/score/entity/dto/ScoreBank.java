/*
 * Defines the ScoreBank table that stores a round's score header. TABLE_COLS gives each column
 * name with its SQLite type in creation order. Apart from the AUTOINCREMENT id, gc_id is the only
 * NOT NULL column. Member columns come in groups: member1 to member3 each have a name, email, id
 * and hdcp column, while member0 has name, id and hdcp but no email column. The class extends
 * AbstractScoreBank and declares a field for only one column, recovery3921_flag, which is also the
 * last column listed.
 */
package jp.co.fennevo.reserve.score.entity.dto;

/***
 * ScoreBankテーブルのDTOクラス
 */
public class ScoreBank extends AbstractScoreBank {
    /** テーブル名 */
    public static final String TABLE_NAME = "ScoreBank";

    /** テーブル列定義 */
    public static String[][] TABLE_COLS = {
            {"id", "INTEGER PRIMARY KEY AUTOINCREMENT"},
            {"gc_id", "INTEGER NOT NULL"},
            {"idx", "INTEGER"},
            {"user_id", "TEXT"},
            {"user_name", "TEXT"},
            {"round_date", "INTEGER"},
            {"round_date_sync", "INTEGER"},
            {"round_date_master", "INTEGER"},
            {"weather_type", "INTEGER"},
            {"wind_type", "INTEGER"},
            {"green_no", "INTEGER"},
            {"tee_no", "INTEGER"},
            {"front_course_id_no", "INTEGER"},
            {"front_inout_type", "TEXT"},
            {"back_course_id_no", "INTEGER"},
            {"back_inout_type", "TEXT"},
            {"pat_flag", "INTEGER"},
            {"fairway_flag", "INTEGER"},
            {"bunker_flag", "INTEGER"},
            {"OB_flag", "INTEGER"},
            {"penalty_flag", "INTEGER"},
            {"comment", "TEXT"},
            {"member1", "TEXT"},
            {"member2", "TEXT"},
            {"member3", "TEXT"},
            {"owner_priority", "TEXT"},
            {"input_course_rate", "REAL"},
            {"modify_datetime", "INTEGER"},
            {"modify_datetime_client", "INTEGER"},
            {"create_datetime", "INTEGER"},
            {"modify_flag", "INTEGER"},
            {"gc_name", "TEXT"},
            {"event_id", "TEXT"},
            {"gdo_user_id", "TEXT"},
            {"member1_email", "TEXT"},
            {"member2_email", "TEXT"},
            {"member3_email", "TEXT"},
            {"compe_code", "TEXT"},
            {"compe_owner", "TEXT"},
            {"compe_course_ids", "TEXT"},
            {"compe_inout_types", "TEXT"},
            {"member1_id", "TEXT"},
            {"member2_id", "TEXT"},
            {"member3_id", "TEXT"},
            {"user_hdcp", "INTEGER"},
            {"member1_hdcp", "INTEGER"},
            {"member2_hdcp", "INTEGER"},
            {"member3_hdcp", "INTEGER"},
            {"ball_id", "INTEGER"},
            {"ball_maker_id", "INTEGER"},
            {"ball_name", "TEXT"},
            {"ball_maker_name", "TEXT"},
            {"score_id", "INTEGER"},
            {"member0", "TEXT"},
            {"compe_members", "TEXT"},
            {"member0_id", "TEXT"},
            {"member0_hdcp", "INTEGER"},
            {"local_id", "TEXT"},
            {"recovery3921_flag", "INTEGER"},
            };

    /**
     * Held as int to match its INTEGER column, so a row that never sets it carries 0.
     */
    public int recovery3921_flag;
}
