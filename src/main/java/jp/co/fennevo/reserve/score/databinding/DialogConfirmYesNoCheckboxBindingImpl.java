/*
 * Concrete binding for dialog_confirm_yes_no_checkbox that locates its seven views once and tracks
 * pending bindings with a dirty flag. A static table maps each view id to a slot in the array
 * built by mapBindings; the constructor casts those slots to the view fields and then requests a
 * first rebind. With no variables or observable fields, the rebind only clears the dirty flag.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;

public class DialogConfirmYesNoCheckboxBindingImpl extends DialogConfirmYesNoCheckboxBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is left for the root LinearLayout, so the ids take slots 1 through 6; adding a
        // view needs a new slot here and a larger count in mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dialog_checkbox_title, 1);
        sViewsWithIds.put(R.id.dialog_checkbox_content, 2);
        sViewsWithIds.put(R.id.dialog_checkbox, 3);
        sViewsWithIds.put(R.id.dialog_checkbox_name, 4);
        sViewsWithIds.put(R.id.dialog_checkbox_cancel_btn, 5);
        sViewsWithIds.put(R.id.dialog_checkbox_ok_btn, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogConfirmYesNoCheckboxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 7 covers the root plus the six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogConfirmYesNoCheckboxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag before setRootTag lets the binding mark the root as its own.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // mDirtyFlags is read and written inside synchronized(this), so a rebind request
                // from another thread sees a consistent value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings has not run since the last invalidation.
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
        // No observable fields are bound, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view values are set; a rebind only marks the binding as clean.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set; this initializer runs after the super call, so the constructor's
     * invalidateAll then replaces it with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
