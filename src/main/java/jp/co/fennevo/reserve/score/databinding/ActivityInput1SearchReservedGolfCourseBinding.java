/*
 * Declares the two typed view handles, a header and a list, for the reserved-golf-course search
 * layout, along with static factories that inflate or bind that layout. Every overload resolves to
 * ViewDataBinding.inflateInternal or the base bind with the same layout resource. The short forms
 * substitute DataBindingUtil's default component. A concrete subclass resolves the views and
 * passes them through the protected constructor, which stores each one once.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;

public abstract class ActivityInput1SearchReservedGolfCourseBinding extends ViewDataBinding {

    @NonNull
    public final jp.co.fennevo.reserve.score.presentation.common.customview.HeaderView headerView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listViewInput1ReservedGolfCourse;

    /**
     * Receives views already resolved and cast by the subclass. _localFieldCount sets how many
     * observable fields the base class tracks.
     */
    protected ActivityInput1SearchReservedGolfCourseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , jp.co.fennevo.reserve.score.presentation.common.customview.HeaderView headerView
        , androidx.recyclerview.widget.RecyclerView listViewInput1ReservedGolfCourse
    ) {
        // The superclass must be initialised before the final view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
        this.listViewInput1ReservedGolfCourse = listViewInput1ReservedGolfCourse;
    }

    @NonNull
    public static ActivityInput1SearchReservedGolfCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityInput1SearchReservedGolfCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // All inflation paths for this class share this layout resource, so the returned binding
        // always matches the header and list fields.
        return androidx.databinding.ViewDataBinding.<ActivityInput1SearchReservedGolfCourseBinding>inflateInternal(inflater, R.layout.activity_input_1_search_reserved_golf_course, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityInput1SearchReservedGolfCourseBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the result is neither attached nor given a container's
        // layout parameters.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityInput1SearchReservedGolfCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Parent is fixed to null and attachToRoot to false.
        return androidx.databinding.ViewDataBinding.<ActivityInput1SearchReservedGolfCourseBinding>inflateInternal(inflater, R.layout.activity_input_1_search_reserved_golf_course, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityInput1SearchReservedGolfCourseBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityInput1SearchReservedGolfCourseBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The downcast depends on the base bind returning the binding registered for this layout
        // id.
        return (ActivityInput1SearchReservedGolfCourseBinding)bind(bindingComponent, view, R.layout.activity_input_1_search_reserved_golf_course);
    }
}
