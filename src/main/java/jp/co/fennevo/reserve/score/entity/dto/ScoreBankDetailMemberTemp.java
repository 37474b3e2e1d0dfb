package jp.co.fennevo.reserve.score.entity.dto;

/**
 * ScoreBankDetailMemberTempテーブルのDTOクラスです。
 *
 */
public class ScoreBankDetailMemberTemp extends AbstractScoreBankDetailMember implements Databasable {
    /** テーブル名 */
    public static final String TABLE_NAME = "ScoreBankDetailMemberTemp";

    /** テーブル列定義 */
    public static String[][] TABLE_COLS = {
            {"id", "INTEGER PRIMARY KEY AUTOINCREMENT"},
            {"gc_id", "INTEGER NOT NULL"},
            {"user_id", "TEXT"},
            {"member_id", "INTEGER"},
            {"round_date", "INTEGER"},
            {"course_id_no", "INTEGER"},
            {"inout_type", "TEXT"},
            {"score1", "INTEGER"},
            {"score2", "INTEGER"},
            {"score3", "INTEGER"},
            {"score4", "INTEGER"},
            {"score5", "INTEGER"},
            {"score6", "INTEGER"},
            {"score7", "INTEGER"},
            {"score8", "INTEGER"},
            {"score9", "INTEGER"},
            {"round_type", "INTEGER"},
            {"local_id", "TEXT"},
            };
}
