/*
 * Fills one section_item row from a GearSale. setGearSale stores the item, sets dirty bit 0x1 and
 * asks for a rebind. invalidateAll sets bit 0x2 instead. executeBindings copies and clears the
 * flags under the instance lock. If either bit is set, it writes the arrow background, image URL,
 * formatted date, title, text colours and new-label visibility. Whether the item is unread,
 * meaning isRead == 0, picks grey styling over blue and black-white styling. There are no observed
 * fields, so onFieldChange never reports a change.
 */
package jp.co.fennevo.reserve.score.databinding;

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
import jp.co.fennevo.reserve.score.extension.DataBindingHandler;
import jp.co.fennevo.reserve.score.utils.DateTimeUtils;

public class SectionItemBindingImpl extends SectionItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // layoutItemGearNew has an id but no expression, so it takes slot 6, after the bound views
        // in slots 0 to 5.
        sViewsWithIds.put(R.id.layoutItemGearNew, 6);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    /**
     * Starts all ones, but the constructor's invalidateAll brings it to 0x2. Every read and write
     * happens under the instance lock.
     */
    private long mDirtyFlags = -1L;

    public SectionItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array: slots 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SectionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the arrow, 6 the layout, 3 the date, 4 the new label and 5 the title, matching
        // the base constructor's order.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (RelativeLayout) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        this.imgArrow.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.txvDate.setTag(null);
        this.txvNew.setTag(null);
        this.txvParams.setTag(null);
        setRootTag(root);
        // Marks the row dirty so the first pass writes every view, even before any GearSale is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside executeBindings' 0x3 mask, so a full invalidation rewrites every
                // view.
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
        // Only id 16 is accepted. A non-null value of any other type makes the cast throw.
        if (16 == variableId) {
            setGearSale((jp.co.fennevo.reserve.score.entity.dto.GearSale) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGearSale(@Nullable jp.co.fennevo.reserve.score.entity.dto.GearSale GearSale) {
        this.mGearSale = GearSale;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 16 that setVariable checks.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so every id falls through and returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a setGearSale during this pass sets a fresh bit and
            // schedules another pass.
            mDirtyFlags = 0;
        }
        jp.co.fennevo.reserve.score.entity.dto.GearSale gearSale = mGearSale;

        if ((dirtyFlags & 0x3L) != 0) {
            String gearSaleUpdated = null;
            String gearSaleTitle = null;
            String gearSaleImageUrl = null;
            boolean gearSaleNotRead = false;
            int gearSaleIsNew = 0;
            // A null item leaves texts null, notRead false and isNew 0: blue arrow, black-white
            // text and a hidden label. For example, isRead 0 gives a grey arrow and gray text.
            // isRead 1 with isNew 1 shows the label.
            if (gearSale != null) {
                gearSaleUpdated = gearSale.updated;
                gearSaleTitle = gearSale.title;
                gearSaleImageUrl = gearSale.imageUrl;
                gearSaleNotRead = gearSale.isRead == 0;
                gearSaleIsNew = gearSale.isNew;
            }
            // The date goes through formatYYYYMMDDE2 even when it is null.
            gearSaleUpdated = DateTimeUtils.formatYYYYMMDDE2(gearSaleUpdated);
            // The new label shows only for an item with isRead != 0 and isNew != 0.
            int txvNewVisibility = (!gearSaleNotRead && gearSaleIsNew != 0) ? View.VISIBLE : View.GONE;
            ViewBindingAdapter.setBackground(this.imgArrow, gearSaleNotRead ? AppCompatResources.getDrawable(imgArrow.getContext(), R.drawable.icn_arrow_r_grey) : AppCompatResources.getDrawable(imgArrow.getContext(), R.drawable.icn_arrow_r_blue));
            // The URL may be null when no item is set.
            DataBindingHandler.imageURI(this.mboundView1, gearSaleImageUrl);
            TextViewBindingAdapter.setText(this.txvDate, gearSaleUpdated);
            this.txvDate.setTextColor(gearSaleNotRead ? getColorFromResource(txvDate, R.color.gray) : getColorFromResource(txvDate, R.color.color_state_black_white));
            this.txvNew.setVisibility(txvNewVisibility);
            TextViewBindingAdapter.setText(this.txvParams, gearSaleTitle);
            this.txvParams.setTextColor(gearSaleNotRead ? getColorFromResource(txvParams, R.color.gray) : getColorFromResource(txvParams, R.color.color_state_black_white));
        }
    }
}
