/*
 * Exposes the four views of the view_graph_scroll_slider layout: the outer container, a
 * DrawingView slider, and its left and right grips. It also carries a HomeViewModel variable for
 * that layout. The inflate overloads build a new tree through ViewDataBinding.inflateInternal, and
 * the bind overloads wrap an existing tree through ViewDataBinding.bind, both keyed by this layout
 * id. The short forms fill in the default binding component. The model is written only through the
 * abstract setViewModel and read back through getViewModel.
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
import jp.co.fennevo.reserve.score.presentation.common.customview.DrawingView;
import jp.co.fennevo.reserve.score.viewmodel.home.HomeViewModel;

public abstract class ViewGraphScrollSliderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout leftGrip;

  @NonNull
  public final ConstraintLayout rightGrip;

  @NonNull
  public final DrawingView slider;

  @Bindable
  protected HomeViewModel mViewModel;

  /**
   * The implementing subclass must pass arguments in exactly this order. leftGrip and rightGrip
   * share a type, so swapping them would still compile but would wire the wrong grip.
   */
  protected ViewGraphScrollSliderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout container, ConstraintLayout leftGrip,
      ConstraintLayout rightGrip, DrawingView slider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.leftGrip = leftGrip;
    this.rightGrip = rightGrip;
    this.slider = slider;
  }

  /**
   * Abstract, so the implementing class decides what else happens when the model is set, such as
   * whether a rebind is requested.
   */
  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    // Returns null until setViewModel has been called with a non-null model.
    return mViewModel;
  }

  @NonNull
  public static ViewGraphScrollSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ViewGraphScrollSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both attach modes end here; with attachToRoot true, the inflated tree is added to root as
    // part of inflation.
    return ViewDataBinding.<ViewGraphScrollSliderBinding>inflateInternal(inflater, R.layout.view_graph_scroll_slider, root, attachToRoot, component);
  }

  @NonNull
  public static ViewGraphScrollSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ViewGraphScrollSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null, so the returned root has no layout parameters from a container until the
    // caller adds it somewhere.
    return ViewDataBinding.<ViewGraphScrollSliderBinding>inflateInternal(inflater, R.layout.view_graph_scroll_slider, null, false, component);
  }

  public static ViewGraphScrollSliderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ViewGraphScrollSliderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding class is chosen by layout id, so view must be the root of a
    // view_graph_scroll_slider tree for this cast to succeed.
    return (ViewGraphScrollSliderBinding)bind(component, view, R.layout.view_graph_scroll_slider);
  }
}
