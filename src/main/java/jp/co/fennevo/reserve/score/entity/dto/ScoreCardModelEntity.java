/*
 * Groups one score card's data for display: the detail and fairway records, three member detail
 * records, the course name and running totals kept as plain ints. The class has no methods, so
 * every total starts at 0 until the caller fills it.
 */
package jp.co.fennevo.reserve.score.entity.dto;

/**
 * スコアカード用モデルクラスです．
 */
public class ScoreCardModelEntity {
    public AbstractScoreBankDetailParent scoreBankDetail;
    public AbstractScoreFairWayParent scoreFairWay;
    // 数値情報
    public int totalYard;
    public int totalUserScore;
    public int totalScoreMember1;
    public int totalScoreMember2;
    public int totalScoreMember3;
    public int totalPar;
    public int totalUserPat;
    public int totalFairWayHoleCount;
    public int totalFairWayKeep;
    public int totalBunker;
    public int totalOB;
    public int totalPenalty;

    // メンバーデータ系
    public AbstractScoreBankDetailMemberParent scoreBankMember1;
    public AbstractScoreBankDetailMemberParent scoreBankMember2;
    public AbstractScoreBankDetailMemberParent scoreBankMember3;

    // コース名称
    public String courseName;
}
