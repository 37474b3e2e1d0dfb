/*
 * Concrete binding for the target score dialog. It maps the root into slot 0, the cancel layout
 * into slot 1 and the RecyclerView into slot 2, and it routes cancel clicks to the model's
 * clickCancel function. Two dirty bits are kept: 0x1 is set by setVm and 0x2 by invalidateAll.
 * executeBindings installs the click listener only when 0x2 is set, so a new model does not
 * reinstall it. The listener reads mVm at click time, so it always acts on the latest model.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.generated.callback.OnClickListener;

public class FragmentSelectTargetScoreDialogBindingImpl extends FragmentSelectTargetScoreDialogBinding implements jp.co.fennevo.reserve.score.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the RecyclerView is found by id. Slot 1, the cancel layout, is located through its
        // binding tag instead, which is why that tag is cleared after mapping.
        sViewsWithIds.put(R.id.recyclerTargetScore, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback52;

    public FragmentSelectTargetScoreDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, the cancel layout and the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentSelectTargetScoreDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Clears the binding tag on the cancel layout, leaving its tag free.
        this.btnTargetScoreCancel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback52 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2 because the listener is the one thing that needs applying
                // without a model.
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
        // 46 is the variable id setVm announces. Any other id is left unset and reported back as
        // false.
        if (46 == variableId) {
            setVm((jp.co.fennevo.reserve.score.viewmodel.menu.SelectTargetScoreModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable jp.co.fennevo.reserve.score.viewmodel.menu.SelectTargetScoreModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // ORs in bit 0x1 so that any pending 0x2 survives until the next executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so a setVm that runs meanwhile
            // marks a fresh rebind instead of being lost.
            mDirtyFlags = 0;
        }
        jp.co.fennevo.reserve.score.viewmodel.menu.SelectTargetScoreModel vm = mVm;
        // Reached on the first bind or after invalidateAll, not after setVm alone, which sets only
        // 0x1.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnTargetScoreCancel.setOnClickListener(mCallback52);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        jp.co.fennevo.reserve.score.viewmodel.menu.SelectTargetScoreModel vm = mVm;
        boolean vmJavaLangObjectNull = false;



        // When the model is null at click time, or its clickCancel is null, the click does
        // nothing.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {

            kotlin.Unit vmClickCancelInvoke1 = null;
            if (vm != null) {
                // read vm.clickCancel
                kotlin.jvm.functions.Function0<kotlin.Unit> vmClickCancel = vm.getClickCancel();


                // read vm.clickCancel.invoke()
                if (vmClickCancel != null) {
                    // The Unit result is discarded and sourceId is not checked, because only this
                    // one callback exists.
                    vmClickCancelInvoke1 = vmClickCancel.invoke();
                }
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
        flag mapping end*/
}
