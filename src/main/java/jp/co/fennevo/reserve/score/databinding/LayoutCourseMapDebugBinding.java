/*
 * Declares typed handles for the course-map debug layout: a LinearLayout container, eight
 * TextViews and a CourseMapViewModel slot. A subclass fills the view fields once from the mapped
 * tree and implements setViewModel. The static inflate and bind helpers create it for
 * R.layout.layout_course_map_debug or attach it to an existing view, and they use the default
 * component when none is given.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.viewmodel.coursemap.CourseMapViewModel;

public abstract class LayoutCourseMapDebugBinding extends ViewDataBinding {

    @NonNull
    public final TextView accuracy;

    @NonNull
    public final TextView datetime;

    @NonNull
    public final LinearLayout debugArea;

    @NonNull
    public final TextView getPointTime;

    @NonNull
    public final TextView mapposition;

    @NonNull
    public final TextView maxScale;

    @NonNull
    public final TextView nowScale;

    @NonNull
    public final TextView userLatitude;

    @NonNull
    public final TextView userLongitude;

    @Bindable
    protected CourseMapViewModel mViewModel;

    /**
     * The views arrive in the alphabetical order of their fields, so two TextViews swapped here
     * would compile but bind to the wrong fields.
     */
    protected LayoutCourseMapDebugBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView accuracy, TextView datetime, LinearLayout debugArea, TextView getPointTime,
        TextView mapposition, TextView maxScale, TextView nowScale, TextView userLatitude,
        TextView userLongitude) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accuracy = accuracy;
        this.datetime = datetime;
        this.debugArea = debugArea;
        this.getPointTime = getPointTime;
        this.mapposition = mapposition;
        this.maxScale = maxScale;
        this.nowScale = nowScale;
        this.userLatitude = userLatitude;
        this.userLongitude = userLongitude;
    }

    public abstract void setViewModel(@Nullable CourseMapViewModel viewModel);

    /**
     * Returns null before any model has been set.
     */
    @Nullable
    public CourseMapViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static LayoutCourseMapDebugBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated tree is added to root, and with false root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutCourseMapDebugBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutCourseMapDebugBinding>inflateInternal(inflater, R.layout.layout_course_map_debug, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutCourseMapDebugBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutCourseMapDebugBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add the returned root to a
        // view group itself.
        return ViewDataBinding.<LayoutCourseMapDebugBinding>inflateInternal(inflater, R.layout.layout_course_map_debug, null, false, component);
    }

    @NonNull
    public static LayoutCourseMapDebugBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutCourseMapDebugBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of layout_course_map_debug for this cast to match.
        return (LayoutCourseMapDebugBinding)bind(component, view, R.layout.layout_course_map_debug);
    }
}
