/*
 * Implements the empty-item binding by mapping the layout's two views, the root FrameLayout at
 * index 0 and the TextView at index 1, and keeping pending work as bits in mDirtyFlags.
 * setMessageId and invalidateAll set bits and request a rebind, and executeBindings later takes
 * and clears those bits under the object lock. It then writes the message id into the TextView.
 * Bit 0x1 marks a changed message id and 0x2 a full invalidation, and either bit triggers the text
 * update.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ItemGearRankingEmptyBindingImpl extends ItemGearRankingEmptyBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FrameLayout boundView0;

    public ItemGearRankingEmptyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array with the tagged views; there are no included layouts
        // and no id-only views to record.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemGearRankingEmptyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that data binding used to locate the views during mapping.
        this.empty.setTag(null);
        this.boundView0 = (android.widget.FrameLayout) bindings[0];
        this.boundView0.setTag(null);
        setRootTag(root);
        // Forces a first binding pass so the text is applied even if setMessageId is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 alone still falls inside the 0x3 mask checked in
                // executeBindings, so everything is rebound.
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
        // 28 is the same id that setMessageId passes to notifyPropertyChanged; any other id is
        // reported as not handled by returning false.
        if (28 == variableId) {
            setMessageId((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMessageId(@Nullable Integer MessageId) {
        this.mMessageId = MessageId;
        synchronized(this) {
            // Marks only the message-id bit, so the next pass knows the text must be refreshed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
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
            // Reading and clearing the flags under one lock means a setter call made during this
            // pass sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer messageId = mMessageId;
        int androidxDatabindingViewDataBindingSafeUnboxMessageId = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(messageId)
                androidxDatabindingViewDataBindingSafeUnboxMessageId = androidx.databinding.ViewDataBinding.safeUnbox(messageId);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The int overload of setText treats the value as a string resource id, not as text.
            this.empty.setText(androidxDatabindingViewDataBindingSafeUnboxMessageId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): messageId
        flag 1 (0x2L): null
    flag mapping end*/
}
