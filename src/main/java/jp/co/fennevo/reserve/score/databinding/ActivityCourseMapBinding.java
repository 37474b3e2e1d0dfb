/*
 * Exposes the views of the activity_course_map layout as final fields, together with a bindable
 * CourseMapMainViewModel. The fields include the header and info containers, a custom pager with
 * its TabLayout, course name texts, a GPS image, buttons and a debug area with an EditText. Views
 * are set once by the constructor. The view model is held in mViewModel, which setViewModel must
 * assign in the concrete subclass, and getViewModel reads it back. A binding is created through
 * inflate overloads or attached to an existing tree through bind. All of these pass
 * R.layout.activity_course_map to a ViewDataBinding helper and cast the result to this type.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.presentation.common.customview.coursemap.CourseMapCustomViewPager;
import jp.co.fennevo.reserve.score.viewmodel.coursemap.CourseMapMainViewModel;

public abstract class ActivityCourseMapBinding extends ViewDataBinding {
  @NonNull
  public final EditText accuracyEdit;

  @NonNull
  public final Button bugButton;

  @NonNull
  public final Button changeViewMode;

  @NonNull
  public final FrameLayout courseMapHeaderContainer;

  @NonNull
  public final FrameLayout courseMapInfoContainer;

  /**
   * Custom pager type; the layout declares this class, so the field is typed to it rather than to
   * a plain pager.
   */
  @NonNull
  public final CourseMapCustomViewPager courseMapPager;

  /**
   * Material TabLayout kept alongside the pager; the binding only exposes it and does not link the
   * two.
   */
  @NonNull
  public final TabLayout courseMapTab;

  @NonNull
  public final TextView courseName;

  @NonNull
  public final LinearLayout debugArea;

  @NonNull
  public final TextView golfCourseName;

  @NonNull
  public final ImageView gpsButton;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final Button locationToTeeButton;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final ConstraintLayout rootView;

  @Bindable
  protected CourseMapMainViewModel mViewModel;

  /**
   * The subclass passes the views in this order after mapping the tree. _localFieldCount sizes the
   * base class's table of observed fields.
   */
  protected ActivityCourseMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText accuracyEdit, Button bugButton, Button changeViewMode,
      FrameLayout courseMapHeaderContainer, FrameLayout courseMapInfoContainer,
      CourseMapCustomViewPager courseMapPager, TabLayout courseMapTab, TextView courseName,
      LinearLayout debugArea, TextView golfCourseName, ImageView gpsButton,
      ConstraintLayout headerContainer, Button locationToTeeButton, ImageButton menuButton,
      ConstraintLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accuracyEdit = accuracyEdit;
    this.bugButton = bugButton;
    this.changeViewMode = changeViewMode;
    this.courseMapHeaderContainer = courseMapHeaderContainer;
    this.courseMapInfoContainer = courseMapInfoContainer;
    this.courseMapPager = courseMapPager;
    this.courseMapTab = courseMapTab;
    this.courseName = courseName;
    this.debugArea = debugArea;
    this.golfCourseName = golfCourseName;
    this.gpsButton = gpsButton;
    this.headerContainer = headerContainer;
    this.locationToTeeButton = locationToTeeButton;
    this.menuButton = menuButton;
    this.rootView = rootView;
  }

  /**
   * Abstract because the concrete binding must store the value in mViewModel and schedule a rebind
   * of the expressions that read it.
   */
  public abstract void setViewModel(@Nullable CourseMapMainViewModel viewModel);

  @Nullable
  public CourseMapMainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCourseMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered as default with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; otherwise root only supplies
    // layout params.
    return (ActivityCourseMapBinding)inflateInternal(inflater, R.layout.activity_course_map, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCourseMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false return a detached tree, as when an activity sets the binding's root as
    // its content view.
    return (ActivityCourseMapBinding)inflateInternal(inflater, R.layout.activity_course_map, null, false, component);
  }

  public static ActivityCourseMapBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_course_map. The view model is not set by this
    // call and must be assigned afterwards.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCourseMapBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id picks the binding class, so the cast holds only for views from this layout.
    return (ActivityCourseMapBinding)bind(component, view, R.layout.activity_course_map);
  }
}
