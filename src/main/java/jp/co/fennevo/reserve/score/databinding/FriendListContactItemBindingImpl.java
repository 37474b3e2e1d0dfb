/*
 * Binds one friend-list row, driving its check box state, name text and name colour from a
 * FriendListInfo supplied through setFriendListInfo or setVariable. Each setter records a bit in
 * mDirtyFlags and asks the library for a rebind. executeBindings later reads and clears those bits
 * under the instance lock and pushes the values to the views. The constructor ends with
 * invalidateAll, so the first pass runs even if no item is ever set.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.entity.api.FriendListInfo;

public class FriendListContactItemBindingImpl extends FriendListContactItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The root and the two tagged views fill slots 0 to 2 of the bindings array, and
        // friend_list_item_layout is located by id into slot 3, which is why mapBindings is asked
        // for 4 slots.
        sViewsWithIds.put(R.id.friend_list_item_layout, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FriendListContactItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FriendListContactItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the slot numbers: slot 1 is the check box, slot 3 the item layout
        // and slot 2 the name text. The leading 0 means no observable fields are tracked, which
        // matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[1]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[2]
            );
        // Clearing these tags removes the markers the layout placed for mapBindings, once the
        // views have been collected.
        this.friendListCheckBox.setTag(null);
        this.friendListName.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x2 marks a full refresh and also replaces the
                // all-ones start value; executeBindings tests the 0x3 mask, so either bit triggers
                // an update.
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
        if (12 == variableId) {
            setFriendListInfo((FriendListInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFriendListInfo(@Nullable FriendListInfo FriendListInfo) {
        // The field is assigned before the flag is raised, so the rebind requested below reads the
        // new item.
        this.mFriendListInfo = FriendListInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing under the lock means a setter that runs while views are being
        // updated leaves its bit set for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean friendListInfoIsChecked = false;
        java.lang.String friendListInfoFriendName1 = null;
        FriendListInfo friendListInfo = mFriendListInfo;
        java.lang.String friendListInfoFullName = null;
        java.lang.String friendListInfoFriendName2 = null;
        int friendListNameTextColor = 0;

        // Example: with isChecked true and names "ab" and " cd ", the box is ticked, the trimmed
        // text is "ab cd" and the colour is setting_friend_list_color_selected. With no item set,
        // the box is unchecked and the colour is black.
        if ((dirtyFlags & 0x3L) != 0) {
            if (friendListInfo != null) {
                // read friendListInfo.isChecked
                friendListInfoIsChecked = friendListInfo.isChecked;
                // read friendListInfo.friendName1
                friendListInfoFriendName1 = friendListInfo.friendName1;
                // read friendListInfo.friendName2
                friendListInfoFriendName2 = friendListInfo.friendName2;
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(friendListInfoIsChecked) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read friendListInfo.isChecked ? @color/setting_friend_list_color_selected : @color/black
                friendListNameTextColor = getColorFromResource(friendListName, (friendListInfoIsChecked) ? R.color.setting_friend_list_color_selected : R.color.black);
                // read friendListInfo.friendName1 + friendListInfo.friendName2
                friendListInfoFullName = friendListInfoFriendName1 + friendListInfoFriendName2;
                // read (friendListInfo.friendName1 + friendListInfo.friendName2).trim()
                friendListInfoFullName = (friendListInfoFullName)!= null?friendListInfoFullName.trim():null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.friendListCheckBox, friendListInfoIsChecked);
            TextViewBindingAdapter.setText(this.friendListName, friendListInfoFullName);
            this.friendListName.setTextColor(friendListNameTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): friendListInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
