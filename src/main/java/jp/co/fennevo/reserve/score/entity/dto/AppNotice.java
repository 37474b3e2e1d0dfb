/*
 * Describes one app notice row: its text, link, display window, counts and buttons.
 * TABLE_COLS_VER_37 keeps the earlier ten-column layout, and TABLE_COLS adds the two button texts
 * and two flag columns. Each column name matches a public field below.
 */
package jp.co.fennevo.reserve.score.entity.dto;

/**
 * 起動時に表示するアプリのお知らせ。app_notice_id で識別する。
 */
public class AppNotice implements Databasable {
    /** テーブル名 */
    public static final String TABLE_NAME = "AppNotice";

    /** テーブル列定義(バージョン37で作成したもの) */
    public static final String[][] TABLE_COLS_VER_37 = {
            {"app_notice_id", "TEXT"},
            {"title", "TEXT"},
            {"text", "TEXT"},
            {"url", "TEXT"},
            {"times", "INTEGER"},
            {"show_count", "INTEGER"},
            {"android_min", "TEXT"},
            {"android_max", "TEXT"},
            {"start_time", "TEXT"},
            {"end_time", "TEXT"},
            };

    /** テーブル列定義 */
    public static String[][] TABLE_COLS = {
            {"app_notice_id", "TEXT"},
            {"title", "TEXT"},
            {"text", "TEXT"},
            {"url", "TEXT"},
            {"times", "INTEGER"},
            {"show_count", "INTEGER"},
            {"android_min", "TEXT"},
            {"android_max", "TEXT"},
            {"start_time", "TEXT"},
            {"end_time", "TEXT"},
            {"close_button_text", "TEXT"},
            {"open_button_text", "TEXT"},
            {"enable_close_button", "INTEGER"},
            {"can_launch_app", "INTEGER"},
            };

    /**
     * app_notice_id is a TEXT column with no primary key or autoincrement declared.
     */
    public String app_notice_id;
    public String title;
    public String text;
    public String url;
    /** 表示する回数 */
    public int times;
    /** 表示した回数 */
    public int show_count;
    /**
     * Version bounds and start and end times are kept as text, matching their TEXT columns.
     */
    public String android_min;
    public String android_max;
    public String start_time;
    public String end_time;
    public String close_button_text;
    public String open_button_text;
    /**
     * Both flags are INTEGER columns, so they are ints rather than booleans.
     */
    public int enable_close_button;
    public int can_launch_app;
}
