/*
 * Draws a background ellipse over the lower half of the view, a filled ellipse concentric with it
 * that grows by animation, and a flag bitmap near the top. setDataChart turns a percentage from
 * the list into target radii mLeft and mTop. It then restarts mAnimatorBar, which grows mChartLeft
 * and mChartTop a step per post and invalidates the view so onDraw picks up the new size. The
 * targets scale with widthView and heightView, which are set only in onSizeChanged, so data
 * applied before layout produces zero targets.
 */
package jp.co.fennevo.reserve.score.presentation.common.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Handler;
import android.view.View;

import java.util.ArrayList;

import jp.co.fennevo.reserve.score.R;

public class ParGraphView extends View {

    private Context mContext;
    /**
     * Point x, y center.
     */
    private PointF mPointCenter = new PointF();

    private Bitmap bm_Flag;
    private PointF mHolePoint = new PointF();
    /**
     * This Handler has no Looper argument, so it binds to the looper of the thread that constructs
     * the view.
     */
    private Handler mHandlerBar = new Handler();

    int widthView;
    int heightView;
    RectF mRectZero;
    /**
     * Target horizontal radius of the chart oval
     */
    float mLeft = 0;
    /**
     * Target vertical radius of the chart oval
     */
    float mTop = 0;
    /**
     * Currently drawn horizontal radius of the chart oval
     */
    public float mChartLeft = 0f;
    /**
     * Currently drawn vertical radius of the chart oval
     */
    public float mChartTop = 0f;
    ArrayList<Float> mAverageList = new ArrayList<>();
    boolean mIsParOn = true;

    public ParGraphView(Context context, ArrayList<Float> averageList) {
        super(context);
        mAverageList = averageList;
        initView(context);
    }

    private void initView(Context context) {
        this.mContext = context;
        bm_Flag = BitmapFactory.decodeResource(context.getResources(), R.drawable.par_flag);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mPointCenter.x = (float) w / 2;
        mPointCenter.y = (float) h / 2;

        widthView = w;
        heightView = h;

        mHolePoint.x = (float) w / 2;
        // x = w/2 and y = 3h/4 is the centre of the background oval, which spans h/2..h, so the
        // animated oval is drawn concentric with it.
        mHolePoint.y = (float) h / 4 * 3;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#E6E6E6"));
        // The background radii are w/2 and h/4. The targets in setDataChart use the same halves
        // scaled by a percentage: with w = h = 400 and 50 percent, the background radii are 200
        // and 100, and the chart targets are 100 and 50.
        canvas.drawOval(new RectF(0, heightView / 2, widthView, heightView), paint);

        paint.setStyle(Paint.Style.FILL);
        // The fill colour follows the mode last passed to setDataChart, which is par mode until
        // then.
        paint.setColor(mIsParOn ? Color.parseColor("#00ABEB") : Color.parseColor("#79D49B"));

        RectF mRectChart = new RectF(mHolePoint.x - mChartLeft, mHolePoint.y - mChartTop, mHolePoint.x +
                mChartLeft, mHolePoint.y + mChartTop);
        canvas.drawOval(mRectChart, paint);
        // The flag is centred horizontally and placed 30 pixels from the top, independent of the
        // chart size.
        float left = mPointCenter.x - (bm_Flag.getWidth() / 2f);
        float top = 30;
        canvas.drawBitmap(bm_Flag, left, top, paint);
    }

    /**
     * Removes any pending animation step before zeroing the radii, so a queued run cannot grow the
     * oval again.
     */
    public void clearData() {
        mHandlerBar.removeCallbacks(mAnimatorBar);
        mChartLeft = 0;
        mChartTop = 0;
        invalidate();

    }

    /**
     * k keeps the drawn oval in the target aspect ratio. Each step adds about 2 pixels
     * horizontally and 2k vertically, then reposts after 1 ms until mChartLeft reaches mLeft. For
     * example, mLeft = 100 and mTop = 50 give k = 0.5 and 50 steps, ending at about 100.005 by
     * 50.0025, so it can overshoot by a fraction of a step.
     */
    private Runnable mAnimatorBar = new Runnable() {
        @Override
        public void run() {
            float k = mTop / mLeft;
            if (mChartLeft < mLeft) {
                mChartLeft += 2.0001f;
                mChartTop += k * 2.0001f;
                mHandlerBar.postDelayed(this, 1);
            }
            invalidate();
        }
    };

    /**
     * A null list is ignored. Otherwise the list must have at least seven entries, because index 5
     * is the par percentage and index 6 the bogey percentage. The flag picks which entry is used
     * and the fill colour. Radii restart from zero, and pending steps are removed before posting,
     * so only one animation chain runs.
     */
    public void setDataChart(ArrayList<Float> averageList, boolean isCalcScoreByPar) {
        if (averageList == null) return;
        float aLeftPar = averageList.get(5);
        float aLeftBogey = averageList.get(6);
        mIsParOn = isCalcScoreByPar;
        if (mIsParOn) {
            mLeft = (float) widthView / 2 * aLeftPar / 100;
            mTop = (float) heightView / 4 * aLeftPar / 100;
        } else {
            mLeft = (float) widthView / 2 * aLeftBogey / 100;
            mTop = (float) heightView / 4 * aLeftBogey / 100;
        }

        mChartLeft = 0f;
        mChartTop = 0f;
        mHandlerBar.removeCallbacks(mAnimatorBar);
        mHandlerBar.post(mAnimatorBar);
        invalidate();

    }
}
