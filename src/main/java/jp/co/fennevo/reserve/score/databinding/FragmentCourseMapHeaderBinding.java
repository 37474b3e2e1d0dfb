/*
 * Binds the fragment_course_map_header layout. It exposes thirteen views, eight TextViews and five
 * ConstraintLayouts, as final fields, and static inflate and bind factories produce the binding
 * for that layout. It declares no bindable variables and no abstract setters, so code reaches the
 * views only through these fields and sets their content directly.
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

public abstract class FragmentCourseMapHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView h;

  @NonNull
  public final TextView hdcp;

  @NonNull
  public final TextView holeNo;

  @NonNull
  public final ConstraintLayout holeNoArea;

  @NonNull
  public final ConstraintLayout holeYardArea;

  @NonNull
  public final TextView nowHole;

  @NonNull
  public final ConstraintLayout nowHoleHoleNoArea;

  @NonNull
  public final TextView par;

  @NonNull
  public final ConstraintLayout parArea;

  @NonNull
  public final TextView parNo;

  @NonNull
  public final TextView y;

  @NonNull
  public final TextView yard;

  @NonNull
  public final ConstraintLayout yardArea;

  /**
   * Parameters arrive in alphabetical order and are assigned in that order. Many share the
   * TextView type, so a swapped pair of arguments still compiles and puts the wrong view in a
   * field.
   */
  protected FragmentCourseMapHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView h, TextView hdcp, TextView holeNo,
      ConstraintLayout holeNoArea, ConstraintLayout holeYardArea, TextView nowHole,
      ConstraintLayout nowHoleHoleNoArea, TextView par, ConstraintLayout parArea, TextView parNo,
      TextView y, TextView yard, ConstraintLayout yardArea) {
    // _localFieldCount is the number of observed fields; the subclass passes 0 because nothing
    // here is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.h = h;
    this.hdcp = hdcp;
    this.holeNo = holeNo;
    this.holeNoArea = holeNoArea;
    this.holeYardArea = holeYardArea;
    this.nowHole = nowHole;
    this.nowHoleHoleNoArea = nowHoleHoleNoArea;
    this.par = par;
    this.parArea = parArea;
    this.parNo = parNo;
    this.y = y;
    this.yard = yard;
    this.yardArea = yardArea;
  }

  @NonNull
  public static FragmentCourseMapHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the component registered with DataBindingUtil, null if none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCourseMapHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_course_map_header and returns its binding,
    // attached to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentCourseMapHeaderBinding>inflateInternal(inflater, R.layout.fragment_course_map_header, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCourseMapHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCourseMapHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the inflated root stays detached, and its XML layout parameters are ignored until
    // it is added to a container.
    return ViewDataBinding.<FragmentCourseMapHeaderBinding>inflateInternal(inflater, R.layout.fragment_course_map_header, null, false, component);
  }

  public static FragmentCourseMapHeaderBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; no inflation happens here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCourseMapHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed to the inherited bind selects the binding class, which makes the cast
    // to this type hold for views of this layout.
    return (FragmentCourseMapHeaderBinding)bind(component, view, R.layout.fragment_course_map_header);
  }
}
