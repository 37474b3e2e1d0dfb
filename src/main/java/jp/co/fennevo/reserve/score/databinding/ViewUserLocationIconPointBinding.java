/*
 * Gives typed access to the DrawingView and ImageView of the view_user_location_icon_point layout.
 * The static factories either inflate that layout or wrap an existing view made from it. Overloads
 * that take no component use DataBindingUtil's default component and forward to the deprecated
 * overloads. The deprecated overloads pass R.layout.view_user_location_icon_point to the
 * ViewDataBinding helpers.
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

public abstract class ViewUserLocationIconPointBinding extends ViewDataBinding {
  /**
   * This field and userLocationPointIcon are fixed by the subclass constructor and cannot be
   * reassigned afterwards.
   */
  @NonNull
  public final DrawingView userLocationDrawView;

  @NonNull
  public final ImageView userLocationPointIcon;

  protected ViewUserLocationIconPointBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DrawingView userLocationDrawView, ImageView userLocationPointIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userLocationDrawView = userLocationDrawView;
    this.userLocationPointIcon = userLocationPointIcon;
  }

  /**
   * Uses root for layout parameters, and adds the new view to root only if attachToRoot is true.
   */
  @NonNull
  public static ViewUserLocationIconPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewUserLocationIconPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewUserLocationIconPointBinding>inflateInternal(inflater, R.layout.view_user_location_icon_point, root, attachToRoot, component);
  }

  /**
   * Leaves the inflated view without a parent, so the caller places it in a hierarchy.
   */
  @NonNull
  public static ViewUserLocationIconPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewUserLocationIconPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewUserLocationIconPointBinding>inflateInternal(inflater, R.layout.view_user_location_icon_point, null, false, component);
  }

  /**
   * Binds a view that was already inflated from view_user_location_icon_point, and casts the
   * result to this type.
   */
  public static ViewUserLocationIconPointBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewUserLocationIconPointBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewUserLocationIconPointBinding)bind(component, view, R.layout.view_user_location_icon_point);
  }
}
