/*
 * Concrete binding for the yes/no dialog that has an option CheckBox. The public constructor maps
 * the inflated tree once through mapBindings into a 15-slot array (root plus fourteen id-carrying
 * views) and passes those views to the superclass fields. No variables or observed fields exist,
 * so invalidateAll marks one dirty bit, requestRebind schedules executeBindings, and
 * executeBindings only clears the bits. Every access to mDirtyFlags is made under the instance
 * lock.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.fennevo.reserve.score.R;

public class FragmentYesNoShowOptionDialogBindingImpl extends FragmentYesNoShowOptionDialogBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is kept for the root, so ids are numbered from 1. For example,
        // R.id.showOptionContainer takes slot 3 and R.id.showOption takes slot 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.message, 2);
        sViewsWithIds.put(R.id.showOptionContainer, 3);
        sViewsWithIds.put(R.id.showOption, 4);
        sViewsWithIds.put(R.id.showOptionText, 5);
        sViewsWithIds.put(R.id.border1, 6);
        sViewsWithIds.put(R.id.button_container, 7);
        sViewsWithIds.put(R.id.negativeButton, 8);
        sViewsWithIds.put(R.id.negativeButtonText, 9);
        sViewsWithIds.put(R.id.negativeButtonTouchArea, 10);
        sViewsWithIds.put(R.id.border2, 11);
        sViewsWithIds.put(R.id.positiveButton, 12);
        sViewsWithIds.put(R.id.positiveButtonText, 13);
        sViewsWithIds.put(R.id.positiveButtonTouchArea, 14);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentYesNoShowOptionDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the root plus the fourteen ids registered above, so the highest slot used, 14, is
        // in range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentYesNoShowOptionDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. The CheckBox at slot 4
        // is passed before the LinearLayout at slot 3, and title at slot 1 comes last. The 0 means
        // no local fields are observed.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[14]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tag the root carried for mapping, now that the view is held in
        // mboundView0.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so the runtime can return it for that view again.
        setRootTag(root);
        // Placed after all fields are set, so the scheduled first bind sees a fully built object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit suffices because nothing but the initial bind needs tracking, and
                // it replaces the all-ones start value.
                mDirtyFlags = 0x1L;
        }
        // Leaves the timing of executeBindings to the base class instead of calling it directly.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a bind is still owed, whether the all-ones start or 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so every change notification is ignored.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so nothing is kept and every id returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing is the entire bind, since no values flow into the views. This makes
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    /**
     * Set by the initializer before the constructor body runs, then overwritten with 0x1 by
     * invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
