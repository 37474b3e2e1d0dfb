package jp.co.fennevo.reserve.score.entity.dto;

/**
 * ScoreFairWay, ScoreFairWayTemp, ScoreFairWaySub, ScoreFairWaySubTemp の共通項目。
 */
public abstract class AbstractScoreFairWay extends AbstractScoreFairWayParent {
    public int gc_id;
    public long round_date;
    public int course_id_no;
    public String inout_type;
    /** RoundType の ordinal */
    public int round_type;
    public String local_id;
}
