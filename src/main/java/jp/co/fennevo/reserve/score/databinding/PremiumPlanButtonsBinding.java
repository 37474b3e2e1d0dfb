/*
 * Declares the binding for the premium_plan_buttons layout. It exposes the root LinearLayout, the
 * buy and don't-buy button containers, and the TextView inside each one. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.premium_plan_buttons, and bind looks up
 * this binding for an existing view. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;

@SuppressWarnings("unchecked")
public abstract class PremiumPlanButtonsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activityRoot;

  @NonNull
  public final LinearLayout buttonBuy;

  @NonNull
  public final TextView buttonBuyText;

  @NonNull
  public final LinearLayout buttonDontBuy;

  @NonNull
  public final TextView buttonDontBuyText;

  /**
   * Each button is held as both its container and its label, so click handling and text changes
   * can target different views.
   */
  protected PremiumPlanButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout activityRoot, LinearLayout buttonBuy, TextView buttonBuyText,
      LinearLayout buttonDontBuy, TextView buttonDontBuyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityRoot = activityRoot;
    this.buttonBuy = buttonBuy;
    this.buttonBuyText = buttonBuyText;
    this.buttonDontBuy = buttonDontBuy;
    this.buttonDontBuyText = buttonDontBuyText;
  }

  @NonNull
  public static PremiumPlanButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so both inflate paths
    // behave the same.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.premium_plan_buttons, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static PremiumPlanButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is added to root only if attachToRoot is true and root is non-null. Otherwise the
    // caller must attach the returned root view itself.
    return ViewDataBinding.<PremiumPlanButtonsBinding>inflateInternal(inflater, R.layout.premium_plan_buttons, root, attachToRoot, component);
  }

  @NonNull
  public static PremiumPlanButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent by delegating to the two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.premium_plan_buttons, null, false, component)
   */
  @NonNull
  @Deprecated
  public static PremiumPlanButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the result is a detached view tree sized by its own
    // layout values.
    return ViewDataBinding.<PremiumPlanButtonsBinding>inflateInternal(inflater, R.layout.premium_plan_buttons, null, false, component);
  }

  public static PremiumPlanButtonsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static PremiumPlanButtonsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of bind for premium_plan_buttons. The view must already be the root of that
    // layout for the cast to hold.
    return (PremiumPlanButtonsBinding)bind(component, view, R.layout.premium_plan_buttons);
  }
}
