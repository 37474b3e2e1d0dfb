/*
 * Abstract holder for the views of R.layout.fragment_home and for a HomeViewModel, with static
 * factories that inflate that layout or bind an already inflated view. The concrete subclass fills
 * every view field once through the constructor. Five of these fields are binding objects of
 * nested layouts rather than views: graphInfo, noGraph, presentCouponArea, scoreScale and
 * scoreScaleLine. The view model is the one mutable piece: setViewModel is left to the subclass,
 * and getViewModel returns whatever mViewModel holds.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.presentation.common.customview.home.ObserveScrollView;
import jp.co.fennevo.reserve.score.presentation.common.customview.home.graph.GraphScrollSliderView;
import jp.co.fennevo.reserve.score.presentation.common.customview.home.graph.bar.BarGraphView;
import jp.co.fennevo.reserve.score.presentation.common.customview.home.graph.line.LineGraphView;

/**
 * Views of fragment_home.xml and the HomeViewModel they show.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {

  @NonNull
  public final BarGraphView barGraphLayout;

  @NonNull
  public final TextView buttonCourseMap;

  @NonNull
  public final TextView buttonGolfFriend;

  @NonNull
  public final TextView buttonScoreInput;

  @NonNull
  public final View dividerVertical2;

  @NonNull
  public final ConstraintLayout graphContainer;

  /**
   * Typed as another binding, so its inner views are reached through graphInfo's own fields, not
   * through this class.
   */
  @NonNull
  public final LayoutHomeGraphInfoBinding graphInfo;

  @NonNull
  public final ConstraintLayout layoutFooter;

  @NonNull
  public final LineGraphView lineGraphArea;

  @NonNull
  public final TextView newIcon;

  @NonNull
  public final LayoutHomeNoGraphBinding noGraph;

  /**
   * Plain View: only View methods are available without a cast.
   */
  @NonNull
  public final View pinchArea;

  @NonNull
  public final LayoutHomePresentCouponBinding presentCouponArea;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout scoreContainer;

  @NonNull
  public final LayoutScoreScaleBinding scoreScale;

  @NonNull
  public final LayoutScoreScaleLineBinding scoreScaleLine;

  @NonNull
  public final ObserveScrollView scrollHomeMenu;

  @NonNull
  public final Toolbar toolbarHome;

  @NonNull
  public final GraphScrollSliderView viewGraphScrollSlider;

  @Bindable
  protected jp.co.fennevo.reserve.score.viewmodel.home.HomeViewModel mViewModel;

  /**
   * Takes the 20 view fields in alphabetical order. Callers must keep exactly that order, because
   * several arguments share a type, and swapping them would still compile.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, BarGraphView barGraphLayout, TextView buttonCourseMap, TextView buttonGolfFriend, TextView buttonScoreInput, View dividerVertical2, ConstraintLayout graphContainer, LayoutHomeGraphInfoBinding graphInfo, ConstraintLayout layoutFooter, LineGraphView lineGraphArea, TextView newIcon, LayoutHomeNoGraphBinding noGraph, View pinchArea, LayoutHomePresentCouponBinding presentCouponArea, ConstraintLayout rootView, ConstraintLayout scoreContainer, LayoutScoreScaleBinding scoreScale, LayoutScoreScaleLineBinding scoreScaleLine, ObserveScrollView scrollHomeMenu, Toolbar toolbarHome, GraphScrollSliderView viewGraphScrollSlider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barGraphLayout = barGraphLayout;
    this.buttonCourseMap = buttonCourseMap;
    this.buttonGolfFriend = buttonGolfFriend;
    this.buttonScoreInput = buttonScoreInput;
    this.dividerVertical2 = dividerVertical2;
    this.graphContainer = graphContainer;
    this.graphInfo = graphInfo;
    this.layoutFooter = layoutFooter;
    this.lineGraphArea = lineGraphArea;
    this.newIcon = newIcon;
    this.noGraph = noGraph;
    this.pinchArea = pinchArea;
    this.presentCouponArea = presentCouponArea;
    this.rootView = rootView;
    this.scoreContainer = scoreContainer;
    this.scoreScale = scoreScale;
    this.scoreScaleLine = scoreScaleLine;
    this.scrollHomeMenu = scrollHomeMenu;
    this.toolbarHome = toolbarHome;
    this.viewGraphScrollSlider = viewGraphScrollSlider;
  }

  public abstract void setViewModel(@Nullable jp.co.fennevo.reserve.score.viewmodel.home.HomeViewModel viewModel);

  @Nullable
  public jp.co.fennevo.reserve.score.viewmodel.home.HomeViewModel getViewModel() {
    // Returns null when no model has been set.
    return mViewModel;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent(), so a component set app-wide applies
    // without the caller passing one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Builds the binding for R.layout.fragment_home under root; with attachToRoot false, the
    // caller must add the returned root view itself.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the view comes back detached and with no parent layout params
    // applied.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from fragment_home.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
