/*
 * Describes the News table and one row of it. TABLE_COLS lists each column name with its SQLite
 * type, and the public fields mirror those columns by name. Three extra fields, priority, isBunner
 * and exist, have no column and live only in memory while entries are processed.
 */
package jp.co.fennevo.reserve.score.entity.dto;

/**
 * お知らせ・プレゼント・バナー。badge_type は NotificationModel.TYPE_* 。
 */
public class News implements Databasable {
    /** テーブル名 */
    public static final String TABLE_NAME = "News";

    /** テーブル列定義 */
    public static String[][] TABLE_COLS = {
            {"id", "INTEGER PRIMARY KEY AUTOINCREMENT"},
            {"badge_id", "TEXT"},
            {"badge_flag", "INTEGER"},
            {"text", "TEXT"},
            {"url", "TEXT"},
            {"date", "TEXT"},
            {"img", "TEXT"},
            {"start_time", "TEXT"},
            {"end_time", "TEXT"},
            {"android_min", "TEXT"},
            {"android_max", "TEXT"},
            {"category", "TEXT"},
            {"banner", "TEXT"},
            {"sequence", "INTEGER"},
            {"badge_type", "INTEGER"},
            {"gdon", "INTEGER"},
            {"login_required", "INTEGER"},
            {"gdon_list", "TEXT"},
            };

    /**
     * id is the AUTOINCREMENT primary key. date, start_time, end_time, android_min and android_max
     * are TEXT columns, so they are held here as strings rather than as numbers or dates.
     */
    public long id;
    public String badge_id;
    public int badge_flag;
    public String text;
    public String url;
    public String date;
    public String img;
    public String start_time;
    public String end_time;
    public String android_min;
    public String android_max;
    public String category;
    public String banner;
    /**
     * sequence, badge_type, gdon and login_required are INTEGER columns, held as int, so an unset
     * value reads as 0.
     */
    public int sequence;
    public int badge_type;
    public int gdon;
    public int login_required;
    public String gdon_list;
    /** バナーの表示優先度(保存しない) */
    public int priority;
    /** バナーから作ったものか(保存しない) */
    public boolean isBunner;
    /** 端末DBに既にあるか(保存しない) */
    public boolean exist;
}
