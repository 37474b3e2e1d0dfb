/*
 * Wires the score history layout into its binding. The root ConstraintLayout contains a
 * LinearLayout that includes the selection list layout, and ten further views are looked up by id.
 * The constructor maps the tree into a thirteen-slot array, passes each slot to the superclass in
 * field order, and marks everything dirty. No expression here depends on data: executeBindings
 * clears the dirty bits and forwards to the included binding, and a change event from that binding
 * only sets bit 0x1 to schedule another such pass.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;

public class ActivityScoreHistoryBindingImpl extends ActivityScoreHistoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots: 0 is the root, 1 the LinearLayout that includes the selection layout
        // into slot 2, and 3 to 12 the views with ids below.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"activity_selection_scorelist_layout"},
            new int[] {2},
            new int[] {R.layout.activity_selection_scorelist_layout});
        // Each id maps to the slot the private constructor casts, for example R.id.sync to 8,
        // which becomes the Button passed as sync.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerView, 3);
        sViewsWithIds.put(R.id.syncLabel, 4);
        sViewsWithIds.put(R.id.notSyncedNum, 5);
        sViewsWithIds.put(R.id.numProgress, 6);
        sViewsWithIds.put(R.id.unit, 7);
        sViewsWithIds.put(R.id.sync, 8);
        sViewsWithIds.put(R.id.total_record, 9);
        sViewsWithIds.put(R.id.listViewScoreList, 10);
        sViewsWithIds.put(R.id.sclistDeleteScoreArea, 11);
        sViewsWithIds.put(R.id.sclistDeleteScore, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityScoreHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the thirteen-entry array using sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityScoreHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: only the included selection binding is observed, as
        // localFieldId 0.
        super(bindingComponent, root, 1
            , (jp.co.fennevo.reserve.score.databinding.ActivitySelectionScorelistLayoutBinding) bindings[2]
            , (jp.co.fennevo.reserve.score.presentation.common.customview.HeaderView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        // Registered as contained so its change events reach onFieldChange and its bindings run
        // from this one.
        setContainedBinding(this.activitySelectionScorelistLayout);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Both unnamed containers are cleared of the tags used to find them during mapping.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Runs last so every slot is assigned before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is assigned outright, dropping any pending 0x1; hasPendingBindings
                // reports true until the next pass clears it.
                mDirtyFlags = 0x2L;
        }
        activitySelectionScorelistLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while any bit is set here or while the included binding has work of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (activitySelectionScorelistLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is accepted and ignored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so observers in the included layout share this lifecycle.
        activitySelectionScorelistLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActivitySelectionScorelistLayout((jp.co.fennevo.reserve.score.databinding.ActivitySelectionScorelistLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActivitySelectionScorelistLayout(jp.co.fennevo.reserve.score.databinding.ActivitySelectionScorelistLayoutBinding ActivitySelectionScorelistLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Field 0 of the included binding sets bit 0x1, which only leads to a pass
                        // that forwards to that binding.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Bits are cleared without being read, because no step here depends on them.
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work on every pass.
        executeBindingsOn(activitySelectionScorelistLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activitySelectionScorelistLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
