/*
 * Binds the leader-board creation screen layout, which has 20 binding slots and one included rule
 * sub-layout, and keeps that included binding in step with this one. The base class constructor
 * receives the views picked out by `mapBindings`. Dirty bits in `mDirtyFlags` record what needs
 * rebinding. `executeBindings` clears them and forwards the pass to the included binding. The view
 * model passed to `setVm` is only stored, because no view in this binding reads it.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityLeaderBoardCreateBindingImpl extends ActivityLeaderBoardCreateBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1 (the inner LinearLayout) hosts one include, whose binding goes into slot 2 of the
        // 20-slot array used by `mapBindings`.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(1, 
            new String[] {"leader_board_compe_rule_layout"},
            new int[] {2},
            new int[] {jp.co.fennevo.reserve.score.R.layout.leader_board_compe_rule_layout});
        // Maps each id-bearing view to its slot index, 3 through 19, so the base constructor can
        // pick each view out of the array by position.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.headerView, 3);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.lb_create_compe_name, 4);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.lb_create_play_date, 5);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.lb_create_course_select, 6);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.courseTopBorder, 7);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.layout_course_map_title, 8);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.course_map_title, 9);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.input2_course_map_unavalable, 10);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.courseBottomBorder, 11);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.lb_create_course_select_listview, 12);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.radioGroupWeather, 13);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.radioButtonFine, 14);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.radioButtonCloud, 15);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.radioButtonRain, 16);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.radioButtonSnow, 17);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.buttonCompeWindChange, 18);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.leader_board_create_btn, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityLeaderBoardCreateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 must match the size given to `sIncludes` and cover the highest slot index, 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityLeaderBoardCreateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable field 0 for the included rule layout
        // binding, which `onFieldChange` dispatches on.
        super(bindingComponent, root, 1
            , (jp.co.fennevo.reserve.score.presentation.common.customview.CustomSpinner) bindings[18]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[7]
            , (jp.co.fennevo.reserve.score.presentation.common.customview.HeaderView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (jp.co.fennevo.reserve.score.databinding.LeaderBoardCompeRuleLayoutBinding) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[19]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.RadioGroup) bindings[13]
            );
        // Registers the included binding as a child, so that its changes reach `onFieldChange`
        // with local field id 0.
        setContainedBinding(this.lbCompeRuleLayout);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the binding marker the layout put on this view, now that it has
        // been captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, which sets the full-invalidate bit and also
        // invalidates the included layout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-invalidate bit; assigning it replaces any pending bits, and
                // `executeBindings` clears it again.
                mDirtyFlags = 0x4L;
        }
        // The included binding keeps its own dirty state, so it has to be invalidated separately
        // for a full rebind to reach its views.
        lbCompeRuleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here too, even when this binding's
        // own flags are zero.
        if (lbCompeRuleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 46 is routed to `setVm`; any other id is rejected with false so the
        // caller knows it was not applied.
        if (46 == variableId) {
            setVm((jp.co.fennevo.reserve.score.viewmodel.compe.create.CompeCreateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable jp.co.fennevo.reserve.score.viewmodel.compe.create.CompeCreateViewModel Vm) {
        // The view model is only stored, with no dirty bit and no rebind request, because the
        // shown bindings never read it.
        this.mVm = Vm;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the lifecycle owner down so that LiveData used inside the included layout is
        // observed with the same owner.
        lbCompeRuleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included rule layout binding, the only observed field here;
                // other ids fall through and return false.
                return onChangeLbCompeRuleLayout((jp.co.fennevo.reserve.score.databinding.LeaderBoardCompeRuleLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLbCompeRuleLayout(jp.co.fennevo.reserve.score.databinding.LeaderBoardCompeRuleLayoutBinding LbCompeRuleLayout, int fieldId) {
        // Reacts only to the `_all` change notification from the included binding; setting bit 0x1
        // marks it dirty and true asks for a rebind.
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
        synchronized(this) {
            // All bits are cleared at once, since the only work is delegating to the included
            // binding, whatever bit was set.
            mDirtyFlags = 0;
        }
        // Runs any pending bindings of the included layout right away, within this pass.
        executeBindingsOn(lbCompeRuleLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lbCompeRuleLayout
        flag 2 (0x4L): null
    flag mapping end*/
}
