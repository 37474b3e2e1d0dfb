/*
 * Exposes the join and make buttons and a LinearLayout from compe_login_pattern_layout as final
 * fields that are set once at construction. Callers either inflate the layout or bind to a view
 * already inflated from it. The short overloads supply DataBindingUtil's default component, then
 * delegate to the component-taking overloads, which pass R.layout.compe_login_pattern_layout to
 * ViewDataBinding.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;

public abstract class CompeLoginPatternLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button loginCompeBtnJoin;

  @NonNull
  public final Button loginCompeBtnMake;

  @NonNull
  public final LinearLayout loginCompePatternLayout;

  /**
   * The views arrive in the same order as the fields and are stored unchanged; the binding owns no
   * other view state.
   */
  protected CompeLoginPatternLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button loginCompeBtnJoin, Button loginCompeBtnMake,
      LinearLayout loginCompePatternLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginCompeBtnJoin = loginCompeBtnJoin;
    this.loginCompeBtnMake = loginCompeBtnMake;
    this.loginCompePatternLayout = loginCompePatternLayout;
  }

  @NonNull
  public static CompeLoginPatternLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated layout is added to root, so root must then be
    // non-null; with false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CompeLoginPatternLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CompeLoginPatternLayoutBinding>inflateInternal(inflater, R.layout.compe_login_pattern_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CompeLoginPatternLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CompeLoginPatternLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means no layout parameters from a parent are applied and
    // nothing is attached.
    return ViewDataBinding.<CompeLoginPatternLayoutBinding>inflateInternal(inflater, R.layout.compe_login_pattern_layout, null, false, component);
  }

  public static CompeLoginPatternLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CompeLoginPatternLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to create for the view; a view from a
    // different layout would make this cast fail.
    return (CompeLoginPatternLayoutBinding)bind(component, view, R.layout.compe_login_pattern_layout);
  }
}
