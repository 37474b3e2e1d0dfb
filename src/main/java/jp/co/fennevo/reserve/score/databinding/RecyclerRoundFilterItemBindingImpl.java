/*
 * Binds a round-filter item view model to a row with a condition label, a count text and a border
 * view, and routes row taps back to the model. setVm sets dirty bit 0x1 and requests a rebind;
 * executeBindings takes the bits under the lock, reads the round count label, condition label and
 * selected flag, and writes them into the two text views. On a full rebind (bit 0x2) it also
 * attaches the shared click listener to the root, which calls _internalCallbackOnClick; that reads
 * mVm at tap time and invokes its onClickCondition function.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class RecyclerRoundFilterItemBindingImpl extends RecyclerRoundFilterItemBinding implements jp.co.fennevo.reserve.score.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The border has no bound expression, so the id map gives it slot 3 in the mapped array.
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.viewTargetScoreItemBorder, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    // dirty flag
    private long mDirtyFlags = -1L;

    public RecyclerRoundFilterItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root 0, condition label 1, count text 2 and border 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RecyclerRoundFilterItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.textConditionCount.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new jp.co.fennevo.reserve.score.generated.callback.OnClickListener(this, 1);
        // The click listener is created just before this, because the full pass it schedules
        // attaches the listener to the root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full rebind sets only bit 0x2, which both rebinds the texts and re-attaches
                // the click listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false; the accepted id matches the one notifyPropertyChanged reports
        // in setVm.
        if (46 == variableId) {
            setVm((jp.co.fennevo.reserve.score.viewmodel.home.RoundFilterItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable jp.co.fennevo.reserve.score.viewmodel.home.RoundFilterItemViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // OR so an earlier full-rebind bit is kept when a model is set before the first pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroed while locked so a concurrent setVm sets a new bit and schedules its own pass.
            mDirtyFlags = 0;
        }
        java.lang.String vmRoundCountLabel = null;
        java.lang.String vmConditionLabel = null;
        jp.co.fennevo.reserve.score.viewmodel.home.RoundFilterItemViewModel vm = mVm;
        boolean vmSelected = false;

        // With a null model both labels stay null and selected stays false, so the row shows empty
        // texts in its unselected form.
        if ((dirtyFlags & 0x3L) != 0) {



                if (vm != null) {
                    // read vm.roundCountLabel
                    vmRoundCountLabel = vm.getRoundCountLabel();
                    // read vm.conditionLabel
                    vmConditionLabel = vm.getConditionLabel();
                    // read vm.selected
                    vmSelected = vm.isSelected();
                }
        }
        // Only on a full rebind; the same listener serves every model later bound to this row.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback21);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, vmConditionLabel);
            // DataBindingHandler.isSelected receives the selected flag for the condition label,
            // false when no model is bound.
            jp.co.fennevo.reserve.score.extension.DataBindingHandler.isSelected(this.mboundView1, vmSelected);
            // The count goes to textConditionCount and the condition text to mboundView1; swapping
            // these would swap the row's two texts.
            TextViewBindingAdapter.setText(this.textConditionCount, vmRoundCountLabel);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        jp.co.fennevo.reserve.score.viewmodel.home.RoundFilterItemViewModel vm = mVm;
        // Read at tap time, so a reused row acts on its current model; a null model or null
        // onClickCondition ignores the tap.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {

            kotlin.jvm.functions.Function0<kotlin.Unit> onClickCondition = vm.getOnClickCondition();
            if (onClickCondition != null) {
                // sourceId and the tapped view are not consulted since this binding creates only
                // one click listener.
                onClickCondition.invoke();
            }
        }
    }
}
