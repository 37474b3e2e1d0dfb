/*
 * Defines the typed view holder for the activity_input_2_free layout. It holds six views plus
 * three nested bindings, one each for the included member, free course info and personal setting
 * layouts. The protected constructor stores each reference once from values a subclass supplies.
 * The static inflate and bind methods create instances through ViewDataBinding with
 * R.layout.activity_input_2_free, and the short overloads pass
 * DataBindingUtil.getDefaultComponent().
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.presentation.common.customview.HeaderView;

public abstract class ActivityInput2FreeBinding extends ViewDataBinding {

    /**
     * Nested binding of the included member layout. It has the same type as
     * ActivityInput2Binding.includeMemberLayout.
     */
    @NonNull
    public final ActivityInput2MemberBinding activityInput2Member;

    @NonNull
    public final LinearLayout buttonInput2RoundStart;

    @NonNull
    public final TextView buttonInput2RoundStartTextview;

    @NonNull
    public final EditText editTextComment;

    @NonNull
    public final HeaderView headerView;

    /**
     * Nested binding of the included free course info layout; that layout's views are reached
     * through this binding's fields.
     */
    @NonNull
    public final Input2FreeCourseInfoBinding input2FreeCourseInfo;

    @NonNull
    public final Input2PersonalSettingBinding input2PersonalSetting;

    @NonNull
    public final LinearLayout linearBtnHandicap;

    @NonNull
    public final TextView tvTitleHdcp;

    /**
     * _localFieldCount is the number of objects the subclass observes. The remaining parameters
     * follow the field order.
     */
    protected ActivityInput2FreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ActivityInput2MemberBinding activityInput2Member, LinearLayout buttonInput2RoundStart,
        TextView buttonInput2RoundStartTextview, EditText editTextComment, HeaderView headerView,
        Input2FreeCourseInfoBinding input2FreeCourseInfo,
        Input2PersonalSettingBinding input2PersonalSetting, LinearLayout linearBtnHandicap,
        TextView tvTitleHdcp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityInput2Member = activityInput2Member;
        this.buttonInput2RoundStart = buttonInput2RoundStart;
        this.buttonInput2RoundStartTextview = buttonInput2RoundStartTextview;
        this.editTextComment = editTextComment;
        this.headerView = headerView;
        this.input2FreeCourseInfo = input2FreeCourseInfo;
        this.input2PersonalSetting = input2PersonalSetting;
        this.linearBtnHandicap = linearBtnHandicap;
        this.tvTitleHdcp = tvTitleHdcp;
    }

    @NonNull
    public static ActivityInput2FreeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityInput2FreeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters, and the caller must
        // add the inflated view itself.
        return ViewDataBinding.<ActivityInput2FreeBinding>inflateInternal(inflater, R.layout.activity_input_2_free, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityInput2FreeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityInput2FreeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent, so the result is detached and takes no layout parameters from a
        // container.
        return ViewDataBinding.<ActivityInput2FreeBinding>inflateInternal(inflater, R.layout.activity_input_2_free, null, false, component);
    }

    public static ActivityInput2FreeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityInput2FreeBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects the root of a tree inflated from activity_input_2_free. The cast narrows the
        // base type returned by the library.
        return (ActivityInput2FreeBinding)bind(component, view, R.layout.activity_input_2_free);
    }
}
