/*
 * Declares the typed handle for the score card layout: one final field per view or included layout
 * with an id, two bindable values (a ScoreCardViewModel and a row click listener), and static
 * factories. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_score_card, and the overloads without a component pass DataBindingUtil's
 * default component. bind wraps a view that was already inflated from that layout. Subclasses
 * supply setVm and setRowClickListener; the getters here only return mVm and mRowClickListener as
 * they stand.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.presentation.common.customview.PinchHorizontalScrollView;
import jp.co.fennevo.reserve.score.presentation.common.customview.PinchVerticalScrollView;
import jp.co.fennevo.reserve.score.presentation.common.customview.scorecard.PinchGestureView;
import jp.co.fennevo.reserve.score.presentation.view.scorecard.ScoreCardActivity;
import jp.co.fennevo.reserve.score.viewmodel.scorecard.ScoreCardViewModel;

/**
 * Every view field is assigned once in the constructor from what a subclass passes in, so each
 * refers to the same view object for the life of the binding.
 */
public abstract class ActivityScoreCardBinding extends ViewDataBinding {
  @NonNull
  public final View borderHdcpRight;

  @NonNull
  public final View borderNetRight;

  @NonNull
  public final Button btnPatternChangeDisplay;

  @NonNull
  public final Button btnSaveScoreCard;

  @NonNull
  public final Button btnSizeChangeDisplay;

  @NonNull
  public final LinearLayout btnTransition;

  @NonNull
  public final View floatingPaddingView;

  @NonNull
  public final PinchHorizontalScrollView horizontalScrollTitle;

  /**
   * Holds a nested binding rather than a View; the title layout's own views are reached through
   * its fields.
   */
  @NonNull
  public final LayoutScoreCardRoundTitleBinding includeLayoutTitle;

  @NonNull
  public final LayoutScoreCardHeaderBinding includeScoreCardHeader;

  @NonNull
  public final LinearLayout layoutCompeNetScore;

  /**
   * This field and layoutOneRoundTotalBottom have the same binding type, so the same total layout
   * is included in two places, each kept in its own field.
   */
  @NonNull
  public final LayoutScoreCardTotalBinding layoutExtraRoundTotal;

  /**
   * Nested binding for the hole-by-hole layout, reached through its own fields like the other
   * included layouts.
   */
  @NonNull
  public final LayoutScoreCardHoleByHoleBinding layoutFrontHalf;

  @NonNull
  public final FrameLayout layoutIncludeCaptureArea;

  @NonNull
  public final LayoutScoreCardTotalBinding layoutOneRoundTotalBottom;

  @NonNull
  public final LinearLayout layoutScoreCard;

  @NonNull
  public final LinearLayout layoutScoreCardArea;

  @NonNull
  public final LinearLayout layoutScoreCardController;

  @NonNull
  public final LinearLayout layoutScoreCardOneRound;

  @NonNull
  public final FrameLayout layoutTitleArea;

  @NonNull
  public final PinchGestureView pinchGestureView;

  @NonNull
  public final View scaleAdjustViewHoleByHole;

  @NonNull
  public final View scaleAdjustViewTitle;

  @NonNull
  public final PinchHorizontalScrollView scoreCardHorizontalScrollView;

  @NonNull
  public final PinchVerticalScrollView verticalScrollView;

  /**
   * Nothing in this class assigns it; getVm returns it as is, so it stays null until a subclass
   * stores a value.
   */
  @Bindable
  protected ScoreCardViewModel mVm;

  /**
   * Same pattern as mVm: written only outside this class, read back by getRowClickListener.
   */
  @Bindable
  protected ScoreCardActivity.ScoreCardRowClickListener mRowClickListener;

