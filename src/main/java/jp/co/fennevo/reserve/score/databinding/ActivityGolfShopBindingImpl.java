/*
 * Binds the golf shop screen's view tree to the typed fields declared by its parent. The public
 * constructor scans the root with mapBindings into an eleven-slot array, and the private
 * constructor casts each slot to the parent's view type in the parent's parameter order. No
 * variables or observed fields exist, so the only state is mDirtyFlags, guarded by the instance
 * lock. invalidateAll sets bit 0 and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.presentation.common.customview.HeaderView;

public class ActivityGolfShopBindingImpl extends ActivityGolfShopBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers must match the casts in the private constructor: btn_app_open is slot 10,
        // so bindings[10] is cast to ImageButton there. Slot 0 is the root.
        sViewsWithIds.put(R.id.headerView, 1);
        sViewsWithIds.put(R.id.relate_top, 2);
        sViewsWithIds.put(R.id.relate_bottom, 3);
        sViewsWithIds.put(R.id.linear_bottom_top, 4);
        sViewsWithIds.put(R.id.linear_bottom_first_msg, 5);
        sViewsWithIds.put(R.id.linear_bottom_second_msg, 6);
        sViewsWithIds.put(R.id.linear_bottom_third_msg, 7);
        sViewsWithIds.put(R.id.btn_app_download, 8);
        sViewsWithIds.put(R.id.relate_center, 9);
        sViewsWithIds.put(R.id.btn_app_open, 10);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityGolfShopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the highest slot, 10, plus one for indexing from zero.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityGolfShopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameters follow the parent constructor's alphabetical order, so slot 8
        // (btn_app_download) comes before slot 10 (btn_app_open).
        super(bindingComponent, root, 0
            , (ImageButton) bindings[8]
            , (ImageButton) bindings[10]
            , (HeaderView) bindings[1]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[4]
            , (RelativeLayout) bindings[3]
            , (RelativeLayout) bindings[9]
            , (ImageView) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough since no variable or field has its own flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value, including the all-ones starting value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables, so every id returns true and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // A pass has no expressions to evaluate and only resets the flag to zero.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
