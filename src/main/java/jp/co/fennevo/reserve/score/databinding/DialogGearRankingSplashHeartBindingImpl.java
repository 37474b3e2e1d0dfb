/*
 * Holds the three views found in this dialog's layout and keeps the binding life cycle running,
 * even though the layout binds no variables. The public constructor finds the views through
 * mapBindings. The private one hands them to the superclass and links the root view to this
 * binding. Each invalidation only sets a dirty bit, and executeBindings clears that bit without
 * touching any view.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;

public class DialogGearRankingSplashHeartBindingImpl extends DialogGearRankingSplashHeartBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views reached only by id, not by binding tag, get fixed slots: heart_icon lands in slot
        // 1 and textViewAppVersion in slot 2, while slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.heart_icon, 1);
        sViewsWithIds.put(R.id.textViewAppVersion, 2);
    }

    public DialogGearRankingSplashHeartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 passed to mapBindings is the slot count: the root plus the two views in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogGearRankingSplashHeartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        // Clears the marker tag that mapBindings used to find heartCloseButton; setRootTag then
        // links the root view to this binding.
        this.heartCloseButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 exists, so it replaces the all-ones starting value of mDirtyFlags
                // instead of being ORed into it.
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
            // With no variables there is nothing to apply, so a rebind only clears the flags that
            // hasPendingBindings checks.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
