/*
 * Implements the heart-item binding over a seven-slot view array, with pending work kept as four
 * bits in mDirtyFlags. Bit 0x1 is the rank item, 0x2 the heart listener, 0x4 the open-URL listener
 * and 0x8 a full invalidation. Each setter stores its value, sets its bit, notifies the property
 * id and requests a rebind. executeBindings takes and clears the bits under the lock and then
 * updates only the view groups whose bit, or the 0x8 bit, is set. This lets a listener change skip
 * reloading the image and texts.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.entity.api.GearRankingRankItem;

public class ItemGearRankingHeartBindingImpl extends ItemGearRankingHeartBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // item_body has an id but no binding expression, so it is recorded here to be given its
        // own slot, index 6, in the mapped array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_body, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout boundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView1;

    public ItemGearRankingHeartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 root, 1 inner ConstraintLayout, 2 product image, 3 maker name, 4 product
        // name, 5 heart image, 6 item body.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemGearRankingHeartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the binding tags on the bound views after they have been located; item_body is
        // left alone because it was found by id, not by tag.
        this.itemRankHeart.setTag(null);
        this.itemRankImageUrl.setTag(null);
        this.itemRankMakerName.setTag(null);
        this.itemRankProductName.setTag(null);
        this.boundView0 = (android.widget.LinearLayout) bindings[0];
        this.boundView0.setTag(null);
        this.boundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.boundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate bit is set, and it matches all three masks used in
                // executeBindings (0x9, 0xa, 0xc), so every view is refreshed.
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
        // Each id matches the one the corresponding setter passes to notifyPropertyChanged; an
        // unknown id returns false.
        if (33 == variableId) {
            setRankItem((GearRankingRankItem) variable);
        }
        else if (20 == variableId) {
            setHeartClickEvent((android.view.View.OnClickListener) variable);
        }
        else if (31 == variableId) {
            setOpenUrlEvent((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRankItem(@Nullable GearRankingRankItem RankItem) {
        this.mRankItem = RankItem;
        synchronized(this) {
            // Marks only the rank-item bit, which selects the image and text updates in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    public void setHeartClickEvent(@Nullable android.view.View.OnClickListener HeartClickEvent) {
        this.mHeartClickEvent = HeartClickEvent;
        synchronized(this) {
            // Marks only the heart-listener bit, which selects just the heart image's click
            // listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    public void setOpenUrlEvent(@Nullable android.view.View.OnClickListener OpenUrlEvent) {
        this.mOpenUrlEvent = OpenUrlEvent;
        synchronized(this) {
            // Marks only the open-URL bit, which selects the three click-listener assignments for
            // the texts and the container.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(31);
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
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags together under the lock lets setter calls made during
            // the pass queue bits for the next pass.
            mDirtyFlags = 0;
        }
        jp.co.fennevo.reserve.score.entity.api.GearRankingRankItem rankItem = mRankItem;
        java.lang.String rankItemProductName = null;
        android.view.View.OnClickListener heartClickEvent = mHeartClickEvent;
        android.view.View.OnClickListener openUrlEvent = mOpenUrlEvent;
        java.lang.String rankItemImageUrl = null;
        java.lang.String rankItemMakerName = null;

        // 0x9 is the rank-item bit 0x1 plus the invalidate bit 0x8; for example, flags of 0x4
        // (only the URL listener changed) skip this block entirely.
        if ((dirtyFlags & 0x9L) != 0) {



                // With a null item the three strings stay null, and those nulls are passed to the
                // image and text views below.
                if (rankItem != null) {
                    // read rankItem.productName
                    rankItemProductName = rankItem.getProductName();
                    // read rankItem.imageUrl
                    rankItemImageUrl = rankItem.getImageUrl();
                    // read rankItem.makerName
                    rankItemMakerName = rankItem.getMakerName();
                }
        }
        // 0xa combines the heart-listener bit 0x2 with the invalidate bit 0x8.
        if ((dirtyFlags & 0xaL) != 0) {

            this.itemRankHeart.setOnClickListener(heartClickEvent);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Loads the image through the project's DataBindingHandler.imageURI adapter using the
            // item's URL string.
            jp.co.fennevo.reserve.score.extension.DataBindingHandler.imageURI(this.itemRankImageUrl, rankItemImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemRankMakerName, rankItemMakerName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemRankProductName, rankItemProductName);
        }
        // 0xc combines the open-URL bit 0x4 with 0x8, so one listener change updates all three
        // clickable views together.
        if ((dirtyFlags & 0xcL) != 0) {

            this.itemRankMakerName.setOnClickListener(openUrlEvent);
            this.itemRankProductName.setOnClickListener(openUrlEvent);
            this.boundView1.setOnClickListener(openUrlEvent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rankItem
        flag 1 (0x2L): heartClickEvent
        flag 2 (0x4L): openUrlEvent
        flag 3 (0x8L): null
    flag mapping end*/
}
