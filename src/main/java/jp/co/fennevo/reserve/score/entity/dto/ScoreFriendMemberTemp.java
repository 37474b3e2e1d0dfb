package jp.co.fennevo.reserve.score.entity.dto;

/**
 * スコア盤：フレンド選択データを持つクラスです。<br>
 * 
 */
public class ScoreFriendMemberTemp extends ScoreFriendMember {
    /** テーブル名 */
    public static final String TABLE_NAME = "ScoreFriendMemberTemp";
}
