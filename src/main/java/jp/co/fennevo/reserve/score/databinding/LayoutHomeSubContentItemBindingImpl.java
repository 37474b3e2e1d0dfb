/*
 * Concrete binding for one sub-content item. setItem stores the item and sets bit 0x1, and
 * executeBindings copies the item's image URL, date category and title into the thumbnail, a
 * TextView and the title text. No LiveData is observed, so changes inside an item appear only
 * after another setItem or invalidateAll. Clicks on the root are routed to
 * _internalCallbackOnClick, which runs the item's onClickItem at click time.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.fennevo.reserve.score.R;

public class LayoutHomeSubContentItemBindingImpl extends LayoutHomeSubContentItemBinding implements jp.co.fennevo.reserve.score.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no nested includes. cardThumbnail has no binding tag, so it is found by id
        // into slot 4.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cardThumbnail, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @Nullable
    private final android.view.View.OnClickListener mCallback39;

    public LayoutHomeSubContentItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root, 1 image, 2 title, 3 date-category text, 4 card.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutHomeSubContentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags that mapBindings used. cardThumbnail was found by id and is left
        // untouched.
        this.imgThumbnail.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.textContentsTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new jp.co.fennevo.reserve.score.generated.callback.OnClickListener(this, 1);
        // Sets the flags to 0x2, so the first pass binds the texts and image and attaches the
        // click listener.
        invalidateAll();
    }

    /**
     * 0x2 is the full-rebind bit. It is part of the text mask 0x3 and is the only bit the listener
     * block checks.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * 25 is the id that setItem also passes to notifyPropertyChanged. Any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (25 == variableId) {
            setItem((jp.co.fennevo.reserve.score.viewmodel.home.HomeSubContentItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable jp.co.fennevo.reserve.score.viewmodel.home.HomeSubContentItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies the flags and clears them under the lock, so an item set during binding schedules
     * another pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        java.lang.String itemImgUrl = null;
        jp.co.fennevo.reserve.score.viewmodel.home.HomeSubContentItem item = mItem;
        java.lang.String itemDateCategory = null;

        // 0x3 = 0x1 (new item) | 0x2 (full rebind). Either bit rewrites all three views.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the three strings stay null and are passed on as null, which
                // clears the views instead of keeping old values.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.imgUrl
                    itemImgUrl = item.getImgUrl();
                    // read item.dateCategory
                    itemDateCategory = item.getDateCategory();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            jp.co.fennevo.reserve.score.extension.DataBindingHandler.imageURI(this.imgThumbnail, itemImgUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemDateCategory);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textContentsTitle, itemTitle);
        }
        // The listener is attached only on a full invalidation. It reads mItem when clicked, so
        // replacing the item does not require reattaching it.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback39);
        }
    }
    /**
     * sourceId is ignored because this binding has only one click callback. A null item or a null
     * onClickItem makes the click do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // item
        jp.co.fennevo.reserve.score.viewmodel.home.HomeSubContentItem item = mItem;



        // item.onClickItem.invoke()
        kotlin.Unit itemOnClickItemInvoke = null;
        // item.onClickItem != null
        boolean itemOnClickItemNotNull = false;
        // item != null
        boolean itemNotNull = false;
        // item.onClickItem
        kotlin.jvm.functions.Function0<kotlin.Unit> itemOnClickItem = null;



        itemNotNull = (item) != (null);
        if (itemNotNull) {


            itemOnClickItem = item.getOnClickItem();

            itemOnClickItemNotNull = (itemOnClickItem) != (null);
            if (itemOnClickItemNotNull) {


                itemOnClickItemInvoke = itemOnClickItem.invoke();
            }
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
