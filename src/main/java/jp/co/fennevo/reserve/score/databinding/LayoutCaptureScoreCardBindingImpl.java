/*
 * Binds a ScoreCardViewModel to a captured score card screen. The screen is built from included
 * header, round-title, hole-by-hole and total layouts, plus a row of handicap and net-score text
 * views. Each observed LiveData property or included binding owns one bit in mDirtyFlags, which
 * its onChange handler sets. executeBindings takes and clears those bits, re-reads only the
 * LiveData whose bits are set and pushes the values into child bindings and views. It then flushes
 * the children. LiveData updates only reach this binding after setLifecycleOwner, and values only
 * appear after setVm and a rebind.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.extension.DataBindingHandler;
import jp.co.fennevo.reserve.score.utils.RoundType;
import jp.co.fennevo.reserve.score.viewmodel.scorecard.ParentScoreCardData;
import jp.co.fennevo.reserve.score.viewmodel.scorecard.ScoreCardHeaderData;
import jp.co.fennevo.reserve.score.viewmodel.scorecard.ScoreCardSummaryData;
import jp.co.fennevo.reserve.score.viewmodel.scorecard.ScoreCardViewModel;

/**
 * Concrete binding for the capture score card layout. The public view fields, the included-binding
 * fields and mVm are inherited, while this class owns the dirty bits and the bind logic.
 */
