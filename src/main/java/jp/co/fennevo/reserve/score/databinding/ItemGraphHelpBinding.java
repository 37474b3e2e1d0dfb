/*
 * Declares the binding for a graph-help list row: it exposes the title and content text views and
 * holds the bound item, while a subclass supplies setItem and the binding logic. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with the item_graph_help layout. bind wraps a
 * view that is already inflated. Overloads without a component pass DataBindingUtil's default
 * component.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.presentation.view.home.GraphHelpRecyclerAdapter;

public abstract class ItemGraphHelpBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  /**
   * Bindable item read by the subclass's binding pass; it is written only through setItem.
   */
  @Bindable
  protected GraphHelpRecyclerAdapter.GraphHelpItem mItem;

  protected ItemGraphHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.title = title;
  }

  /**
   * Implementations must store the item and schedule a rebind so the views pick it up.
   */
  public abstract void setItem(@Nullable GraphHelpRecyclerAdapter.GraphHelpItem Item);

  @Nullable
  public GraphHelpRecyclerAdapter.GraphHelpItem getItem() {
    return mItem;
  }

  /**
   * Uses root as the parent for layout parameters and attaches to it only when attachToRoot is
   * true.
   */
  @NonNull
  public static ItemGraphHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGraphHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGraphHelpBinding>inflateInternal(inflater, R.layout.item_graph_help, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGraphHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGraphHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the row is inflated detached and without layout parameters from a container.
    return ViewDataBinding.<ItemGraphHelpBinding>inflateInternal(inflater, R.layout.item_graph_help, null, false, component);
  }

  /**
   * Binds an existing view that must have been inflated from item_graph_help.
   */
  public static ItemGraphHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGraphHelpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is item_graph_help; a view from another layout cannot
    // yield this type.
    return (ItemGraphHelpBinding)bind(component, view, R.layout.item_graph_help);
  }
}
