package jp.co.fennevo.reserve.score.entity.dto;

/**
 * ScoreBankFreeDetailテーブルのDTOクラスです。
 *
 */
public class ScoreBankFreeDetail extends AbstractScoreBankFreeDetail implements Databasable {
    /** テーブル名 */
    public static final String TABLE_NAME = "ScoreBankFreeDetail";

    /** テーブル列定義 */
    public static String[][] TABLE_COLS = {
            {"id", "INTEGER PRIMARY KEY AUTOINCREMENT"},
            {"score_no", "INTEGER NOT NULL"},
            {"score_no_server", "INTEGER"},
            {"user_id", "TEXT"},
            {"inout_type", "INTEGER"},
            {"course_name", "TEXT"},
            {"yard1", "INTEGER"},
            {"yard2", "INTEGER"},
            {"yard3", "INTEGER"},
            {"yard4", "INTEGER"},
            {"yard5", "INTEGER"},
            {"yard6", "INTEGER"},
            {"yard7", "INTEGER"},
            {"yard8", "INTEGER"},
            {"yard9", "INTEGER"},
            {"par1", "INTEGER"},
            {"par2", "INTEGER"},
            {"par3", "INTEGER"},
            {"par4", "INTEGER"},
            {"par5", "INTEGER"},
            {"par6", "INTEGER"},
            {"par7", "INTEGER"},
            {"par8", "INTEGER"},
            {"par9", "INTEGER"},
            {"score1", "INTEGER"},
            {"score2", "INTEGER"},
            {"score3", "INTEGER"},
            {"score4", "INTEGER"},
            {"score5", "INTEGER"},
            {"score6", "INTEGER"},
            {"score7", "INTEGER"},
            {"score8", "INTEGER"},
            {"score9", "INTEGER"},
            {"pat1", "INTEGER"},
            {"pat2", "INTEGER"},
            {"pat3", "INTEGER"},
            {"pat4", "INTEGER"},
            {"pat5", "INTEGER"},
            {"pat6", "INTEGER"},
            {"pat7", "INTEGER"},
            {"pat8", "INTEGER"},
            {"pat9", "INTEGER"},
            {"modify_datetime", "INTEGER"},
            {"create_datetime", "INTEGER"},
            };
}
