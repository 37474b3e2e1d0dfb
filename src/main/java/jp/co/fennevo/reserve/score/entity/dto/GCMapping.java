/*
 * Pairs a hole keyed by gc_id, course_id_no, inout_type and hole_id_no with its map-side gcid, cid
 * and holeno.
 */
package jp.co.fennevo.reserve.score.entity.dto;

/**
 * ゴルフ場のホールとコースマップ(GLX)側のコース・ホールの対応。
 */
public class GCMapping {
    public int gc_id;
    public int course_id_no;
    public String inout_type;
    public int hole_id_no;
    /** コースマップ側のゴルフ場ID */
    public String gcid;
    /** コースマップ側のコース番号 */
    public int cid;
    /** コースマップ側のホール番号 */
    public int holeno;
}
