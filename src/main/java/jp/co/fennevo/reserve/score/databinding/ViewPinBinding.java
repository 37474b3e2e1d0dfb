/*
 * Gives typed access to the two views of the view_pin layout, a DrawingView and an ImageView. Its
 * static factories either inflate that layout or wrap a view already inflated from it. Each short
 * overload fills in DataBindingUtil's default component and delegates to the deprecated overload
 * that takes one. That overload passes R.layout.view_pin to the ViewDataBinding helpers.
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

public abstract class ViewPinBinding extends ViewDataBinding {
  /**
   * This field and pinPointIcon are set once, by the subclass constructor, from the views it found
   * in the layout.
   */
  @NonNull
  public final DrawingView pinPointCircle;

  @NonNull
  public final ImageView pinPointIcon;

  protected ViewPinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawingView pinPointCircle, ImageView pinPointIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pinPointCircle = pinPointCircle;
    this.pinPointIcon = pinPointIcon;
  }

  /**
   * Inflates view_pin using root for layout parameters, and attachToRoot decides whether the new
   * view is also added to root.
   */
  @NonNull
  public static ViewPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewPinBinding>inflateInternal(inflater, R.layout.view_pin, root, attachToRoot, component);
  }

  /**
   * Uses a null parent with attachToRoot false, so the returned view is not attached anywhere.
   */
  @NonNull
  public static ViewPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPinBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewPinBinding>inflateInternal(inflater, R.layout.view_pin, null, false, component);
  }

  /**
   * Wraps an existing view from view_pin instead of inflating a new one, and casts the helper's
   * result to this type.
   */
  public static ViewPinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPinBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewPinBinding)bind(component, view, R.layout.view_pin);
  }
}
