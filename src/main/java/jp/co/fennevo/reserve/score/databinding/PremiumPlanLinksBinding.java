/*
 * Declares the binding for the premium_plan_links layout, holding the root LinearLayout and three
 * TextViews for the laws, policy and terms links. Static inflate methods create the layout through
 * ViewDataBinding.inflateInternal, and static bind methods attach the binding to a view that
 * already exists. Overloads without a component use DataBindingUtil.getDefaultComponent().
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
public abstract class PremiumPlanLinksBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activityRoot;

  @NonNull
  public final TextView linkLaws;

  @NonNull
  public final TextView linkPolicy;

  @NonNull
  public final TextView linkTerms;

  /**
   * The superclass receives the root and the local field count. The four link views are stored as
   * final fields for direct access.
   */
  protected PremiumPlanLinksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout activityRoot, TextView linkLaws, TextView linkPolicy, TextView linkTerms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityRoot = activityRoot;
    this.linkLaws = linkLaws;
    this.linkPolicy = linkPolicy;
    this.linkTerms = linkTerms;
  }

  @NonNull
  public static PremiumPlanLinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.premium_plan_links, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static PremiumPlanLinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.premium_plan_links, adding it to root only when attachToRoot is true and
    // root is non-null.
    return ViewDataBinding.<PremiumPlanLinksBinding>inflateInternal(inflater, R.layout.premium_plan_links, root, attachToRoot, component);
  }

  @NonNull
  public static PremiumPlanLinksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.premium_plan_links, null, false, component)
   */
  @NonNull
  @Deprecated
  public static PremiumPlanLinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the caller gets a detached view tree to place where it
    // wants.
    return ViewDataBinding.<PremiumPlanLinksBinding>inflateInternal(inflater, R.layout.premium_plan_links, null, false, component);
  }

  public static PremiumPlanLinksBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static PremiumPlanLinksBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of bind for premium_plan_links. The view must be the root of that layout.
    return (PremiumPlanLinksBinding)bind(component, view, R.layout.premium_plan_links);
  }
}
