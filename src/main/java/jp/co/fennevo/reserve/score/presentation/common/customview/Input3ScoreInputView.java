/*
 * Wraps an inflated score-input layout: it caches the three member rows' plus/minus buttons and
 * the user putt plus/minus buttons, wires shared click listeners onto button groups, and switches
 * between a plus/minus panel and a numeric keypad. init(view) must run before any other instance
 * method, because it sets mView and every cached button field. The input mode is re-read from
 * AppSharedPreferences on each switch call rather than stored here. Several methods take a View
 * argument so they can act on pages other than mView, such as the children of a CustomViewPager.
 * setEnableForNum10 keeps its "10" toggle state in static flags on CustomViewPager, so that state
 * is shared by every instance.
 */
package jp.co.fennevo.reserve.score.presentation.common.customview;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.repository.localfile.AppSharedPreferences;

public class Input3ScoreInputView {
    private Context mContext;
    private View mView;
    private ImageButton mMember1ScorePlusBtn;
    private ImageButton mMember2ScorePlusBtn;
    private ImageButton mMember3ScorePlusBtn;
    private ImageButton mMember1ScoreMinusBtn;
    private ImageButton mMember2ScoreMinusBtn;
    private ImageButton mMember3ScoreMinusBtn;
    private ImageButton mUserPatPlusBtn;
    private ImageButton mUserPatMinusBtn;

    public Input3ScoreInputView(Context context) {
        mContext = context;
    }

    public void init(View view) {
        // Android's setOnClickListener makes the view clickable even when the listener is null.
        // Taps on empty parts of the root are therefore consumed here instead of reaching views
        // underneath.
        view.setOnClickListener(null);
        mView = view;
        mMember1ScorePlusBtn = view.findViewById(R.id.input_member1_score_plus_btn);
        mMember2ScorePlusBtn = mView.findViewById(R.id.input_member2_score_plus_btn);
        mMember3ScorePlusBtn = mView.findViewById(R.id.input_member3_score_plus_btn);

        mMember1ScoreMinusBtn = mView.findViewById(R.id.input_member1_score_minus_btn);
        mMember2ScoreMinusBtn = mView.findViewById(R.id.input_member2_score_minus_btn);
        mMember3ScoreMinusBtn = mView.findViewById(R.id.input_member3_score_minus_btn);

        mUserPatPlusBtn = mView.findViewById(R.id.input_user_pat_plus_btn);
        mUserPatMinusBtn = mView.findViewById(R.id.input_user_pat_minus_btn);

        // The "0" key starts disabled; updatePuttEnable and setEnableForNum10 are what turn it
        // back on.
        mView.findViewById(R.id.buttonInputNumber0).setEnabled(false);
    }

    /**
     * The user score and putt buttons share the first listener, and all six member buttons share
     * the second, so each listener has to tell buttons apart by view id.
     */
    public void setOnInputBySymbolClickListener(View.OnClickListener onUserScoreInputClickListener,
                                                View.OnClickListener onMemberScoreInputClickListener) {
        mView.findViewById(R.id.input_user_score_plus_btn).setOnClickListener(onUserScoreInputClickListener);
        mUserPatPlusBtn.setOnClickListener(onUserScoreInputClickListener);
        mView.findViewById(R.id.input_user_score_minus_btn).setOnClickListener(onUserScoreInputClickListener);
        mUserPatMinusBtn.setOnClickListener(onUserScoreInputClickListener);

        mMember1ScorePlusBtn.setOnClickListener(onMemberScoreInputClickListener);
        mMember2ScorePlusBtn.setOnClickListener(onMemberScoreInputClickListener);
        mMember3ScorePlusBtn.setOnClickListener(onMemberScoreInputClickListener);
        mMember1ScoreMinusBtn.setOnClickListener(onMemberScoreInputClickListener);
        mMember2ScoreMinusBtn.setOnClickListener(onMemberScoreInputClickListener);
        mMember3ScoreMinusBtn.setOnClickListener(onMemberScoreInputClickListener);
    }

    /**
     * All eleven number keys, 0 through 10, report to the same listener.
     */
    public void setOnInputByNumberClickListener(View.OnClickListener onClickListener) {
        mView.findViewById(R.id.buttonInputNumber0).setOnClickListener(onClickListener);
        mView.findViewById(R.id.buttonInputNumber1).setOnClickListener(onClickListener);
        mView.findViewById(R.id.buttonInputNumber2).setOnClickListener(onClickListener);
        mView.findViewById(R.id.buttonInputNumber3).setOnClickListener(onClickListener);
        mView.findViewById(R.id.buttonInputNumber4).setOnClickListener(onClickListener);
        mView.findViewById(R.id.buttonInputNumber5).setOnClickListener(onClickListener);
        mView.findViewById(R.id.buttonInputNumber6).setOnClickListener(onClickListener);
        mView.findViewById(R.id.buttonInputNumber7).setOnClickListener(onClickListener);
        mView.findViewById(R.id.buttonInputNumber8).setOnClickListener(onClickListener);
        mView.findViewById(R.id.buttonInputNumber9).setOnClickListener(onClickListener);
        mView.findViewById(R.id.buttonInputNumber10).setOnClickListener(onClickListener);
    }

