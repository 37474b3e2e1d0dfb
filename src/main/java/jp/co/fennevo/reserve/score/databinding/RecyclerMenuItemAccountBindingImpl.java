/*
 * Puts an AccountSectionItemViewModel's label and subLabel into the two TextViews of a menu
 * account row. The constructor maps three slots, clears their tags and calls invalidateAll. setVm
 * or setVariable with id 46 stores the model and sets flag 0x1. executeBindings copies and clears
 * mDirtyFlags under the object's lock, then writes both texts if either low bit was set.
 * onFieldChange returns false, so no observed field ever triggers a rebind.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class RecyclerMenuItemAccountBindingImpl extends RecyclerMenuItemAccountBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view in this layout needs a slot from an id table, so every slot comes from the
        // layout's own tagged views.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RecyclerMenuItemAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The three slots are the root ConstraintLayout at 0 and the two TextViews at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RecyclerMenuItemAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes to the textUserName parameter and slot 1 to textView, so swapping them would
        // swap which label shows the subLabel.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags on the root and both TextViews removes the layout's binding markers
        // once the views have been mapped.
        this.mboundView0.setTag(null);
        this.textUserName.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit. It falls inside the 0x3 mask that
                // executeBindings checks, so the next pass writes both texts.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the lock so a bit set by setVm on another thread counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 46 is the only id accepted here. Any other id returns false without changing mVm.
        if (46 == variableId) {
            setVm((jp.co.fennevo.reserve.score.viewmodel.menu.MenuListItemViewModel.AccountSectionItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable jp.co.fennevo.reserve.score.viewmodel.menu.MenuListItemViewModel.AccountSectionItemViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Fires property 46 to match setVariable, then asks for executeBindings to run.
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
            // Taking and clearing the flags together lets a setVm made during the writes raise a
            // new bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.fennevo.reserve.score.viewmodel.menu.MenuListItemViewModel.AccountSectionItemViewModel vm = mVm;
        java.lang.String vmSubLabel = null;
        java.lang.String vmLabel = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null vm both strings stay null, so both TextViews get null through
                // TextViewBindingAdapter.setText.
                if (vm != null) {
                    // read vm.subLabel
                    vmSubLabel = vm.getSubLabel();
                    // read vm.label
                    vmLabel = vm.getLabel();
                }


        }
        // Because subLabel feeds textUserName and label feeds textView, a vm with label "A" and
        // subLabel "B" shows "B" in the user-name view.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textUserName, vmSubLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, vmLabel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
