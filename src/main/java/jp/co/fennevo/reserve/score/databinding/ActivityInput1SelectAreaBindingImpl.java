/*
 * Binds the area-selection screen layout to its parent binding class. A static table maps seven
 * view ids to slots of an eight-entry array that mapBindings fills from the inflated view tree,
 * and the constructor casts those slots to views and hands them to the parent. The layout declares
 * no variables and observes no fields, so the only state is a dirty-flag word that invalidateAll
 * sets and executeBindings clears.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;

public class ActivityInput1SelectAreaBindingImpl extends ActivityInput1SelectAreaBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root LinearLayout, which is found by its binding tag rather than by an id,
        // so the ids here start at slot 1. For example, R.id.editTextKeyWord lands in slot 3 and
        // is cast to EditText in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerView, 1);
        sViewsWithIds.put(R.id.linearLayoutKeyword, 2);
        sViewsWithIds.put(R.id.editTextKeyWord, 3);
        sViewsWithIds.put(R.id.buttonInput1Search, 4);
        sViewsWithIds.put(R.id.linearLayoutAreaInfo, 5);
        sViewsWithIds.put(R.id.textViewInput1SearchArea, 6);
        sViewsWithIds.put(R.id.input1_select_area_rv, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityInput1SelectAreaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 8 has to cover every index used in sViewsWithIds, from 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityInput1SelectAreaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (jp.co.fennevo.reserve.score.presentation.common.customview.HeaderView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root. setRootTag then stores this
        // binding on the root so the binding can later be looked up from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no variables. The field initializer starts
                // the flags at all ones, and this call narrows them to 0x1, which still counts as
                // pending.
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
        // The layout has no variables, so every id is accepted, the value is ignored and the
        // result is always true.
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
            // Only resets the flags, since no view in this layout depends on a variable.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
