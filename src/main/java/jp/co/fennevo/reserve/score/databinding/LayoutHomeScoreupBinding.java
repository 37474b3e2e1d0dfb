/*
 * Declares the abstract binding for layout_home_scoreup. It holds typed references to two nested
 * item bindings, a LinearLayout and two TextViews, plus a bindable HomeScoreUpViewModel in mVm.
 * Static factories inflate the layout or attach to a view built from it. The subclass implements
 * setVm to store the model and refresh the views.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.viewmodel.home.HomeScoreUpViewModel;

public abstract class LayoutHomeScoreupBinding extends ViewDataBinding {
  /**
   * This is a binding object for an included item layout, not a plain view, so its own variables
   * and views are reached through it.
   */
  @NonNull
  public final LayoutHomeSubContentItemBinding layoutGearItemFirst;

  /**
   * A second, separate instance of the same item binding type, so the two items can be bound
   * independently.
   */
  @NonNull
  public final LayoutHomeSubContentItemBinding layoutGearItemSecond;

  @NonNull
  public final LinearLayout layoutScoreUpItems;

  @NonNull
  public final TextView textScoreUpNoData;

  @NonNull
  public final TextView textScoreUpTitle;

  /**
   * Null until setVm runs; getVm returns this field unchanged.
   */
  @Bindable
  protected HomeScoreUpViewModel mVm;

  /**
   * Receives the views and nested bindings that the subclass resolved from the inflated layout;
   * the base class only stores them.
   */
  protected LayoutHomeScoreupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutHomeSubContentItemBinding layoutGearItemFirst,
      LayoutHomeSubContentItemBinding layoutGearItemSecond, LinearLayout layoutScoreUpItems,
      TextView textScoreUpNoData, TextView textScoreUpTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutGearItemFirst = layoutGearItemFirst;
    this.layoutGearItemSecond = layoutGearItemSecond;
    this.layoutScoreUpItems = layoutScoreUpItems;
    this.textScoreUpNoData = textScoreUpNoData;
    this.textScoreUpTitle = textScoreUpTitle;
  }

  public abstract void setVm(@Nullable HomeScoreUpViewModel Vm);

  @Nullable
  public HomeScoreUpViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static LayoutHomeScoreupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeScoreupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The fixed layout resource ties every binding made here to the scoreup view tree; root and
    // attachToRoot follow LayoutInflater.inflate.
    return ViewDataBinding.<LayoutHomeScoreupBinding>inflateInternal(inflater, R.layout.layout_home_scoreup, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHomeScoreupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeScoreupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutHomeScoreupBinding>inflateInternal(inflater, R.layout.layout_home_scoreup, null, false, component);
  }

  public static LayoutHomeScoreupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHomeScoreupBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to an already inflated view of this layout; the cast relies on the layout id passed
    // along with it.
    return (LayoutHomeScoreupBinding)bind(component, view, R.layout.layout_home_scoreup);
  }
}
