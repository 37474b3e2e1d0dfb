/*
 * Keeps the line-graph layout's views in step with a LineGraphViewModel. setViewModel, or a change
 * in one of three Boolean LiveData values, sets bits in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the object lock, reads the LiveData
 * values, turns them into View.VISIBLE or View.INVISIBLE, and writes only to views whose inputs
 * changed. The included score panel binding is invalidated along with this binding, gets the same
 * lifecycle owner and view model, and has its own pending bindings run at the end of each pass.
 * mDirtyFlags is the state shared between the change callbacks and the binding pass.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import jp.co.fennevo.reserve.score.BR;

/**
 * Concrete binding whose located views go to the superclass constructor as typed fields; the model
 * is kept in mViewModel, and every write to the views happens in executeBindings.
 */
public class LayoutScoreLineGraphBindingImpl extends LayoutScoreLineGraphBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // One included layout: layout_home_graph_panel sits inside the root view (index 0), and
        // its binding goes into slot 6 of the 10-slot bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"layout_home_graph_panel"},
            new int[] {6},
            new int[] {jp.co.fennevo.reserve.score.R.layout.layout_home_graph_panel});
        // lineGraph, bestIcon and bottomBorder are found by id into slots 7, 8 and 9; none of them
        // is written in executeBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.lineGraph, 7);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.bestIcon, 8);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.bottomBorder, 9);
    }
    /**
     * Root ConstraintLayout from slot 0; here it is only used to clear its tag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutScoreLineGraphBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 10-entry array (indices 0 to 9)
        // from view tags, sIncludes and sViewsWithIds; the private constructor then casts each
        // slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutScoreLineGraphBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the count of observed local fields, matching ids 0 to 3 in onFieldChange; the casts
        // depend on the slot order that mapBindings produced.
        super(bindingComponent, root, 4
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[9]
            , (jp.co.fennevo.reserve.score.presentation.common.customview.home.graph.line.LineGraphDateContainerView) bindings[5]
            , (jp.co.fennevo.reserve.score.presentation.common.customview.DrawingView) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (jp.co.fennevo.reserve.score.databinding.LayoutHomeGraphPanelBinding) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            );
        // Clears the lookup tags left on the bound views once each is captured in a field; the
        // views located by id are not touched.
        this.balloon.setTag(null);
        this.dateContainer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.puttPointView.setTag(null);
        this.scorePanelBorder.setTag(null);
        // Links the included panel binding to this one as its container; it is a binding, not a
        // view, so there is no tag to clear.
        setContainedBinding(this.scorePanelLayout);
        this.scorePointView.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; until it runs, no view reflects the view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: 0x20 alone is enough because every mask tested in
                // executeBindings (0x3b, 0x33, 0x31, 0x30, 0x38) includes it, so the next pass
                // recomputes every view.
                mDirtyFlags = 0x20L;
        }
        // The included panel keeps its own flags, so it must be invalidated separately; the rebind
        // below then runs it through executeBindingsOn.
        scorePanelLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work from this binding's own flags first, then from the included
            // panel's.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (scorePanelLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 45 is the only variable this binding accepts, and it is routed to setViewModel; any
        // other id leaves state untouched and returns false, so the caller knows it was not set
        // here.
        if (45 == variableId) {
            setViewModel((jp.co.fennevo.reserve.score.viewmodel.home.LineGraphViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.co.fennevo.reserve.score.viewmodel.home.LineGraphViewModel ViewModel) {
        // The field is written before the flag so the pass triggered below reads the new model;
        // bit 0x10 also makes that pass re-push the model to dateContainer and the panel.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Tells property observers of this binding that the property with id 45 changed, then
        // schedules the pass.
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        scorePanelLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the first argument executeBindings gave to updateLiveDataRegistration (0
        // panel visibility, 1 putt point, 3 border), or 2 for the included panel binding; unknown
        // ids return false and request no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelScorePanelVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelScorePanelPuttPointVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeScorePanelLayout((jp.co.fennevo.reserve.score.databinding.LayoutHomeGraphPanelBinding) object, fieldId);
            case 3 :
                return onChangeViewModelScorePanelBorderVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange handler reacts only to BR._all, the id used for a whole-value change: it ORs
     * in its own bit (0x1 here, 0x2, 0x4 and 0x8 below) and returns true so a rebind follows; any
     * other fieldId is ignored.
     */
    private boolean onChangeViewModelScorePanelVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelScorePanelVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScorePanelPuttPointVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelScorePanelPuttPointVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeScorePanelLayout(jp.co.fennevo.reserve.score.databinding.LayoutHomeGraphPanelBinding ScorePanelLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScorePanelBorderVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelScorePanelBorderVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, then work on the copy unlocked; a change arriving
        // during the pass sets mDirtyFlags again and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelScorePanelVisibilityGetValue = null;
        jp.co.fennevo.reserve.score.viewmodel.home.LineGraphViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelScorePanelPuttPointVisibility = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelScorePanelVisibilityGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelScorePanelBorderVisibility = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelScorePanelBorderVisibilityGetValue1 = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelScorePanelVisibility = null;
        java.lang.Boolean viewModelScorePanelBorderVisibilityGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelScorePanelPuttPointVisibilityGetValue1 = false;
        java.lang.Boolean viewModelScorePanelPuttPointVisibilityGetValue1 = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelScorePanelBorderVisibilityGetValue = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelScorePanelVisibilityGetValue1 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelScorePanelPuttPointVisibilityGetValue = false;
        int puttPointViewVisibility = 0;

        // 0x3b covers bits 0, 1, 3, 4 and 5, that is every input read below.
        if ((dirtyFlags & 0x3bL) != 0) {


            // 0x33 = panel visibility (0x1), putt point (0x2), viewModel (0x10) or full invalidate
            // (0x20); the putt point result depends on panel visibility, so a putt change re-reads
            // the panel value here too.
            if ((dirtyFlags & 0x33L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.scorePanelVisibility
                        viewModelScorePanelVisibility = viewModel.getScorePanelVisibility();
                    }
                    // Observes the panel LiveData under local id 0; when viewModel is null the
                    // argument is null and any earlier observer for id 0 is dropped.
                    updateLiveDataRegistration(0, viewModelScorePanelVisibility);


                    if (viewModelScorePanelVisibility != null) {
                        // read viewModel.scorePanelVisibility.getValue()
                        viewModelScorePanelVisibilityGetValue = viewModelScorePanelVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.scorePanelVisibility.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelScorePanelVisibilityGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelScorePanelVisibilityGetValue);
                // Writes branch bits into the local copy only: 0x80 when the panel value unboxed
                // to true, 0x40 when not; the 0x80 bit decides below whether the putt-point
                // LiveData is read at all.
                if((dirtyFlags & 0x33L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelScorePanelVisibilityGetValue1) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // 0x200 and 0x100 record the same branch for the narrower mask 0x31, again only in
                // the local copy.
                if((dirtyFlags & 0x31L) != 0) {

                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelScorePanelVisibilityGetValue1) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // safeUnbox turns null into false, so a missing view model or an unset value gives
                // View.INVISIBLE, which hides balloon and scorePointView but keeps their layout
                // space.
                if((dirtyFlags & 0x31L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelScorePanelVisibilityGetValue1) {
                            androidxDatabindingViewDataBindingSafeUnboxViewModelScorePanelVisibilityGetValue = View.VISIBLE;
                    }
                    else {
                            androidxDatabindingViewDataBindingSafeUnboxViewModelScorePanelVisibilityGetValue = View.INVISIBLE;
                    }
                }
            }
            // 0x38 = border LiveData (0x8), viewModel or full invalidate; this block does not
            // depend on panel visibility.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.scorePanelBorderVisibility
                        viewModelScorePanelBorderVisibility = viewModel.getScorePanelBorderVisibility();
                    }
                    // Observes the border LiveData under local id 3.
                    updateLiveDataRegistration(3, viewModelScorePanelBorderVisibility);


                    if (viewModelScorePanelBorderVisibility != null) {
                        // read viewModel.scorePanelBorderVisibility.getValue()
                        viewModelScorePanelBorderVisibilityGetValue = viewModelScorePanelBorderVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.scorePanelBorderVisibility.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelScorePanelBorderVisibilityGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelScorePanelBorderVisibilityGetValue);
                // Records the border branch in the local copy (0x800 visible, 0x400 not); a false
                // or null value gives View.INVISIBLE for scorePanelBorder.
                if((dirtyFlags & 0x38L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelScorePanelBorderVisibilityGetValue1) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.scorePanelBorderVisibility.getValue()) ? View.VISIBLE : View.INVISIBLE
                    if (androidxDatabindingViewDataBindingSafeUnboxViewModelScorePanelBorderVisibilityGetValue1) {
                        androidxDatabindingViewDataBindingSafeUnboxViewModelScorePanelBorderVisibilityGetValue = View.VISIBLE;
                    } else {
                        androidxDatabindingViewDataBindingSafeUnboxViewModelScorePanelBorderVisibilityGetValue = View.INVISIBLE;
                    }
            }
        }
        // The putt-point LiveData is read and observed only when bit 0x80 was set above, that is
        // when the panel value was true; with the panel hidden, the putt value stays false and its
        // LiveData is not registered in this pass.
        if ((dirtyFlags & 0x80L) != 0) {

                if (viewModel != null) {
                    // read viewModel.scorePanelPuttPointVisibility
                    viewModelScorePanelPuttPointVisibility = viewModel.getScorePanelPuttPointVisibility();
                }
                // Observes the putt-point LiveData under local id 1.
                updateLiveDataRegistration(1, viewModelScorePanelPuttPointVisibility);


                if (viewModelScorePanelPuttPointVisibility != null) {
                    // read viewModel.scorePanelPuttPointVisibility.getValue()
                    viewModelScorePanelPuttPointVisibilityGetValue1 = viewModelScorePanelPuttPointVisibility.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.scorePanelPuttPointVisibility.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelScorePanelPuttPointVisibilityGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelScorePanelPuttPointVisibilityGetValue1);
        }
        // The putt point shows only if both values are true. Example: panel true and putt true
        // gives VISIBLE; panel true and putt null unboxes to false and gives INVISIBLE; panel
        // false gives INVISIBLE whatever the putt value is.
        if ((dirtyFlags & 0x33L) != 0) {


            // read (androidx.databinding.ViewDataBinding.safeUnbox(viewModel.scorePanelVisibility.getValue())) ? (androidx.databinding.ViewDataBinding.safeUnbox(viewModel.scorePanelPuttPointVisibility.getValue())) : (false)
            androidxDatabindingViewDataBindingSafeUnboxViewModelScorePanelPuttPointVisibilityGetValue = ((androidxDatabindingViewDataBindingSafeUnboxViewModelScorePanelVisibilityGetValue1) ? (androidxDatabindingViewDataBindingSafeUnboxViewModelScorePanelPuttPointVisibilityGetValue1) : (false));
            // Branch bits 0x2000 and 0x1000 record the combined result in the local copy.
            if((dirtyFlags & 0x33L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelScorePanelPuttPointVisibilityGetValue) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if(androidxDatabindingViewDataBindingSafeUnboxViewModelScorePanelPuttPointVisibilityGetValue) {
                    puttPointViewVisibility = View.VISIBLE;
            }
            else {
                    puttPointViewVisibility = View.INVISIBLE;
            }
        }

        // Mask 0x31 leaves out the putt bit 0x2, because balloon and scorePointView depend only on
        // panel visibility.
        if ((dirtyFlags & 0x31L) != 0) {

            this.balloon.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelScorePanelVisibilityGetValue);
            this.scorePointView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelScorePanelVisibilityGetValue);
        }
        // Only a new model (0x10) or a full invalidate (0x20) passes the model down; a LiveData
        // change alone does not, since the children were already given the current model.
        if ((dirtyFlags & 0x30L) != 0) {

                this.dateContainer.setViewModel(viewModel);
                this.scorePanelLayout.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x33L) != 0) {

            this.puttPointView.setVisibility(puttPointViewVisibility);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.scorePanelBorder.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelScorePanelBorderVisibilityGetValue);
        }
        // Runs the included panel's pending bindings last, after it has received the current view
        // model in the step above.
        executeBindingsOn(scorePanelLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.scorePanelVisibility
        flag 1 (0x2L): viewModel.scorePanelPuttPointVisibility
        flag 2 (0x4L): scorePanelLayout
        flag 3 (0x8L): viewModel.scorePanelBorderVisibility
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
