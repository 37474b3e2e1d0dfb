/*
 * Binds the select-member layout's views to its parent class. Seven ids get the slots 1 to 7, and
 * mapBindings returns an eight-slot array whose slot 0 is the root ConstraintLayout. Unlike a
 * binding that keeps the root in a private field, this one hands slot 0 to the parent as
 * mainContents, so the root is a public field. The layout has no variables, so the remaining
 * methods only set and clear one dirty bit.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.fennevo.reserve.score.R;

public class ActivitySelectMemberBindingImpl extends ActivitySelectMemberBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // For example R.id.friendListOkButton maps to slot 5, which is cast to Button.
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.border, 2);
        sViewsWithIds.put(R.id.friendListContactButton, 3);
        sViewsWithIds.put(R.id.friendListListView, 4);
        sViewsWithIds.put(R.id.friendListOkButton, 5);
        sViewsWithIds.put(R.id.header, 6);
        sViewsWithIds.put(R.id.title, 7);
    }

    /**
     * Starts with all bits set so the binding is pending until invalidateAll and executeBindings
     * run.
     */
    private long mDirtyFlags = -1L;

    public ActivitySelectMemberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is root slot 0 plus the seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivitySelectMemberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (border) is cast to a plain View, and slot 0 is passed as the second
        // ConstraintLayout, which the parent stores in mainContents.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (View) bindings[2]
            , (Button) bindings[3]
            , (RecyclerView) bindings[4]
            , (Button) bindings[5]
            , (ConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[7]
            );
        // mainContents is the root from slot 0; its tag is cleared so that setRootTag can store
        // this binding on root.
        this.mainContents.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because no variable exists to track on its own.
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
        // Reports success for any id but stores nothing.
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
            // Taking and clearing the flags under the lock lets hasPendingBindings drop back to
            // false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
