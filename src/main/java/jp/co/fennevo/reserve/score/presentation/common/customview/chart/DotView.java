/*
 * Draws an animated chart overlay from a list of score and putt values. setChartData lays out up
 * to five columns across the view's width and stores each column's points in mModelList. It then
 * builds line segments into mListPath through setPath(), posts mAnimatorLine to copy putts into
 * mPuttList on a timer, and starts an ObjectAnimator that drives mProgress through setPercentage.
 * onDraw only reads these lists and paints nothing until the first timer tick sets mIsDraw.
 * onSizeChanged must run before setChartData, since every position comes from the stored view
 * size.
 */
package jp.co.fennevo.reserve.score.presentation.common.customview.chart;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;

import jp.co.fennevo.reserve.score.R;

public class DotView extends View {
    /**
     * One entry per chart value with its computed points; setChartData appends to it without
     * clearing it.
     */
    public ArrayList<ModelChart> mModelList = new ArrayList<>();
    /**
     * Putts revealed so far; mAnimatorLine adds one entry per tick until it matches mModelList,
     * and onDraw draws only these.
     */
    public ArrayList<PuttValue> mPuttList = new ArrayList<PuttValue>();
    /**
     * Line segments built by setPath(), each joining up to five consecutive positive putts.
     */
    public ArrayList<ObjectPath> mListPath = new ArrayList<>();
    /**
     * mBarPaint is never drawn with; its stroke width serves as the column width for layout.
     */
    private Paint mBarPaint, mPuttPain;
    private int mWidthView = 0, mHeightView = 0;
    private float mXPoint = 0;
    /**
     * Stays false until the first animator tick, so onDraw paints nothing before then.
     */
    private boolean mIsDraw = false;
    /**
     * Created on the constructing thread, so every tick runs on that thread's looper.
     */
    private Handler mHandlerLine = new Handler();
    private Paint mPaint;
    /**
     * Line reveal fraction from 0 to 1, set through setPercentage by the ObjectAnimator.
     */
    private float mProgress = 0;
    private float mPathLength = 0;
    private Context mContext;
    /**
     * Count of positive putts, used to pace the reveal ticks.
     */
    private int mNumbValidPutt;
    /**
     * Each run copies the next model's putt into mPuttList and reposts itself until both lists
     * have the same size. A positive putt followed by another positive putt, or ending the list,
     * waits 1350 ms divided by one less than the valid count, which matches the 1350 ms line
     * animation; five valid putts give 1350/4 = 337 ms with integer division. Zero putts, and a
     * positive putt followed by a zero, are reposted with no delay.
     */
    private Runnable mAnimatorLine = new Runnable() {
        @Override
        public void run() {
            boolean isPost = false;
            boolean lastModel = true;
            if (mPuttList.size() < mModelList.size()) {
                isPost = true;
                PuttValue model = new PuttValue();
                int indexModel = mPuttList.size();
                model.setPutt(mModelList.get(indexModel).getValue().getPutt());
                model.setPuttPoint(mModelList.get(indexModel).getPuttPoint());
                mPuttList.add(model);

                if(model.getPutt() > 0) {
                    if(indexModel + 1 >= mModelList.size() || mModelList.get(indexModel + 1).getValue().getPutt() > 0) {
                        lastModel = true;
                    } else {
                        lastModel = false;
                    }
                } else {
                    lastModel = false;
                }
            }

            if (isPost){
                if(lastModel) {
                    if (mNumbValidPutt > 1) {
                        mHandlerLine.postDelayed(this, 1350 / (mNumbValidPutt - 1));
                    } else {
                        mHandlerLine.postDelayed(this, 1350);
                    }
                } else {
                    mHandlerLine.postDelayed(this, 0);
                }
            }
            // Set on every run, including the last one that posts nothing, so the finished list is
            // drawn.
            mIsDraw = true;
            invalidate();
        }
    };

