/*
 * Stores one gear news item with its badge, title, image and update time, plus new and read
 * markers kept as INTEGER columns.
 */
package jp.co.fennevo.reserve.score.entity.dto;

/**
 * ギアニュース。linkUrl で同じ記事を判定する。
 */
public class GearNews implements Databasable {
    /** テーブル名 */
    public static final String TABLE_NAME = "GearNews";

    /** テーブル列定義(バージョン20で作り直したもの) */
    public static final String[][] TABLE_COLS_VER_20 = {
            {"linkUrl", "TEXT"},
            {"badge_id", "TEXT"},
            {"badge_type", "INTEGER"},
            {"title", "TEXT"},
            {"imageUrl", "TEXT"},
            {"updated", "TEXT"},
            {"isNew", "INTEGER"},
            {"isRead", "INTEGER"},
            };

    /** テーブル列定義 */
    public static String[][] TABLE_COLS = TABLE_COLS_VER_20;

    /**
     * TABLE_COLS refers to the same array as TABLE_COLS_VER_20, so a change to that array's
     * contents shows through both names.
     */
    public String linkUrl;
    public String badge_id;
    public int badge_type;
    public String title;
    public String imageUrl;
    public String updated;
    public int isNew;
    public int isRead;
    /** 端末DBに既にあるか(保存しない) */
    public boolean exist;
}
