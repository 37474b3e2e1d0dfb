/*
 * Concrete binding that copies a ScoreCardSummaryData into 22 text views and switches between two
 * groups of them by the analysis flag. Setters record which input changed as a bit in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the lock,
 * rewriting texts and colors when the summary changed and visibilities when the flag changed.
 * invalidateAll sets a bit that both checks accept, so the first pass after construction refreshes
 * everything.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.co.fennevo.reserve.score.extension.DataBindingHandler;
import jp.co.fennevo.reserve.score.viewmodel.scorecard.ScoreCardSummaryData;

/**
 * Round totals of the score card. The analysis display shows the fairway keep, one-on, par-on,
 * bogey-on, bunker, OB and penalty totals; the other display shows the fellows' totals instead.
 */
public class LayoutScoreCardTotalBindingImpl extends LayoutScoreCardTotalBinding {

    /**
     * Both tables stay null because no view is found by id alone and no layout is included; all 23
     * views are located through their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Root container; fields 1 to 22 are the text views in the slot order that mapBindings
     * assigns.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final TextView mboundView14;
    @NonNull
    private final TextView mboundView15;
    @NonNull
    private final TextView mboundView16;
    @NonNull
    private final TextView mboundView17;
    @NonNull
    private final TextView mboundView18;
    @NonNull
    private final TextView mboundView19;
    @NonNull
    private final TextView mboundView20;
    @NonNull
    private final TextView mboundView21;
    @NonNull
    private final TextView mboundView22;
    /**
     * Bit 0x1 marks the summary, 0x2 the flag and 0x4 a full refresh. The value starts at -1 so
     * the binding reads as pending until the constructor's invalidateAll narrows it.
     */
    private long mDirtyFlags = -1L;

