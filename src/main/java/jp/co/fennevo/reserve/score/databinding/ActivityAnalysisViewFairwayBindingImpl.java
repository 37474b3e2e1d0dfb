/*
 * Implements the fairway analysis binding by keeping five text views in step with five String
 * LiveData values of FairwayViewModel and by driving four included layout bindings. Each change
 * source owns one bit in mDirtyFlags: setViewModel, LiveData changes routed through onFieldChange,
 * and invalidateAll set bits under the object lock and then ask for a rebind. executeBindings
 * later takes and clears the bits, re-reads only the LiveData whose masks match, registers
 * observers on the current LiveData objects, writes their values into the text views, and then
 * lets each included binding run its own pending work. Changes in included bindings set only their
 * own bits, which no text update checks.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;

public class ActivityAnalysisViewFairwayBindingImpl extends ActivityAnalysisViewFairwayBinding {

    /**
     * Tells mapBindings which tagged container views hold include tags and which binding slots the
     * included bindings occupy.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 29 is the size of the bindings array: slots 0 to 28 cover tagged views, included
        // bindings and views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        // Slot 1 is the LinearLayout kept as mboundView1; its two includes become bindings in
        // slots 13 and 14, which the constructor reads as the round validate and tab button
        // bindings.
        sIncludes.setIncludes(1, 
            new String[] {"analysis_round_validate_layout", "analysis_tab_button_layout"},
            new int[] {13, 14},
            new int[] {jp.co.fennevo.reserve.score.R.layout.analysis_round_validate_layout,
                jp.co.fennevo.reserve.score.R.layout.analysis_tab_button_layout});
        // Slot 7 is fairwayButtonParent, which holds the fairway tab include in slot 15.
        sIncludes.setIncludes(7, 
            new String[] {"analysis_fairway_tab_layout"},
            new int[] {15},
            new int[] {jp.co.fennevo.reserve.score.R.layout.analysis_fairway_tab_layout});
        // Slot 8 is mboundView8, which holds the lesson include in slot 16.
        sIncludes.setIncludes(8, 
            new String[] {"analysis_lesson_layout"},
            new int[] {16},
            new int[] {jp.co.fennevo.reserve.score.R.layout.analysis_lesson_layout});
        // Views listed here are located by resource id rather than by a binding tag, each landing
        // in the given slot; they take no data from the model, so the constructor only stores
        // them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gallery_slide_layout1, 9);
        sViewsWithIds.put(R.id.analysis_score_up_layout1, 10);
        sViewsWithIds.put(R.id.analysis_score_up_layout2, 11);
        sViewsWithIds.put(R.id.gallery_slide_layout2, 12);
        sViewsWithIds.put(R.id.parent_chart, 17);
        sViewsWithIds.put(R.id.pie_chart, 18);
        sViewsWithIds.put(R.id.bar_chart, 19);
        sViewsWithIds.put(R.id.imv_left, 20);
        sViewsWithIds.put(R.id.imv_right, 21);
        sViewsWithIds.put(R.id.no_data_txt, 22);
        sViewsWithIds.put(R.id.icn_question, 23);
        sViewsWithIds.put(R.id.textViewFairwayKeep, 24);
        sViewsWithIds.put(R.id.linear_colorchart, 25);
        sViewsWithIds.put(R.id.linear_percent, 26);
        sViewsWithIds.put(R.id.linear_score_best_worst, 27);
        sViewsWithIds.put(R.id.notificationBanner, 28);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Like mboundView1 above, this container of an included layout has no public field and is kept
     * here so its binding tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView8;

    /**
     * mapBindings walks root once and returns the 29-slot array that the private constructor
     * unpacks.
     */
    public ActivityAnalysisViewFairwayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityAnalysisViewFairwayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the parameter order of the parent constructor, and slot 0 is the
        // root ScrollView; 9 is the number of observable slots, matching the localFieldId cases 0
        // to 8 in onFieldChange.
        super(bindingComponent, root, 9
            , (jp.co.fennevo.reserve.score.databinding.AnalysisFairwayTabLayoutBinding) bindings[15]
            , (jp.co.fennevo.reserve.score.databinding.AnalysisLessonLayoutBinding) bindings[16]
            , (jp.co.fennevo.reserve.score.databinding.AnalysisRoundValidateLayoutBinding) bindings[13]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (jp.co.fennevo.reserve.score.databinding.AnalysisTabButtonLayoutBinding) bindings[14]
            , (jp.co.fennevo.reserve.score.presentation.view.analysis.main.charting.charts.BarChart) bindings[19]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[12]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageButton) bindings[20]
            , (android.widget.ImageButton) bindings[21]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (jp.co.fennevo.reserve.score.presentation.view.analysis.main.charting.charts.PieChart) bindings[18]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.TextView) bindings[24]
            );
        // Marks each included binding as contained by this one, so a rebind request from an
        // included binding is routed through this binding.
        setContainedBinding(this.analysisFairwayTabLayout);
        setContainedBinding(this.analysisLessonLayout);
        setContainedBinding(this.analysisRoundValidateLayout);
        setContainedBinding(this.analysisTabButtonLayout);
        // Views that were found by tag have their tags cleared once mapping is done, so the
        // binding tags are not left on them.
        this.fairwayButtonParent.setTag(null);
        this.fairwayKeepTxt.setTag(null);
        this.fairwayLeftTxt.setTag(null);
        this.fairwayRightTxt.setTag(null);
        // Slot 1 is read here rather than in the parent constructor because the base class has no
        // field for it.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.obTxt.setTag(null);
        this.penaltyTxt.setTag(null);
        this.scrollViewFairway.setTag(null);
        // Stores this binding on the root view, which lets DataBindingUtil.getBinding find it from
        // the root later.
        setRootTag(root);
        // Runs last so that every field above is set before the first pass is scheduled.
        invalidateAll();
    }

    /**
     * Forces a full rebind of this layout and of all four included layouts.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 replaces every earlier bit, including the all-ones start value of
                // mDirtyFlags; because each text mask in executeBindings contains 0x400, the next
                // pass refreshes all five texts and re-registers every LiveData.
                mDirtyFlags = 0x400L;
        }
        // Included bindings are invalidated as well, so their values are rewritten in the same
        // pass.
        analysisRoundValidateLayout.invalidateAll();
        analysisTabButtonLayout.invalidateAll();
        analysisFairwayTabLayout.invalidateAll();
        analysisLessonLayout.invalidateAll();
        // Schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    /**
     * Returns true if this binding has any dirty bit or any included binding has work, reading its
     * own flags under the same lock the writers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (analysisRoundValidateLayout.hasPendingBindings()) {
            return true;
        }
        if (analysisTabButtonLayout.hasPendingBindings()) {
            return true;
        }
        if (analysisFairwayTabLayout.hasPendingBindings()) {
            return true;
        }
        if (analysisLessonLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the viewModel id is accepted; any other id returns false so the caller can tell the
        // layout has no such variable, and nothing changes.
        boolean variableSet = true;
        // 45: id of the viewModel variable
        if (45 == variableId) {
            setViewModel((jp.co.fennevo.reserve.score.viewmodel.analysis.main.FairwayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.co.fennevo.reserve.score.viewmodel.analysis.main.FairwayViewModel ViewModel) {
        // The field is written before the bit is set, so the pass requested below sees the new
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x200 is in every text mask, so a new model, or null, makes the next pass
            // re-read all five LiveData values.
            mDirtyFlags |= 0x200L;
        }
        // Tells observers of this binding that its view model property changed, using the same id
        // that setVariable accepts.
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // LiveData in a binding is observed only while a lifecycle owner is set, so the owner is
        // stored here and also passed down to all four includes.
        super.setLifecycleOwner(lifecycleOwner);
        analysisRoundValidateLayout.setLifecycleOwner(lifecycleOwner);
        analysisTabButtonLayout.setLifecycleOwner(lifecycleOwner);
        analysisFairwayTabLayout.setLifecycleOwner(lifecycleOwner);
        analysisLessonLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used at registration: 1, 2, 3, 5 and 6 are the LiveData
        // registered in executeBindings, and 0, 4, 7 and 8 are the included bindings; each handler
        // sets the bit with the same index.
        switch (localFieldId) {
            case 0 :
                return onChangeAnalysisTabButtonLayout((jp.co.fennevo.reserve.score.databinding.AnalysisTabButtonLayoutBinding) object, fieldId);
            case 1 :
                return onChangeViewModelPenalty((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelFairwayKeep((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelOb((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeAnalysisRoundValidateLayout((jp.co.fennevo.reserve.score.databinding.AnalysisRoundValidateLayoutBinding) object, fieldId);
            case 5 :
                return onChangeViewModelFairwayLeft((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelFairwayRight((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeAnalysisLessonLayout((jp.co.fennevo.reserve.score.databinding.AnalysisLessonLayoutBinding) object, fieldId);
            case 8 :
                return onChangeAnalysisFairwayTabLayout((jp.co.fennevo.reserve.score.databinding.AnalysisFairwayTabLayoutBinding) object, fieldId);
        }
        // An unknown slot reports no change and leaves the flags untouched.
        return false;
    }
    /**
     * Each handler treats only fieldId 0, a change of the whole object, as relevant: it sets its
     * bit and returns true to report the change, while any other fieldId returns false and sets
     * nothing.
     */
    private boolean onChangeAnalysisTabButtonLayout(jp.co.fennevo.reserve.score.databinding.AnalysisTabButtonLayoutBinding AnalysisTabButtonLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is checked only by the mask 0x602, so a penalty update rewrites just penaltyTxt.
     */
    private boolean onChangeViewModelPenalty(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPenalty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFairwayKeep(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFairwayKeep, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOb(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelOb, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 appears in none of the text masks, so a change in the round validate include leaves
     * the five texts alone and only counts as pending work.
     */
    private boolean onChangeAnalysisRoundValidateLayout(jp.co.fennevo.reserve.score.databinding.AnalysisRoundValidateLayoutBinding AnalysisRoundValidateLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFairwayLeft(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFairwayLeft, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFairwayRight(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFairwayRight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAnalysisLessonLayout(jp.co.fennevo.reserve.score.databinding.AnalysisLessonLayoutBinding AnalysisLessonLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAnalysisFairwayTabLayout(jp.co.fennevo.reserve.score.databinding.AnalysisFairwayTabLayoutBinding AnalysisFairwayTabLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock, so a change that arrives while this pass
        // runs sets a fresh bit and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPenaltyGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFairwayKeep = null;
        java.lang.String viewModelObGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFairwayLeft = null;
        java.lang.String viewModelFairwayRightGetValue = null;
        java.lang.String viewModelFairwayKeepGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPenalty = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFairwayRight = null;
        java.lang.String viewModelFairwayLeftGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelOb = null;
        // The model is read once, so the whole pass works from one object even if setViewModel
        // runs meanwhile.
        jp.co.fennevo.reserve.score.viewmodel.analysis.main.FairwayViewModel viewModel = mViewModel;

        // 0x66e is the union of the five text masks: 0x400, 0x200 and the LiveData bits 0x2, 0x4,
        // 0x8, 0x20 and 0x40; if only include bits 0x1, 0x10, 0x80 or 0x100 are set, every read is
        // skipped.
        if ((dirtyFlags & 0x66eL) != 0) {


            // 0x602 covers invalidateAll, a new model or a penalty change; after setViewModel the
            // flags are 0x200, and 0x200 & 0x602 is nonzero, so penalty is re-read.
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.penalty
                        viewModelPenalty = viewModel.getPenalty();
                    }
                    // Registration runs even when the LiveData is null, which drops the observer
                    // on a previous model's penalty so its later updates no longer set bit 0x2.
                    updateLiveDataRegistration(1, viewModelPenalty);


                    // With no model or no LiveData the value stays null, and null is what gets
                    // written to penaltyTxt below.
                    if (viewModelPenalty != null) {
                        // read viewModel.penalty.getValue()
                        viewModelPenaltyGetValue = viewModelPenalty.getValue();
                    }
            }
            // The same read, register and get steps repeat for each LiveData, each under its own
            // mask and with the slot number that onFieldChange maps to the same bit.
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.fairwayKeep
                        viewModelFairwayKeep = viewModel.getFairwayKeep();
                    }
                    updateLiveDataRegistration(2, viewModelFairwayKeep);


                    if (viewModelFairwayKeep != null) {
                        // read viewModel.fairwayKeep.getValue()
                        viewModelFairwayKeepGetValue = viewModelFairwayKeep.getValue();
                    }
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ob
                        viewModelOb = viewModel.getOb();
                    }
                    updateLiveDataRegistration(3, viewModelOb);


                    if (viewModelOb != null) {
                        // read viewModel.ob.getValue()
                        viewModelObGetValue = viewModelOb.getValue();
                    }
            }
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.fairwayLeft
                        viewModelFairwayLeft = viewModel.getFairwayLeft();
                    }
                    updateLiveDataRegistration(5, viewModelFairwayLeft);


                    if (viewModelFairwayLeft != null) {
                        // read viewModel.fairwayLeft.getValue()
                        viewModelFairwayLeftGetValue = viewModelFairwayLeft.getValue();
                    }
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.fairwayRight
                        viewModelFairwayRight = viewModel.getFairwayRight();
                    }
                    updateLiveDataRegistration(6, viewModelFairwayRight);


                    if (viewModelFairwayRight != null) {
                        // read viewModel.fairwayRight.getValue()
                        viewModelFairwayRightGetValue = viewModelFairwayRight.getValue();
                    }
            }
        }
        // Text writes happen after all reads and use the same masks, so a view is touched only
        // when its value was re-read in this pass.
        if ((dirtyFlags & 0x620L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fairwayLeftTxt, viewModelFairwayLeftGetValue);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fairwayRightTxt, viewModelFairwayRightGetValue);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fairwayKeepTxt, viewModelFairwayKeepGetValue);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.obTxt, viewModelObGetValue);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.penaltyTxt, viewModelPenaltyGetValue);
        }
        // Included bindings are flushed after this binding's own views on every pass, whether or
        // not one of their bits was set.
        executeBindingsOn(analysisRoundValidateLayout);
        executeBindingsOn(analysisTabButtonLayout);
        executeBindingsOn(analysisFairwayTabLayout);
        executeBindingsOn(analysisLessonLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): analysisTabButtonLayout
        flag 1 (0x2L): viewModel.penalty
        flag 2 (0x4L): viewModel.fairwayKeep
        flag 3 (0x8L): viewModel.ob
        flag 4 (0x10L): analysisRoundValidateLayout
        flag 5 (0x20L): viewModel.fairwayLeft
        flag 6 (0x40L): viewModel.fairwayRight
        flag 7 (0x80L): analysisLessonLayout
        flag 8 (0x100L): analysisFairwayTabLayout
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
    flag mapping end*/
}
