/*
 * Declares the typed binding for the score scale-line layout: it holds the five views found in
 * R.layout.layout_score_scale_line and the bound HomeViewModel. Its static inflate and bind
 * methods all end in ViewDataBinding's inflateInternal or bind with that layout id. Callers either
 * inflate a fresh view tree or attach to an existing one, then hand a HomeViewModel to
 * setViewModel, whose concrete subclass pushes the model's values into the views.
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

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.presentation.common.customview.home.graph.LineView;
import jp.co.fennevo.reserve.score.viewmodel.home.HomeViewModel;

public abstract class LayoutScoreScaleLineBinding extends ViewDataBinding {
  @NonNull
  public final LineView baseLine;

  @NonNull
  public final LineView guideLineByScoreBand;

  @NonNull
  public final View line1;

  @NonNull
  public final LineView line2;

  @NonNull
  public final LineView line3;

  /**
   * Last view model passed to setViewModel, read back by getViewModel and by the subclass's rebind
   * pass; null until one is set.
   */
  @Bindable
  protected HomeViewModel mViewModel;

  /**
   * Receives views already resolved by the subclass from the inflated tree, so these final fields
   * are never looked up again.
   */
  protected LayoutScoreScaleLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LineView baseLine, LineView guideLineByScoreBand, View line1, LineView line2,
      LineView line3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseLine = baseLine;
    this.guideLineByScoreBand = guideLineByScoreBand;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
  }

  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutScoreScaleLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot false the caller has to add the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutScoreScaleLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutScoreScaleLineBinding>inflateInternal(inflater, R.layout.layout_score_scale_line, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutScoreScaleLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutScoreScaleLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutScoreScaleLineBinding>inflateInternal(inflater, R.layout.layout_score_scale_line, null, false, component);
  }

  public static LayoutScoreScaleLineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutScoreScaleLineBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutScoreScaleLineBinding)bind(component, view, R.layout.layout_score_scale_line);
  }
}
