/*
 * Binds the home screen's graph-info layout to a HomeViewModel, holding references to its child
 * views and nested item bindings so callers need no view lookups. A concrete subclass passes the
 * views to the constructor and implements how a view model is applied. The static inflate and bind
 * methods are the entry points. Each one ends in ViewDataBinding with this class's layout id and,
 * unless one is given, DataBindingUtil's default component.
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
import jp.co.fennevo.reserve.score.viewmodel.home.HomeViewModel;

@SuppressWarnings("unchecked")
public abstract class LayoutHomeGraphInfoBinding extends ViewDataBinding {
  /**
   * averagePutt and averageScore are whole nested bindings of the fraction item layout, not plain
   * views, so their own child views are reached through them.
   */
  @NonNull
  public final LayoutHomeGraphInfoItemFractionBinding averagePutt;

  @NonNull
  public final LayoutHomeGraphInfoItemFractionBinding averageScore;

  @NonNull
  public final LayoutHomeGraphInfoItemBinding bestScore;

  @NonNull
  public final ConstraintLayout buttonArea;

  @NonNull
  public final ConstraintLayout guideArea;

  @NonNull
  public final ImageView layoutHelpIcon;

  @NonNull
  public final LinearLayout puttLabel;

  @NonNull
  public final LinearLayout scoreFilter;

  @NonNull
  public final LinearLayout scoreLabel;

  /**
   * Holds the current model for binding expressions; getViewModel reads it directly, so it is null
   * until the subclass's setViewModel assigns it.
   */
  @Bindable
  protected HomeViewModel mViewModel;

  /**
   * _localFieldCount is handed unchanged to ViewDataBinding, which sizes its tracking of
   * observable fields from it; the view arguments must already be found in _root.
   */
  protected LayoutHomeGraphInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutHomeGraphInfoItemFractionBinding averagePutt,
      LayoutHomeGraphInfoItemFractionBinding averageScore,
      LayoutHomeGraphInfoItemBinding bestScore, ConstraintLayout buttonArea,
      ConstraintLayout guideArea, ImageView layoutHelpIcon, LinearLayout puttLabel,
      LinearLayout scoreFilter, LinearLayout scoreLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.averagePutt = averagePutt;
    this.averageScore = averageScore;
    this.bestScore = bestScore;
    this.buttonArea = buttonArea;
    this.guideArea = guideArea;
    this.layoutHelpIcon = layoutHelpIcon;
    this.puttLabel = puttLabel;
    this.scoreFilter = scoreFilter;
    this.scoreLabel = scoreLabel;
  }

  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutHomeGraphInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The undeprecated overload supplies the default binding component, so custom binding adapters
    // registered there are used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_home_graph_info, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutHomeGraphInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout parameters to the inflated view,
    // following LayoutInflater's usual contract.
    return ViewDataBinding.<LayoutHomeGraphInfoBinding>inflateInternal(inflater, R.layout.layout_home_graph_info, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHomeGraphInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_home_graph_info, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutHomeGraphInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the view is inflated detached and without parent layout
    // parameters.
    return ViewDataBinding.<LayoutHomeGraphInfoBinding>inflateInternal(inflater, R.layout.layout_home_graph_info, null, false, component);
  }

  public static LayoutHomeGraphInfoBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutHomeGraphInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id passed being this class's own layout, so the base lookup
    // returns this binding type.
    return (LayoutHomeGraphInfoBinding)bind(component, view, R.layout.layout_home_graph_info);
  }
}
