/*
 * Binds the competition detail screen's views to a CompeDetailViewModel and to an included rule
 * layout, setting text and visibility from four LiveData values on the view model. The constructor
 * fills 30 binding slots, clears the tags of the bound views and forces a first full pass through
 * invalidateAll. setVm and the LiveData change callbacks set bits in mDirtyFlags and request a
 * rebind. executeBindings later reads and clears those bits, reads only the values whose bits are
 * set and pushes them to the views. Invalidation, pending-binding checks, the lifecycle owner and
 * each binding pass are also forwarded to the included layout.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityCompeDetailBindingImpl extends ActivityCompeDetailBinding  {

    /**
     * Describes the one included layout: the view in slot 1 hosts the rule layout, whose binding
     * is stored in slot 12 of the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the same 30 slots that the public constructor passes to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(30);
        sIncludes.setIncludes(1, 
            new String[] {"leader_board_compe_rule_layout"},
            new int[] {12},
            new int[] { jp.co.fennevo.reserve.score.R.layout.leader_board_compe_rule_layout});
        // Maps view ids to the fixed slots 13 to 29 for views found by id; slots 0 to 12 are
        // filled through the root, the bound views and the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.headerView, 13);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.compe_detail_ll_button_top1, 14);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.compe_detail_ll_button_top2, 15);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.compe_detail_ll_button_top3, 16);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.compe_detail_tv_compe_id, 17);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.compe_detail_image_weather, 18);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.radioButtonFine, 19);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.radioButtonCloud, 20);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.radioButtonRain, 21);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.radioButtonSnow, 22);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.compe_detail_tv_golf_name, 23);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.compe_detail_tv_course_in, 24);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.compe_detail_tv_course_out, 25);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.compe_detail_tv_course_extra, 26);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.compe_detail_divide_course_extra, 27);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.compe_detail_ll_delete_compe, 28);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.compe_detail_ll_delete_compe_textview, 29);
    }
    /**
     * Root LinearLayout in slot 0 and the container in slot 1 that hosts the included rule layout;
     * neither is exposed on the base class.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * mapBindings walks the inflated tree into a 30-element array, and the private constructor
     * then casts each slot to its view type.
     */
    public ActivityCompeDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityCompeDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the local field count: one id (0 to 4) for each observed object handled in
        // onFieldChange. The slot numbers in these casts follow the ones set up in the static
        // block.
        super(bindingComponent, root, 5
            , (jp.co.fennevo.reserve.score.presentation.common.customview.CustomSpinner) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (jp.co.fennevo.reserve.score.databinding.LeaderBoardCompeRuleLayoutBinding) bindings[12]
            , (android.view.View) bindings[27]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageButton) bindings[14]
            , (android.widget.ImageButton) bindings[15]
            , (android.widget.ImageButton) bindings[16]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[10]
            , (jp.co.fennevo.reserve.score.presentation.common.customview.HeaderView) bindings[13]
            , (android.widget.RadioButton) bindings[20]
            , (android.widget.RadioButton) bindings[19]
            , (android.widget.RadioButton) bindings[21]
            , (android.widget.RadioButton) bindings[22]
            , (android.widget.RadioGroup) bindings[9]
            );
        this.buttonCompeDetailWindChange.setTag(null);
        this.compeDetailBtPickFriend.setTag(null);
        this.compeDetailBtnDate.setTag(null);
        // Attaches the included rule layout's binding as a child of this binding.
        setContainedBinding(this.compeDetailCompeRuleLayout);
        this.compeDetailEditTxtCompeName.setTag(null);
        this.compeDetailLlCompeName.setTag(null);
        this.compeDetailLlWeather.setTag(null);
        this.compeDetailTvCompeName.setTag(null);
        this.compeDetailTvDate.setTag(null);
        this.compeDetailTvWind.setTag(null);
        // Slots 0 and 1 are kept only as private fields, so they are cast here after the super
        // call.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.radioGroupWeather.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first executeBindings pass fills every bound view,
        // even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them. 0x40 alone is enough, because
                // each group mask (0x61, 0x64, 0x68 and 0x70) includes 0x40, so all four groups
                // run again.
                mDirtyFlags = 0x40L;
        }
        // Invalidates the included layout too, because its views are not covered by this binding's
        // flags.
        compeDetailCompeRuleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here, because executeBindings runs
        // it through executeBindingsOn.
        if (compeDetailCompeRuleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 46 is the variable id for vm, the same id that setVm announces through
        // notifyPropertyChanged. Any other id returns false and changes nothing.
        if (46 == variableId) {
            setVm((jp.co.fennevo.reserve.score.viewmodel.compe.CompeDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable jp.co.fennevo.reserve.score.viewmodel.compe.CompeDetailViewModel Vm) {
        // Stores the view model before raising flag 0x20, which is in all four group masks. A new
        // view model therefore re-reads name, date, fellow label and edit mode together. A null
        // view model gives null text and the non-editing visibility.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(46);
        // Schedules a rebind, so the views change on the next executeBindings pass rather than
        // here.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included layout, so its LiveData observers share this
        // screen's lifecycle.
        compeDetailCompeRuleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot the object was registered under: 0, 2, 3 and 4 through
        // updateLiveDataRegistration in executeBindings, and 1 for the included layout. Unknown
        // slots return false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeVmCompetitionName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeCompeDetailCompeRuleLayout((jp.co.fennevo.reserve.score.databinding.LeaderBoardCompeRuleLayoutBinding) object, fieldId);
            case 2 :
                return onChangeVmCompetitionDate((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmFellowCountLabel((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmIsEditMode((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCompetitionName(androidx.lifecycle.LiveData<java.lang.String> VmCompetitionName, int fieldId) {
        // Only field id 0 counts as a change. The handler sets its bit and returns true so that a
        // rebind follows; the other handlers below have the same shape with their own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCompeDetailCompeRuleLayout(jp.co.fennevo.reserve.score.databinding.LeaderBoardCompeRuleLayoutBinding CompeDetailCompeRuleLayout, int fieldId) {
        // A change in the included layout sets 0x2, which none of the group masks test. It only
        // makes hasPendingBindings report work, and the included views are refreshed by
        // executeBindingsOn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCompetitionDate(androidx.lifecycle.LiveData<java.lang.String> VmCompetitionDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmFellowCountLabel(androidx.lifecycle.LiveData<java.lang.String> VmFellowCountLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsEditMode(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsEditMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x10 feeds only the 0x70 group, which handles visibility.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change that arrives while views are
        // being set raises new bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mVm once into a local, so every group in this pass uses the same view model.
        jp.co.fennevo.reserve.score.viewmodel.compe.CompeDetailViewModel vm = mVm;
        androidx.lifecycle.LiveData<java.lang.String> vmCompetitionName = null;
        java.lang.Boolean vmIsEditModeGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> vmCompetitionDate = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmIsEditMode = null;
        java.lang.String vmFellowCountLabelGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> vmFellowCountLabel = null;
        java.lang.String vmCompetitionNameGetValue = null;
        boolean vmIsEditModeGetValueBoolean = false;
        boolean vmIsEditModeGetValueBoolean2 = false;
        java.lang.String vmCompetitionDateGetValue = null;

        // 0x7d is the union of the four group masks (0x40, 0x20, 0x10, 0x08, 0x04 and 0x01). It
        // leaves out 0x02, so a pass caused only by the included layout skips every view-model
        // read.
        if ((dirtyFlags & 0x7dL) != 0) {


            // Example: after only competitionName changes, dirtyFlags is 0x01. Only this group
            // (0x61) and the name setText calls below run, and date, label and visibility keep
            // their current values.
            if ((dirtyFlags & 0x61L) != 0) {
                    if (vm != null) {
                        // read vm.competitionName
                        vmCompetitionName = vm.getCompetitionName();
                    }
                    // Registers slot 0 again against the current LiveData each time this group
                    // runs. With a null view model it passes null, which drops the previous
                    // observation.
                    updateLiveDataRegistration(0, vmCompetitionName);


                    if (vmCompetitionName != null) {
                        // read vm.competitionName.value
                        vmCompetitionNameGetValue = vmCompetitionName.getValue();
                    }
            }
            // Same pattern for competitionDate on slot 2, selected by 0x04 plus the vm and
            // full-refresh bits.
            if ((dirtyFlags & 0x64L) != 0) {
                    if (vm != null) {
                        // read vm.competitionDate
                        vmCompetitionDate = vm.getCompetitionDate();
                    }
                    updateLiveDataRegistration(2, vmCompetitionDate);


                    if (vmCompetitionDate != null) {
                        // read vm.competitionDate.value
                        vmCompetitionDateGetValue = vmCompetitionDate.getValue();
                    }
            }
            // Fellow count label on slot 3, selected by 0x08.
            if ((dirtyFlags & 0x68L) != 0) {
                    if (vm != null) {
                        // read vm.fellowCountLabel
                        vmFellowCountLabel = vm.getFellowCountLabel();
                    }
                    updateLiveDataRegistration(3, vmFellowCountLabel);


                    if (vmFellowCountLabel != null) {
                        // read vm.fellowCountLabel.value
                        vmFellowCountLabelGetValue = vmFellowCountLabel.getValue();
                    }
            }
            // Edit mode on slot 4. Both derived booleans are computed together, so the two view
            // sets below always receive opposite values.
            if ((dirtyFlags & 0x70L) != 0) {
                    if (vm != null) {
                        // read vm.isEditMode
                        vmIsEditMode = vm.isEditMode();
                    }
                    updateLiveDataRegistration(4, vmIsEditMode);


                    // A null LiveData or a null value unboxes to false, so a missing edit mode
                    // shows the non-editing views.
                    if (vmIsEditMode != null) {
                        // read vm.isEditMode.value
                        vmIsEditModeGetValue = vmIsEditMode.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isEditMode.value)
                    vmIsEditModeGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(vmIsEditModeGetValue);
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(vm.isEditMode.value)
                    vmIsEditModeGetValueBoolean2 = !androidx.databinding.ViewDataBinding.safeUnbox(vmIsEditModeGetValue);
            }
        }
        // The views given the edit-mode flag (wind change button, date button, name input row and
        // weather radio group) and the views given its inverse (weather row and the name, date and
        // wind texts) are switched in opposite directions.
        if ((dirtyFlags & 0x70L) != 0) {
            jp.co.fennevo.reserve.score.extension.DataBindingHandler.visibleOrGone(this.buttonCompeDetailWindChange, vmIsEditModeGetValueBoolean);
            jp.co.fennevo.reserve.score.extension.DataBindingHandler.visibleOrGone(this.compeDetailBtnDate, vmIsEditModeGetValueBoolean);
            jp.co.fennevo.reserve.score.extension.DataBindingHandler.visibleOrGone(this.compeDetailLlCompeName, vmIsEditModeGetValueBoolean);
            jp.co.fennevo.reserve.score.extension.DataBindingHandler.visibleOrGone(this.compeDetailLlWeather, vmIsEditModeGetValueBoolean2);
            jp.co.fennevo.reserve.score.extension.DataBindingHandler.visibleOrGone(this.compeDetailTvCompeName, vmIsEditModeGetValueBoolean2);
            jp.co.fennevo.reserve.score.extension.DataBindingHandler.visibleOrGone(this.compeDetailTvDate, vmIsEditModeGetValueBoolean2);
            jp.co.fennevo.reserve.score.extension.DataBindingHandler.visibleOrGone(this.compeDetailTvWind, vmIsEditModeGetValueBoolean2);
            jp.co.fennevo.reserve.score.extension.DataBindingHandler.visibleOrGone(this.radioGroupWeather, vmIsEditModeGetValueBoolean);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // The fellow count label becomes the text of the pick-friend button.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.compeDetailBtPickFriend, vmFellowCountLabelGetValue);
        }
        // The date text goes to both the date button and the date text view, so the editing and
        // display forms show the same value.
        if ((dirtyFlags & 0x64L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.compeDetailBtnDate, vmCompetitionDateGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.compeDetailTvDate, vmCompetitionDateGetValue);
        }
        // The same name goes into the edit field and the display text view.
        if ((dirtyFlags & 0x61L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.compeDetailEditTxtCompeName, vmCompetitionNameGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.compeDetailTvCompeName, vmCompetitionNameGetValue);
        }
        // Runs the included layout's pending bindings on every pass, whatever this binding's flags
        // are; this is where a 0x02 change takes effect.
        executeBindingsOn(compeDetailCompeRuleLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.competitionName
        flag 1 (0x2L): compeDetailCompeRuleLayout
        flag 2 (0x4L): vm.competitionDate
        flag 3 (0x8L): vm.fellowCountLabel
        flag 4 (0x10L): vm.isEditMode
        flag 5 (0x20L): vm
        flag 6 (0x40L): null
    flag mapping end*/
}
