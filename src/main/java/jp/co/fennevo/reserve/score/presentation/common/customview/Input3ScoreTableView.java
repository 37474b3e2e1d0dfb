/*
 * Drives one page of a per-hole score entry table for a user and up to three members. It binds the
 * page's TextViews and ImageViews, paints each cell by state (unset grey, filled blue, duplicate
 * error, focused) and turns keypad values into scores. Input3Adapter supplies the current page
 * view, the position, the list of ScoreInputEntity rows and the old indices that bound the totals.
 * changeCurrentPoint writes a value into the focused cell and moves focus; setTotalCurrentPoint
 * then recomputes running totals over the list and refreshes the matching total. Views must be
 * bound by init before initUserScore or setDefaultScore loads an entity into them.
 */
package jp.co.fennevo.reserve.score.presentation.common.customview;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.util.List;
import java.util.Locale;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.entity.localfile.ScoreInputEntity;
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.ErrorDialogFragment;
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogFragment;
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogItem;
import jp.co.fennevo.reserve.score.presentation.view.input.score.Input3Adapter;
import jp.co.fennevo.reserve.score.repository.localfile.AppSharedPreferences;
import jp.co.fennevo.reserve.score.utils.Constant;
import jp.co.fennevo.reserve.score.utils.Utilities;
import jp.co.fennevo.reserve.score.utils.tracking.solraren.CSAnalytics;

public class Input3ScoreTableView implements View.OnClickListener {
    /**
     * Shown in the subscore instead of "0" when the summed score minus par comes out exactly level
     * (see getShowTypeSub).
     */
    private static final String SCORE_EVEN = "E";
    /**
     * Placeholder text a score cell shows while a ten press waits for its second digit. Meanwhile
     * the cell's earlier text is parked in the adapter's shared scoreTemp.
     */
    private static final String NUMBER10 = "1-";
    private static final String EMPTY_SCORE = "";
    /**
     * Order value meaning no owner image: setCurrentHonor hides the image and shows the subscore
     * in its place.
     */
    private static final int HOLE_OWNER_DEFAULT = 0;

    /**
     * Used for colors, drawables, strings, the notice dialog and the fragment manager;
     * setShowingTotalScore returns an empty string when it is null.
     */
    private AppCompatActivity mContext;

    private LinearLayout userPuttLayout;
    private TextView mUserNameView,
            mUserScoreView,
            mUserPatView,
            mTotalUserScoreView,
            mTotalUserPatView,
            mMember1ScoreView,
            mTotalMember1ScoreView,
            mMember2ScoreView,
            mTotalMember2ScoreView,
            mMember3ScoreView,
            mTotalMember3ScoreView,
            mMember1NameView,
            mMember2NameView,
            mMember3NameView,
            mMarkMember0,
            mMarkMember1,
            mMarkMember2,
            mMarkMember3;

    private ImageView mImageViewOwner0,
            mImageViewOwner1,
            mImageViewOwner2,
            mImageViewOwner3;

    private TextView mTextViewSubScore0,
            mTextViewSubScore1,
            mTextViewSubScore2,
            mTextViewSubScore3;

    /**
     * Layout id of the focused cell. Every switch on it handles one of the five current-score or
     * putt ids, and focus starts on the user score.
     */
    private int mCurrentPosition = R.id.textViewCurrentScore0;

    // freely init from score table:
    private String mUserName;
    /**
     * True when the loaded entity's patFlag is nonzero. Only then does the putt cell join the
     * focus order and accept taps.
     */
    private boolean mIsPatFlag = false;
    /**
     * Cleared and recomputed from mDuplicateName in changeCurrentPointDisplay. A cell gets an
     * error drawable only when its own flag and mIsHoleDuplicate are both true.
     */
    private boolean mIsUserDuplicate;
    /**
     * Member names come from setMemberName. A null or empty name marks the slot as unused: it is
     * skipped in focus order, its cell gets no click listener and it is painted disabled.
     */
    private String mMember1;
    private boolean mIsMember1Duplicate;
    private String mMember2;
    private boolean mIsMember2Duplicate;
    private String mMember3;
    private boolean mIsMember3Duplicate;

    // flag waiting for the second digit of a 10+ input:
    private boolean mIsInput10 = false;

    // flag user visibility
    private boolean mIsVisibleUserScore = true;
    // flag member1 visibility(show/hide)
    private boolean mIsVisibleMem1Score = true;
    // flag member2 visibility(show/hide)
    private boolean mIsVisibleMem2Score = true;
    // flag member3 visibility(show/hide)
    private boolean mIsVisibleMem3Score = true;

    // copy from Score Entity: 1: user, 2: user putt, 3: member1, 4: member2, 5: member 3
    private String mCurrentScoreMember = "";

    /**
     * Each grey flag records that its cell holds the unset value -1, so highlight changes keep
     * using grey drawables. setDefaultScore sets these flags, and entering a value clears them.
     */
    private boolean mIsBgUserScoreGrey = false;
    private boolean mIsBgPuttGrey = false;
    private boolean mIsBgMem1ScoreGrey = false;
    private boolean mIsBgMem2ScoreGrey = false;
    private boolean mIsBgMem3ScoreGrey = false;
    /**
     * Source of the current page view and position, the list of entities and the per-slot old
     * indices that bound every total.
     */
    private Input3Adapter mInput3Adapter;

    // duplicate score
    private List<String> mDuplicateScores;
    /**
     * Compared with the user and member names, ignoring case, to set the duplicate flags.
     */
    private String mDuplicateName;
    /**
     * Stored by init, and forced to true by changeHighLight when the hole's entry in
     * mDuplicateScores is "-2". That method never sets it back to false.
     */
    private boolean mIsHoleDuplicate;

    /**
     * Only stores its collaborators; no view is bound here. init, or the other binding methods,
     * must run before anything that writes into views.
     */
    public Input3ScoreTableView(
            final AppCompatActivity context,
            Input3Adapter adapter,
            List<String> duplicateScores,
            String duplicateName) {
        this.mContext = context;
        mInput3Adapter = adapter;
        this.mDuplicateScores = duplicateScores;
        this.mDuplicateName = duplicateName;
    }

    /**
     * The hole-duplicate flag is stored even when currentView is null. The root's own click
     * listener is removed, then views are resolved in order. initTotalBackground runs after the
     * user and member bindings because it uses the total views they resolve and the member names
     * from the last setMemberName.
     */
    public void init(View currentView, int currentPos, boolean isHoleDuplicate) {
        this.mIsHoleDuplicate = isHoleDuplicate;

        if (currentView == null) {
            return;
        }

        currentView.setOnClickListener(null);
        initialHonorViews(currentView);
        initTotalUserView(currentView);
        initialMemberViews(currentView);
        // reset background & textview total score
        initTotalBackground(currentView);
        initMarkMember(currentView);
    }

    /**
     * Binds the four label views that setMarkMember0 to setMarkMember3 write their score-to-par
     * labels into.
     */
    public void initMarkMember(View currentView) {
        if (currentView == null) {
            return;
        }

        mMarkMember0 = currentView.findViewById(R.id.tv_markmember0);
        mMarkMember1 = currentView.findViewById(R.id.tv_markmember1);
        mMarkMember2 = currentView.findViewById(R.id.tv_markmember2);
        mMarkMember3 = currentView.findViewById(R.id.tv_markmember3);
    }

    /**
     * The visibility flags are read when member views are bound and when member totals are
     * colored, so a change shows on the next init.
     */
    public boolean getIsVisibleMem3Score() {
        return mIsVisibleMem3Score;
    }

    public void setIsVisibleMem3Score(boolean tempIsVisibleMem3Score) {
        this.mIsVisibleMem3Score = tempIsVisibleMem3Score;
    }

    public boolean getIsVisibleMem2Score() {
        return mIsVisibleMem2Score;
    }

    public void setIsVisibleMem2Score(boolean tempIsVisibleMem2Score) {
        this.mIsVisibleMem2Score = tempIsVisibleMem2Score;
    }

    public boolean getIsVisibleMem1Score() {
        return mIsVisibleMem1Score;
    }

    public void setIsVisibleMem1Score(boolean tempIsVisibleMem1Score) {
        this.mIsVisibleMem1Score = tempIsVisibleMem1Score;
    }

    public void setVisibleUserScore(boolean isShow) {
        this.mIsVisibleUserScore = isShow;
    }

    /**
     * In each of the four slots, shows either the owner image or the subscore, never both. Passing
     * true makes the images VISIBLE and the subscores GONE; false does the reverse.
     */
    public void setDisplayHonorViews(boolean is_display_order) {
        // image view
        mImageViewOwner0.setVisibility(is_display_order ? View.VISIBLE : View.GONE);
        mImageViewOwner1.setVisibility(is_display_order ? View.VISIBLE : View.GONE);
        mImageViewOwner2.setVisibility(is_display_order ? View.VISIBLE : View.GONE);
        mImageViewOwner3.setVisibility(is_display_order ? View.VISIBLE : View.GONE);
        // subscore
        mTextViewSubScore0.setVisibility(is_display_order ? View.GONE : View.VISIBLE);
        mTextViewSubScore1.setVisibility(is_display_order ? View.GONE : View.VISIBLE);
        mTextViewSubScore2.setVisibility(is_display_order ? View.GONE : View.VISIBLE);
        mTextViewSubScore3.setVisibility(is_display_order ? View.GONE : View.VISIBLE);
    }

    /**
     * Binds the owner images and subscore views. resetCurrentHonor calls it before writing images,
     * so these fields follow the latest page view.
     */
    public void initialHonorViews(View currentView) {
        if (currentView == null) {
            return;
        }

        mImageViewOwner0 = currentView.findViewById(R.id.imageViewOwner0);
        mImageViewOwner1 = currentView.findViewById(R.id.imageViewOwner1);
        mImageViewOwner2 = currentView.findViewById(R.id.imageViewOwner2);
        mImageViewOwner3 = currentView.findViewById(R.id.imageViewOwner3);

        mTextViewSubScore0 = currentView.findViewById(R.id.textViewSubScore0);
        mTextViewSubScore1 = currentView.findViewById(R.id.textViewSubScore1);
        mTextViewSubScore2 = currentView.findViewById(R.id.textViewSubScore2);
        mTextViewSubScore3 = currentView.findViewById(R.id.textViewSubScore3);
    }

