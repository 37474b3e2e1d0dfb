/*
 * Holds one chart column's source value and its computed screen points; DotView fills it in
 * setChartData and reads the value and putt point back when revealing putts and building segments.
 * The constructor gives every point and the rectangle a fresh empty instance, so their getters
 * return non-null objects until a setter replaces them. The value and score bank stay null until
 * set.
 */
package jp.co.fennevo.reserve.score.presentation.common.customview.chart;

import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBank;

public class ModelChart {
    /**
     * Created for each instance; DotView never reads it.
     */
    public Paint mPaint;

    private ChartValue mValue;
    private PointF mStartPoint;
    private PointF mEndPoint;
    private PointF mAnimPoint;
    private PointF mPuttPoint;
    private RectF mRect;
    private AbstractScoreBank scoreBank;

    public ModelChart() {
        mPaint = new Paint();
        mStartPoint = new PointF();
        mEndPoint = new PointF();
        mAnimPoint = new PointF();
        mRect = new RectF();
        mPuttPoint = new PointF();
    }

    public PointF getStartPoint() {
        return mStartPoint;
    }

    public void setStartPoint(PointF mStartPoint) {
        this.mStartPoint = mStartPoint;
    }

    public PointF getEndPoint() {
        return mEndPoint;
    }

    public void setEndPoint(PointF mEndPoint) {
        this.mEndPoint = mEndPoint;
    }

    public PointF getPuttPoint() {
        return mPuttPoint;
    }

    public void setPuttPoint(PointF mPuttPoint) {
        this.mPuttPoint = mPuttPoint;
    }

    public ChartValue getValue() {
        return mValue;
    }

    public void setValue(ChartValue mValue) {
        this.mValue = mValue;
    }

    public PointF getAnimPoint() {
        return mAnimPoint;
    }

    public void setAnimPoint(PointF mAnimPoint) {
        this.mAnimPoint = mAnimPoint;
    }

    public RectF getmRect() {
        return mRect;
    }

    public void setmRect(RectF mRect) {
        this.mRect = mRect;
    }

    public AbstractScoreBank getScoreBank() {
        return scoreBank;
    }

    public void setScoreBank(AbstractScoreBank scoreBank) {
        this.scoreBank = scoreBank;
    }
}
