/*
 * Declares typed references to the views of layout_course_map_last_tab (two ConstraintLayouts and
 * two TextViews), plus static methods that inflate the layout or bind an existing view and return
 * a binding with these fields filled.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;

@SuppressWarnings({"unchecked", "deprecation"})
public abstract class LayoutCourseMapLastTabBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout courseMapFinishTab;
    @NonNull
    public final TextView holeName;
    @NonNull
    public final TextView parNumber;
    @NonNull
    public final ConstraintLayout roundFinish;


    // Only subclasses call this constructor; _localFieldCount goes to ViewDataBinding, and the
    // four views are stored exactly as passed.
    protected LayoutCourseMapLastTabBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout courseMapFinishTab
        , TextView holeName
        , TextView parNumber
        , ConstraintLayout roundFinish
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.courseMapFinishTab = courseMapFinishTab;
        this.holeName = holeName;
        this.parNumber = parNumber;
        this.roundFinish = roundFinish;
    }



    @NonNull
    public static LayoutCourseMapLastTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutCourseMapLastTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates layout_course_map_last_tab into root and attaches it when attachToRoot is true.
        return ViewDataBinding.<LayoutCourseMapLastTabBinding>inflateInternal(inflater, R.layout.layout_course_map_last_tab, root, attachToRoot, component);
    }



    @NonNull
    public static LayoutCourseMapLastTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutCourseMapLastTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed and attachToRoot is false, so the root of the result is detached and
        // the caller must add it to a view tree.
        return ViewDataBinding.<LayoutCourseMapLastTabBinding>inflateInternal(inflater, R.layout.layout_course_map_last_tab, null, false, component);
    }



    @NonNull
    public static LayoutCourseMapLastTabBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutCourseMapLastTabBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from layout_course_map_last_tab instead of inflating a new
        // one.
        return (LayoutCourseMapLastTabBinding)bind(component, view, R.layout.layout_course_map_last_tab);
    }
}
