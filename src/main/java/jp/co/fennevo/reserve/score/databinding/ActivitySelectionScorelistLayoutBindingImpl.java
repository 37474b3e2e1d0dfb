/*
 * Wires the score list selection layout to its abstract binding. A static table assigns seven view
 * ids to slots 1 to 7, and mapBindings fills an eight-slot array with the root in slot 0. The
 * private constructor casts the slots into the superclass fields and then marks the binding dirty.
 * No variables are stored and no fields are observed, so executeBindings only clears the dirty
 * flag.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.fennevo.reserve.score.R;

public class ActivitySelectionScorelistLayoutBindingImpl extends ActivitySelectionScorelistLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers must match the indexes cast in the private constructor. For example,
        // selection_scoreList_time_textview is in slot 1 and becomes
        // selectionScoreListTimeTextview.
        sViewsWithIds.put(R.id.selection_scoreList_time_textview, 1);
        sViewsWithIds.put(R.id.buttonAnalysisTimeChange, 2);
        sViewsWithIds.put(R.id.textAnalysisTimeChange, 3);
        sViewsWithIds.put(R.id.imageViewNextTime, 4);
        sViewsWithIds.put(R.id.buttonAnalysisGolfCourseChange, 5);
        sViewsWithIds.put(R.id.textAnalysisGolfCourseChange, 6);
        sViewsWithIds.put(R.id.imageViewNextGolfCourse, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySelectionScorelistLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 8 slots: root slot 0 plus the seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivitySelectionScorelistLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are listed in superclass parameter order, so slot 5 goes first to
        // buttonAnalysisGolfCourseChange.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag so that setRootTag can record this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ensures one pending rebind after construction.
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
        // Accepts every variableId and keeps nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions, so clearing the flag is the entire binding pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
