/*
 * Gives typed access to the imgSplash ImageView of layout_splash, through factories that either
 * inflate the layout or bind to a view already inflated from it. No variables are declared, so
 * whatever the image shows is set directly on imgSplash.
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

public abstract class LayoutSplashBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgSplash;

  /**
   * The image view arrives already looked up; the constructor only stores it after the base class
   * is set up.
   */
  protected LayoutSplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgSplash) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgSplash = imgSplash;
  }

  @NonNull
  public static LayoutSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. attachToRoot decides whether the root is added to the
    // given parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSplashBinding>inflateInternal(inflater, R.layout.layout_splash, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSplashBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and attachToRoot false: the returned root is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutSplashBinding>inflateInternal(inflater, R.layout.layout_splash, null, false, component);
  }

  public static LayoutSplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSplashBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from layout_splash.
    return (LayoutSplashBinding)bind(component, view, R.layout.layout_splash);
  }
}
