/*
 * Builds the LeaderBoardCompeRuleLayoutBinding fields from an inflated tree and tracks whether a
 * rebind is pending. mapBindings walks root into a 7-slot array using the ids in sViewsWithIds.
 * The private constructor casts the slots to the superclass's control types. The shared
 * mDirtyFlags word is set by invalidateAll, tested by hasPendingBindings and cleared by
 * executeBindings under the instance lock.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;

public class LeaderBoardCompeRuleLayoutBindingImpl extends LeaderBoardCompeRuleLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots start at 1 because slot 0 holds the root LinearLayout.
        sViewsWithIds.put(R.id.lb_setting_hole_btn, 1);
        sViewsWithIds.put(R.id.lb_peoria_info_btn, 2);
        sViewsWithIds.put(R.id.lb_peoria_rule_btn, 3);
        sViewsWithIds.put(R.id.lb_net_rule_btn, 4);
        sViewsWithIds.put(R.id.lb_double_cut_btn, 5);
        sViewsWithIds.put(R.id.lb_hdcp_max36_btn, 6);
    }

    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public LeaderBoardCompeRuleLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 slots are the root plus the six controls.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LeaderBoardCompeRuleLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: lbSettingHoleBtn comes from slot 1 but is the
        // last parameter, while lbDoubleCutBtn comes from slot 5 and is the first.
        super(bindingComponent, root, 0
            , (SwitchCompat) bindings[5]
            , (SwitchCompat) bindings[6]
            , (SwitchCompat) bindings[4]
            , (ImageButton) bindings[2]
            , (SwitchCompat) bindings[3]
            , (Button) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only flag this layout defines; requestRebind then schedules
                // executeBindings.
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
        // With no declared variables, any id is accepted and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never ask for a rebind.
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
