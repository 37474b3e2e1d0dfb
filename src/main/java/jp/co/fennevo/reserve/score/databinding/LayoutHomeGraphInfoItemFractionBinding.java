/*
 * Declares the typed binding for layout_home_graph_info_item_fraction. Besides the title and
 * value, it has a third observable string, fraction. All three setters are abstract and
 * implemented by a concrete subclass, and the getters return the stored fields. The static inflate
 * and bind overloads without a component use DataBindingUtil's default component and pass it on to
 * the overloads that inflate or attach the fixed layout resource.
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
import androidx.lifecycle.LiveData;

import jp.co.fennevo.reserve.score.R;

public abstract class LayoutHomeGraphInfoItemFractionBinding extends ViewDataBinding {
  @Bindable
  protected String mTitle;

  @Bindable
  protected LiveData<String> mValue;

  /**
   * Like mValue it is a LiveData holder. The concrete binding hides the fraction's text view
   * whenever the held string is null.
   */
  @Bindable
  protected LiveData<String> mFraction;

  protected LayoutHomeGraphInfoItemFractionBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTitle(@Nullable String Title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setValue(@Nullable LiveData<String> Value);

  @Nullable
  public LiveData<String> getValue() {
    return mValue;
  }

  /**
   * Abstract so the concrete binding can register the LiveData for observation and flag a rebind.
   */
  public abstract void setFraction(@Nullable LiveData<String> Fraction);

  @Nullable
  public LiveData<String> getFraction() {
    return mFraction;
  }

  @NonNull
  public static LayoutHomeGraphInfoItemFractionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root is used only for the inflated view's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutHomeGraphInfoItemFractionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutHomeGraphInfoItemFractionBinding>inflateInternal(inflater, R.layout.layout_home_graph_info_item_fraction, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHomeGraphInfoItemFractionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutHomeGraphInfoItemFractionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result has no parent, so the caller must place its root view in a hierarchy.
    return ViewDataBinding.<LayoutHomeGraphInfoItemFractionBinding>inflateInternal(inflater, R.layout.layout_home_graph_info_item_fraction, null, false, component);
  }

  @NonNull
  public static LayoutHomeGraphInfoItemFractionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutHomeGraphInfoItemFractionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects the view to belong to layout_home_graph_info_item_fraction.
    return (LayoutHomeGraphInfoItemFractionBinding)bind(component, view, R.layout.layout_home_graph_info_item_fraction);
  }
}