  /**
   * Parameters are in alphabetical order of field name after the first three; a subclass passes
   * them positionally, so adding or renaming a view must keep both argument lists in the same
   * order or views land in the wrong fields.
   */
  protected ActivityScoreCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View borderHdcpRight, View borderNetRight, Button btnPatternChangeDisplay,
      Button btnSaveScoreCard, Button btnSizeChangeDisplay, LinearLayout btnTransition,
      View floatingPaddingView, PinchHorizontalScrollView horizontalScrollTitle,
      LayoutScoreCardRoundTitleBinding includeLayoutTitle,
      LayoutScoreCardHeaderBinding includeScoreCardHeader, LinearLayout layoutCompeNetScore,
      LayoutScoreCardTotalBinding layoutExtraRoundTotal,
      LayoutScoreCardHoleByHoleBinding layoutFrontHalf, FrameLayout layoutIncludeCaptureArea,
      LayoutScoreCardTotalBinding layoutOneRoundTotalBottom, LinearLayout layoutScoreCard,
      LinearLayout layoutScoreCardArea, LinearLayout layoutScoreCardController,
      LinearLayout layoutScoreCardOneRound, FrameLayout layoutTitleArea,
      PinchGestureView pinchGestureView, View scaleAdjustViewHoleByHole, View scaleAdjustViewTitle,
      PinchHorizontalScrollView scoreCardHorizontalScrollView,
      PinchVerticalScrollView verticalScrollView) {
    // The base stores the component and root and sizes its tables of observed fields from
    // _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.borderHdcpRight = borderHdcpRight;
    this.borderNetRight = borderNetRight;
    this.btnPatternChangeDisplay = btnPatternChangeDisplay;
    this.btnSaveScoreCard = btnSaveScoreCard;
    this.btnSizeChangeDisplay = btnSizeChangeDisplay;
    this.btnTransition = btnTransition;
    this.floatingPaddingView = floatingPaddingView;
    this.horizontalScrollTitle = horizontalScrollTitle;
    this.includeLayoutTitle = includeLayoutTitle;
    this.includeScoreCardHeader = includeScoreCardHeader;
    this.layoutCompeNetScore = layoutCompeNetScore;
    this.layoutExtraRoundTotal = layoutExtraRoundTotal;
    this.layoutFrontHalf = layoutFrontHalf;
    this.layoutIncludeCaptureArea = layoutIncludeCaptureArea;
    this.layoutOneRoundTotalBottom = layoutOneRoundTotalBottom;
    this.layoutScoreCard = layoutScoreCard;
    this.layoutScoreCardArea = layoutScoreCardArea;
    this.layoutScoreCardController = layoutScoreCardController;
    this.layoutScoreCardOneRound = layoutScoreCardOneRound;
    this.layoutTitleArea = layoutTitleArea;
    this.pinchGestureView = pinchGestureView;
    this.scaleAdjustViewHoleByHole = scaleAdjustViewHoleByHole;
    this.scaleAdjustViewTitle = scaleAdjustViewTitle;
    this.scoreCardHorizontalScrollView = scoreCardHorizontalScrollView;
    this.verticalScrollView = verticalScrollView;
  }

  /**
   * Implemented by subclasses, which decide how the value reaches mVm and which bindings it marks
   * dirty.
   */
  public abstract void setVm(@Nullable ScoreCardViewModel vm);

  @Nullable
  public ScoreCardViewModel getVm() {
    return mVm;
  }

  public abstract void setRowClickListener(
      @Nullable ScoreCardActivity.ScoreCardRowClickListener rowClickListener);

  @Nullable
  public ScoreCardActivity.ScoreCardRowClickListener getRowClickListener() {
    return mRowClickListener;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityScoreCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument supplies binding adapters; the shorter overloads pass the default one.
   */
  @NonNull
  @Deprecated
  public static ActivityScoreCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityScoreCardBinding>inflateInternal(inflater, R.layout.activity_score_card, root, attachToRoot, component);
  }

  /**
   * With no parent, the layout's root layout parameters have nothing to resolve against and the
   * tree is not attached.
   */
  @NonNull
  public static ActivityScoreCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScoreCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityScoreCardBinding>inflateInternal(inflater, R.layout.activity_score_card, null, false, component);
  }

  /**
   * The view must be the root of an activity_score_card inflation; the result is cast to this
   * type.
   */
  public static ActivityScoreCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScoreCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityScoreCardBinding)bind(component, view, R.layout.activity_score_card);
  }
}
