/*
 * Plain holder of a golf course's id, name and kana name.
 */
package jp.co.fennevo.reserve.score.entity.dto;

/**
 * ラウンドしたゴルフ場(分析の絞り込み用)。
 */
public class GolfCourseSorted {
    public int mGcId;
    public String mGcName;
    public String mGcNameKana;
}
