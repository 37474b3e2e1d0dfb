package jp.co.fennevo.reserve.score.presentation.common.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * Spinner that reports when its list opens and closes. A tap first tells the listener it opened;
 * the list itself is shown only while showing is allowed (see setIsCanShow), so the listener can
 * hold it back, e.g. behind a confirmation dialog. The list closing is noticed when the window
 * gets focus back.
 */
public class CustomSpinner extends AppCompatSpinner {

    private OnSpinnerEventsListener mListener;
    private boolean mOpenInitiated = false;
    private boolean mIsCanShow = true;

    public CustomSpinner(Context context) {
        super(context);
    }

    public CustomSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSpinnerEventsListener(OnSpinnerEventsListener listener) {
        mListener = listener;
    }

    @Override
    public boolean performClick() {
        mOpenInitiated = true;
        if (mListener != null) {
            mListener.onSpinnerOpened();
        }
        if (mIsCanShow) {
            return super.performClick();
        }
        return true;
    }

    /**
     * Marks the spinner closed and tells the listener.
     */
    public void performClosedEvent() {
        mOpenInitiated = false;
        if (mListener != null) {
            mListener.onSpinnerClosed();
        }
    }

    /**
     * @return whether the spinner was tapped open and has not been closed since
     */
    public boolean hasBeenOpened() {
        return mOpenInitiated;
    }

    public void setIsCanShow(boolean isCanShow) {
        mIsCanShow = isCanShow;
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (hasBeenOpened() && hasWindowFocus) {
            performClosedEvent();
        }
    }
}
