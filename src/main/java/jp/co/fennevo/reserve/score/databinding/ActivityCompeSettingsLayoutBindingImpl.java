/*
 * Provides typed access to the views of a layout with a LinearLayout root: five buttons and a
 * header, through AndroidX data binding. mapBindings places each id-tagged view into a numbered
 * array slot. The private constructor casts slots 1 to 6 in the order the parent expects and keeps
 * slot 0 as the root. Nothing is bound to variables or observables, so invalidateAll,
 * hasPendingBindings and executeBindings only set, read and clear one dirty bit.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.presentation.common.customview.HeaderView;

public class ActivityCompeSettingsLayoutBindingImpl extends ActivityCompeSettingsLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The buttons are numbered 1 to 5 in the order of this table, and the header is 6.
        // R.id.compeSettingHdcpMax gets 3, so bindings[3] is the third Button passed to the
        // parent.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.compeSettingChangeBtn, 1);
        sViewsWithIds.put(R.id.compeSettingDoubleCut, 2);
        sViewsWithIds.put(R.id.compeSettingHdcpMax, 3);
        sViewsWithIds.put(R.id.compeSettingNetRanking, 4);
        sViewsWithIds.put(R.id.compeSettingPeoria, 5);
        sViewsWithIds.put(R.id.headerView, 6);
    }

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Begins as -1L, so all bits are dirty until the constructor's invalidateAll sets 0x1L.
     */
    private long mDirtyFlags = -1L;

    public ActivityCompeSettingsLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 7 covers the root at 0 and the header at the top index, 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityCompeSettingsLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five slots are cast to Button. If a layout change turned one of those ids into another
        // widget type, the cast on that slot would throw at construction.
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (Button) bindings[2]
            , (Button) bindings[3]
            , (Button) bindings[4]
            , (Button) bindings[5]
            , (HeaderView) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag after its reference has been stored.
        this.mboundView0.setTag(null);
        // Ties this binding to the root view so a lookup on that view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from overlapping a read in hasPendingBindings or a reset in
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work whenever any bit is set, including the initial -1L.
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flags in the same locked step that reads them. No view updates exist to
        // apply.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
