/*
 * Declares the typed binding for layout_home_graph_panel. It exposes six of the layout's views as
 * public final fields and holds a LineGraphViewModel variable. The constructor stores the views
 * passed to it by the concrete subclass, so callers reach them through these fields. The
 * view-model setter is abstract. The static inflate and bind overloads without a component use
 * DataBindingUtil's default component and delegate to the ones that inflate or attach the fixed
 * layout resource.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.viewmodel.home.LineGraphViewModel;

public abstract class LayoutHomeGraphPanelBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and never reassigned, so a reference taken early stays valid
   * for the binding's life.
   */
  @NonNull
  public final TextView panelDate;

  @NonNull
  public final TextView putt;

  @NonNull
  public final TextView puttTitle;

  @NonNull
  public final TextView score;

  /**
   * The only container among the exposed views; the other five are TextViews.
   */
  @NonNull
  public final ConstraintLayout scorePanel;

  @NonNull
  public final TextView scoreTitle;

  /**
   * Holds the last view model given to the setter; getViewModel returns it, or null if none was
   * set.
   */
  @Bindable
  protected LineGraphViewModel mViewModel;

  /**
   * Five of the parameters share the TextView type, so the compiler cannot catch swapped
   * arguments. The argument order must match the parameter order, or a field would silently point
   * at the wrong view.
   */
  protected LayoutHomeGraphPanelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView panelDate, TextView putt, TextView puttTitle, TextView score,
      ConstraintLayout scorePanel, TextView scoreTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.panelDate = panelDate;
    this.putt = putt;
    this.puttTitle = puttTitle;
    this.score = score;
    this.scorePanel = scorePanel;
    this.scoreTitle = scoreTitle;
  }

  /**
   * Abstract so the concrete binding decides how the view model's data is bound into the panel.
   */
  public abstract void setViewModel(@Nullable LineGraphViewModel viewModel);

  @Nullable
  public LineGraphViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutHomeGraphPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutHomeGraphPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true adds the inflated panel to root as well as returning its binding.
    return ViewDataBinding.<LayoutHomeGraphPanelBinding>inflateInternal(inflater, R.layout.layout_home_graph_panel, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHomeGraphPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutHomeGraphPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The panel is inflated with no parent and must be added to a hierarchy by the caller.
    return ViewDataBinding.<LayoutHomeGraphPanelBinding>inflateInternal(inflater, R.layout.layout_home_graph_panel, null, false, component);
  }

  @NonNull
  public static LayoutHomeGraphPanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutHomeGraphPanelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to come from layout_home_graph_panel.
    return (LayoutHomeGraphPanelBinding)bind(component, view, R.layout.layout_home_graph_panel);
  }
}
