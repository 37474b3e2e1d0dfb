/*
 * Holds the two text views of the layout_about_library layout, license and name, as public final
 * fields, and provides the static entry points that create or attach a binding for it. No bindable
 * variables are declared, so text reaches these views only through the fields. Overloads without a
 * component argument pass DataBindingUtil's default component to the deprecated forms, which call
 * inflateInternal or bind with R.layout.layout_about_library.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;

public abstract class LayoutAboutLibraryBinding extends ViewDataBinding {
  @NonNull
  public final TextView license;

  @NonNull
  public final TextView name;

  protected LayoutAboutLibraryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView license, TextView name) {
    // The views are stored as passed, while the root and local field count go to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.license = license;
    this.name = name;
  }

  @NonNull
  public static LayoutAboutLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot keep their LayoutInflater meaning: root supplies layout parameters,
    // and the view is added only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAboutLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutAboutLibraryBinding>inflateInternal(inflater, R.layout.layout_about_library, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAboutLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAboutLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates with no parent and without attaching, leaving the caller to add the view.
    return ViewDataBinding.<LayoutAboutLibraryBinding>inflateInternal(inflater, R.layout.layout_about_library, null, false, component);
  }

  public static LayoutAboutLibraryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAboutLibraryBinding bind(@NonNull View view, @Nullable Object component) {
    // This wraps a view already inflated from layout_about_library rather than inflating a new
    // one; the cast assumes the binding returned for that layout is this type.
    return (LayoutAboutLibraryBinding)bind(component, view, R.layout.layout_about_library);
  }
}
