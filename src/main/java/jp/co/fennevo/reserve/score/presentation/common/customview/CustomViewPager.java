/*
 * ViewPager that lets the hosting Input3Activity block or react to swipes. Both touch callbacks
 * first check sIsEnable and then handleTouch; when either blocks, the pager neither intercepts nor
 * handles the event and cannot page. The flags are static and shared by every instance. The
 * activity link is set per instance through setInput3Activity, and without it only sIsEnable
 * applies.
 */
package jp.co.fennevo.reserve.score.presentation.common.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import jp.co.fennevo.reserve.score.presentation.view.input.score.Input3Activity;

public class CustomViewPager extends ViewPager {
    private static final int ESILON = 25;

    /**
     * When false, both touch callbacks return false at once, so no instance pages by touch.
     */
    private static boolean sIsEnable = true;
    /**
     * Only stored and returned by its accessors within this class.
     */
    private static boolean sIsEnableForNum10 = false;

    private Input3Activity mInput3Activity;
    /*
    * flagErrorByWhat
    * 0: no error
    * other: error, paging is blocked
    * */
    private static int sFlagErrorByWhat = 0;

    /**
     * X of the previous event seen while the error flag is nonzero, compared against the next move
     * or up.
     */
    private float mPprevX;

    /**
     * A right swipe on page 0 must span more than this many pixels between down and up.
     */
    private final static int MIN_DISTANCE = 150;
    private float mX1, mX2;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static boolean getIsEnable() {
        return sIsEnable;
    }

    public static void setIsEnable(boolean isEnable) {
        CustomViewPager.sIsEnable = isEnable;
    }

    public static int getFlagErrorByWhat() {
        return sFlagErrorByWhat;
    }

    public static void setFlagErrorByWhat(int flagErrorByWhat) {
        CustomViewPager.sFlagErrorByWhat = flagErrorByWhat;
    }

    public static boolean getIsEnableForNum10() {
        return sIsEnableForNum10;
    }

    public static void setIsEnableForNum10(boolean sIsEnableForNum10) {
        CustomViewPager.sIsEnableForNum10 = sIsEnableForNum10;
    }

    public void setInput3Activity(Input3Activity input3Activity) {
        mInput3Activity = input3Activity;
    }

    /**
     * override method
     */
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Any IllegalArgumentException raised during handling is swallowed, and the event is
        // reported as unhandled.
        try {
            if (!sIsEnable) return false;
            if (handleTouch(motionEvent)) return false;
            return super.onTouchEvent(motionEvent);
        } catch (IllegalArgumentException ex) {
            return false;
        }
    }

    /**
     * override method  ViewPager
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        try {
            if (!sIsEnable) return false;
            if (handleTouch(motionEvent)) return false;
            return super.onInterceptTouchEvent(motionEvent);
        } catch (IllegalArgumentException ex) {
            return false;
        }
    }

    /**
     * Returns true, blocking paging, only while sFlagErrorByWhat is nonzero. On page 0 it may
     * instead watch for a swipe back, but it still returns false there so normal paging continues.
     */
    private boolean handleTouch(MotionEvent motionEvent) {
        if (mInput3Activity == null) return false;
        if (sFlagErrorByWhat != 0) {
            int maskedAction = motionEvent.getAction() & MotionEvent.ACTION_MASK;
            // On a move or up, a jump of more than ESILON from the previous x shows the dialog;
            // for example 100 then 130 differs by 30 > 25. Down events only update the previous x.
            if (maskedAction == MotionEvent.ACTION_MOVE || maskedAction == MotionEvent.ACTION_UP) {
                // 横方向に動いた場合、エラーダイアログを表示する
                if (Math.abs(motionEvent.getX() - mPprevX) > ESILON) {
                    mInput3Activity.showPuttErrorDialog();
                }
            }
            // current x position
            mPprevX = motionEvent.getX();
            return true;
        } else if (mInput3Activity.getCurrentItem() == 0
                && mInput3Activity.isRoundFinish()) {
            // When allow to move next
            return moveInput4(motionEvent);
        } else if (mInput3Activity.getCurrentItem() == 0
                && (mInput3Activity.isHoleComplete() || mInput3Activity.isFromInput4())) {
            return moveInput4(motionEvent);
        }
        return false;
    }

    /**
     * Example: a down at 100 and an up at 300 give deltaX 200 > 150 with mX1 < mX2, so
     * isSaveAndMoveTo(0, false) runs, while 300 to 100 is ignored. It always returns false, so the
     * pager still handles the same events.
     */
    private boolean moveInput4(MotionEvent touchEvent) {
        switch (touchEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mX1 = touchEvent.getX();
                break;
            case MotionEvent.ACTION_UP:
                mX2 = touchEvent.getX();
                float deltaX = mX2 - mX1;
                if (Math.abs(deltaX) > MIN_DISTANCE) {
                    if (mX1 < mX2) {
                        // Swipe right
                        mInput3Activity.isSaveAndMoveTo(0, false);
                    }
                }
                break;
        }
        return false;
    }
}
