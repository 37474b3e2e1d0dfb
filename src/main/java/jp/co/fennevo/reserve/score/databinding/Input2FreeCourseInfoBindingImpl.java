/*
 * Connects the input_2_free_course_info views to the fields of its base class, finding all fifteen
 * of them by id. With no variables and no observable fields, the only dirty bit is 0x1 from
 * invalidateAll. executeBindings just clears that bit because there are no expressions to
 * evaluate. hasPendingBindings is therefore true only between construction or invalidateAll and
 * the next pass.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.presentation.common.customview.CustomSpinner;

public class Input2FreeCourseInfoBindingImpl extends Input2FreeCourseInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.editTextGolfCourseName, 1);
        sViewsWithIds.put(R.id.buttonInput2PlayedDateChange, 2);
        sViewsWithIds.put(R.id.radioGroupWeather, 3);
        sViewsWithIds.put(R.id.radioButtonFine, 4);
        sViewsWithIds.put(R.id.radioButtonCloud, 5);
        sViewsWithIds.put(R.id.radioButtonRain, 6);
        sViewsWithIds.put(R.id.radioButtonSnow, 7);
        sViewsWithIds.put(R.id.buttonInput2WindChange, 8);
        sViewsWithIds.put(R.id.editText9HoleFront, 9);
        sViewsWithIds.put(R.id.input2_hole_back_layout, 10);
        sViewsWithIds.put(R.id.editText9HoleBack, 11);
        sViewsWithIds.put(R.id.input2_hole_add_layout, 12);
        sViewsWithIds.put(R.id.editText9HoleAdded, 13);
        sViewsWithIds.put(R.id.editTextTee, 14);
        // Slot 0 is the root LinearLayout, found through its tag, and the fifteen ids fill slots 1
        // to 15, which is why mapBindings is asked for 16 slots.
        sViewsWithIds.put(R.id.editTextGreen, 15);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public Input2FreeCourseInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private Input2FreeCourseInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match the slot given to that view's id above. For example,
        // editText9HoleAdded reads bindings[13] because R.id.editText9HoleAdded was put at 13, and
        // radioButtonCloud reads bindings[5].
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (CustomSpinner) bindings[8]
            , (EditText) bindings[13]
            , (EditText) bindings[11]
            , (EditText) bindings[9]
            , (EditText) bindings[1]
            , (EditText) bindings[15]
            , (EditText) bindings[14]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[10]
            , (RadioButton) bindings[5]
            , (RadioButton) bindings[4]
            , (RadioButton) bindings[6]
            , (RadioButton) bindings[7]
            , (RadioGroup) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // This clears the root's marker tag; setRootTag then stores this binding on the root, so a
        // later lookup from that view finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            // There is nothing to push to the views; resetting to 0 is what ends the pending state
            // reported by hasPendingBindings.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
