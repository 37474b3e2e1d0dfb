/*
 * Abstract binding for activity_analysis_golf_course_change. Its fields hold the course list
 * RecyclerView and the header, and the constructor sets each of them once. The static inflate and
 * bind methods create an instance for this layout. The forms without a component pass
 * DataBindingUtil's default component to the deprecated forms, which hand the layout id to
 * ViewDataBinding.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.presentation.common.customview.HeaderView;

/**
 * Views of activity_analysis_golf_course_change.xml that app code reaches through the binding.
 */
public abstract class ActivityAnalysisGolfCourseChangeBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView golfCourseChangeRv;

  @NonNull
  public final HeaderView headerView;

  /**
   * The implementation passes views it has already found by id, with 0 for _localFieldCount
   * because it observes no fields.
   */
  protected ActivityAnalysisGolfCourseChangeBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView golfCourseChangeRv, HeaderView headerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.golfCourseChangeRv = golfCourseChangeRv;
    this.headerView = headerView;
  }

  /**
   * root supplies the layout params. With attachToRoot true, the inflated view is also added to
   * it.
   */
  @NonNull
  public static ActivityAnalysisGolfCourseChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAnalysisGolfCourseChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and returns the binding built for the new view, cast
    // to this type.
    return ViewDataBinding.<ActivityAnalysisGolfCourseChangeBinding>inflateInternal(inflater, R.layout.activity_analysis_golf_course_change, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAnalysisGolfCourseChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is not attached and gets no container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAnalysisGolfCourseChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<ActivityAnalysisGolfCourseChangeBinding>inflateInternal(inflater, R.layout.activity_analysis_golf_course_change, null, false, component);
  }

  public static ActivityAnalysisGolfCourseChangeBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout. No new views are created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAnalysisGolfCourseChangeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class is built for the view.
    return (ActivityAnalysisGolfCourseChangeBinding)bind(component, view, R.layout.activity_analysis_golf_course_change);
  }
}
