/*
 * Holds typed references to the views of the activity_input_1_search_golf_course_near_by layout
 * and gives static ways to create them. These views are a header, a result list and a progress
 * area made of a bar and a message. The inflate and bind overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the overloads that take one. Those call
 * ViewDataBinding.inflateInternal or bind with this layout id.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.presentation.common.customview.HeaderView;

/**
 * Abstract; callers obtain instances only through inflate or bind and then use the public view
 * fields directly.
 */
public abstract class ActivityInput1SearchGolfCourseNearByBinding extends ViewDataBinding {
    @NonNull
    public final HeaderView headerView;
    @NonNull
    public final RecyclerView input1SearchNearByRv;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final ConstraintLayout progressArea;
    @NonNull
    public final TextView progressMessage;
    /**
     * progressArea, progress and progressMessage are separate fields, so callers can change the
     * container as a whole or its bar and text one by one. Each argument is stored as given,
     * without checks.
     */
    protected ActivityInput1SearchGolfCourseNearByBinding(Object _bindingComponent, View _root,
        int _localFieldCount, HeaderView headerView, RecyclerView input1SearchNearByRv,
        ProgressBar progress, ConstraintLayout progressArea, TextView progressMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
        this.input1SearchNearByRv = input1SearchNearByRv;
        this.progress = progress;
        this.progressArea = progressArea;
        this.progressMessage = progressMessage;
    }

    @NonNull
    public static ActivityInput1SearchGolfCourseNearByBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a non-null root and attachToRoot true, the inflated layout is added to root;
        // otherwise root only supplies layout parameters, as in LayoutInflater.inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityInput1SearchGolfCourseNearByBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityInput1SearchGolfCourseNearByBinding>inflateInternal(inflater, R.layout.activity_input_1_search_golf_course_near_by, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityInput1SearchGolfCourseNearByBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityInput1SearchGolfCourseNearByBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes null as parent and false for attaching, so the returned root view is not in any
        // view hierarchy until the caller adds it.
        return ViewDataBinding.<ActivityInput1SearchGolfCourseNearByBinding>inflateInternal(inflater, R.layout.activity_input_1_search_golf_course_near_by, null, false, component);
    }

    @NonNull
    public static ActivityInput1SearchGolfCourseNearByBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityInput1SearchGolfCourseNearByBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Works on a view already inflated from activity_input_1_search_golf_course_near_by; the
        // library's result is cast to this binding type.
        return (ActivityInput1SearchGolfCourseNearByBinding)bind(component, view, R.layout.activity_input_1_search_golf_course_near_by);
    }
}
