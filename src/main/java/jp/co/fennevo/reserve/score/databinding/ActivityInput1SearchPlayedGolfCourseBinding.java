/*
 * Declares typed, final handles for the views of the played-golf-course search layout, plus the
 * static entry points that create a binding for it. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with the same layout resource, and each bind overload ends in
 * the base bind with that resource. The short forms fill in DataBindingUtil's default component.
 * The views are supplied already resolved by a concrete subclass through the protected constructor
 * and are assigned once there.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;

public abstract class ActivityInput1SearchPlayedGolfCourseBinding extends ViewDataBinding {

    @NonNull
    public final android.view.View border;
    @NonNull
    public final android.widget.TextView buttonTimeChangeEnd;
    @NonNull
    public final android.widget.TextView buttonTimeChangeStart;
    @NonNull
    public final android.widget.LinearLayout duration;
    @NonNull
    public final android.view.View footerList;
    @NonNull
    public final jp.co.fennevo.reserve.score.presentation.common.customview.HeaderView headerView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView input1SearchPlayedGolfCourseRv;

    /**
     * Views arrive already cast, in this parameter order. _localFieldCount tells the base class
     * how many observable fields it tracks, and the subclass in this package passes 0.
     */
    protected ActivityInput1SearchPlayedGolfCourseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View border
        , android.widget.TextView buttonTimeChangeEnd
        , android.widget.TextView buttonTimeChangeStart
        , android.widget.LinearLayout duration
        , android.view.View footerList
        , jp.co.fennevo.reserve.score.presentation.common.customview.HeaderView headerView
        , androidx.recyclerview.widget.RecyclerView input1SearchPlayedGolfCourseRv
    ) {
        // The base constructor must run first, so the fields are assigned only after it has stored
        // the component and root.
        super(_bindingComponent, _root, _localFieldCount);
        this.border = border;
        this.buttonTimeChangeEnd = buttonTimeChangeEnd;
        this.buttonTimeChangeStart = buttonTimeChangeStart;
        this.duration = duration;
        this.footerList = footerList;
        this.headerView = headerView;
        this.input1SearchPlayedGolfCourseRv = input1SearchPlayedGolfCourseRv;
    }

    @NonNull
    public static ActivityInput1SearchPlayedGolfCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityInput1SearchPlayedGolfCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The component is typed as Object so either a DataBindingComponent or null can pass
        // through to inflateInternal unchanged.
        return androidx.databinding.ViewDataBinding.<ActivityInput1SearchPlayedGolfCourseBinding>inflateInternal(inflater, R.layout.activity_input_1_search_played_golf_course, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityInput1SearchPlayedGolfCourseBinding inflate(@NonNull LayoutInflater inflater) {
        // Parent-less form: the inflated root gets no layout parameters from a container until the
        // caller adds it somewhere.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityInput1SearchPlayedGolfCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Parent is fixed to null and attachToRoot to false.
        return androidx.databinding.ViewDataBinding.<ActivityInput1SearchPlayedGolfCourseBinding>inflateInternal(inflater, R.layout.activity_input_1_search_played_golf_course, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityInput1SearchPlayedGolfCourseBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityInput1SearchPlayedGolfCourseBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on the base bind returning the binding registered for this layout id.
        return (ActivityInput1SearchPlayedGolfCourseBinding)bind(bindingComponent, view, R.layout.activity_input_1_search_played_golf_course);
    }
}