    public LayoutScoreCardTotalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots: the root at index 0 plus the 22 bound text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private LayoutScoreCardTotalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because neither variable is observed for inner changes; this is why
        // onFieldChange has no cases.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find the view, once the reference is
        // held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (TextView) bindings[22];
        this.mboundView22.setTag(null);
        setRootTag(root);
        // Runs last, so the first binding pass only starts after every view field has been
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x4 falls inside both masks tested in
                // executeBindings (0x5 and 0x6); one invalidation therefore refreshes texts,
                // colors and visibilities.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including the full-refresh bit, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 42 is routed to setTotalInfo and id 23 to setIsAnalysisDisplay, the same ids those
        // setters pass to notifyPropertyChanged. A value of the wrong type fails the cast with
        // ClassCastException, and any other id returns false.
        if (42 == variableId) {
            setTotalInfo((ScoreCardSummaryData) variable);
        }
        else if (23 == variableId) {
            setIsAnalysisDisplay((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTotalInfo(@Nullable ScoreCardSummaryData TotalInfo) {
        // The field is written before the dirty bit is set, so a pass that sees the bit also reads
        // the new value.
        this.mTotalInfo = TotalInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        // Schedules a pass instead of binding now, so several setter calls in a row collapse into
        // one refresh.
        super.requestRebind();
    }
    @Override
    public void setIsAnalysisDisplay(@Nullable Boolean IsAnalysisDisplay) {
        // Same sequence as setTotalInfo, but with bit 0x2 and property id 23.
        this.mIsAnalysisDisplay = IsAnalysisDisplay;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no inner change ever triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step; a setter that runs during the pass sets a
        // fresh bit and leads to another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ScoreCardSummaryData totalInfo = mTotalInfo;
        // safeUnbox turns a null flag into false, so an unset flag shows the fellows' totals and
        // hides the analysis totals.
        boolean isAnalysisDisplay = safeUnbox(mIsAnalysisDisplay);

        // Mask 0x5 covers the summary bit and the full-refresh bit. For example, after only
        // setIsAnalysisDisplay the flags are 0x2, and 0x2 & 0x5 is 0, so no text is rewritten.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null summary writes null into every text view, which clears all totals instead of
            // leaving stale values.
            TextViewBindingAdapter.setText(this.mboundView1, totalInfo != null ? totalInfo.getTotalYards() : null);
            TextViewBindingAdapter.setText(this.mboundView2, totalInfo != null ? totalInfo.getTotalParLabel() : null);
            TextViewBindingAdapter.setText(this.mboundView3, totalInfo != null ? totalInfo.getTotalScoreLabel() : null);
            TextViewBindingAdapter.setText(this.mboundView4, totalInfo != null ? totalInfo.getTotalPutt() : null);
            TextViewBindingAdapter.setText(this.mboundView5, totalInfo != null ? totalInfo.getCriterionDiff() : null);
            TextViewBindingAdapter.setText(this.mboundView6, totalInfo != null ? totalInfo.getFairwayKeepLabel() : null);
            TextViewBindingAdapter.setText(this.mboundView7, totalInfo != null ? totalInfo.getFairwayKeepRate() : null);
            TextViewBindingAdapter.setText(this.mboundView8, totalInfo != null ? totalInfo.getOneOnLabel() : null);
            TextViewBindingAdapter.setText(this.mboundView9, totalInfo != null ? totalInfo.getOneOnRate() : null);
            TextViewBindingAdapter.setText(this.mboundView10, totalInfo != null ? totalInfo.getParOnLabel() : null);
            TextViewBindingAdapter.setText(this.mboundView11, totalInfo != null ? totalInfo.getParOnRate() : null);
            TextViewBindingAdapter.setText(this.mboundView12, totalInfo != null ? totalInfo.getBogyOnLabel() : null);
            TextViewBindingAdapter.setText(this.mboundView13, totalInfo != null ? totalInfo.getBogyOnRate() : null);
            TextViewBindingAdapter.setText(this.mboundView14, totalInfo != null ? totalInfo.getTotalBunker() : null);
            TextViewBindingAdapter.setText(this.mboundView15, totalInfo != null ? totalInfo.getTotalOB() : null);
            TextViewBindingAdapter.setText(this.mboundView16, totalInfo != null ? totalInfo.getTotalPenalty() : null);
            TextViewBindingAdapter.setText(this.mboundView17, totalInfo != null ? totalInfo.getFirstFellowScoreLabel() : null);
            TextViewBindingAdapter.setText(this.mboundView18, totalInfo != null ? totalInfo.getFirstFellowCriterionDiff() : null);
            TextViewBindingAdapter.setText(this.mboundView19, totalInfo != null ? totalInfo.getSecondFellowScoreLabel() : null);
            TextViewBindingAdapter.setText(this.mboundView20, totalInfo != null ? totalInfo.getSecondFellowCriterionDiff() : null);
            TextViewBindingAdapter.setText(this.mboundView21, totalInfo != null ? totalInfo.getThirdFellowScoreLabel() : null);
            TextViewBindingAdapter.setText(this.mboundView22, totalInfo != null ? totalInfo.getThirdFellowCriterionDiff() : null);
            // Colors are applied only for a non-null summary; with null, each score view keeps
            // whatever color it last had.
            if (totalInfo != null) {
                this.mboundView3.setTextColor(totalInfo.getTotalScoreLabelColor());
                this.mboundView17.setTextColor(totalInfo.getFirstFellowTotalScoreLabelColor());
                this.mboundView19.setTextColor(totalInfo.getSecondFellowTotalScoreLabelColor());
                this.mboundView21.setTextColor(totalInfo.getThirdFellowTotalScoreLabelColor());
            }
        }
        // Mask 0x6 covers the flag bit and the full-refresh bit, so a summary-only change (0x1)
        // leaves visibilities as they are.
        if ((dirtyFlags & 0x6L) != 0) {
            // Slots 6 to 16 are the analysis totals, 17 to 22 the fellows' totals.
            TextView[] analysis = {mboundView6, mboundView7, mboundView8, mboundView9, mboundView10, mboundView11,
                    mboundView12, mboundView13, mboundView14, mboundView15, mboundView16};
            TextView[] fellows = {mboundView17, mboundView18, mboundView19, mboundView20, mboundView21, mboundView22};
            // Each analysis view receives the flag and each fellow view its negation, so the two
            // groups always get opposite values.
            for (TextView view : analysis) {
                DataBindingHandler.visibleOrGone(view, isAnalysisDisplay);
            }
            for (TextView view : fellows) {
                DataBindingHandler.visibleOrGone(view, !isAnalysisDisplay);
            }
        }
    }
}
