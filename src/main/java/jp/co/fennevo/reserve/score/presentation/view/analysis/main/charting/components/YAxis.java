package jp.co.fennevo.reserve.score.presentation.view.analysis.main.charting.components;

/**
 * Value axis of a bar chart. Unless fixed, its bottom sits a tenth of the data range below the
 * lowest value.
 */
public class YAxis {

    private boolean mMinimumFixed = false;

    /**
     * Fixes the bottom of the axis at 0, so every bar is drawn from the base line up.
     */
    public void setAxisMinimum() {
        mMinimumFixed = true;
    }

    public float getAxisMinimum(float dataMin, float dataRange) {
        return mMinimumFixed ? 0f : dataMin - dataRange * 0.1f;
    }
}
