package jp.co.fennevo.reserve.score.entity.dto;

/**
 * スコア盤: フレンド選択データを持つクラスです。
 * 
 */
public class ScoreFriendMember implements Databasable {
    /** テーブル名 */
    public static final String TABLE_NAME = "ScoreFriendMember";

    /** ラウンドのローカルユニークID列 */
    public static final String SCORE_LOCAL_ID = "local_id";

    /** 同伴者のフレンドID列 */
    public static final String USER_MEMBER_ID = "friend_id";

    /** 複数PK定義文 */
    public static final String MULTI_PRIMARY_KEY = "PRIMARY KEY(gc_id, round_date, order_no)";

    /** テーブル列定義 */
    public static final String[][] TABLE_COLS = {
        {"gc_id", "INTEGER NOT NULL"},
        {"round_date", "INTEGER NOT NULL"},
        {"order_no", "INTEGER NOT NULL"},
        {"friend_id", "INTEGER NOT NULL"},
        {"friend_name", "TEXT NOT NULL"},
        {"user_id", "TEXT"},
        {"hdcp_switch", "TEXT"},
        {"round_hdcp", "REAL"},
        {"local_id", "TEXT"},
    };

    /** テーブル列定義（バージョン40） */
    public static final String[][] TABLE_COLS_VER_40 = {
        {"gc_id", "INTEGER NOT NULL"},
        {"round_date", "INTEGER NOT NULL"},
        {"order_no", "INTEGER NOT NULL"},
        {"friend_id", "INTEGER NOT NULL"},
        {"friend_name", "TEXT NOT NULL"},
        {"user_id", "TEXT"},
        {"hdcp_switch", "TEXT"},
        {"round_hdcp", "REAL"},
    };

    /** ゴルフ場ID */
    public int gc_id;
    /** ラウンド日時 */
    public long round_date;
    /** 表示順 */
    public int order_no;
    /** フレンドID */
    public int friend_id;
    /** フレンド名 */
    public String friend_name;
    /** ユーザーID */
    public String user_id;
    /** ハンデ切替 */
    public String hdcp_switch;
    /** ラウンドハンデ */
    public Float round_hdcp;
    /** ローカルユニークID */
    public String local_id;
}
