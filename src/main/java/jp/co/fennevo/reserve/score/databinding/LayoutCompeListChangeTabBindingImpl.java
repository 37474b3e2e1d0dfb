/*
 * Implements the change-tab binding by tracking in mDirtyFlags which of the two click listeners
 * changed, then copying only those onto the buttons in executeBindings. Each setter stores its
 * listener, sets its bit under a lock, notifies its property id and requests a rebind. Bit 0x4
 * stands for a full invalidation and makes both listeners reapply. The layout has no includes and
 * no observed fields, so the only inputs are the two setters and invalidateAll.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutCompeListChangeTabBindingImpl extends LayoutCompeListChangeTabBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both tables are null: there are no included layouts and no extra id-mapped views, so all
        // three views are reached through their binding slots.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public LayoutCompeListChangeTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the LinearLayout root, 1 is the future button and 2 is the past
        // button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutCompeListChangeTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[2]
            );
        // Clears the tags on all three views after mapBindings has read them.
        this.compeCreateListLayout.setTag(null);
        this.future.setTag(null);
        this.past.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed. 0x4 alone passes both the 0x5 and 0x6 masks, so both
                // buttons are reapplied.
                mDirtyFlags = 0x4L;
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
        // 13 and 32 are the property ids of the future and past listeners. The setters pass the
        // same ids to notifyPropertyChanged.
        if (13 == variableId) {
            setFutureClickListener((android.view.View.OnClickListener) variable);
        }
        else if (32 == variableId) {
            setPastClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFutureClickListener(@Nullable android.view.View.OnClickListener FutureClickListener) {
        this.mFutureClickListener = FutureClickListener;
        synchronized(this) {
            // Bit 0x1 selects the future button in the next pass; 0x2 in the past setter does the
            // same for the past button.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setPastClickListener(@Nullable android.view.View.OnClickListener PastClickListener) {
        this.mPastClickListener = PastClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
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
            // The flags are copied and cleared together under the lock, so a setter running
            // concurrently leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener futureClickListener = mFutureClickListener;
        android.view.View.OnClickListener pastClickListener = mPastClickListener;
        // 0x5 is the future bit plus the invalidate bit. setPastClickListener sets only 0x2, and
        // 0x2 & 0x5 = 0, so the future button keeps its listener.
        if ((dirtyFlags & 0x5L) != 0) {
            this.future.setOnClickListener(futureClickListener);
        }
        // 0x6 is the past bit plus the invalidate bit. A null listener is passed through and
        // clears the button's listener.
        if ((dirtyFlags & 0x6L) != 0) {
            this.past.setOnClickListener(pastClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): futureClickListener
        flag 1 (0x2L): pastClickListener
    flag mapping end*/
}
