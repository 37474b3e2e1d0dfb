/*
 * Extends ViewPager to spot long horizontal swipes made at either end of the pages and pass them
 * to CompeLoginMakeView. Edge swipes still page normally, since the handler never consumes an
 * event. setInfo supplies the controller, whether leaving backward is allowed, and the page count,
 * and should run before the user can swipe.
 */
package jp.co.fennevo.reserve.score.presentation.common.customview.compe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CompePatternViewPager extends ViewPager {
    /**
     * Minimum horizontal travel, in pixels, for a touch to count as a swipe.
     */
    private static final int MIN_DISTANCE = 150;
    private float mX1, mX2;
    private boolean mCanGoBack;
    private CompeLoginMakeView mCompeLoginMakeView;
    private int mPageNumbers;

    public CompePatternViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInfo(CompeLoginMakeView compeLoginMakeView, boolean canGoBack, int pageNumbers) {
        mCompeLoginMakeView = compeLoginMakeView;
        mCanGoBack = canGoBack;
        mPageNumbers = pageNumbers;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            // handleTouch returns false on every path, so the default ViewPager handling always
            // runs after it.
            if (handleTouch(ev)) {
                return false;
            }
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            if (handleTouch(ev)) {
                return false;
            }
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    private boolean handleTouch(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mX1 = ev.getX();
                break;
            case MotionEvent.ACTION_UP:
                mX2 = ev.getX();
                float mDeltaX = mX2 - mX1;
                // A rightward swipe on page 0 leaves when going back is allowed. Example: down at
                // x=100 and up at x=300 gives a delta of 200, which is over 150.
                if (Math.abs(mDeltaX) > MIN_DISTANCE && mX1 < mX2) {
                    if (getCurrentItem() == 0) {
                        if (mCanGoBack) {
                            mCompeLoginMakeView.gotoMainPage();
                        }
                    }
                }
                // A leftward swipe on the last page leaves to the main page when going back is
                // allowed. Otherwise it jumps to page 0 and calls backToTop.
                if (Math.abs(mDeltaX) > MIN_DISTANCE && mX1 > mX2) {
                    if (getCurrentItem() == mPageNumbers - 1) {
                        if (mCanGoBack) {
                            mCompeLoginMakeView.gotoMainPage();
                        } else {
                            setCurrentItem(0);
                            mCompeLoginMakeView.backToTop();
                        }
                    }
                }
                break;
        }

        return false;
    }
}
