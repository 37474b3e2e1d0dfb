/*
 * Describes the ScoreBankAnalysis table of per-round statistics and one row of it as public fields
 * named after the columns. Apart from the AUTOINCREMENT id, gc_id is the only NOT NULL column, so
 * every row must name a golf course. The rate_ columns are REAL and are held as float. The total_
 * counts and the date-time columns are INTEGER and are held as int or long. The fields follow the
 * same order as TABLE_COLS, which keeps the two lists easy to check against each other.
 */
package jp.co.fennevo.reserve.score.entity.dto;

/**
 * ラウンドごとのスコア分析結果。
 */
public class ScoreBankAnalysis implements Databasable {
    /** テーブル名 */
    public static final String TABLE_NAME = "ScoreBankAnalysis";

    /** テーブル列定義 */
    public static String[][] TABLE_COLS = {
            {"id", "INTEGER PRIMARY KEY AUTOINCREMENT"},
            {"gc_id", "INTEGER NOT NULL"},
            {"user_id", "TEXT"},
            {"round_date", "INTEGER"},
            {"total_score", "INTEGER"},
            {"total_pat", "INTEGER"},
            {"rate_birdie", "REAL"},
            {"rate_par", "REAL"},
            {"rate_bogey", "REAL"},
            {"rate_double_bogey", "REAL"},
            {"rate_triple_bogey", "REAL"},
            {"rate_fairway", "REAL"},
            {"rate_fairway_left", "REAL"},
            {"rate_fairway_right", "REAL"},
            {"rate_OB", "REAL"},
            {"rate_penalty", "REAL"},
            {"rate_bunker", "REAL"},
            {"rate_sandsave", "REAL"},
            {"rate_par_on", "REAL"},
            {"rate_bogey_on", "REAL"},
            {"modify_datetime", "INTEGER"},
            {"create_datetime", "INTEGER"},
            {"idx", "INTEGER"},
            {"total_eagle", "INTEGER"},
            {"total_birdie", "INTEGER"},
            {"total_par", "INTEGER"},
            {"total_bogey", "INTEGER"},
            {"total_bogey_plus", "INTEGER"},
            {"total_score_eagle", "INTEGER"},
            {"total_score_birdie", "INTEGER"},
            {"total_score_par", "INTEGER"},
            {"total_score_bogey", "INTEGER"},
            {"total_score_bogey_plus", "INTEGER"},
            {"total_zero_pat", "INTEGER"},
            {"total_one_pat", "INTEGER"},
            {"total_two_pat", "INTEGER"},
            {"total_three_pat_plus", "INTEGER"},
            {"calculated_flg", "INTEGER"},
            {"local_id", "TEXT"},
            };

    public long id;
    public int gc_id;
    public String user_id;
    /**
     * round_date, modify_datetime and create_datetime are long, which matches their INTEGER
     * columns without truncating large values.
     */
    public long round_date;
    public int total_score;
    public int total_pat;
    /**
     * The rate fields are floats matching REAL columns. An unset rate reads as 0.0, which this
     * class cannot tell apart from a real zero.
     */
    public float rate_birdie;
    public float rate_par;
    public float rate_bogey;
    public float rate_double_bogey;
    public float rate_triple_bogey;
    public float rate_fairway;
    public float rate_fairway_left;
    public float rate_fairway_right;
    public float rate_OB;
    public float rate_penalty;
    public float rate_bunker;
    public float rate_sandsave;
    public float rate_par_on;
    public float rate_bogey_on;
    public long modify_datetime;
    public long create_datetime;
    public int idx;
    /**
     * Counts of holes by result, from eagle through bogey-plus, held as int.
     */
    public int total_eagle;
    public int total_birdie;
    public int total_par;
    public int total_bogey;
    public int total_bogey_plus;
    public float total_score_eagle;
    public float total_score_birdie;
    public float total_score_par;
    public float total_score_bogey;
    public float total_score_bogey_plus;
    /**
     * Putt tallies split into zero, one, two, and three or more.
     */
    public int total_zero_pat;
    public int total_one_pat;
    public int total_two_pat;
    public int total_three_pat_plus;
    /**
     * calculated_flg is an int flag column; its meaning is set by whoever writes the row.
     */
    public int calculated_flg;
    public String local_id;
}