    /**
     * A hidden user total uses INVISIBLE so the row keeps its space, and the background is removed
     * from the total layout. When the total is shown, the putt total is hidden if the user-total
     * preference is 3, the same value that getShowType renders as "-".
     */
    private void setIsInvisibleUserScore(View mLayoutTotalUserScore) {
        if (!mIsVisibleUserScore) {
            mTotalUserScoreView.setVisibility(View.INVISIBLE);
            mTotalUserPatView.setVisibility(View.INVISIBLE);
            mLayoutTotalUserScore.findViewById(R.id.ln_total_score).setBackgroundResource(0);
        } else {
            mTotalUserScoreView.setVisibility(View.VISIBLE);
            if (new AppSharedPreferences().getPREF_SETTING_SHOW_TOTAL_USER() == 3) {
                mTotalUserPatView.setVisibility(View.GONE);
            } else {
                mTotalUserPatView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Hides a member total by making its text transparent rather than changing visibility. The
     * view keeps its size and still takes later setText updates.
     */
    private void setIsInvisibleMemTotalScore(final TextView totalMemberScore, boolean tempIsVisibleMemScore) {
        if (!tempIsVisibleMemScore) {
            totalMemberScore.setTextColor(Color.TRANSPARENT);
        } else {
            totalMemberScore.setTextColor(ContextCompat.getColor(mContext, R.color.material_blue));
        }
    }

    /**
     * Re-resolves the total and subscore views from the given page. Callers run it before writing
     * totals because the adapter may hand over a different page view than the one bound at init.
     */
    public void initTotalView(View currentView) {
        mTotalUserScoreView = currentView.findViewById(R.id.textViewTotalScore0);
        mTotalUserPatView = currentView.findViewById(R.id.textViewTotalPat0);
        mTotalMember1ScoreView = currentView.findViewById(R.id.textViewTotalScore1);
        mTotalMember2ScoreView = currentView.findViewById(R.id.textViewTotalScore2);
        mTotalMember3ScoreView = currentView.findViewById(R.id.textViewTotalScore3);

        mTextViewSubScore0 = currentView.findViewById(R.id.textViewSubScore0);
        mTextViewSubScore1 = currentView.findViewById(R.id.textViewSubScore1);
        mTextViewSubScore2 = currentView.findViewById(R.id.textViewSubScore2);
        mTextViewSubScore3 = currentView.findViewById(R.id.textViewSubScore3);
    }

    /**
     * Shows mUserName when it is non-empty, otherwise the name from Utilities.getMyName. The name
     * view is then handed to CSAnalytics.mask.
     */
    private void initTotalUserView(View currentView) {
        Log.i("input3", "initTotalUserView userName=" + mUserName);

        if (currentView == null) {
            return;
        }

        mUserNameView = currentView.findViewById(R.id.textViewUserName);
        if (mUserName != null && !"".equals(mUserName)) {
            mUserNameView.setText(mUserName);
        } else {
            mUserNameView.setText(Utilities.getInstance().getMyName(mContext));
        }

        mTotalUserScoreView = currentView.findViewById(R.id.textViewTotalScore0);
        mTotalUserPatView = currentView.findViewById(R.id.textViewTotalPat0);

        CSAnalytics.mask(mUserNameView);
    }

    /**
     * Unlike the other binders this method has no null check, so currentView must be non-null;
     * init returns before reaching it when the view is null. Member score cells are made GONE when
     * their visibility flag is false, which also takes them out of the layout.
     */
    private void initialMemberViews(View currentView) {
        // member
        mTotalMember1ScoreView = currentView.findViewById(R.id.textViewTotalScore1);
        mTotalMember2ScoreView = currentView.findViewById(R.id.textViewTotalScore2);
        mTotalMember3ScoreView = currentView.findViewById(R.id.textViewTotalScore3);
        mMember1NameView = currentView.findViewById(R.id.textViewMember1);
        mMember2NameView = currentView.findViewById(R.id.textViewMember2);
        mMember3NameView = currentView.findViewById(R.id.textViewMember3);

        // current score
        mUserScoreView = currentView.findViewById(R.id.textViewCurrentScore0);
        mUserPatView = currentView.findViewById(R.id.textViewCurrentPat0);
        userPuttLayout = currentView.findViewById(R.id.layoutUserPutt);
        mMember1ScoreView = currentView.findViewById(R.id.textViewCurrentScore1);
        mMember2ScoreView = currentView.findViewById(R.id.textViewCurrentScore2);
        mMember3ScoreView = currentView.findViewById(R.id.textViewCurrentScore3);

        mMember1ScoreView.setVisibility(mIsVisibleMem1Score ? View.VISIBLE : View.GONE);
        mMember2ScoreView.setVisibility(mIsVisibleMem2Score ? View.VISIBLE : View.GONE);
        mMember3ScoreView.setVisibility(mIsVisibleMem3Score ? View.VISIBLE : View.GONE);

        CSAnalytics.mask(mMember1NameView, mMember2NameView, mMember3NameView);
    }

    private void initTotalBackground(View currentView) {
        // user score
        setIsInvisibleUserScore(currentView);
        initMemberBackground();
    }

    /**
     * Only filled member slots get their total colored; empty slots keep the color the layout gave
     * them.
     */
    private void initMemberBackground() {
        // member1
        if (mMember1 != null && !"".equals(mMember1)) {
            setIsInvisibleMemTotalScore(mTotalMember1ScoreView, mIsVisibleMem1Score);
        }

        // member2
        if (mMember2 != null && !"".equals(mMember2)) {
            setIsInvisibleMemTotalScore(mTotalMember2ScoreView, mIsVisibleMem2Score);
        }

        // member3
        if (mMember3 != null && !"".equals(mMember3)) {
            setIsInvisibleMemTotalScore(mTotalMember3ScoreView, mIsVisibleMem3Score);
        }
    }

    /**
     * Acts only in number input mode. While CustomViewPager reports a pending ten press, a tap on
     * any other cell opens a notice dialog and focus stays put. Otherwise, for the five score
     * cells, the old cell is unhighlighted first, because changeHighLight paints whichever cell
     * mCurrentPosition names. Focus then moves to the tapped cell and the adapter is told whether
     * it is now on the putt cell.
     */
    @Override
    public void onClick(View v) {
        // click point edit
        if (new AppSharedPreferences().getCURRENT_INPUT_METHOD_IS_NUMBER()) {
            // waiting for the second digit of a 10+ input
            if (CustomViewPager.getIsEnableForNum10()) {
                // first input only to be done current point
                if (v.getId() != mCurrentPosition) {
                    VerticalButtonDialogFragment.newInstance(
                            mContext.getString(R.string.common_notice),
                            mContext.getString(R.string.common_input_ten_over_info),
                            new VerticalButtonDialogItem[]{
                                    new VerticalButtonDialogItem.IdButton(R.string.common_close, 9999)
                            }).show(mContext.getSupportFragmentManager(), ErrorDialogFragment.Companion.getTag());
                }
            } else {
                switch (v.getId()) {
                    case R.id.textViewCurrentScore0:
                    case R.id.textViewCurrentScore1:
                    case R.id.textViewCurrentScore2:
                    case R.id.textViewCurrentScore3:
                    case R.id.textViewCurrentPat0:
                        // change highlight
                        changeHighLight(mInput3Adapter.getCurrentView(), false, mInput3Adapter.getCurrentPos());
                        // Reassigned only after the old cell was unhighlighted above. Reversing
                        // the two steps would leave the old cell highlighted.
                        mCurrentPosition = v.getId();
                        mInput3Adapter.changeInputFocusChange(isFocusOnPutt());
                        break;
                }
                // change highlight
                changeHighLight(mInput3Adapter.getCurrentView(), true, mInput3Adapter.getCurrentPos());
            }
        }
    }

    public String getCurrentScoreMember() {
        return mCurrentScoreMember;
    }

    /**
     * Feeds one keypad value into the focused cell. A 0 is refused with null unless a ten press is
     * pending or the putt cell has focus, so a score can't be zero while zero putts can. Otherwise
     * the method returns the finished value, or -1 while a ten press is still pending.
     */
    public Integer changeCurrentPoint(int input, View currentView) {
        if (!mIsInput10 && input == 0 && mCurrentPosition != R.id.textViewCurrentPat0) {
            return null;
        }
        // Example, with T as NUMBER.TEN's ordinal: pressing 4 gives 4. Pressing the ten key gives
        // -1 and sets the pending flag. Pressing 2 next gives 2 + T and clears the flag.
        int point = getCurrentInput(input);
        if (point != -1) {
            // Views are re-resolved from the given page before writing. The value is then written
            // as text, the cell repainted blue or error, focus advanced and the newly focused cell
            // highlighted.
            initialMemberViews(currentView);
            switch (mCurrentPosition) {
                case R.id.textViewCurrentScore0:
                    mUserScoreView.setText("" + point);
                    // Slot code that setTotalCurrentPoint reads to decide which total to refresh.
                    mCurrentScoreMember = "1";
                    setBackgroundBlueOrHighLightBlue(R.drawable.bg_score_input, mUserScoreView, mIsUserDuplicate);
                    changeToNextPosition(mCurrentPosition);
                    // Clearing the grey flag makes later highlights of this cell use the blue
                    // drawables.
                    mIsBgUserScoreGrey = false;
                    changeHighLight(currentView, true, mInput3Adapter.getCurrentPos());
                    break;
                case R.id.textViewCurrentPat0:
                    mCurrentScoreMember = "2";
                    mUserPatView.setText("" + point);
                    setBackgroundBlueOrHighLightBlue(R.drawable.bg_score_input_putt, mUserPatView, false);
                    changeToNextPosition(mCurrentPosition);
                    changeHighLight(currentView, true, mInput3Adapter.getCurrentPos());
                    mIsBgPuttGrey = false;
                    break;
                case R.id.textViewCurrentScore1:
                    mCurrentScoreMember = "3";
                    mMember1ScoreView.setText("" + point);
                    setBackgroundBlueOrHighLightBlue(R.drawable.bg_score_input, mMember1ScoreView, mIsMember1Duplicate);
                    changeToNextPosition(mCurrentPosition);
                    changeHighLight(currentView, true, mInput3Adapter.getCurrentPos());
                    mIsBgMem1ScoreGrey = false;
                    break;
                case R.id.textViewCurrentScore2:
                    mCurrentScoreMember = "4";
                    mMember2ScoreView.setText("" + point);
                    setBackgroundBlueOrHighLightBlue(R.drawable.bg_score_input, mMember2ScoreView, mIsMember2Duplicate);
                    changeToNextPosition(mCurrentPosition);
                    changeHighLight(currentView, true, mInput3Adapter.getCurrentPos());
                    mIsBgMem2ScoreGrey = false;
                    break;
                case R.id.textViewCurrentScore3:
                    mCurrentScoreMember = "5";
                    mMember3ScoreView.setText("" + point);
                    setBackgroundBlueOrHighLightBlue(R.drawable.bg_score_input, mMember3ScoreView, mIsMember3Duplicate);
                    changeToNextPosition(mCurrentPosition);
                    changeHighLight(currentView, true, mInput3Adapter.getCurrentPos());
                    mIsBgMem3ScoreGrey = false;
                    break;
            }
        } else {
            // Pending case: the flag is taken from CustomViewPager rather than from
            // getCurrentInput. setTextNum10Temp then either parks the cell text and shows
            // NUMBER10, or writes the parked text back.
            boolean isInput10ContinueOption = CustomViewPager.getIsEnableForNum10();
            mIsInput10 = isInput10ContinueOption;
            setTextNum10Temp(mCurrentPosition, isInput10ContinueOption, currentView);
            switch (mCurrentPosition) {
                case R.id.textViewCurrentScore0:
                    if (mIsInput10) {
                        setBackgroundBlueOrHighLightBlue(R.drawable.bg_score_input_selected, mUserScoreView, false);
                    } else {
                        // Once nothing is pending, a restored value that doesn't parse to more
                        // than 0 gets the disabled-selected drawable. The putt case below tests <
                        // 0 instead, because 0 putts is a real value.
                        if (Utilities.getInstance().tryParseInt(Input3Adapter.Companion.getScoreTemp()) <= 0) {
                            mUserScoreView.setBackgroundResource(R.drawable.bg_score_input_disable_selected);
                        }
                    }
                    break;
                case R.id.textViewCurrentPat0:
                    if (mIsInput10) {
                        setBackgroundBlueOrHighLightBlue(R.drawable.bg_score_input_putt_selected, mUserPatView, false);
                    } else {
                        if (Utilities.getInstance().tryParseInt(Input3Adapter.Companion.getScoreTemp()) < 0) {
                            mUserPatView.setBackgroundResource(R.drawable.bg_score_input_putt_disable_selected);
                        }
                    }
                    break;
                case R.id.textViewCurrentScore1:
                    if (mIsInput10) {
                        setBackgroundBlueOrHighLightBlue(R.drawable.bg_score_input_selected, mMember1ScoreView, false);
                    } else {
                        if (Utilities.getInstance().tryParseInt(Input3Adapter.Companion.getScoreTemp()) <= 0) {
                            mMember1ScoreView.setBackgroundResource(R.drawable.bg_score_input_disable_selected);
                        }
                    }
                    break;
                case R.id.textViewCurrentScore2:
                    if (mIsInput10) {
                        setBackgroundBlueOrHighLightBlue(R.drawable.bg_score_input_selected, mMember2ScoreView, false);
                    } else {
                        if (Utilities.getInstance().tryParseInt(Input3Adapter.Companion.getScoreTemp()) <= 0) {
                            mMember2ScoreView.setBackgroundResource(R.drawable.bg_score_input_disable_selected);
                        }
                    }
                    break;
                case R.id.textViewCurrentScore3:
                    if (mIsInput10) {
                        setBackgroundBlueOrHighLightBlue(R.drawable.bg_score_input_selected, mMember3ScoreView, false);
                    } else {
                        if (Utilities.getInstance().tryParseInt(Input3Adapter.Companion.getScoreTemp()) <= 0) {
                            mMember3ScoreView.setBackgroundResource(R.drawable.bg_score_input_disable_selected);
                        }
                    }
                    break;
            }
        }

        return point;
    }

    /**
     * A value of -1 (pending ten press) changes nothing. Otherwise running totals are recomputed
     * over the whole list up to the adapter's old indices. Only the total named by
     * mCurrentScoreMember is then refreshed, from the entity at the adapter's current position.
     * Nothing happens when the adapter has no list.
     */
    public void setTotalCurrentPoint(final int point, View currentView) {
        if (point != -1) {
            // 1: user, 2: user putt, 3: member1, 4: member2, 5: member 3
            ScoreInputEntity entity = null;

            if (mInput3Adapter.getListScoreInputEntity() != null) {
                calculateTotalUserScoreByPosition(
                        mInput3Adapter.getListScoreInputEntity(),
                        mInput3Adapter.getOldIndex(),
                        mInput3Adapter.getOldIndexMember1(),
                        mInput3Adapter.getOldIndexMember2(),
                        mInput3Adapter.getOldIndexMember3());
                entity = mInput3Adapter.getListScoreInputEntity().get(mInput3Adapter.getCurrentPos());
            }

            if (entity == null) {
                return;
            }

            // Totals are re-resolved because the page view may differ from the one bound at init.
            initTotalView(currentView);
            if ("1".equals(mCurrentScoreMember)) {
                setTotalUserScore("" + entity.totalUserScore);
            } else if ("2".equals(mCurrentScoreMember)) {
                setTotalPat(entity.patFlag, entity.totalUserPat);
            } else if ("3".equals(mCurrentScoreMember)) {
                setCurrentTotalMemberScore(1, entity.member1, entity.totalMember1Score);
            } else if ("4".equals(mCurrentScoreMember)) {
                setCurrentTotalMemberScore(2, entity.member2, entity.totalMember2Score);
            } else if ("5".equals(mCurrentScoreMember)) {
                setCurrentTotalMemberScore(3, entity.member3, entity.totalMember3Score);
            }
        }
    }

    /**
     * The parked text lives in the adapter's shared scoreTemp, so only one value is held at a
     * time. A pending press stores the cell text and shows NUMBER10; the non-pending call writes
     * the stored text back. The putt case also re-binds userPuttLayout.
     */
    private void setTextNum10Temp(int currentPosition, boolean isInput10, View currentView) {
        switch (currentPosition) {
            case R.id.textViewCurrentScore0:
                mUserScoreView = currentView.findViewById(R.id.textViewCurrentScore0);
                if (isInput10) {
                    Input3Adapter.Companion.setScoreTemp(mUserScoreView.getText().toString());
                    mUserScoreView.setText(NUMBER10);
                } else {
                    mUserScoreView.setText(Input3Adapter.Companion.getScoreTemp());
                }
                break;
            case R.id.textViewCurrentPat0:
                mUserPatView = currentView.findViewById(R.id.textViewCurrentPat0);
                userPuttLayout = currentView.findViewById(R.id.layoutUserPutt);
                if (isInput10) {
                    Input3Adapter.Companion.setScoreTemp(mUserPatView.getText().toString());
                    mUserPatView.setText(NUMBER10);
                } else {
                    mUserPatView.setText(Input3Adapter.Companion.getScoreTemp());
                }
                break;
            case R.id.textViewCurrentScore1:
                mMember1ScoreView = currentView.findViewById(R.id.textViewCurrentScore1);
                if (isInput10) {
                    Input3Adapter.Companion.setScoreTemp(mMember1ScoreView.getText().toString());
                    mMember1ScoreView.setText(NUMBER10);
                } else {
                    mMember1ScoreView.setText(Input3Adapter.Companion.getScoreTemp());
                }
                break;
            case R.id.textViewCurrentScore2:
                mMember2ScoreView = currentView.findViewById(R.id.textViewCurrentScore2);
                if (isInput10) {
                    Input3Adapter.Companion.setScoreTemp(mMember2ScoreView.getText().toString());
                    mMember2ScoreView.setText(NUMBER10);
                } else {
                    mMember2ScoreView.setText(Input3Adapter.Companion.getScoreTemp());
                }
                break;
            case R.id.textViewCurrentScore3:
                mMember3ScoreView = currentView.findViewById(R.id.textViewCurrentScore3);
                if (isInput10) {
                    Input3Adapter.Companion.setScoreTemp(mMember3ScoreView.getText().toString());
                    mMember3ScoreView.setText(NUMBER10);
                } else {
                    mMember3ScoreView.setText(Input3Adapter.Companion.getScoreTemp());
                }
                break;
        }
    }

    /**
     * Four cases. Not pending and ten pressed: returns -1 and sets pending. Not pending and any
     * other key: returns the key as is. Pending and ten pressed again: returns -1 and stays
     * pending. Pending and any other key: returns the key plus the ten ordinal and clears pending.
     */
    private int getCurrentInput(int input) {
        if (!mIsInput10) {
            if (input == Constant.NUMBER.TEN.ordinal()) {
                mIsInput10 = true;
                input = -1;
            } else {
                mIsInput10 = false;
            }
        } else {
            if (input == Constant.NUMBER.TEN.ordinal()) {
                input = -1;
            } else {
                input = input + Constant.NUMBER.TEN.ordinal();
                mIsInput10 = false;
            }
        }
        return input;
    }

    /**
     * Focus moves only when no ten press is pending, so a pending cell keeps focus for its second
     * digit. The adapter is told about putt focus either way.
     */
    private void changeToNextPosition(int id) {
        if (!mIsInput10) {
            switch (id) {
                case R.id.textViewCurrentScore0:
                    changeToNextPositionFromUserScore();
                    break;
                case R.id.textViewCurrentPat0:
                    changeToNextPositionFromUserPat();
                    break;
                case R.id.textViewCurrentScore1:
                    changeToNextPositionFromMember1();
                    break;
                case R.id.textViewCurrentScore2:
                    changeToNextPositionFromMember2();
                    break;
                case R.id.textViewCurrentScore3:
                    changeToNextPositionFromMember3();
                    break;
            }
        }
        mInput3Adapter.changeInputFocusChange(isFocusOnPutt());
    }

    /**
     * Focus order is user score, putt (only with the putt flag), member1, member2, member3, then
     * back to the user score. Members with null or empty names are skipped.
     */
    private void changeToNextPositionFromMember3() {
        mCurrentPosition = R.id.textViewCurrentScore0;
    }

    private void changeToNextPositionFromMember2() {
        if (mMember3 != null && !"".equalsIgnoreCase(mMember3)) {
            mCurrentPosition = R.id.textViewCurrentScore3;
        } else {
            mCurrentPosition = R.id.textViewCurrentScore0;
        }
    }

    private void changeToNextPositionFromMember1() {
        if (mMember2 != null && !"".equalsIgnoreCase(mMember2)) {
            mCurrentPosition = R.id.textViewCurrentScore2;
        } else if (mMember3 != null && !"".equalsIgnoreCase(mMember3)) {
            mCurrentPosition = R.id.textViewCurrentScore3;
        } else {
            mCurrentPosition = R.id.textViewCurrentScore0;
        }
    }

    private void changeToNextPositionFromUserPat() {
        if (mMember1 != null && !"".equalsIgnoreCase(mMember1)) {
            mCurrentPosition = R.id.textViewCurrentScore1;
        } else if (mMember2 != null && !"".equalsIgnoreCase(mMember2)) {
            mCurrentPosition = R.id.textViewCurrentScore2;
        } else if (mMember3 != null && !"".equalsIgnoreCase(mMember3)) {
            mCurrentPosition = R.id.textViewCurrentScore3;
        } else {
            mCurrentPosition = R.id.textViewCurrentScore0;
        }
    }

    /**
     * With no putt flag and no filled member, no branch matches and focus stays where it is, which
     * is the user score.
     */
    private void changeToNextPositionFromUserScore() {
        if (mIsPatFlag) {
            mCurrentPosition = R.id.textViewCurrentPat0;
        } else if (mMember1 != null && !"".equalsIgnoreCase(mMember1)) {
            mCurrentPosition = R.id.textViewCurrentScore1;
        } else if (mMember2 != null && !"".equalsIgnoreCase(mMember2)) {
            mCurrentPosition = R.id.textViewCurrentScore2;
        } else if (mMember3 != null && !"".equalsIgnoreCase(mMember3)) {
            mCurrentPosition = R.id.textViewCurrentScore3;
        }
    }

    /**
     * Sets this as the click listener on the user score always, on the putt cell only with the
     * putt flag, and on each member cell only when its name is filled. A null listener makes an
     * unused cell ignore taps.
     */
    private void enableAllScoreForInput10(boolean tempIsPatFlag) {
        mUserScoreView.setOnClickListener(this);
        if (!tempIsPatFlag) {
            mUserPatView.setOnClickListener(null);
        } else {
            mUserPatView.setOnClickListener(this);
        }

        if (mMember1 != null && !"".equals(mMember1)) {
            mMember1ScoreView.setOnClickListener(this);
        } else {
            mMember1ScoreView.setOnClickListener(null);
        }

        if (mMember2 != null && !"".equals(mMember2)) {
            mMember2ScoreView.setOnClickListener(this);
        } else {
            mMember2ScoreView.setOnClickListener(null);
        }

        if (mMember3 != null && !"".equals(mMember3)) {
            mMember3ScoreView.setOnClickListener(this);
        } else {
            mMember3ScoreView.setOnClickListener(null);
        }
    }

    /**
     * Paints the putt cell disabled when there is no putt flag, clears all duplicate flags, then
     * sets each flag whose name equals mDuplicateName ignoring case. The user check also needs
     * mUserName to be non-null. Empty member slots are painted disabled instead. Names come from
     * setMemberName, so an entity must have been loaded first.
     */
    public void changeCurrentPointDisplay() {
        if (!mIsPatFlag) {
            mUserPatView.setBackgroundResource(R.drawable.bg_score_input_putt_disable);
        }
        setDuplicateFlag();

        if (mUserName != null && mDuplicateName != null && mDuplicateName.equalsIgnoreCase(mUserName)) {
            mIsUserDuplicate = true;
        }
        if (mMember1 != null && !"".equals(mMember1)) {
            if (mDuplicateName != null && mDuplicateName.equalsIgnoreCase(mMember1)) {
                mIsMember1Duplicate = true;
            }
        } else {
            mMember1ScoreView.setBackgroundResource(R.drawable.bg_score_input_disable);
        }
        if (mMember2 != null && !"".equals(mMember2)) {
            if (mDuplicateName != null && mDuplicateName.equalsIgnoreCase(mMember2)) {
                mIsMember2Duplicate = true;
            }
        } else {
            mMember2ScoreView.setBackgroundResource(R.drawable.bg_score_input_disable);
        }
        if (mMember3 != null && !"".equals(mMember3)) {
            if (mDuplicateName != null && mDuplicateName.equalsIgnoreCase(mMember3)) {
                mIsMember3Duplicate = true;
            }
        } else {
            mMember3ScoreView.setBackgroundResource(R.drawable.bg_score_input_disable);
        }
    }

    private void setDuplicateFlag() {
        mIsUserDuplicate = false;
        mIsMember1Duplicate = false;
        mIsMember2Duplicate = false;
        mIsMember3Duplicate = false;
    }

    /**
     * Moves focus back to the user score without repainting anything; setDefaultScore calls it
     * first.
     */
    public void setDefaulHighlight() {
        mCurrentPosition = R.id.textViewCurrentScore0;
    }

    public boolean isFocusOnPutt() {
        return mCurrentPosition == R.id.textViewCurrentPat0;
    }

    /**
     * Chooses among four putt drawables from the highlight and grey state. The duplicate argument
     * is always false, so the putt cell never gets the error drawable.
     */
    private void userPuttIsHighLight(boolean isHighLight) {
        if (isHighLight) {
            if (mIsBgPuttGrey) {
                setBackgroundGreyOrHighLightGrey(R.drawable.bg_score_input_putt_disable_selected, mUserPatView);
            } else {
                setBackgroundBlueOrHighLightBlue(R.drawable.bg_score_input_putt_selected, mUserPatView, false);
            }
        } else {
            if (mIsBgPuttGrey) {
                setBackgroundGreyOrHighLightGrey(R.drawable.bg_score_input_putt_disable, mUserPatView);
            } else {
                setBackgroundBlueOrHighLightBlue(R.drawable.bg_score_input_putt, mUserPatView, false);
            }
        }
    }

    /**
     * Used for the user score and the member cells. Grey state overrides everything else. A
     * highlighted filled cell gets error-selected only when both its duplicate flag and
     * mIsHoleDuplicate are set. For an unhighlighted filled cell, that check is left to
     * setBackgroundBlueOrHighLightBlue.
     */
    private void userMemberScoreIsHighLight(boolean isHighLight, boolean isBgMemScoreGrey, TextView memberScoreView, boolean isDuplicateMemScore) {
        if (isHighLight) {
            if (isBgMemScoreGrey) {
                setBackgroundGreyOrHighLightGrey(R.drawable.bg_score_input_disable_selected, memberScoreView);
            } else {
                if (isDuplicateMemScore && mIsHoleDuplicate) {
                    setBackgroundBlueOrHighLightBlue(R.drawable.bg_score_input_error_selected, memberScoreView, false);
                } else {
                    setBackgroundBlueOrHighLightBlue(R.drawable.bg_score_input_selected, memberScoreView, false);
                }
            }
        } else {
            if (isBgMemScoreGrey) {
                setBackgroundGreyOrHighLightGrey(R.drawable.bg_score_input_disable, memberScoreView);
            } else {
                setBackgroundBlueOrHighLightBlue(R.drawable.bg_score_input, memberScoreView, isDuplicateMemScore);
            }
        }
    }

    /**
     * Paints the cell that mCurrentPosition names as focused or unfocused. The view is re-resolved
     * from currentView first, so the paint lands on the given page. A "-2" at currentPos in
     * mDuplicateScores turns the hole-duplicate flag on before painting; a null or empty list
     * leaves the flag unchanged.
     */
    public void changeHighLight(View currentView, boolean isHighLight, int currentPos) {
        if (currentView == null) {
            return;
        }
        // init is duplicate hole
        if (mDuplicateScores != null && mDuplicateScores.size() > 0
                && "-2".equalsIgnoreCase(mDuplicateScores.get(currentPos))) {
            mIsHoleDuplicate = true;
        }
        switch (mCurrentPosition) {
            case R.id.textViewCurrentScore0:
                mUserScoreView = currentView.findViewById(R.id.textViewCurrentScore0);
                userMemberScoreIsHighLight(isHighLight, mIsBgUserScoreGrey, mUserScoreView, mIsUserDuplicate);
                break;
            case R.id.textViewCurrentPat0:
                mUserPatView = currentView.findViewById(R.id.textViewCurrentPat0);
                userPuttIsHighLight(isHighLight);
                break;
            case R.id.textViewCurrentScore1:
                mMember1ScoreView = currentView.findViewById(R.id.textViewCurrentScore1);
                userMemberScoreIsHighLight(isHighLight, mIsBgMem1ScoreGrey, mMember1ScoreView, mIsMember1Duplicate);
                break;
            case R.id.textViewCurrentScore2:
                mMember2ScoreView = currentView.findViewById(R.id.textViewCurrentScore2);
                userMemberScoreIsHighLight(isHighLight, mIsBgMem2ScoreGrey, mMember2ScoreView, mIsMember2Duplicate);
                break;
            case R.id.textViewCurrentScore3:
                mMember3ScoreView = currentView.findViewById(R.id.textViewCurrentScore3);
                userMemberScoreIsHighLight(isHighLight, mIsBgMem3ScoreGrey, mMember3ScoreView, mIsMember3Duplicate);
                break;
        }
    }

    /**
     * With a null currentView, the view bound earlier is reused, so some binding must already have
     * run. The member and putt setters below follow the same rule.
     */
    public void setScoreUser(String scoreUser, View currentView) {
        if (currentView != null) {
            mUserScoreView = currentView.findViewById(R.id.textViewCurrentScore0);
        }
        mUserScoreView.setText(scoreUser);
    }

    public void setScoreMember1(int score, View currentView) {
        if (currentView != null) {
            mMember1ScoreView = currentView.findViewById(R.id.textViewCurrentScore1);
        }
        mMember1ScoreView.setText("" + score);
    }

    public void setScoreMember2(int score, View currentView) {
        if (currentView != null) {
            mMember2ScoreView = currentView.findViewById(R.id.textViewCurrentScore2);
        }
        mMember2ScoreView.setText("" + score);
    }

    public void setScoreMember3(int score, View currentView) {
        if (currentView != null) {
            mMember3ScoreView = currentView.findViewById(R.id.textViewCurrentScore3);
        }
        mMember3ScoreView.setText("" + score);
    }

    public void setScoreUserPat(int scorePat, View currentView) {
        if (currentView != null) {
            mUserPatView = currentView.findViewById(R.id.textViewCurrentPat0);
        }
        mUserPatView.setText("" + scorePat);
    }

    /**
     * Resets every owner image to off, then returns early when no member slot is filled. Otherwise
     * each order value picks an image: slot 0 from the host set, the other slots from the guest
     * set. Values must lie in 0..4 and the array may hold at most four entries, since they index
     * five drawables and four subscore views.
     */
    public void setCurrentHonor(int[] order, View currentView) {
        // reset owner
        resetCurrentHonor(currentView);

        // whether each member slot is filled
        boolean is_display_member1 = mMember1 != null && !"".equals(mMember1);
        boolean is_display_member2 = mMember2 != null && !"".equals(mMember2);
        boolean is_display_member3 = mMember3 != null && !"".equals(mMember3);

        // Slot 0, the user, always counts as filled. These flags decide between VISIBLE and
        // INVISIBLE subscores for slots that have no owner image.
        boolean[] isDisplayOrder = {true, is_display_member1, is_display_member2, is_display_member3};

        // subscore
        TextView[] textViewSubScores = {
                mTextViewSubScore0,
                mTextViewSubScore1,
                mTextViewSubScore2,
                mTextViewSubScore3
        };

        if (!is_display_member1 && !is_display_member2 && !is_display_member3) {
            return;
        }

        ImageView imageViewOwnerTemp = null;
        int order_number_count = order.length;
        for (int index = 0; index < order_number_count; index++) {
            // When slot 0 has order 1, any other slot that also has 1 is skipped and keeps its
            // reset off image and current visibility. Example: order {1,1,0,2} paints slot 0 and
            // leaves slot 1 alone. It hides slot 2's image, showing its subscore if member2 is
            // filled, and paints slot 3's image.
            if (index > 0 && order[index] == 1 && order[0] == 1) {
                continue;
            }
            if (index == 0) {
                imageViewOwnerTemp = mImageViewOwner0;
            } else if (index == 1) {
                imageViewOwnerTemp = mImageViewOwner1;
            } else if (index == 2) {
                imageViewOwnerTemp = mImageViewOwner2;
            } else if (index == 3) {
                imageViewOwnerTemp = mImageViewOwner3;
            }

            int[] ownerHostResourceImages = {
                    R.drawable.sc_inp_owner_host_off,
                    R.drawable.sc_inp_owner_host_1,
                    R.drawable.sc_inp_owner_host_2,
                    R.drawable.sc_inp_owner_host_3,
                    R.drawable.sc_inp_owner_host_4
            };

            int[] ownerResourceImages = {
                    R.drawable.sc_inp_owner_guest_off,
                    R.drawable.sc_inp_owner_guest_1,
                    R.drawable.sc_inp_owner_guest_2,
                    R.drawable.sc_inp_owner_guest_3,
                    R.drawable.sc_inp_owner_guest_4
            };
            if (index == 0) {
                imageViewOwnerTemp.setImageResource(ownerHostResourceImages[order[index]]);
            } else {
                imageViewOwnerTemp.setImageResource(ownerResourceImages[order[index]]);
            }
            // A nonzero order shows the image in place of the subscore. Zero hides the image and
            // shows the subscore, or keeps its space with INVISIBLE when the slot is empty.
            if (order[index] != HOLE_OWNER_DEFAULT) {
                imageViewOwnerTemp.setVisibility(View.VISIBLE);
                textViewSubScores[index].setVisibility(View.GONE);
            } else {
                imageViewOwnerTemp.setVisibility(View.GONE);
                textViewSubScores[index].setVisibility(isDisplayOrder[index] ? View.VISIBLE : View.INVISIBLE);
            }

            Log.i("input3", "setCurrentOwner i=" + index + " order=" + order[index]);
        }
    }

    /**
     * Binds the honor views from currentView before setting images, so it also binds them for a
     * new page.
     */
    public void resetCurrentHonor(View currentView) {
        initialHonorViews(currentView);
        mImageViewOwner0.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.sc_inp_owner_host_off));
        mImageViewOwner1.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.sc_inp_owner_guest_off));
        mImageViewOwner2.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.sc_inp_owner_guest_off));
        mImageViewOwner3.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.sc_inp_owner_guest_off));
    }

    /**
     * A negative total shows as 0. The score text is written only when it is above 0, so the unset
     * -1 or a 0 leaves the cell text as it was. The putt row is visible only when pat_flag is 1,
     * but putt values are written for any nonzero flag. A putt score of 0 is written, because -1
     * is the unset marker.
     */
    public void setUserScore(int total_score, int score, int pat_flag, int total_pat, int pat_score, int par) {
        setTotalUserScore("" + (total_score < 0 ? 0 : total_score));
        if (score > 0) {
            mUserScoreView.setText("" + score);
        }
        userPuttLayout.setVisibility(pat_flag == 1 ? View.VISIBLE : View.INVISIBLE);
        if (pat_flag != 0) {
            total_pat = total_pat < 0 ? 0 : total_pat;
            mTotalUserPatView.setText("" + total_pat);
            if (pat_score >= 0) {
                mUserPatView.setText("" + pat_score);
            }
        }
    }

    /**
     * Same clamp as setUserScore: a negative putt total shows as 0, and nothing is written when
     * the putt flag is 0.
     */
    public void setTotalPat(int pat_flag, int total_pat) {
        if (pat_flag != 0) {
            total_pat = total_pat < 0 ? 0 : total_pat;
            mTotalUserPatView.setText("" + total_pat);
        }
    }

    /**
     * Unlike the member setters, the value is not clamped here. The main total and the subscore
     * read the same preference but use different formats, and both views must already be bound.
     * Preference value 3 also hides the putt total.
     */
    public void setTotalUserScore(String value) {
        mTotalUserScoreView.setText(setShowingTotalScore(value, Constant.NUMBER.ONE.ordinal()));
        mTextViewSubScore0.setText(mContext.getResources().getText(R.string.sc_input_3_subscore_prefix)
                + setShowingTotalScore("" + value, Constant.NUMBER.ONE.ordinal(), true)
                + mContext.getResources().getText(R.string.sc_input_3_subscore_suffix));
        if (new AppSharedPreferences().getPREF_SETTING_SHOW_TOTAL_USER() == 3) {
            mTotalUserPatView.setVisibility(View.GONE);
        } else {
            mTotalUserPatView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clamps a negative total to 0. It then writes the main-format total and the subscore, wrapped
     * in the prefix and suffix strings, both driven by member1's display preference. The member2
     * and member3 versions below work the same way with their own preferences.
     */
    public void setTotalScoreMember1IfTap(int total_member) {
        Log.d("gdo", "setTotalScoreMember1IfTap " + total_member);
        // check score < 0
        total_member = total_member < 0 ? 0 : total_member;
        mTotalMember1ScoreView.setText(setShowingTotalScore("" + total_member, Constant.NUMBER.TWO.ordinal()));
        mTextViewSubScore1.setText(mContext.getResources().getText(R.string.sc_input_3_subscore_prefix)
                + setShowingTotalScore("" + total_member, Constant.NUMBER.TWO.ordinal(), true)
                + mContext.getResources().getText(R.string.sc_input_3_subscore_suffix));
    }

    public void setTotalScoreMember2IfTap(int total_member) {
        // check score < 0
        total_member = total_member < 0 ? 0 : total_member;
        mTotalMember2ScoreView.setText(setShowingTotalScore("" + total_member, Constant.NUMBER.THREE.ordinal()));
        mTextViewSubScore2.setText(mContext.getResources().getText(R.string.sc_input_3_subscore_prefix)
                + setShowingTotalScore("" + total_member, Constant.NUMBER.THREE.ordinal(), true)
                + mContext.getResources().getText(R.string.sc_input_3_subscore_suffix));
    }

    public void setTotalScoreMember3IfTap(int total_member) {
        // check score < 0
        total_member = total_member < 0 ? 0 : total_member;
        mTotalMember3ScoreView.setText(setShowingTotalScore("" + total_member, Constant.NUMBER.FOUR.ordinal()));
        mTextViewSubScore3.setText(mContext.getResources().getText(R.string.sc_input_3_subscore_prefix)
                + setShowingTotalScore("" + total_member, Constant.NUMBER.FOUR.ordinal(), true)
                + mContext.getResources().getText(R.string.sc_input_3_subscore_suffix));
    }

    /**
     * Returns without touching any view when the name is null or empty, so unused slots keep their
     * text. Otherwise it writes the name, the clamped total and the subscore. The hole score is
     * written only when above 0, so the 0 that setInitUserScoreMemberN returns for an unset score
     * leaves the cell as it was.
     */
    public void setCurrentMemberScore(int num_member, String member, int total_member, int member_score, int par) {
        Log.i("input3", "setCurrentMemberScore memberNo=" + num_member + " name=" + member);

        if (member == null || member.length() <= 0) {
            return;
        }
        switch (num_member) {
            case 1:
                mMember1NameView.setText(member);

                // show subscore
                total_member = total_member < 0 ? 0 : total_member;
                Log.i("input3", "mTotalMember1ScoreView.setText value=" + total_member + " num=" + Constant.NUMBER.TWO.ordinal());
                mTotalMember1ScoreView.setText(setShowingTotalScore("" + total_member, Constant.NUMBER.TWO.ordinal()));
                mTextViewSubScore1.setText(mContext.getResources().getText(R.string.sc_input_3_subscore_prefix)
                        + setShowingTotalScore("" + total_member, Constant.NUMBER.TWO.ordinal(), true)
                        + mContext.getResources().getText(R.string.sc_input_3_subscore_suffix));

                if (member_score > 0) {
                    mMember1ScoreView.setText("" + member_score);
                }
                break;
            case 2:
                mMember2NameView.setText(member);

                // show subscore
                total_member = total_member < 0 ? 0 : total_member;
                mTotalMember2ScoreView.setText(setShowingTotalScore("" + total_member, Constant.NUMBER.THREE.ordinal()));
                mTextViewSubScore2.setText(mContext.getResources().getText(R.string.sc_input_3_subscore_prefix)
                        + setShowingTotalScore("" + total_member, Constant.NUMBER.THREE.ordinal(), true)
                        + mContext.getResources().getText(R.string.sc_input_3_subscore_suffix));

                if (member_score > 0) {
                    mMember2ScoreView.setText("" + member_score);
                }
                break;
            case 3:
                mMember3NameView.setText(member);

                // show subscore
                total_member = total_member < 0 ? 0 : total_member;
                mTotalMember3ScoreView.setText(setShowingTotalScore("" + total_member, Constant.NUMBER.FOUR.ordinal()));
                mTextViewSubScore3.setText(mContext.getResources().getText(R.string.sc_input_3_subscore_prefix)
                        + setShowingTotalScore("" + total_member, Constant.NUMBER.FOUR.ordinal(), true)
                        + mContext.getResources().getText(R.string.sc_input_3_subscore_suffix));

                if (member_score > 0) {
                    mMember3ScoreView.setText("" + member_score);
                }
                break;
        }
    }

    /**
     * Same as setCurrentMemberScore without the hole score; setTotalCurrentPoint uses it after
     * recomputing totals.
     */
    public void setCurrentTotalMemberScore(int num_member, String member, int total_member) {
        Log.w("input3", "setCurrentTotalMemberScore name=" + member + " score=" + total_member);
        if (member == null || member.length() <= 0) {
            return;
        }
        switch (num_member) {
            case 1:
                mMember1NameView.setText(member);

                // show subscore
                total_member = total_member < 0 ? 0 : total_member;
                Log.i("input3", "mTotalMember1ScoreView.setText("
                        + setShowingTotalScore("" + total_member, Constant.NUMBER.TWO.ordinal())
                        + ")");
                mTotalMember1ScoreView.setText(setShowingTotalScore("" + total_member, Constant.NUMBER.TWO.ordinal()));
                mTextViewSubScore1.setText(mContext.getResources().getText(R.string.sc_input_3_subscore_prefix)
                        + setShowingTotalScore("" + total_member, Constant.NUMBER.TWO.ordinal(), true)
                        + mContext.getResources().getText(R.string.sc_input_3_subscore_suffix));
                break;
            case 2:
                mMember2NameView.setText(member);

                // show subscore
                total_member = total_member < 0 ? 0 : total_member;
                mTotalMember2ScoreView.setText(setShowingTotalScore("" + total_member, Constant.NUMBER.THREE.ordinal()));
                mTextViewSubScore2.setText(mContext.getResources().getText(R.string.sc_input_3_subscore_prefix)
                        + setShowingTotalScore("" + total_member, Constant.NUMBER.THREE.ordinal(), true)
                        + mContext.getResources().getText(R.string.sc_input_3_subscore_suffix));
                break;
            case 3:
                mMember3NameView.setText(member);

                // show subscore
                total_member = total_member < 0 ? 0 : total_member;
                mTotalMember3ScoreView.setText(setShowingTotalScore("" + total_member, Constant.NUMBER.FOUR.ordinal()));
                mTextViewSubScore3.setText(mContext.getResources().getText(R.string.sc_input_3_subscore_prefix)
                        + setShowingTotalScore("" + total_member, Constant.NUMBER.FOUR.ordinal(), true)
                        + mContext.getResources().getText(R.string.sc_input_3_subscore_suffix));
                break;
        }
    }

    public boolean isInput10() {
        return this.mIsInput10;
    }

    public void setBackgroundGreyOrHighLightGrey(final int imageResourceId, TextView mScoreView) {
        if (mScoreView == null) {
            return;
        }
        mScoreView.setBackgroundResource(imageResourceId);
    }

    /**
     * A null view is ignored. The error drawable replaces the requested one only when both the
     * cell's duplicate flag and the hole flag are true. Callers pass false to keep a drawable they
     * already chose, such as a selected or error-selected variant.
     */
    public void setBackgroundBlueOrHighLightBlue(final int imageResourceId, TextView mScoreView, boolean isScoreDuplicate) {
        if (mScoreView == null) {
            return;
        }
        if (isScoreDuplicate && mIsHoleDuplicate) {
            mScoreView.setBackgroundResource(R.drawable.bg_score_input_error);
        } else {
            mScoreView.setBackgroundResource(imageResourceId);
        }
    }

    /**
     * Must run before anything that reads the names or the putt flag. Focus order, click wiring,
     * background choice and duplicate matching all use these fields.
     */
    private void setMemberName(ScoreInputEntity entity) {
        mIsPatFlag = entity.patFlag != 0;
        mUserName = entity.userName;
        mMember1 = entity.member1;
        mMember2 = entity.member2;
        mMember3 = entity.member3;
    }

    /**
     * Writes the host label for the user's score on this hole. initMarkMember must have bound the
     * view first.
     */
    public void setMarkMember0(final ScoreInputEntity entity) {
        mMarkMember0.setVisibility(View.VISIBLE);
        mMarkMember0.setTypeface(Typeface.DEFAULT_BOLD);
        mMarkMember0.setText(getHostScoreLabel(entity.userScore, entity.par));
    }

    /**
     * For a filled slot, -1 means unset: the cell goes grey and 0 is returned, which
     * setCurrentMemberScore then skips. Otherwise the score is returned and the cell painted blue
     * or error. For an empty slot, the label is cleared if it is bound.
     */
    private int setInitUserScoreMember1(final ScoreInputEntity entity) {
        int member1Score = 0;
        if (entity.member1 != null && entity.member1.length() > 0) {
            if (entity.memberScore[1] == -1) {
                // default unset score
                setBackgroundGreyOrHighLightGrey(R.drawable.bg_score_input_disable, mMember1ScoreView);
            } else {
                member1Score = entity.memberScore[1];
                setBackgroundBlueOrHighLightBlue(R.drawable.bg_score_input, mMember1ScoreView, mIsMember1Duplicate);
            }
            // Also runs with 0 for an unset score, which getGuestScoreLabel turns into an empty
            // label.
            setMarkMember1(member1Score, entity.par);
        } else {
            if (mMarkMember1 != null) {
                mMarkMember1.setText(EMPTY_SCORE);
            }
        }
        return member1Score;
    }

    public void setMarkMember1(int mem1Score, int par) {
        mMarkMember1.setVisibility(View.VISIBLE);
        mMarkMember1.setTypeface(Typeface.DEFAULT_BOLD);
        mMarkMember1.setText(getGuestScoreLabel(mem1Score, par));
    }

    private int setInitUserScoreMember2(final ScoreInputEntity entity) {
        int member2Score = 0;
        if (entity.member2 != null && entity.member2.length() > 0) {
            if (entity.memberScore[2] == -1) {
                // default unset score
                setBackgroundGreyOrHighLightGrey(R.drawable.bg_score_input_disable, mMember2ScoreView);
            } else {
                member2Score = entity.memberScore[2];
                setBackgroundBlueOrHighLightBlue(R.drawable.bg_score_input, mMember2ScoreView, mIsMember2Duplicate);
            }
            setMarkMember2(member2Score, entity.par);
        } else {
            if (mMarkMember2 != null) {
                mMarkMember2.setText(EMPTY_SCORE);
            }
        }
        return member2Score;
    }

    public void setMarkMember2(int mem2Score, int par) {
        mMarkMember2.setVisibility(View.VISIBLE);
        mMarkMember2.setTypeface(Typeface.DEFAULT_BOLD);
        mMarkMember2.setText(getGuestScoreLabel(mem2Score, par));
    }

    private int setInitUserScoreMember3(final ScoreInputEntity entity) {
        int member3Score = 0;
        if (entity.member3 != null && entity.member3.length() > 0) {
            if (entity.memberScore[3] == -1) {
                // default unset score
                setBackgroundGreyOrHighLightGrey(R.drawable.bg_score_input_disable, mMember3ScoreView);
            } else {
                member3Score = entity.memberScore[3];
                setBackgroundBlueOrHighLightBlue(R.drawable.bg_score_input, mMember3ScoreView, mIsMember3Duplicate);
            }
            setMarkMember3(member3Score, entity.par);
        } else {
            if (mMarkMember3 != null) {
                mMarkMember3.setText(EMPTY_SCORE);
            }
        }
        return member3Score;
    }

    public void setMarkMember3(int mem3Score, int par) {
        mMarkMember3.setVisibility(View.VISIBLE);
        mMarkMember3.setTypeface(Typeface.DEFAULT_BOLD);
        mMarkMember3.setText(getGuestScoreLabel(mem3Score, par));
    }

    /**
     * Loads one hole's entity into the bound views. Names and the putt flag are set first, then
     * user and putt backgrounds, labels, scores and totals for each slot, then click wiring. Unset
     * values (-1) are painted grey, but unlike setDefaultScore this method leaves the grey flags
     * unchanged. Returns the same entity.
     */
    public ScoreInputEntity initUserScore(final ScoreInputEntity entity) {
        // init setting score
        setMemberName(entity);

        // In number input mode, the user cell gets selected drawables (see setBackgroundGrey and
        // setBackgroundBlueUserScore); otherwise it gets the plain ones.
        boolean isNumberInput = new AppSharedPreferences().getCURRENT_INPUT_METHOD_IS_NUMBER();
        int userScore = 0;
        if (entity.userScore == -1) {
            // default unset score
            setBackgroundGrey(isNumberInput, mUserScoreView);
        } else {
            userScore = entity.userScore;
            setBackgroundBlueUserScore(isNumberInput);
        }

        // Stays -1 when there is no putt flag or no putt value, so setUserScore doesn't write putt
        // text.
        int userPat = -1;
        if (mIsPatFlag) {
            if (entity.userPat != -1) {
                userPat = entity.userPat;
                setBackgroundBlueOrHighLightBlue(R.drawable.bg_score_input_putt, mUserPatView, false);
            } else {
                // default unset score
                setBackgroundGreyOrHighLightGrey(R.drawable.bg_score_input_putt_disable, mUserPatView);
            }
        }

        // host score label
        setMarkMember0(entity);

        // set init user score
        setUserScore(
                entity.totalUserScore,
                userScore,
                entity.patFlag,
                entity.totalUserPat,
                userPat,
                entity.par);

        // member1 set default highlight
        int memberScore1 = setInitUserScoreMember1(entity);
        setCurrentMemberScore(1, entity.member1, entity.totalMember1Score, memberScore1, entity.par);

        // member2 set default highlight
        int memberScore2 = setInitUserScoreMember2(entity);
        setCurrentMemberScore(2, entity.member2, entity.totalMember2Score, memberScore2, entity.par);

        // member3 set default highlight
        int memberScore3 = setInitUserScoreMember3(entity);
        setCurrentMemberScore(3, entity.member3, entity.totalMember3Score, memberScore3, entity.par);

        // make the filled score views tappable
        enableAllScoreForInput10(mIsPatFlag);
        return entity;
    }

    /**
     * Each of these setters takes no argument and clears its grey flag, so later highlights of
     * that cell use the blue drawables.
     */
    public void setIsBgUserScoreGrey() {
        this.mIsBgUserScoreGrey = false;
    }

    public void setIsBgPuttGrey() {
        this.mIsBgPuttGrey = false;
    }

    public void setIsBgMem1ScoreGrey() {
        this.mIsBgMem1ScoreGrey = false;
    }

    public boolean getIsBgMem1ScoreGrey() {
        return this.mIsBgMem1ScoreGrey;
    }

    public void setIsBgMem2ScoreGrey() {
        this.mIsBgMem2ScoreGrey = false;
    }

    public boolean getIsBgMem2ScoreGrey() {
        return this.mIsBgMem2ScoreGrey;
    }

    public void setIsBgMem3ScoreGrey() {
        this.mIsBgMem3ScoreGrey = false;
    }

    public boolean getIsBgMem3ScoreGrey() {
        return this.mIsBgMem3ScoreGrey;
    }

    /**
     * Number input mode gets the selected variant of the disabled drawable; otherwise the plain
     * one is used.
     */
    private void setBackgroundGrey(boolean isNumberInput, TextView mScoreTextView) {
        if (isNumberInput) {
            // default unset score
            setBackgroundGreyOrHighLightGrey(R.drawable.bg_score_input_disable_selected, mScoreTextView);
        } else {
            // default unset score
            setBackgroundGreyOrHighLightGrey(R.drawable.bg_score_input_disable, mScoreTextView);
        }
    }

    /**
     * In number input mode the duplicate decision is made here, and the selected or error-selected
     * drawable is passed on with false. Otherwise the plain drawable goes through the usual
     * duplicate check.
     */
    public void setBackgroundBlueUserScore(boolean isNumberInput) {
        if (isNumberInput) {
            if (mIsUserDuplicate && mIsHoleDuplicate) {
                setBackgroundBlueOrHighLightBlue(R.drawable.bg_score_input_error_selected, mUserScoreView, false);
            } else {
                setBackgroundBlueOrHighLightBlue(R.drawable.bg_score_input_selected, mUserScoreView, false);
            }
        } else {
            setBackgroundBlueOrHighLightBlue(R.drawable.bg_score_input, mUserScoreView, mIsUserDuplicate);
        }
    }

    public void setBackgroundBlueUserPutt() {
        setBackgroundBlueOrHighLightBlue(R.drawable.bg_score_input_putt, mUserPatView, false);
    }

    public void setBackgroundBlueMember1Score() {
        setBackgroundBlueOrHighLightBlue(R.drawable.bg_score_input, mMember1ScoreView, mIsMember1Duplicate);
    }

    public void setBackgroundBlueMember2Score() {
        setBackgroundBlueOrHighLightBlue(R.drawable.bg_score_input, mMember2ScoreView, mIsMember2Duplicate);
    }

    public void setBackgroundBlueMember3Score() {
        setBackgroundBlueOrHighLightBlue(R.drawable.bg_score_input, mMember3ScoreView, mIsMember3Duplicate);
    }

    /**
     * Repaints a hole's cells. Focus returns to the user score. Each unset (-1) value sets its
     * grey flag and grey drawable; each set value clears its flag and is painted blue or error.
     * Member slots with empty names are skipped entirely. Returns null for a null entity,
     * otherwise the same entity.
     */
    public ScoreInputEntity setDefaultScore(final ScoreInputEntity entity) {
        if (entity == null) {
            return null;
        }

        boolean isNumberInput = new AppSharedPreferences().getCURRENT_INPUT_METHOD_IS_NUMBER();
        setDefaulHighlight();

        if (entity.userScore == -1) {
            // default unset score
            mIsBgUserScoreGrey = true;
            setBackgroundGrey(isNumberInput, mUserScoreView);
        } else {
            // release unset score
            mIsBgUserScoreGrey = false;
            setBackgroundBlueUserScore(isNumberInput);
        }

        // Uses mIsPatFlag from the last setMemberName, not this entity's patFlag.
        if (mIsPatFlag) {
            if (entity.userPat == -1) {
                // default unset score
                mIsBgPuttGrey = true;
                setBackgroundGreyOrHighLightGrey(R.drawable.bg_score_input_putt_disable, mUserPatView);
            } else {
                // release unset score
                mIsBgPuttGrey = false;
                setBackgroundBlueUserPutt();
            }
        }

        setMarkMember0(entity);

        // user member1
        if (entity.member1 != null && entity.member1.length() > 0) {
            if (entity.memberScore[1] == -1) {
                // default unset score
                mIsBgMem1ScoreGrey = true;
                setBackgroundGreyOrHighLightGrey(R.drawable.bg_score_input_disable, mMember1ScoreView);
            } else {
                // reset unset score
                mIsBgMem1ScoreGrey = false;
                setBackgroundBlueMember1Score();
            }
            // Called with the raw score, so an unset -1 also gives an empty label;
            // getGuestScoreLabel returns empty for values of 0 or less.
            setMarkMember1(entity.memberScore[1], entity.par);
        }
        // user member2
        if (entity.member2 != null && entity.member2.length() > 0) {
            if (entity.memberScore[2] == -1) {
                // default unset score
                mIsBgMem2ScoreGrey = true;
                setBackgroundGreyOrHighLightGrey(R.drawable.bg_score_input_disable, mMember2ScoreView);
            } else {
                // reset unset score
                mIsBgMem2ScoreGrey = false;
                setBackgroundBlueMember2Score();
            }
            setMarkMember2(entity.memberScore[2], entity.par);
        }
        // user member3
        if (entity.member3 != null && entity.member3.length() > 0) {
            if (entity.memberScore[3] == -1) {
                // default unset score
                mIsBgMem3ScoreGrey = true;
                setBackgroundGreyOrHighLightGrey(R.drawable.bg_score_input_disable, mMember3ScoreView);
            } else {
                // reset unset score
                mIsBgMem3ScoreGrey = false;
                setBackgroundBlueMember3Score();
            }
            setMarkMember3(entity.memberScore[3], entity.par);
        }
        return entity;
    }

    /**
     * Main-format shortcut for the three-argument form.
     */
    public String setShowingTotalScore(String totalScore, int member) {
        return this.setShowingTotalScore(totalScore, member, false);
    }

    /**
     * member selects the display preference: 1 for the user, 2 to 4 for members 1 to 3. Any other
     * value keeps type 1. A null mContext gives an empty string. The subscore and main formats
     * read the same preference but swap the meanings of types 1 and 2.
     */
    public String setShowingTotalScore(String totalScore, int member, boolean subscore) {
        Log.i("input3", "setShowingTotalScore score=" + totalScore + " user=" + member);
        if (mContext == null) {
            return EMPTY_SCORE;
        }
        // get inputtype
        int inputType = 1; // default is score
        AppSharedPreferences preferences = new AppSharedPreferences();
        switch (member) {
            case 1: // user
                inputType = preferences.getPREF_SETTING_SHOW_TOTAL_USER();
                break;
            case 2: // member 1
                inputType = preferences.getPREF_SETTING_SHOW_TOTAL_MEMBER1();
                break;
            case 3: // member 2
                inputType = preferences.getPREF_SETTING_SHOW_TOTAL_MEMBER2();
                break;
            case 4: // member 3
                inputType = preferences.getPREF_SETTING_SHOW_TOTAL_MEMBER3();
                break;
        }
        if (subscore) {
            return getShowTypeSub(inputType, totalScore, member);
        } else {
            return getShowType(inputType, totalScore, member);
        }
    }

    // type: 1: condition, 2: score, 3: blank
    private String getShowTypeSub(int inputType, String totalScore, int member) {
        // An unknown type throws IllegalArgumentException. Example: a condition total of "0"
        // becomes SCORE_EVEN, "+3" stays "+3", and type 3 always gives "-".
        String value;
        switch (inputType) {
            case 1: // condition
                value = getTotalCondition(member);
                if ("0".equals(value)) {
                    value = SCORE_EVEN;
                }
                break;
            case 2: // score
                value = totalScore;
                break;
            case 3: // blank
                value = "-";
                break;
            default:
                throw new IllegalArgumentException("inputype\u304c\u4e0d\u6b63 " + inputType);
        }
        return value;
    }

    // type: 1: score, 2: condition, 3: blank
    private String getShowType(int inputType, String totalScore, int member) {
        // An unknown type throws. Type 1 shows the given total and type 2 the condition, the
        // reverse of the subscore format.
        String value;
        Log.i("input3", "getShowType inputType=" + inputType);
        switch (inputType) {
            case 1: // score
                value = totalScore;
                break;
            case 2: // condition
                value = getTotalCondition(member);
                break;
            case 3: // blank
                value = "-";
                break;
            default:
                throw new IllegalArgumentException("inputype\u304c\u4e0d\u6b63 " + inputType);
        }
        return value;
    }

    /**
     * Sums score and par from the first hole up to and including the slot's old index, skipping
     * holes whose score or par is not above 0, and formats score minus par. Example: 5 and 3 on
     * two par-4 holes give 8 against 8, so "0"; adding a 6 on a par 4 gives "+2". The result stays
     * "0" while nothing has been counted, including for an empty list.
     */
    private String getTotalCondition(int inputShow) {
        if (mInput3Adapter == null) {
            return EMPTY_SCORE;
        }

        String totalString = "0";
        // tinh tong
        int scoreTotal = 0;
        int parTotal = 0;

        List<ScoreInputEntity> holeList = mInput3Adapter.getListScoreInputEntity();
        int holeListCount = holeList.size();
        for (int index = 0; index < holeListCount; index++) {
            ScoreInputEntity mEntity = holeList.get(index);
            if (inputShow == Constant.NUMBER.ONE.ordinal()) {
                if (mEntity.userScore > 0 && mEntity.par > 0) {
                    scoreTotal = scoreTotal + mEntity.userScore;
                    parTotal = parTotal + mEntity.par;
                }
                if (scoreTotal > 0) {
                    totalString = getShowingValue(scoreTotal - parTotal);
                }
                // The break comes after the add, so the hole at the old index is counted. An old
                // index beyond the list just runs to the end.
                if (index == mInput3Adapter.getOldIndex()) {
                    break;
                }
            } else if (inputShow == Constant.NUMBER.TWO.ordinal()) {
                if (mEntity.memberScore[1] > 0 && mEntity.par > 0) {
                    scoreTotal = scoreTotal + mEntity.memberScore[1];
                    parTotal = parTotal + mEntity.par;
                }
                if (scoreTotal > 0) {
                    totalString = getShowingValue(scoreTotal - parTotal);
                }
                if (index == mInput3Adapter.getOldIndexMember1()) {
                    break;
                }
            } else if (inputShow == Constant.NUMBER.THREE.ordinal()) {
                if (mEntity.memberScore[2] > 0 && mEntity.par > 0) {
                    scoreTotal = scoreTotal + mEntity.memberScore[2];
                    parTotal = parTotal + mEntity.par;
                }

                if (scoreTotal > 0) {
                    totalString = getShowingValue(scoreTotal - parTotal);
                }
                if (index == mInput3Adapter.getOldIndexMember2()) {
                    break;
                }
            } else if (inputShow == Constant.NUMBER.FOUR.ordinal()) {
                if (mEntity.memberScore[3] > 0 && mEntity.par > 0) {
                    scoreTotal = scoreTotal + mEntity.memberScore[3];
                    parTotal = parTotal + mEntity.par;
                }
                if (scoreTotal > 0) {
                    totalString = getShowingValue(scoreTotal - parTotal);
                }
                if (index == mInput3Adapter.getOldIndexMember3()) {
                    break;
                }
            }
        }
        return totalString;
    }

    /**
     * Zero and negative values keep their own sign; positives get a leading plus. 0 gives "0", -2
     * gives "-2" and 3 gives "+3".
     */
    private String getShowingValue(int value) {
        return (value == 0 || value < 0) ? "" + value : "+" + value;
    }

    /**
     * A score of 0 or less returns empty, so unset scores show no label. A score of 1 gets a fixed
     * label whatever the par. Otherwise score minus par from -3 to 3 selects a fixed label, and
     * any other difference is formatted with its sign: 9 on a par 4 gives "+5".
     */
    private String getHostScoreLabel(int score, int par) {
        if (score <= 0) {
            return "";
        }
        if (score == 1) {
            return "\u30db\u30fc\u30eb\u30a4\u30f3\u30ef\u30f3";
        } else {
            int scoreToPar = score - par;
            String label = "";
            switch (scoreToPar) {
                case -3:
                    label = "\u30A2\u30EB\u30D0\u30C8\u30ED\u30B9";
                    break;
                case -2:
                    label = "\u30A4\u30FC\u30B0\u30EB";
                    break;
                case -1:
                    label = "\u30D0\u30FC\u30C7\u30A3";
                    break;
                case 0:
                    label = "\u30D1\u30FC";
                    break;
                case 1:
                    label = "\u30DC\u30AE\u30FC";
                    break;
                case 2:
                    label = "\u30C0\u30D6\u30EB\u30DC\u30AE\u30FC";
                    break;
                case 3:
                    label = "\u30C8\u30EA\u30D7\u30EB\u30DC\u30AE\u30FC";
                    break;
                default:
                    label = String.format(Locale.getDefault(), "%+d", scoreToPar);
                    break;
            }
            return label;
        }
    }

    /**
     * Works like getHostScoreLabel, but the fixed labels cover only -2 to 3. So 2 on a par 5 gives
     * "-3" here, while the host version has a fixed label for it.
     */
    private String getGuestScoreLabel(int score, int par) {
        if (score <= 0) {
            return "";
        }
        if (score == 1) {
            return "\uff8e\uff70\uff99\uff72\uff9d\uff9c\uff9d";
        } else {
            int scoreToPar = score - par;
            String label = "";
            switch (scoreToPar) {
                case -2:
                    label = "\u30A4\u30FC\u30B0\u30EB";
                    break;
                case -1:
                    label = "\u30D0\u30FC\u30C7\u30A3";
                    break;
                case 0:
                    label = "\u30D1\u30FC";
                    break;
                case 1:
                    label = "\u30DC\u30AE\u30FC";
                    break;
                case 2:
                    label = "\u30C0\u30DC";
                    break;
                case 3:
                    label = "\u30C8\u30EA";
                    break;
                default:
                    label = String.format(Locale.getDefault(), "%+d", scoreToPar);
                    break;
            }
            return label;
        }
    }

    /**
     * This is function process for total user score from hole 1 -> position(current hole).
     */
    public static boolean calculateTotalUserScoreByPosition(
            List<ScoreInputEntity> aInputEntities, int position, int positionM1, int positionM2, int positionM3) {

        // check list null
        if (aInputEntities == null || position > aInputEntities.size()) {
            // Returns false without changing anything for a null list or a position larger than
            // its size.
            return false;
        }

        // case init
        int initTotalUserScore = 0;
        // Each loop keeps a running sum that skips unset (-1) values and stores it in every entry
        // up to its own bound. The user score and putt share the user position, and each member
        // has its own bound. Example: user scores 4, 5, -1, 3 with position 3 give running totals
        // 4, 9, 9, 12.
        int initTotalUserPat = 0;
        // total score & total putt user
        for (int index = 0; index <= position; index++) {
            // get current entity
            ScoreInputEntity current = aInputEntities.get(index);
            // user score
            if (current.userScore != -1) {
                initTotalUserScore += current.userScore;
            }
            current.totalUserScore = initTotalUserScore;
            // user pat
            if (current.userPat != -1) {
                initTotalUserPat += current.userPat;
            }
            current.totalUserPat = initTotalUserPat;
        }

        // total score member 1
        int initTotalMember1Score = 0;
        // The member bounds come straight from the caller, so each must be a valid index into the
        // list.
        for (int index = 0; index <= positionM1; index++) {
            ScoreInputEntity current = aInputEntities.get(index);
            if (current.memberScore[1] != -1) {
                initTotalMember1Score += current.memberScore[1];
            }
            current.totalMember1Score = initTotalMember1Score;
        }

        // total score member 2
        int initTotalMember2Score = 0;
        for (int index = 0; index <= positionM2; index++) {
            ScoreInputEntity current = aInputEntities.get(index);
            if (current.memberScore[2] != -1) {
                initTotalMember2Score += current.memberScore[2];
            }
            current.totalMember2Score = initTotalMember2Score;
        }

        // total score member 3
        int initTotalMember3Score = 0;
        for (int index = 0; index <= positionM3; index++) {
            ScoreInputEntity current = aInputEntities.get(index);
            if (current.memberScore[3] != -1) {
                initTotalMember3Score += current.memberScore[3];
            }
            current.totalMember3Score = initTotalMember3Score;
        }

        // Every entry before a bound is then overwritten with the total at that bound, so all of
        // them show the overall total. The example above ends with 12 in all four entries. Entries
        // past a bound keep whatever they held.
        for (int index = 0; index < position; index++) {
            aInputEntities.get(index).totalUserScore = aInputEntities.get(position).totalUserScore;
            aInputEntities.get(index).totalUserPat = aInputEntities.get(position).totalUserPat;
        }

        for (int index = 0; index < positionM1; index++) {
            aInputEntities.get(index).totalMember1Score = aInputEntities.get(positionM1).totalMember1Score;
        }

        for (int index = 0; index < positionM2; index++) {
            aInputEntities.get(index).totalMember2Score = aInputEntities.get(positionM2).totalMember2Score;
        }

        for (int index = 0; index < positionM3; index++) {
            aInputEntities.get(index).totalMember3Score = aInputEntities.get(positionM3).totalMember3Score;
        }
        // Returns true once totals have been written; setTotalCurrentPoint doesn't read the
        // result.
        return true;
    }
}
