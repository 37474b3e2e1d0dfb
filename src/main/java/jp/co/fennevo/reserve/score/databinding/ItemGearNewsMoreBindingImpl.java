/*
 * Concrete binding for item_gear_news_more that applies a click listener to the row's root
 * LinearLayout. setOnClick stores the listener, sets bit 0x1 under the object lock and requests a
 * rebind; invalidateAll sets 0x2. executeBindings takes and clears the mask and reassigns the
 * listener when either bit is set, so the layout changes only during a binding pass.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemGearNewsMoreBindingImpl extends ItemGearNewsMoreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    public ItemGearNewsMoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An array of one entry: the root LinearLayout at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemGearNewsMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            );
        // Clears the lookup tag on the layout, then records this binding on the root and schedules
        // the first pass.
        this.layoutViewMoreGearNews.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 forces the first pass to assign the listener even if setOnClick is never
                // called; in that case a null listener is assigned.
                mDirtyFlags = 0x2L;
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
        // Matches the id setOnClick announces. Other ids return false and change nothing.
        if (30 == variableId) {
            setOnClick((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClick(@Nullable View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // Set under the lock shared with executeBindings, so the bit cannot be lost between
            // that method's read and its reset.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is read and zeroed together, so changes that arrive after this point wait
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onClickListener = null;

        // 0x3 covers both the setter bit and the full-refresh bit, so either one reapplies the
        // listener.
        if ((dirtyFlags & 0x3L) != 0) {
                onClickListener = mOnClick;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.layoutViewMoreGearNews.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