    /**
     * A stored false leaves the plus/minus panel visible and hides the keypad; true does the
     * reverse. Only mView is affected.
     */
    public void changeInputMethod() {
        AppSharedPreferences appSharedPreferences = new AppSharedPreferences();
        if (!appSharedPreferences.getCURRENT_INPUT_METHOD_IS_NUMBER()) {
            goneInputNumberKeyboard(mView);
        } else {
            goneInputPlusMinusKeyboard(mView);
        }
    }

    /**
     * The preference is read once before the loop, so every child gets the same mode. Only pages
     * currently attached as children of the pager are updated; pages added later keep their
     * layout's default visibility.
     */
    public void changeInputMethodByView(CustomViewPager mViewPager) {
        AppSharedPreferences appSharedPreferences = new AppSharedPreferences();
        boolean isInputByNumber = appSharedPreferences.getCURRENT_INPUT_METHOD_IS_NUMBER();

        for (int i = 0; i < mViewPager.getChildCount(); i++) {
            View view = mViewPager.getChildAt(i);
            if (!isInputByNumber) {
                goneInputNumberKeyboard(view);
            } else {
                goneInputPlusMinusKeyboard(view);
            }
        }
    }

    /**
     * Despite the name, this shows the plus/minus panel as well as hiding the number panel. Both
     * ids must exist in v, or findViewById returns null.
     */
    private void goneInputNumberKeyboard(View v) {
        v.findViewById(R.id.linearLayoutScoreInputPlus).setVisibility(View.VISIBLE);
        v.findViewById(R.id.linearLayoutScoreInputNumber).setVisibility(View.GONE);
    }

    private void goneInputPlusMinusKeyboard(View v) {
        v.findViewById(R.id.linearLayoutScoreInputPlus).setVisibility(View.GONE);
        v.findViewById(R.id.linearLayoutScoreInputNumber).setVisibility(View.VISIBLE);
    }

    /**
     * Player 1, 2 or 3 selects a member row; any other value does nothing. The row's buttons
     * become unclickable and show the _ov images, and nothing in this class makes them clickable
     * again.
     */
    public void disableAction(int player) {
        switch (player) {
            case 1:
                mMember1ScorePlusBtn.setClickable(false);
                mMember1ScoreMinusBtn.setClickable(false);
                mMember1ScorePlusBtn.setImageResource(R.drawable.btn_sc_inp_plus_ov);
                mMember1ScoreMinusBtn.setImageResource(R.drawable.btn_sc_inp_minus_ov);
                break;
            case 2:
                mMember2ScorePlusBtn.setClickable(false);
                mMember2ScoreMinusBtn.setClickable(false);
                mMember2ScorePlusBtn.setImageResource(R.drawable.btn_sc_inp_plus_ov);
                mMember2ScoreMinusBtn.setImageResource(R.drawable.btn_sc_inp_minus_ov);
                break;
            case 3:
                mMember3ScorePlusBtn.setClickable(false);
                mMember3ScoreMinusBtn.setClickable(false);
                mMember3ScorePlusBtn.setImageResource(R.drawable.btn_sc_inp_plus_ov);
                mMember3ScoreMinusBtn.setImageResource(R.drawable.btn_sc_inp_minus_ov);
                break;
        }
    }

    /**
     * Each call flips the shared CustomViewPager flag. On the first call the flag is false, so
     * "10" is selected, "0" is enabled, the flag becomes true and setIsEnable(false) is called. On
     * the next call "10" is deselected, "0" follows isPutForCurrHole, and setIsEnable(true) is
     * called.
     */
    public void setEnableForNum10(View view, boolean isPutForCurrHole) {
        ImageButton num10Button = view.findViewById(R.id.buttonInputNumber10);
        ImageButton num0Button = view.findViewById(R.id.buttonInputNumber0);
        if (CustomViewPager.getIsEnableForNum10()) {
            num10Button.setSelected(false);
            num0Button.setEnabled(isPutForCurrHole);
            CustomViewPager.setIsEnableForNum10(false);
            CustomViewPager.setIsEnable(true);
        } else {
            num10Button.setSelected(true);
            num0Button.setEnabled(true);
            CustomViewPager.setIsEnableForNum10(true);
            CustomViewPager.setIsEnable(false);
        }
    }

    /**
     * Clickability and image change together, so a disabled putt button also looks disabled: the
     * selector drawable is shown when enabled, and the _ov drawable when not.
     */
    public void setEnablePat(boolean isEnabled) {
        mUserPatPlusBtn.setClickable(isEnabled);
        mUserPatMinusBtn.setClickable(isEnabled);
        mUserPatPlusBtn.setImageResource(isEnabled ? R.drawable.button_plus_selector : R.drawable.btn_sc_inp_plus_ov);
        mUserPatMinusBtn.setImageResource(isEnabled ? R.drawable.button_minus_selector : R.drawable.btn_sc_inp_minus_ov);
    }

    public void updatePuttEnable(View view, boolean isPutForCurrHole) {
        view.findViewById(R.id.buttonInputNumber0).setEnabled(isPutForCurrHole);
    }

    /**
     * Restores the same key state that init sets up. It leaves the static CustomViewPager flags
     * untouched, so the next setEnableForNum10 still toggles from whatever state those flags hold.
     */
    public void setDefaultSet(View view) {
        view.findViewById(R.id.buttonInputNumber10).setSelected(false);
        view.findViewById(R.id.buttonInputNumber0).setEnabled(false);
    }
}
