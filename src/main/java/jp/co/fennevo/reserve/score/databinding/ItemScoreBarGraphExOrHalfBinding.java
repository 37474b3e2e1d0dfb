/*
 * Declares the binding for the ex-or-half bar-graph item: a date TextView, an
 * ExOrHalfScoreBarGraphView graph, and two bindable values, an ExOrHalfScoreBarGraphViewModel and
 * a date string. The abstract setters let the subclass record each value and schedule a rebind,
 * and the getters return what was last set. The static inflate and bind overloads all target
 * R.layout.item_score_bar_graph_ex_or_half.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.presentation.common.customview.home.graph.bar.ExOrHalfScoreBarGraphView;
import jp.co.fennevo.reserve.score.viewmodel.home.ExOrHalfScoreBarGraphViewModel;

public abstract class ItemScoreBarGraphExOrHalfBinding extends ViewDataBinding {
  @NonNull
  public final TextView date;

  @NonNull
  public final ExOrHalfScoreBarGraphView graph;

  /**
   * Returned by getViewModel; the subclass forwards it to graph.setViewModel during a binding
   * pass.
   */
  @Bindable
  protected ExOrHalfScoreBarGraphViewModel mViewModel;

  /**
   * Holds the text for the date view; it shares a name with the TextView field but is a separate
   * value.
   */
  @Bindable
  protected String mDate;

  /**
   * The subclass passes the views it located along with a field count of 0, since it observes no
   * fields.
   */
  protected ItemScoreBarGraphExOrHalfBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView date, ExOrHalfScoreBarGraphView graph) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.graph = graph;
  }

  public abstract void setViewModel(@Nullable ExOrHalfScoreBarGraphViewModel viewModel);

  @Nullable
  public ExOrHalfScoreBarGraphViewModel getViewModel() {
    // Returns the stored model, which may not have reached graph yet if a rebind is still pending.
    return mViewModel;
  }

  public abstract void setDate(@Nullable String date);

  @Nullable
  public String getDate() {
    return mDate;
  }

  @NonNull
  public static ItemScoreBarGraphExOrHalfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScoreBarGraphExOrHalfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the ex-or-half layout, using root for layout params and attaching the result to
    // root only if attachToRoot is true.
    return ViewDataBinding.<ItemScoreBarGraphExOrHalfBinding>inflateInternal(inflater, R.layout.item_score_bar_graph_ex_or_half, root, attachToRoot, component);
  }

  @NonNull
  public static ItemScoreBarGraphExOrHalfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScoreBarGraphExOrHalfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller places the returned view.
    return ViewDataBinding.<ItemScoreBarGraphExOrHalfBinding>inflateInternal(inflater, R.layout.item_score_bar_graph_ex_or_half, null, false, component);
  }

  public static ItemScoreBarGraphExOrHalfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemScoreBarGraphExOrHalfBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from item_score_bar_graph_ex_or_half.
    return (ItemScoreBarGraphExOrHalfBinding)bind(component, view, R.layout.item_score_bar_graph_ex_or_half);
  }
}
