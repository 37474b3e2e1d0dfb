/*
 * Implements the club row binding: setClubItem stores the item, sets bit 0x1 of the dirty mask,
 * notifies property 5 and requests a rebind. executeBindings takes and clears the mask, reads the
 * item's status and cb_name, picks the club_item_on drawable for status 1 and club_item_off
 * otherwise, and applies the background and label. invalidateAll sets bit 0x2, which forces the
 * same updates.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.entity.dto.ClubItem;

public class ItemSettingClubBindingImpl extends ItemSettingClubBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // item_setting_club_v_deliver has an id but no binding expression, so it is mapped by id
        // into slot 3 instead of being found by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_setting_club_v_deliver, 3);
    }
    /**
     * Root LinearLayout from slot 0; in this class only its tag is touched.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * -1L marks both bits, so the first bind applies the item even if setClubItem was never
     * called.
     */
    private long mDirtyFlags = -1L;

    public ItemSettingClubBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are mapped: 0 root, 1 label, 2 button, 3 the id-mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSettingClubBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[2]
            , (View) bindings[3]
            , (TextView) bindings[1]
            );
        this.buttonCheckOnClub.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewSettingClub.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 5 is handled; other ids return false, and a value that is not a ClubItem fails
        // the cast.
        if (5 == variableId) {
            setClubItem((ClubItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClubItem(@Nullable ClubItem ClubItem) {
        this.mClubItem = ClubItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int clubItemStatus = 0;
        Drawable buttonCheckOnClubGetContextClubItemStatusEqualsJavaLangObjectNullCompatJavaLangIntegerDrawableClubItemOffDrawableClubItemOn = null;
        String clubItemCbName = null;
        ClubItem clubItem = mClubItem;
        boolean clubItemStatusEqualsEnumClubTypeON_1 = false;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null item leaves status 0 and the name null, so the button gets the off drawable.
            if (clubItem != null) {
                // read clubItem.status
                clubItemStatus = clubItem.status;
                // read clubItem.cb_name
                clubItemCbName = clubItem.cb_name;
            }


            // status 1 marks a club that is switched on
            clubItemStatusEqualsEnumClubTypeON_1 = (clubItemStatus) == 1;

            if ((dirtyFlags & 0x3L) != 0) {
                if(clubItemStatusEqualsEnumClubTypeON_1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


            // Example: status 1 selects R.drawable.club_item_on; status 0, 2 or any other value
            // selects R.drawable.club_item_off.
            int clubItemStatusEqualsEnumClubTypeON_1Buttonard0x1DrawableClubItemOnButtonard0x1DrawableClubItemOff = ((clubItemStatusEqualsEnumClubTypeON_1) ? (R.drawable.club_item_on) : (R.drawable.club_item_off));

            // The drawable is resolved with the button's own context, so theme attributes in it
            // resolve against that view.
            final android.content.Context context = this.buttonCheckOnClub.getContext();
            buttonCheckOnClubGetContextClubItemStatusEqualsJavaLangObjectNullCompatJavaLangIntegerDrawableClubItemOffDrawableClubItemOn = AppCompatResources.getDrawable(context, clubItemStatusEqualsEnumClubTypeON_1Buttonard0x1DrawableClubItemOnButtonard0x1DrawableClubItemOff);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Background and label are written together because both come from the same item; 0x3
            // matches a new item or a full refresh.
            ViewBindingAdapter.setBackground(this.buttonCheckOnClub, buttonCheckOnClubGetContextClubItemStatusEqualsJavaLangObjectNullCompatJavaLangIntegerDrawableClubItemOffDrawableClubItemOn);
            TextViewBindingAdapter.setText(this.textViewSettingClub, clubItemCbName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }
}
