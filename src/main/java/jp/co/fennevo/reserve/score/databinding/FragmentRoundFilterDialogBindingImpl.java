/*
 * Concrete binding for the round filter dialog. It maps the inflated views into the base fields,
 * attaches one click callback to the cancel button, and forwards clicks to the view model's
 * onCancelClick function. Pending work is tracked in mDirtyFlags: setViewModel sets bit 0x1 and
 * invalidateAll sets bit 0x2. requestRebind leads to executeBindings, which clears the flags and
 * acts only on bit 0x2 by attaching the listener. Because the click handler reads mViewModel at
 * click time, swapping the view model needs no new listener.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;

public class FragmentRoundFilterDialogBindingImpl extends FragmentRoundFilterDialogBinding implements jp.co.fennevo.reserve.score.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the recycler needs an id mapping. It lands in slot 2 of the three-slot bindings
        // array, with slot 0 holding the root and slot 1 the cancel button.
        sViewsWithIds.put(R.id.recyclerRoundFilter, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public FragmentRoundFilterDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentRoundFilterDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.btnRoundFilterCancel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new jp.co.fennevo.reserve.score.generated.callback.OnClickListener(this, 1);
        // Sets the dirty state to 0x2, so the first executeBindings attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only the id that setViewModel itself reports through notifyPropertyChanged is accepted;
        // any other id returns false, signalling that the variable does not belong to this layout.
        if (45 == variableId) {
            setViewModel((jp.co.fennevo.reserve.score.viewmodel.home.RoundFilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable jp.co.fennevo.reserve.score.viewmodel.home.RoundFilterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        // Flag 0x1 alone changes no views in executeBindings; the rebind only clears it.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, since the local field count passed up is 0, so no change is ever
        // reported.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.fennevo.reserve.score.viewmodel.home.RoundFilterViewModel viewModel = mViewModel;
        // Example: after invalidateAll the captured flags are 0x2 and the listener is set; after
        // only setViewModel they are 0x1 and no view is touched.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnRoundFilterCancel.setOnClickListener(mCallback5);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        jp.co.fennevo.reserve.score.viewmodel.home.RoundFilterViewModel viewModel = mViewModel;
        // viewModel.onCancelClick != null
        boolean viewModelOnCancelClickJavaLangObjectNull = false;
        // viewModel.onCancelClick
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnCancelClick = null;



        // A click before any view model is set, or while onCancelClick is null, does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelOnCancelClick = viewModel.getOnCancelClick();

            viewModelOnCancelClickJavaLangObjectNull = (viewModelOnCancelClick) != (null);
            if (viewModelOnCancelClickJavaLangObjectNull) {


                viewModelOnCancelClick.invoke();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
