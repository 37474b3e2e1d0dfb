/*
 * Concrete binding for the handicap members layout that only finds views. It declares no
 * variables, no included layouts and no observed fields, so it never changes what the views show.
 * The constructor maps 14 slots, passes them to the base class and calls invalidateAll; after
 * that, executeBindings only clears the single dirty flag.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityCompeHandicapMembersBindingImpl extends ActivityCompeHandicapMembersBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so every view except the root is found through the id
        // map.
        sIncludes = null;
        // Ids map to slots 1 to 13, and slot 0 is the root LinearLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.headerView, 1);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.compe_hdcp_header_for_select, 2);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.compe_hdcp_header, 3);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.compe_hdcp_lock_button, 4);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.pick_player_tv_total, 5);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.tv_TitleHdcp, 6);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.compe_hdcp_lock_icon, 7);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.select_compe_member_rv, 8);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.member_select, 9);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.handicap_save, 10);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.member_delete, 11);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.compe_detail_ll_delete_compe_textview, 12);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.compe_hdcp_ch_menu, 13);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCompeHandicapMembersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root plus the 13 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityCompeHandicapMembersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, matching onFieldChange, which has no ids to handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.Button) bindings[10]
            , (jp.co.fennevo.reserve.score.presentation.common.customview.HeaderView) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.Button) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once it has been found; setRootTag then links the root view to
        // this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag 0x1 stands for a full refresh, because there is nothing else to
                // track.
                mDirtyFlags = 0x1L;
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
        // The layout declares no variables, so no id is acted on and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // A pass only resets the flags, which makes hasPendingBindings return false
            // afterwards; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
