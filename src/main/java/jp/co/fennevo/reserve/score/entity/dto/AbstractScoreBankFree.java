/*
 * Adds the free round's own green and tee names, course rate, address and stored totals to the
 * shared score header.
 */
package jp.co.fennevo.reserve.score.entity.dto;

/**
 * ScoreBankFree, ScoreBankFreeTemp の共通項目。
 */
public abstract class AbstractScoreBankFree extends AbstractScoreBankParent {
    public String green_name;
    public String tee_name;
    public double course_rate;
    public String course_address;
    public int total_pat;
    public int total_score;
}
