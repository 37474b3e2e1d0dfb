/*
 * Gives typed access to the DrawingView and ImageView of the view_user_tap_icon_point layout. Its
 * inflate and bind factories create or wrap that layout. Each short overload adds
 * DataBindingUtil's default component and calls the deprecated variant taking a component. That
 * variant passes R.layout.view_user_tap_icon_point to the ViewDataBinding helpers.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.presentation.common.customview.DrawingView;

public abstract class ViewUserTapIconPointBinding extends ViewDataBinding {
  /**
   * drawView and pointIcon are final, and are filled once from the views the subclass constructor
   * found.
   */
  @NonNull
  public final DrawingView drawView;

  @NonNull
  public final ImageView pointIcon;

  protected ViewUserTapIconPointBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawingView drawView, ImageView pointIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawView = drawView;
    this.pointIcon = pointIcon;
  }

  /**
   * The new view takes its layout parameters from root, and is attached to root only when
   * attachToRoot is true.
   */
  @NonNull
  public static ViewUserTapIconPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewUserTapIconPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewUserTapIconPointBinding>inflateInternal(inflater, R.layout.view_user_tap_icon_point, root, attachToRoot, component);
  }

  /**
   * With a null parent and no attaching, the returned root is detached until the caller adds it.
   */
  @NonNull
  public static ViewUserTapIconPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewUserTapIconPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewUserTapIconPointBinding>inflateInternal(inflater, R.layout.view_user_tap_icon_point, null, false, component);
  }

  /**
   * Wraps an existing view from view_user_tap_icon_point instead of inflating one.
   */
  public static ViewUserTapIconPointBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewUserTapIconPointBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewUserTapIconPointBinding)bind(component, view, R.layout.view_user_tap_icon_point);
  }
}
