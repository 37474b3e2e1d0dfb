/*
 * Exposes the views of the activity_select_course_search_type layout as final fields: six Buttons,
 * one ConstraintLayout, a HeaderView and five ImageViews. Screen code reaches these views through
 * an instance made by a static inflate method or by bind on a view that already exists. Every path
 * ends in ViewDataBinding with R.layout.activity_select_course_search_type. Overloads without a
 * component add DataBindingUtil's default component, and the deprecated overloads accept it as a
 * plain Object.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.presentation.common.customview.HeaderView;

public abstract class ActivitySelectCourseSearchTypeBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonGdoBooking;

  @NonNull
  public final Button buttonInput1Free;

  /**
   * The only ConstraintLayout field; the other fields are Buttons, ImageViews and the HeaderView,
   * so a change to this container's layout is made through this reference.
   */
  @NonNull
  public final ConstraintLayout buttonInput1FreeLayout;

  @NonNull
  public final Button buttonInput1NearBy;

  @NonNull
  public final Button buttonInput1SearchByName;

  @NonNull
  public final Button buttonInput1SearchHistory;

  @NonNull
  public final Button courseMapResume;

  @NonNull
  public final HeaderView headerView;

  /**
   * The nextIcon fields are plain ImageViews with no binding to data in this class, so any change
   * to them is made directly by the screen code.
   */
  @NonNull
  public final ImageView nextIcon1;

  @NonNull
  public final ImageView nextIcon2;

  @NonNull
  public final ImageView nextIcon3;

  @NonNull
  public final ImageView nextIcon4;

  @NonNull
  public final ImageView nextIcon6;

  /**
   * The parameters are in alphabetical field order, not layout order, so a subclass must pass each
   * view in the matching position or the fields will point at the wrong views.
   */
  protected ActivitySelectCourseSearchTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonGdoBooking, Button buttonInput1Free,
      ConstraintLayout buttonInput1FreeLayout, Button buttonInput1NearBy,
      Button buttonInput1SearchByName, Button buttonInput1SearchHistory, Button courseMapResume,
      HeaderView headerView, ImageView nextIcon1, ImageView nextIcon2, ImageView nextIcon3,
      ImageView nextIcon4, ImageView nextIcon6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonGdoBooking = buttonGdoBooking;
    this.buttonInput1Free = buttonInput1Free;
    this.buttonInput1FreeLayout = buttonInput1FreeLayout;
    this.buttonInput1NearBy = buttonInput1NearBy;
    this.buttonInput1SearchByName = buttonInput1SearchByName;
    this.buttonInput1SearchHistory = buttonInput1SearchHistory;
    this.courseMapResume = courseMapResume;
    this.headerView = headerView;
    this.nextIcon1 = nextIcon1;
    this.nextIcon2 = nextIcon2;
    this.nextIcon3 = nextIcon3;
    this.nextIcon4 = nextIcon4;
    this.nextIcon6 = nextIcon6;
  }

  @NonNull
  public static ActivitySelectCourseSearchTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and keeps the caller's choice of parent and attachment.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySelectCourseSearchTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource is fixed here; a binding returned from this path always describes
    // activity_select_course_search_type.
    return ViewDataBinding.<ActivitySelectCourseSearchTypeBinding>inflateInternal(inflater, R.layout.activity_select_course_search_type, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectCourseSearchTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySelectCourseSearchTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<ActivitySelectCourseSearchTypeBinding>inflateInternal(inflater, R.layout.activity_select_course_search_type, null, false, component);
  }

  public static ActivitySelectCourseSearchTypeBinding bind(@NonNull View view) {
    // Uses the default component for an existing view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivitySelectCourseSearchTypeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from the same layout resource that is named
    // here.
    return (ActivitySelectCourseSearchTypeBinding)bind(component, view, R.layout.activity_select_course_search_type);
  }
}
