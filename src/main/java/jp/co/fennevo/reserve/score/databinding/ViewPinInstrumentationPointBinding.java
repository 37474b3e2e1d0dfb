/*
 * Gives typed access to the single DrawingView of the view_pin_instrumentation_point layout. The
 * inflate and bind factories build or wrap that layout. Overloads without a component argument
 * supply DataBindingUtil's default component and forward to the deprecated overloads that accept
 * one. Those overloads call the ViewDataBinding helpers with
 * R.layout.view_pin_instrumentation_point.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.presentation.common.customview.DrawingView;

public abstract class ViewPinInstrumentationPointBinding extends ViewDataBinding {
  /**
   * Assigned once by the subclass constructor and final afterwards, so it always refers to the
   * same view as the root it was bound from.
   */
  @NonNull
  public final DrawingView pinInstrumentationPoint;

  protected ViewPinInstrumentationPointBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DrawingView pinInstrumentationPoint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pinInstrumentationPoint = pinInstrumentationPoint;
  }

  /**
   * root supplies layout parameters, and the view is added to it only when attachToRoot is true.
   */
  @NonNull
  public static ViewPinInstrumentationPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPinInstrumentationPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewPinInstrumentationPointBinding>inflateInternal(inflater, R.layout.view_pin_instrumentation_point, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and false for attaching, so the caller must add the returned root to a
   * hierarchy itself.
   */
  @NonNull
  public static ViewPinInstrumentationPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPinInstrumentationPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewPinInstrumentationPointBinding>inflateInternal(inflater, R.layout.view_pin_instrumentation_point, null, false, component);
  }

  /**
   * For a view inflated elsewhere from view_pin_instrumentation_point; the generic binding
   * returned by the helper is cast to this type.
   */
  public static ViewPinInstrumentationPointBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPinInstrumentationPointBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewPinInstrumentationPointBinding)bind(component, view, R.layout.view_pin_instrumentation_point);
  }
}
