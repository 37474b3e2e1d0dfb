/*
 * Concrete binding for activity_analysis_fragment. It finds the header and pager by id and takes
 * its slot-1 binding from the included activity_selection_scorelist_layout. It forwards
 * invalidation, the lifecycle owner, pending checks and binding passes to that included binding.
 * layoutBtn is observed as local field 0. A change to all of its fields sets dirty bit 0x1, while
 * invalidateAll sets 0x2. For example, an invalidateAll followed by such a change leaves the flags
 * at 0x3 until executeBindings clears them.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.presentation.common.customview.HeaderView;
import jp.co.fennevo.reserve.score.presentation.common.customview.scoreup.loop_library.LoopViewPager;

public class ActivityAnalysisFragmentBindingImpl extends ActivityAnalysisFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include sits in the root view at slot 0. Its binding takes slot 1 and is built from
        // activity_selection_scorelist_layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"activity_selection_scorelist_layout"},
            new int[] {1},
            new int[] {jp.co.fennevo.reserve.score.R.layout.activity_selection_scorelist_layout});
        // Views with ids take slots 2 and 3, after the include's slot 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerView, 2);
        sViewsWithIds.put(R.id.analysisViewPager, 3);
    }

    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ActivityAnalysisFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root, the included binding, the header and the pager.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityAnalysisFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (LoopViewPager) bindings[3]
            , (HeaderView) bindings[2]
            , (ActivitySelectionScorelistLayoutBinding) bindings[1]
            );
        // Makes this binding the container of layoutBtn, so a rebind that the include requests is
        // handled through this binding.
        setContainedBinding(this.layoutBtn);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidation, and 0x1 is kept for changes reported by
                // layoutBtn.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated too, so both bindings rebind on the next pass.
        layoutBtn.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts even when this binding's own flags are 0.
        if (layoutBtn.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include follows the same lifecycle owner as this binding.
        layoutBtn.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is layoutBtn, and any other local field id falls through to false.
                return onChangeLayoutBtn((ActivitySelectionScorelistLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutBtn(ActivitySelectionScorelistLayoutBinding LayoutBtn, int fieldId) {
        // Only BR._all, id 0, marks the include dirty, for example turning flags 0 into 0x1. Any
        // other field id returns false and changes nothing.
        if (fieldId == jp.co.fennevo.reserve.score.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings within this pass, since this binding has no
        // expressions of its own.
        executeBindingsOn(layoutBtn);
    }
}
