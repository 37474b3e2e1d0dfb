package jp.co.fennevo.reserve.score.presentation.view.analysis.main.charting.data;

import android.graphics.Color;

import java.util.List;

import jp.co.fennevo.reserve.score.presentation.view.analysis.main.charting.formatter.DefaultValueFormatter;
import jp.co.fennevo.reserve.score.presentation.view.analysis.main.charting.formatter.IValueFormatter;

/**
 * The series of a bar chart and how their values are labelled. Bar width is in x units, so with
 * bars one unit apart 0.9 leaves a gap of 0.1.
 */
public class BarData {

    private final List<BarDataSet> mDataSets;
    private IValueFormatter mValueFormatter = new DefaultValueFormatter(1);
    private float mValueTextSize = 10f;
    private int mValueTextColor = Color.BLACK;
    private float mBarWidth = 0.85f;

    public BarData(List<BarDataSet> dataSets) {
        mDataSets = dataSets;
    }

    public List<BarDataSet> getDataSets() {
        return mDataSets;
    }

    public void setValueFormatter(IValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    public IValueFormatter getValueFormatter() {
        return mValueFormatter;
    }

    /**
     * @param size text size in dp
     */
    public void setValueTextSize(float size) {
        mValueTextSize = size;
    }

    public float getValueTextSize() {
        return mValueTextSize;
    }

    public void setValueTextColor(int color) {
        mValueTextColor = color;
    }

    public int getValueTextColor() {
        return mValueTextColor;
    }

    public void setBarWidth(float barWidth) {
        mBarWidth = barWidth;
    }

    public float getBarWidth() {
        return mBarWidth;
    }
}
