/*
 * Concrete binding for the ball-history row: it holds the root ConstraintLayout and two TextViews
 * and turns setter calls into bits in mDirtyFlags. Each setter stores its value, sets its bit
 * under the object lock, notifies property listeners and requests a rebind. executeBindings then
 * takes the flags, clears them, and writes only what changed: the click listener to the root, the
 * title to the first TextView and the content to the second. Bit 0x8 stands for a full refresh and
 * is set by invalidateAll.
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

public class ItemBallHistoryBindingImpl extends ItemBallHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    /**
     * Starts with every bit set, so pending work is reported even before the constructor's
     * invalidateAll narrows the flags to 0x8.
     */
    private long mDirtyFlags = -1L;

    public ItemBallHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array: the root at 0 and the two text views at 1 and 2;
        // there are no includes and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemBallHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Resets the tag once the view has been located, so later lookups do not see it as a
        // binding target.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Schedules a first full pass, so all three views get their values even if no setter is
        // ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit; every mask in executeBindings contains 0x8, so a
                // full refresh writes all three views.
                mDirtyFlags = 0x8L;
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
        // Each known id routes to the matching setter; any other id returns false and changes
        // nothing. A value of the wrong type throws ClassCastException at the cast.
        if (39 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (6 == variableId) {
            setContent((java.lang.String) variable);
        }
        else if (30 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Bit 0x1 marks the title. It is set under the same lock that executeBindings uses to
            // read and clear the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public void setContent(@Nullable java.lang.String Content) {
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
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
            // Reading and resetting in one locked step means a setter that runs during this pass
            // sets its bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        java.lang.String content = mContent;
        android.view.View.OnClickListener onClick = mOnClick;

        // 0xc is onClick (0x4) or full refresh (0x8). For example, after only setTitle the flags
        // are 0x1: 0x1 & 0xc is 0, so the listener is left alone, while 0x1 & 0x9 is 1, so the
        // title is written.
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView0.setOnClickListener(onClick);
        }

        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, title);
        }

        if ((dirtyFlags & 0xaL) != 0) {
            // 0xa is content (0x2) or full refresh (0x8).
            TextViewBindingAdapter.setText(this.mboundView2, content);
        }
    }
}
