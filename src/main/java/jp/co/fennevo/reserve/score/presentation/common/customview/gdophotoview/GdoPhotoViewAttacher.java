package jp.co.fennevo.reserve.score.presentation.common.customview.gdophotoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import jp.co.fennevo.reserve.score.presentation.common.customview.gdophotoview.animation.Animated;
import jp.co.fennevo.reserve.score.presentation.common.customview.gdophotoview.animation.AnimatedScaleRunnable;
import jp.co.fennevo.reserve.score.presentation.common.customview.gdophotoview.animation.FlingRunnable;
import jp.co.fennevo.reserve.score.presentation.common.customview.gdophotoview.listener.GdoOnGestureListener;
import jp.co.fennevo.reserve.score.presentation.common.customview.gdophotoview.listener.GdoOnMatrixChangedListener;
import jp.co.fennevo.reserve.score.presentation.common.customview.gdophotoview.listener.GdoOnOutsidePhotoTapListener;
import jp.co.fennevo.reserve.score.presentation.common.customview.gdophotoview.listener.GdoOnPhotoTapListener;
import jp.co.fennevo.reserve.score.presentation.common.customview.gdophotoview.listener.GdoOnScaleChangedListener;
import jp.co.fennevo.reserve.score.presentation.common.customview.gdophotoview.listener.GdoOnSingleFlingListener;
import jp.co.fennevo.reserve.score.presentation.common.customview.gdophotoview.listener.GdoOnViewDragListener;
import jp.co.fennevo.reserve.score.presentation.common.customview.gdophotoview.listener.GdoOnViewTapListener;

/**
 * Zoom, pan, fling and rotation for an ImageView drawn with a MATRIX scale type.
 *
 * The drawn matrix is the base matrix (fits the drawable into the view by the scale type) followed
 * by the supplementary matrix (the user's zoom, pan and rotation). After every change the image is
 * kept inside the view: smaller than the view it is aligned by the scale type, larger it may not
 * leave a gap at an edge.
 *
 * Gestures: drag (with several fingers only when multi-touch drag is on), fling (when inertial
 * scroll is on), pinch between the pinch-in minimum and the maximum scale (released outside, it
 * springs back), double tap (see onDoubleTap) and taps reported to the listeners.
 */
public class GdoPhotoViewAttacher implements View.OnTouchListener, GdoOnGestureListener {

    private static final float DEFAULT_MIN_SCALE = 1.0f;
    private static final float DEFAULT_MID_SCALE = 1.75f;
    private static final float DEFAULT_MAX_SCALE = 3.0f;
    /** Scales closer than this count as equal when choosing the next double-tap step. */
    private static final float SCALE_TOLERANCE = 0.001f;

    private static final int EDGE_NONE = -1;
    private static final int EDGE_LEFT = 0;
    private static final int EDGE_RIGHT = 1;
    private static final int EDGE_BOTH = 2;

    public final ImageView mImageView;
    public final Matrix mSuppMatrix = new Matrix();
    private final Matrix mBaseMatrix = new Matrix();
    private final Matrix mDrawMatrix = new Matrix();
    private final RectF mDisplayRect = new RectF();
    private final float[] mMatrixValues = new float[9];

    private float mDoubleTapMinimumScale = DEFAULT_MIN_SCALE;
    private float mPinchInMinimumScale = DEFAULT_MIN_SCALE;
    private float mMediumScale = DEFAULT_MID_SCALE;
    private float mMaximumScale = DEFAULT_MAX_SCALE;

    private boolean mZoomEnabled = true;
    private boolean mDoubleTapEnabled = true;
    private boolean mDoubleTapMultistageMode = true;
    private boolean mInertialScroll = true;
    private boolean mMultiTouchDrag = true;
    private boolean mAllowParentInterceptOnEdge = true;
    private ScaleType mScaleType = ScaleType.FIT_CENTER;
    private int mHorizontalScrollEdge = EDGE_BOTH;

