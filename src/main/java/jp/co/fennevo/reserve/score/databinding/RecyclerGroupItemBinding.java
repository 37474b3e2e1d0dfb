/*
 * Declares the binding for the recycler_group_item layout, exposing a group name TextView and a
 * condition count TextView. Its static inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, and its bind overloads wrap a view that already exists.
 * Overloads without a component supply DataBindingUtil.getDefaultComponent().
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;

@SuppressWarnings("unchecked")
public abstract class RecyclerGroupItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView groupName;

  @NonNull
  public final TextView textConditionCount;

  /**
   * Both TextViews are stored as final fields, so a recycled item reuses the same view references
   * and only their contents change.
   */
  protected RecyclerGroupItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView groupName, TextView textConditionCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupName = groupName;
    this.textConditionCount = textConditionCount;
  }

  @NonNull
  public static RecyclerGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes through the component-taking overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.recycler_group_item, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static RecyclerGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is used as the parent for layout params and is attached to only when attachToRoot is
    // true.
    return ViewDataBinding.<RecyclerGroupItemBinding>inflateInternal(inflater, R.layout.recycler_group_item, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.recycler_group_item, null, false, component)
   */
  @NonNull
  @Deprecated
  public static RecyclerGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns the item view unattached, leaving it for the caller to add.
    return ViewDataBinding.<RecyclerGroupItemBinding>inflateInternal(inflater, R.layout.recycler_group_item, null, false, component);
  }

  public static RecyclerGroupItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static RecyclerGroupItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of bind for recycler_group_item. The view passed in must be that layout's
    // root.
    return (RecyclerGroupItemBinding)bind(component, view, R.layout.recycler_group_item);
  }
}
