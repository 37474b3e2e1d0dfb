/*
 * Exposes the single ImageView, pointIcon, of the view_icon_point layout. Static inflate overloads
 * create a fresh tree through ViewDataBinding.inflateInternal, and bind overloads attach to an
 * existing one through ViewDataBinding.bind, both keyed by R.layout.view_icon_point. The overloads
 * without a component supply DataBindingUtil's default component and delegate to the deprecated
 * ones.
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

public abstract class ViewIconPointBinding extends ViewDataBinding {
  @NonNull
  public final ImageView pointIcon;

  /**
   * pointIcon is the ImageView already located in the inflated tree. It stays fixed for this
   * binding, since the field is final.
   */
  protected ViewIconPointBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView pointIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pointIcon = pointIcon;
  }

  @NonNull
  public static ViewIconPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component passed here is null unless DataBindingUtil.setDefaultComponent was
    // called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ViewIconPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the icon tree is returned detached, and root only lends layout
    // parameters.
    return ViewDataBinding.<ViewIconPointBinding>inflateInternal(inflater, R.layout.view_icon_point, root, attachToRoot, component);
  }

  @NonNull
  public static ViewIconPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ViewIconPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root must be added to a container by the caller.
    return ViewDataBinding.<ViewIconPointBinding>inflateInternal(inflater, R.layout.view_icon_point, null, false, component);
  }

  public static ViewIconPointBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ViewIconPointBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding class is looked up from the layout id, so view must come from view_icon_point
    // for this cast to succeed.
    return (ViewIconPointBinding)bind(component, view, R.layout.view_icon_point);
  }
}
