/*
 * Binds the played-golf-course layout, whose root and first child are both ConstraintLayouts, to
 * the typed fields of its abstract parent. mapBindings fills nine slots: slots 0 and 1 hold the
 * two layouts, which are absent from the id table, and slots 2 to 8 hold the listed views. The
 * private constructor casts the slots into the parent's fields and the two private layouts, then
 * starts the dirty-flag cycle. That cycle only clears the flag.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.fennevo.reserve.score.R;

public class ActivityInput1SearchPlayedGolfCourseBindingImpl extends ActivityInput1SearchPlayedGolfCourseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids start at 2 because the root and child layouts occupy slots 0 and 1. The highest slot
        // is 8, so mapBindings is told 9.
        sViewsWithIds.put(R.id.footerList, 2);
        sViewsWithIds.put(R.id.headerView, 3);
        sViewsWithIds.put(R.id.duration, 4);
        sViewsWithIds.put(R.id.buttonTimeChangeStart, 5);
        sViewsWithIds.put(R.id.buttonTimeChangeEnd, 6);
        sViewsWithIds.put(R.id.border, 7);
        sViewsWithIds.put(R.id.input1_search_played_golf_course_rv, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout childLayout;

    public ActivityInput1SearchPlayedGolfCourseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityInput1SearchPlayedGolfCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match the table entry for that view. For example, border is the
        // first argument but reads slot 7, and footerList reads slot 2.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.view.View) bindings[2]
            , (jp.co.fennevo.reserve.score.presentation.common.customview.HeaderView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The child layout is kept only so its tag can be cleared like the root's.
        this.childLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.childLayout.setTag(null);
        setRootTag(root);
        // Narrows the flag from all bits set to bit 0 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 stays set until executeBindings runs, so hasPendingBindings reports true
                // in the meantime.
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
        // Accepts any variable id and stores nothing. The result is always true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the count passed up is 0, so there is never a
        // change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the entire binding pass; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
