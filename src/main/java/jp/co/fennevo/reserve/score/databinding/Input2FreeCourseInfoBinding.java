/*
 * Holds direct references to fifteen views of the input_2_free_course_info layout: six EditText
 * fields, a TextView, a CustomSpinner, two LinearLayout rows, and four RadioButton views with
 * their RadioGroup. It declares no bindable variables, so it serves only as typed view lookup. The
 * inflate and bind factories all reach inflateInternal or bind with
 * R.layout.input_2_free_course_info, and those without a component argument supply
 * DataBindingUtil's default one.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.presentation.common.customview.CustomSpinner;

public abstract class Input2FreeCourseInfoBinding extends ViewDataBinding {
    @NonNull
    public final TextView buttonInput2PlayedDateChange;
    @NonNull
    public final CustomSpinner buttonInput2WindChange;
    @NonNull
    public final EditText editText9HoleAdded;
    @NonNull
    public final EditText editText9HoleBack;
    @NonNull
    public final EditText editText9HoleFront;
    @NonNull
    public final EditText editTextGolfCourseName;
    @NonNull
    public final EditText editTextGreen;
    @NonNull
    public final EditText editTextTee;
    @NonNull
    public final LinearLayout input2HoleAddLayout;
    @NonNull
    public final LinearLayout input2HoleBackLayout;
    @NonNull
    public final RadioButton radioButtonCloud;
    @NonNull
    public final RadioButton radioButtonFine;
    @NonNull
    public final RadioButton radioButtonRain;
    @NonNull
    public final RadioButton radioButtonSnow;
    @NonNull
    public final RadioGroup radioGroupWeather;

    /**
     * The subclass passes each view by position, and the parameters are in alphabetical order of
     * name, not layout order. Adding or removing a view in the layout must therefore change this
     * signature and the subclass call together.
     */
    protected Input2FreeCourseInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            @NonNull TextView buttonInput2PlayedDateChange, @NonNull CustomSpinner buttonInput2WindChange,
            @NonNull EditText editText9HoleAdded, @NonNull EditText editText9HoleBack,
            @NonNull EditText editText9HoleFront, @NonNull EditText editTextGolfCourseName,
            @NonNull EditText editTextGreen, @NonNull EditText editTextTee, @NonNull LinearLayout input2HoleAddLayout,
            @NonNull LinearLayout input2HoleBackLayout, @NonNull RadioButton radioButtonCloud,
            @NonNull RadioButton radioButtonFine, @NonNull RadioButton radioButtonRain,
            @NonNull RadioButton radioButtonSnow, @NonNull RadioGroup radioGroupWeather) {
        // _localFieldCount sizes the base class's tracking of observable fields;
        // Input2FreeCourseInfoBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonInput2PlayedDateChange = buttonInput2PlayedDateChange;
        this.buttonInput2WindChange = buttonInput2WindChange;
        this.editText9HoleAdded = editText9HoleAdded;
        this.editText9HoleBack = editText9HoleBack;
        this.editText9HoleFront = editText9HoleFront;
        this.editTextGolfCourseName = editTextGolfCourseName;
        this.editTextGreen = editTextGreen;
        this.editTextTee = editTextTee;
        this.input2HoleAddLayout = input2HoleAddLayout;
        this.input2HoleBackLayout = input2HoleBackLayout;
        this.radioButtonCloud = radioButtonCloud;
        this.radioButtonFine = radioButtonFine;
        this.radioButtonRain = radioButtonRain;
        this.radioButtonSnow = radioButtonSnow;
        this.radioGroupWeather = radioGroupWeather;
    }

    @NonNull
    public static Input2FreeCourseInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With a parent and attachToRoot false, the parent is still used to build the root's
        // layout parameters, but the view is returned unattached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static Input2FreeCourseInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<Input2FreeCourseInfoBinding>inflateInternal(inflater, R.layout.input_2_free_course_info, root, attachToRoot, component);
    }

    @NonNull
    public static Input2FreeCourseInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static Input2FreeCourseInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent, the root's layout attributes from the XML have nothing to resolve
        // against, and the caller attaches the view itself.
        return ViewDataBinding.<Input2FreeCourseInfoBinding>inflateInternal(inflater, R.layout.input_2_free_course_info, null, false, component);
    }

    @NonNull
    public static Input2FreeCourseInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static Input2FreeCourseInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // bind expects the root view of this layout; the cast relies on the library mapping
        // R.layout.input_2_free_course_info to a subclass of this type.
        return (Input2FreeCourseInfoBinding)bind(component, view, R.layout.input_2_free_course_info);
    }
}
