package jp.co.fennevo.reserve.score.entity.dto;

/**
 * ScoreBankFreeDetail, ScoreBankFreeDetailTemp の共通項目。inout_type は 0:前半 1:後半 2:追加。
 */
public abstract class AbstractScoreBankFreeDetail extends AbstractScoreBankDetailParent {
    public int score_no;
    public int score_no_server;
    public int inout_type;
    public long modify_datetime;
    public long create_datetime;
}
