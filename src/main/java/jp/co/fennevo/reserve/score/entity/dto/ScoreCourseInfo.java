package jp.co.fennevo.reserve.score.entity.dto;

/**
 *
 * コース情報を集約したクラスです。
 *
 */
public class ScoreCourseInfo {
    /** ゴルフ場ID */
    public int mGcId;
    /** インデックス */
    public int mIdx;
}
