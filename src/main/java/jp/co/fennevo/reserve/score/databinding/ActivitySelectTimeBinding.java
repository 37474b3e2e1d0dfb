/*
 * Holds the two views of the time selection layout, a RecyclerView and a HeaderView, and provides
 * the same inflate and bind factories used for the other layouts. Each factory path ends in a
 * ViewDataBinding call with R.layout.activity_select_time. The overloads without a component
 * substitute DataBindingUtil's default component, so callers only pick between inflating fresh
 * views and attaching to existing ones.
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

public abstract class ActivitySelectTimeBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView analysisChangeTimeRv;

  @NonNull
  public final HeaderView headerView;

  /**
   * The fields are final, so the views are fixed at construction and are never swapped afterwards.
   */
  protected ActivitySelectTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView analysisChangeTimeRv, HeaderView headerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.analysisChangeTimeRv = analysisChangeTimeRv;
    this.headerView = headerView;
  }

  @NonNull
  public static ActivitySelectTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so that the one inflateInternal call below handles this
    // path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ActivitySelectTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the inflated view to root only when attachToRoot is true and root is non-null.
    return ViewDataBinding.<ActivitySelectTimeBinding>inflateInternal(inflater, R.layout.activity_select_time, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ActivitySelectTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving placement to the caller.
    return ViewDataBinding.<ActivitySelectTimeBinding>inflateInternal(inflater, R.layout.activity_select_time, null, false, component);
  }

  public static ActivitySelectTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static ActivitySelectTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_select_time.
    return (ActivitySelectTimeBinding)bind(component, view, R.layout.activity_select_time);
  }
}
