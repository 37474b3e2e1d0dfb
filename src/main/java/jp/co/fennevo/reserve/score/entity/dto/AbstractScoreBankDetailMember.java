package jp.co.fennevo.reserve.score.entity.dto;

/**
 * ScoreBankDetailMember, ...Temp, ...Sub, ...SubTemp の共通項目。
 */
public abstract class AbstractScoreBankDetailMember extends AbstractScoreBankDetailMemberParent {
    public int gc_id;
    public int course_id_no;
    public String inout_type;
    /** RoundType の ordinal */
    public int round_type;
    public String local_id;
}
