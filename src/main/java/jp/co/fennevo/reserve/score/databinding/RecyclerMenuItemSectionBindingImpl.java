/*
 * Binds a section-header item view model to a row made of a constraint-layout root and one text
 * view. setVm stores the model, sets dirty bit 0x1 and asks for a rebind; executeBindings later
 * takes and clears the dirty bits under the object's lock, then copies the label into the text
 * view and hides it when the label is null. The lock guards only mDirtyFlags; the view writes run
 * outside it.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class RecyclerMenuItemSectionBindingImpl extends RecyclerMenuItemSectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view here is found through the id map; both views come from their bound
     * positions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public RecyclerMenuItemSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 2 sizes the mapped array: slot 0 is the root and slot 1 the text view
        // passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RecyclerMenuItemSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        // Ties the root view back to this binding once the view tags have been cleared.
        setRootTag(root);
        // Called last so the first rebind finds every view field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x2 marks a full rebind and bit 0x1 (from setVm) a
                // replaced model, and executeBindings acts when either is set. The field starts at
                // -1, every bit set, so work is pending even before this runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until an executeBindings pass zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false so the caller learns this layout has no such variable; the
        // same id is reported through notifyPropertyChanged in setVm.
        if (46 == variableId) {
            setVm((jp.co.fennevo.reserve.score.viewmodel.menu.MenuListItemViewModel.SectionItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable jp.co.fennevo.reserve.score.viewmodel.menu.MenuListItemViewModel.SectionItemViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // OR keeps a pending 0x2 from an earlier invalidateAll when a model is set before the
            // first pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        // Queues a later executeBindings pass instead of touching the views now.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so every change reports false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing in one locked step means a setVm that races this pass sets a
            // fresh bit and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmLabel = null;
        int vmLabelIsNullViewVISIBLEViewGONE = 0;
        jp.co.fennevo.reserve.score.viewmodel.menu.MenuListItemViewModel.SectionItemViewModel vm = mVm;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null model leaves vmLabel null, which hides the text view below.
                if (vm != null) {
                    // read vm.label
                    vmLabel = vm.getLabel();
                }


                // read vm.label == null
                boolean vmLabelIsNull = (vmLabel) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(vmLabelIsNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read vm.label == null ? View.GONE : View.VISIBLE
                vmLabelIsNullViewVISIBLEViewGONE = ((vmLabelIsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: label "Options" sets that text and VISIBLE; a null label sets null text and
        // GONE, so the header takes no space.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.textView, vmLabel);
            this.textView.setVisibility(vmLabelIsNullViewVISIBLEViewGONE);
        }
    }
}
