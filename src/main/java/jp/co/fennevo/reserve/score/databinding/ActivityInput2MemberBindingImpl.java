/*
 * Binds the views of the two-member input layout to typed references and tracks whether a rebind
 * is pending. The public constructor walks the view tree once through mapBindings, guided by the
 * static id table. The private constructor then passes the found views to the superclass in that
 * class's parameter order. Because no variables or observable fields are bound, a rebind pass only
 * clears the dirty flag: invalidateAll sets it, hasPendingBindings reads it, and executeBindings
 * resets it to zero.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.fennevo.reserve.score.R;

public class ActivityInput2MemberBindingImpl extends ActivityInput2MemberBinding {

    /**
     * Null because the layout includes no other layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root
     * FrameLayout, which is why the numbering starts at 1.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.normal_area, 1);
        sViewsWithIds.put(R.id.userLeftBorder, 2);
        sViewsWithIds.put(R.id.layoutMember0, 3);
        sViewsWithIds.put(R.id.editTextMember0, 4);
        sViewsWithIds.put(R.id.ll_hdcp0, 5);
        sViewsWithIds.put(R.id.spinnerUserHdcpSelector, 6);
        sViewsWithIds.put(R.id.txtCompeUserHdcp, 7);
        sViewsWithIds.put(R.id.friend_list_input2_button, 8);
        sViewsWithIds.put(R.id.firstMemberLeftBorder, 9);
        sViewsWithIds.put(R.id.editTextMember1, 10);
        sViewsWithIds.put(R.id.hdcp_icon_x_mem1, 11);
        sViewsWithIds.put(R.id.ll_hdcp1, 12);
        sViewsWithIds.put(R.id.spinnerMember1HdcpSelector, 13);
        sViewsWithIds.put(R.id.txtCompeMember1Hdcp, 14);
        sViewsWithIds.put(R.id.secondMemberLeftBorder, 15);
        sViewsWithIds.put(R.id.editTextMember2, 16);
        sViewsWithIds.put(R.id.hdcp_icon_x_mem2, 17);
        sViewsWithIds.put(R.id.ll_hdcp2, 18);
        sViewsWithIds.put(R.id.spinnerMember2HdcpSelector, 19);
        sViewsWithIds.put(R.id.txtCompeMember2Hdcp, 20);
        sViewsWithIds.put(R.id.thirdMemberLeftBorder, 21);
        sViewsWithIds.put(R.id.editTextMember3, 22);
        sViewsWithIds.put(R.id.hdcp_icon_x_mem3, 23);
        sViewsWithIds.put(R.id.ll_hdcp3, 24);
        sViewsWithIds.put(R.id.spinnerMember3HdcpSelector, 25);
        sViewsWithIds.put(R.id.txtCompeMember3Hdcp, 26);
        // Slots 27 and 28 are the highest, so the array size passed to mapBindings must be at
        // least 29.
        sViewsWithIds.put(R.id.tutorial, 27);
        sViewsWithIds.put(R.id.imv_tutorial, 28);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityInput2MemberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 29 covers slot 0 for the root and slots 1 to 28 from the id table; a smaller size
        // would leave the later views out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityInput2MemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are taken out of id-table order to match the superclass parameter order: slot 4
        // (editTextMember0) goes first and slot 2 (userLeftBorder) last. A wrong slot would hand
        // over the wrong view or fail with ClassCastException. The 0 is the number of locally
        // observed fields.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[22]
            , (android.view.View) bindings[9]
            , (android.widget.Button) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[15]
            , (jp.co.fennevo.reserve.score.presentation.common.customview.CustomSpinner) bindings[13]
            , (jp.co.fennevo.reserve.score.presentation.common.customview.CustomSpinner) bindings[19]
            , (jp.co.fennevo.reserve.score.presentation.common.customview.CustomSpinner) bindings[25]
            , (jp.co.fennevo.reserve.score.presentation.common.customview.CustomSpinner) bindings[6]
            , (android.view.View) bindings[21]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the layout tag left on the root view once its views have been mapped.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can return it later.
        setRootTag(root);
        // Runs last, after every field is assigned, so the first rebind pass is scheduled on a
        // fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags rather than OR-ing a bit in, so the initial all-ones value
                // becomes 0x1; either value is nonzero, so hasPendingBindings reports true.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings, and is called only after the lock is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, for example 0x1 after invalidateAll; after
            // executeBindings the value is 0 and this returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass, because the layout has no binding expressions to
        // evaluate.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
