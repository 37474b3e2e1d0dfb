/*
 * Connects the activity_input_2 layout to ActivityInput2Binding. Static tables describe 29 array
 * slots: the root and two include containers found by binding tag, two slots for the included
 * layouts' bindings, and the remaining views found by id. The constructor passes the filled slots
 * up to the parent. The two included bindings are observed as local fields 0 and 1, and a
 * whole-binding change in either one sets its bit in mDirtyFlags. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each also reach both includes. Because
 * the screen declares no variables, executeBindings only clears the flags and runs the includes'
 * own pending work.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.BR;
import jp.co.fennevo.reserve.score.R;

public class ActivityInput2BindingImpl extends ActivityInput2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include table is sized to the same 29 slots that mapBindings uses. setIncludes(1,
        // ...) says the container in slot 1 holds input_2_personal_setting, whose binding goes to
        // slot 3. The second call says the container in slot 2 holds activity_input_2_member,
        // whose binding goes to slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        sIncludes.setIncludes(1, 
            new String[] {"input_2_personal_setting"},
            new int[] {3},
            new int[] {jp.co.fennevo.reserve.score.R.layout.input_2_personal_setting});
        sIncludes.setIncludes(2, 
            new String[] {"activity_input_2_member"},
            new int[] {4},
            new int[] {jp.co.fennevo.reserve.score.R.layout.activity_input_2_member});
        // Ids map to slots 5 through 28. Slots 0 to 2 are the root and the two include containers,
        // found by binding tag, and slots 3 and 4 hold the include bindings themselves.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerView, 5);
        sViewsWithIds.put(R.id.textViewInput2GolfCourseName, 6);
        sViewsWithIds.put(R.id.input2_detail_btn, 7);
        sViewsWithIds.put(R.id.buttonInput2PlayedDateChange, 8);
        sViewsWithIds.put(R.id.radioGroupWeather, 9);
        sViewsWithIds.put(R.id.radioButtonFine, 10);
        sViewsWithIds.put(R.id.radioButtonCloud, 11);
        sViewsWithIds.put(R.id.radioButtonRain, 12);
        sViewsWithIds.put(R.id.radioButtonSnow, 13);
        sViewsWithIds.put(R.id.buttonInput2WindChange, 14);
        sViewsWithIds.put(R.id.button9HoleFrontChange, 15);
        sViewsWithIds.put(R.id.input2_back_course_layout, 16);
        sViewsWithIds.put(R.id.input2_back_icon, 17);
        sViewsWithIds.put(R.id.button9HoleBackChange, 18);
        sViewsWithIds.put(R.id.input2_hole_add_layout, 19);
        sViewsWithIds.put(R.id.button9HoleAdded, 20);
        sViewsWithIds.put(R.id.input2_tee_layout, 21);
        sViewsWithIds.put(R.id.buttonInput2TeeChange, 22);
        sViewsWithIds.put(R.id.buttonInput2GreenChange, 23);
        sViewsWithIds.put(R.id.tv_TitleHdcp, 24);
        sViewsWithIds.put(R.id.linear_btn_handicap, 25);
        sViewsWithIds.put(R.id.editTextComment, 26);
        sViewsWithIds.put(R.id.buttonInput2RoundStart, 27);
        sViewsWithIds.put(R.id.buttonInput2RoundStart_textview, 28);
    }
    // views
    @Nullable
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final android.widget.LinearLayout mboundView2;

    public ActivityInput2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityInput2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields and matches the two cases in onFieldChange.
        // Slots are passed in the parent's field order rather than by slot number. For example,
        // slot 11, mapped from R.id.radioButtonCloud, comes before slot 10, because
        // radioButtonCloud precedes radioButtonFine in that order.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[0]
            , (jp.co.fennevo.reserve.score.presentation.common.customview.CustomSpinner) bindings[20]
            , (jp.co.fennevo.reserve.score.presentation.common.customview.CustomSpinner) bindings[18]
            , (jp.co.fennevo.reserve.score.presentation.common.customview.CustomSpinner) bindings[15]
            , (jp.co.fennevo.reserve.score.presentation.common.customview.CustomSpinner) bindings[23]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (jp.co.fennevo.reserve.score.presentation.common.customview.CustomSpinner) bindings[22]
            , (jp.co.fennevo.reserve.score.presentation.common.customview.CustomSpinner) bindings[14]
            , (android.widget.EditText) bindings[26]
            , (jp.co.fennevo.reserve.score.presentation.common.customview.HeaderView) bindings[5]
            , (jp.co.fennevo.reserve.score.databinding.ActivityInput2MemberBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[25]
            , (jp.co.fennevo.reserve.score.databinding.Input2PersonalSettingBinding) bindings[3]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioGroup) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[24]
            );
        this.activityRoot.setTag(null);
        // Links each include to this binding so that a rebind the include requests is routed
        // through this one.
        setContainedBinding(this.personalSetting);
        setContainedBinding(this.includeMemberLayout);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the general flag and is not tied to either include. The includes are
                // invalidated directly below instead of by setting 0x1 or 0x2.
                mDirtyFlags = 0x4L;
        }
        personalSetting.invalidateAll();
        includeMemberLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The screen counts as pending if either include still has work, even when this binding's
        // own flags are 0.
        if (personalSetting.hasPendingBindings()) {
            return true;
        }
        if (includeMemberLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so every id is accepted and the value is ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that observers in the included layouts follow the same lifecycle owner as
        // the screen.
        personalSetting.setLifecycleOwner(lifecycleOwner);
        includeMemberLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is personalSetting and 1 is includeMemberLayout, matching bits 0x1 and
        // 0x2 in the flag mapping. Any other id returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangePersonalSetting((jp.co.fennevo.reserve.score.databinding.Input2PersonalSettingBinding) object, fieldId);
            case 1 :
                return onChangeIncludeMemberLayout((jp.co.fennevo.reserve.score.databinding.ActivityInput2MemberBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePersonalSetting(jp.co.fennevo.reserve.score.databinding.Input2PersonalSettingBinding PersonalSetting, int fieldId) {
        // Only a whole-binding change, BR._all, marks the include as dirty. For example, starting
        // from flags 0 this sets them to 0x1 and returns true. Any narrower fieldId leaves the
        // flags alone and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeMemberLayout(jp.co.fennevo.reserve.score.databinding.ActivityInput2MemberBinding IncludeMemberLayout, int fieldId) {
        // The member include follows the same rule and sets bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the includes run, so a change that arrives
            // during this pass sets fresh bits for the next one.
            mDirtyFlags = 0;
        }
        // Runs each include's pending bindings inside this pass, personal settings first and then
        // the member layout.
        executeBindingsOn(personalSetting);
        executeBindingsOn(includeMemberLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): personalSetting
        flag 1 (0x2L): includeMemberLayout
        flag 2 (0x4L): null
    flag mapping end*/
}
