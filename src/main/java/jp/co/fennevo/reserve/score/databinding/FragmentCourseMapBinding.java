/*
 * Binds the fragment_course_map layout. It exposes the layout's views and two nested bindings for
 * included layouts as final fields, holds one bindable CourseMapViewModel, and offers static
 * inflate and bind factories. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_course_map, and the two-argument bind reaches the inherited bind with the same
 * layout id. Callers therefore get the concrete binding without naming it. Storing the view model
 * is left to subclasses through the abstract setViewModel.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.presentation.common.customview.coursemap.ConcentricallyView;
import jp.co.fennevo.reserve.score.presentation.common.customview.gdophotoview.GdoPhotoView;
import jp.co.fennevo.reserve.score.viewmodel.coursemap.CourseMapViewModel;

public abstract class FragmentCourseMapBinding extends ViewDataBinding {
  @NonNull
  public final ConcentricallyView concentrically;

  @NonNull
  public final GdoPhotoView golfCourseMap;

  @NonNull
  public final ConstraintLayout gpsMapLayout;

  /**
   * A nested binding rather than a view; the included layout has its own binding object, and the
   * subclass forwards lifecycle owner, invalidation and the view model into it.
   */
  @NonNull
  public final LayoutCourseMapDebugBinding layoutCourseMapDebug;

  @NonNull
  public final LayoutCourseMapPointBinding layoutCourseMapPoint;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Null until setViewModel runs; getViewModel returns it as stored, with no default.
   */
  @Bindable
  protected CourseMapViewModel mViewModel;

  /**
   * _localFieldCount sizes the observed-field slots in ViewDataBinding; the subclass passes 2, one
   * per nested binding, and that must match the localFieldId cases its onFieldChange handles.
   */
  protected FragmentCourseMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConcentricallyView concentrically, GdoPhotoView golfCourseMap, ConstraintLayout gpsMapLayout,
      LayoutCourseMapDebugBinding layoutCourseMapDebug,
      LayoutCourseMapPointBinding layoutCourseMapPoint, ConstraintLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.concentrically = concentrically;
    this.golfCourseMap = golfCourseMap;
    this.gpsMapLayout = gpsMapLayout;
    this.layoutCourseMapDebug = layoutCourseMapDebug;
    this.layoutCourseMapPoint = layoutCourseMapPoint;
    this.rootView = rootView;
  }

  public abstract void setViewModel(@Nullable CourseMapViewModel viewModel);

  @Nullable
  public CourseMapViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCourseMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil, which is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCourseMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCourseMapBinding>inflateInternal(inflater, R.layout.fragment_course_map, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCourseMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCourseMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated root detached, and LayoutInflater
    // ignores the root element's layout parameters until the view is added to a container.
    return ViewDataBinding.<FragmentCourseMapBinding>inflateInternal(inflater, R.layout.fragment_course_map, null, false, component);
  }

  public static FragmentCourseMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCourseMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a layout inflated from fragment_course_map; the layout id
    // decides which binding class is created, and the cast relies on that.
    return (FragmentCourseMapBinding)bind(component, view, R.layout.fragment_course_map);
  }
}
