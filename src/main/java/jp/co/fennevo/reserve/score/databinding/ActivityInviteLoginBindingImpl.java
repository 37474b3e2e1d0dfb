/*
 * Concrete binding for the invite and login layout. It maps sixteen views by id into slots 1 to
 * 16, hands them to the superclass and keeps the root ConstraintLayout from slot 0. There are no
 * variables or expressions, so setVariable, onFieldChange and executeBindings only report fixed
 * results or clear the dirty flag.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.fennevo.reserve.score.R;

public class ActivityInviteLoginBindingImpl extends ActivityInviteLoginBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view the superclass needs is reached through this id map, one slot per id, from
        // loginVideoView at 1 to btnSkip at 16.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loginVideoView, 1);
        sViewsWithIds.put(R.id.scorer, 2);
        sViewsWithIds.put(R.id.screen, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
        sViewsWithIds.put(R.id.page_circle_area, 5);
        sViewsWithIds.put(R.id.page_circle_1, 6);
        sViewsWithIds.put(R.id.page_circle_2, 7);
        sViewsWithIds.put(R.id.page_circle_3, 8);
        sViewsWithIds.put(R.id.loginButtons, 9);
        sViewsWithIds.put(R.id.btnGoogleLogin, 10);
        sViewsWithIds.put(R.id.btnLineLogin, 11);
        sViewsWithIds.put(R.id.btnYahooLogin, 12);
        sViewsWithIds.put(R.id.btnFbLogin, 13);
        sViewsWithIds.put(R.id.btnSpace, 14);
        sViewsWithIds.put(R.id.btnLogin, 15);
        sViewsWithIds.put(R.id.btnSkip, 16);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityInviteLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 17 covers slot 0 for the root plus slots 1 through 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityInviteLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order follows the superclass parameter order, not the slot numbers. For
        // example, btnFbLogin comes first and is read from slot 13, btnGoogleLogin from slot 10.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[16]
            , (android.widget.Space) bindings[14]
            , (android.widget.Button) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.VideoView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (jp.co.fennevo.reserve.score.presentation.common.customview.scoreup.loop_library.LoopViewPager) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flag 0x1 so hasPendingBindings returns true until the first executeBindings clears
        // it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returns true for any id and discards the value, since no field exists to hold one.
        boolean variableSet = true;
            return variableSet;
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass, because no expressions are evaluated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
