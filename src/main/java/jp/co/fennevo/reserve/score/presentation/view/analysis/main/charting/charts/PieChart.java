package jp.co.fennevo.reserve.score.presentation.view.analysis.main.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import jp.co.fennevo.reserve.score.presentation.view.analysis.main.charting.data.PieData;
import jp.co.fennevo.reserve.score.presentation.view.analysis.main.charting.data.PieDataSet;
import jp.co.fennevo.reserve.score.presentation.view.analysis.main.charting.data.PieEntry;

/**
 * Pie (or, with a max angle below 360, part of a pie) with an optional hole and a translucent ring
 * around it. Slices run clockwise from the rotation angle (0 = 3 o'clock); phase Y sweeps them
 * open. Radii of hole and ring are percent of the pie radius. Entry labels are drawn; slice values
 * are not (every pie in the app switches them off).
 */
public class PieChart extends Chart<PieData> {

    private float mHoleRadius = 50f;
    private float mTransparentCircleRadius = 55f;
    private int mHoleColor = Color.WHITE;
    private int mTransparentCircleColor = Color.WHITE;
    private int mTransparentCircleAlpha = 100;
    private boolean mDrawEntryLabels = true;
    private int mEntryLabelColor = Color.WHITE;
    private float mEntryLabelTextSize = 13f;
    private float mMaxAngle = 360f;
    private float mRotationAngle = 270f;
    private final RectF mExtraOffsets = new RectF();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Extra room around the pie, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraOffsets.set(left, top, right, bottom);
        invalidate();
    }

    public void setHoleRadius(float percent) {
        mHoleRadius = percent;
    }

    public float getHoleRadius() {
        return mHoleRadius;
    }

    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadius = percent;
    }

    public float getTransparentCircleRadius() {
        return mTransparentCircleRadius;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    public void setTransparentCircleColor(int color) {
        mTransparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCircleAlpha = alpha;
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    public void setEntryLabelColor(int color) {
        mEntryLabelColor = color;
    }

    /** @param size text size in dp */
    public void setEntryLabelTextSize(float size) {
        mEntryLabelTextSize = size;
    }

    /**
     * This chart draws no centre text (none is ever set), so there is nothing to switch.
     */
    public void setDrawCenterText(boolean enabled) {
    }

    /**
     * This chart draws no centre text (none is ever set), so there is nothing to move.
     */
    public void setCenterTextOffset(float x, float y) {
    }

    public void setMaxAngle(float maxAngle) {
        mMaxAngle = maxAngle;
    }

    public float getMaxAngle() {
        return mMaxAngle;
    }

    public void setRotationAngle(float angle) {
        mRotationAngle = angle % 360f;
    }

    public float getRotationAngle() {
        return mRotationAngle;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) return;
        PieDataSet set = mData.getDataSet();
        float total = 0f;
        for (PieEntry e : set.getEntries()) {
            total += e.getValue();
        }
        if (total <= 0f) return;

        float left = dp(mExtraOffsets.left), top = dp(mExtraOffsets.top);
        float width = getWidth() - left - dp(mExtraOffsets.right);
        float height = getHeight() - top - dp(mExtraOffsets.bottom);
        float cx = left + width / 2f, cy = top + height / 2f;
        float radius = Math.min(width, height) / 2f - dp(set.getSelectionShift());
        if (radius <= 0f) return;
        mOval.set(cx - radius, cy - radius, cx + radius, cy + radius);

        mPaint.setStyle(Paint.Style.FILL);
        float angle = 0f;
        float[] mid = new float[set.getEntries().size()];
        for (int i = 0; i < set.getEntries().size(); i++) {
            float sweep = set.getEntries().get(i).getValue() / total * mMaxAngle;
            mPaint.setColor(set.getColor(i));
            canvas.drawArc(mOval, mRotationAngle + angle * mPhaseY, sweep * mPhaseY, true, mPaint);
            mid[i] = mRotationAngle + (angle + sweep / 2f) * mPhaseY;
            angle += sweep;
        }
        if (set.getSliceSpace() > 0f) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(set.getSliceSpace()));
            mPaint.setColor(mHoleColor);
            angle = 0f;
            for (PieEntry e : set.getEntries()) {
                canvas.drawArc(mOval, mRotationAngle + angle * mPhaseY, e.getValue() / total * mMaxAngle * mPhaseY, true, mPaint);
                angle += e.getValue() / total * mMaxAngle;
            }
            mPaint.setStyle(Paint.Style.FILL);
        }

        if (mHoleRadius > 0f) {
            if (mTransparentCircleRadius > mHoleRadius) {
                mPaint.setColor(mTransparentCircleColor);
                mPaint.setAlpha(mTransparentCircleAlpha);
                canvas.drawCircle(cx, cy, radius * mTransparentCircleRadius / 100f, mPaint);
            }
            mPaint.setColor(mHoleColor);
            canvas.drawCircle(cx, cy, radius * mHoleRadius / 100f, mPaint);
        }

        // Labels sit halfway across the ring, or at two thirds of the radius on a full pie.
        float labelRadius = mHoleRadius > 0f ? radius * (1f + mHoleRadius / 100f) / 2f : radius * 0.65f;
        if (!mDrawEntryLabels) return;
        Paint labelPaint = textPaint(mEntryLabelColor, mEntryLabelTextSize);
        for (int i = 0; i < mid.length; i++) {
            String label = set.getEntries().get(i).getLabel();
            if (label == null || label.isEmpty()) continue;
            double rad = Math.toRadians(mid[i]);
            canvas.drawText(label, cx + (float) (labelRadius * Math.cos(rad)),
                    cy + (float) (labelRadius * Math.sin(rad)), labelPaint);
        }
    }
}
