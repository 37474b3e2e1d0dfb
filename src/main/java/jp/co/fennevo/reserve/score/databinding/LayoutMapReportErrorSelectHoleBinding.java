/*
 * Holds typed references to the views of the layout_map_report_error_select_hole layout. These are
 * a course-name text, a front-any-hole text, and nine FrameLayout containers, each paired with a
 * TextView button. The static inflate and bind methods pass that layout resource to
 * ViewDataBinding, which builds the concrete binding; the result is cast back to this type. The
 * concrete binding fills the fields through the protected constructor. This type exposes no
 * variable setters, so callers only read the view fields. The overloads without a component use
 * DataBindingUtil's default component, and the overloads that take one are deprecated.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;

public abstract class LayoutMapReportErrorSelectHoleBinding extends ViewDataBinding {
  /**
   * Every view field is final and set once in the constructor. The annotations mark the fields as
   * never null.
   */
  @NonNull
  public final TextView courseName;

  @NonNull
  public final TextView frontAnyHole;

  /**
   * hole1 to hole9 each pair a FrameLayout with the TextView button named after the same number.
   * For example, hole3 goes with hole3Button.
   */
  @NonNull
  public final FrameLayout hole1;

  @NonNull
  public final TextView hole1Button;

  @NonNull
  public final FrameLayout hole2;

  @NonNull
  public final TextView hole2Button;

  @NonNull
  public final FrameLayout hole3;

  @NonNull
  public final TextView hole3Button;

  @NonNull
  public final FrameLayout hole4;

  @NonNull
  public final TextView hole4Button;

  @NonNull
  public final FrameLayout hole5;

  @NonNull
  public final TextView hole5Button;

  @NonNull
  public final FrameLayout hole6;

  @NonNull
  public final TextView hole6Button;

  @NonNull
  public final FrameLayout hole7;

  @NonNull
  public final TextView hole7Button;

  @NonNull
  public final FrameLayout hole8;

  @NonNull
  public final TextView hole8Button;

  @NonNull
  public final FrameLayout hole9;

  @NonNull
  public final TextView hole9Button;

  /**
   * The parameters are purely positional. A subclass passing views in a different order would put
   * the wrong view in a field without any error, as long as the types still match.
   * _localFieldCount is forwarded so the base class can size its observed-field tracking.
   */
  protected LayoutMapReportErrorSelectHoleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView courseName, TextView frontAnyHole, FrameLayout hole1,
      TextView hole1Button, FrameLayout hole2, TextView hole2Button, FrameLayout hole3,
      TextView hole3Button, FrameLayout hole4, TextView hole4Button, FrameLayout hole5,
      TextView hole5Button, FrameLayout hole6, TextView hole6Button, FrameLayout hole7,
      TextView hole7Button, FrameLayout hole8, TextView hole8Button, FrameLayout hole9,
      TextView hole9Button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseName = courseName;
    this.frontAnyHole = frontAnyHole;
    this.hole1 = hole1;
    this.hole1Button = hole1Button;
    this.hole2 = hole2;
    this.hole2Button = hole2Button;
    this.hole3 = hole3;
    this.hole3Button = hole3Button;
    this.hole4 = hole4;
    this.hole4Button = hole4Button;
    this.hole5 = hole5;
    this.hole5Button = hole5Button;
    this.hole6 = hole6;
    this.hole6Button = hole6Button;
    this.hole7 = hole7;
    this.hole7Button = hole7Button;
    this.hole8 = hole8;
    this.hole8Button = hole8Button;
    this.hole9 = hole9;
    this.hole9Button = hole9Button;
  }

  @NonNull
  public static LayoutMapReportErrorSelectHoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMapReportErrorSelectHoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, a non-null root supplies layout params to the inflated root view.
    // attachToRoot decides whether the view is also added to that root.
    return (LayoutMapReportErrorSelectHoleBinding)ViewDataBinding.<LayoutMapReportErrorSelectHoleBinding>inflateInternal(inflater, R.layout.layout_map_report_error_select_hole, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMapReportErrorSelectHoleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned tree is not attached to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMapReportErrorSelectHoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means no parent supplies layout params to the inflated
    // root view.
    return (LayoutMapReportErrorSelectHoleBinding)ViewDataBinding.<LayoutMapReportErrorSelectHoleBinding>inflateInternal(inflater, R.layout.layout_map_report_error_select_hole, null, false, component);
  }

  public static LayoutMapReportErrorSelectHoleBinding bind(@NonNull View view) {
    // Binds an already inflated view tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMapReportErrorSelectHoleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding for the view against this layout's id, then casts it to this type.
    return (LayoutMapReportErrorSelectHoleBinding)bind(component, view, R.layout.layout_map_report_error_select_hole);
  }
}
