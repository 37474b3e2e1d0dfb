/*
 * Drives a pair of tab buttons found inside a parent view. The constructor chooses one of two
 * background sets by tab type, and the setters attach text and click listeners. onFocusChange
 * marks the active tab by disabling its button and colouring its text black, while the other
 * button stays enabled with grey text.
 */
package jp.co.fennevo.reserve.score.presentation.common.customview;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.presentation.view.analysis.main.ParFragment;

public class ParTabView {

    public static final int PAR_PIE_TYPE = 0;
    public static final int PAR_BAR_TYPE = 1;
    private Button mLeftButton;
    private Button mRightButton;

    public ParTabView(View parentView, int parTab) {
        this.mLeftButton = parentView.findViewById(R.id.par_tab_btn_left);
        this.mRightButton = parentView.findViewById(R.id.par_tab_btn_right);
        // Any value other than PAR_PIE_TYPE, not just PAR_BAR_TYPE, gets the bar backgrounds.
        if (parTab == PAR_PIE_TYPE) {
            this.mLeftButton.setBackgroundResource(R.drawable.button_par_left);
            this.mRightButton.setBackgroundResource(R.drawable.button_par_right);
        } else {
            this.mLeftButton.setBackgroundResource(R.drawable.button_par_bar_left);
            this.mRightButton.setBackgroundResource(R.drawable.button_par_bar_right);
        }
    }

    public void setLeftText(CharSequence text) {
        mLeftButton.setText(text);
    }

    public void setRightText(CharSequence text) {
        mRightButton.setText(text);
    }

    public void setLeftListener(View.OnClickListener listener) {
        mLeftButton.setOnClickListener(listener);
    }

    public void setRightListener(View.OnClickListener listener) {
        mRightButton.setOnClickListener(listener);
    }

    /**
     * PAR_ON makes the left button the active one, and every other OnType makes the right button
     * active. Disabling the active button stops it from firing its listener again while it is
     * selected.
     */
    public void onFocusChange(ParFragment.OnType type) {
        if (type == ParFragment.OnType.PAR_ON) {
            this.mLeftButton.setEnabled(false);
            this.mLeftButton.setTextColor(Color.BLACK);
            this.mRightButton.setEnabled(true);
            this.mRightButton.setTextColor(Color.GRAY);
        } else {
            this.mLeftButton.setEnabled(true);
            this.mLeftButton.setTextColor(Color.GRAY);
            this.mRightButton.setEnabled(false);
            this.mRightButton.setTextColor(Color.BLACK);
        }
    }
}
