/*
 * Copies the name from a MemberListData into the member row's friendListName text view.
 * setMemberData stores the data, sets dirty bit 0x1 and requests a rebind; executeBindings then
 * reads getName() and sets the text. Nothing on MemberListData is observed, so a later change to
 * the same object's name shows only after setMemberData or invalidateAll runs again.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.model.MemberListData;

public class LayoutSelectMemberItemBindingImpl extends LayoutSelectMemberItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The row container and the index text view have ids but no expressions, so they get slots
        // 2 and 3 after the root (0) and friendListName (1); mapBindings is therefore sized 4.
        sViewsWithIds.put(R.id.friend_list_item_rl, 2);
        sViewsWithIds.put(R.id.friend_list_img_index, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public LayoutSelectMemberItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutSelectMemberItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is friendListImgIndex, 2 is friendListItemRl and 1 is friendListName, matching
        // the id table above.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Only friendListName was found by binding tag, so only its tag and the root's are
        // cleared.
        this.friendListName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone is enough to run the pass, since executeBindings tests the mask 0x3.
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
        // Variable id 27 routes to setMemberData; any other id returns false.
        if (27 == variableId) {
            setMemberData((MemberListData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMemberData(@Nullable MemberListData MemberData) {
        this.mMemberData = MemberData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field because no LiveData or observable was registered (local
        // field count 0).
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MemberListData memberData = mMemberData;
        java.lang.String memberDataGetName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null member leaves the name null, and that null is passed on to the text
                // adapter.
                if (memberData != null) {
                    // read MemberData.name
                    memberDataGetName = memberData.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.friendListName, memberDataGetName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): MemberData
        flag 1 (0x2L): null
    flag mapping end*/
}
