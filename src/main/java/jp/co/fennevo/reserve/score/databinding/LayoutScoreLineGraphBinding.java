/*
 * Declares the data-binding contract for the home line graph layout. It exposes the laid-out child
 * views as final fields and holds one bindable variable, a LineGraphViewModel. The concrete
 * subclass resolves the views and passes them to the constructor, and it also implements
 * setViewModel. Static factories inflate layout_score_line_graph or bind an existing view, in each
 * case through ViewDataBinding.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.presentation.common.customview.DrawingView;
import jp.co.fennevo.reserve.score.presentation.common.customview.home.graph.line.LineGraphDateContainerView;

/**
 * Views of the home line graph, bound to LineGraphViewModel.
 */
public abstract class LayoutScoreLineGraphBinding extends ViewDataBinding {

  /**
   * The view fields are assigned once in the constructor and are never reassigned, so callers may
   * keep references for the binding's lifetime.
   */
  @NonNull
  public final View balloon;

  @NonNull
  public final ImageView bestIcon;

  @NonNull
  public final View bottomBorder;

  @NonNull
  public final LineGraphDateContainerView dateContainer;

  @NonNull
  public final DrawingView lineGraph;

  @NonNull
  public final LinearLayout puttPointView;

  @NonNull
  public final ConstraintLayout scorePanelBorder;

  /**
   * Binding of an included panel layout rather than a plain view, so its own views are reached
   * through this nested binding.
   */
  @NonNull
  public final LayoutHomeGraphPanelBinding scorePanelLayout;

  @NonNull
  public final LinearLayout scorePointView;

  /**
   * View model written by the subclass's setViewModel and returned by getViewModel; it may be null
   * before one is set.
   */
  @Bindable
  protected jp.co.fennevo.reserve.score.viewmodel.home.LineGraphViewModel mViewModel;

  /**
   * Receives views that the subclass already located, in the order of the declared fields; the
   * local field count tells the base class how many observables it may track.
   */
  protected LayoutScoreLineGraphBinding(Object _bindingComponent, View _root, int _localFieldCount, View balloon, ImageView bestIcon, View bottomBorder, LineGraphDateContainerView dateContainer, DrawingView lineGraph, LinearLayout puttPointView, ConstraintLayout scorePanelBorder, LayoutHomeGraphPanelBinding scorePanelLayout, LinearLayout scorePointView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balloon = balloon;
    this.bestIcon = bestIcon;
    this.bottomBorder = bottomBorder;
    this.dateContainer = dateContainer;
    this.lineGraph = lineGraph;
    this.puttPointView = puttPointView;
    this.scorePanelBorder = scorePanelBorder;
    this.scorePanelLayout = scorePanelLayout;
    this.scorePointView = scorePointView;
  }

  /**
   * The concrete subclass stores the model and decides how the views are refreshed from it.
   */
  public abstract void setViewModel(@Nullable jp.co.fennevo.reserve.score.viewmodel.home.LineGraphViewModel viewModel);

  @Nullable
  public jp.co.fennevo.reserve.score.viewmodel.home.LineGraphViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component from DataBindingUtil; the four-argument overload accepts an
   * explicit component.
   */
  @NonNull
  public static LayoutScoreLineGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutScoreLineGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutScoreLineGraphBinding>inflateInternal(inflater, R.layout.layout_score_line_graph, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutScoreLineGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutScoreLineGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // hierarchy.
    return ViewDataBinding.<LayoutScoreLineGraphBinding>inflateInternal(inflater, R.layout.layout_score_line_graph, null, false, component);
  }

  /**
   * Wraps an already inflated layout_score_line_graph view; a view from another layout fails the
   * cast.
   */
  public static LayoutScoreLineGraphBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutScoreLineGraphBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutScoreLineGraphBinding)bind(component, view, R.layout.layout_score_line_graph);
  }
}
