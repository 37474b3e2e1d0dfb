/*
 * Adds free-round keys (local and server score numbers, half as an int) and timestamps to the
 * companion hole scores.
 */
package jp.co.fennevo.reserve.score.entity.dto;

/**
 * ScoreBankFreeDetailMember, ScoreBankFreeDetailMemberTemp の共通項目。
 */
public abstract class AbstractScoreBankFreeDetailMember extends AbstractScoreBankDetailMemberParent {
    public int score_no;
    public int score_no_server;
    public int inout_type;
    public long modify_datetime;
    public long create_datetime;
}
