/*
 * Draws an animated vertical bar chart of up to five scores, with date, year and score labels, and
 * reports taps on bars. setChartData needs the view size from onSizeChanged. It turns each
 * ChartValue into a ModelChart holding start, end, putt and hit-area geometry, then posts
 * mAnimatorBar. That runnable grows the bars one after another and calls ChartViewListener when
 * the last one finishes. onDraw paints every bar at its current animation point, adding labels
 * only to finished bars. dispatchTouchEvent highlights a pressed bar and, on release, passes its
 * score bank to the onClickBarChart listener or reports a tap outside the bars.
 */
package jp.co.fennevo.reserve.score.presentation.common.customview.chart;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import jp.co.fennevo.reserve.score.R;

/**
 * ChartView
 */
public class ChartView extends View {
    /**
     * Bar geometry and paint per value, rebuilt by setChartData and shared by the animator, onDraw
     * and touch handling.
     */
    public ArrayList<ModelChart> mModelList = new ArrayList<>();
    public ArrayList<PuttValue> mPuttList = new ArrayList<>();
    /**
     * Pixel offsets set in setChartData: mMarginScore is the first bar's left edge plus 5dp.
     * mMarginPutt is that edge plus 10dp, unless some bar has a putt, in which case it becomes
     * that bar's left edge. mMarginPuttBottom is that bar's putt point height above the bottom.
     */
    public int mMarginPutt = 0, mMarginPuttBottom = 0, mMarginScore = 0;
    /**
     * Index of the bar currently growing; reset to 0 by setChartData and advanced by mAnimatorBar,
     * with a value equal to the list size meaning every bar is done.
     */
    public int mChartPost;
    public onClickBarChart onClickChartListener;
    public ChartViewListener chartViewListener;
    /**
     * Context
     */
    private Context mContext;
    /**
     * Paint for score bar
     */
    private Paint mBarPaint, mPuttPain;
    private Paint mTextPain;
    /**
     * Set only in onSizeChanged, so setChartData computes zero-width bars at the top edge if it is
     * called before the first layout.
     */
    private int mWidthView = 0, mHeightView = 0;
    /**
     * Center x of the next bar, advanced by one step per bar in setChartData.
     */
    private float mX = 0;
    /**
     * Gates onDraw; stays false until the first animation tick or setmIsDraw(true).
     */
    private boolean mIsDraw = false;
    private Handler mHandlerBar = new Handler();
    /**
     * Check is inside
     */
    boolean isInside = false;

    /**
     * index of the first bar chart that has a putt
     */
    private int mIndexFirstPutt = -1;
    /**
     * Each tick moves the current bar's top up by one thirtieth of its full height, so a bar takes
     * about 30 ticks. When the top reaches or passes its end point it is snapped there and the
     * next bar starts, so bars grow strictly one after another.
     */
    private Runnable mAnimatorBar = new Runnable() {
        @Override
        public void run() {
            if (mChartPost < mModelList.size()) {
                if (mModelList.get(mChartPost).getAnimPoint().y > mModelList.get(mChartPost).getEndPoint().y) {
                    float delta = Math.abs(mModelList.get(mChartPost).getEndPoint().y - mModelList.get(mChartPost).getStartPoint().y);
                    mModelList.get(mChartPost).setAnimPoint(new PointF(mModelList.get(mChartPost).getAnimPoint().x, mModelList.get(mChartPost).getAnimPoint().y - delta / 30));
                }
                // The equal start and end check handles a score of 0: delta is then 0 and the bar
                // would never move, so without snapping the animation would repeat forever on the
                // same bar.
                if (!(mModelList.get(mChartPost).getAnimPoint().y > mModelList.get(mChartPost).getEndPoint().y)
                        || mModelList.get(mChartPost).getEndPoint().y == mModelList.get(mChartPost).getStartPoint().y) {
                    mModelList.get(mChartPost).setAnimPoint(mModelList.get(mChartPost).getEndPoint());
                    mChartPost++;
                }
                // Reposts itself after 1 ms while bars remain; the real rate is bound by the
                // message queue and redraws.
                mHandlerBar.postDelayed(this, 1);
            } else {
                // Reached only once every bar is complete; no further post is made, so the loop
                // stops here.
                if (chartViewListener != null) {
                    chartViewListener.callback(true);
                }
            }
            // Set on every tick, including the final one, so the finished chart is redrawn with
            // labels.
            mIsDraw = true;
            invalidate();
        }
    };

    /**
     * Constructor
     *
     * @param context Context
     */
    public ChartView(Context context) {
        super(context);
        this.mContext = context;

        init();
    }

