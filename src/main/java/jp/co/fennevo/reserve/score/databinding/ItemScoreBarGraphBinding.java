/*
 * Declares the bar-graph item binding: a date TextView and a NormalScoreBarGraphView graph, plus
 * two bindable values, a NormalScoreBarGraphViewModel and a date string. Callers set the values
 * through the abstract setViewModel and setDate and read them back through the getters. The static
 * inflate and bind methods create the binding for R.layout.item_score_bar_graph, with
 * DataBindingUtil.getDefaultComponent() as the default component.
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
import jp.co.fennevo.reserve.score.presentation.common.customview.home.graph.bar.NormalScoreBarGraphView;
import jp.co.fennevo.reserve.score.viewmodel.home.NormalScoreBarGraphViewModel;

public abstract class ItemScoreBarGraphBinding extends ViewDataBinding {
  @NonNull
  public final TextView date;

  @NonNull
  public final NormalScoreBarGraphView graph;

  /**
   * Returned by getViewModel; the subclass hands it to graph on any pass where it is marked dirty.
   */
  @Bindable
  protected NormalScoreBarGraphViewModel mViewModel;

  /**
   * Shares the name date with the TextView field: this one holds the text, and that one is the
   * view that shows it.
   */
  @Bindable
  protected String mDate;

  /**
   * _localFieldCount is passed on to ViewDataBinding; the subclass passes 0, since it observes no
   * fields.
   */
  protected ItemScoreBarGraphBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView date, NormalScoreBarGraphView graph) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.graph = graph;
  }

  public abstract void setViewModel(@Nullable NormalScoreBarGraphViewModel viewModel);

  @Nullable
  public NormalScoreBarGraphViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setDate(@Nullable String date);

  @Nullable
  public String getDate() {
    // Returns the last value given to setDate, even if no binding pass has shown it yet.
    return mDate;
  }

  @NonNull
  public static ItemScoreBarGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScoreBarGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_score_bar_graph and attaches it to root only when attachToRoot is true.
    return ViewDataBinding.<ItemScoreBarGraphBinding>inflateInternal(inflater, R.layout.item_score_bar_graph, root, attachToRoot, component);
  }

  @NonNull
  public static ItemScoreBarGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScoreBarGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false for attach, so the returned view has no parent.
    return ViewDataBinding.<ItemScoreBarGraphBinding>inflateInternal(inflater, R.layout.item_score_bar_graph, null, false, component);
  }

  public static ItemScoreBarGraphBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemScoreBarGraphBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from item_score_bar_graph; the result is cast to this binding type.
    return (ItemScoreBarGraphBinding)bind(component, view, R.layout.item_score_bar_graph);
  }
}
