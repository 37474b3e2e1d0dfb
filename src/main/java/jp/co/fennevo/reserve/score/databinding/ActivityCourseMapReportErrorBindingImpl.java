/*
 * Concrete binding for the error report layout that only resolves views. The static id table
 * assigns each view a slot in the bindings array, and the private constructor casts every slot
 * into the parent's fields. The layout declares no variables and no observed fields, so the
 * dirty-flag cycle runs but executeBindings has nothing to write and only clears the flags.
 */
package jp.co.fennevo.reserve.score.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;

public class ActivityCourseMapReportErrorBindingImpl extends ActivityCourseMapReportErrorBinding {

    /**
     * No included layouts, so only tags and the id table below are used for mapping.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers here must agree with the indexes in the private constructor; slot 0 is the root
     * and has no entry.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main, 1);
        sViewsWithIds.put(R.id.headerView, 2);
        sViewsWithIds.put(R.id.golf_course_name, 3);
        sViewsWithIds.put(R.id.select_report_course_hole_container, 4);
        sViewsWithIds.put(R.id.target_hole_container, 5);
        sViewsWithIds.put(R.id.target_hole, 6);
        sViewsWithIds.put(R.id.target_course_name, 7);
        sViewsWithIds.put(R.id.select_hole_container, 8);
        sViewsWithIds.put(R.id.select_hole, 9);
        sViewsWithIds.put(R.id.course_container, 10);
        sViewsWithIds.put(R.id.diff_all, 11);
        sViewsWithIds.put(R.id.diff_else_map, 12);
        sViewsWithIds.put(R.id.diff_green, 13);
        sViewsWithIds.put(R.id.diff_hazard, 14);
        sViewsWithIds.put(R.id.diff_height_diff, 15);
        sViewsWithIds.put(R.id.diff_tee, 16);
        sViewsWithIds.put(R.id.diff_tee_not_enough, 17);
        sViewsWithIds.put(R.id.diff_distance, 18);
        sViewsWithIds.put(R.id.diff_gps, 19);
        sViewsWithIds.put(R.id.diff_par, 20);
        sViewsWithIds.put(R.id.diff_yard, 21);
        sViewsWithIds.put(R.id.diff_updated_course, 22);
        sViewsWithIds.put(R.id.diff_other, 23);
        sViewsWithIds.put(R.id.flow, 24);
        sViewsWithIds.put(R.id.send_button, 25);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, so the binding counts as pending until the first executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;

    public ActivityCourseMapReportErrorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The 26 slots hold indexes 0 to 25: the root plus the 25 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private ActivityCourseMapReportErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Zero observed local fields, so this class registers no LiveData or observable values.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[21]
                , (androidx.constraintlayout.helper.widget.Flow) bindings[24]
                , (android.widget.TextView) bindings[3]
                , (jp.co.fennevo.reserve.score.presentation.common.customview.HeaderView) bindings[2]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.Button) bindings[25]
                , (android.widget.TextView) bindings[7]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.LinearLayout) bindings[5]
        );
        // The root is kept separately and its tag cleared once mapping is done.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only one bit is used: invalidateAll marks the whole binding dirty and requests a
            // pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        // Nothing is observed, so every change report is declined and no rebind follows from it.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no bound expressions, a pass only resets the flags, which makes hasPendingBindings
        // return false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
