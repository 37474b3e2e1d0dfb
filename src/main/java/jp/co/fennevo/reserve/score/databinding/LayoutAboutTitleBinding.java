/*
 * Declares the binding for layout_about_title, exposing the root LinearLayout and one bindable
 * String, the app version. The setter for that String is left abstract, so a subclass pushes the
 * value into the layout. Static inflate and bind overloads create or attach the binding from
 * R.layout.layout_about_title, and the shorter ones supply DataBindingUtil's default component.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;

public abstract class LayoutAboutTitleBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutMain;

  /**
   * This field is written by the subclass setter, and getAppVersion returns it unchanged, or null
   * before the first set.
   */
  @Bindable
  protected String mAppVersion;

  protected LayoutAboutTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutMain = layoutMain;
  }

  public abstract void setAppVersion(@Nullable String appVersion);

  @Nullable
  public String getAppVersion() {
    return mAppVersion;
  }

  @NonNull
  public static LayoutAboutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot keep their LayoutInflater meaning: root supplies layout parameters,
    // and the view is added only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAboutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutAboutTitleBinding>inflateInternal(inflater, R.layout.layout_about_title, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAboutTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAboutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the caller must place the returned root view itself.
    return ViewDataBinding.<LayoutAboutTitleBinding>inflateInternal(inflater, R.layout.layout_about_title, null, false, component);
  }

  public static LayoutAboutTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAboutTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // This wraps an existing view instead of inflating; the cast assumes the binding returned for
    // layout_about_title is this type.
    return (LayoutAboutTitleBinding)bind(component, view, R.layout.layout_about_title);
  }
}
