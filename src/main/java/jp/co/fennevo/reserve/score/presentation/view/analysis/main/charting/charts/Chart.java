/*
 * A View base that subclasses draw from mData and two phases in the 0..1 range. animateXY and
 * animateY each start a ValueAnimator from 0 to 1. Every frame it writes mPhaseX or mPhaseY and
 * invalidates, so onDraw in a subclass reads the new phase each time it runs. setData only swaps
 * the reference and invalidates. dp and textPaint give subclasses sizes scaled to screen density
 * and text paints centred on x.
 */
package jp.co.fennevo.reserve.score.presentation.view.analysis.main.charting.charts;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import jp.co.fennevo.reserve.score.presentation.view.analysis.main.charting.animation.Easing;

/**
 * Base of the charts: holds the data and the animation phases. Phase X (0..1) limits how much of
 * the data is drawn along x, phase Y (0..1) scales the values.
 */
public abstract class Chart<T> extends View {

    protected T mData;
    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;
    private ValueAnimator mAnimatorX;
    private ValueAnimator mAnimatorY;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public T getData() {
        return mData;
    }

    /**
     * A null clears the chart. A running animation keeps going with the new data.
     */
    public void setData(T data) {
        mData = data;
        invalidate();
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        // X and Y run as separate animators with their own durations, so one phase can finish
        // while the other is still running.
        mAnimatorX = animatePhase(mAnimatorX, durationMillisX, new LinearInterpolator(), true);
        mAnimatorY = animatePhase(mAnimatorY, durationMillisY, new LinearInterpolator(), false);
    }

    public void animateY(int durationMillis, Easing.EasingOption easing) {
        mAnimatorY = animatePhase(mAnimatorY, durationMillis, Easing.getEasingFunctionFromOption(easing), false);
    }

    /**
     * Cancels any animator still running for the same phase first, so two animators never write
     * one phase at the same time.
     */
    private ValueAnimator animatePhase(ValueAnimator old, int duration, TimeInterpolator interpolator, boolean isX) {
        if (old != null) {
            old.cancel();
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(a -> {
            if (isX) {
                // The cast holds because ofFloat yields Float values.
                mPhaseX = (float) a.getAnimatedValue();
            } else {
                mPhaseY = (float) a.getAnimatedValue();
            }
            invalidate();
        });
        // The phase drops to 0 before start, so a redraw before the first update shows the empty
        // start state and not the finished chart.
        if (isX) {
            mPhaseX = 0f;
        } else {
            mPhaseY = 0f;
        }
        animator.start();
        return animator;
    }

    protected float dp(float value) {
        // Multiplies by display density: at density 2, dp(10) gives 20 px.
        return value * getResources().getDisplayMetrics().density;
    }

    protected Paint textPaint(int color, float sizeDp) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(dp(sizeDp));
        // Centred alignment makes the x given to drawText the middle of the text, which is why
        // BarChart passes the bar's centre (x0 + x1) / 2.
        paint.setTextAlign(Paint.Align.CENTER);
        return paint;
    }
}
