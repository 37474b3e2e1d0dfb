/*
 * Declares the typed views of layout_course_select_resume: two included course-map bindings, a
 * section header text and its border. It also provides the static entry points that inflate or
 * bind that layout. Each overload without a component delegates to one that passes
 * DataBindingUtil.getDefaultComponent(), and those call ViewDataBinding.inflateInternal or bind
 * with the fixed layout id. The data binding library decides which concrete subclass comes back.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;

public abstract class LayoutCourseSelectResumeBinding extends ViewDataBinding {
  /**
   * Child binding for one included course-map layout; that layout's views and state are reached
   * through it.
   */
  @NonNull
  public final LayoutUsedCoursemapBinding courseMapResume;

  @NonNull
  public final LayoutUsedCoursemapBinding courseMapResumeInputScore;

  @NonNull
  public final TextView resumeSectionHeader;

  @NonNull
  public final View resumeSectionHeaderBorder;

  /**
   * _localFieldCount is the number of observable slots the subclass registers. The four views are
   * assigned once here.
   */
  protected LayoutCourseSelectResumeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutUsedCoursemapBinding courseMapResume, LayoutUsedCoursemapBinding courseMapResumeInputScore,
      TextView resumeSectionHeader, View resumeSectionHeaderBorder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseMapResume = courseMapResume;
    this.courseMapResumeInputScore = courseMapResumeInputScore;
    this.resumeSectionHeader = resumeSectionHeader;
    this.resumeSectionHeaderBorder = resumeSectionHeaderBorder;
  }

  /**
   * root supplies layout params. When attachToRoot is false, the inflated view is not added to
   * root.
   */
  @NonNull
  public static LayoutCourseSelectResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCourseSelectResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCourseSelectResumeBinding>inflateInternal(inflater, R.layout.layout_course_select_resume, root, attachToRoot, component);
  }

  /**
   * With no parent, the root element's layout_ attributes from the XML have no parent to apply to.
   */
  @NonNull
  public static LayoutCourseSelectResumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCourseSelectResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutCourseSelectResumeBinding>inflateInternal(inflater, R.layout.layout_course_select_resume, null, false, component);
  }

  /**
   * The view is expected to be the root of an inflated layout_course_select_resume.
   */
  public static LayoutCourseSelectResumeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCourseSelectResumeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutCourseSelectResumeBinding)bind(component, view, R.layout.layout_course_select_resume);
  }
}
