/*
 * A putt count paired with its circle position; the point starts non-null, and DotView replaces it
 * with the model's putt point.
 */
package jp.co.fennevo.reserve.score.presentation.common.customview.chart;

import android.graphics.PointF;

public class PuttValue {
    private PointF mPuttPoint = new PointF();
    private int mPutt;

    public PointF getPuttPoint() {
        return mPuttPoint;
    }

    public void setPuttPoint(PointF mPuttPoint) {
        this.mPuttPoint = mPuttPoint;
    }

    public int getPutt() {
        return mPutt;
    }

    public void setPutt(int mPutt) {
        this.mPutt = mPutt;
    }
}
