/*
 * Holds the header and RecyclerView of the app about settings screen and exposes factories that
 * inflate R.layout.activity_setting_app_about or bind a view already inflated from it. Every
 * overload without a component passes DataBindingUtil's default component on to its twin. The
 * inflate paths finish in inflateInternal, and the bind paths finish in the base class bind
 * followed by a cast.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.presentation.common.customview.HeaderView;

public abstract class ActivitySettingAppAboutBinding extends ViewDataBinding {

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final RecyclerView mainContentsArea;

  /**
   * The views are assigned once, and the fields are final, so a subclass must supply both views
   * when it is constructed.
   */
  protected ActivitySettingAppAboutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HeaderView headerView, RecyclerView mainContentsArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    this.mainContentsArea = mainContentsArea;
  }

  @NonNull
  public static ActivitySettingAppAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ActivitySettingAppAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is not null, the inflated view is added to root.
    return ViewDataBinding.<ActivitySettingAppAboutBinding>inflateInternal(inflater, R.layout.activity_setting_app_about, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingAppAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ActivitySettingAppAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the caller attaches the returned root view itself.
    return ViewDataBinding.<ActivitySettingAppAboutBinding>inflateInternal(inflater, R.layout.activity_setting_app_about, null, false, component);
  }

  public static ActivitySettingAppAboutBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static ActivitySettingAppAboutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from activity_setting_app_about.
    return (ActivitySettingAppAboutBinding)bind(component, view, R.layout.activity_setting_app_about);
  }
}
