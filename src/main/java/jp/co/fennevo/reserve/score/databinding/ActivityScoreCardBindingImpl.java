/*
 * Binds the score card screen's view tree to a ScoreCardViewModel and a row click listener, using
 * a bit mask of dirty flags. Setters and LiveData observers OR bits into mDirtyFlags and request a
 * rebind. executeBindings then takes a snapshot of the flags, clears them, and reads only the
 * view-model values whose bits are set. It pushes those values into its own views and into eight
 * included layout bindings, then runs those child bindings in the same pass. Every change to
 * mDirtyFlags happens inside synchronized(this), so setters may run on another thread than the one
 * that applies the bindings.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;

/**
 * The superclass holds the included-layout fields, the mVm and mRowClickListener fields and the
 * views that have ids. This subclass adds the views without ids and all the logic for dirty flags
 * and observers.
 */
public class ActivityScoreCardBindingImpl extends ActivityScoreCardBinding  {

    /**
     * Describes, for each container slot in the bindings array, which layouts it includes and the
     * slot each included binding lands in. mapBindings reads it so that included layouts come back
     * as binding objects rather than plain views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to slots 30 through 45 of the bindings array, so mapBindings can find
     * views that have an id and carry no binding expression.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 46 is the size of the bindings array, and it must match the count passed to mapBindings
        // in the public constructor. Slots 0 to 21 hold bound views, 22 to 29 included bindings,
        // and 30 to 45 id-only views.
        sIncludes = new ViewDataBinding.IncludedLayouts(46);
        // Slot 1 is a container whose single include, layout_score_card_header, becomes a binding
        // object in slot 22.
        sIncludes.setIncludes(1, 
            new String[] {"layout_score_card_header"},
            new int[] {22},
            new int[] {R.layout.layout_score_card_header});
        sIncludes.setIncludes(2, 
            new String[] {"layout_score_card_round_title"},
            new int[] {23},
            new int[] {R.layout.layout_score_card_round_title});
        // Slot 3 contains two includes, so two arrays of equal length pair each layout name with a
        // slot: the hole-by-hole layout goes to slot 28 and the total layout to slot 29.
        sIncludes.setIncludes(3, 
            new String[] {"layout_score_card_hole_by_hole", "layout_score_card_total"},
            new int[] {28, 29},
            new int[] {R.layout.layout_score_card_hole_by_hole,
                R.layout.layout_score_card_total});
        // Slot 4 holds four includes in layout order, alternating total and hole-by-hole, in slots
        // 24 to 27. Two of them reuse the same layout resource, which is why two fields with the
        // same binding type exist.
        sIncludes.setIncludes(4, 
            new String[] {"layout_score_card_total", "layout_score_card_hole_by_hole",
                "layout_score_card_hole_by_hole", "layout_score_card_total"},
            new int[] {24, 25, 26, 27},
            new int[] {R.layout.layout_score_card_total,
                R.layout.layout_score_card_hole_by_hole,
                R.layout.layout_score_card_hole_by_hole,
                R.layout.layout_score_card_total});
        // Each put pairs an id from R.id with a slot index. The index is where the constructor
        // casts and reads that view from bindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutIncludeCaptureArea, 30);
        sViewsWithIds.put(R.id.pinchGestureView, 31);
        sViewsWithIds.put(R.id.horizontalScrollTitle, 32);
        sViewsWithIds.put(R.id.scaleAdjustViewTitle, 33);
        sViewsWithIds.put(R.id.verticalScrollView, 34);
        sViewsWithIds.put(R.id.scoreCardHorizontalScrollView, 35);
        sViewsWithIds.put(R.id.layoutScoreCardArea, 36);
        sViewsWithIds.put(R.id.borderHdcpRight, 37);
        sViewsWithIds.put(R.id.layoutCompeNetScore, 38);
        sViewsWithIds.put(R.id.borderNetRight, 39);
        sViewsWithIds.put(R.id.scaleAdjustViewHoleByHole, 40);
        sViewsWithIds.put(R.id.floatingPaddingView, 41);
        sViewsWithIds.put(R.id.btnTransition, 42);
        sViewsWithIds.put(R.id.btnSizeChangeDisplay, 43);
        sViewsWithIds.put(R.id.btnPatternChangeDisplay, 44);
        sViewsWithIds.put(R.id.btnSaveScoreCard, 45);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.view.View mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.view.View mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView19;
    @NonNull
    private final android.widget.ImageView mboundView20;
    @NonNull
    private final android.widget.TextView mboundView21;
    /**
     * This field is read from slot 28, the hole-by-hole include inside container slot 3, and not
     * from any slot numbered 3. executeBindings gives it the EXTRA round type and the extra round
     * data.
     */
    @NonNull
    private final LayoutScoreCardHoleByHoleBinding mboundView3;
    /**
     * This field is read from slot 24, the first total include inside container slot 4. It
     * receives the summary data.
     */
    @NonNull
    private final LayoutScoreCardTotalBinding mboundView4;
    /**
     * This field is read from slot 26, the second hole-by-hole include in container slot 4. It is
     * set to the BACK round type and receives the back round data.
     */
    @NonNull
    private final LayoutScoreCardHoleByHoleBinding mboundView41;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.view.View mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * Public entry point. It lets mapBindings walk the inflated root and fill a 46-slot array
     * using sIncludes and sViewsWithIds, then hands the array to the private constructor.
     */
    public ActivityScoreCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    /**
     * Each entry in bindings is cast to the type its layout element is expected to have. A slot
     * whose view does not match its cast fails here with ClassCastException.
     */
    private ActivityScoreCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 13 passed to super is the number of local field ids this binding observes.
        // onFieldChange handles exactly ids 0 to 12, and every updateLiveDataRegistration call
        // uses an id in that range.
        super(bindingComponent, root, 13
            , (android.view.View) bindings[37]
            , (android.view.View) bindings[39]
            , (android.widget.Button) bindings[44]
            , (android.widget.Button) bindings[45]
            , (android.widget.Button) bindings[43]
            , (android.widget.LinearLayout) bindings[42]
            , (android.view.View) bindings[41]
            , (jp.co.fennevo.reserve.score.presentation.common.customview.PinchHorizontalScrollView) bindings[32]
            , (jp.co.fennevo.reserve.score.databinding.LayoutScoreCardRoundTitleBinding) bindings[23]
            , (jp.co.fennevo.reserve.score.databinding.LayoutScoreCardHeaderBinding) bindings[22]
            , (android.widget.LinearLayout) bindings[38]
            , (jp.co.fennevo.reserve.score.databinding.LayoutScoreCardTotalBinding) bindings[29]
            , (jp.co.fennevo.reserve.score.databinding.LayoutScoreCardHoleByHoleBinding) bindings[25]
            , (android.widget.FrameLayout) bindings[30]
            , (jp.co.fennevo.reserve.score.databinding.LayoutScoreCardTotalBinding) bindings[27]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[2]
            , (jp.co.fennevo.reserve.score.presentation.common.customview.scorecard.PinchGestureView) bindings[31]
            , (android.view.View) bindings[40]
            , (android.view.View) bindings[33]
            , (jp.co.fennevo.reserve.score.presentation.common.customview.PinchHorizontalScrollView) bindings[35]
            , (jp.co.fennevo.reserve.score.presentation.common.customview.PinchVerticalScrollView) bindings[34]
            );
        // Links each included binding to this one as its container, so that work in the child is
        // coordinated with this binding's rebind cycle.
        setContainedBinding(this.includeLayoutTitle);
        setContainedBinding(this.includeScoreCardHeader);
        setContainedBinding(this.layoutExtraRoundTotal);
        setContainedBinding(this.layoutFrontHalf);
        setContainedBinding(this.layoutOneRoundTotalBottom);
        // Clears each bound view's tag once the view has been put into the bindings array, so the
        // tag no longer holds the marker used to find it.
        this.layoutScoreCard.setTag(null);
        this.layoutScoreCardController.setTag(null);
        this.layoutScoreCardOneRound.setTag(null);
        this.layoutTitleArea.setTag(null);
        // Slot 0 is the root ConstraintLayout. Fields named mboundViewN for plain views take their
        // view from slot N.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.view.View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.view.View) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.view.View) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.widget.ImageView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        // Unlike the plain views, the included bindings are registered with setContainedBinding
        // rather than having a tag cleared, because they are binding objects and not views.
        this.mboundView3 = (jp.co.fennevo.reserve.score.databinding.LayoutScoreCardHoleByHoleBinding) bindings[28];
        setContainedBinding(this.mboundView3);
        this.mboundView4 = (jp.co.fennevo.reserve.score.databinding.LayoutScoreCardTotalBinding) bindings[24];
        setContainedBinding(this.mboundView4);
        this.mboundView41 = (jp.co.fennevo.reserve.score.databinding.LayoutScoreCardHoleByHoleBinding) bindings[26];
        setContainedBinding(this.mboundView41);
        this.mboundView5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Links root to this binding, so the binding can later be looked up from the view.
        setRootTag(root);
        // Marks everything dirty and schedules the first bind. Until it runs, no view-model value
        // has been applied to any view.
        invalidateAll();
    }

    /**
     * Forces a full rebind. The flags are replaced with the single 0x8000 bit rather than ORed,
     * and every mask tested in executeBindings except 0x80000 contains that bit, so all blocks
     * run. executeBindings itself sets 0x80000 when the back round data exists. Each included
     * binding is also invalidated, so its own flags are reset too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        includeScoreCardHeader.invalidateAll();
        includeLayoutTitle.invalidateAll();
        mboundView4.invalidateAll();
        layoutFrontHalf.invalidateAll();
        mboundView41.invalidateAll();
        layoutOneRoundTotalBottom.invalidateAll();
        mboundView3.invalidateAll();
        layoutExtraRoundTotal.invalidateAll();
        requestRebind();
    }

    /**
     * Reports true as soon as this binding or any one of the eight included bindings has unapplied
     * changes. Own flags are checked first under the lock, then the children in the same order
     * used by invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Each child is asked in turn. A change that is pending only in an included layout
        // therefore still counts as pending for the whole screen.
        if (includeScoreCardHeader.hasPendingBindings()) {
            return true;
        }
        if (includeLayoutTitle.hasPendingBindings()) {
            return true;
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        if (layoutFrontHalf.hasPendingBindings()) {
            return true;
        }
        if (mboundView41.hasPendingBindings()) {
            return true;
        }
        if (layoutOneRoundTotalBottom.hasPendingBindings()) {
            return true;
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        if (layoutExtraRoundTotal.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Generic setter keyed by variable id. Id 46 is routed to setVm and id 37 to
     * setRowClickListener. Any other id leaves everything unchanged and returns false, so callers
     * can tell the variable does not belong to this layout. A value of the wrong type for a known
     * id fails on the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (46 == variableId) {
            setVm((jp.co.fennevo.reserve.score.viewmodel.scorecard.ScoreCardViewModel) variable);
        }
        else if (37 == variableId) {
            setRowClickListener((jp.co.fennevo.reserve.score.presentation.view.scorecard.ScoreCardActivity.ScoreCardRowClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model and sets bit 0x2000. Every mask that reads a vm property (0xa000,
     * 0xa004, 0xa008, and so on) includes 0x2000, so replacing the view model re-reads all of its
     * LiveData and re-registers observers on the new instances.
     */
    @Override
    public void setVm(@Nullable jp.co.fennevo.reserve.score.viewmodel.scorecard.ScoreCardViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        // Tells observers of this binding that property 46 changed. It then asks for a rebind,
        // which runs executeBindings later rather than immediately.
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    /**
     * Stores the row click listener and sets bit 0x4000. Only the 0xc000 block in executeBindings
     * tests that bit, so a new listener is passed to the three hole-by-hole bindings without
     * re-reading any view-model data.
     */
    @Override
    public void setRowClickListener(@Nullable jp.co.fennevo.reserve.score.presentation.view.scorecard.ScoreCardActivity.ScoreCardRowClickListener RowClickListener) {
        this.mRowClickListener = RowClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    /**
     * The owner is passed to every included binding so that their own LiveData observers follow
     * the same lifecycle. If a child were left out, its LiveData values would not update it.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeScoreCardHeader.setLifecycleOwner(lifecycleOwner);
        includeLayoutTitle.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
        layoutFrontHalf.setLifecycleOwner(lifecycleOwner);
        mboundView41.setLifecycleOwner(lifecycleOwner);
        layoutOneRoundTotalBottom.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
        layoutExtraRoundTotal.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed object reports a change. localFieldId is the id given at
     * registration: for example, id 2 comes from updateLiveDataRegistration(2, vmExtraRound). Each
     * case maps to a handler that sets one dirty bit. Returning true means a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0, 1, 8, 10 and 12 belong to included bindings. The others belong to view-model
        // LiveData, and each of those ids matches the updateLiveDataRegistration call for the same
        // property.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeLayoutTitle((jp.co.fennevo.reserve.score.databinding.LayoutScoreCardRoundTitleBinding) object, fieldId);
            case 1 :
                return onChangeLayoutExtraRoundTotal((jp.co.fennevo.reserve.score.databinding.LayoutScoreCardTotalBinding) object, fieldId);
            case 2 :
                return onChangeVmExtraRound((androidx.lifecycle.LiveData<jp.co.fennevo.reserve.score.viewmodel.scorecard.ParentScoreCardData>) object, fieldId);
            case 3 :
                return onChangeVmScoreCardHeader((androidx.lifecycle.LiveData<jp.co.fennevo.reserve.score.viewmodel.scorecard.ScoreCardHeaderData>) object, fieldId);
            case 4 :
                return onChangeVmBackRound((androidx.lifecycle.LiveData<jp.co.fennevo.reserve.score.viewmodel.scorecard.ParentScoreCardData>) object, fieldId);
            case 5 :
                return onChangeVmHeaderInfo((androidx.lifecycle.LiveData<jp.co.fennevo.reserve.score.viewmodel.scorecard.ScoreCardViewModel.HeaderInfo>) object, fieldId);
            case 6 :
                return onChangeVmIsAnalysisDisplayPattern((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeVmHdcpInfo((androidx.lifecycle.LiveData<jp.co.fennevo.reserve.score.viewmodel.scorecard.ScoreCardViewModel.HdcpInfo>) object, fieldId);
            case 8 :
                return onChangeIncludeScoreCardHeader((jp.co.fennevo.reserve.score.databinding.LayoutScoreCardHeaderBinding) object, fieldId);
            case 9 :
                return onChangeVmSummaryData((androidx.lifecycle.LiveData<jp.co.fennevo.reserve.score.viewmodel.scorecard.ScoreCardSummaryData>) object, fieldId);
            case 10 :
                return onChangeLayoutOneRoundTotalBottom((jp.co.fennevo.reserve.score.databinding.LayoutScoreCardTotalBinding) object, fieldId);
            case 11 :
                return onChangeVmFrontRound((androidx.lifecycle.LiveData<jp.co.fennevo.reserve.score.viewmodel.scorecard.ParentScoreCardData>) object, fieldId);
            case 12 :
                return onChangeLayoutFrontHalf((jp.co.fennevo.reserve.score.databinding.LayoutScoreCardHoleByHoleBinding) object, fieldId);
        }
        // An id outside 0 to 12 is not one this binding registered, so it is ignored and no rebind
        // is requested.
        return false;
    }
    /**
     * Each handler reacts only to fieldId 0, which stands for the whole object changing. Other
     * field ids return false and leave the flags unchanged.
     */
    private boolean onChangeIncludeLayoutTitle(jp.co.fennevo.reserve.score.databinding.LayoutScoreCardRoundTitleBinding IncludeLayoutTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutExtraRoundTotal(jp.co.fennevo.reserve.score.databinding.LayoutScoreCardTotalBinding LayoutExtraRoundTotal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4. Masks 0xa004 and 0xa014 both contain it, so a new extra round value updates
     * the extra round views and also recomputes whether the bottom one-round total is visible.
     */
    private boolean onChangeVmExtraRound(androidx.lifecycle.LiveData<jp.co.fennevo.reserve.score.viewmodel.scorecard.ParentScoreCardData> VmExtraRound, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmScoreCardHeader(androidx.lifecycle.LiveData<jp.co.fennevo.reserve.score.viewmodel.scorecard.ScoreCardHeaderData> VmScoreCardHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBackRound(androidx.lifecycle.LiveData<jp.co.fennevo.reserve.score.viewmodel.scorecard.ParentScoreCardData> VmBackRound, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHeaderInfo(androidx.lifecycle.LiveData<jp.co.fennevo.reserve.score.viewmodel.scorecard.ScoreCardViewModel.HeaderInfo> VmHeaderInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x40, which drives the 0xa040 block. That block switches every included binding and
     * the fellow columns between analysis display and normal display.
     */
    private boolean onChangeVmIsAnalysisDisplayPattern(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsAnalysisDisplayPattern, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHdcpInfo(androidx.lifecycle.LiveData<jp.co.fennevo.reserve.score.viewmodel.scorecard.ScoreCardViewModel.HdcpInfo> VmHdcpInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeScoreCardHeader(jp.co.fennevo.reserve.score.databinding.LayoutScoreCardHeaderBinding IncludeScoreCardHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSummaryData(androidx.lifecycle.LiveData<jp.co.fennevo.reserve.score.viewmodel.scorecard.ScoreCardSummaryData> VmSummaryData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutOneRoundTotalBottom(jp.co.fennevo.reserve.score.databinding.LayoutScoreCardTotalBinding LayoutOneRoundTotalBottom, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmFrontRound(androidx.lifecycle.LiveData<jp.co.fennevo.reserve.score.viewmodel.scorecard.ParentScoreCardData> VmFrontRound, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * The bits 0x1, 0x2, 0x100, 0x400 and 0x1000 set by the included-binding handlers are not part
     * of any mask tested in executeBindings.
     */
    private boolean onChangeLayoutFrontHalf(jp.co.fennevo.reserve.score.databinding.LayoutScoreCardHoleByHoleBinding LayoutFrontHalf, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes in one pass. It reads values from the view model for each set bit,
     * records follow-up bits for the choices it makes, writes views and child variables, then runs
     * each child binding. Values computed here live only in locals, so a block that is skipped
     * leaves its views as they were.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and zeroed under the lock. A change that arrives during the rest of
        // this pass sets fresh bits and causes another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied into locals once, so the whole pass sees one view model and one
        // listener even if a setter runs at the same time.
        jp.co.fennevo.reserve.score.viewmodel.scorecard.ScoreCardViewModel vm = mVm;
        jp.co.fennevo.reserve.score.presentation.view.scorecard.ScoreCardActivity.ScoreCardRowClickListener rowClickListener = mRowClickListener;
        // Every derived value starts at null or false. When vm or a LiveData value is null, null
        // is what gets bound to the views and children.
        boolean vmIsInputting = false;
        android.graphics.drawable.Drawable vmIsInputtingDrawable = null;
        java.lang.String vmIsInputtingString = null;
        androidx.lifecycle.LiveData<jp.co.fennevo.reserve.score.viewmodel.scorecard.ParentScoreCardData> vmExtraRound = null;
        jp.co.fennevo.reserve.score.viewmodel.scorecard.ParentScoreCardData vmExtraRoundData = null;
        boolean vmExtraRoundDataNotNull = false;
        boolean vmExtraRoundDataIsNull = false;
        androidx.lifecycle.LiveData<jp.co.fennevo.reserve.score.viewmodel.scorecard.ScoreCardHeaderData> vmScoreCardHeader = null;
        jp.co.fennevo.reserve.score.viewmodel.scorecard.ScoreCardHeaderData vmScoreCardHeaderData = null;
        androidx.lifecycle.LiveData<jp.co.fennevo.reserve.score.viewmodel.scorecard.ParentScoreCardData> vmBackRound = null;
        jp.co.fennevo.reserve.score.viewmodel.scorecard.ParentScoreCardData vmBackRoundData = null;
        boolean vmBackRoundDataNotNull = false;
        boolean oneRoundTotalBottomVisible = false;
        androidx.lifecycle.LiveData<jp.co.fennevo.reserve.score.viewmodel.scorecard.ScoreCardViewModel.HeaderInfo> vmHeaderInfo = null;
        jp.co.fennevo.reserve.score.viewmodel.scorecard.ScoreCardViewModel.HeaderInfo vmHeaderInfoData = null;
        boolean vmHeaderInfoDataShouldShowEdit = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmIsAnalysisDisplayPattern = null;
        java.lang.Boolean vmIsAnalysisDisplayPatternData = null;
        boolean isAnalysisDisplay = false;
        boolean notAnalysisDisplay = false;
        androidx.lifecycle.LiveData<jp.co.fennevo.reserve.score.viewmodel.scorecard.ScoreCardViewModel.HdcpInfo> vmHdcpInfo = null;
        jp.co.fennevo.reserve.score.viewmodel.scorecard.ScoreCardViewModel.HdcpInfo vmHdcpInfoData = null;
        boolean vmHdcpInfoDataActiveHdcp = false;
        boolean vmHdcpInfoDataPuttInput = false;
        java.lang.String vmHdcpInfoDataUserHdcp = null;
        java.lang.String vmHdcpInfoDataFirstFellowHdcp = null;
        java.lang.String vmHdcpInfoDataSecondFellowHdcp = null;
        java.lang.String vmHdcpInfoDataThirdFellowHdcp = null;
        java.lang.String vmHdcpInfoDataUserNetScore = null;
        java.lang.String vmHdcpInfoDataFirstFellowNetScore = null;
        java.lang.String vmHdcpInfoDataSecondFellowNetScore = null;
        java.lang.String vmHdcpInfoDataThirdFellowNetScore = null;
        float userHdcpWidth = 0;
        float userNetScoreWidth = 0;
        androidx.lifecycle.LiveData<jp.co.fennevo.reserve.score.viewmodel.scorecard.ScoreCardSummaryData> vmSummaryData = null;
        jp.co.fennevo.reserve.score.viewmodel.scorecard.ScoreCardSummaryData vmSummaryDataData = null;
        androidx.lifecycle.LiveData<jp.co.fennevo.reserve.score.viewmodel.scorecard.ParentScoreCardData> vmFrontRound = null;
        jp.co.fennevo.reserve.score.viewmodel.scorecard.ParentScoreCardData vmFrontRoundData = null;

        // 0xaafc is the OR of every bit that makes a vm value need reading: 0x8000, 0x2000 and the
        // LiveData bits 0x4, 0x8, 0x10, 0x20, 0x40, 0x80, 0x200 and 0x800. A change to only the
        // row listener (0x4000) skips all of it.
        if ((dirtyFlags & 0xaafcL) != 0) {
            // isInputting is a plain property, not LiveData, so only a new vm (0x2000) or a full
            // invalidate (0x8000) refreshes it. A change inside the same view model is not picked
            // up on its own.
            if ((dirtyFlags & 0xa000L) != 0) {

                    if (vm != null) {
                        // read vm.isInputting
                        vmIsInputting = vm.isInputting();
                    }
                // Records which branch was taken as extra dirty bits: 0x2000000 and 0x20000 when
                // inputting, 0x1000000 and 0x10000 when not.
                if((dirtyFlags & 0xa000L) != 0) {
                    if(vmIsInputting) {
                            dirtyFlags |= 0x2000000L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read vm.isInputting ? R.drawable.icon_keep_score_0071be : R.drawable.arrow_back_0071be
                    vmIsInputtingDrawable = (vmIsInputting) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView20.getContext(), R.drawable.icon_keep_score_0071be)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView20.getContext(), R.drawable.arrow_back_0071be));
                    // read vm.isInputting ? @string/scorecard_return_to_input : @string/common_return
                    vmIsInputtingString = (vmIsInputting) ? (mboundView21.getResources().getString(R.string.scorecard_return_to_input)) : (mboundView21.getResources().getString(R.string.common_return));
            }
            // Bit 0x4 is the extra round's own LiveData. The extra round's existence decides
            // whether layoutExtraRoundTotal is shown.
            if ((dirtyFlags & 0xa004L) != 0) {

                    if (vm != null) {
                        // read vm.extraRound
                        vmExtraRound = vm.getExtraRound();
                    }
                // Registers an observer on the current extraRound under id 2 so that its changes
                // reach onChangeVmExtraRound. If vmExtraRound is null, the registration for id 2
                // is dropped.
                updateLiveDataRegistration(2, vmExtraRound);


                    if (vmExtraRound != null) {
                        // read vm.extraRound.data
                        vmExtraRoundData = vmExtraRound.getValue();
                    }


                    // read vm.extraRound.data != null
                    vmExtraRoundDataNotNull = (vmExtraRoundData) != (null);
            }
            if ((dirtyFlags & 0xa008L) != 0) {

                    if (vm != null) {
                        // read vm.scoreCardHeader
                        vmScoreCardHeader = vm.getScoreCardHeader();
                    }
                updateLiveDataRegistration(3, vmScoreCardHeader);


                    if (vmScoreCardHeader != null) {
                        // read vm.scoreCardHeader.data
                        vmScoreCardHeaderData = vmScoreCardHeader.getValue();
                    }
            }
            // This block runs on a change to the extra round (0x4) as well as the back round
            // (0x10), because the bottom total's visibility depends on both values.
            if ((dirtyFlags & 0xa014L) != 0) {

                    if (vm != null) {
                        // read vm.backRound
                        vmBackRound = vm.getBackRound();
                    }
                // Id 4 ties the backRound LiveData to onChangeVmBackRound, which sets 0x10.
                updateLiveDataRegistration(4, vmBackRound);


                    if (vmBackRound != null) {
                        // read vm.backRound.data
                        vmBackRoundData = vmBackRound.getValue();
                    }


                    // read vm.backRound.data != null
                    vmBackRoundDataNotNull = (vmBackRoundData) != (null);
                    // When back round data exists, 0x80000 is set so that the later block also
                    // reads the extra round. When it does not exist, 0x40000 is set instead.
                    if((dirtyFlags & 0xa014L) != 0) {
                        if(vmBackRoundDataNotNull) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }
            }
            // Header info and its shouldShowEdit flag are read together. A null header info leaves
            // shouldShowEdit false, so the edit option is turned off.
            if ((dirtyFlags & 0xa020L) != 0) {

                    if (vm != null) {
                        // read vm.headerInfo
                        vmHeaderInfo = vm.getHeaderInfo();
                    }
                updateLiveDataRegistration(5, vmHeaderInfo);


                    if (vmHeaderInfo != null) {
                        // read vm.headerInfo.data
                        vmHeaderInfoData = vmHeaderInfo.getValue();
                    }


                    // Only shouldShowEdit is taken from the value here. The whole HeaderInfo
                    // object is also passed to includeScoreCardHeader further down.
                    if (vmHeaderInfoData != null) {
                        // read vm.headerInfo.data.shouldShowEdit
                        vmHeaderInfoDataShouldShowEdit = vmHeaderInfoData.getShouldShowEdit();
                    }
            }
            // A null LiveData value unboxes to false through safeUnbox, so a view model that has
            // not yet posted a value is treated as normal display. notAnalysisDisplay is then true
            // and the fellow columns stay visible.
            if ((dirtyFlags & 0xa040L) != 0) {

                    if (vm != null) {
                        // read vm.isAnalysisDisplayPattern
                        vmIsAnalysisDisplayPattern = vm.isAnalysisDisplayPattern();
                    }
                // Id 6 links this LiveData to onChangeVmIsAnalysisDisplayPattern, which sets 0x40.
                updateLiveDataRegistration(6, vmIsAnalysisDisplayPattern);


                    if (vmIsAnalysisDisplayPattern != null) {
                        // read vm.isAnalysisDisplayPattern.data
                        vmIsAnalysisDisplayPatternData = vmIsAnalysisDisplayPattern.getValue();
                    }


                    // read vm.isAnalysisDisplayPattern.data.safeUnbox()
                    isAnalysisDisplay = androidx.databinding.ViewDataBinding.safeUnbox(vmIsAnalysisDisplayPatternData);


                    // read !vm.isAnalysisDisplayPattern.data.safeUnbox()
                    notAnalysisDisplay = !isAnalysisDisplay;
            }
            // All HdcpInfo fields are copied in one step. If the value is null, every text is null
            // and both flags are false, so the panels mboundView5 and mboundView12 are hidden.
            if ((dirtyFlags & 0xa080L) != 0) {

                    if (vm != null) {
                        // read vm.hdcpInfo
                        vmHdcpInfo = vm.getHdcpInfo();
                    }
                updateLiveDataRegistration(7, vmHdcpInfo);


                    if (vmHdcpInfo != null) {
                        // read vm.hdcpInfo.data
                        vmHdcpInfoData = vmHdcpInfo.getValue();
                    }


                    // Net scores and hdcp values for the user and up to three fellows are read
                    // here. Each is bound as text to its own view further down.
                    if (vmHdcpInfoData != null) {
                        vmHdcpInfoDataActiveHdcp = vmHdcpInfoData.isActiveHdcp();
                        vmHdcpInfoDataFirstFellowHdcp = vmHdcpInfoData.getFirstFellowHdcp();
                        vmHdcpInfoDataThirdFellowNetScore = vmHdcpInfoData.getThirdFellowNetScore();
                        vmHdcpInfoDataFirstFellowNetScore = vmHdcpInfoData.getFirstFellowNetScore();
                        vmHdcpInfoDataThirdFellowHdcp = vmHdcpInfoData.getThirdFellowHdcp();
                        vmHdcpInfoDataSecondFellowNetScore = vmHdcpInfoData.getSecondFellowNetScore();
                        vmHdcpInfoDataUserNetScore = vmHdcpInfoData.getUserNetScore();
                        vmHdcpInfoDataSecondFellowHdcp = vmHdcpInfoData.getSecondFellowHdcp();
                        vmHdcpInfoDataUserHdcp = vmHdcpInfoData.getUserHdcp();
                        vmHdcpInfoDataPuttInput = vmHdcpInfoData.isPuttInput();
                    }
                // Records the isPuttInput branch as extra bits: 0x800000 and 0x200000 when true,
                // 0x400000 and 0x100000 when false.
                if((dirtyFlags & 0xa080L) != 0) {
                    if(vmHdcpInfoDataPuttInput) {
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x100000L;
                    }
                }


                    // read vm.hdcpInfo.data.isPuttInput ? @dimen/score_card_user_hdcp_net_value_width : @dimen/score_card_fellow_hdcp_net_value_width
                    userHdcpWidth = (vmHdcpInfoDataPuttInput) ? (mboundView6.getResources().getDimension(R.dimen.score_card_user_hdcp_net_value_width)) : (mboundView6.getResources().getDimension(R.dimen.score_card_fellow_hdcp_net_value_width));
                    // Both widths follow one rule: when isPuttInput is true the user dimension is
                    // used, otherwise the fellow dimension. For example, with isPuttInput false,
                    // mboundView6 and mboundView13 both get
                    // score_card_fellow_hdcp_net_value_width.
                    userNetScoreWidth = (vmHdcpInfoDataPuttInput) ? (mboundView13.getResources().getDimension(R.dimen.score_card_user_hdcp_net_value_width)) : (mboundView13.getResources().getDimension(R.dimen.score_card_fellow_hdcp_net_value_width));
            }
            // Summary data is read once and shared. The same object goes to all three total
            // bindings.
            if ((dirtyFlags & 0xa200L) != 0) {

                    if (vm != null) {
                        // read vm.summaryData
                        vmSummaryData = vm.getSummaryData();
                    }
                updateLiveDataRegistration(9, vmSummaryData);


                    if (vmSummaryData != null) {
                        // read vm.summaryData.data
                        vmSummaryDataData = vmSummaryData.getValue();
                    }
            }
            // Front round data feeds only layoutFrontHalf. Bit 0x800 comes from
            // onChangeVmFrontRound.
            if ((dirtyFlags & 0xa800L) != 0) {

                    if (vm != null) {
                        // read vm.frontRound
                        vmFrontRound = vm.getFrontRound();
                    }
                updateLiveDataRegistration(11, vmFrontRound);


                    if (vmFrontRound != null) {
                        // read vm.frontRound.data
                        vmFrontRoundData = vmFrontRound.getValue();
                    }
            }
        }

        // the extra round is only checked when a back round exists
        if ((dirtyFlags & 0x80000L) != 0) {

                // The extra round is read a second time here because 0xa014 can be set without
                // 0xa004, which leaves vmExtraRound null from the first pass. Registering id 2
                // again with the same object keeps its observer unchanged.
                if (vm != null) {
                    // read vm.extraRound
                    vmExtraRound = vm.getExtraRound();
                }
            // updateLiveDataRegistration keeps a single observer per id, so this call and the one
            // in the 0xa004 block share id 2 and do not stack observers.
            updateLiveDataRegistration(2, vmExtraRound);


                if (vmExtraRound != null) {
                    // read vm.extraRound.data
                    vmExtraRoundData = vmExtraRound.getValue();
                }


                // read vm.extraRound.data == null
                vmExtraRoundDataIsNull = (vmExtraRoundData) == (null);
        }

        // The bottom total is shown only for a back round without an extra round. With front and
        // back data and no extra data, it is visible. Once extra data exists, it is hidden and
        // layoutExtraRoundTotal is shown instead. With no back round, vmExtraRoundDataIsNull is
        // never computed and the result is false.
        if ((dirtyFlags & 0xa014L) != 0) {

                // read vm.backRound.data != null ? vm.extraRound.data == null : false
                oneRoundTotalBottomVisible = (vmBackRoundDataNotNull) ? (vmExtraRoundDataIsNull) : (false);
        }

        // The round title include gets the header data from vm.scoreCardHeader, not from
        // vm.headerInfo.
        if ((dirtyFlags & 0xa008L) != 0) {

            this.includeLayoutTitle.setData(vmScoreCardHeaderData);
        }
        // The analysis flag is passed to every included layout except includeScoreCardHeader.
        if ((dirtyFlags & 0xa040L) != 0) {

            this.includeLayoutTitle.setIsAnalysisDisplay(isAnalysisDisplay);
            this.layoutExtraRoundTotal.setIsAnalysisDisplay(isAnalysisDisplay);
            this.layoutFrontHalf.setIsAnalysisDisplay(isAnalysisDisplay);
            this.layoutOneRoundTotalBottom.setIsAnalysisDisplay(isAnalysisDisplay);
            // visibleOrInvisible takes notAnalysisDisplay, so in analysis display these fellow
            // views are hidden, while the helper's name suggests they still keep their space in
            // the layout.
            jp.co.fennevo.reserve.score.extension.DataBindingHandler.visibleOrInvisible(this.mboundView10, notAnalysisDisplay);
            jp.co.fennevo.reserve.score.extension.DataBindingHandler.visibleOrInvisible(this.mboundView11, notAnalysisDisplay);
            jp.co.fennevo.reserve.score.extension.DataBindingHandler.visibleOrInvisible(this.mboundView14, notAnalysisDisplay);
            jp.co.fennevo.reserve.score.extension.DataBindingHandler.visibleOrInvisible(this.mboundView15, notAnalysisDisplay);
            jp.co.fennevo.reserve.score.extension.DataBindingHandler.visibleOrInvisible(this.mboundView16, notAnalysisDisplay);
            jp.co.fennevo.reserve.score.extension.DataBindingHandler.visibleOrInvisible(this.mboundView17, notAnalysisDisplay);
            jp.co.fennevo.reserve.score.extension.DataBindingHandler.visibleOrInvisible(this.mboundView18, notAnalysisDisplay);
            this.mboundView3.setIsAnalysisDisplay(isAnalysisDisplay);
            this.mboundView4.setIsAnalysisDisplay(isAnalysisDisplay);
            this.mboundView41.setIsAnalysisDisplay(isAnalysisDisplay);
            jp.co.fennevo.reserve.score.extension.DataBindingHandler.visibleOrInvisible(this.mboundView7, notAnalysisDisplay);
            jp.co.fennevo.reserve.score.extension.DataBindingHandler.visibleOrInvisible(this.mboundView8, notAnalysisDisplay);
            jp.co.fennevo.reserve.score.extension.DataBindingHandler.visibleOrInvisible(this.mboundView9, notAnalysisDisplay);
        }
        // The header include gets both the whole HeaderInfo and its extracted shouldShowEdit flag,
        // and both come from the same snapshot.
        if ((dirtyFlags & 0xa020L) != 0) {

            this.includeScoreCardHeader.setHeaderInfo(vmHeaderInfoData);
            this.includeScoreCardHeader.setShouldShowEdit(vmHeaderInfoDataShouldShowEdit);
        }
        // The three total bindings are given the same summary object. Whether each is shown is
        // decided separately by its own visibility rule.
        if ((dirtyFlags & 0xa200L) != 0) {

            this.layoutExtraRoundTotal.setTotalInfo(vmSummaryDataData);
            this.layoutOneRoundTotalBottom.setTotalInfo(vmSummaryDataData);
            this.mboundView4.setTotalInfo(vmSummaryDataData);
        }
        // The extra round total is shown exactly when extra round data is non-null. mboundView3
        // gets that data even when it is null.
        if ((dirtyFlags & 0xa004L) != 0) {

            jp.co.fennevo.reserve.score.extension.DataBindingHandler.visibleOrGone(this.layoutExtraRoundTotal.getRoot(), vmExtraRoundDataNotNull);
            this.mboundView3.setRoundInfo(vmExtraRoundData);
        }
        if ((dirtyFlags & 0xa800L) != 0) {

            this.layoutFrontHalf.setRoundInfo(vmFrontRoundData);
        }
        // The round types are constants, so they are set only on a full invalidate (0x8000) and
        // never on a data change.
        if ((dirtyFlags & 0x8000L) != 0) {

            this.layoutFrontHalf.setRoundType(jp.co.fennevo.reserve.score.utils.RoundType.FRONT);
            // Clearing the click listener happens only on a full invalidate, so a listener set on
            // mboundView19 before a rebind is removed.
            this.mboundView19.setOnClickListener(null);
            this.mboundView3.setRoundType(jp.co.fennevo.reserve.score.utils.RoundType.EXTRA);
            this.mboundView41.setRoundType(jp.co.fennevo.reserve.score.utils.RoundType.BACK);
        }
        // 0xc000 is 0x8000 plus 0x4000, so the listener reaches the three hole-by-hole bindings on
        // a full invalidate or after setRowClickListener. A null listener is passed along as it
        // is.
        if ((dirtyFlags & 0xc000L) != 0) {

            this.layoutFrontHalf.setRowClickListener(rowClickListener);
            this.mboundView3.setRowClickListener(rowClickListener);
            this.mboundView41.setRowClickListener(rowClickListener);
        }
        // Uses oneRoundTotalBottomVisible, which was computed above only under the same 0xa014
        // mask, so it is never read when stale.
        if ((dirtyFlags & 0xa014L) != 0) {

            jp.co.fennevo.reserve.score.extension.DataBindingHandler.visibleOrGone(this.layoutOneRoundTotalBottom.getRoot(), oneRoundTotalBottomVisible);
        }
        // The hdcp panels mboundView5 and mboundView12 follow activeHdcp. Their texts are set even
        // when the panels are hidden.
        if ((dirtyFlags & 0xa080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, vmHdcpInfoDataThirdFellowHdcp);
            // visibleOrGone takes activeHdcp, so with hdcp inactive this net-score panel is hidden
            // like the hdcp panel in mboundView5.
            jp.co.fennevo.reserve.score.extension.DataBindingHandler.visibleOrGone(this.mboundView12, vmHdcpInfoDataActiveHdcp);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, vmHdcpInfoDataUserNetScore);
            // The width is taken from resources in pixels by getDimension and passed to setWidth.
            jp.co.fennevo.reserve.score.extension.DataBindingHandler.setWidth(this.mboundView13, userNetScoreWidth);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, vmHdcpInfoDataFirstFellowNetScore);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, vmHdcpInfoDataSecondFellowNetScore);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, vmHdcpInfoDataThirdFellowNetScore);
            jp.co.fennevo.reserve.score.extension.DataBindingHandler.visibleOrGone(this.mboundView5, vmHdcpInfoDataActiveHdcp);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmHdcpInfoDataUserHdcp);
            jp.co.fennevo.reserve.score.extension.DataBindingHandler.setWidth(this.mboundView6, userHdcpWidth);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, vmHdcpInfoDataFirstFellowHdcp);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, vmHdcpInfoDataSecondFellowHdcp);
        }
        // The icon and label of the same control both switch on isInputting, so they always change
        // together.
        if ((dirtyFlags & 0xa000L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView20, vmIsInputtingDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView21, vmIsInputtingString);
        }
        // Bit 0x10 alone is enough here, so a new back round value reaches mboundView41 even when
        // the visibility block did not need it.
        if ((dirtyFlags & 0xa010L) != 0) {

            this.mboundView41.setRoundInfo(vmBackRoundData);
        }
        // The children run after all their variables have been set above, so each one applies this
        // pass's values at once instead of waiting for its own scheduled rebind.
        executeBindingsOn(includeScoreCardHeader);
        executeBindingsOn(includeLayoutTitle);
        executeBindingsOn(mboundView4);
        executeBindingsOn(layoutFrontHalf);
        executeBindingsOn(mboundView41);
        executeBindingsOn(layoutOneRoundTotalBottom);
        executeBindingsOn(mboundView3);
        executeBindingsOn(layoutExtraRoundTotal);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
