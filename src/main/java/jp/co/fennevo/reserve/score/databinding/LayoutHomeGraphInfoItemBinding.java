/*
 * Declares the typed binding for the layout_home_graph_info_item layout. It holds a plain title
 * string and an observable LiveData<String> value, and leaves their setters to a concrete
 * subclass. Callers get an instance from the static inflate or bind methods. The overloads without
 * a component fetch DataBindingUtil's default component and pass it to the overloads that take
 * one, and those inflate the fixed layout resource or attach to an existing view.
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

public abstract class LayoutHomeGraphInfoItemBinding extends ViewDataBinding {
  @Bindable
  protected String mTitle;

  @Bindable
  protected LiveData<String> mValue;

  protected LayoutHomeGraphInfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract so the concrete binding can mark its own dirty bit and request a rebind each time the
   * title is set.
   */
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

  @NonNull
  public static LayoutHomeGraphInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutHomeGraphInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutHomeGraphInfoItemBinding>inflateInternal(inflater, R.layout.layout_home_graph_info_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHomeGraphInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutHomeGraphInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.<LayoutHomeGraphInfoItemBinding>inflateInternal(inflater, R.layout.layout_home_graph_info_item, null, false, component);
  }

  @NonNull
  public static LayoutHomeGraphInfoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutHomeGraphInfoItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to come from layout_home_graph_info_item.
    return (LayoutHomeGraphInfoItemBinding)bind(component, view, R.layout.layout_home_graph_info_item);
  }
}
