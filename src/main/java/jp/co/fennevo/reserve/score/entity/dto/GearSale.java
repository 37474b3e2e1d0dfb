/*
 * Stores one gear sale item with its badge, category, title, image and update time, plus new and
 * read markers. TABLE_COLS repeats the version-20 columns and appends id, so the column order
 * matches the older layout up to isRead.
 */
package jp.co.fennevo.reserve.score.entity.dto;

/**
 * ギアのセール情報。linkUrl で同じ記事を判定する。
 */
public class GearSale implements Databasable {
    /** テーブル名 */
    public static final String TABLE_NAME = "GearSale";

    /** テーブル列定義(バージョン20で作り直したもの) */
    public static final String[][] TABLE_COLS_VER_20 = {
            {"linkUrl", "TEXT"},
            {"badge_type", "INTEGER"},
            {"category", "TEXT"},
            {"title", "TEXT"},
            {"imageUrl", "TEXT"},
            {"updated", "TEXT"},
            {"isNew", "INTEGER"},
            {"isRead", "INTEGER"},
            };

    /** テーブル列定義(バージョン41で id を追加) */
    public static String[][] TABLE_COLS = {
            {"linkUrl", "TEXT"},
            {"badge_type", "INTEGER"},
            {"category", "TEXT"},
            {"title", "TEXT"},
            {"imageUrl", "TEXT"},
            {"updated", "TEXT"},
            {"isNew", "INTEGER"},
            {"isRead", "INTEGER"},
            {"id", "INTEGER"},
            };

    /**
     * linkUrl is a plain TEXT column, with no uniqueness declared in either definition.
     */
    public String linkUrl;
    public int badge_type;
    public String category;
    public String title;
    public String imageUrl;
    /**
     * updated is kept as text, as stored in its TEXT column.
     */
    public String updated;
    public int isNew;
    public int isRead;
    /** 表示順。フィードに無ければ null */
    public Integer id;
    /** 端末DBに既にあるか(保存しない) */
    public boolean exist;
}
