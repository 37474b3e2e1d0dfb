/*
 * Concrete binding for layout_course_select_course_search that finds the root LinearLayout and
 * eight id-bearing views in one pass and hands them to the base. The layout has no variables and
 * no observed fields. The dirty flag therefore only records that a rebind was requested, and
 * executeBindings just clears it.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.fennevo.reserve.score.R;

public class LayoutCourseSelectCourseSearchBindingImpl extends LayoutCourseSelectCourseSearchBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // 9 slots in total: slot 0 is the root, found by tag, and slots 1 to 8 are the views with
        // these ids.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.buttonInput1NearBy, 1);
        sViewsWithIds.put(R.id.nextIcon1, 2);
        sViewsWithIds.put(R.id.buttonInput1SearchByName, 3);
        sViewsWithIds.put(R.id.nextIcon2, 4);
        sViewsWithIds.put(R.id.buttonInput1SearchHistory, 5);
        sViewsWithIds.put(R.id.nextIcon3, 6);
        sViewsWithIds.put(R.id.buttonGdoBooking, 7);
        sViewsWithIds.put(R.id.nextIcon4, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutCourseSelectCourseSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutCourseSelectCourseSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, since nothing is observed. Slot 7 comes first because the base
        // constructor expects buttonGdoBooking first.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the lookup tag from the root, which was found by tag rather than by id.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 means a rebind was requested; no other bit is ever set.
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
        // Returns true for every id without storing anything, because no variable is declared.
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
            // There is nothing to apply; clearing the flag makes hasPendingBindings report false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set; the field initializer runs before the constructor body, whose
     * invalidateAll replaces the value with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