public class LayoutCaptureScoreCardBindingImpl extends LayoutCaptureScoreCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are twenty-three binding slots. Slot 0 is the root layout, and the eight includes
        // it contains go into slots 15 to 22, inflated by mapBindings from the layout resources
        // listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        // The include names, slot indexes and layout ids are paired by position. The header goes
        // to 15 and the round title to 16, then totals and hole-by-hole sections alternate.
        // Reordering one array without the others would make the constructor cast the wrong
        // binding.
        sIncludes.setIncludes(0, 
            new String[] {"layout_score_card_header", "layout_score_card_round_title", "layout_score_card_total", "layout_score_card_hole_by_hole", "layout_score_card_hole_by_hole", "layout_score_card_total", "layout_score_card_hole_by_hole", "layout_score_card_total"},
            new int[] {15, 16, 17, 18, 19, 20, 21, 22},
            new int[] {R.layout.layout_score_card_header, R.layout.layout_score_card_round_title, R.layout.layout_score_card_total, R.layout.layout_score_card_hole_by_hole, R.layout.layout_score_card_hole_by_hole, R.layout.layout_score_card_total, R.layout.layout_score_card_hole_by_hole, R.layout.layout_score_card_total});
        // No view is looked up by id alone; every bound view is reached through its slot in the
        // bindings array.
        sViewsWithIds = null;
    }
    /**
     * These fields hold views and includes without a public field. mboundView0 is the total in
     * slot 17. mboundView01 and mboundView02 are the back and extra hole-by-hole sections in slots
     * 19 and 21. The plain views are the handicap row in slots 1 to 14, except slot 8.
     */
    @NonNull
    private final LayoutScoreCardTotalBinding mboundView0;
    @NonNull
    private final LayoutScoreCardHoleByHoleBinding mboundView01;
    @NonNull
    private final LayoutScoreCardHoleByHoleBinding mboundView02;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final View mboundView11;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final View mboundView13;
    @NonNull
    private final TextView mboundView14;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final View mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final View mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView9;

    /**
     * mapBindings walks the inflated tree from root and returns a 23-element array indexed by
     * slot, which the private constructor unpacks.
     */
    public LayoutCaptureScoreCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private LayoutCaptureScoreCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the count of local field ids this binding observes, 0 to 12 in onFieldChange. The
        // casts take the public fields from fixed slots: header 15, root 0, round title 16,
        // net-score container 8, extra total 22, front half 18 and one-round total 20.
        super(bindingComponent, root, 13
            , (LayoutScoreCardHeaderBinding) bindings[15]
            , (LinearLayout) bindings[0]
            , (LayoutScoreCardRoundTitleBinding) bindings[16]
            , (LinearLayout) bindings[8]
            , (LayoutScoreCardTotalBinding) bindings[22]
            , (LayoutScoreCardHoleByHoleBinding) bindings[18]
            , (LayoutScoreCardTotalBinding) bindings[20]
            );
        // Each included binding is registered as contained so its rebind requests are routed
        // through this binding instead of being scheduled on their own.
        setContainedBinding(this.layoutCaptureHeader);
        // Clearing a view's tag removes the marker mapBindings used to find it. setRootTag then
        // records this binding on the root.
        this.layoutCaptureScoreCard.setTag(null);
        setContainedBinding(this.layoutCaptureTitle);
        this.layoutCompeNetScore.setTag(null);
        setContainedBinding(this.layoutExtraRoundTotal);
        setContainedBinding(this.layoutFrontHalf);
        setContainedBinding(this.layoutOneRoundTotalBottom);
        this.mboundView0 = (LayoutScoreCardTotalBinding) bindings[17];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LayoutScoreCardHoleByHoleBinding) bindings[19];
        setContainedBinding(this.mboundView01);
        this.mboundView02 = (LayoutScoreCardHoleByHoleBinding) bindings[21];
        setContainedBinding(this.mboundView02);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (View) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (View) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Marking everything dirty makes the first executeBindings push every value, including the
        // constant round types.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only the full-invalidation bit is enough, because every section mask
                // tested in executeBindings contains 0x4000, so every section runs on the next
                // pass.
                mDirtyFlags = 0x4000L;
        }
        // Children are invalidated too, so their own variables rebind when executeBindingsOn
        // flushes them at the end of executeBindings.
        layoutCaptureHeader.invalidateAll();
        layoutCaptureTitle.invalidateAll();
        mboundView0.invalidateAll();
        layoutFrontHalf.invalidateAll();
        mboundView01.invalidateAll();
        layoutOneRoundTotalBottom.invalidateAll();
        mboundView02.invalidateAll();
        layoutExtraRoundTotal.invalidateAll();
        // This schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own dirty bits are checked first under the lock. Then each included binding is asked
            // in turn, and the first one with pending work answers true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutCaptureHeader.hasPendingBindings()) {
            return true;
        }
        if (layoutCaptureTitle.hasPendingBindings()) {
            return true;
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (layoutFrontHalf.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (layoutOneRoundTotalBottom.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        if (layoutExtraRoundTotal.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 46 is recognised, and it is routed to setVm; a value of another type
        // throws ClassCastException at the cast. Any other id returns false, telling the caller
        // the variable does not belong to this layout.
        if (46 == variableId) {
            setVm((ScoreCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable ScoreCardViewModel Vm) {
        // Bit 0x2000 makes every LiveData section re-read from the new instance. A null view model
        // unregisters the observers and leaves every value at its default (null, false or 0) on
        // the next pass.
        mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        // Notifying property listeners and requesting a rebind let the new view model reach the
        // views without another call from the caller.
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // LiveData observation needs a lifecycle owner. The owner goes to this binding and then to
        // all eight included bindings, so their own LiveData bindings update too.
        super.setLifecycleOwner(lifecycleOwner);
        layoutCaptureHeader.setLifecycleOwner(lifecycleOwner);
        layoutCaptureTitle.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        layoutFrontHalf.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
        layoutOneRoundTotalBottom.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
        layoutExtraRoundTotal.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 1 to 3, 5 to 8 and 11 are the view model's LiveData properties registered in
        // executeBindings. Ids 0, 4, 9, 10 and 12 are included bindings. Returning true lets the
        // base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutExtraRoundTotal((LayoutScoreCardTotalBinding) object, fieldId);
            case 1 :
                return onChangeVmExtraRound((LiveData<ParentScoreCardData>) object, fieldId);
            case 2 :
                return onChangeVmScoreCardHeader((LiveData<ScoreCardHeaderData>) object, fieldId);
            case 3 :
                return onChangeVmBackRound((LiveData<ParentScoreCardData>) object, fieldId);
            case 4 :
                return onChangeLayoutCaptureHeader((LayoutScoreCardHeaderBinding) object, fieldId);
            case 5 :
                return onChangeVmHeaderInfo((LiveData<ScoreCardViewModel.HeaderInfo>) object, fieldId);
            case 6 :
                return onChangeVmIsAnalysisDisplayPattern((LiveData<Boolean>) object, fieldId);
            case 7 :
                return onChangeVmHdcpInfo((LiveData<ScoreCardViewModel.HdcpInfo>) object, fieldId);
            case 8 :
                return onChangeVmSummaryData((LiveData<ScoreCardSummaryData>) object, fieldId);
            case 9 :
                return onChangeLayoutCaptureTitle((LayoutScoreCardRoundTitleBinding) object, fieldId);
            case 10 :
                return onChangeLayoutOneRoundTotalBottom((LayoutScoreCardTotalBinding) object, fieldId);
            case 11 :
                return onChangeVmFrontRound((LiveData<ParentScoreCardData>) object, fieldId);
            case 12 :
                return onChangeLayoutFrontHalf((LayoutScoreCardHoleByHoleBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange handler sets one bit when fieldId is 0, meaning the whole object changed; any
     * other field id returns false. The bits are 0x1 extra total, 0x2 extra round, 0x4 header
     * data, 0x8 back round, 0x10 header layout, 0x20 header info, 0x40 analysis pattern, 0x80
     * handicap info, 0x100 summary, 0x200 title, 0x400 one-round total, 0x800 front round and
     * 0x1000 front half.
     */
    private boolean onChangeLayoutExtraRoundTotal(LayoutScoreCardTotalBinding LayoutExtraRoundTotal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmExtraRound(LiveData<ParentScoreCardData> VmExtraRound, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmScoreCardHeader(LiveData<ScoreCardHeaderData> VmScoreCardHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBackRound(LiveData<ParentScoreCardData> VmBackRound, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutCaptureHeader(LayoutScoreCardHeaderBinding LayoutCaptureHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHeaderInfo(LiveData<ScoreCardViewModel.HeaderInfo> VmHeaderInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsAnalysisDisplayPattern(LiveData<Boolean> VmIsAnalysisDisplayPattern, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHdcpInfo(LiveData<ScoreCardViewModel.HdcpInfo> VmHdcpInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSummaryData(LiveData<ScoreCardSummaryData> VmSummaryData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutCaptureTitle(LayoutScoreCardRoundTitleBinding LayoutCaptureTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutOneRoundTotalBottom(LayoutScoreCardTotalBinding LayoutOneRoundTotalBottom, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmFrontRound(LiveData<ParentScoreCardData> VmFrontRound, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutFrontHalf(LayoutScoreCardHoleByHoleBinding LayoutFrontHalf, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change arriving during this pass
        // sets fresh bits and triggers another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local so the whole pass works on one instance. The
        // defaults below are what the views receive when the view model or a LiveData value is
        // null.
        ScoreCardViewModel vm = mVm;
        LiveData<ParentScoreCardData> vmExtraRound = null;
        ParentScoreCardData vmExtraRoundGetValue = null;
        boolean vmExtraRoundNotNull = false;
        ScoreCardHeaderData vmScoreCardHeaderGetValue = null;
        ParentScoreCardData vmBackRoundGetValue = null;
        boolean vmBackRoundNotNull = false;
        ScoreCardViewModel.HeaderInfo vmHeaderInfoGetValue = null;
        boolean vmIsAnalysisDisplayPatternGetValue = false;
        boolean notVmIsAnalysisDisplayPattern = false;
        boolean vmHdcpInfoActiveHdcp = false;
        String vmHdcpInfoFirstFellowHdcp = null;
        String vmHdcpInfoThirdFellowNetScore = null;
        String vmHdcpInfoFirstFellowNetScore = null;
        String vmHdcpInfoThirdFellowHdcp = null;
        String vmHdcpInfoSecondFellowNetScore = null;
        String vmHdcpInfoUserNetScore = null;
        String vmHdcpInfoSecondFellowHdcp = null;
        String vmHdcpInfoUserHdcp = null;
        float vmHdcpInfoIsPuttInputUserHdcpWidth = 0;
        float vmHdcpInfoIsPuttInputUserNetScoreWidth = 0;
        ScoreCardSummaryData vmSummaryDataGetValue = null;
        ParentScoreCardData vmFrontRoundGetValue = null;

        // 0x69ee is the union of every section's trigger bits: 0x4000 full invalidation, 0x2000
        // view model, plus 0x2, 0x4, 0x8, 0x20, 0x40, 0x80, 0x100 and 0x800. When it matches
        // nothing, the whole lookup block is skipped.
        if ((dirtyFlags & 0x69eeL) != 0) {
            // Each section runs when its own LiveData bit, the view-model bit or the
            // full-invalidation bit is set. It re-registers the observer on the current LiveData,
            // unregistering when that LiveData is null, and reads its value.
            if ((dirtyFlags & 0x6002L) != 0) {
                    if (vm != null) {
                        vmExtraRound = vm.getExtraRound();
                    }
                    updateLiveDataRegistration(1, vmExtraRound);
                    if (vmExtraRound != null) {
                        vmExtraRoundGetValue = vmExtraRound.getValue();
                    }
                    // The extra round counts as present only when its LiveData holds a non-null
                    // value. A LiveData with no value therefore hides the extra total.
                    vmExtraRoundNotNull = vmExtraRoundGetValue != null;
            }
            if ((dirtyFlags & 0x6004L) != 0) {
                    LiveData<ScoreCardHeaderData> vmScoreCardHeader = null;
                    if (vm != null) {
                        vmScoreCardHeader = vm.getScoreCardHeader();
                    }
                    updateLiveDataRegistration(2, vmScoreCardHeader);
                    if (vmScoreCardHeader != null) {
                        vmScoreCardHeaderGetValue = vmScoreCardHeader.getValue();
                    }
            }
            // This block also runs when only the extra round changed, because 0x600a includes 0x2
            // and the one-round total's visibility depends on both rounds.
            long backRoundFlags = dirtyFlags & 0x600aL;
            if (backRoundFlags != 0) {
                    LiveData<ParentScoreCardData> vmBackRound = null;
                    if (vm != null) {
                        vmBackRound = vm.getBackRound();
                    }
                    updateLiveDataRegistration(3, vmBackRound);
                    if (vmBackRound != null) {
                        vmBackRoundGetValue = vmBackRound.getValue();
                    }
                    vmBackRoundNotNull = vmBackRoundGetValue != null;
                if (backRoundFlags != 0) {
                    // 0x10000 marks that a back round exists and enables the extra-round check
                    // below; 0x8000 records the opposite branch.
                    if (vmBackRoundNotNull) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
            }
            if ((dirtyFlags & 0x6020L) != 0) {
                    LiveData<ScoreCardViewModel.HeaderInfo> vmHeaderInfo = null;
                    if (vm != null) {
                        vmHeaderInfo = vm.getHeaderInfo();
                    }
                    updateLiveDataRegistration(5, vmHeaderInfo);
                    if (vmHeaderInfo != null) {
                        vmHeaderInfoGetValue = vmHeaderInfo.getValue();
                    }
            }
            if ((dirtyFlags & 0x6040L) != 0) {
                    LiveData<Boolean> vmIsAnalysisDisplayPattern = null;
                    if (vm != null) {
                        vmIsAnalysisDisplayPattern = vm.isAnalysisDisplayPattern();
                    }
                    updateLiveDataRegistration(6, vmIsAnalysisDisplayPattern);
                    Boolean vmIsAnalysisDisplayPatternBoxed = null;
                    if (vmIsAnalysisDisplayPattern != null) {
                        vmIsAnalysisDisplayPatternBoxed = vmIsAnalysisDisplayPattern.getValue();
                    }
                    // A missing Boolean stays false, so with no value the analysis display is off
                    // and the fellow columns receive true.
                    if (vmIsAnalysisDisplayPatternBoxed != null) {
                        vmIsAnalysisDisplayPatternGetValue = vmIsAnalysisDisplayPatternBoxed;
                    }
                notVmIsAnalysisDisplayPattern = !vmIsAnalysisDisplayPatternGetValue;
            }
            long hdcpInfoFlags = dirtyFlags & 0x6080L;
            if (hdcpInfoFlags != 0) {
                    LiveData<ScoreCardViewModel.HdcpInfo> vmHdcpInfo = null;
                    if (vm != null) {
                        vmHdcpInfo = vm.getHdcpInfo();
                    }
                    updateLiveDataRegistration(7, vmHdcpInfo);
                    ScoreCardViewModel.HdcpInfo vmHdcpInfoGetValue = null;
                    if (vmHdcpInfo != null) {
                        vmHdcpInfoGetValue = vmHdcpInfo.getValue();
                    }
                    boolean vmHdcpInfoIsPuttInput = false;
                    // With no handicap info, every string stays null and both the active and
                    // putt-input flags stay false. The row is then hidden and the fellow width is
                    // chosen.
                    if (vmHdcpInfoGetValue != null) {
                        vmHdcpInfoActiveHdcp = vmHdcpInfoGetValue.isActiveHdcp();
                        vmHdcpInfoFirstFellowHdcp = vmHdcpInfoGetValue.getFirstFellowHdcp();
                        vmHdcpInfoThirdFellowNetScore = vmHdcpInfoGetValue.getThirdFellowNetScore();
                        vmHdcpInfoFirstFellowNetScore = vmHdcpInfoGetValue.getFirstFellowNetScore();
                        vmHdcpInfoThirdFellowHdcp = vmHdcpInfoGetValue.getThirdFellowHdcp();
                        vmHdcpInfoSecondFellowNetScore = vmHdcpInfoGetValue.getSecondFellowNetScore();
                        vmHdcpInfoUserNetScore = vmHdcpInfoGetValue.getUserNetScore();
                        vmHdcpInfoSecondFellowHdcp = vmHdcpInfoGetValue.getSecondFellowHdcp();
                        vmHdcpInfoUserHdcp = vmHdcpInfoGetValue.getUserHdcp();
                        vmHdcpInfoIsPuttInput = vmHdcpInfoGetValue.isPuttInput();
                    }
                if (hdcpInfoFlags != 0) {
                    // These high bits record which width branch was taken; the widths themselves
                    // come from the conditionals below.
                    if (vmHdcpInfoIsPuttInput) {
                            dirtyFlags |= 0x140000L;
                    }
                    else {
                            dirtyFlags |= 0xa0000L;
                    }
                }
                    Resources userNetScoreResources = mboundView9.getResources();
                    // getDimension returns pixels. Putt input selects the user width resource,
                    // otherwise the fellow width, for both the user net-score and user handicap
                    // views.
                    vmHdcpInfoIsPuttInputUserNetScoreWidth = vmHdcpInfoIsPuttInput ? userNetScoreResources.getDimension(R.dimen.score_card_user_hdcp_net_value_width) : userNetScoreResources.getDimension(R.dimen.score_card_fellow_hdcp_net_value_width);
                    vmHdcpInfoIsPuttInputUserHdcpWidth = vmHdcpInfoIsPuttInput ? mboundView2.getResources().getDimension(R.dimen.score_card_user_hdcp_net_value_width) : mboundView2.getResources().getDimension(R.dimen.score_card_fellow_hdcp_net_value_width);
            }
            // Summary data and the front round follow the same read pattern, and their values are
            // only forwarded to child sections.
            if ((dirtyFlags & 0x6100L) != 0) {
                    LiveData<ScoreCardSummaryData> vmSummaryData = null;
                    if (vm != null) {
                        vmSummaryData = vm.getSummaryData();
                    }
                    updateLiveDataRegistration(8, vmSummaryData);
                    if (vmSummaryData != null) {
                        vmSummaryDataGetValue = vmSummaryData.getValue();
                    }
            }
            if ((dirtyFlags & 0x6800L) != 0) {
                    LiveData<ParentScoreCardData> vmFrontRound = null;
                    if (vm != null) {
                        vmFrontRound = vm.getFrontRound();
                    }
                    updateLiveDataRegistration(11, vmFrontRound);
                    if (vmFrontRound != null) {
                        vmFrontRoundGetValue = vmFrontRound.getValue();
                    }
            }
        }
        // the one-round total is shown only when a back round exists and no extra round does
        boolean showOneRoundTotalBottom;
        // This runs only when a back round exists. The extra-round LiveData is fetched and
        // registered again, and a non-null value there hides the one-round total.
        if ((dirtyFlags & 0x10000L) != 0) {
                // When vm is null this falls back to the local from the extra-round block, which
                // is also null in that case.
                LiveData<ParentScoreCardData> vmExtraRoundForBottom = vm != null ? vm.getExtraRound() : vmExtraRound;
                showOneRoundTotalBottom = true;
                updateLiveDataRegistration(1, vmExtraRoundForBottom);
                if (vmExtraRoundForBottom != null) {
                    vmExtraRoundGetValue = vmExtraRoundForBottom.getValue();
                }
                if (vmExtraRoundGetValue != null) {
                    showOneRoundTotalBottom = false;
                }
        }
        else {
                showOneRoundTotalBottom = false;
        }
        // Example: with a back round and no extra round, the flag stays true. With both rounds it
        // is false. With no back round it is false, because 0x10000 was never set.
        long backRoundFlags = dirtyFlags & 0x600aL;
        // If the back-round block did not run, the flag is forced false. The view is still left
        // alone, because the visibility update below is gated on the same backRoundFlags.
        if (backRoundFlags == 0 || !vmBackRoundNotNull) {
                showOneRoundTotalBottom = false;
        }
        if ((dirtyFlags & 0x6020L) != 0) {
            this.layoutCaptureHeader.setHeaderInfo(vmHeaderInfoGetValue);
        }
        // Constants are pushed only on full invalidation. The header gets shouldShowEdit false,
        // and the three hole-by-hole sections get fixed round types.
        if ((dirtyFlags & 0x4000L) != 0) {
            this.layoutCaptureHeader.setShouldShowEdit(false);
            this.layoutFrontHalf.setRoundType(RoundType.FRONT);
            this.mboundView01.setRoundType(RoundType.BACK);
            this.mboundView02.setRoundType(RoundType.EXTRA);
        }
        if ((dirtyFlags & 0x6004L) != 0) {
            this.layoutCaptureTitle.setData(vmScoreCardHeaderGetValue);
        }
        // The analysis flag goes to every included section. Its negation drives the fellow views
        // in slots 3 to 7 and 10 to 14, while the user views in slots 2 and 9 are not affected.
        if ((dirtyFlags & 0x6040L) != 0) {
            this.layoutCaptureTitle.setIsAnalysisDisplay(vmIsAnalysisDisplayPatternGetValue);
            this.layoutExtraRoundTotal.setIsAnalysisDisplay(vmIsAnalysisDisplayPatternGetValue);
            this.layoutFrontHalf.setIsAnalysisDisplay(vmIsAnalysisDisplayPatternGetValue);
            this.layoutOneRoundTotalBottom.setIsAnalysisDisplay(vmIsAnalysisDisplayPatternGetValue);
            this.mboundView0.setIsAnalysisDisplay(vmIsAnalysisDisplayPatternGetValue);
            this.mboundView01.setIsAnalysisDisplay(vmIsAnalysisDisplayPatternGetValue);
            this.mboundView02.setIsAnalysisDisplay(vmIsAnalysisDisplayPatternGetValue);
            DataBindingHandler.visibleOrInvisible(this.mboundView10, notVmIsAnalysisDisplayPattern);
            DataBindingHandler.visibleOrInvisible(this.mboundView11, notVmIsAnalysisDisplayPattern);
            DataBindingHandler.visibleOrInvisible(this.mboundView12, notVmIsAnalysisDisplayPattern);
            DataBindingHandler.visibleOrInvisible(this.mboundView13, notVmIsAnalysisDisplayPattern);
            DataBindingHandler.visibleOrInvisible(this.mboundView14, notVmIsAnalysisDisplayPattern);
            DataBindingHandler.visibleOrInvisible(this.mboundView3, notVmIsAnalysisDisplayPattern);
            DataBindingHandler.visibleOrInvisible(this.mboundView4, notVmIsAnalysisDisplayPattern);
            DataBindingHandler.visibleOrInvisible(this.mboundView5, notVmIsAnalysisDisplayPattern);
            DataBindingHandler.visibleOrInvisible(this.mboundView6, notVmIsAnalysisDisplayPattern);
            DataBindingHandler.visibleOrInvisible(this.mboundView7, notVmIsAnalysisDisplayPattern);
        }
        // The net-score container and the row in slot 1 share the active-handicap flag. The texts
        // fill the user handicap (slot 2), the user net score (slot 9) and the first to third
        // fellow values, and the two user views get the widths chosen above.
        if ((dirtyFlags & 0x6080L) != 0) {
            DataBindingHandler.visibleOrGone(this.layoutCompeNetScore, vmHdcpInfoActiveHdcp);
            DataBindingHandler.visibleOrGone(this.mboundView1, vmHdcpInfoActiveHdcp);
            TextViewBindingAdapter.setText(this.mboundView10, vmHdcpInfoFirstFellowNetScore);
            TextViewBindingAdapter.setText(this.mboundView12, vmHdcpInfoSecondFellowNetScore);
            TextViewBindingAdapter.setText(this.mboundView14, vmHdcpInfoThirdFellowNetScore);
            TextViewBindingAdapter.setText(this.mboundView2, vmHdcpInfoUserHdcp);
            DataBindingHandler.setWidth(this.mboundView2, vmHdcpInfoIsPuttInputUserHdcpWidth);
            TextViewBindingAdapter.setText(this.mboundView3, vmHdcpInfoFirstFellowHdcp);
            TextViewBindingAdapter.setText(this.mboundView5, vmHdcpInfoSecondFellowHdcp);
            TextViewBindingAdapter.setText(this.mboundView7, vmHdcpInfoThirdFellowHdcp);
            TextViewBindingAdapter.setText(this.mboundView9, vmHdcpInfoUserNetScore);
            DataBindingHandler.setWidth(this.mboundView9, vmHdcpInfoIsPuttInputUserNetScoreWidth);
        }
        // The same summary object feeds all three total sections.
        if ((dirtyFlags & 0x6100L) != 0) {
            this.layoutExtraRoundTotal.setTotalInfo(vmSummaryDataGetValue);
            this.layoutOneRoundTotalBottom.setTotalInfo(vmSummaryDataGetValue);
            this.mboundView0.setTotalInfo(vmSummaryDataGetValue);
        }
        // The extra total's root follows whether an extra-round value exists, and the extra
        // hole-by-hole section receives that value, which may be null.
        if ((dirtyFlags & 0x6002L) != 0) {
            DataBindingHandler.visibleOrGone(this.layoutExtraRoundTotal.getRoot(), vmExtraRoundNotNull);
            this.mboundView02.setRoundInfo(vmExtraRoundGetValue);
        }
        if ((dirtyFlags & 0x6800L) != 0) {
            this.layoutFrontHalf.setRoundInfo(vmFrontRoundGetValue);
        }
        // The one-round total's root is shown or hidden from the flag worked out above, and only
        // when the back-round block ran in this pass.
        if (backRoundFlags != 0) {
            DataBindingHandler.visibleOrGone(this.layoutOneRoundTotalBottom.getRoot(), showOneRoundTotalBottom);
        }
        // 0x6008 updates the back section on back-round, view-model or full changes. Unlike
        // 0x600a, it leaves out the extra-round bit.
        if ((dirtyFlags & 0x6008L) != 0) {
            this.mboundView01.setRoundInfo(vmBackRoundGetValue);
        }
        // Children are flushed last, after all their variables are set, so each renders the new
        // values in this same pass.
        executeBindingsOn(layoutCaptureHeader);
        executeBindingsOn(layoutCaptureTitle);
        executeBindingsOn(mboundView0);
        executeBindingsOn(layoutFrontHalf);
        executeBindingsOn(mboundView01);
        executeBindingsOn(layoutOneRoundTotalBottom);
        executeBindingsOn(mboundView02);
        executeBindingsOn(layoutExtraRoundTotal);
    }
    /**
     * Every bit starts set, and the constructor's invalidateAll replaces this with 0x4000.
     * mDirtyFlags is read and written only inside synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
