/*
 * Holds typed references for the layout_score_bar_graph layout: a bar graph RecyclerView, a bottom
 * border view and a YearsView. It also holds a bindable HomeViewModel variable. The concrete
 * subclass implements setViewModel, stores the model here, and passes the model's years view model
 * into the YearsView. The static inflate and bind methods route through ViewDataBinding with this
 * layout and cast the result.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.presentation.common.customview.home.graph.bar.YearsView;
import jp.co.fennevo.reserve.score.viewmodel.home.HomeViewModel;

public abstract class LayoutScoreBarGraphBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView barGraph;

  @NonNull
  public final View bottomBorder;

  @NonNull
  public final YearsView years;

  /**
   * This is written only by the subclass's setViewModel. getViewModel reads it back.
   */
  @Bindable
  protected HomeViewModel mViewModel;

  /**
   * The views are assigned by position, in the order barGraph, bottomBorder, years.
   */
  protected LayoutScoreBarGraphBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView barGraph, View bottomBorder, YearsView years) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barGraph = barGraph;
    this.bottomBorder = bottomBorder;
    this.years = years;
  }

  /**
   * Implementations are expected to store the value and schedule a rebind, as the concrete
   * subclass does.
   */
  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutScoreBarGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutScoreBarGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_score_bar_graph under the optional root and casts the result.
    return (LayoutScoreBarGraphBinding)ViewDataBinding.<LayoutScoreBarGraphBinding>inflateInternal(inflater, R.layout.layout_score_bar_graph, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutScoreBarGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutScoreBarGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned tree is not attached.
    return (LayoutScoreBarGraphBinding)ViewDataBinding.<LayoutScoreBarGraphBinding>inflateInternal(inflater, R.layout.layout_score_bar_graph, null, false, component);
  }

  public static LayoutScoreBarGraphBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutScoreBarGraphBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree against layout_score_bar_graph and casts the result.
    return (LayoutScoreBarGraphBinding)bind(component, view, R.layout.layout_score_bar_graph);
  }
}
