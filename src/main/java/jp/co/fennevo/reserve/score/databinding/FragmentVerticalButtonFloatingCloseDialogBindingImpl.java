/*
 * Binds a layout whose root ConstraintLayout holds two plain Views, a nested ConstraintLayout and
 * two TextViews found by id, with no data expressions. Slot 0, the root, is handed to the base
 * class as rootLayout alongside the five id'd views. The constructor then clears the root's tag,
 * stores this binding on the root and calls invalidateAll so that one pass runs, and that pass
 * only resets the dirty flag.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;

public class FragmentVerticalButtonFloatingCloseDialogBindingImpl extends FragmentVerticalButtonFloatingCloseDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers start at 1 and follow declaration order; for example, btnRoundFilterCancel
        // at 3 is cast to ConstraintLayout from bindings[3].
        sViewsWithIds.put(R.id.border1, 1);
        sViewsWithIds.put(R.id.border2, 2);
        sViewsWithIds.put(R.id.btnRoundFilterCancel, 3);
        sViewsWithIds.put(R.id.message, 4);
        sViewsWithIds.put(R.id.title, 5);
    }

    private long mDirtyFlags = -1L;

    public FragmentVerticalButtonFloatingCloseDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentVerticalButtonFloatingCloseDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root from bindings[0] is the fifth argument, so the argument order is the base
        // constructor's, not slot order.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (View) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (TextView) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[5]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A local field count of 0 was passed to super, so no observable is registered and every
        // call ends in false.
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
    }
}
