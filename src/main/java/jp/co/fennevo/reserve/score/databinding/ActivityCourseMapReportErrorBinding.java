/*
 * Declares typed references to the views of the course map error report layout, plus the static
 * entry points that create them. The inflate overloads inflate activity_course_map_report_error,
 * with or without a parent, and bind wraps a view that is already inflated. The overloads without
 * a component argument pass DataBindingUtil's default component on to the deprecated overloads
 * that take one. A concrete subclass supplies the views through the protected constructor, which
 * stores each in a public final field.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.presentation.common.customview.HeaderView;

/**
 * Abstract: instances come from inflate or bind, which return a concrete subclass for this layout.
 */
public abstract class ActivityCourseMapReportErrorBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout courseContainer;

  /**
   * Every view field is assigned exactly once in the constructor and is marked non-null; the
   * constructor itself does not check its arguments.
   */
  @NonNull
  public final TextView diffAll;

  @NonNull
  public final TextView diffDistance;

  @NonNull
  public final TextView diffElseMap;

  @NonNull
  public final TextView diffGps;

  @NonNull
  public final TextView diffGreen;

  @NonNull
  public final TextView diffHazard;

  @NonNull
  public final TextView diffHeightDiff;

  @NonNull
  public final TextView diffOther;

  @NonNull
  public final TextView diffPar;

  @NonNull
  public final TextView diffTee;

  @NonNull
  public final TextView diffTeeNotEnough;

  @NonNull
  public final TextView diffUpdatedCourse;

  @NonNull
  public final TextView diffYard;

  @NonNull
  public final Flow flow;

  @NonNull
  public final TextView golfCourseName;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final ImageView selectHole;

  @NonNull
  public final LinearLayout selectHoleContainer;

  @NonNull
  public final LinearLayout selectReportCourseHoleContainer;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final TextView targetCourseName;

  @NonNull
  public final ImageView targetHole;

  @NonNull
  public final LinearLayout targetHoleContainer;

  /**
   * _localFieldCount is passed straight to ViewDataBinding. The views are assigned by position, so
   * a subclass must pass them in this exact order; swapping two TextViews compiles but binds the
   * wrong view.
   */
  protected ActivityCourseMapReportErrorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout courseContainer, TextView diffAll, TextView diffDistance,
      TextView diffElseMap, TextView diffGps, TextView diffGreen, TextView diffHazard,
      TextView diffHeightDiff, TextView diffOther, TextView diffPar, TextView diffTee,
      TextView diffTeeNotEnough, TextView diffUpdatedCourse, TextView diffYard, Flow flow,
      TextView golfCourseName, HeaderView headerView, LinearLayout main, ImageView selectHole,
      LinearLayout selectHoleContainer, LinearLayout selectReportCourseHoleContainer, Button sendButton,
      TextView targetCourseName, ImageView targetHole, LinearLayout targetHoleContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseContainer = courseContainer;
    this.diffAll = diffAll;
    this.diffDistance = diffDistance;
    this.diffElseMap = diffElseMap;
    this.diffGps = diffGps;
    this.diffGreen = diffGreen;
    this.diffHazard = diffHazard;
    this.diffHeightDiff = diffHeightDiff;
    this.diffOther = diffOther;
    this.diffPar = diffPar;
    this.diffTee = diffTee;
    this.diffTeeNotEnough = diffTeeNotEnough;
    this.diffUpdatedCourse = diffUpdatedCourse;
    this.diffYard = diffYard;
    this.flow = flow;
    this.golfCourseName = golfCourseName;
    this.headerView = headerView;
    this.main = main;
    this.selectHole = selectHole;
    this.selectHoleContainer = selectHoleContainer;
    this.selectReportCourseHoleContainer = selectReportCourseHoleContainer;
    this.sendButton = sendButton;
    this.targetCourseName = targetCourseName;
    this.targetHole = targetHole;
    this.targetHoleContainer = targetHoleContainer;
  }

  @NonNull
  public static ActivityCourseMapReportErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, so callers need no component of their own.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseMapReportErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a container itself.
    return ViewDataBinding.<ActivityCourseMapReportErrorBinding>inflateInternal(inflater, R.layout.activity_course_map_report_error, null, false, _bindingComponent);
  }

  @NonNull
  public static ActivityCourseMapReportErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseMapReportErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // With a parent, attachToRoot decides whether the inflated root is added to it; the binding is
    // returned either way.
    return ViewDataBinding.<ActivityCourseMapReportErrorBinding>inflateInternal(inflater, R.layout.activity_course_map_report_error, root, attachToRoot, _bindingComponent);
  }

  public static ActivityCourseMapReportErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCourseMapReportErrorBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // Finds or creates the binding for a view already inflated from this layout; the cast assumes
    // the view came from activity_course_map_report_error.
    return (ActivityCourseMapReportErrorBinding)bind(_bindingComponent, view, R.layout.activity_course_map_report_error);
  }
}
