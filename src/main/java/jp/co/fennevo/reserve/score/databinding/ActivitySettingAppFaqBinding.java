/*
 * Holds the header, progress bar and WebView of the FAQ settings screen. Its static factories
 * either inflate R.layout.activity_setting_app_faq or bind an existing view of that layout.
 * Overloads without a component call their twins with DataBindingUtil's default component.
 * ActivitySettingAppFaqBindingImpl collects the three views by id and passes them to the protected
 * constructor, which keeps them in final fields.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.presentation.common.customview.HeaderView;

public abstract class ActivitySettingAppFaqBinding extends ViewDataBinding {

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webViewFAQ;

  /**
   * ActivitySettingAppFaqBindingImpl passes slot 1 as headerView, slot 3 as progressBar and slot 2
   * as webViewFAQ.
   */
  protected ActivitySettingAppFaqBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HeaderView headerView, ProgressBar progressBar, WebView webViewFAQ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    this.progressBar = progressBar;
    this.webViewFAQ = webViewFAQ;
  }

  @NonNull
  public static ActivitySettingAppFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component so both inflate paths share one implementation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ActivitySettingAppFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the inflated view to root only when attachToRoot is true and root is non-null.
    return ViewDataBinding.<ActivitySettingAppFaqBinding>inflateInternal(inflater, R.layout.activity_setting_app_faq, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingAppFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ActivitySettingAppFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates standalone, with no parent and no attaching.
    return ViewDataBinding.<ActivitySettingAppFaqBinding>inflateInternal(inflater, R.layout.activity_setting_app_faq, null, false, component);
  }

  public static ActivitySettingAppFaqBinding bind(@NonNull View view) {
    // Binds a view that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static ActivitySettingAppFaqBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for views inflated from activity_setting_app_faq.
    return (ActivitySettingAppFaqBinding)bind(component, view, R.layout.activity_setting_app_faq);
  }
}
