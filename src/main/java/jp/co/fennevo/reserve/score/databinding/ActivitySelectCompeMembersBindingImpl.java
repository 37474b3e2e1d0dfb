/*
 * Binds the views of the compe member selection layout without any variables or observed data, so
 * all it does is find the views and track whether a pass is due. The constructor finds the five
 * views through mapBindings, clears the root's tag and calls invalidateAll. After that,
 * hasPendingBindings reports true until executeBindings clears the flag.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivitySelectCompeMembersBindingImpl extends ActivitySelectCompeMembersBinding  {

    /**
     * No included layouts: the slots are filled only from the root tag and the id table below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 1 to 4; slot 0 is the root LinearLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.headerView, 1);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.select_compe_member_tv_title, 2);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.select_compe_member_rv, 3);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.select_compe_member_bt_ok, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * -1 counts as dirty until the constructor's invalidateAll sets the single bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivitySelectCompeMembersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivitySelectCompeMembersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so onFieldChange never receives a change to handle.
        super(bindingComponent, root, 0
            , (jp.co.fennevo.reserve.score.presentation.common.customview.HeaderView) bindings[1]
            , (android.widget.Button) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules a pass even though executeBindings only clears the flag.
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
        // This layout declares no variables; the method stores nothing and returns true for any
        // id.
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
            // Clearing the flag is the whole pass, and it makes hasPendingBindings return false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
