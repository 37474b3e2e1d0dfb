/*
 * Gives typed access to the nineteen views of the input_2_personal_setting layout: LinearLayout
 * rows, two SwitchCompat toggles, TextView labels and ImageView icons. No bindable variables are
 * declared, so the binding carries no data of its own, and any content is set on these views by
 * the caller. The factories resolve the layout through inflateInternal or bind with
 * R.layout.input_2_personal_setting. The overloads without a component argument use
 * DataBindingUtil's default component.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;

public abstract class Input2PersonalSettingBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout buttonInput2PremiumPlan;
    @NonNull
    public final SwitchCompat checkBoxDataPatting;
    @NonNull
    public final SwitchCompat checkBoxUseMap;
    @NonNull
    public final TextView courseMapTitle;
    @NonNull
    public final ImageView input2BallHelp;
    @NonNull
    public final ImageView input2BallIcon;
    @NonNull
    public final TextView input2BallText;
    @NonNull
    public final ImageView input2CourseMapHelp;
    @NonNull
    public final TextView input2CourseMapText;
    @NonNull
    public final TextView input2CourseMapUnavalable;
    @NonNull
    public final ImageView input2SetBallArrow;
    @NonNull
    public final ImageView input2SetBallDelete;
    @NonNull
    public final LinearLayout input2SetBallLink;
    @NonNull
    public final TextView input2SetBallMaker;
    @NonNull
    public final TextView input2SetBallName;
    @NonNull
    public final LinearLayout input2SetBallNameLayer;
    @NonNull
    public final LinearLayout input2SetClubLink;
    @NonNull
    public final LinearLayout layoutCourseMap;
    @NonNull
    public final LinearLayout layoutCourseMapTitle;

    /**
     * Views arrive by position in alphabetical order of field name. The subclass call must list
     * them in the same order, and a layout change that adds or drops an id changes both.
     */
    protected Input2PersonalSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            @NonNull LinearLayout buttonInput2PremiumPlan, @NonNull SwitchCompat checkBoxDataPatting,
            @NonNull SwitchCompat checkBoxUseMap, @NonNull TextView courseMapTitle,
            @NonNull ImageView input2BallHelp, @NonNull ImageView input2BallIcon, @NonNull TextView input2BallText,
            @NonNull ImageView input2CourseMapHelp, @NonNull TextView input2CourseMapText,
            @NonNull TextView input2CourseMapUnavalable, @NonNull ImageView input2SetBallArrow,
            @NonNull ImageView input2SetBallDelete, @NonNull LinearLayout input2SetBallLink,
            @NonNull TextView input2SetBallMaker, @NonNull TextView input2SetBallName,
            @NonNull LinearLayout input2SetBallNameLayer, @NonNull LinearLayout input2SetClubLink,
            @NonNull LinearLayout layoutCourseMap, @NonNull LinearLayout layoutCourseMapTitle) {
        // _localFieldCount tells the base class how many observable fields the subclass will
        // register; it has nothing to do with the number of views.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonInput2PremiumPlan = buttonInput2PremiumPlan;
        this.checkBoxDataPatting = checkBoxDataPatting;
        this.checkBoxUseMap = checkBoxUseMap;
        this.courseMapTitle = courseMapTitle;
        this.input2BallHelp = input2BallHelp;
        this.input2BallIcon = input2BallIcon;
        this.input2BallText = input2BallText;
        this.input2CourseMapHelp = input2CourseMapHelp;
        this.input2CourseMapText = input2CourseMapText;
        this.input2CourseMapUnavalable = input2CourseMapUnavalable;
        this.input2SetBallArrow = input2SetBallArrow;
        this.input2SetBallDelete = input2SetBallDelete;
        this.input2SetBallLink = input2SetBallLink;
        this.input2SetBallMaker = input2SetBallMaker;
        this.input2SetBallName = input2SetBallName;
        this.input2SetBallNameLayer = input2SetBallNameLayer;
        this.input2SetClubLink = input2SetClubLink;
        this.layoutCourseMap = layoutCourseMap;
        this.layoutCourseMapTitle = layoutCourseMapTitle;
    }

    @NonNull
    public static Input2PersonalSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // This delegates to the four-argument form with DataBindingUtil's default component, so a
        // component set globally through DataBindingUtil applies here.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static Input2PersonalSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When root is given but attachToRoot is false, the parent only shapes the root's layout
        // parameters, and the view is returned unattached.
        return ViewDataBinding.<Input2PersonalSettingBinding>inflateInternal(inflater, R.layout.input_2_personal_setting, root, attachToRoot, component);
    }

    @NonNull
    public static Input2PersonalSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static Input2PersonalSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent, the root's layout attributes from the XML get no parent to resolve
        // against, and the view is never attached here.
        return ViewDataBinding.<Input2PersonalSettingBinding>inflateInternal(inflater, R.layout.input_2_personal_setting, null, false, component);
    }

    @NonNull
    public static Input2PersonalSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static Input2PersonalSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // bind expects the root view of this layout; the cast relies on the library mapping
        // R.layout.input_2_personal_setting to a subclass of this type.
        return (Input2PersonalSettingBinding)bind(component, view, R.layout.input_2_personal_setting);
    }
}
