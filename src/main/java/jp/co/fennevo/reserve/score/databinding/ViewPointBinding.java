/*
 * Gives typed access to the one DrawingView of the view_point layout, and ViewPointBindingImpl
 * supplies that view. Each inflate or bind overload without a component uses DataBindingUtil's
 * default component. It then forwards to the deprecated overload, which hands R.layout.view_point
 * to the ViewDataBinding helpers.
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

public abstract class ViewPointBinding extends ViewDataBinding {
  /**
   * In ViewPointBindingImpl this field holds the root itself, since that view sits in slot 0.
   */
  @NonNull
  public final DrawingView drawView;

  protected ViewPointBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawingView drawView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawView = drawView;
  }

  /**
   * The layout's parameters come from root, and attachToRoot controls whether the inflated view is
   * added to it.
   */
  @NonNull
  public static ViewPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewPointBinding>inflateInternal(inflater, R.layout.view_point, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the view comes back detached.
   */
  @NonNull
  public static ViewPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewPointBinding>inflateInternal(inflater, R.layout.view_point, null, false, component);
  }

  /**
   * Reuses a view already inflated from view_point rather than creating one.
   */
  public static ViewPointBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPointBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewPointBinding)bind(component, view, R.layout.view_point);
  }
}
