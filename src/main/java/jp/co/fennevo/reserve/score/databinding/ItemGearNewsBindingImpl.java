/*
 * Concrete binding for item_gear_news that turns one GearNews into the row's text, colors, arrow
 * background, picture and new-label visibility. setGearNews and invalidateAll set bits in a mask
 * under the object lock and request a rebind. executeBindings takes and clears the mask, derives
 * every value from the item, then writes all the views together. Bit 0x1 marks a new item and 0x2
 * a full refresh; the higher bits only record, within one pass, which branch was taken.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.entity.dto.GearNews;
import jp.co.fennevo.reserve.score.extension.DataBindingHandler;
import jp.co.fennevo.reserve.score.utils.DateTimeUtils;

public class ItemGearNewsBindingImpl extends ItemGearNewsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only this view is located by id, at slot 6. Slots 0 to 5 come from tags, which is why
        // the array has 7 entries and why this view's tag is not cleared below.
        sViewsWithIds.put(R.id.layoutItemGearNew, 6);
    }

    public ItemGearNewsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemGearNewsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: root LinearLayout at 0, picture at 1, title at 2, date at 3, new label at 4
        // and arrow at 5.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[0]
            , (RelativeLayout) bindings[6]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        this.imgArrow.setTag(null);
        this.itemNotificationRlRootview.setTag(null);
        this.notificationIvPicture.setTag(null);
        this.txvDate.setTag(null);
        this.txvNew.setTag(null);
        this.txvParams.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone triggers every write, because each view update tests the mask 0x3.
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
        // The id matches the one setGearNews announces. Any other id is reported as unhandled with
        // false.
        if (15 == variableId) {
            setGearNews((GearNews) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGearNews(@Nullable GearNews GearNews) {
        this.mGearNews = GearNews;
        // The bit is set under the same lock executeBindings uses to read and reset the mask, so
        // the change cannot be wiped between those two steps.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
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
            mDirtyFlags = 0;
        }
        // The item is read once at the start, so a setter call made while this pass runs takes
        // effect in the next pass.
        GearNews gearNews = mGearNews;
        String updatedValue = null;
        String gearNewsTitle = null;
        String gearNewsImageUrl = null;
        boolean gearNewsNotRead = false;
        int txvParamsTextColor = 0;
        int txvDateTextColor = 0;
        Drawable imgArrowBackground = null;
        int txvNewVisibility = View.VISIBLE;

        // Everything below is derived only when the item changed or a full refresh is due. The
        // extra bits OR-ed in here live only in the local copy and are never stored back.
        if ((dirtyFlags & 0x3L) != 0) {
                int gearNewsIsRead = 0;
                if (gearNews != null) {
                    updatedValue = gearNews.updated;
                    gearNewsTitle = gearNews.title;
                    // With a null item, isRead stays 0, so the row takes the unread styling, and
                    // the title and image URL stay null.
                    gearNewsIsRead = gearNews.isRead;
                    gearNewsImageUrl = gearNews.imageUrl;
                }
                updatedValue = DateTimeUtils.formatYYYYMMDDE2(updatedValue);
                // An isRead of 0 means unread; any other value, including a negative one, counts
                // as read.
                gearNewsNotRead = gearNewsIsRead == 0;
            // flag 0x400 is only set when the isNew state has to be evaluated
            if (gearNewsNotRead) {
                    dirtyFlags |= 0xa28L;
            } else {
                    // 0x514 includes 0x400 and 0xa28 does not, so only read items go on to the
                    // isNew check below.
                    dirtyFlags |= 0x514L;
            }
                // Unread items get gray text and the grey arrow; read items get the black-white
                // color state and the blue arrow.
                txvParamsTextColor = gearNewsNotRead ? getColorFromResource(txvParams, R.color.gray) : getColorFromResource(txvParams, R.color.color_state_black_white);
                txvDateTextColor = gearNewsNotRead ? getColorFromResource(txvDate, R.color.gray) : getColorFromResource(txvDate, R.color.color_state_black_white);
                imgArrowBackground = gearNewsNotRead ? AppCompatResources.getDrawable(imgArrow.getContext(), R.drawable.icn_arrow_r_grey) : AppCompatResources.getDrawable(imgArrow.getContext(), R.drawable.icn_arrow_r_blue);
        }
        if ((dirtyFlags & 0x400L) != 0) {
                // A null item counts as not new.
                int gearNewsIsNew = (gearNews != null) ? gearNews.isNew : 0;
            if (gearNewsIsNew == 0) {
                    dirtyFlags |= 0x80L;
                    txvNewVisibility = View.GONE;
            } else {
                    dirtyFlags |= 0x40L;
            }
        }
        // The label ends up visible only for a read item whose isNew is nonzero. isRead 1 with
        // isNew 1 stays VISIBLE; isRead 1 with isNew 0 is hidden by the check above; isRead 0 is
        // hidden here.
        if ((dirtyFlags & 0x3L) != 0) {
            if (gearNewsNotRead) {
                txvNewVisibility = View.GONE;
            }
        } else {
            txvNewVisibility = View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setBackground(this.imgArrow, imgArrowBackground);
            // Hands the image URL, which may be null, to DataBindingHandler.imageURI for the
            // picture view.
            DataBindingHandler.imageURI(this.notificationIvPicture, gearNewsImageUrl);
            // The date text is the item's updated value after it passes through
            // DateTimeUtils.formatYYYYMMDDE2.
            TextViewBindingAdapter.setText(this.txvDate, updatedValue);
            this.txvDate.setTextColor(txvDateTextColor);
            this.txvNew.setVisibility(txvNewVisibility);
            TextViewBindingAdapter.setText(this.txvParams, gearNewsTitle);
            this.txvParams.setTextColor(txvParamsTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
