/*
 * Keys fairway data for free rounds by local and server score number and an int half.
 */
package jp.co.fennevo.reserve.score.entity.dto;

/**
 * ScoreFairWayFree, ScoreFairWayFreeTemp の共通項目。
 */
public abstract class AbstractScoreFairWayFree extends AbstractScoreFairWayParent {
    public int score_no;
    public int score_no_server;
    public int inout_type;
}
