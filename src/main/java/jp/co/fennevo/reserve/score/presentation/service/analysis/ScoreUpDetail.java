/*
 * Plain holder of four public strings, filled from JSON by AnalysisUtils.parseDetail.
 */
package jp.co.fennevo.reserve.score.presentation.service.analysis;

public class ScoreUpDetail {
    public String corner;
    public String image;
    public String spurl;
    public String title;
}