    /**
     * Constructor
     *
     * @param context Context
     * @param attrs   AttributeSet
     */
    public ChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    /**
     * Constructor
     *
     * @param context      Context
     * @param attrs        AttributeSet
     * @param defStyleAttr defStyleAttr
     */
    public ChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    /**
     * Lets callers hide or show the bars in onDraw without touching the data.
     */
    public void setmIsDraw(boolean mIsDraw) {
        this.mIsDraw = mIsDraw;
    }

    /**
     * A null or empty list returns without changes, leaving the previous bars and never calling
     * the listener, though the listener field is still replaced.
     */
    public void setChartData(ArrayList<ChartValue> mList, ChartViewListener chartViewListener) {
        this.chartViewListener = chartViewListener;
        if (mList != null && mList.size() > 0) {
            mModelList.clear();
            mChartPost = 0;
            mIndexFirstPutt = -1;
            mMarginPuttBottom = 0;
            // Putt circle radius from resources, used both to reserve headroom and to clamp putt
            // points.
            int circleRadiusPutt = mContext.getResources().getInteger(R.integer.circle_radius_putt);
            float mStrokeEndPosition = 0;
            /**
             * set width of bar
             */
            float nWidthBar = mWidthView / 5.4f;
            // Bar width is width / 5.4 and the step between centers is 1.1 widths, so five bars
            // starting at half a width fill the view exactly: width 540 gives bars 100 wide,
            // centers 50, 160, 270, 380, 490, and a last right edge of 540.
            mBarPaint.setStrokeWidth(nWidthBar);

            /**
             * Max score
             */
            int mMaxScore = mList.get(0).getScore();

            /**
             * find max score
             */
            for (int i = 0; i < mList.size(); i++) {
                if (mMaxScore < mList.get(i).getScore()) {
                    mMaxScore = mList.get(i).getScore();
                }
            }

            /**
             * index of the first value that has a putt
             */
            for (int i = 0; i < mList.size(); i++) {
                // Only the first positive putt is recorded; it chooses which bar defines
                // mMarginPutt and mMarginPuttBottom.
                if (mList.get(i).getPutt() > 0) {
                    mIndexFirstPutt = i;
                    break;
                }
            }

            // If any putt equals the highest score, the scale height shrinks by the circle radius
            // so a putt circle at the top still fits; otherwise the full height is used.
            for (ChartValue model : mList) {
                if (mMaxScore == model.getPutt()) {
                    mStrokeEndPosition = circleRadiusPutt;
                    break;
                }
                mStrokeEndPosition = 0;
            }

            /**
             * Step between bars
             */
            float marginEndBar = mBarPaint.getStrokeWidth() + (mBarPaint.getStrokeWidth() / 10);
            /**
             * point start, end of line
             */
            int mCountScore = mList.size();
            // For one to four bars the first center is chosen so the group is symmetric about the
            // middle, e.g. two bars 100 wide on width 540 sit at 215 and 325, each 55 from the
            // center.
            switch (mCountScore) {
                case 1:
                    mX = mWidthView / 2.0f;
                    break;
                case 2:
                    mX = (mWidthView / 2.0f) - (mBarPaint.getStrokeWidth() / 20) - (mBarPaint.getStrokeWidth() / 2);
                    break;
                case 3:
                    mX = mWidthView / 2.0f - marginEndBar;
                    break;
                case 4:
                    mX = (mWidthView / 2.0f) - (mBarPaint.getStrokeWidth() / 20) - (mBarPaint.getStrokeWidth() / 2) - marginEndBar;
                    break;
                case 5:
                    mX = mBarPaint.getStrokeWidth() / 2;
                    break;
            }
            // Initial margins from the first bar's left edge; mMarginPutt may be replaced below by
            // the first bar with a putt.
            mMarginPutt = (int) ((mX - (mBarPaint.getStrokeWidth() / 2)) + dpToPx(mContext, 10));
            mMarginScore = (int) ((mX - (mBarPaint.getStrokeWidth() / 2)) + dpToPx(mContext, 5));
            // Heights scale linearly to the maximum score: with height 300, no reserved radius and
            // a maximum of 100, a score of 80 ends at y = 300 - 80*300/100 = 60.
            for (int i = 0; i < mList.size(); i++) {
                ChartValue model = mList.get(i);
                ModelChart modelPaint = new ModelChart();
                modelPaint.setValue(model);
                /**
                 * Start point
                 */
                PointF mPointStart = new PointF(mX, mHeightView);
                /**
                 * End point
                 */
                PointF mPointEnd = new PointF(mX, mHeightView - ((model.getScore() * (mHeightView - mStrokeEndPosition)) / mMaxScore));
                /**
                 * Putt point
                 */
                PointF mPuttPoint = new PointF(mX, mHeightView - ((model.getPutt() * (mHeightView - mStrokeEndPosition)) / mMaxScore));
                // Keeps the whole putt circle above the bottom edge.
                if (mPuttPoint.y + circleRadiusPutt > mHeightView) {
                    mPuttPoint.y = mHeightView - circleRadiusPutt;
                }
                // Then keeps it below the bar top; applied second, this wins when a tall putt
                // meets a short bar, so the circle may then cross the bottom.
                if (mPuttPoint.y - circleRadiusPutt < mPointEnd.y) {
                    mPuttPoint.y = mPointEnd.y + circleRadiusPutt;
                }

                /**
                 * set point
                 */
                modelPaint.setStartPoint(mPointStart);
                modelPaint.setEndPoint(mPointEnd);
                modelPaint.setPuttPoint(mPuttPoint);
                // Animation starts 5 px below the view, so nothing is visible before the first
                // tick.
                modelPaint.setAnimPoint(new PointF(mX, mHeightView + 5));
                /**
                 * Rectangle area
                 */
                RectF rectF = new RectF();
                // The hit area covers the bar's full final height even while it is still growing.
                rectF.left = mX - (mBarPaint.getStrokeWidth() / 2);
                rectF.top = mPointEnd.y;
                rectF.right = mX + (mBarPaint.getStrokeWidth() / 2);
                rectF.bottom = mPointStart.y;
                modelPaint.setmRect(rectF);
                modelPaint.setScoreBank(model.getScoreBank());
                // Each bar gets its own Paint so one can be highlighted on touch without affecting
                // the others.
                modelPaint.mPaint.setStyle(Paint.Style.FILL);
                modelPaint.mPaint.setColor(Color.argb(229, 45, 126, 17));
                modelPaint.mPaint.setAntiAlias(true);
                modelPaint.mPaint.setDither(true);
                modelPaint.mPaint.setStrokeWidth(mBarPaint.getStrokeWidth());
                mModelList.add(modelPaint);
                /**
                 * get margin left and bottom of the first putt
                 */
                if (i == mIndexFirstPutt) {
                    // For the first bar with a putt, the margin is its left edge without the 10dp
                    // offset.
                    mMarginPutt = (int) (mX - (mBarPaint.getStrokeWidth() / 2));
                    mMarginPuttBottom = (int) (mHeightView - mPuttPoint.y);
                }
                mX += marginEndBar;
            }
            // Cancels any running animation before restarting, so two loops never advance
            // mChartPost together.
            mHandlerBar.removeCallbacks(mAnimatorBar);
            mHandlerBar.post(mAnimatorBar);

        }
    }

