/*
 * Declares the typed binding for a plain menu row. It holds the menu item view model in mVm and
 * leaves setVm to a subclass. Its static factories either inflate recycler_menu_item_normal or
 * wrap a view already built from it. The short overloads add the default binding component and
 * defer to deprecated twins. Those twins call inflateInternal, or ViewDataBinding.bind, with this
 * layout's id, so every returned binding belongs to that one layout.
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

import jp.co.fennevo.reserve.score.R;

/**
 * Views of recycler_menu_item_normal.xml that app code reaches through the binding.
 */
public abstract class RecyclerMenuItemNormalBinding extends ViewDataBinding {

  /**
   * Bindable, so the setter can announce changes under this variable's id. The field is null until
   * set, and it is read during each binding pass and on each tap.
   */
  @Bindable
  protected jp.co.fennevo.reserve.score.viewmodel.menu.MenuListItemViewModel.MenuItemViewModel mVm;

  protected RecyclerMenuItemNormalBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores the model, marks it dirty and queues a rebind rather than updating views
   * at once.
   */
  public abstract void setVm(@Nullable jp.co.fennevo.reserve.score.viewmodel.menu.MenuListItemViewModel.MenuItemViewModel vm);

  @Nullable
  public jp.co.fennevo.reserve.score.viewmodel.menu.MenuListItemViewModel.MenuItemViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static RecyclerMenuItemNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and defers to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerMenuItemNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the plain row layout, added to root only when attachToRoot is true.
    return ViewDataBinding.<RecyclerMenuItemNormalBinding>inflateInternal(inflater, R.layout.recycler_menu_item_normal, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerMenuItemNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerMenuItemNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root view comes back detached and the caller must attach it.
    return ViewDataBinding.<RecyclerMenuItemNormalBinding>inflateInternal(inflater, R.layout.recycler_menu_item_normal, null, false, component);
  }

  public static RecyclerMenuItemNormalBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from the plain row layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerMenuItemNormalBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base lookup result for this layout id to the typed binding.
    return (RecyclerMenuItemNormalBinding)bind(component, view, R.layout.recycler_menu_item_normal);
  }
}
