package jp.co.fennevo.reserve.score.presentation.view.analysis.main.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import jp.co.fennevo.reserve.score.presentation.view.analysis.main.charting.components.YAxis;
import jp.co.fennevo.reserve.score.presentation.view.analysis.main.charting.data.BarData;
import jp.co.fennevo.reserve.score.presentation.view.analysis.main.charting.data.BarDataSet;
import jp.co.fennevo.reserve.score.presentation.view.analysis.main.charting.data.BarEntry;
import jp.co.fennevo.reserve.score.presentation.view.analysis.main.charting.formatter.IValueFormatter;

/**
 * Vertical bars, plain or stacked, each labelled with its value (a stacked bar per segment).
 * The x range spans the bars exactly; the y range reaches a tenth above the highest bar so its
 * label fits.
 */
public class BarChart extends Chart<BarData> {

    private final YAxis mAxisLeft = new YAxis();
    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mViewPortOffset;

    public BarChart(Context context) {
        super(context);
        mViewPortOffset = dp(10f);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPortOffset = dp(10f);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    /**
     * Lets the bars use the whole view, with no margin around them.
     */
    public void setViewPortOffsets() {
        mViewPortOffset = 0f;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) return;

        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE;
        float yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        for (BarDataSet set : mData.getDataSets()) {
            for (BarEntry e : set.getEntries()) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (xMin > xMax) return;

        // A fixed axis bottom spans the range from there, so the tenth above the highest bar leaves
        // room for its label however close the bars are.
        float low = mAxisLeft.getAxisMinimum(yMin, 0f);
        float range = yMax - low == 0f ? Math.max(Math.abs(yMax), 1f) : yMax - low;
        float axisMin = mAxisLeft.getAxisMinimum(yMin, range);
        float axisMax = yMax + range * 0.1f;
        float half = mData.getBarWidth() / 2f;
        float xLow = xMin - half;
        float xSpan = xMax + half - xLow;

        float left = mViewPortOffset, top = mViewPortOffset;
        float width = getWidth() - 2 * mViewPortOffset, height = getHeight() - 2 * mViewPortOffset;
        float bottom = top + height;
        float yScale = height / (axisMax - axisMin);

        IValueFormatter formatter = mData.getValueFormatter();
        Paint valuePaint = textPaint(mData.getValueTextColor(), mData.getValueTextSize());
        float textHeight = valuePaint.descent() - valuePaint.ascent();

        canvas.save();
        canvas.clipRect(left, top, left + width, bottom);
        for (BarDataSet set : mData.getDataSets()) {
            int count = (int) Math.ceil(set.getEntries().size() * mPhaseX);
            for (int i = 0; i < count; i++) {
                BarEntry e = set.getEntries().get(i);
                float x0 = left + (e.getX() - half - xLow) / xSpan * width;
                float x1 = left + (e.getX() + half - xLow) / xSpan * width;
                float[] stack = e.getYVals() != null ? e.getYVals() : new float[]{e.getY()};
                float base = 0f;
                for (int k = 0; k < stack.length; k++) {
                    float yBottom = bottom - (base * mPhaseY - axisMin) * yScale;
                    base += stack[k];
                    float yTop = bottom - (base * mPhaseY - axisMin) * yScale;
                    mBarPaint.setColor(set.getColor(e.getYVals() != null ? k : i));
                    canvas.drawRect(x0, yTop, x1, yBottom, mBarPaint);

                    if (!set.isDrawValuesEnabled() || stack[k] == 0f) continue;
                    String text = formatter.getFormattedValue(stack[k]);
                    // A plain bar is labelled just above its top, a segment in its middle.
                    float textY = e.getYVals() == null
                            ? yTop - valuePaint.descent() - dp(2f)
                            : (yTop + yBottom) / 2f + textHeight / 2f - valuePaint.descent();
                    canvas.drawText(text, (x0 + x1) / 2f, textY, valuePaint);
                }
            }
        }
        canvas.restore();
    }
}