    /**
     * init
     */
    void init() {
        /**
         * Paint for bar
         */
        mBarPaint = new Paint();
        // mBarPaint mainly carries the bar width set in setChartData; bars are drawn with each
        // ModelChart's own paint.
        mBarPaint.setStyle(Paint.Style.FILL);
        mBarPaint.setColor(Color.argb(229, 45, 126, 17));
        mBarPaint.setAntiAlias(true);
        mBarPaint.setDither(true);
        /**
         * Paint for putt
         */
        mPuttPain = new Paint();
        mPuttPain.setStyle(Paint.Style.FILL);
        mPuttPain.setColor(Color.WHITE);
        mPuttPain.setStrokeWidth(mContext.getResources().getInteger(R.integer.line_width));
        mPuttPain.setAntiAlias(true);
        mPuttPain.setDither(true);
        /**
         * Paint for date, year, score
         */
        mTextPain = new Paint();
        mTextPain.setStyle(Paint.Style.FILL);
        mTextPain.setColor(Color.WHITE);
        mTextPain.setAntiAlias(true);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only stores the size; existing bars are not recomputed, so setChartData has to be called
        // again after a resize to refit them.
        mWidthView = w;
        mHeightView = h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mIsDraw) {
            for (int i = 0; i < mModelList.size(); i++) {
                drawBar(canvas, mModelList.get(i));
            }
        }
    }

    /**
     * The bar is a line from the bottom to the current animation point whose stroke width equals
     * the bar width.
     */
    private void drawBar(Canvas canvas, ModelChart item) {
        /**
         * Draw bar
         */
        canvas.drawLine(item.getStartPoint().x, item.getStartPoint().y, item.getAnimPoint().x, item.getAnimPoint().y, item.mPaint);
        /**
         * Draw text date when animation complete
         */
        if (item.getAnimPoint().y <= item.getEndPoint().y) {
            // Labels appear only once the bar has reached its end point. The date sits one text
            // height above the bottom, falling back to 20 px when its bounds are empty. The year
            // sits one text height above that, and the score sits 10 px plus its height below the
            // bar top.
            mTextPain.setTextAlign(Paint.Align.CENTER);
            mTextPain.setTextSize(toDimensionTextSize(mContext, 11));
            Rect rectD = new Rect();
            mTextPain.getTextBounds(item.getValue().getDate(), 0, item.getValue().getDate().length(), rectD);
            PointF mPointD = new PointF(item.getStartPoint().x, mHeightView - (rectD.height() == 0 ? 20 : rectD.height()));
            drawTextPoint(canvas, item.getValue().getDate(), mPointD, mTextPain);

            /**
             * Draw text year when animation complete
             */
            mTextPain.setTextSize(toDimensionTextSize(mContext, 11));
            Rect rectY = new Rect();
            mTextPain.getTextBounds(item.getValue().getYear(), 0, item.getValue().getYear().length(), rectY);
            PointF mPointY = new PointF(item.getStartPoint().x, mPointD.y - rectY.height());
            drawTextPoint(canvas, item.getValue().getYear(), mPointY, mTextPain);

            /**
             * Draw text score when animation complete
             */
            mTextPain.setTextSize(toDimensionTextSize(mContext, 18));
            Rect rectS = new Rect();
            String mScore = item.getValue().getScore() + "";
            mTextPain.getTextBounds(mScore, 0, mScore.length(), rectS);
            PointF mPointS = new PointF(item.getStartPoint().x, (item.getEndPoint().y + rectS.height()) + 10);
            drawTextPoint(canvas, mScore, mPointS, mTextPain);
        }
    }

    /**
     * to text size
     */
    private float toDimensionTextSize(Context context, float sizeInSP) {
        // Converts sp to pixels, using system resources when no context is given.
        final Resources r;
        if (context == null) {
            r = Resources.getSystem();
        } else {
            r = context.getResources();
        }
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sizeInSP,
                r.getDisplayMetrics());
    }

    /**
     * draw text
     */
    private void drawTextPoint(Canvas canvas, String text, PointF point, Paint paint) {
        // Shifts the baseline down by half the text bounds height, so the given point is roughly
        // the text's vertical middle.
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        canvas.drawText(text, point.x, point.y + rect.height() / 2.0f, paint);
    }

    /**
     * The cast truncates, so fractional pixels are dropped.
     */
    private int dpToPx(Context context, float input) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                input, context.getResources().getDisplayMetrics());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning true for the down event without calling super keeps the rest of the gesture
        // coming to this view.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                for (int i = 0; i < mModelList.size(); i++) {
                    // Bar rects are float, but the touch point is truncated to int before the hit
                    // test.
                    if (mModelList.get(i).getmRect().contains((int) ev.getX(), (int) ev.getY())) {
                        mModelList.get(i).mPaint.setColor(Color.argb(255, 45, 126, 17));
                        invalidate();
                        isInside = true;
                        break;
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                /** remove selected bar */
                for (int i = 0; i < mModelList.size(); i++) {
                    // Every release restores the normal translucent color on all bars.
                    mModelList.get(i).mPaint.setColor(Color.argb(229, 45, 126, 17));
                    invalidate();
                }
                /** open detail */
                if (isInside) {
                    // A release is reported only if both the press and the release hit a bar; the
                    // bar under the release is the one reported, which may differ from the pressed
                    // one. setOnClickChartListener has to be called before taps arrive.
                    for (int i = 0; i < mModelList.size(); i++) {
                        if (mModelList.get(i).getmRect().contains((int) ev.getX(), (int) ev.getY())) {
                            onClickChartListener.selectionBar(mModelList.get(i).getScoreBank());
                            isInside = false;
                            break;
                        }
                    }
                    // Cleared even when the release misses every bar, so no callback fires for
                    // that tap.
                    isInside = false;
                } else {
                    // Any press that missed all bars ends as an outside tap.
                    onClickChartListener.selectionOutsizeBar();
                }
                break;
        }
        // Other actions, such as moves, go to the default handling.
        return super.dispatchTouchEvent(ev);
    }

    public void setOnClickChartListener(onClickBarChart onClickChartListener) {
        this.onClickChartListener = onClickChartListener;
    }

}
