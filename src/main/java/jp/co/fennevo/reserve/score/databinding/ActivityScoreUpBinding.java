/*
 * Exposes the three views of the activity_score_up layout — a progress bar, a refresh layout and a
 * web view — as final fields for screen code. The static inflate methods create the layout from
 * scratch and bind an object to it, and bind wraps a view that has already been inflated. The
 * overloads without a component look up DataBindingUtil's default component and pass it on to the
 * overloads that take an Object.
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
import jp.co.fennevo.reserve.score.presentation.common.customview.materialrefreshlayout.MaterialRefreshLayout;

public abstract class ActivityScoreUpBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialRefreshLayout scoreUpRefresh;

  @NonNull
  public final WebView webViewScoreUp;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from it;
   * the view references are stored as given.
   */
  protected ActivityScoreUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, MaterialRefreshLayout scoreUpRefresh, WebView webViewScoreUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.scoreUpRefresh = scoreUpRefresh;
    this.webViewScoreUp = webViewScoreUp;
  }

  @NonNull
  public static ActivityScoreUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is looked up on every call and not cached here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityScoreUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityScoreUpBinding>inflateInternal(inflater, R.layout.activity_score_up, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScoreUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityScoreUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attachToRoot false leaves the new view detached; the caller must
    // add it to a hierarchy.
    return ViewDataBinding.<ActivityScoreUpBinding>inflateInternal(inflater, R.layout.activity_score_up, null, false, component);
  }

  public static ActivityScoreUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityScoreUpBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the same layout resource as inflate, so bind expects a view that was built from
    // activity_score_up.
    return (ActivityScoreUpBinding)bind(component, view, R.layout.activity_score_up);
  }
}
