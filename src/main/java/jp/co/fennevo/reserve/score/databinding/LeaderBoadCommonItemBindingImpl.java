/*
 * Fills the view fields of LeaderBoadCommonItemBinding from the inflated tree and tracks pending
 * rebinds, with no variables to bind. The public constructor lets mapBindings walk root into an
 * 11-slot array, placing each id from sViewsWithIds at its slot. The private constructor then
 * passes those slots to the superclass. invalidateAll sets mDirtyFlags, hasPendingBindings tests
 * it and executeBindings clears it, each under the instance lock.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;

public class LeaderBoadCommonItemBindingImpl extends LeaderBoadCommonItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root LinearLayout, so the ten ids take slots 1 to 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lb_common_item_layout, 1);
        sViewsWithIds.put(R.id.lb_common_item_compe_name, 2);
        sViewsWithIds.put(R.id.lb_common_item_course_name, 3);
        sViewsWithIds.put(R.id.lb_common_item_play_date, 4);
        sViewsWithIds.put(R.id.lbCommonItemTodayIcon, 5);
        sViewsWithIds.put(R.id.lb_common_item_weather, 6);
        sViewsWithIds.put(R.id.lb_common_item_wind, 7);
        sViewsWithIds.put(R.id.lb_common_item_member_count, 8);
        sViewsWithIds.put(R.id.lb_common_item_hdcp_or_peoria, 9);
        sViewsWithIds.put(R.id.lb_common_item_footer, 10);
    }

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * -1 has every bit set, so the binding reads as pending until a rebind clears it.
     */
    private long mDirtyFlags = -1L;

    public LeaderBoadCommonItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LeaderBoadCommonItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. Each slot is cast to its view type; for
        // example, slot 10 from lb_common_item_footer becomes the LinearLayout footer.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[10]
            , (ImageView) bindings[9]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on root so later lookups from the view return it; invalidateAll then
        // schedules the first executeBindings.
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist for this layout, so every id is reported as set and nothing is
        // stored.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
