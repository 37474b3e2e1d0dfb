/*
 * Binds the free-play input screen, which nests three included layouts (personal setting, free
 * course info and member entry) inside three container LinearLayouts. It exposes those child
 * bindings and several plain views through the parent class's fields. The screen has no variables
 * of its own, so invalidation, the pending-state check, the lifecycle owner and execution are all
 * passed on to the three child bindings. A four-bit dirty mask records pending work: bits 0 to 2
 * are set when one child reports a change, and bit 3 is set by a full invalidation. The private
 * constructor can only run after mapBindings has filled the slot array, because every field is
 * read from a fixed slot position.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityInput2FreeBindingImpl extends ActivityInput2FreeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots are reserved: slot 0 is the root, slots 1 to 3 are the containers, slots
        // 4 to 6 receive the included child bindings, and slots 7 to 12 hold the views found by id
        // below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        // Each setIncludes call gives the slot of the container that holds an include, then the
        // include's layout name, the slot its binding is stored in, and its layout resource; for
        // example, the personal setting layout sits inside slot 1 and its binding is stored at
        // slot 5.
        sIncludes.setIncludes(1, 
            new String[] {"input_2_personal_setting"},
            new int[] {5},
            new int[] {jp.co.fennevo.reserve.score.R.layout.input_2_personal_setting});
        sIncludes.setIncludes(2, 
            new String[] {"input_2_free_course_info"},
            new int[] {4},
            new int[] {jp.co.fennevo.reserve.score.R.layout.input_2_free_course_info});
        sIncludes.setIncludes(3, 
            new String[] {"activity_input_2_member"},
            new int[] {6},
            new int[] {jp.co.fennevo.reserve.score.R.layout.activity_input_2_member});
        // Views that have an id but no binding of their own are found by id and put in the slot
        // mapped here; for example, headerView goes into slot 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.headerView, 7);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.tv_TitleHdcp, 8);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.linear_btn_handicap, 9);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.editTextComment, 10);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.buttonInput2RoundStart, 11);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.buttonInput2RoundStart_textview, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;

    public ActivityInput2FreeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree once and returns an array of length 13 that
        // follows the slot plan above, so the private constructor only has to cast entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityInput2FreeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local observable fields, one per child binding, matching the
        // three localFieldId cases in onFieldChange; the casts take slots out of numeric order, so
        // slot 6 becomes activityInput2Member, slot 4 input2FreeCourseInfo and slot 5
        // input2PersonalSetting.
        super(bindingComponent, root, 3
            , (jp.co.fennevo.reserve.score.databinding.ActivityInput2MemberBinding) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.EditText) bindings[10]
            , (jp.co.fennevo.reserve.score.presentation.common.customview.HeaderView) bindings[7]
            , (jp.co.fennevo.reserve.score.databinding.Input2FreeCourseInfoBinding) bindings[4]
            , (jp.co.fennevo.reserve.score.databinding.Input2PersonalSettingBinding) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        this.mDirtyFlags = -1;
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to find this container and
        // leaves the view's tag free for other use; the same is done for slots 1 to 3.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        // Registering each child as contained makes this binding its parent, so a child's rebind
        // requests go through this binding instead of being scheduled on their own.
        setContainedBinding(this.activityInput2Member);
        setContainedBinding(this.input2FreeCourseInfo);
        setContainedBinding(this.input2PersonalSetting);
        // Storing this binding on the root view lets a later lookup from that view return this
        // instance instead of binding the layout again.
        setRootTag(root);
        // Starts with the full-invalidation bit set, so the first pass runs executeBindings and,
        // through it, all three children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing replaces any per-child bits with the single
                // full-invalidation bit 3 (0x8); since executeBindings treats every bit the same,
                // nothing is lost.
                mDirtyFlags = 0x8L;
        }
        input2FreeCourseInfo.invalidateAll();
        input2PersonalSetting.invalidateAll();
        activityInput2Member.invalidateAll();
        // Schedules executeBindings instead of running it at once, so several invalidations before
        // the next frame cost a single pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own mask is checked first, under the lock; the children are asked
            // only if the mask is zero, and any one child with pending work makes the whole screen
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (input2FreeCourseInfo.hasPendingBindings()) {
            return true;
        }
        if (input2PersonalSetting.hasPendingBindings()) {
            return true;
        }
        if (activityInput2Member.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        input2FreeCourseInfo.setLifecycleOwner(lifecycleOwner);
        input2PersonalSetting.setLifecycleOwner(lifecycleOwner);
        activityInput2Member.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each localFieldId is the index under which a child binding is registered as an
        // observable; an id outside 0 to 2 reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeInput2PersonalSetting((jp.co.fennevo.reserve.score.databinding.Input2PersonalSettingBinding) object, fieldId);
            case 1 :
                return onChangeActivityInput2Member((jp.co.fennevo.reserve.score.databinding.ActivityInput2MemberBinding) object, fieldId);
            case 2 :
                return onChangeInput2FreeCourseInfo((jp.co.fennevo.reserve.score.databinding.Input2FreeCourseInfoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInput2PersonalSetting(jp.co.fennevo.reserve.score.databinding.Input2PersonalSettingBinding Input2PersonalSetting, int fieldId) {
            // Only fieldId 0, a change to the whole object, marks the child dirty; any other
            // property id returns false, so no rebind follows.
            if (fieldId != 0) {
                return false;
            }
            synchronized(this) {
                // Bit 0x1 stands for the personal setting child; the member-entry handler below
                // uses 0x2 and the course info handler uses 0x4.
                mDirtyFlags |= 0x1L;
            }
            return true;
    }
    private boolean onChangeActivityInput2Member(jp.co.fennevo.reserve.score.databinding.ActivityInput2MemberBinding ActivityInput2Member, int fieldId) {
            if (fieldId != 0) {
                return false;
            }
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
    }
    private boolean onChangeInput2FreeCourseInfo(jp.co.fennevo.reserve.score.databinding.Input2FreeCourseInfoBinding Input2FreeCourseInfo, int fieldId) {
            if (fieldId != 0) {
                return false;
            }
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the children run, so a change reported while they
            // execute leaves a new bit for another pass instead of being wiped out.
            mDirtyFlags = 0;
        }
        // Runs the pending bindings of each child in a fixed order: course info, then personal
        // setting, then member entry.
        executeBindingsOn(input2FreeCourseInfo);
        executeBindingsOn(input2PersonalSetting);
        executeBindingsOn(activityInput2Member);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): input2PersonalSetting
        flag 1 (0x2L): activityInput2Member
        flag 2 (0x4L): input2FreeCourseInfo
        flag 3 (0x8L): null
    flag mapping end*/
}
