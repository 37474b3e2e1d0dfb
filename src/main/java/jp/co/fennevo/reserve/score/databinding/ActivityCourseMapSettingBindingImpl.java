/*
 * Maps the views of a layout with a RelativeLayout root to typed fields through AndroidX data
 * binding. The layout has fifteen id-tagged views, among them four CustomSpinner dropdowns,
 * several LinearLayout sections, a footer and a header. Unlike a layout with a separate private
 * root field, this class passes slot 0 straight to the parent constructor together with the
 * fifteen other views, and reaches the root through the parent's activityRoot field. No variables
 * or observables are bound, so the dirty flag only records that a bind pass is pending.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.presentation.common.customview.CustomSpinner;
import jp.co.fennevo.reserve.score.presentation.common.customview.HeaderView;

public class ActivityCourseMapSettingBindingImpl extends ActivityCourseMapSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Fifteen ids take slots 1 to 15 in this order. For example, R.id.button9HoleAdded maps to
        // 2, and the constructor casts bindings[2] to CustomSpinner.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backCourseLayout, 1);
        sViewsWithIds.put(R.id.button9HoleAdded, 2);
        sViewsWithIds.put(R.id.button9HoleBackChange, 3);
        sViewsWithIds.put(R.id.button9HoleFrontChange, 4);
        sViewsWithIds.put(R.id.buttonCourseMapSettingDone, 5);
        sViewsWithIds.put(R.id.buttonCourseMapSettingDoneText, 6);
        sViewsWithIds.put(R.id.buttonInput2TeeChange, 7);
        sViewsWithIds.put(R.id.extraCourseLayout, 8);
        sViewsWithIds.put(R.id.footer, 9);
        sViewsWithIds.put(R.id.header, 10);
        sViewsWithIds.put(R.id.headerView, 11);
        sViewsWithIds.put(R.id.input2_back_icon, 12);
        sViewsWithIds.put(R.id.input2_detail_btn, 13);
        sViewsWithIds.put(R.id.teeLayout, 14);
        // The highest index, 15, sets the minimum array size used by mapBindings in the public
        // constructor.
        sViewsWithIds.put(R.id.textViewInput2GolfCourseName, 15);
    }

    /**
     * Starts at -1L, so all bits read as dirty until invalidateAll sets 0x1L.
     */
    private long mDirtyFlags = -1L;

    public ActivityCourseMapSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots = root at 0 plus the fifteen id slots 1 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityCourseMapSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the parent constructor's parameter order exactly. Slot 0, the
        // RelativeLayout root, comes first, followed by slots 1 to 15 in ascending order.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (LinearLayout) bindings[1]
            , (CustomSpinner) bindings[2]
            , (CustomSpinner) bindings[3]
            , (CustomSpinner) bindings[4]
            , (RelativeLayout) bindings[5]
            , (TextView) bindings[6]
            , (CustomSpinner) bindings[7]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[10]
            , (HeaderView) bindings[11]
            , (ImageView) bindings[12]
            , (ImageButton) bindings[13]
            , (LinearLayout) bindings[14]
            , (TextView) bindings[15]
            );
        // Clears the tag on the root through the parent's activityRoot field, since this class
        // keeps no separate root reference.
        this.activityRoot.setTag(null);
        // Attaches this binding to the root view so it can be retrieved from that view.
        setRootTag(root);
        // Requests the first bind pass as the constructor's last step.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Under the lock, the flags collapse to the single bit 0x1L. The rebind request is then
        // made after the lock is released.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // A non-zero value, such as the initial -1L or 0x1L after invalidateAll, means a bind pass
        // is still pending.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and zeroes the flags in one locked block. With no expressions to evaluate, no view
        // is updated.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
