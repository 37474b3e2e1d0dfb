/*
 * Binds the search-result layout, whose root is a ConstraintLayout, to the eleven typed fields of
 * its abstract parent. The public constructor has mapBindings fill a twelve-slot array, with slot
 * 0 for the root and slots 1 to 11 for the listed ids. The private constructor casts those slots
 * into the parent's fields and then starts the dirty-flag cycle. That cycle only clears the flag,
 * because no expressions are bound.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.fennevo.reserve.score.R;

public class ActivityInput1SearchResultBindingImpl extends ActivityInput1SearchResultBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers here decide which array index each cast below reads. The highest, 11, plus
        // the root's slot 0 gives the count of 12 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headerView, 1);
        sViewsWithIds.put(R.id.linearLayoutKeyword, 2);
        sViewsWithIds.put(R.id.editTextKeyWord, 3);
        sViewsWithIds.put(R.id.buttonInput1Search, 4);
        sViewsWithIds.put(R.id.linearLayoutAreaInfo, 5);
        sViewsWithIds.put(R.id.input1AreaName, 6);
        sViewsWithIds.put(R.id.input1AreaNameIcon, 7);
        sViewsWithIds.put(R.id.textViewInput1SearchArea, 8);
        sViewsWithIds.put(R.id.list_view, 9);
        sViewsWithIds.put(R.id.side_selector, 10);
        sViewsWithIds.put(R.id.changeViewMode, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityInput1SearchResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityInput1SearchResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must match the table, not argument order. For example, buttonInput1Search is the
        // first argument but reads slot 4, and changeViewMode reads slot 11.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[11]
            , (android.widget.EditText) bindings[3]
            , (jp.co.fennevo.reserve.score.presentation.common.customview.HeaderView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (jp.co.fennevo.reserve.score.presentation.common.customview.input.courseselect.SideSelector) bindings[10]
            , (android.widget.TextView) bindings[8]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root tag is cleared before setRootTag stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The flag starts with every bit set from its initializer. This call narrows it to bit 0
        // and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writing bit 0 under the lock keeps hasPendingBindings true until executeBindings
                // resets it.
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
        // Any variable id is accepted and nothing is stored, so the method returns true for every
        // call.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, since 0 is passed as the count, so no change is
        // ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The binding pass consists only of resetting the flag; no view properties are set.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
