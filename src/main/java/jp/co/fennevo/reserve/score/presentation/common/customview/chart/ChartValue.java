/*
 * Plain holder for one chart entry: a score and a putt count that set the bar height and putt
 * position, year and date strings shown as labels under the bar, and the AbstractScoreBank handed
 * back to the tap listener when that bar is selected.
 */
package jp.co.fennevo.reserve.score.presentation.common.customview.chart;

import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBank;

/**
 * ChartValue
 */
public class ChartValue {
    private int mScore;
    private int mPutt;
    private String mYear;
    private String mDate;
    private AbstractScoreBank scoreBank;

    public int getScore() {
        return mScore;
    }

    public void setScore(int score) {
        this.mScore = score;
    }

    public int getPutt() {
        return mPutt;
    }

    public void setPutt(int putt) {
        this.mPutt = putt;
    }

    public String getYear() {
        return mYear;
    }

    public void setYear(String year) {
        this.mYear = year;
    }

    public String getDate() {
        return mDate;
    }

    public void setDate(String date) {
        this.mDate = date;
    }

    public AbstractScoreBank getScoreBank() {
        return scoreBank;
    }

    public void setScoreBank(AbstractScoreBank scoreBank) {
        this.scoreBank = scoreBank;
    }
}
