/*
 * Fills a graph-help row from one item: title and content texts, plus a bottom margin on a
 * separate view that depends on whether the item is last. setItem stores the item, sets bit 0x1
 * and requests a rebind. executeBindings takes and clears the bits under the lock and writes all
 * three values together whenever the item or the all-bit 0x2 is set.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.fennevo.reserve.score.R;

public class ItemGraphHelpBindingImpl extends ItemGraphHelpBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Every view in the layout takes part in a binding, so no ID-to-slot map is needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView3;

    public ItemGraphHelpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 the root LinearLayout, 1 the title, 2 the content, and 3 a plain View
        // whose bottom margin is bound.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemGraphHelpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.content.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the all-bit, so the 0x3 mask in executeBindings matches and every view is
                // written on the first pass.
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
        // Variable ID 25 is the item; any other ID returns false, and a wrong value type throws
        // ClassCastException.
        if (25 == variableId) {
            setItem((jp.co.fennevo.reserve.score.presentation.view.home.GraphHelpRecyclerAdapter.GraphHelpItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable jp.co.fennevo.reserve.score.presentation.view.home.GraphHelpRecyclerAdapter.GraphHelpItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Sets the item bit before scheduling, so the pending pass rebinds the item.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock keeps bits set by a concurrent setItem for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.fennevo.reserve.score.presentation.view.home.GraphHelpRecyclerAdapter.GraphHelpItem item = mItem;
        float mItemBooleanIsLastItemDimensionCommonMarginSmallItemDimensionCommonNothingMargin = 0;
        java.lang.String itemContent = null;
        boolean itemBooleanIsLast = false;
        java.lang.String itemTitle = null;

        // 0x3 means the item changed or everything was invalidated; this is the only input.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves both texts null and isLast false, which selects the no-margin
                // dimension.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.isLast
                    itemBooleanIsLast = item.isLast();
                    // read item.content
                    itemContent = item.getContent();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemBooleanIsLast) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read item.isLast ? @dimen/common_margin_small : @dimen/common_nothing_margin
                mItemBooleanIsLastItemDimensionCommonMarginSmallItemDimensionCommonNothingMargin = ((itemBooleanIsLast) ? (mboundView3.getResources().getDimension(R.dimen.common_margin_small)) : (mboundView3.getResources().getDimension(R.dimen.common_nothing_margin)));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.content, itemContent);
            // Applies the chosen margin to the slot-3 view through
            // DataBindingHandler.setMarginBottom.
            jp.co.fennevo.reserve.score.extension.DataBindingHandler.setMarginBottom(this.mboundView3, mItemBooleanIsLastItemDimensionCommonMarginSmallItemDimensionCommonNothingMargin);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