    private final GestureDetector mGestureDetector;
    private final ScaleGestureDetector mScaleDetector;
    private final int mTouchSlop;
    private float mLastTouchX;
    private float mLastTouchY;
    private boolean mIsDragging;

    private FlingRunnable mCurrentFlingRunnable;
    private Animated mCurrentAnimation;

    private View.OnClickListener mOnClickListener;
    private View.OnLongClickListener mLongClickListener;
    private GdoOnMatrixChangedListener mMatrixChangeListener;
    private GdoOnPhotoTapListener mPhotoTapListener;
    private GdoOnOutsidePhotoTapListener mOutsidePhotoTapListener;
    private GdoOnViewTapListener mViewTapListener;
    private GdoOnViewDragListener mViewDragListener;
    private GdoOnScaleChangedListener mScaleChangeListener;
    private GdoOnSingleFlingListener mSingleFlingListener;

    public GdoPhotoViewAttacher(ImageView imageView) {
        mImageView = imageView;
        imageView.setOnTouchListener(this);
        Context context = imageView.getContext();
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                if (Float.isNaN(factor) || Float.isInfinite(factor)) return false;
                GdoPhotoViewAttacher.this.onScale(factor, detector.getFocusX(), detector.getFocusY());
                return true;
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                GdoPhotoViewAttacher.this.onScaleBegin();
                return true;
            }
        });

        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                if (mLongClickListener != null) mLongClickListener.onLongClick(mImageView);
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // At the smallest scale a one-finger fling goes to the single-fling listener.
                if (mSingleFlingListener != null && getScale() <= mDoubleTapMinimumScale + SCALE_TOLERANCE
                        && e2.getPointerCount() == 1) {
                    return mSingleFlingListener.onFling(e1, e2, velocityX, velocityY);
                }
                if (mIsDragging && !mScaleDetector.isInProgress()) {
                    // The scroller moves the view port, the opposite way of the image.
                    GdoPhotoViewAttacher.this.onFling(e2.getX(), e2.getY(), -velocityX, -velocityY);
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mOnClickListener != null) mOnClickListener.onClick(mImageView);
                float x = e.getX();
                float y = e.getY();
                if (mViewTapListener != null) mViewTapListener.onViewTap(mImageView, x, y);
                RectF displayRect = getDisplayRect();
                if (displayRect == null) return false;
                if (displayRect.contains(x, y)) {
                    // Reported as fractions of the photo: its centre is (0.5, 0.5).
                    if (mPhotoTapListener != null) {
                        mPhotoTapListener.onPhotoTap(mImageView, (x - displayRect.left) / displayRect.width(),
                                (y - displayRect.top) / displayRect.height());
                    }
                    return true;
                }
                if (mOutsidePhotoTapListener != null) mOutsidePhotoTapListener.onOutsidePhotoTap(mImageView);
                return false;
            }

            /**
             * Multistage: below medium goes to medium, below maximum to maximum, else back to the
             * double-tap minimum. Otherwise it toggles between the double-tap minimum and maximum.
             * The zoom centres on the tap.
             */
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (!mDoubleTapEnabled) return false;
                float scale = getScale() + SCALE_TOLERANCE;
                float target;
                if (mDoubleTapMultistageMode && scale < mMediumScale) {
                    target = mMediumScale;
                } else if (scale < mMaximumScale) {
                    target = mMaximumScale;
                } else {
                    target = mDoubleTapMinimumScale;
                }
                setScale(target, e.getX(), e.getY(), true);
                return true;
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        if (!mZoomEnabled || mImageView.getDrawable() == null) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                ViewParent parent = v.getParent();
                if (parent != null) parent.requestDisallowInterceptTouchEvent(true);
                cancelFling();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A pinch released outside the allowed range springs back.
                float scale = getScale();
                RectF rect = getDisplayRect();
                if (rect != null && scale < mPinchInMinimumScale) {
                    startAnimation(new AnimatedScaleRunnable(this, scale, mPinchInMinimumScale, rect.centerX(), rect.centerY()));
                } else if (rect != null && scale > mMaximumScale) {
                    startAnimation(new AnimatedScaleRunnable(this, scale, mMaximumScale, rect.centerX(), rect.centerY()));
                }
                break;
            default:
                break;
        }
        mScaleDetector.onTouchEvent(ev);
        mGestureDetector.onTouchEvent(ev);
        trackDrag(ev);
        return true;
    }

    /**
     * Follows the centre of the fingers still down; moves beyond the touch slop become drags.
     */
    private void trackDrag(MotionEvent ev) {
        int action = ev.getActionMasked();
        int skip = action == MotionEvent.ACTION_POINTER_UP ? ev.getActionIndex() : -1;
        float sumX = 0f;
        float sumY = 0f;
        int fingers = 0;
        for (int i = 0; i < ev.getPointerCount(); i++) {
            if (i == skip) continue;
            sumX += ev.getX(i);
            sumY += ev.getY(i);
            fingers++;
        }
        float x = sumX / fingers;
        float y = sumY / fingers;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mIsDragging = false;
                mLastTouchX = x;
                mLastTouchY = y;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                mLastTouchX = x;
                mLastTouchY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = x - mLastTouchX;
                float dy = y - mLastTouchY;
                if (!mIsDragging) mIsDragging = Math.hypot(dx, dy) >= mTouchSlop;
                if (mIsDragging) {
                    if (fingers == 1 || mMultiTouchDrag) onDrag(dx, dy);
                    mLastTouchX = x;
                    mLastTouchY = y;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsDragging = false;
                break;
            default:
                break;
        }
    }

    @Override
    public void onDrag(float dx, float dy) {
        if (mViewDragListener != null) mViewDragListener.onDrag(dx, dy);
        mSuppMatrix.postTranslate(dx, dy);
        checkAndDisplayMatrix();

        // At a horizontal edge, a drag further out hands the gesture to the parent (e.g. a pager).
        ViewParent parent = mImageView.getParent();
        if (parent == null) return;
        if (mAllowParentInterceptOnEdge && !mScaleDetector.isInProgress()
                && (mHorizontalScrollEdge == EDGE_BOTH
                || (mHorizontalScrollEdge == EDGE_LEFT && dx >= 1f)
                || (mHorizontalScrollEdge == EDGE_RIGHT && dx <= -1f))) {
            parent.requestDisallowInterceptTouchEvent(false);
        } else {
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public void onFling(float startX, float startY, float velocityX, float velocityY) {
        if (!mInertialScroll) return;
        cancelFling();
        mCurrentFlingRunnable = new FlingRunnable(mImageView.getContext(), getDisplayRect(), this);
        mCurrentFlingRunnable.fling(getImageViewWidth(), getImageViewHeight(), (int) velocityX, (int) velocityY);
        mImageView.post(mCurrentFlingRunnable);
    }

    /**
     * Scales by scaleFactor about the focus, but never further in below the pinch-in minimum or
     * further out above the maximum.
     */
    @Override
    public void onScale(float scaleFactor, float focusX, float focusY) {
        float scale = getScale();
        if ((scale < mMaximumScale || scaleFactor < 1f) && (scale > mPinchInMinimumScale || scaleFactor > 1f)) {
            if (mScaleChangeListener != null) mScaleChangeListener.onScaleChange(scaleFactor, focusX, focusY);
            mSuppMatrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
            checkAndDisplayMatrix();
        }
    }

    @Override
    public void onScaleBegin() {
        cancelFling();
        cancelAnimationScaleRotationDrag();
    }

    /**
     * Runs an animation frame by frame, stopping any animation started before.
     */
    public void startAnimation(Animated animation) {
        cancelAnimationScaleRotationDrag();
        mCurrentAnimation = animation;
        mImageView.post(animation);
    }

    /**
     * Stops the running scale, rotation or drag animation, if any.
     */
    public void cancelAnimationScaleRotationDrag() {
        if (mCurrentAnimation != null) {
            mCurrentAnimation.cancel();
            mCurrentAnimation = null;
        }
    }

    private void cancelFling() {
        if (mCurrentFlingRunnable != null) {
            mCurrentFlingRunnable.cancelFling();
            mCurrentFlingRunnable = null;
        }
    }

    // ---- matrix ----

    /**
     * Recomputes the base matrix for the current drawable and view size and drops the user's zoom,
     * pan and rotation. With zoom disabled only the latter happens.
     */
    public void update() {
        if (mZoomEnabled) {
            updateBaseMatrix(mImageView.getDrawable());
        } else {
            resetMatrix();
        }
    }

    private void updateBaseMatrix(Drawable drawable) {
        if (drawable == null) return;
        float viewWidth = getImageViewWidth();
        float viewHeight = getImageViewHeight();
        int drawableWidth = drawable.getIntrinsicWidth();
        int drawableHeight = drawable.getIntrinsicHeight();
        float widthScale = viewWidth / drawableWidth;
        float heightScale = viewHeight / drawableHeight;
        mBaseMatrix.reset();
        switch (mScaleType) {
            case CENTER:
                mBaseMatrix.postTranslate((viewWidth - drawableWidth) / 2f, (viewHeight - drawableHeight) / 2f);
                break;
            case CENTER_CROP:
            case CENTER_INSIDE:
                float scale = mScaleType == ScaleType.CENTER_CROP
                        ? Math.max(widthScale, heightScale)
                        : Math.min(1f, Math.min(widthScale, heightScale));
                mBaseMatrix.postScale(scale, scale);
                mBaseMatrix.postTranslate((viewWidth - drawableWidth * scale) / 2f, (viewHeight - drawableHeight * scale) / 2f);
                break;
            default:
                Matrix.ScaleToFit fit;
                if (mScaleType == ScaleType.FIT_START) {
                    fit = Matrix.ScaleToFit.START;
                } else if (mScaleType == ScaleType.FIT_END) {
                    fit = Matrix.ScaleToFit.END;
                } else if (mScaleType == ScaleType.FIT_XY) {
                    fit = Matrix.ScaleToFit.FILL;
                } else {
                    fit = Matrix.ScaleToFit.CENTER;
                }
                mBaseMatrix.setRectToRect(new RectF(0, 0, drawableWidth, drawableHeight),
                        new RectF(0, 0, viewWidth, viewHeight), fit);
                break;
        }
        resetMatrix();
    }

    private void resetMatrix() {
        mSuppMatrix.reset();
        checkMatrixBounds();
        setImageViewMatrix(getDrawMatrix());
    }

    public Matrix getDrawMatrix() {
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mSuppMatrix);
        return mDrawMatrix;
    }

    public Matrix getImageMatrix() {
        return mDrawMatrix;
    }

    public void setImageViewMatrix(Matrix matrix) {
        mImageView.setImageMatrix(matrix);
        if (mMatrixChangeListener != null) {
            RectF displayRect = getDisplayRect(matrix);
            if (displayRect != null) mMatrixChangeListener.onMatrixChanged(displayRect);
        }
    }

    private void checkAndDisplayMatrix() {
        if (checkMatrixBounds()) setImageViewMatrix(getDrawMatrix());
    }

    /**
     * Moves the image back inside the view and notes which horizontal edge it touches.
     */
    private boolean checkMatrixBounds() {
        RectF rect = getDisplayRect(getDrawMatrix());
        if (rect == null) return false;
        float deltaX;
        float deltaY;
        int viewHeight = getImageViewHeight();
        if (rect.height() <= viewHeight) {
            if (mScaleType == ScaleType.FIT_START) {
                deltaY = -rect.top;
            } else if (mScaleType == ScaleType.FIT_END) {
                deltaY = viewHeight - rect.height() - rect.top;
            } else {
                deltaY = (viewHeight - rect.height()) / 2f - rect.top;
            }
        } else if (rect.top > 0) {
            deltaY = -rect.top;
        } else if (rect.bottom < viewHeight) {
            deltaY = viewHeight - rect.bottom;
        } else {
            deltaY = 0f;
        }
        int viewWidth = getImageViewWidth();
        if (rect.width() <= viewWidth) {
            if (mScaleType == ScaleType.FIT_START) {
                deltaX = -rect.left;
            } else if (mScaleType == ScaleType.FIT_END) {
                deltaX = viewWidth - rect.width() - rect.left;
            } else {
                deltaX = (viewWidth - rect.width()) / 2f - rect.left;
            }
            mHorizontalScrollEdge = EDGE_BOTH;
        } else if (rect.left >= 0) {
            deltaX = -rect.left;
            mHorizontalScrollEdge = EDGE_LEFT;
        } else if (rect.right <= viewWidth) {
            deltaX = viewWidth - rect.right;
            mHorizontalScrollEdge = EDGE_RIGHT;
        } else {
            deltaX = 0f;
            mHorizontalScrollEdge = EDGE_NONE;
        }
        mSuppMatrix.postTranslate(deltaX, deltaY);
        return true;
    }

    private RectF getDisplayRect(Matrix matrix) {
        Drawable d = mImageView.getDrawable();
        if (d == null) return null;
        mDisplayRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        matrix.mapRect(mDisplayRect);
        return mDisplayRect;
    }

    public RectF getDisplayRect() {
        checkMatrixBounds();
        return getDisplayRect(getDrawMatrix());
    }

    public void getDisplayMatrix(Matrix matrix) {
        matrix.set(getDrawMatrix());
    }

    public boolean setDisplayMatrix(Matrix finalMatrix) {
        if (mImageView.getDrawable() == null) return false;
        mSuppMatrix.set(finalMatrix);
        checkAndDisplayMatrix();
        return true;
    }

    private int getImageViewWidth() {
        return mImageView.getWidth() - mImageView.getPaddingLeft() - mImageView.getPaddingRight();
    }

    private int getImageViewHeight() {
        return mImageView.getHeight() - mImageView.getPaddingTop() - mImageView.getPaddingBottom();
    }

    // ---- scale and rotation ----

    public float getScale() {
        mSuppMatrix.getValues(mMatrixValues);
        return (float) Math.hypot(mMatrixValues[Matrix.MSCALE_X], mMatrixValues[Matrix.MSKEW_Y]);
    }

    public void setScale(float scale) {
        setScale(scale, false);
    }

    public void setScale(float scale, boolean animate) {
        setScale(scale, getImageViewWidth() / 2f, getImageViewHeight() / 2f, animate);
    }

    public void setScale(float scale, float focalX, float focalY, boolean animate) {
        if (animate) {
            startAnimation(new AnimatedScaleRunnable(this, getScale(), scale, focalX, focalY));
        } else {
            float factor = scale / getScale();
            mSuppMatrix.postScale(factor, factor, focalX, focalY);
            checkAndDisplayMatrix();
        }
    }

    /**
     * @return the current rotation in degrees, 0 up to 360, clockwise
     */
    public float currentDegree() {
        mSuppMatrix.getValues(mMatrixValues);
        float degree = (float) Math.toDegrees(Math.atan2(mMatrixValues[Matrix.MSKEW_Y], mMatrixValues[Matrix.MSCALE_X]));
        return degree < 0f ? degree + 360f : degree;
    }

    /**
     * Rotates by degree about the focal point.
     */
    public void setRotation(float degree, float focalX, float focalY) {
        mSuppMatrix.postRotate(degree, focalX, focalY);
        checkAndDisplayMatrix();
    }

    public void setRotationTo(float degree) {
        setRotation(degree % 360f - currentDegree(), getImageViewWidth() / 2f, getImageViewHeight() / 2f);
    }

    public void setRotationBy(float degree) {
        setRotation(degree % 360f, getImageViewWidth() / 2f, getImageViewHeight() / 2f);
    }

    public float getDoubleTapMinimumScale() {
        return mDoubleTapMinimumScale;
    }

    public void setDoubleTapMinimumScale(float scale) {
        mDoubleTapMinimumScale = scale;
    }

    public float getPinchInMinimumScale() {
        return mPinchInMinimumScale;
    }

    public void setPinchInMinimumScale(float scale) {
        mPinchInMinimumScale = scale;
    }

    public float getMediumScale() {
        return mMediumScale;
    }

    public void setMediumScale(float scale) {
        mMediumScale = scale;
    }

    public float getMaximumScale() {
        return mMaximumScale;
    }

    public void setMaximumScale(float scale) {
        mMaximumScale = scale;
    }

    public void setScaleLevels(float doubleTapMinimumScale, float pinchInMinimumScale, float mediumScale, float maximumScale) {
        mDoubleTapMinimumScale = doubleTapMinimumScale;
        mPinchInMinimumScale = pinchInMinimumScale;
        mMediumScale = mediumScale;
        mMaximumScale = maximumScale;
    }

    public ScaleType getScaleType() {
        return mScaleType;
    }

    /**
     * MATRIX is what the view itself uses; as the user-facing scale type it is ignored.
     */
    public void setScaleType(ScaleType scaleType) {
        if (scaleType != ScaleType.MATRIX && scaleType != mScaleType) {
            mScaleType = scaleType;
            update();
        }
    }

    // ---- switches ----

    public boolean isZoomable() {
        return mZoomEnabled;
    }

    public boolean isZoomEnabled() {
        return mZoomEnabled;
    }

    public void setZoomable(boolean zoomable) {
        mZoomEnabled = zoomable;
        update();
    }

    public void setInterialScroll(boolean inertialScroll) {
        mInertialScroll = inertialScroll;
    }

    public void setDoubleTap(boolean doubleTap) {
        mDoubleTapEnabled = doubleTap;
    }

    public void setDoubleTapMultistageMode(boolean multistage) {
        mDoubleTapMultistageMode = multistage;
    }

    public void setMultiTouchDragFlg(boolean flg) {
        mMultiTouchDrag = flg;
    }

    public void setAllowParentInterceptOnEdge(boolean allow) {
        mAllowParentInterceptOnEdge = allow;
    }

    // ---- listeners ----

    public void setOnClickListener(View.OnClickListener listener) {
        mOnClickListener = listener;
    }

    public void setOnLongClickListener(View.OnLongClickListener listener) {
        mLongClickListener = listener;
    }

    /**
     * Replaces the built-in tap and double-tap handling.
     */
    public void setOnDoubleTapListener(GestureDetector.OnDoubleTapListener listener) {
        mGestureDetector.setOnDoubleTapListener(listener);
    }

    public void setGdoOnMatrixChangeListener(GdoOnMatrixChangedListener listener) {
        mMatrixChangeListener = listener;
    }

    public void setGdoOnPhotoTapListener(GdoOnPhotoTapListener listener) {
        mPhotoTapListener = listener;
    }

    public void setOnOutsidePhotoTapListener(GdoOnOutsidePhotoTapListener listener) {
        mOutsidePhotoTapListener = listener;
    }

    public void setOnViewTapListener(GdoOnViewTapListener listener) {
        mViewTapListener = listener;
    }

    public void setOnViewDragListener(GdoOnViewDragListener listener) {
        mViewDragListener = listener;
    }

    public void setOnScaleChangeListener(GdoOnScaleChangedListener listener) {
        mScaleChangeListener = listener;
    }

    public void setOnSingleFlingListener(GdoOnSingleFlingListener listener) {
        mSingleFlingListener = listener;
    }
}
