/*
 * Binds the golf booking screen's view tree to typed view fields. The public constructor scans the
 * root with mapBindings into a seven-slot array, and the private constructor casts the slots and
 * passes them to the parent while keeping slot 0 as the root layout. No variables or observable
 * fields are bound, so the only state is mDirtyFlags, read and written under the instance lock.
 * invalidateAll sets it and schedules a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is still nonzero.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.presentation.common.customview.HeaderView;

public class ActivityGolfBookingBindingImpl extends ActivityGolfBookingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each view id is mapped to its slot in the bindings array; slot 0 is the root layout and
        // gets no entry here.
        sViewsWithIds.put(R.id.headerView, 1);
        sViewsWithIds.put(R.id.relate_top, 2);
        sViewsWithIds.put(R.id.relate_center, 3);
        sViewsWithIds.put(R.id.btn_app_open, 4);
        sViewsWithIds.put(R.id.relate_bottom, 5);
        sViewsWithIds.put(R.id.btn_app_download, 6);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityGolfBookingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the array size, the root plus six ids, so it must stay one more than the
        // highest slot number above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityGolfBookingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked; slots go in the parent constructor's
        // parameter order, not slot order, so slot 6 (btn_app_download) is passed first.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[6]
            , (ImageButton) bindings[4]
            , (HeaderView) bindings[1]
            , (ConstraintLayout) bindings[5]
            , (RelativeLayout) bindings[3]
            , (RelativeLayout) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // This attaches the binding to the root view, so a later lookup on that view finds this
        // same binding.
        setRootTag(root);
        // Marks the binding dirty so the first pass runs once the views are attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag because nothing is bound; setting it is enough to make
                // the next pass run.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Also true for the all-ones starting value, so a binding reports pending work until
            // its first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared for this layout, so every id is accepted and nothing is
        // stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a pass only clears the flag, after which
            // hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
