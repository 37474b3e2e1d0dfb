/*
 * Declares the abstract binding for the premium plan screen: a header, texts and images, plus two
 * pairs of included layouts. The buttons layout and the links layout each appear twice, and each
 * copy gets its own binding instance. The static factories inflate or bind `activity_premium_plan`
 * through the library's internal helpers and return the concrete subclass. No view model variable
 * is declared.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.presentation.common.customview.HeaderView;

/**
 * The concrete subclass maps the views and forwards binding passes to the four included bindings.
 */
public abstract class ActivityPremiumPlanBinding extends ViewDataBinding {
  @NonNull
  public final HeaderView headerView;

  /**
   * `includeButtons1` and `includeButtons2` come from the same layout but are separate binding
   * instances, each holding its own views.
   */
  @NonNull
  public final PremiumPlanButtonsBinding includeButtons1;

  @NonNull
  public final PremiumPlanButtonsBinding includeButtons2;

  /**
   * Same pattern for the links layout: two independent bindings of one include.
   */
  @NonNull
  public final PremiumPlanLinksBinding includeLinks1;

  @NonNull
  public final PremiumPlanLinksBinding includeLinks2;

  @NonNull
  public final TextView noticeText1;

  @NonNull
  public final TextView noticeText2;

  /**
   * This is a ScrollView with the id `rootView` inside the layout, not the binding's root view
   * returned by `getRoot()`.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final ImageView topImage;

  /**
   * The subclass passes the already-mapped views and included bindings in this parameter order;
   * the field count tells the base class how many child bindings it observes.
   */
  protected ActivityPremiumPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderView headerView, PremiumPlanButtonsBinding includeButtons1,
      PremiumPlanButtonsBinding includeButtons2, PremiumPlanLinksBinding includeLinks1,
      PremiumPlanLinksBinding includeLinks2, TextView noticeText1, TextView noticeText2,
      ScrollView rootView, ImageView topImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    this.includeButtons1 = includeButtons1;
    this.includeButtons2 = includeButtons2;
    this.includeLinks1 = includeLinks1;
    this.includeLinks2 = includeLinks2;
    this.noticeText1 = noticeText1;
    this.noticeText2 = noticeText2;
    this.rootView = rootView;
    this.topImage = topImage;
  }

  @NonNull
  public static ActivityPremiumPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component set for the application.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityPremiumPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Whether the view is attached to `root` depends only on `attachToRoot`; `root` may be null.
    return ViewDataBinding.<ActivityPremiumPlanBinding>inflateInternal(inflater, R.layout.activity_premium_plan, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPremiumPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent by chaining to the overload that passes a null root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityPremiumPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the view is created detached.
    return ViewDataBinding.<ActivityPremiumPlanBinding>inflateInternal(inflater, R.layout.activity_premium_plan, null, false, component);
  }

  public static ActivityPremiumPlanBinding bind(@NonNull View view) {
    // Binds an existing view hierarchy instead of inflating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityPremiumPlanBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library match the view to this binding type before the cast.
    return (ActivityPremiumPlanBinding)bind(component, view, R.layout.activity_premium_plan);
  }
}
