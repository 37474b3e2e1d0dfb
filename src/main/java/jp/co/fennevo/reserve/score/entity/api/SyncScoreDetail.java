/*
 * Public-field holder for one hole's sync data: par, yard, handicap number, score and its index,
 * and stat strings.
 */
package jp.co.fennevo.reserve.score.entity.api;

public class SyncScoreDetail {

    public int holeIdNo;
    public int par;
    public int yard;
    public int handicapNo;
    public int score;
    public int scoreIndex;
    public String fairway;
    public String bunker;
    public String ob;
    public String penalty;

    /**
     * Unlike the other ints, which default to 0, pat starts at -1 on a new instance.
     */
    public int pat = -1;

}
