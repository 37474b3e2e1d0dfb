/*
 * Declares the data-binding contract for the score card totals layout. It holds two bindable
 * variables, the summary data and an analysis-display flag, and static factories that inflate or
 * bind that layout. Both setters are abstract, so a concrete subclass decides how a new value is
 * stored and when views refresh. The getters only return the protected fields that those setters
 * write.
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

/**
 * Round totals of the score card, bound to ScoreCardSummaryData.
 */
public abstract class LayoutScoreCardTotalBinding extends ViewDataBinding {

  /**
   * Summary whose values the concrete binding copies into the total views; null is allowed and
   * leaves those texts empty.
   */
  @Bindable
  protected jp.co.fennevo.reserve.score.viewmodel.scorecard.ScoreCardSummaryData mTotalInfo;

  /**
   * Boxed flag that selects which group of totals is visible; null is allowed and is unboxed by
   * the concrete binding when views are refreshed.
   */
  @Bindable
  protected java.lang.Boolean mIsAnalysisDisplay;

  protected LayoutScoreCardTotalBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the value, mark it dirty and schedule a rebind; the views change on the
   * next binding pass, not inside this call.
   */
  public abstract void setTotalInfo(@Nullable jp.co.fennevo.reserve.score.viewmodel.scorecard.ScoreCardSummaryData totalInfo);

  @Nullable
  public jp.co.fennevo.reserve.score.viewmodel.scorecard.ScoreCardSummaryData getTotalInfo() {
    return mTotalInfo;
  }

  public abstract void setIsAnalysisDisplay(@Nullable java.lang.Boolean isAnalysisDisplay);

  @Nullable
  public java.lang.Boolean getIsAnalysisDisplay() {
    return mIsAnalysisDisplay;
  }

  /**
   * Convenience overloads pass the process-wide default component from DataBindingUtil, so callers
   * only supply the inflater and optional parent.
   */
  @NonNull
  public static LayoutScoreCardTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutScoreCardTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutScoreCardTotalBinding>inflateInternal(inflater, R.layout.layout_score_card_total, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutScoreCardTotalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutScoreCardTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutScoreCardTotalBinding>inflateInternal(inflater, R.layout.layout_score_card_total, null, false, component);
  }

  /**
   * Wraps an already inflated view of layout_score_card_total; the view must come from that layout
   * for the cast in the two-argument overload to succeed.
   */
  public static LayoutScoreCardTotalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutScoreCardTotalBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutScoreCardTotalBinding)bind(component, view, R.layout.layout_score_card_total);
  }
}
