/*
 * Keeps the round title row in step with an analysis-display flag and a ScoreCardHeaderData
 * through a bit mask of pending changes. Each setter stores its input, sets a bit under the
 * object's lock and requests a rebind; executeBindings swaps the mask for zero, works out names,
 * visibility and the user name column width, and writes only the views whose inputs changed. Bit
 * 0x1 is the analysis flag, 0x2 the header data and 0x4 a full refresh, which both the 0x5 and 0x6
 * tests cover. The constructor maps nine view slots and calls invalidateAll so that the first pass
 * fills every view.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.extension.DataBindingHandler;
import jp.co.fennevo.reserve.score.viewmodel.scorecard.ScoreCardHeaderData;

public class LayoutScoreCardRoundTitleBindingImpl extends LayoutScoreCardRoundTitleBinding
{
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Views with no public field: slot 0 is the root, slots 2 and 3 follow the putt flag, and
     * slots 4 and 5 follow the analysis flag.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final View mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final LinearLayout mboundView4;
    @NonNull
    private final LinearLayout mboundView5;
    /**
     * Pending-change mask guarded by synchronized(this); zero means every view reflects the
     * current inputs.
     */
    private long mDirtyFlags;
    
    public LayoutScoreCardRoundTitleBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Nine slots, 0 to 8, split between the four public name views and the five private views
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, LayoutScoreCardRoundTitleBindingImpl.sIncludes, LayoutScoreCardRoundTitleBindingImpl.sViewsWithIds));
    }
    
    private LayoutScoreCardRoundTitleBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        // Slots 6, 7 and 8 become the first, second and third fellow names, and slot 1 becomes the
        // user name.
        super(bindingComponent, root, 0, (TextView)bindings[6], (TextView)bindings[7], (TextView)bindings[8], (TextView)bindings[1]);
        this.mDirtyFlags = -1L;
        this.firstFellowNameTxt.setTag((Object)null);
        (this.mboundView0 = (LinearLayout)bindings[0]).setTag((Object)null);
        (this.mboundView2 = (View)bindings[2]).setTag((Object)null);
        (this.mboundView3 = (TextView)bindings[3]).setTag((Object)null);
        (this.mboundView4 = (LinearLayout)bindings[4]).setTag((Object)null);
        (this.mboundView5 = (LinearLayout)bindings[5]).setTag((Object)null);
        this.secondFellowNameTxt.setTag((Object)null);
        this.thirdFellowNameTxt.setTag((Object)null);
        this.userNameTxt.setTag((Object)null);
        // Stores this binding on the root view so a later bind on the same view can find it.
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 forces a full pass because both the 0x5 and 0x6 masks contain it.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // 23 and 8 match the ids the setters pass to notifyPropertyChanged; any other id returns
        // false without changing state.
        if (23 == variableId) {
            this.setIsAnalysisDisplay((Boolean)variable);
        }
        else {
            if (8 != variableId) {
                variableSet = false;
                return variableSet;
            }
            this.setData((ScoreCardHeaderData)variable);
        }
        return variableSet;
    }
    
    @Override
    public void setIsAnalysisDisplay(@Nullable final Boolean IsAnalysisDisplay) {
        // The field is written before bit 0x1 is set, which refreshes only the two analysis
        // containers on the next pass.
        this.mIsAnalysisDisplay = IsAnalysisDisplay;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(23);
        super.requestRebind();
    }
    
    @Override
    public void setData(@Nullable final ScoreCardHeaderData Data) {
        // Sets bit 0x2, which refreshes names, putt views and width but leaves the two analysis
        // containers as they are.
        this.mData = Data;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(8);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Swapping under the lock keeps a setter that runs during this pass from losing its bit,
        // so that change triggers the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Boolean isAnalysisDisplay = this.mIsAnalysisDisplay;
        final ScoreCardHeaderData scoreCardHeaderData = this.mData;
        boolean isScoreDisplay = false;
        boolean activePuttFlag = false;
        float userNameWidth = 0.0f;
        String secondFellowName = null;
        String userName = null;
        String firstFellowName = null;
        String thirdFellowName = null;
        if ((dirtyFlags & 0x5L) != 0x0L) {
            // safeUnbox reads a null flag as false.
            isScoreDisplay = safeUnbox(isAnalysisDisplay);
        }
        boolean AnalysisDisplay = false;
        if ((dirtyFlags & 0x5L) != 0x0L) {
            // The two containers always get opposite values, so on each analysis pass exactly one
            // of mboundView4 and mboundView5 is passed true.
            AnalysisDisplay = !isScoreDisplay;
        }
        if ((dirtyFlags & 0x6L) != 0x0L) {
            // Null data leaves every name null and activePuttFlag false, so the putt views get
            // false and the fellow column dimension is used.
            if (scoreCardHeaderData != null) {
                secondFellowName = scoreCardHeaderData.getFellowSecondName();
                activePuttFlag = scoreCardHeaderData.isActivePuttFlag();
                userName = scoreCardHeaderData.getUserName();
                firstFellowName = scoreCardHeaderData.getFellowFirstName();
                thirdFellowName = scoreCardHeaderData.getFellowThirdName();
            }
            if ((dirtyFlags & 0x6L) != 0x0L) {
                if (activePuttFlag) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
            // The user name column is wider while putts are shown
            if (activePuttFlag) {
                // getDimension returns pixels for the current display, so the chosen width scales
                // with screen density.
                userNameWidth = this.userNameTxt.getResources().getDimension(R.dimen.score_card_name_column_width);
            }
            else {
                userNameWidth = this.userNameTxt.getResources().getDimension(R.dimen.score_card_fellow_name_column_width);
            }
        }
        // Example: after setData alone the mask is 0x2; 0x2 & 0x6 is nonzero, so this block runs,
        // while 0x2 & 0x5 is zero and the containers below are skipped.
        if ((0x6L & dirtyFlags) != 0x0L) {
            TextViewBindingAdapter.setText(this.firstFellowNameTxt, firstFellowName);
            DataBindingHandler.visibleOrGone(this.mboundView2, activePuttFlag);
            DataBindingHandler.visibleOrGone(this.mboundView3, activePuttFlag);
            TextViewBindingAdapter.setText(this.secondFellowNameTxt, secondFellowName);
            TextViewBindingAdapter.setText(this.thirdFellowNameTxt, thirdFellowName);
            TextViewBindingAdapter.setText(this.userNameTxt, userName);
            // Applies the width picked from the putt flag above, after the text has been set.
            DataBindingHandler.setWidth(this.userNameTxt, userNameWidth);
        }
        if ((dirtyFlags & 0x5L) != 0x0L) {
            DataBindingHandler.visibleOrGone(this.mboundView4, isScoreDisplay);
            DataBindingHandler.visibleOrGone(this.mboundView5, AnalysisDisplay);
        }
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are registered (local field count 0), so field changes never need a
        // rebind.
        return false;
    }
    
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
