/*
 * Concrete binding for activity_setting_sync. A static table gives each of seventeen view ids a
 * slot, and mapBindings fills an eighteen-slot array from the root view. The private constructor
 * then casts the slots into the base class fields in that class's parameter order. A dirty flag,
 * guarded by the instance lock, tracks whether a binding pass is pending. executeBindings clears
 * the flag and touches no views, since there are no variables or observed fields.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;

public class ActivitySettingSyncBindingImpl extends ActivitySettingSyncBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow table order starting at 1, since slot 0 is the root; the highest is 17, so
        // mapBindings is sized 17 + 1 = 18. Adding an id means extending this table, that size and
        // the constructor together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_top, 1);
        sViewsWithIds.put(R.id.headerView, 2);
        sViewsWithIds.put(R.id.buttonSyncCancel, 3);
        sViewsWithIds.put(R.id.ll_no_sync_score, 4);
        sViewsWithIds.put(R.id.tv_left, 5);
        sViewsWithIds.put(R.id.ll_sync_score, 6);
        sViewsWithIds.put(R.id.tv_right, 7);
        sViewsWithIds.put(R.id.sync_progress_layout, 8);
        sViewsWithIds.put(R.id.sync_progress_view, 9);
        sViewsWithIds.put(R.id.sync_loading_status_view, 10);
        sViewsWithIds.put(R.id.sync_loading_status_title_view, 11);
        sViewsWithIds.put(R.id.ll_bottom, 12);
        sViewsWithIds.put(R.id.sync_button, 13);
        sViewsWithIds.put(R.id.imageViewSyncIcon, 14);
        sViewsWithIds.put(R.id.sync_button_name, 15);
        sViewsWithIds.put(R.id.sync_button_title, 16);
        sViewsWithIds.put(R.id.sync_loading_status_description_view, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ActivitySettingSyncBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivitySettingSyncBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are picked to fit the base parameter order, not the table order:
        // R.id.buttonSyncCancel maps to 3, so bindings[3] is the first view argument, and
        // R.id.headerView maps to 2, so bindings[2] comes second.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (jp.co.fennevo.reserve.score.presentation.common.customview.HeaderView) bindings[2]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (jp.co.fennevo.reserve.score.presentation.common.customview.SyncProgressView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        // The root LinearLayout sits in slot 0; its tag is cleared after capture, and setRootTag
        // records this binding on root.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves one dirty bit set and schedules a pass, so the first executeBindings runs even
        // with nothing to bind.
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
            // Any nonzero flag means a pass is still due, and only executeBindings resets it to 0.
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
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
