/*
 * Creates the binding for the second score-up layout from its view tree. Four ids get the slots 1
 * to 4: a LinearLayout named header, a separate HeaderView, a RecyclerTabLayout and a ViewPager.
 * mapBindings returns them in a five-slot array with the root LinearLayout at slot 0, and the
 * private constructor casts each slot for the parent. No variables exist, so the dirty-flag
 * methods only record whether a rebind is pending.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.presentation.common.customview.HeaderView;
import jp.co.fennevo.reserve.score.presentation.common.customview.scoreup.loop_library.RecyclerTabLayout;

public class ActivityScoreUpLayout2BindingImpl extends ActivityScoreUpLayout2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // R.id.header and R.id.headerView are distinct ids in different slots; slot 1 is cast to
        // LinearLayout and slot 2 to HeaderView.
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.headerView, 2);
        sViewsWithIds.put(R.id.recyclerTabLayout, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
    }

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * The initial -1L makes hasPendingBindings true even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityScoreUpLayout2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is root slot 0 plus four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityScoreUpLayout2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is not passed here; it is kept in mboundView0 below, and only slots 1 to 4 reach
        // the parent's fields.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (HeaderView) bindings[2]
            , (RecyclerTabLayout) bindings[3]
            , (ViewPager) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag on the root so that setRootTag can hold this binding there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only one ever set.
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
        // Every id is accepted and nothing is kept, as the layout has no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so false is returned for any field id.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Resetting the flags under the lock makes later hasPendingBindings calls return
            // false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
