/*
 * Gives access to the single DrawingView, greenIcon, inside the view_green_point layout. inflate
 * creates a new view tree through ViewDataBinding.inflateInternal, and bind wraps a tree that
 * already exists through ViewDataBinding.bind, both keyed by R.layout.view_green_point. The
 * overloads without a component argument pass DataBindingUtil's default component and delegate to
 * the deprecated forms, which do the actual work.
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

public abstract class ViewGreenPointBinding extends ViewDataBinding {
  @NonNull
  public final DrawingView greenIcon;

  /**
   * greenIcon must be the view already located in the inflated tree. The root and the local field
   * count go to the base class unchanged.
   */
  protected ViewGreenPointBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawingView greenIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.greenIcon = greenIcon;
  }

  @NonNull
  public static ViewGreenPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ViewGreenPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the new tree is added to root during inflation; if false, root only
    // lends its layout parameters.
    return ViewDataBinding.<ViewGreenPointBinding>inflateInternal(inflater, R.layout.view_green_point, root, attachToRoot, component);
  }

  @NonNull
  public static ViewGreenPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ViewGreenPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach getRoot() to a container before it can
    // be shown.
    return ViewDataBinding.<ViewGreenPointBinding>inflateInternal(inflater, R.layout.view_green_point, null, false, component);
  }

  public static ViewGreenPointBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ViewGreenPointBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class, so view has to be the root of a view_green_point tree
    // for this cast to hold.
    return (ViewGreenPointBinding)bind(component, view, R.layout.view_green_point);
  }
}