    public DotView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        init();
    }

    public DotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public DotView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    /**
     * Matched by the ObjectAnimator's "percentage" property name; values outside 0 to 1 throw.
     */
    public void setPercentage(float percentage) {
        if (percentage < 0.0f || percentage > 1.0f) {
            throw new IllegalArgumentException("setPercentage not between 0.0f and 1.0f ");
        }
        mProgress = percentage;
        invalidate();
    }

    /**
     * Only stores the measured length; onDraw overwrites mPathLength for each segment, so this
     * mainly gives it a starting value (0 for the empty path passed by init).
     */
    public void setPath(Path path) {
        PathMeasure measure = new PathMeasure(path, false);
        mPathLength = measure.getLength();
    }

    /**
     * Starts a segment at each index i where models i and i+1 both have positive putts, and
     * extends it through up to three more consecutive positive putts. The segment records indices
     * i+1 onward, not i, and is dropped if any recorded index already belongs to a listed segment.
     * With five positive putts, i=0 gives one path 0→4 with indices 1 to 4, and i=1..3 overlap it
     * and are dropped; with a zero at index 2, i=0 gives 0→1 and i=3 gives 3→4.
     */
    public void setPath() {
        if (mModelList.size() > 0) {

            for (int i = 0; i < mModelList.size(); i++) {
                ModelChart model1 = mModelList.get(i);
                ModelChart model2 = ((i+1) < mModelList.size()) ? mModelList.get(i+1) : null;
                ModelChart model3 = ((i+2) < mModelList.size()) ? mModelList.get(i+2) : null;
                ModelChart model4 = ((i+3) < mModelList.size()) ? mModelList.get(i+3) : null;
                ModelChart model5 = ((i+4) < mModelList.size()) ? mModelList.get(i+4) : null;

                if (model1.getValue().getPutt() > 0 &&  model2 != null && model2.getValue().getPutt() > 0) {
                    Path path = new Path();
                    path.moveTo(model1.getPuttPoint().x, model1.getPuttPoint().y);
                    path.lineTo(model2.getPuttPoint().x, model2.getPuttPoint().y);

                    // Each further point is added only while the chain of positive putts is
                    // unbroken.
                    boolean isModel3 = model3 != null && model3.getValue().getPutt() > 0;
                    boolean isModel4 = false;
                    boolean isModel5 = false;

                    if (isModel3) {
                        path.lineTo(model3.getPuttPoint().x, model3.getPuttPoint().y);

                         isModel4 = model4 != null && model4.getValue().getPutt() > 0;

                        if (isModel4) {
                            path.lineTo(model4.getPuttPoint().x, model4.getPuttPoint().y);

                             isModel5 = model5 != null && model5.getValue().getPutt() > 0;

                            if (isModel5) {
                                path.lineTo(model5.getPuttPoint().x, model5.getPuttPoint().y);
                            }
                        }
                    }

                    // This length becomes the dash interval in onDraw, so the sweep covers exactly
                    // this path.
                    PathMeasure measure = new PathMeasure(path, false);
                    float lengthPath = measure.getLength();

                    // the start point is not recorded, so a later path may begin at this path's last point
                    ObjectPath objPath = new ObjectPath(path, lengthPath);
                    objPath.addIndex(i+1);
                    if (isModel3) {
                        objPath.addIndex(i+2);
                    }
                    if (isModel4) {
                        objPath.addIndex(i+3);
                    }
                    if (isModel5) {
                        objPath.addIndex(i+4);
                    }
                    // Overlap test against the indices of every segment already listed.
                    boolean isNew = true;
                    for (ObjectPath item : mListPath) {
                        if (item != null) {
                            for (int index : item.listIndex) {
                                boolean contaiItem = false;
                                for (int newIndex : objPath.listIndex) {
                                    if (index == newIndex) {
                                        contaiItem = true;
                                        break;
                                    }
                                }
                                if (contaiItem) {
                                    isNew = false;
                                }
                            }
                        }
                    }
                    if (isNew) {
                        mListPath.add(objPath);
                        invalidate();
                    }
                }
            }
        }
    }


    public void setmIsDraw(boolean mIsDraw) {
        this.mIsDraw = mIsDraw;
    }

    /**
     * set Data to draw bar char and putt
     *
     * @param mList the element of char
     */
    public void setChartData(ArrayList<ChartValue> mList) {
        // Null or empty input is ignored and leaves the view as it was.
        if (mList != null && mList.size() > 0) {

            /** set width of bar chart and calculator x of position start*/
            mBarPaint.setStrokeWidth((float) mWidthView / 5.4f);
            // The clamping radius comes from an integer resource, separate from the dimension
            // radius that onDraw draws with.
            float puttRadius = mContext.getResources().getInteger(R.integer.circle_radius_putt);

            // The tallest score sets the vertical scale.
            int heightChart = mList.get(0).getScore();

            /** Get max Height bar chart */
            for (int i = 0; i < mList.size(); i++) {
                if (heightChart < mList.get(i).getScore()) {
                    heightChart = mList.get(i).getScore();
                }
            }

            /** Reserve room for the putt circle when a putt reaches the max height */
            float puttMax = 0;
            // Only a putt exactly equal to the tallest score reserves room; the usable height then
            // shrinks by that radius.
            for (ChartValue item : mList) {
                if (heightChart == item.getPutt()) {
                    puttMax = mContext.getResources().getInteger(R.integer.circle_radius_putt);
                    break;
                }
            }

            /** Space between two bar */
            float space = mBarPaint.getStrokeWidth() + (mBarPaint.getStrokeWidth() / 10);

            /** Calculator Positon X Start Bar by number of element in Chart */
            switch (mList.size()) {
                // The start x centres the columns: width 540 gives column width 100 and space 110,
                // so three values start at 270-110=160 (160, 270, 380) and five start at 50 (50 to
                // 490). With more than five values, mXPoint keeps its previous value.
                case 1:
                    mXPoint = (float) mWidthView / 2;
                    break;
                case 2:
                    mXPoint = (float) mWidthView / 2 - (mBarPaint.getStrokeWidth() / 20) - mBarPaint.getStrokeWidth() / 2;
                    break;
                case 3:
                    mXPoint = (float) mWidthView / 2 - space;
                    break;
                case 4:
                    mXPoint = (float) mWidthView / 2 - (mBarPaint.getStrokeWidth() / 20) - (mBarPaint.getStrokeWidth() / 2) - space;
                    break;
                case 5:
                    mXPoint = mBarPaint.getStrokeWidth() / 2;
                    break;
                default:
                    break;
            }

            for (int i = 0; i < mList.size(); i++) {
                ChartValue subItem = mList.get(i);

                ModelChart item = new ModelChart();
                item.setValue(subItem);
                PointF pointStart = new PointF(mXPoint, mHeightView);
                // Scores map linearly onto the height as y = height - score*(height -
                // puttMax)/tallest; height 300, tallest 10 and score 5 give y 150.
                PointF pointEndBar = new PointF(mXPoint, mHeightView - (subItem.getScore()) * (mHeightView - puttMax) / (float) heightChart);
                PointF pointPutt = new PointF(mXPoint, mHeightView - (subItem.getPutt()) * (mHeightView - puttMax) / (float) heightChart);

                // Keeps the putt circle inside the bottom edge.
                if ((pointPutt.y + puttRadius) > mHeightView) {
                    pointPutt.y = mHeightView - puttRadius;
                }

                // Then keeps the circle's top below the column top; because it runs second, it
                // wins when both clamps apply.
                if ((pointPutt.y - puttRadius) < pointEndBar.y) {
                    pointPutt.y = pointEndBar.y + puttRadius;
                }

                item.setStartPoint(pointStart);
                item.setEndPoint(pointEndBar);
                item.setPuttPoint(pointPutt);
                // Starts just below the bottom edge.
                item.setAnimPoint(new PointF(mXPoint, mHeightView + 5));

                mModelList.add(item);
                /** Loop and set size element in true Position */
                mXPoint = mXPoint + space;
            }

            mNumbValidPutt = getNumPuttValid();
            // Removing pending ticks first keeps a repeated call from running two tick chains at
            // once.
            mHandlerLine.removeCallbacks(mAnimatorLine);
            mHandlerLine.post(mAnimatorLine);
            if (mModelList.size() > 0) {
                // Segments are rebuilt from the whole model list.
                mListPath.clear();
                setPath();
                // The name "percentage" resolves to setPercentage, animating mProgress from 0 to 1
                // over the same 1350 ms that paces the putt ticks.
                ObjectAnimator animator = ObjectAnimator.ofFloat(DotView.this, "percentage", 0.0f, 1.0f);
                animator.setDuration(1350);
                animator.setInterpolator(new LinearInterpolator());
                animator.start();
                invalidate();
            }
        }
    }

    /**
     * mPaint is a white stroke paint for the segments; mPuttPain fills the circles and later also
     * draws the numbers.
     */
    void init() {
        mBarPaint = new Paint();
        mBarPaint.setStyle(Paint.Style.FILL);
        mBarPaint.setColor(Color.argb(229, 45, 126, 17));
        mBarPaint.setAntiAlias(true);
        mBarPaint.setDither(true);

        mPuttPain = new Paint();
        mPuttPain.setStyle(Paint.Style.FILL);
        mPuttPain.setColor(Color.WHITE);
        mPuttPain.setStrokeWidth(mContext.getResources().getInteger(R.integer.line_width));
        mPuttPain.setAntiAlias(true);
        mPuttPain.setDither(true);

        mPaint = new Paint();
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mContext.getResources().getDimension(R.dimen.line_width));
        mPaint.setAntiAlias(true);
        setPath(new Path());
    }

    /**
     * The stored size is read only by setChartData; points already computed are not redone on
     * resize.
     */
    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        mWidthView = width;
        mHeightView = height;
    }

    /**
     * Draw canvas
     *
     * @param canvas : the canvas to draw on
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (mIsDraw) {

            for (ObjectPath item : mListPath) {
                mPathLength = item.mLengthPath;
                // A dash and a gap each as long as the path, shifted by the unrevealed length: at
                // progress 0 the path shows only gap, and at 1 it is solid; a length of 200 at
                // progress 0.25 shows its first 50.
                float[] dashPath = new float[]{mPathLength, mPathLength};
                float offset = mPathLength - (mProgress * mPathLength);
                DashPathEffect mDash = new DashPathEffect(dashPath, offset);
                mPaint.setPathEffect(mDash);
                canvas.drawPath(item.mPath, mPaint);
            }

            for (int i = 0; i < mPuttList.size(); i++) {
                PuttValue countItem = mPuttList.get(i);
                // Zero or negative putts get no circle and no number.
                if (countItem.getPutt() > 0) {
                    mPuttPain.setColor(Color.WHITE);
                    canvas.drawCircle(countItem.getPuttPoint().x, (countItem.getPuttPoint().y),
                            mContext.getResources().getDimension(R.dimen.circle_radius_putt), mPuttPain);
                    mPuttPain.setColor(Color.BLACK);
                    mPuttPain.setTextAlign(Paint.Align.CENTER);
                    mPuttPain.setTextSize(toDimensionTextSize(mContext, 13));
                    drawTextPoint(canvas, countItem.getPutt() + "", countItem.getPuttPoint(), mPuttPain);
                }
            }
        }
    }
    /**
     * Converts sp to pixels, falling back to system metrics when no context is given.
     */
    private float toDimensionTextSize(final Context context, final float textSize) {
        Resources r = context == null ? Resources.getSystem() : context.getResources();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, r.getDisplayMetrics());
    }
    private void drawTextPoint(Canvas canvas, String s, PointF pointF, Paint paint) {
        Rect bounds = new Rect();
        // Bounds are measured with mPuttPain, which is also the paint onDraw passes in.
        mPuttPain.getTextBounds(s, 0, s.length(), bounds);

        // calculate to draw text in center of putt circle
        float y = pointF.y + (bounds.height() / 2.0f);
        // The x stays at the circle centre because onDraw sets CENTER alignment on the paint.
        canvas.drawText(s, pointF.x, y, paint);
    }

    /**
     * A segment with its measured length and the model indices it covers after its start point.
     */
    private static class ObjectPath {
        public Path mPath;
        public float mLengthPath;
        public ArrayList<Integer> listIndex = new ArrayList<>();

        public ObjectPath(Path path, float lengthPath) {
            this.mPath = path;
            this.mLengthPath = lengthPath;
        }

        public void addIndex(int i) {
            listIndex.add(i);
        }
    }

    /**
     * Empties each segment's path in place so later draws show no lines; circles in mPuttList are
     * still drawn.
     */
    public void clearCanvas() {
        for (ObjectPath item : mListPath) {
            item.mPath.reset();
        }
        invalidate();
    }

    /**
     * Counts the models with a positive putt.
     */
    private int getNumPuttValid() {
        int sum = 0;
        for (ModelChart item : mModelList) {
            if (item.getValue().getPutt() > 0) {
                sum++;
            }
        }
        return sum;
    }
}
