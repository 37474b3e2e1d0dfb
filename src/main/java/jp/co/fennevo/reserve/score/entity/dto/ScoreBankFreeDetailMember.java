package jp.co.fennevo.reserve.score.entity.dto;

/**
 * ScoreBankFreeDetailMemberテーブルのDTOクラスです。
 *
 */
public class ScoreBankFreeDetailMember extends AbstractScoreBankFreeDetailMember implements Databasable {
    /** テーブル名 */
    public static final String TABLE_NAME = "ScoreBankFreeDetailMember";

    /** テーブル列定義 */
    public static String[][] TABLE_COLS = {
            {"id", "INTEGER PRIMARY KEY AUTOINCREMENT"},
            {"score_no", "INTEGER NOT NULL"},
            {"score_no_server", "INTEGER"},
            {"user_id", "TEXT"},
            {"member_id", "INTEGER"},
            {"round_date", "INTEGER"},
            {"inout_type", "INTEGER"},
            {"score1", "INTEGER"},
            {"score2", "INTEGER"},
            {"score3", "INTEGER"},
            {"score4", "INTEGER"},
            {"score5", "INTEGER"},
            {"score6", "INTEGER"},
            {"score7", "INTEGER"},
            {"score8", "INTEGER"},
            {"score9", "INTEGER"},
            {"modify_datetime", "INTEGER"},
            {"create_datetime", "INTEGER"},
            };
}
