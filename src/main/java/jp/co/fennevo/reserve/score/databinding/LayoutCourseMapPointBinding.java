/*
 * Holds typed references to the views of layout_course_map_point and the bound CourseMapViewModel,
 * and offers static factories that either inflate that layout or attach to a view already inflated
 * from it. Every factory ends in the library's inflateInternal or bind, keyed by
 * R.layout.layout_course_map_point. The concrete subclass therefore decides how the view model
 * reaches the views. getViewModel only reads back what that subclass stored.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.presentation.common.customview.DrawingView;
import jp.co.fennevo.reserve.score.presentation.common.customview.coursemap.DrawLineView;
import jp.co.fennevo.reserve.score.presentation.common.customview.coursemap.point.GreenEdgePointView;
import jp.co.fennevo.reserve.score.presentation.common.customview.coursemap.point.PinView;
import jp.co.fennevo.reserve.score.presentation.common.customview.coursemap.pointarea.CarryInstrumentationPointArea;
import jp.co.fennevo.reserve.score.presentation.common.customview.coursemap.pointarea.CurrentLocationPointArea;
import jp.co.fennevo.reserve.score.presentation.common.customview.coursemap.pointarea.HazardArea;
import jp.co.fennevo.reserve.score.presentation.common.customview.coursemap.pointarea.PointToPointYardArea;
import jp.co.fennevo.reserve.score.presentation.common.customview.coursemap.pointarea.UserTapPointArea;
import jp.co.fennevo.reserve.score.viewmodel.coursemap.CourseMapViewModel;

/**
 * Abstract base whose view fields are fixed at construction and never reassigned; a subclass must
 * implement setViewModel.
 */
public abstract class LayoutCourseMapPointBinding extends ViewDataBinding {
  @NonNull
  public final CarryInstrumentationPointArea carryInstrumentationPointArea;

  @NonNull
  public final CurrentLocationPointArea currentLocationPointArea;

  @NonNull
  public final DrawingView drawHazardLineView;

  @NonNull
  public final DrawingView drawPointToPointUnderLineView;

  @NonNull
  public final DrawLineView drawPointToPointYardLineView;

  @NonNull
  public final GreenEdgePointView greenEdgePoint;

  @NonNull
  public final HazardArea hazardLayout;

  @NonNull
  public final PinView pinPoint;

  /**
   * This is the binding of an included layout rather than a view, so the pin-point views are
   * reached through this object.
   */
  @NonNull
  public final LayoutCourseMapPinPointBinding pinPointLayout;

  @NonNull
  public final ConstraintLayout pointLayout;

  @NonNull
  public final PointToPointYardArea pointToPointYardArea;

  @NonNull
  public final UserTapPointArea userTapPointArea;

  @NonNull
  public final FrameLayout wrapHazardLayout;

  @Bindable
  protected CourseMapViewModel mViewModel;

  /**
   * Receives views the subclass has already located; _localFieldCount tells the base how many
   * observable fields it must track.
   */
  protected LayoutCourseMapPointBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CarryInstrumentationPointArea carryInstrumentationPointArea,
      CurrentLocationPointArea currentLocationPointArea, DrawingView drawHazardLineView,
      DrawingView drawPointToPointUnderLineView, DrawLineView drawPointToPointYardLineView,
      GreenEdgePointView greenEdgePoint, HazardArea hazardLayout, PinView pinPoint,
      LayoutCourseMapPinPointBinding pinPointLayout, ConstraintLayout pointLayout,
      PointToPointYardArea pointToPointYardArea, UserTapPointArea userTapPointArea,
      FrameLayout wrapHazardLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carryInstrumentationPointArea = carryInstrumentationPointArea;
    this.currentLocationPointArea = currentLocationPointArea;
    this.drawHazardLineView = drawHazardLineView;
    this.drawPointToPointUnderLineView = drawPointToPointUnderLineView;
    this.drawPointToPointYardLineView = drawPointToPointYardLineView;
    this.greenEdgePoint = greenEdgePoint;
    this.hazardLayout = hazardLayout;
    this.pinPoint = pinPoint;
    this.pinPointLayout = pinPointLayout;
    this.pointLayout = pointLayout;
    this.pointToPointYardArea = pointToPointYardArea;
    this.userTapPointArea = userTapPointArea;
    this.wrapHazardLayout = wrapHazardLayout;
  }

  /**
   * The shown implementation stores the model, marks it dirty and requests a rebind; null is
   * allowed.
   */
  public abstract void setViewModel(@Nullable CourseMapViewModel viewModel);

  @Nullable
  public CourseMapViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the library's default component. With attachToRoot true the inflated tree is added to
   * root; with false, root only supplies layout parameters.
   */
  @NonNull
  public static LayoutCourseMapPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant taking an explicit binding component; the layout id alone fixes which view
   * tree is built.
   */
  @NonNull
  @Deprecated
  public static LayoutCourseMapPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCourseMapPointBinding>inflateInternal(inflater, R.layout.layout_course_map_point, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view has no layout parameters until it is added to a
   * container.
   */
  @NonNull
  public static LayoutCourseMapPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCourseMapPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutCourseMapPointBinding>inflateInternal(inflater, R.layout.layout_course_map_point, null, false, component);
  }

  /**
   * Attaches to a view already inflated from layout_course_map_point instead of inflating a new
   * one.
   */
  public static LayoutCourseMapPointBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCourseMapPointBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited static bind resolves the binding by layout id; the result is cast to this
    // type.
    return (LayoutCourseMapPointBinding)bind(component, view, R.layout.layout_course_map_point);
  }
}
