/*
 * Stores a golf course's id, names and coordinates, and derives the kana row header used to group
 * it in a list. Coordinates are kept as text.
 */
package jp.co.fennevo.reserve.score.entity.dto;

/**
 * ゴルフ場の基本情報。一覧表示では見出し行(isListItem=false, gc_name=見出し)にも使う。
 */
public class GCGeneral implements Databasable {
    /** テーブル名 */
    public static final String TABLE_NAME = "GCGeneral";

    /** テーブル列定義 */
    public static String[][] TABLE_COLS = {
            {"id", "INTEGER PRIMARY KEY AUTOINCREMENT"},
            {"gc_id", "INTEGER NOT NULL"},
            {"idx", "INTEGER"},
            {"gc_name", "TEXT"},
            {"name_kana", "TEXT"},
            {"latitude", "TEXT"},
            {"longitude", "TEXT"},
            };

    /** 五十音の行ごとの文字(各行の先頭が見出し) */
    private static final String[] KANA_ROWS = {
            "アァイィウゥヴエェオォ", "カガキギクグケゲコゴヵヶ", "サザシジスズセゼソゾ", "タダチヂツヅッテデトド",
            "ナニヌネノ", "ハバパヒビピフブプヘベペホボポ", "マミムメモ", "ヤャユュヨョ", "ラリルレロ", "ワヮヲン"};

    public long id;
    public int gc_id;
    public int idx;
    public String gc_name;
    public String name_kana;
    public String latitude;
    public String longitude;
    /** false: 見出し行 */
    public boolean isListItem;

    public GCGeneral() {
    }

    public GCGeneral(String gc_name, boolean isListItem) {
        this.gc_name = gc_name;
        this.isListItem = isListItem;
    }

    /**
     * name_kana の頭文字が属する五十音の行の先頭文字(ひらがなはカタカナとして扱う)。
     * 例: "ガーデン" → "カ"。カナ以外はその文字、カナ名が無ければ ""。
     */
    public String getHeader() {
        if (name_kana == null || name_kana.isEmpty()) {
            return "";
        }
        char c = name_kana.charAt(0);
        // Hiragana from ぁ to ゖ is shifted by the fixed hiragana-to-katakana code point offset, so
        // が becomes ガ, which sits in the カ row.
        if (c >= 'ぁ' && c <= 'ゖ') {
            c = (char) (c + ('ァ' - 'ぁ'));
        }
        for (String row : KANA_ROWS) {
            // Rows are checked in order, and the first row containing the character gives its
            // first letter. Small and voiced forms are listed so they map to the plain row head.
            if (row.indexOf(c) >= 0) {
                return row.substring(0, 1);
            }
        }
        // A character in no row, such as a letter or digit, becomes its own header: 'A' gives "A".
        return String.valueOf(c);
    }
}
