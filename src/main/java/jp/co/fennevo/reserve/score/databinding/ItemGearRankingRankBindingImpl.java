/*
 * Binds one gear-ranking row from four variables: a rank item, a heart click listener, a view
 * model and an open-URL listener. Each setter stores its value, sets one bit in mDirtyFlags and
 * asks for a rebind. executeBindings later takes and clears those bits under the lock and
 * refreshes only the views the changed values feed. Maker, product, rank text and image come from
 * the rank item alone. The heart drawable, icons and rank-text colors come from the view model
 * asked about that item, so they refresh when either of the two changes.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.extension.DataBindingHandler;

public class ItemGearRankingRankBindingImpl extends ItemGearRankingRankBinding  {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps IDs of views that have no bound expressions to their slots in the bindings array, so
     * mapBindings can still find them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // layoutRank goes to slot 9 and item_rankBody to slot 10, matching the casts passed to the
        // parent constructor.
        sViewsWithIds.put(R.id.layoutRank, 9);
        sViewsWithIds.put(R.id.item_rankBody, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 1; executeBindings attaches the open-URL listener to this layout, so a tap on the row
     * body fires it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ItemGearRankingRankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an 11-element array, slots 0 to 10, with the views
        // found; slot numbers are fixed by the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemGearRankingRankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the parent's constructor parameters; a swapped slot would fail
        // its cast or bind values to the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            );
        // Clears the tags the layout used to mark bound views once mapBindings has found them.
        this.itemRankHeart.setTag(null);
        this.itemRankIcon.setTag(null);
        this.itemRankImageUrl.setTag(null);
        this.itemRankMakerName.setTag(null);
        this.itemRankProductName.setTag(null);
        this.itemRankStatus.setTag(null);
        this.itemRankText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Links this binding to the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // Marks everything dirty so the first rebind fills every view even if no setter is ever
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the all-bit: it overlaps every mask executeBindings tests (0x15, 0x11,
                // 0x12, 0x18), so each view is rewritten.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including bits a setter added after the last executeBindings
            // cleared them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the layout's variable IDs: 33 rank item, 20 heart listener, 45 view model,
        // 31 open-URL listener. A value of the wrong type throws ClassCastException, and an
        // unknown ID returns false so the caller knows this layout lacks that variable.
        if (33 == variableId) {
            setRankItem((jp.co.fennevo.reserve.score.entity.api.GearRankingRankItem) variable);
        }
        else if (20 == variableId) {
            setHeartClickEvent((android.view.View.OnClickListener) variable);
        }
        else if (45 == variableId) {
            setViewModel((jp.co.fennevo.reserve.score.viewmodel.gear.ranking.GearRankingViewModel) variable);
        }
        else if (31 == variableId) {
            setOpenUrlEvent((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRankItem(@Nullable jp.co.fennevo.reserve.score.entity.api.GearRankingRankItem RankItem) {
        // Field first, then the bit: executeBindings reads the field only after taking the bits,
        // so it sees the new value. Bits are 0x1 rank item, 0x2 heart listener, 0x4 view model,
        // 0x8 open-URL listener.
        this.mRankItem = RankItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the variable changed, then schedules
        // executeBindings.
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setHeartClickEvent(@Nullable android.view.View.OnClickListener HeartClickEvent) {
        this.mHeartClickEvent = HeartClickEvent;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable jp.co.fennevo.reserve.score.viewmodel.gear.ranking.GearRankingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public void setOpenUrlEvent(@Nullable android.view.View.OnClickListener OpenUrlEvent) {
        this.mOpenUrlEvent = OpenUrlEvent;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is never a
        // field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a setter that runs during binding
        // adds fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.fennevo.reserve.score.entity.api.GearRankingRankItem rankItem = mRankItem;
        android.view.View.OnClickListener heartClickEvent = mHeartClickEvent;
        jp.co.fennevo.reserve.score.viewmodel.gear.ranking.GearRankingViewModel viewModel = mViewModel;
        android.view.View.OnClickListener openUrlEvent = mOpenUrlEvent;
        // 0x15 covers rank item, view model and the all-bit, the inputs of both blocks inside.
        if ((dirtyFlags & 0x15L) != 0) {


            // 0x11 means only the rank item or the all-bit; text and image depend on nothing else.
            if ((dirtyFlags & 0x11L) != 0) {

                    // read rankItem.makerName
                    java.lang.String rankItemMakerName = null;
                    // read String.valueOf(rankItem.rank)+"位"
                    java.lang.String rankItemRankStringValueOfRankItemRankPlaceName = null;
                    // read rankItem.imageUrl
                    java.lang.String rankItemImageUrl = null;
                    // read rankItem.rank
                    int rankItemRank = 0;
                    // read rankItem.productName
                    java.lang.String rankItemProductName = null;

                    // A null item leaves the texts and the URL null and the rank at 0, so the rank
                    // text reads "0位". For rank 3, String.valueOf gives "3", and the text becomes
                    // "3位".
                    if (rankItem != null) {
                        // read rankItem.makerName
                        rankItemMakerName = rankItem.getMakerName();
                        // read rankItem.rank
                        rankItemRank = rankItem.getRank();
                        // read rankItem.imageUrl
                        rankItemImageUrl = rankItem.getImageUrl();
                        // read rankItem.productName
                        rankItemProductName = rankItem.getProductName();
                    }


                    // read String.valueOf(rankItem.rank)
                    java.lang.String rankItemRankStringValueOfRank = java.lang.String.valueOf(rankItemRank);
                    // read String.valueOf(rankItem.rank)+"位"
                    rankItemRankStringValueOfRankItemRankPlaceName = rankItemRankStringValueOfRank + "位";

                // Passes the image URL, null when the item is absent, to
                // DataBindingHandler.imageURI for the image view.
                DataBindingHandler.imageURI(this.itemRankImageUrl, rankItemImageUrl);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemRankMakerName, rankItemMakerName);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemRankProductName, rankItemProductName);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemRankText, rankItemRankStringValueOfRankItemRankPlaceName);
            }
            // Every view-model call takes the rank item, so a change to either the item or the
            // view model redoes this block.
            if ((dirtyFlags & 0x15L) != 0) {


                    // read viewModel.isAlreadyBookmark(rankItem)
                    boolean viewModelIsAlreadyBookmarkRankItem = false;
                    // read viewModel.getRankTextColor(rankItem)
                    int viewModelGetRankTextColorRankItem = 0;
                    // read viewModel.getRankIcon(rankItem)
                    int viewModelGetRankIconRankItem = 0;
                    // read viewModel.getStatusIcon(rankItem)
                    int viewModelGetStatusIconRankItem = 0;
                    // read viewModel.getRankStatusBackgroundResource(rankItem)
                    int viewModelGetRankStatusBackgroundResourceRankItem = 0;

                    // With a null view model the bookmark flag stays false, which shows the
                    // heart-off drawable. The resource IDs and the color stay 0, so
                    // setBackgroundResource(0) removes the background and the text color becomes
                    // fully transparent.
                    if (viewModel != null) {
                        // read viewModel.getRankTextColor(rankItem)
                        viewModelGetRankTextColorRankItem = viewModel.getRankTextColor(rankItem);
                        // read viewModel.getRankIcon(rankItem)
                        viewModelGetRankIconRankItem = viewModel.getRankIcon(rankItem);
                        // read viewModel.isAlreadyBookmark(rankItem)
                        viewModelIsAlreadyBookmarkRankItem = viewModel.isAlreadyBookmark(rankItem);
                        // read viewModel.getStatusIcon(rankItem)
                        viewModelGetStatusIconRankItem = viewModel.getStatusIcon(rankItem);
                        // read viewModel.getRankStatusBackgroundResource(rankItem)
                        viewModelGetRankStatusBackgroundResourceRankItem = viewModel.getRankStatusBackgroundResource(rankItem);
                    }
                    if((dirtyFlags & 0x15L) != 0) {
                        if(viewModelIsAlreadyBookmarkRankItem) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }


                    // read viewModel.isAlreadyBookmark(rankItem) ? R.drawable.btn_heart_on : R.drawable.btn_heart_off
                    int viewModelIsAlreadyBookmarkRankItemItemRankHeartAndroidDrawableBtnHeartOnItemRankHeartAndroidDrawableBtnHeartOff = 0;

                    // Chooses the heart drawable, for example btn_heart_on for a bookmarked item
                    // and btn_heart_off otherwise.
                    viewModelIsAlreadyBookmarkRankItemItemRankHeartAndroidDrawableBtnHeartOnItemRankHeartAndroidDrawableBtnHeartOff = ((viewModelIsAlreadyBookmarkRankItem) ? (R.drawable.btn_heart_on) : (R.drawable.btn_heart_off));
                    // read AppCompatResources.getDrawable(itemRankHeart.getContext(), viewModel.isAlreadyBookmark(rankItem) ? R.drawable.btn_heart_on : R.drawable.btn_heart_off)
                    android.graphics.drawable.Drawable drawableItemRankHeartContextViewModelIsAlreadyBookmarkRankItemItemRankHeartAndroidDrawableBtnHeartOnItemRankHeartAndroidDrawableBtnHeartOff = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.itemRankHeart.getContext(), viewModelIsAlreadyBookmarkRankItemItemRankHeartAndroidDrawableBtnHeartOnItemRankHeartAndroidDrawableBtnHeartOff);

                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.itemRankHeart, drawableItemRankHeartContextViewModelIsAlreadyBookmarkRankItemItemRankHeartAndroidDrawableBtnHeartOnItemRankHeartAndroidDrawableBtnHeartOff);
                this.itemRankIcon.setImageResource(viewModelGetRankIconRankItem);
                this.itemRankStatus.setImageResource(viewModelGetStatusIconRankItem);
                this.itemRankText.setBackgroundResource(viewModelGetRankStatusBackgroundResourceRankItem);
                this.itemRankText.setTextColor(viewModelGetRankTextColorRankItem);
            }
        }
        // 0x12: heart listener changed or all-bit; a null listener is passed through as-is.
        if ((dirtyFlags & 0x12L) != 0) {

            this.itemRankHeart.setOnClickListener(heartClickEvent);
        }
        // 0x18: open-URL listener changed or all-bit; it goes on the slot-1 ConstraintLayout.
        if ((dirtyFlags & 0x18L) != 0) {

            this.mboundView1.setOnClickListener(openUrlEvent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
