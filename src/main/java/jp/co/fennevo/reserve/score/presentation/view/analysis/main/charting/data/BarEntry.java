package jp.co.fennevo.reserve.score.presentation.view.analysis.main.charting.data;

/**
 * One bar at position x. A stacked bar keeps its segments bottom first, and its y is their sum.
 */
public class BarEntry {

    private final float mX;
    private final float mY;
    private final float[] mYVals;

    public BarEntry(float x, float y) {
        mX = x;
        mY = y;
        mYVals = null;
    }

    public BarEntry(float x, float[] vals) {
        mX = x;
        mYVals = vals;
        float sum = 0f;
        for (float v : vals) {
            sum += v;
        }
        mY = sum;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }

    /**
     * @return the stack segments, or null for a plain bar
     */
    public float[] getYVals() {
        return mYVals;
    }
}
