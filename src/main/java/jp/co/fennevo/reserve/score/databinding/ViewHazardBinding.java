/*
 * Wraps the view_hazard layout and exposes its only referenced view, a FuchidoriTextView called
 * yard. Each inflate overload ends in ViewDataBinding.inflateInternal, and each bind overload ends
 * in ViewDataBinding.bind, both with R.layout.view_hazard. The overloads that take no component
 * fill in DataBindingUtil.getDefaultComponent() and forward to the deprecated variants.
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
import jp.co.fennevo.reserve.score.presentation.common.customview.FuchidoriTextView;

public abstract class ViewHazardBinding extends ViewDataBinding {
  @NonNull
  public final FuchidoriTextView yard;

  /**
   * yard is the text view already found in the inflated hierarchy. It is stored as final, so it
   * cannot be swapped after construction.
   */
  protected ViewHazardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FuchidoriTextView yard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.yard = yard;
  }

  @NonNull
  public static ViewHazardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was registered through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ViewHazardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. Then attachToRoot has nothing to attach to, and the tree is returned
    // detached.
    return ViewDataBinding.<ViewHazardBinding>inflateInternal(inflater, R.layout.view_hazard, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHazardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ViewHazardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root has no parent, so the caller is responsible for adding it to the on-screen
    // hierarchy.
    return ViewDataBinding.<ViewHazardBinding>inflateInternal(inflater, R.layout.view_hazard, null, false, component);
  }

  public static ViewHazardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ViewHazardBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding class from the layout id. Passing a view from another
    // layout gives a binding of another class, and this cast fails.
    return (ViewHazardBinding)bind(component, view, R.layout.view_hazard);
  }
}
