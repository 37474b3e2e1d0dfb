/*
 * Carries a score entry for a round: the user's score and putts, totals for the user and three
 * other members, course and hole data, and member names, IDs, emails and handicaps. It is
 * Serializable, so it can be stored or passed as a whole. Instances come from the constructor or
 * from createEmptyEntity, which zeroes the core numbers. The competition member IDs live in one
 * comma-separated string that the three getCompeMember...Id methods split on demand, returning
 * "-1" for any missing position.
 */
package jp.co.fennevo.reserve.score.entity.localfile;

import java.io.Serializable;

import jp.co.fennevo.reserve.score.utils.Constant;

/**
 * スコア入力データーエンティティ
 */
public class ScoreInputEntity implements Serializable {
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 4024880174511343944L;

    /**
     * イン/アウト種別
     */
    public String inoutType;

    /**
     * ユーザーPAT
     */
    public int userPat;

    /**
     * ユーザースコア
     */
    public int userScore;

    /**
     * ユーザーPAT合計
     */
    public int totalUserPat;

    /**
     * ユーザースコア合計
     */
    public int totalUserScore;

    /**
     * メンバー1スコア合計
     */
    public int totalMember1Score;

    /**
     * メンバー2スコア合計
     */
    public int totalMember2Score;

    /**
     * メンバー3スコア合計
     */
    public int totalMember3Score;

    /**
     * ラウンドオプション
     */
    public int roundType;

    /**
     * ゴルフコースID
     */
    public int courseIdNo;

    /**
     * ホールID
     */
    public int holeIdNo;

    /**
     * 表示用ホールID
     */
    public int holeIdNoShow;

    /**
     * ヤード数
     */
    public int yard;

    /**
     * PAR
     */
    public int par;

    /**
     * HDCP番号
     */
    public int hdcpNo;

    /**
     * 最後の修正日付時刻
     */
    public long modifyDateTime;

    /**
     * 入力種類
     */
    public int scoreBankType;

    /**
     * ユーザーHDCP
     */
    public int userHdcp;

    /**
     * ユーザー名
     */
    public String userName;

    /**
     * メンバー0 id
     */
    public String member0Id;

    /**
     * メンバー1 id
     */
    public String member1Id;

    /**
     * メンバー2 id
     */
    public String member2Id;

    /**
     * メンバー3 id
     */
    public String member3Id;

    /**
     * メンバー0 name
     */
    public String member0;

    /**
     * メンバー1 name
     */
    public String member1;

    /**
     * メンバー2 name
     */
    public String member2;

    /**
     * メンバー3 name
     */
    public String member3;

    /**
     * メンバー1 Email
     */
    public String member1Email;

    /**
     * メンバー2 Email
     */
    public String member2Email;

    /**
     * メンバー3 Email
     */
    public String member3Email;

    /**
     * メンバー0 hdcp
     */
    public int member0Hdcp;

    /**
     * メンバー1 hdcp
     */
    public int member1Hdcp;

    /**
     * メンバー2 hdcp
     */
    public int member2Hdcp;

    /**
     * メンバー3 hdcp
     */
    public int member3Hdcp;

    /**
     * 各メンバースコア
     */
    public int[] memberScore = new int[Constant.NUMBER.FOUR.ordinal()];

    /**
     * パットフラグ
     */
    public int patFlag;

    /**
     * コンペメンバーID(カンマ区切り)
     */
    public String compeMembers;

    /**
     * Goes through the public constructor, so compeMembers starts as "-1,-1,-1". The zero
     * assignments repeat Java's int defaults. memberScore is replaced by a fresh four-element zero
     * array, so the result shares no array with other instances.
     */
    public static ScoreInputEntity createEmptyEntity() {
        ScoreInputEntity entity = new ScoreInputEntity();
        entity.userScore = 0;
        entity.userPat = 0;
        entity.courseIdNo = 0;
        entity.holeIdNo = 0;
        entity.par = 0;
        entity.hdcpNo = 0;
        entity.memberScore = new int[] { 0, 0, 0, 0 };
        return entity;
    }

    /**
     * Seeds three "-1" entries, so indexes 0, 1 and 2 each resolve to "-1" until a real list is
     * assigned.
     */
    public ScoreInputEntity() {
        compeMembers = "-1,-1,-1";
    }

    public String getCompeMember1Id() {
        return getCompeMembersIds(0);
    }

    public String getCompeMember2Id() {
        return getCompeMembersIds(1);
    }

    public String getCompeMember3Id() {
        return getCompeMembersIds(2);
    }

    /**
     * Splits on every call, so any change to compeMembers is seen at once. Null, or an index past
     * the end, yields "-1". With "12,,34", index 1 yields "" rather than "-1", because split keeps
     * interior empty strings. Trailing empties are dropped, so "12,34," at index 2 yields "-1".
     */
    private String getCompeMembersIds(int index) {
        if (compeMembers == null) {
            return "-1";
        }
        String [] nodes = compeMembers.split(",");
        if (nodes.length > index) {
            return nodes[index];
        }
        return "-1";
    }
}
