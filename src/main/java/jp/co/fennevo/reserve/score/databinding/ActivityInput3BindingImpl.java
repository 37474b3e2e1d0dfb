/*
 * Ties the views of one inflated layout to typed fields and tracks whether a rebind is pending. A
 * static table gives each view id a slot in a 44-entry array. The public constructor fills that
 * array with mapBindings and passes the views to the superclass in its parameter order. A single
 * long, mDirtyFlags, is set through invalidateAll during construction and cleared by
 * executeBindings. No variables or observed fields are bound, so executeBindings updates no views.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;

/**
 * Concrete binding for ActivityInput3Binding; its only state beyond the superclass fields is
 * mDirtyFlags.
 */
public class ActivityInput3BindingImpl extends ActivityInput3Binding {

    /**
     * Null here means mapBindings processes no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is left out of the table because mapBindings stores the root view there, and
        // every slot must stay below the 44 passed to mapBindings. Example: R.id.buttonClub10 maps
        // to slot 26, which the private constructor casts to Button and passes as the third button
        // argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlHeaderView, 1);
        sViewsWithIds.put(R.id.buttonMenuLeft, 2);
        sViewsWithIds.put(R.id.golfCourseName, 3);
        sViewsWithIds.put(R.id.courseName, 4);
        sViewsWithIds.put(R.id.buttonChangeInputMethod, 5);
        sViewsWithIds.put(R.id.scoreTab, 6);
        sViewsWithIds.put(R.id.scrollView, 7);
        sViewsWithIds.put(R.id.main_content, 8);
        sViewsWithIds.put(R.id.viewpagerInput3, 9);
        sViewsWithIds.put(R.id.footer_layout, 10);
        sViewsWithIds.put(R.id.buttonFairwayUp, 11);
        sViewsWithIds.put(R.id.buttonFairwayLeft, 12);
        sViewsWithIds.put(R.id.buttonFairwayFine, 13);
        sViewsWithIds.put(R.id.buttonFairwayRight, 14);
        sViewsWithIds.put(R.id.buttonFairwayDown, 15);
        sViewsWithIds.put(R.id.llExpandableView, 16);
        sViewsWithIds.put(R.id.buttonClub1, 17);
        sViewsWithIds.put(R.id.buttonClub2, 18);
        sViewsWithIds.put(R.id.buttonClub3, 19);
        sViewsWithIds.put(R.id.buttonClub4, 20);
        sViewsWithIds.put(R.id.buttonClub5, 21);
        sViewsWithIds.put(R.id.buttonClub6, 22);
        sViewsWithIds.put(R.id.buttonClub7, 23);
        sViewsWithIds.put(R.id.buttonClub8, 24);
        sViewsWithIds.put(R.id.buttonClub9, 25);
        sViewsWithIds.put(R.id.buttonClub10, 26);
        sViewsWithIds.put(R.id.buttonClub11, 27);
        sViewsWithIds.put(R.id.buttonClub12, 28);
        sViewsWithIds.put(R.id.buttonClub13, 29);
        sViewsWithIds.put(R.id.buttonClub14, 30);
        sViewsWithIds.put(R.id.fairwayOBPoint, 31);
        sViewsWithIds.put(R.id.buttonFairwayOBMinus, 32);
        sViewsWithIds.put(R.id.buttonFairwayOBPlus, 33);
        sViewsWithIds.put(R.id.fairwayBunkerPoint, 34);
        sViewsWithIds.put(R.id.buttonFairwayBunkerMinus, 35);
        sViewsWithIds.put(R.id.buttonFairwayBunkerPlus, 36);
        sViewsWithIds.put(R.id.fairwayPenaltyPoint, 37);
        sViewsWithIds.put(R.id.buttonFairwayPenaltyMinus, 38);
        sViewsWithIds.put(R.id.buttonFairwayPenaltyPlus, 39);
        sViewsWithIds.put(R.id.scorecard, 40);
        sViewsWithIds.put(R.id.leaderboard, 41);
        sViewsWithIds.put(R.id.gpsnavi, 42);
        sViewsWithIds.put(R.id.gpsnaviButtonArea, 43);
    }

    public ActivityInput3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns a 44-entry array indexed by the
        // slots above. Adding a view id with slot 44 or higher also requires raising this size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    private ActivityInput3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order, so
        // indices jump (17, 26, 27 …). Each cast must match the view type actually stored in that
        // slot, or construction throws ClassCastException. For example, slot 5 must hold an
        // ImageButton.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[26]
            , (android.widget.Button) bindings[27]
            , (android.widget.Button) bindings[28]
            , (android.widget.Button) bindings[29]
            , (android.widget.Button) bindings[30]
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[19]
            , (android.widget.Button) bindings[20]
            , (android.widget.Button) bindings[21]
            , (android.widget.Button) bindings[22]
            , (android.widget.Button) bindings[23]
            , (android.widget.Button) bindings[24]
            , (android.widget.Button) bindings[25]
            , (android.widget.ImageButton) bindings[35]
            , (android.widget.ImageButton) bindings[36]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[12]
            , (android.widget.ImageButton) bindings[32]
            , (android.widget.ImageButton) bindings[33]
            , (android.widget.ImageButton) bindings[38]
            , (android.widget.ImageButton) bindings[39]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[11]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[37]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[40]
            , (android.widget.ScrollView) bindings[7]
            , (jp.co.fennevo.reserve.score.presentation.common.customview.CustomViewPager) bindings[9]
            );
        // Clears the tag that the layout view carried while it was being inflated, then setRootTag
        // attaches this binding to root. invalidateAll runs last, once every field is assigned, so
        // a pending rebind sees a complete binding.
        this.input3Layout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only while holding this object's monitor, so a rebind
        // scheduled by requestRebind sees a consistent value.
        synchronized(this) {
                // Only bit 0 is used. Setting it marks the binding dirty until executeBindings
                // clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones initial value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId and stores nothing, because this binding holds no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a field change never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No views are written. Clearing the flags is all a rebind does, so hasPendingBindings
            // returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
