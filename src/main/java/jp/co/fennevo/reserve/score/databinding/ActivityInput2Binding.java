/*
 * Defines the typed view holder for the activity_input_2 layout. Each public final field points
 * either to one view or to the nested binding of an included layout, and the protected constructor
 * sets each field once from the values a subclass pulls out of its slot array. The static inflate
 * and bind methods turn a layout inflater or an existing view into an instance, going through
 * ViewDataBinding with R.layout.activity_input_2. The short overloads pass
 * DataBindingUtil.getDefaultComponent(). Callers read the fields directly once they have an
 * instance, and the fields never change afterwards.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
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
import jp.co.fennevo.reserve.score.presentation.common.customview.HeaderView;

public abstract class ActivityInput2Binding extends ViewDataBinding {

    @NonNull
    public final LinearLayout activityRoot;

    @NonNull
    public final CustomSpinner button9HoleAdded;

    @NonNull
    public final CustomSpinner button9HoleBackChange;

    @NonNull
    public final CustomSpinner button9HoleFrontChange;

    @NonNull
    public final CustomSpinner buttonInput2GreenChange;

    @NonNull
    public final TextView buttonInput2PlayedDateChange;

    @NonNull
    public final LinearLayout buttonInput2RoundStart;

    @NonNull
    public final TextView buttonInput2RoundStartTextview;

    @NonNull
    public final CustomSpinner buttonInput2TeeChange;

    @NonNull
    public final CustomSpinner buttonInput2WindChange;

    @NonNull
    public final EditText editTextComment;

    @NonNull
    public final HeaderView headerView;

    /**
     * This is the nested binding of the included member layout, not a view. That layout's views
     * are reached through this binding's own fields.
     */
    @NonNull
    public final ActivityInput2MemberBinding includeMemberLayout;

    @NonNull
    public final LinearLayout input2BackCourseLayout;

    @NonNull
    public final ImageView input2BackIcon;

    @NonNull
    public final ImageButton input2DetailBtn;

    @NonNull
    public final LinearLayout input2HoleAddLayout;

    @NonNull
    public final LinearLayout input2TeeLayout;

    @NonNull
    public final LinearLayout linearBtnHandicap;

    /**
     * Nested binding of the included personal settings layout. ActivityInput2BindingImpl observes
     * it as local field 0 and forwards invalidation and lifecycle calls to it.
     */
    @NonNull
    public final Input2PersonalSettingBinding personalSetting;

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

    @NonNull
    public final TextView textViewInput2GolfCourseName;

    @NonNull
    public final TextView tvTitleHdcp;

    /**
     * The parameters follow the field order. _localFieldCount tells the parent how many objects
     * the subclass observes; ActivityInput2BindingImpl passes 2, one for each include.
     */
    protected ActivityInput2Binding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout activityRoot, CustomSpinner button9HoleAdded, CustomSpinner button9HoleBackChange,
        CustomSpinner button9HoleFrontChange, CustomSpinner buttonInput2GreenChange,
        TextView buttonInput2PlayedDateChange, LinearLayout buttonInput2RoundStart,
        TextView buttonInput2RoundStartTextview, CustomSpinner buttonInput2TeeChange,
        CustomSpinner buttonInput2WindChange, EditText editTextComment, HeaderView headerView,
        ActivityInput2MemberBinding includeMemberLayout, LinearLayout input2BackCourseLayout,
        ImageView input2BackIcon, ImageButton input2DetailBtn, LinearLayout input2HoleAddLayout,
        LinearLayout input2TeeLayout, LinearLayout linearBtnHandicap,
        Input2PersonalSettingBinding personalSetting, RadioButton radioButtonCloud,
        RadioButton radioButtonFine, RadioButton radioButtonRain, RadioButton radioButtonSnow,
        RadioGroup radioGroupWeather, TextView textViewInput2GolfCourseName, TextView tvTitleHdcp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityRoot = activityRoot;
        this.button9HoleAdded = button9HoleAdded;
        this.button9HoleBackChange = button9HoleBackChange;
        this.button9HoleFrontChange = button9HoleFrontChange;
        this.buttonInput2GreenChange = buttonInput2GreenChange;
        this.buttonInput2PlayedDateChange = buttonInput2PlayedDateChange;
        this.buttonInput2RoundStart = buttonInput2RoundStart;
        this.buttonInput2RoundStartTextview = buttonInput2RoundStartTextview;
        this.buttonInput2TeeChange = buttonInput2TeeChange;
        this.buttonInput2WindChange = buttonInput2WindChange;
        this.editTextComment = editTextComment;
        this.headerView = headerView;
        this.includeMemberLayout = includeMemberLayout;
        this.input2BackCourseLayout = input2BackCourseLayout;
        this.input2BackIcon = input2BackIcon;
        this.input2DetailBtn = input2DetailBtn;
        this.input2HoleAddLayout = input2HoleAddLayout;
        this.input2TeeLayout = input2TeeLayout;
        this.linearBtnHandicap = linearBtnHandicap;
        this.personalSetting = personalSetting;
        this.radioButtonCloud = radioButtonCloud;
        this.radioButtonFine = radioButtonFine;
        this.radioButtonRain = radioButtonRain;
        this.radioButtonSnow = radioButtonSnow;
        this.radioGroupWeather = radioGroupWeather;
        this.textViewInput2GolfCourseName = textViewInput2GolfCourseName;
        this.tvTitleHdcp = tvTitleHdcp;
    }

    @NonNull
    public static ActivityInput2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Gives the same result as passing DataBindingUtil.getDefaultComponent() to the
        // four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityInput2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_input_2 under root. When attachToRoot is false, root only supplies
        // layout parameters, and the caller must add getRoot() to a parent itself.
        return ViewDataBinding.<ActivityInput2Binding>inflateInternal(inflater, R.layout.activity_input_2, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityInput2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityInput2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the inflated root takes no layout parameters from a container and
        // is not attached anywhere.
        return ViewDataBinding.<ActivityInput2Binding>inflateInternal(inflater, R.layout.activity_input_2, null, false, component);
    }

    public static ActivityInput2Binding bind(@NonNull View view) {
        // Expects the root of a view tree that was inflated from activity_input_2.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityInput2Binding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the base ViewDataBinding type that the library call returns.
        return (ActivityInput2Binding)bind(component, view, R.layout.activity_input_2);
    }
}
