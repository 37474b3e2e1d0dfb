/*
 * Concrete binding for item_ball_select that keeps a bitmask of pending changes and applies it to
 * the views in executeBindings. The setters and invalidateAll set bits under the object lock and
 * then request a rebind. executeBindings takes and clears the mask in one step, then writes only
 * the values whose bit, or the full-refresh bit, is set. Bit 0x1 marks the title, 0x2 the click
 * listener and 0x4 a full refresh.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemBallSelectBindingImpl extends ItemBallSelectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public ItemBallSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the bound views into an array of size 2: slot 0 holds the root ConstraintLayout
        // and slot 1 the title TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemBallSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            );
        // Clears the tags the views were located by, then records this binding on the root view.
        this.itemParentView.setTag(null);
        this.textViewTitle.setTag(null);
        setRootTag(root);
        // Starts with everything dirty, so the first pass writes both the title and the listener
        // even if neither setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask rather than OR-ing into it. 0x4 alone is enough because both
                // masks tested in executeBindings include it.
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
        // Routes by the same ids the setters pass to notifyPropertyChanged. An unknown id returns
        // false, and a value of the wrong type fails the cast with ClassCastException.
        if (39 == variableId) {
            setTitle((String) variable);
        }
        else if (30 == variableId) {
            setOnClick((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        // The bit is set under the lock because executeBindings reads and zeroes the mask under
        // the same lock, so a change made during a pass is not lost.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
            // Taking and zeroing the mask together means a setter that races with this pass leaves
            // its bit set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String textViewTitleTextDecorator = null;
        View.OnClickListener onClickListener = null;

        // 0x5 means title or full refresh. For example, after only setOnClick the mask is 0x2, so
        // the text is left as is and only the listener is reassigned.
        if ((dirtyFlags & 0x5L) != 0) {
                textViewTitleTextDecorator = mTitle;
        }
        if ((dirtyFlags & 0x6L) != 0) {
                onClickListener = mOnClick;
        }
        // A null listener is passed through as well, which removes any listener set earlier.
        if ((dirtyFlags & 0x6L) != 0) {
            this.itemParentView.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.textViewTitle, textViewTitleTextDecorator);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
