/*
 * Binds the course search type screen, whose root is a LinearLayout. A static table maps thirteen
 * view ids to slots 1 to 13. The public constructor passes that table to mapBindings, which
 * collects the matching views into an array. The private constructor then casts each slot into the
 * typed fields of ActivitySelectCourseSearchTypeBinding. No variables or observable fields are
 * tracked, so the dirty flag only goes from set in invalidateAll to cleared in executeBindings,
 * and no view is updated in between.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.fennevo.reserve.score.R;

public class ActivitySelectCourseSearchTypeBindingImpl extends ActivitySelectCourseSearchTypeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is kept for the root, so the ids start at 1. Each slot number must match the
        // index read in the private constructor. For example, buttonGdoBooking goes into slot 8,
        // and bindings[8] is the first view handed to super.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headerView, 1);
        sViewsWithIds.put(R.id.buttonInput1NearBy, 2);
        sViewsWithIds.put(R.id.nextIcon1, 3);
        sViewsWithIds.put(R.id.buttonInput1SearchByName, 4);
        sViewsWithIds.put(R.id.nextIcon2, 5);
        sViewsWithIds.put(R.id.buttonInput1SearchHistory, 6);
        sViewsWithIds.put(R.id.nextIcon3, 7);
        sViewsWithIds.put(R.id.buttonGdoBooking, 8);
        sViewsWithIds.put(R.id.nextIcon4, 9);
        sViewsWithIds.put(R.id.buttonInput1Free_layout, 10);
        sViewsWithIds.put(R.id.buttonInput1Free, 11);
        sViewsWithIds.put(R.id.nextIcon6, 12);
        sViewsWithIds.put(R.id.courseMapResume, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySelectCourseSearchTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 14 slots: the root in slot 0 plus the thirteen ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivitySelectCourseSearchTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is registered, which is why
        // onFieldChange can return false. The casts follow the superclass constructor's parameter
        // order, not the slot order, so the slots arrive as 8, 11, 10, 2 and so on.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[13]
            , (jp.co.fennevo.reserve.score.presentation.common.customview.HeaderView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's own tag before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules a rebind, so executeBindings runs at least once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this binding uses.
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
        // Returns true for every variableId and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags, because there are no expressions to evaluate and no views to
            // update.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
