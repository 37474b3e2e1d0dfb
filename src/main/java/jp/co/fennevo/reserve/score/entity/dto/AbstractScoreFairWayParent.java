/*
 * Holds one half's fairway data and four flag strings, each a single text value, with creation and
 * modification times.
 */
package jp.co.fennevo.reserve.score.entity.dto;

/**
 * ハーフ9ホール分のフェアウェイ・OB・バンカー・ペナルティ(カンマ区切り文字列)。
 */
public abstract class AbstractScoreFairWayParent implements Databasable {
    public long id;
    public String user_id;
    public String fairway_data;
    public String fairway_flag;
    public String bunker_flag;
    public String OB_flag;
    public String penalty_flag;
    public long modify_datetime;
    public long create_datetime;
}
