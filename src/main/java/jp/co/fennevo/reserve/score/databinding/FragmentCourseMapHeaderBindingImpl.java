/*
 * Implements the header binding, which has no expressions to evaluate. mapBindings fills a
 * fourteen-slot array from the id table; the constructor hands slots 1 to 13 to the parent's
 * fields and keeps slot 0, the root ConstraintLayout, for itself. The dirty-flag cycle still runs:
 * invalidateAll sets one flag and executeBindings only clears it, so hasPendingBindings turns
 * false after the first pass.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.fennevo.reserve.score.R;

public class FragmentCourseMapHeaderBindingImpl extends FragmentCourseMapHeaderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings receives a null include table.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to its slot in the bindings array; the numbers must match the indices used
        // in the private constructor's casts.
        sViewsWithIds.put(R.id.nowHoleHoleNoArea, 1);
        sViewsWithIds.put(R.id.nowHole, 2);
        sViewsWithIds.put(R.id.holeNoArea, 3);
        sViewsWithIds.put(R.id.holeNo, 4);
        sViewsWithIds.put(R.id.h, 5);
        sViewsWithIds.put(R.id.holeYardArea, 6);
        sViewsWithIds.put(R.id.yardArea, 7);
        sViewsWithIds.put(R.id.yard, 8);
        sViewsWithIds.put(R.id.y, 9);
        sViewsWithIds.put(R.id.parArea, 10);
        sViewsWithIds.put(R.id.par, 11);
        sViewsWithIds.put(R.id.parNo, 12);
        sViewsWithIds.put(R.id.hdcp, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentCourseMapHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the root in slot 0 plus the thirteen ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentCourseMapHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0: there are no observed fields, which matches onFieldChange returning
        // false in every case.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once mapping is done; setRootTag then links the root view to this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One flag is enough, since there are no variables whose changes need separate
                // bits.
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
        // No variables are declared; the argument is ignored and true is returned for every id.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, resetting the flags is all that runs; it is what lets
            // hasPendingBindings return false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
