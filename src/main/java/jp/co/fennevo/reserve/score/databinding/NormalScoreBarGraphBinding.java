/*
 * Gives typed access to the seven views of normal_score_bar_graph, among them three
 * BarDrawingView, two ScorePuttValueView and an IconView, and holds the
 * NormalScoreBarGraphViewModel the layout is bound to. The model is set through the abstract
 * setViewModel that a subclass provides. getViewModel returns whatever the field holds, which is
 * null before any set. The inflate and bind overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, which inflate or bind
 * R.layout.normal_score_bar_graph.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.presentation.common.customview.home.graph.bar.BarDrawingView;
import jp.co.fennevo.reserve.score.presentation.common.customview.home.graph.bar.IconView;
import jp.co.fennevo.reserve.score.presentation.common.customview.home.graph.bar.ScorePuttValueView;

/**
 * Views of one bar of the home bar graph, bound to NormalScoreBarGraphViewModel.
 */
public abstract class NormalScoreBarGraphBinding extends ViewDataBinding {

  @NonNull
  public final IconView bestScoreIcon;

  @NonNull
  public final BarDrawingView border;

  @NonNull
  public final ConstraintLayout graphContainer;

  @NonNull
  public final BarDrawingView putt;

  @NonNull
  public final ScorePuttValueView puttValue;

  @NonNull
  public final BarDrawingView score;

  @NonNull
  public final ScorePuttValueView scoreValue;

  @Bindable
  protected jp.co.fennevo.reserve.score.viewmodel.home.NormalScoreBarGraphViewModel mViewModel;

  /**
   * Views come in alphabetical order of field name; _localFieldCount tells the base class how many
   * observable fields it must watch.
   */
  protected NormalScoreBarGraphBinding(Object _bindingComponent, View _root, int _localFieldCount, IconView bestScoreIcon, BarDrawingView border, ConstraintLayout graphContainer, BarDrawingView putt, ScorePuttValueView puttValue, BarDrawingView score, ScorePuttValueView scoreValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bestScoreIcon = bestScoreIcon;
    this.border = border;
    this.graphContainer = graphContainer;
    this.putt = putt;
    this.puttValue = puttValue;
    this.score = score;
    this.scoreValue = scoreValue;
  }

  /**
   * Abstract, so each concrete binding decides how a new model reaches the views; the annotation
   * allows null.
   */
  public abstract void setViewModel(@Nullable jp.co.fennevo.reserve.score.viewmodel.home.NormalScoreBarGraphViewModel viewModel);

  @Nullable
  public jp.co.fennevo.reserve.score.viewmodel.home.NormalScoreBarGraphViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NormalScoreBarGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NormalScoreBarGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater.inflate: with false, root is used only for
    // layout parameters.
    return ViewDataBinding.<NormalScoreBarGraphBinding>inflateInternal(inflater, R.layout.normal_score_bar_graph, root, attachToRoot, component);
  }

  @NonNull
  public static NormalScoreBarGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NormalScoreBarGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the new tree stays detached.
    return ViewDataBinding.<NormalScoreBarGraphBinding>inflateInternal(inflater, R.layout.normal_score_bar_graph, null, false, component);
  }

  public static NormalScoreBarGraphBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NormalScoreBarGraphBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated normal_score_bar_graph root rather than inflating a new one.
    return (NormalScoreBarGraphBinding)bind(component, view, R.layout.normal_score_bar_graph);
  }
}
